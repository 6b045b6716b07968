/*
 * Retrofit interface that sends a DNS name as the name query to GET resolve and returns the parsed
 * IpResponse.
 */
package app.dns

import retrofit2.Retrofit

import retrofit2.http.GET
import retrofit2.http.Query

interface DnsApi {

    @GET("resolve")
    suspend fun resolve(
        @Query("name") name: String
    ): IpResponse

    object Factory {
        fun create(retrofit: Retrofit): DnsApi =
            retrofit.create(DnsApi::class.java)
    }
}
