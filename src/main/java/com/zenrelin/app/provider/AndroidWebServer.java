package com.zenrelin.app.provider;

import fi.iki.elonen.NanoHTTPD;

// The app's local web server (NanoHTTPD) on a port of this device
public class AndroidWebServer extends NanoHTTPD {

    public AndroidWebServer(int port) {
        super(port);
    }
}
