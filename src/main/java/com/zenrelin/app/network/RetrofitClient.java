/*
 * Builds one Retrofit client on the first call and reuses it. The client uses the API server URL
 * from AppConfig, converts JSON with Gson and posts callbacks to the main thread.
 */
package com.zenrelin.app.network;

import android.os.Handler;
import android.os.Looper;

import com.zenrelin.app.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofitCdn;

    public static Retrofit getRetrofitInstanceCdn() {
        // Later calls return the first client, so the base URL is read from AppConfig only once.
        if (retrofitCdn == null) {
            retrofitCdn = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiServerUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post) // callers update views
                    .build();
        }
        return retrofitCdn;
    }
}
