/*
 * Wraps one app-private SharedPreferences file in a lazily created singleton, with typed setters
 * and getters plus a Gson-backed slot for the logged-in UserResponse. The file handle and its
 * single editor are static, so every instance and caller shares them. Each getter and setter needs
 * getInstance or the constructor to have run first, because until then prefs and editor are still
 * null.
 */
package com.torvobex.transportmanager.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torvobex.transportmanager.models.UserResponse;

public class MyPreferences {

    private static MyPreferences myPreferences;
    private static String MY_PREFS_NAME = "com.vehicletracking.transportmanager_preferences";
    /**
     * Same value as Context.MODE_PRIVATE, so only this app can read the file.
     */
    private static final int MODE_PRIVATE = 0;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private static final String KEY_CACHE_LOCATION = "key_cache_location";


    /**
     * Public, so building another instance rebinds the shared static prefs and editor for every
     * existing instance too.
     */
    public MyPreferences(Context mContext) {
        prefs = mContext.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
    }

    public static MyPreferences getInstance(Context mContext) {
        if (myPreferences == null) {
            myPreferences = new MyPreferences(mContext);
        }
        return myPreferences;
    }


    public void setStringPreference(String key, String value) {
        editor.putString(key,value);
        editor.apply();
    }

    public void setIntPreference(String key, int value) {
        editor.putInt(key,value);
        editor.apply();
    }

    public void setBooleanPreference(String key, boolean value) {
        editor.putBoolean(key,value);
        editor.apply();
    }

    /**
     * Stores the user as JSON under the key "user", the key getUserObj reads back. apply queues
     * the write, then commit writes it synchronously and its boolean result is ignored. The
     * Context argument is unused.
     */
    public void saveUserData(Context mContext, UserResponse userResponse) {
        String json = new Gson().toJson(userResponse);
        editor.putString("user", json);
        editor.apply();
        editor.commit();
    }

    public UserResponse getUserObj(Context context){
        Gson gson = new Gson();
        // With no saved user, the default empty string is parsed, and Gson returns null for empty
        // input, so callers must handle a null user.
        String json = prefs.getString("user","");
        UserResponse obj = gson.fromJson(json, UserResponse.class);
        return obj;
    }

    public int getCacheLocation(){
        return prefs.getInt(KEY_CACHE_LOCATION,0);
    }
    public String getStringPreference(String key) {

        return prefs.getString(key, "");
    }

    public Integer getIntPreference(String key) {
        return prefs.getInt(key, 0);
    }

    public boolean getBooleanPreference(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Unlike getBooleanPreference, an absent key reads as true here. The context is unused.
     */
    public boolean getValueDefaultTrueBoolean(Context context, String key) {
        return prefs.getBoolean(key, true);
    }

    public void clearAllPreferences() {
        // Removes every key in the file, including the saved user, before committing
        // synchronously.
        editor.clear();
        editor.commit();
        editor.apply();
    }
}
