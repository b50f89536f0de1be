// Stand-in for the Google Mobile Ads SDK's MobileAds entry point. Not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void b(Context context, F0.c_2 listener) {
        listener.a(new F0.b_2());
    }
}
