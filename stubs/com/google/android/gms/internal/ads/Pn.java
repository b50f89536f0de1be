// Stand-in for the Google Mobile Ads SDK's error reporter (obfuscated name Pn). Not the real SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class Pn {

    private static final String TAG = "Ads";

    public static Pn c(Context context) {
        return new Pn();
    }

    public void b(Throwable throwable, String tag) {
        Log.e(TAG, "Error in " + tag, throwable);
    }
}
