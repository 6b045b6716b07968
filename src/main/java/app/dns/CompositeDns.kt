package app.dns

import debug.DnsLog
import monitor.AnalyticsMonitor
import monitor.MonitorEvent
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import timber.log.Timber
import java.io.File
import java.net.InetAddress
import java.net.UnknownHostException

class CompositeDns(val hosts: List<String>? = null): Dns {
    companion object {
        val TAG = "CompositeDns"

        /** Where DNS-over-HTTPS queries go, and the addresses its host is reached at. */
        var dohUrl = "https://dns.google/dns-query"
        var bootstrapHosts = listOf("8.8.4.4", "8.8.8.8")
    }

    /**
     * Built on first use. The HTTP cache holds up to 10 MiB (10,485,760 bytes) of responses, in the
     * temporary folder, which Android sets to the app's cache dir.
     */
    private val dohDns by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        File(System.getProperty("java.io.tmpdir"), "dnscache").run {
            OkHttpClient.Builder()
                .cache(Cache(this, 10L * 1024 * 1024))
                .build()
        }.run {
            DnsOverHttps.Builder()
                .client(this)
                .url(dohUrl.toHttpUrl())
                .bootstrapDnsHosts(bootstrapHosts.map { InetAddress.getByName(it) })
                .build()
        }
    }
    private val systemDns by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GoogleDnsResolver() }
    private val staticDns by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StaticDns(hosts) }

    // Resolvers tried in order; the first one that succeeds wins
    val lookups: List<(host: String) -> List<InetAddress>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        listOf(
            { dohDns.lookup(it) },
            { staticDns.lookup(it) }
        )
    }

    /**
     * Replaces the fallback list, so later lookups that reach the static resolver use newHosts.
     */
    fun setHosts(newHosts: List<String>?) {
        staticDns.hosts = newHosts
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // Keeps the first failure, so the thrown error comes from the earliest resolver.
        var error: UnknownHostException? = null
        lookups.forEachIndexed { index, lookup ->
            try {
                val ipList = lookup.invoke(hostname)
                Timber.tag(TAG).i("lookup: $hostname, depth: $index, ipList: $ipList")
                DnsLog.record(ipList.toString())
                AnalyticsMonitor.getInstance().log(MonitorEvent.EVENT_LOOKUP, "[Composite($index)]:$ipList")
                return ipList
            } catch (e: UnknownHostException) {
                if (error == null) {
                    error = e
                }
            }
        }
        // The fallback message applies only when no resolver ran.
        throw error ?: UnknownHostException("Broken dns lookup of ${hostname}")
    }
}
