package app.dns

import java.net.InetAddress

import http.Dns

import event.EventLogger
import event.EventType

import monitor.DnsMonitor

/**
 * Every hostname resolves to the same parsed hosts list, and entries that fail to parse are
 * dropped.
 */
class StaticDnsResolver(private val hosts: List<String>?) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val list = hosts?.mapNotNull { this.parseAddress(it) }
        if (list != null && list.isNotEmpty()) {
            EventLogger.getInstance().log(EventType.EVENT_LOOKUP, "[Static]:$list")
            DnsMonitor.record("$list")
            return list
        }
        // Falls back to system DNS when hosts is null, empty, or nothing in it parses.
        val lookup = Dns.SYSTEM.lookup(hostname)
        DnsMonitor.record("$lookup")
        EventLogger.getInstance().log(EventType.EVENT_LOOKUP, "[Default]:$lookup")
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
