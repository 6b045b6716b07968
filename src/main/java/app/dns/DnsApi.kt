package app.dns

import retrofit2.Retrofit as RestClient

import retrofit2.http.GET as Get
import retrofit2.http.Query as QueryParam

interface DnsApi {

    /**
     * Sends GET resolve?name=<hostname>, relative to the base URL given to the client.
     */
    @Get("resolve")
    suspend fun resolve(
        @QueryParam("name") name: String
    ): IpResponse

    object Factory {
        fun create(retrofit: RestClient): DnsApi =
            retrofit.create(DnsApi::class.java)
    }
}
