/*
 * Application subclass that on startup creates the static SessionManager other classes read, then
 * initialises Hawk storage. sessionManager is null until this onCreate runs.
 */
package com.zenrelin.app.utils;

import com.orhanobut.hawk.Hawk;
import com.zenrelin.app.SessionManager;

public class Application extends android.app.Application {
    public static SessionManager sessionManager;

    @Override
    public void onCreate() {
        super.onCreate();
        sessionManager = new SessionManager(this);
        Hawk.init(this).build();
    }
}
