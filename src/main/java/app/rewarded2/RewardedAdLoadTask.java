package app.rewarded2;

import android.content.Context;

import com.google.android.gms.internal.ads.Dp;
import com.google.android.gms.internal.ads.Pn;

import z0.g_2;

public final class RewardedAdLoadTask implements Runnable {


    public final Context context;
    public final String adUnitId;
    public final g_2 request;
    public final RewardedLoader callback;

    public RewardedAdLoadTask(Context context, String adUnitId, g_2 request, RewardedLoader callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override 
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        g_2 request = this.request;
        RewardedLoader callback = this.callback;
        try {
            Dp loader = new Dp(context, adUnitId);
            loader.d(request.a(), callback);
        } catch (IllegalStateException exception) {
            Pn.c(context).b(exception, "RewardedInterstitialAd.load");
        }
    }
}
