package com.zenrelin.app.network;

import com.zenrelin.app.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofitCdn;

    public static Retrofit getRetrofitInstanceCdn() {
        if (retrofitCdn == null) {
            retrofitCdn = new Retrofit.Builder()
                    .baseUrl(AppConfig.getApiServerUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitCdn;
    }
}
