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
    GoogleDnsResolver.baseUrl = server.url("/").toString()
  }

  @After
  fun tearDown() = server.shutdown()

  @Test
  fun systemAnswerIsStoredOrderIgnored() {
    prefs.hostAddressJson = "{not json"
    assertEquals(listOf("10.0.0.1", "10.0.0.2"), CustomDns(context, null).lookup("multi.example.com").map { it.hostAddress })
    assertEquals("""{"multi.example.com":["10.0.0.1","10.0.0.2"]}""", prefs.hostAddressJson)
    prefs.hostAddressJson = """{"multi.example.com":["10.0.0.2","10.0.0.1"]}"""
    CustomDns(context, null).lookup("multi.example.com")
    assertEquals("""{"multi.example.com":["10.0.0.2","10.0.0.1"]}""", prefs.hostAddressJson)
    assertEquals(0, server.requestCount)
  }

  @Test
  fun apiAnswerIsUsedAndStoredThenConfiguredAndStoredHostsServe() {
    prefs.hostAddressJson = ""
    server.enqueue(MockResponse().setBody("""{"Answer":[{"type":1,"data":"10.0.0.7"}]}"""))
    assertEquals(listOf("10.0.0.7"), CustomDns(context, null).lookup("up.example.com").map { it.hostAddress })
    assertEquals("""{"up.example.com":["10.0.0.7"]}""", prefs.hostAddressJson)
    server.enqueue(MockResponse().setBody("{}"))
    assertEquals(listOf("10.0.0.8", "10.0.0.7"), CustomDns(context, listOf("bad", "10.0.0.8")).lookup("up.example.com").map { it.hostAddress })
  }
}
