/*
 * Loads a rewarded ad when run: it builds an sp from the context and ad unit id and calls its d
 * method with the request info and callback.
 */
package app.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.Pn;
import com.google.android.gms.internal.ads.sp;

import adsapi.RequestInfoHolder;

/**
 * Runnable that loads a rewarded ad for the given ad unit and request.
 *
 */
public final class RewardedAdLoadTask implements Runnable {

  public final Context context;
  public final String adUnitId;
 
  public final RequestInfoHolder requestInfo;
  public final RewardedAdLoadCallback callback;

  public RewardedAdLoadTask(
      final Context context,
      final String adUnitId,
      final RequestInfoHolder requestInfoHolder,
      final RewardedAdLoadCallback callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.requestInfo = requestInfoHolder;
    this.callback = callback;
  }

  @Override
  public final void run() {
    try {
      final sp rewardedAd = new sp(context, adUnitId);
      // The holder must be non-null. Only an IllegalStateException is caught, and it is passed to
      // Pn.c(context).b with the "RewardedAd.load" label instead of reaching the caller.
      rewardedAd.d(requestInfo.getRequestInfo(), callback);
    } catch (IllegalStateException ex) {
      Pn.c(context)
          .b(ex, "RewardedAd.load");
    }
  }
}
