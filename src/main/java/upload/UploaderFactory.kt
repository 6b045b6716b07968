/*
 * The resolver mode and IP list are fields set beforehand. Each createForUrl reads them once and
 * builds a new OkHttpClient around that resolver, so later changes reach only repositories built
 * afterwards.
 */
package upload

import android.content.Context
import android.net.Uri
import app.dns.CompositeDns
import app.dns.CustomDns
import app.dns.StaticDnsResolver
import okhttp3.Dns
import okhttp3.OkHttpClient
import repository.GuruRepository

/**
 * Builds the uploader's repository: its HTTP client resolves names with the resolver the DNS mode
 * chooses (1 CompositeDns, 2 CustomDns, otherwise StaticDnsResolver), the upload IP list as its hosts.
 */
object UploaderFactory {
  /** Where events go when no upload base URL is stored. */
  const val DEFAULT_UPLOAD_URL = "https://analytics-upload.invalid/events"

  @Volatile
  private var dnsMode = 0
  @Volatile
  private var uploadIpAddresses: List<String>? = null

  fun setDnsMode(mode: Int) {
    dnsMode = mode
  }

  fun setUploadIpAddresses(ipAddresses: List<String>) {
    uploadIpAddresses = ipAddresses
  }

  fun createForUrl(context: Context, uri: Uri): GuruRepository =
    GuruRepository(uri.toString(), OkHttpClient.Builder().dns(createDns(context)).build())

  fun create(context: Context): GuruRepository = createForUrl(context, Uri.parse(DEFAULT_UPLOAD_URL))

  /**
   * Any mode other than 1 or 2, including the starting 0, gets StaticDnsResolver. A null IP list
   * is passed on as null.
   */
  private fun createDns(context: Context): Dns = when (dnsMode) {
    1 -> CompositeDns(uploadIpAddresses)
    2 -> CustomDns(context, uploadIpAddresses)
    else -> StaticDnsResolver(uploadIpAddresses)
  }
}
