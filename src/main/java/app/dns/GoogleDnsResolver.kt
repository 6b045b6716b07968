/*
 * Resolves hostnames for OkHttp through a JSON DNS-over-HTTPS endpoint via Retrofit, keeping only
 * IPv4 A-record answers. The logging interceptor, HTTP client and api are built lazily in that
 * chain on first lookup. baseUrl is read only at that moment, so changing it later does not affect
 * this instance.
 */
package app.dns

import android.util.Log
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import logging.Level
import logging.LoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.Dns
import okhttp3.OkHttpClient

import kotlinx.coroutines.runBlocking

import json.GsonProvider

class GoogleDnsResolver : Dns {
    private val loggingInterceptor: LoggingInterceptor by lazy(LoggingInterceptorFactory)
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
    }
    internal val api: DnsApi by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
            .build()
        DnsApi.Factory.create(retrofit)
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // runBlocking adapts OkHttp's synchronous Dns contract to the suspend API, so the calling
        // thread waits on the HTTP call. Network or parse exceptions from resolve escape lookup as
        // they are and are not turned into UnknownHostException.
        val response: List<String>? = runBlocking {
            val dnsResponse = api.resolve(hostname)
            val answers = dnsResponse.answer
            // type 1 is an A (IPv4) record
            answers?.toList()?.filter { it.type == 1 }?.mapNotNull { it.data }
        }
        // A null Answer field, an empty list, or a list with no parseable entry all lead to the
        // UnknownHostException below.
        if (response != null && response.isNotEmpty()) {
            val list = response.mapNotNull(this::parseAddress)
            if (list.isNotEmpty()) return list
        }
        throw UnknownHostException("Broken Google dns lookup of $hostname")
    }

    fun parseAddress(ip: String): InetAddress? =
        try {
            val bytes = ip.split(".").map { it.toInt().toByte() }
                .toByteArray()
            InetAddress.getByAddress(bytes)
        } catch (_: Throwable) {
            null
        }

    /**
     * Serves as the lazy initializer; lazy calls invoke once, on first access to
     * loggingInterceptor.
     */
    private object LoggingInterceptorFactory : () -> LoggingInterceptor {
        override fun invoke() =
            LoggingInterceptor.Builder()
                .setLevel(Level.BASIC)
                .log(Log.INFO)
                .request("DnsRequest")
                .response("DnsResponse")
                .build()
    }

    /**
     * baseUrl is shared by all instances and can be changed; each instance reads it once, when it
     * first builds api.
     */
    companion object {
        /** The JSON DNS API's base URL. */
        var baseUrl = "https://dns.google.com/"
    }
}
