// Stand-in for the Google Mobile Ads SDK's rewarded interstitial ad (obfuscated name Dp). Not the real SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;

public class Dp {

    private final String adUnitId;

    public Dp(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(String request, AdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set before loading.");
        }
        callback.onAdLoaded(this);
    }
}
