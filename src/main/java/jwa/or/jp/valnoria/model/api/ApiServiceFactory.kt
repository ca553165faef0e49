/*
 * Builds ApiService proxies and caches one Retrofit per base URL, so every proxy for a host shares
 * the same OkHttp client and converters. create() goes through createApiService, which asks
 * getRetrofit for the cached or newly built Retrofit and lets it generate the proxy. Both maps are
 * read and written only inside blocks synchronized on this class.
 */
package jwa.or.jp.valnoria.model.api

import com.google.gson.GsonBuilder

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Multi Retrofit
 *
 */
object ApiServiceFactory {

    /*
    * baseUrl, ApiService
     */
    private val apiServiceMap : HashMap<String, ApiService> = HashMap()

    /*
   * baseUrl, Retrofit
    */
    @Volatile
    private var retrofitMap: MutableMap<String, Retrofit> = HashMap()

    fun create(baseUrl: String): ApiService {
        return createApiService(baseUrl, false)
    }

    /**
     * The Gson flag takes effect only on the first call for a base URL; later calls reuse the
     * cached Retrofit whatever flag they pass.
     */
    fun create(baseUrl: String, isUseGsonExposeAnnotation: Boolean): ApiService {
        return createApiService(baseUrl, isUseGsonExposeAnnotation)
    }

    private fun createApiService(baseUrl: String, isUseGsonExposeAnnotation: Boolean): ApiService {

        synchronized(ApiServiceFactory::class.java) {

            if  (!apiServiceMap.containsKey(baseUrl)) {

                return getRetrofit(baseUrl, isUseGsonExposeAnnotation).create(ApiService::class.java).also {
                    apiServiceMap.put(baseUrl, it)
                }
            } else {

                return getRetrofit(baseUrl, isUseGsonExposeAnnotation).create(ApiService::class.java)
            }
        }
    }

    private fun getRetrofit(baseUrl: String, isUseGsonExposeAnnotation: Boolean): Retrofit {

        synchronized(ApiServiceFactory::class.java) {

            if (retrofitMap.containsKey(baseUrl)) {

                // The !! cannot throw: containsKey was checked under this lock, and null is never
                // stored.
                return retrofitMap[baseUrl]!!
            } else {


                val factory: GsonConverterFactory = if (isUseGsonExposeAnnotation) {

                    GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create())
                } else {

                    GsonConverterFactory.create()
                }

                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BASIC

                // A call fails if connecting exceeds 5 s, a single read 30 s, or a single write 15
                // s.
                val client = OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .connectTimeout(5L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .writeTimeout(15L, TimeUnit.SECONDS)
                        .build()

                // Converters are tried in order. The scalars converter handles only String,
                // primitives and boxed types, while Gson accepts any type, so Gson must stay last.
                val retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(factory)
                        .client(client)
                        .build()

                return retrofit.also {

                    retrofitMap[baseUrl] = it
                }
            }
        }
    }

}
