/*
 * Stateless static helpers that share only the log tag. The toasts are short, the connectivity
 * check reads the active network, the show methods log JSON made by a new Gson on each call, and
 * the device id is read from the secure settings.
 */
package com.torvobex.transportmanager.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

/**
 * Static helpers: short toasts, the connectivity check, request/response logging and the device id.
 */
public class Utils {

    private static final String TAG = "TransportManager";

    public static void setErrorMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The same short toast as setErrorMessage; only the name differs.
     */
    public static void setSuccessMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and the next line turns that
        // into false.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showInput(String url, Object request) {
        // Each call builds a fresh Gson and serializes the request, so a null request logs the
        // text null.
        Log.d(TAG, "Input: " + url + " " + new Gson().toJson(request));
    }

    public static void showInput(String url) {
        Log.d(TAG, "Input: " + url);
    }

    public static void showOutput(Object response) {
        Log.d(TAG, "Output: " + new Gson().toJson(response));
    }

    public static void showObject(Object object) {
        Log.d(TAG, "Object: " + new Gson().toJson(object));
    }

    public static String getDeviceIdAndroid(Context context) {
        // Under the tests TestBackend.fresh writes robolectric-device into this setting, because
        // the Robolectric host has no id of its own.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
