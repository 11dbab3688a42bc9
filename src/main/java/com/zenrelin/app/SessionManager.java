/*
 * Wraps one private SharedPreferences file with typed save and get methods that fall back to
 * defaults. MainData is stored as a Gson JSON string under "mainData" and rebuilt on every read.
 * One editor is reused, and each save applies its change asynchronously.
 */
package com.zenrelin.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrelin.app.network.model.MainData;

public class SessionManager {
    private final SharedPreferences pref;
    private final SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences("ZENRELIN_PREFS_NEW", Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    // General methods
    public void saveBooleanValue(String key,  boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBooleanValue(String key) {
        // Returns true when the key has never been saved.
        return pref.getBoolean(key, true);
    }


    public void saveIntValue(String key,  int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public int getIntValue(String key) {
        // Returns 0 when the key is absent, which MoviesActivity treats as paging turned off.
        return pref.getInt(key, 0);
    }

    // Main Data
    public void saveMaindata(MainData mainData) {
        String json = new Gson().toJson(mainData);
        editor.putString("mainData", json);
        editor.apply();
    }

    /**
     * Returns null when nothing has been saved; otherwise it returns a new object parsed from the
     * stored JSON on each call.
     */
    public MainData getMaindata() {
        MainData mainData = null;
        String json = pref.getString("mainData", "");
        if (!json.isEmpty()) {
            mainData = new Gson().fromJson(json, new TypeToken<MainData>(){}.getType());
        }
        return mainData;
    }

}
