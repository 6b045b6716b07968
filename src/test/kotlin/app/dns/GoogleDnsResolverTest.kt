/*
 * Tests GoogleDnsResolver against a mock server that plays the JSON DNS API: which answers are
 * kept, the request path, and when lookup throws.
 */
package app.dns

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class GoogleDnsResolverTest {
  private val server = MockWebServer()

  @Before
  fun setUp() {
    GoogleDnsResolver.baseUrl = server.url("/").toString()
  }

  @After
  fun tearDown() = server.shutdown()

  @Test
  fun aRecordsFromTheJsonApi() {
    // The CNAME answer (type 5) is skipped and only the type 1 address is returned.
    server.enqueue(MockResponse().setBody("""{"Status":0,"Answer":[{"name":"up.example.com.","type":5,"TTL":60,"data":"edge.example.net."},{"name":"edge.example.net.","type":1,"TTL":60,"data":"127.0.0.17"}]}"""))
    assertEquals(listOf("127.0.0.17"), GoogleDnsResolver().lookup("up.example.com").map { it.hostAddress })
    // The host goes into the name query parameter of /resolve.
    assertEquals("/resolve?name=up.example.com", server.takeRequest().path)
  }

  @Test
  fun noAnswerOrNoAddressIsUnknownHost() {
    val resolver = GoogleDnsResolver()
    // Both a status with no Answer list and an A record whose data is not an address throw; the
    // body doubles as the assertion message.
    for (body in listOf("""{"Status":3}""", """{"Answer":[{"type":1,"data":"not-an-ip"}]}""")) {
      server.enqueue(MockResponse().setBody(body))
      assertThrows(body, UnknownHostException::class.java) { resolver.lookup("up.example.com") }
    }
  }
}
