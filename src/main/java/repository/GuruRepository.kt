/*
 * upload returns a Single that does nothing until it is subscribed. It then blocks the subscribing
 * thread on an OkHttp POST and either succeeds with Unit or ends in error.
 */
package repository

import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** Uploads batches of events: each JSON array is POSTed to baseUrl; a 2xx answer is success. */
class GuruRepository(val baseUrl: String, private val client: OkHttpClient) {
  fun upload(json: String): Single<Unit> = Single.fromCallable {
    val request = Request.Builder().url(baseUrl).post(json.toRequestBody(JSON)).build()
    // use closes the response and frees the connection. A non-2xx reply such as HTTP 503 becomes
    // IOException("upload failed: HTTP 503"), and errors thrown by execute also reach the Single.
    client.newCall(request).execute().use { response ->
      if (!response.isSuccessful) throw IOException("upload failed: HTTP ${response.code}")
    }
  }

  companion object {
    private val JSON = "application/json; charset=utf-8".toMediaType()
  }
}
