/*
 * Keeps one Retrofit instance and one generated ApiService per base URL in static synchronized
 * maps. Repeated calls with the same URL therefore share one OkHttp client and one converter.
 * getApiService delegates to createApiService, which builds the service from getRetrofit only the
 * first time a URL is seen.
 */
package jwa.or.jp.valnoria.mvvm.model.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyRetrofitManager {
   private static Map<String,ApiService> apiServiceMap = Collections.synchronizedMap(new HashMap<String,ApiService>());
	static volatile Map<String,Retrofit> retrofitMap = Collections.synchronizedMap(new HashMap<String,Retrofit>());

	private MyRetrofitManager() {
		// 外部からインスタンス化されないようにprivateコンストラクタで対応
	}

	public static Retrofit getRetrofit(String baseUrl) {
		Retrofit retrofit;
		// The check outside the lock skips locking on a cache hit. The second check inside the
		// lock stops two threads racing on a new URL from each building a Retrofit.
		if(!retrofitMap.containsKey(baseUrl)){
			synchronized (MyRetrofitManager.class) {
				if(!retrofitMap.containsKey(baseUrl)) {
					GsonConverterFactory factory = GsonConverterFactory.create();
					HttpLoggingInterceptor logging =new HttpLoggingInterceptor();
					// BASIC logs only request lines and response codes with sizes, not headers or
					// bodies.
					logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
					OkHttpClient client = new OkHttpClient.Builder()
							.addInterceptor(logging)
							.build();

					retrofitMap.put(baseUrl,
							new Retrofit.Builder().baseUrl(baseUrl)
									.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
									.addConverterFactory(factory)
									.client(client)
									.build());
				}
				retrofit =  retrofitMap.get(baseUrl);
			}
		} else {
			retrofit =  retrofitMap.get(baseUrl);
		}
		return retrofit;
	}


	private static ApiService createApiService(String baseUrl) {
		if(!apiServiceMap.containsKey(baseUrl)) {
			synchronized (MyRetrofitManager.class){
				if(!apiServiceMap.containsKey(baseUrl)) {
					// getRetrofit takes the same class lock, which is reentrant, so calling it
					// while holding the lock here does not deadlock.
					apiServiceMap.put(baseUrl,getRetrofit(baseUrl).create(ApiService.class));
				}
			}
		}
		// Once the block has run, the map always holds an entry for baseUrl.
		return apiServiceMap.get(baseUrl);
	}

	public static ApiService getApiService(String server_addr) {

		return createApiService(server_addr);
	}

}
