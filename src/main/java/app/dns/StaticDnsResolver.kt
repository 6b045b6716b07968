/*
 * Resolves every hostname to one fixed list of dotted IPv4 addresses when any of them parse, and
 * otherwise falls back to the system resolver. Each result is logged to analytics and DnsLog.
 */
package app.dns

import java.net.InetAddress

import okhttp3.Dns

import monitor.AnalyticsMonitor
import monitor.MonitorEvent

import debug.DnsLog

class StaticDnsResolver(private val hosts: List<String>?) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val list = hosts?.mapNotNull { this.parseAddress(it) }
        if (list != null && list.isNotEmpty()) {
            AnalyticsMonitor.getInstance().log(MonitorEvent.EVENT_LOOKUP, "[Static]:$list")
            DnsLog.record("$list")
            return list
        }
        // This is reached when hosts is null, empty or unparseable. An exception from Dns.SYSTEM
        // skips the logging below.
        val lookup = Dns.SYSTEM.lookup(hostname)
        DnsLog.record("$lookup")
        AnalyticsMonitor.getInstance().log(MonitorEvent.EVENT_LOOKUP, "[Default]:$lookup")
        return lookup
    }

    fun parseAddress(ip: String): InetAddress? =
        try {
            val bytes = ip.split(".").map { it.toInt().toByte() }
                .toByteArray()
            InetAddress.getByAddress(bytes)
        } catch (_: Throwable) {
            null
        }

}
