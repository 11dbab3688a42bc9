/*
 * Retrofit endpoints resolved against the client's base URL: main_data gives the MainData settings
 * object, channels a list of Channel.
 */
package com.zenrelin.app.network.apis;

import com.zenrelin.app.network.model.Channel;
import com.zenrelin.app.network.model.MainData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HomeContentApi {

    @GET("main_data")
    Call<MainData> getMainData();

    @GET("channels")
    Call<ArrayList<Channel>> getAllChannels();
}
