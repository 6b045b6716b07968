/*
 * Tests CompositeDns, which tries a DNS-over-HTTPS server first and falls back to static hosts,
 * with the system resolver as a last resort. A local MockWebServer plays the DoH server and builds
 * binary DNS replies from the answer field. Each test points CompositeDns's shared settings at
 * that server and clears its disk cache afterwards.
 */
package app.dns

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString.Companion.decodeBase64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetAddress
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class CompositeDnsTest {
  /** The local DoH server's A record; null answers NXDOMAIN. */
  private var answer: String? = null
  private val server = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
      override fun dispatch(request: RecordedRequest): MockResponse {
        // The DoH request carries the DNS query as base64 in the dns parameter.
        val query = request.requestUrl!!.queryParameter("dns")!!.decodeBase64()!!
        // A question ends with a two-byte type and a two-byte class, so size - 3 is the type's low
        // byte: 1 for A and 28 for AAAA, so only A queries get the address.
        val a = answer?.takeIf { query[query.size - 3] == 1.toByte() } // qtype A, not AAAA
        // Standard DNS header: ID 0 and response flags whose low four bits give rcode 3 (NXDOMAIN)
        // or 0. Next come a question count of 0 and an answer count of 0 or 1, and the final int
        // zeroes both the authority and additional counts.
        val message = Buffer().writeShort(0).writeShort(if (answer == null) 0x8183 else 0x8180)
          .writeShort(0).writeShort(if (a == null) 0 else 1).writeInt(0)
        // One answer record: type A, class IN, TTL 60 and a four-byte length, followed by the IPv4
        // bytes.
        if (a != null) message.writeShort(0xC00C).writeShort(1).writeShort(1).writeInt(60).writeShort(4).write(InetAddress.getByName(a).address)
        return MockResponse().setBody(message)
      }
    }
  }

  @Before
  fun setUp() {
    // These settings are shared, so every test sets them again against its own server.
    CompositeDns.dohUrl = server.url("/dns-query").toString()
    CompositeDns.bootstrapHosts = listOf("127.0.0.1")
  }

  @After
  fun tearDown() {
    server.shutdown()
    // Clearing the disk cache keeps one test's answer from being served to the next.
    File(System.getProperty("java.io.tmpdir"), "dnscache").deleteRecursively()
  }

  @Test
  fun dohAnswersFirst() {
    answer = "127.0.0.16"
    // The DoH answer wins over the static host.
    assertEquals(listOf("127.0.0.16"), CompositeDns(listOf("127.0.0.18")).lookup("up.example.com").map { it.hostAddress })
  }

  @Test
  fun staticHostsAnswerWhenDohFailsAndTheFirstFailureIsThrown() {
    // With answer null the DoH server replies NXDOMAIN, so the static hosts answer, and setHosts
    // replaces them.
    val dns = CompositeDns(listOf("127.0.0.18"))
    assertEquals(listOf("127.0.0.18"), dns.lookup("up.example.com").map { it.hostAddress })
    dns.setHosts(listOf("127.0.0.19"))
    assertEquals(listOf("127.0.0.19"), dns.lookup("up.example.com").map { it.hostAddress })
    // static then asks the system resolver, which fails as well
    dns.setHosts(listOf("bad"))
    // The thrown message is the DoH failure, the first one, rather than the later static or system
    // failure.
    assertEquals("up.example.com: NXDOMAIN", assertThrows(UnknownHostException::class.java) { dns.lookup("up.example.com") }.message)
  }
}
