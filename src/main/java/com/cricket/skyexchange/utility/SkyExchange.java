/*
 * Application subclass that, at process start, records itself as the static instance, opens
 * private preferences and connects one shared Socket.IO client to the configured URL. Screens
 * reach both through getInstance().
 */
package com.cricket.skyexchange.utility;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.cricket.skyexchange.R;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The Application: holds the app-wide score socket and preferences.
 */
public class SkyExchange extends Application {
    private static SkyExchange instance;
    public Socket socket;
    public SharedPreferences preferences;

    public static SkyExchange getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        try {
            // If the URL is malformed, the catch below only logs and socket is left null.
            socket = IO.socket(getString(R.string.socketURL));
            socket.connect();
        } catch (URISyntaxException e) {
            Log.e("SkyExchange", "bad socket URL", e);
        }
    }
}
