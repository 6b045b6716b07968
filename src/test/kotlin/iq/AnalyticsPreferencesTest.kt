/*
 * Checks that AnalyticsPreferences starts at its defaults and that its setters write to the
 * guru_analytics SharedPreferences file under dns_mode, upload_ip_address and
 * total_duration_fg_event, with event_count_all already stored as 1.
 */
package iq

import guru.core.analytics.AnalyticsRestart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsPreferencesTest {
    @Test
    fun `preferences start at their defaults and persist in guru_analytics`() {
        val app = AnalyticsRestart.start(holdSession = true)
        val prefs = AnalyticsPreferences.getInstance(app)
        assertEquals(listOf(true, 1, 0, "", ""), listOf(prefs.isFirstOpen, prefs.eventCountAll, prefs.dnsMode, prefs.uploadEventBaseUrl, prefs.uploadIpAddressList))

        prefs.dnsMode = 2
        prefs.uploadIpAddressList = "127.0.0.11|127.0.0.12"
        prefs.setTotalDurationFgEvent(1234L)

        val stored = app.getSharedPreferences("guru_analytics", 0)
        assertEquals(listOf(2, "127.0.0.11|127.0.0.12", 1234L, 1), listOf(stored.getInt("dns_mode", 0), stored.getString("upload_ip_address", null), stored.getLong("total_duration_fg_event", 0), stored.getInt("event_count_all", 0)))
        assertEquals(1234L, prefs.getTotalDurationFgEvent())
        // Clears the file and releases the held session, so later tests start from the defaults
        // again.
        stored.edit().clear().commit()
        AnalyticsRestart.releaseSession()
    }
}
