/*
 * Builds one Retrofit per base URL, caches it, and hands out ApiService proxies made from it. A
 * call goes from create to createApiService, which takes the class-level lock and asks getRetrofit
 * for that URL's Retrofit. getRetrofit takes the same lock again, which works because JVM monitors
 * are reentrant. Both maps are read and written only under that lock.
 */
package jwa.or.jp.valnoria.others.model.api

import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiServiceFactory {
        /**
         * ApiService proxies recorded per base URL, written the first time a URL is requested.
         */
        private val apiServiceMap: HashMap<String, ApiService> = HashMap()

    @Volatile
    private var retrofitMap: MutableMap<String, Retrofit> = HashMap()

    fun create(baseUrl: String, expose: Boolean = false, followRedirects: Boolean = true): ApiService {
        return createApiService(baseUrl, expose, followRedirects)
    }

    private fun createApiService(baseUrl: String, expose: Boolean, followRedirects: Boolean): ApiService {
        // The class-level lock is shared with getRetrofit, so two first calls for one URL cannot
        // both build a Retrofit.
        return synchronized(ApiServiceFactory::class.java) {
            if (!apiServiceMap.containsKey(baseUrl)) {
                val apiService = getRetrofit(baseUrl, expose, followRedirects).create(ApiService::class.java)
                apiServiceMap[baseUrl] = apiService
                apiService
            } else {
                getRetrofit(baseUrl, expose, followRedirects).create(ApiService::class.java)
            }
        }
    }
    private fun getRetrofit(baseUrl: String, expose: Boolean, followRedirects: Boolean): Retrofit {
        return synchronized(ApiServiceFactory::class.java) {
            // A cache hit ignores expose and followRedirects, so a URL keeps the settings of
            // whichever caller built its Retrofit first.
            if (retrofitMap.containsKey(baseUrl)) {
                retrofitMap[baseUrl]!!
            } else {
                val gsonFactory: GsonConverterFactory =
                    if (expose) {
                        GsonConverterFactory.create(
                            GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create(),
                        )
                    } else {
                        GsonConverterFactory.create()
                    }
                val logging =
                    HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
                val client =
                    OkHttpClient
                        .Builder()
                        .addInterceptor(logging)
                        .followRedirects(followRedirects)
                        .followSslRedirects(followRedirects)
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(5, TimeUnit.SECONDS)
                        .build()
                val retrofit =
                    Retrofit
                        .Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(
                            RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()),
                        )
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(gsonFactory)
                        .client(client)
                        .build()

                retrofitMap[baseUrl] = retrofit
                retrofit
            }
        }
    }
}
