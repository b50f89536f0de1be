/*
 * Holds the arguments of a deferred ad load so it can run on an executor; run builds the same Jn
 * object that AdLoader builds inline and passes the callback to its b method.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.Jn;

import adsapi.AdRequest;
import adsapi.RequestInfoHolder;

/** Runnable that starts an ad load with the given request and callback. */
public final class LoadTask implements Runnable {

  public final Context context;
  public final AdRequest adRequest;
 
  public final RequestInfoHolder requestInfo;
  public final String adUnitId;
  public final LoadCallback callback;

  public LoadTask(
      final Context context,
      final AdRequest adRequest,
      
      final RequestInfoHolder requestInfoHolder,
      final String adUnitId,
      final LoadCallback callback) {
    this.context = context;
    this.adRequest = adRequest;
    
    // The holder itself is kept, so getRequestInfo is read only when run executes; a null holder
    // yields null request info.
    this.requestInfo = requestInfoHolder;
    this.adUnitId = adUnitId;
    this.callback = callback;
  }

  @Override
  public final void run() {
    new Jn(
            context,
            adRequest,
        requestInfo == null ? null : requestInfo.getRequestInfo(),
        adUnitId)
        .b(callback);
  }
}
