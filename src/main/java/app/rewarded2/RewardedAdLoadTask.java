/*
 * Packages a context, an ad unit id, a request and a load callback so that a rewarded ad load can
 * run later as a Runnable. run builds a Dp from the context and the unit id, then passes it the
 * request's a() value and the callback. An IllegalStateException thrown there goes to
 * Pn.c(context).b with the label RewardedInterstitialAd.load instead of reaching the thread.
 */
package app.rewarded2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.Dp;
import com.google.android.gms.internal.ads.Pn;

public final class RewardedAdLoadTask implements Runnable {


    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final RewardedLoader callback;

    public RewardedAdLoadTask(Context context, String adUnitId, AdRequest request, RewardedLoader callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override 
    public final void run() {
        try {
            Dp loader = new Dp(context, adUnitId);
            loader.d(request.a(), callback);
        } catch (IllegalStateException exception) {
            Pn.c(context).b(exception, "RewardedInterstitialAd.load");
        }
    }
}
