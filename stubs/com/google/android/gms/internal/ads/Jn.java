// Stand-in for the Google Mobile Ads SDK's query signal generator (obfuscated name Jn). Not the real SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import adsapi.AdRequest;
import app.ads.AdLoader;
import app.ads.LoadCallback;

public class Jn {

    private final Context context;
    private final String requestInfo;
    private final String adUnitId;

    public Jn(Context context, AdRequest adRequest, String requestInfo, String adUnitId) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.adUnitId = adUnitId;
    }

    public void b(LoadCallback callback) {
        if (context == null) {
            callback.onFailure("Internal Error.");
            return;
        }
        byte[] query = (requestInfo + "|" + adUnitId).getBytes(StandardCharsets.UTF_8);
        String signals = Base64.getEncoder().encodeToString(query);
        callback.onSuccess(new AdLoader(() -> signals));
    }
}
