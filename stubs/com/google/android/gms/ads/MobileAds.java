// Stand-in for the Google Mobile Ads SDK's MobileAds entry point. Not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Synchronous here; SDK initializes asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
