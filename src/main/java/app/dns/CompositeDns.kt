package app.dns

import debug.DnsLog
import event.EventLogger
import event.EventType
import jz.a_2
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import java.io.File
import java.net.InetAddress
import java.net.UnknownHostException

class CompositeDns(val hosts: List<String>? = null): Dns {
    companion object {
        val TAG = "CompositeDns"
    }

    /**
     * Built on first use. The HTTP cache holds up to 10 MiB (10,485,760 bytes) of responses.
     */
    private val dohDns by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        File("cacheDir", "dnscache").run {
            OkHttpClient.Builder()
                .cache(Cache(this, 10L * 1024 * 1024))
                .build()
        }.run {
            DnsOverHttps.Builder()
                .client(this)
                .url("https://dns.google/dns-query".toHttpUrl())
                .bootstrapDnsHosts(
                    InetAddress.getByName("8.8.4.4"),
                    InetAddress.getByName("8.8.8.8")
                )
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
                a_2.i(TAG).i("lookup: $hostname, depth: $index, ipList: $ipList")
                DnsLog.record(ipList.toString())
                EventLogger.getInstance().log(EventType.EVENT_LOOKUP, "[Composite($index)]:$ipList")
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
