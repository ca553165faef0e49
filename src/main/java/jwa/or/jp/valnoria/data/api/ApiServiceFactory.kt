/*
 * Builds ApiService instances for a base URL and reuses one Retrofit, and with it one
 * OkHttpClient, per URL. create passes through createApiService, which takes a cached or newly
 * built Retrofit from getRetrofit and has it generate an ApiService. Both steps lock the same
 * class object, which the JVM lets a thread re-enter, so concurrent first calls for one URL build
 * a single Retrofit.
 */
package jwa.or.jp.valnoria.data.api

import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiServiceFactory {

    private val apiServiceMap = HashMap<String, ApiService>()

    @Volatile
    private var retrofitMap: MutableMap<String, Retrofit> = HashMap()

    private fun createApiService(
        baseUrl: String,
        followRedirects: Boolean
    ): ApiService {
        synchronized(ApiServiceFactory::class.java) {
            val apiService = getRetrofit(baseUrl, followRedirects).create(ApiService::class.java)
            if (!apiServiceMap.containsKey(baseUrl)) apiServiceMap[baseUrl] = apiService
            return apiService
        }
    }

    // One Retrofit instance is cached per base URL
    private fun getRetrofit(
        baseUrl: String,
        followRedirects: Boolean
    ): Retrofit {
        synchronized(ApiServiceFactory::class.java) {
            // The cache key is baseUrl alone, so a later call for a cached URL gets the first
            // client whatever followRedirects it passes.
            if (retrofitMap.containsKey(baseUrl)) {
                return retrofitMap[baseUrl]!!
            } else {
                val httpLoggingInterceptor = HttpLoggingInterceptor()

                // NONE logs nothing; a higher level makes the interceptor write traffic to its
                // logger.
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .followRedirects(followRedirects)
                    .followSslRedirects(followRedirects)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)

                val okHttpClient: OkHttpClient = builder.build()

                // Retrofit requires baseUrl to end with a slash and throws otherwise. Converters
                // are asked in the order added, so data classes skip the scalars one and reach the
                // Json converter, whose default settings reject undeclared JSON keys.
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(
                        Json.asConverterFactory("application/json".toMediaType())
                    )
                    .client(okHttpClient)
                    .build()
                retrofitMap[baseUrl] = retrofit
                return retrofit
            }
        }
    }

    fun create(
        baseUrl: String,
        followRedirects: Boolean = true
    ): ApiService {
        return createApiService(baseUrl, followRedirects)
    }
}
