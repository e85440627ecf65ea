/*
 * Static helpers over the app's private preferences file, short toasts and the network check; each
 * call takes a Context and keeps no state of its own.
 */
package com.peltanor.utils;

import android.content.Context;
import android.widget.Toast;

import com.peltanor.serviceApi.CheckConnection;

/** Static helpers: the stored user in the preferences file "mydream", toasts and the network check. */
public class Common {

    private static final String PREFS = "mydream";

    public static String getPreferences(Context context, String key) {
        // Gives an empty string, never null, for a missing key.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setPreferences(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void clearPreferences(Context context, String name) {
        // Clears whatever file name is passed rather than PREFS, so wiping the stored user needs
        // "mydream" as the name.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean getConnectivityStatus(Context context) {
        return CheckConnection.isNetworkAvailable(context);
    }
}
