/*
 * Resolves hostnames for OkHttp through a fallback chain: the system resolver, then a DNS API
 * keeping only A records, then the constructor's host list plus a per-host address cache.
 * Successful system and API lookups write their addresses into that cache, which is loaded lazily
 * from preferences as JSON and saved back whenever a host's address set changes. Each successful
 * lookup is logged to DnsLog and AnalyticsMonitor, and if every step fails an UnknownHostException
 * is thrown.
 */
package app.dns

import android.content.Context
import com.google.gson.reflect.TypeToken
import debug.DnsLog
import iq.AnalyticsPreferences
import json.GsonProvider
import kotlinx.coroutines.runBlocking
import monitor.AnalyticsMonitor
import monitor.MonitorEvent
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

class CustomDns(private val context: Context, private val hosts: List<String>?) : Dns {
    /**
     * Loaded once from preferences; blank or unparsable JSON, or a result that is not a mutable
     * map, gives an empty map. The map also serves as the lock for cache reads and writes.
     */
    private val cache by lazy {
        AnalyticsPreferences.getInstance(context).hostAddressJson.run {
            if (isNullOrBlank().not()) {
                try {
                    GsonProvider.getGson().fromJson<Any?>(this, object : TypeToken<Map<String, List<String>>>() {}.type) as? MutableMap<String, List<String>>
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
        } ?: mutableMapOf()
    }
    @Volatile
    private var dnsApi: DnsApi? = null

    override fun lookup(hostname: String): List<InetAddress> {
        val ipList = try {
            Dns.SYSTEM.lookup(hostname).also {
                saveToCache(hostname, it.map { ip -> ip.hostAddress })
            }
        } catch (e: UnknownHostException) {
            // Only an UnknownHostException from the system resolver reaches this step, but any
            // exception from the API step moves on to the cache.
            try {
                lookupByGoogleDns(hostname)
            } catch (e: Exception) {
                try {
                    lookupCache(hostname)
                } catch (e: UnknownHostException) {
                    AnalyticsMonitor.getInstance().log(MonitorEvent.ERROR_DNS, e.message)
                    lookupRemote(hostname)
                }
            }
        }
        DnsLog.record(ipList.toString())
        AnalyticsMonitor.getInstance().log(MonitorEvent.EVENT_LOOKUP, "[Custom]:$ipList")
        return ipList
    }

    private fun saveToCache(hostname: String, ipList: List<String>) {
        // An empty list returns early, so a host's earlier cache entry is kept.
        val newList = ipList.filterNotNull()
        if (newList.isEmpty()) {
            return
        }
        try {
            synchronized(cache) {
                val oldList = cache[hostname]?.sorted()
                // Sorted copies are compared, so ["b", "a"] against a stored ["a", "b"] is equal
                // and skips the preferences write.
                if (newList.sorted() != oldList) {
                    cache[hostname] = newList
                    AnalyticsPreferences.getInstance(context).hostAddressJson = GsonProvider.getGson().toJson(cache)
                }
            }
        } catch (e: Exception) {
            AnalyticsMonitor.getInstance().log(MonitorEvent.ERROR_DNS_CACHE, e.message)
        }
    }

    private fun parseIp(ip: String): InetAddress? {
        return runCatching {
            InetAddress.getByAddress(ip.split(".").map { it.toInt().toByte() }.toByteArray())
        }.getOrNull()
    }

    private fun lookupByGoogleDns(hostname: String): List<InetAddress> {
        val dnsApi = getDnsApi(context)
        // Blocks the calling thread until the suspending API call returns.
        val ipList = runBlocking {
            // Keep only A records (type 1)
            dnsApi.resolve(hostname).answer
                ?.toMutableList()
                ?.filter { it.type == 1 }
                ?.mapNotNull { it.data }
        }
        // Throws when there is no A record data or none of it parses, so lookup moves on to the
        // cache step.
        if (!ipList.isNullOrEmpty()) {
            saveToCache(hostname, ipList)
            val addrList = ipList.mapNotNull { parseIp(it) }
            if (addrList.isNotEmpty()) {
                return addrList
            }
        }
        throw UnknownHostException("Broken Google dns lookup of ${hostname}")
    }

    private fun lookupCache(hostname: String): List<InetAddress> {
        val ipList = hosts?.toMutableList() ?: mutableListOf()
        synchronized(cache) { cache[hostname] }?.let { cache ->
            if (cache.isNotEmpty()) {
                ipList.addAll(cache)
            }
        }
        if (ipList.isNotEmpty()) {
            val addrList = ipList.mapNotNull { parseIp(it) }
            if (addrList.isNotEmpty()) {
                return addrList
            }
        }
        throw UnknownHostException("Broken cache dns lookup of ${hostname}")
    }

    private fun lookupRemote(hostname: String): List<InetAddress> {
        throw UnknownHostException("Broken remote config lookup of ${hostname}")
    }

    /**
     * Locking on this instance, together with the volatile field, creates the API object at most
     * once.
     */
    private fun getDnsApi(context: Context): DnsApi {
        synchronized(this) {
            return dnsApi ?: GoogleDnsResolver().api.also { dnsApi = it }
        }
    }
}
