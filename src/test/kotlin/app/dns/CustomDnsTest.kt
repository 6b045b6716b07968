/*
 * Tests CustomDns, which stores each host's answer as JSON in AnalyticsPreferences and combines
 * the system resolver, a JSON DNS API on a mock server, configured hosts and the stored addresses.
 * The store is preset at the start of each test, and the mock server's request count shows whether
 * the API was asked.
 */
package app.dns

import iq.AnalyticsPreferences
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomDnsTest {
  private val context = RuntimeEnvironment.getApplication()
  private val prefs = AnalyticsPreferences.getInstance(context)
  private val server = MockWebServer()

  @Before
  fun setUp() {
    // Points the JSON DNS API at the local mock server, which answers with whatever response is
    // queued.
    GoogleDnsResolver.baseUrl = server.url("/").toString()
  }

  @After
  fun tearDown() = server.shutdown()

  @Test
  fun systemAnswerIsStoredOrderIgnored() {
    // Unparsable stored JSON is replaced: the system answer from the test hosts file is stored
    // under the host.
    prefs.hostAddressJson = "{not json"
    assertEquals(listOf("127.0.0.11", "127.0.0.12"), CustomDns(context, null).lookup("multi.example.com").map { it.hostAddress })
    assertEquals("""{"multi.example.com":["127.0.0.11","127.0.0.12"]}""", prefs.hostAddressJson)
    // A stored list holding the same addresses in another order is left as it is.
    prefs.hostAddressJson = """{"multi.example.com":["127.0.0.12","127.0.0.11"]}"""
    CustomDns(context, null).lookup("multi.example.com")
    assertEquals("""{"multi.example.com":["127.0.0.12","127.0.0.11"]}""", prefs.hostAddressJson)
    // No API request was made, because the system resolver answered both lookups.
    assertEquals(0, server.requestCount)
  }

  @Test
  fun apiAnswerIsUsedAndStoredThenConfiguredAndStoredHostsServe() {
    prefs.hostAddressJson = ""
    // The host is unknown to the system resolver, so the API is asked and its A record is used and
    // stored.
    server.enqueue(MockResponse().setBody("""{"Answer":[{"type":1,"data":"127.0.0.17"}]}"""))
    assertEquals(listOf("127.0.0.17"), CustomDns(context, null).lookup("up.example.com").map { it.hostAddress })
    assertEquals("""{"up.example.com":["127.0.0.17"]}""", prefs.hostAddressJson)
    server.enqueue(MockResponse().setBody("{}"))
    assertEquals(listOf("127.0.0.18", "127.0.0.17"), CustomDns(context, listOf("bad", "127.0.0.18")).lookup("up.example.com").map { it.hostAddress })
    // An HTTP error from the API falls back to the same hosts.
    server.enqueue(MockResponse().setResponseCode(500))
    assertEquals(listOf("127.0.0.18", "127.0.0.17"), CustomDns(context, listOf("127.0.0.18")).lookup("up.example.com").map { it.hostAddress })
  }
}
