// Stand-in for the Google Mobile Ads SDK's rewarded ad (obfuscated name sp). Not the real SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;

public class sp {

    private final String adUnitId;

    public sp(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(String requestInfo, AdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set before loading.");
        }
        callback.onAdLoaded(this);
    }
}
