package app.dns

import okhttp3.Dns
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StaticDnsTest {
  @Test
  fun literalHostsWinAndTheSystemAnswersWhenNoneParse() {
    for (dns in listOf<(List<String>?) -> Dns>(::StaticDns, ::StaticDnsResolver)) {
      assertEquals(listOf("10.0.0.5"), dns(listOf("bad", "10.0.0.5")).lookup("multi.example.com").map { it.hostAddress })
      // multi.example.com is in the test hosts file
      assertEquals(listOf("10.0.0.1", "10.0.0.2"), dns(listOf("bad", "1.2.3")).lookup("multi.example.com").map { it.hostAddress })
    }
  }
}
