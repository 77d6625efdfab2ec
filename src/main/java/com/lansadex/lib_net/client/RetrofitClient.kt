package com.lansadex.lib_net.client

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitClient {
    /**
     * When set, every request goes to this server (scheme, host and port) instead of the host that
     * its URL names; tests point it at a server on this machine.
     */
    var server: HttpUrl? = null

    private val okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val url = server?.let {
            request.url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build()
        } ?: request.url
        chain.proceed(request.newBuilder().url(url).build())
    }.build()

    fun build(baseUrl: String): Retrofit.Builder = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
}
