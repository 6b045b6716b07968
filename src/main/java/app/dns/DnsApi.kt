package app.dns

import rest.RestClient

import endpoint.Get
import endpoint.QueryParam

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
