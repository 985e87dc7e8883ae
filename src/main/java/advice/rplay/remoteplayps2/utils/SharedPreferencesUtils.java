/*
 * Reads and writes strings in the app's default shared preferences. apply writes to disk in the
 * background. getSignature returns null until a value is stored under KEY_SIGNATURE.
 */
package advice.rplay.remoteplayps2.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * SharedPreferencesUtils stores the entries of the app in its shared preferences
 */
public class SharedPreferencesUtils {

    public static final String KEY_SIGNATURE = "KEY_SIGNATURE";

    public static void setEntryPreference(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getSignature(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_SIGNATURE, null);
    }
}
