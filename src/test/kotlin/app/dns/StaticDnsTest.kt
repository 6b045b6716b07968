/*
 * Checks that StaticDns and StaticDnsResolver both prefer host strings that parse as addresses and
 * use the system resolver when none do.
 */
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
    // The same checks run against both constructors.
    for (dns in listOf<(List<String>?) -> Dns>(::StaticDns, ::StaticDnsResolver)) {
      assertEquals(listOf("127.0.0.15"), dns(listOf("bad", "127.0.0.15")).lookup("multi.example.com").map { it.hostAddress })
      // multi.example.com is in the test hosts file
      assertEquals(listOf("127.0.0.11", "127.0.0.12"), dns(listOf("bad", "1.2.3")).lookup("multi.example.com").map { it.hostAddress })
    }
  }
}
