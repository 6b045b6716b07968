package app.dns

import okhttp3.Dns
import java.net.InetAddress

class StaticDns(var hosts: List<String>? = null) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        // Use the configured addresses if any of them parse, otherwise resolve normally
        hosts?.mapNotNull { parseIp(it) }
            ?.run {
                if (isNotEmpty()) return this
            }
        return Dns.SYSTEM.lookup(hostname)
    }

    private fun parseIp(ip: String): InetAddress? {
        return runCatching {
            // Four decimal parts become the address bytes, e.g. 192 becomes -64 through toByte.
            // Any non-numeric part yields null.
            InetAddress.getByAddress(ip.split(".").map { it.toInt().toByte() }.toByteArray())
        }.getOrNull()
    }
}
