/*
 * Writes one boolean into the default shared preferences; commit writes synchronously on the
 * calling thread, and its success result is ignored.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public abstract class PreferenceUtils {

    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
