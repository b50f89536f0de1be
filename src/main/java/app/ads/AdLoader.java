/*
 * Starts an ad load and reports it to a LoadCallback, and wraps a SignalProvider whose signals
 * getSignals forwards. loadInternal either queues a LoadTask on the shared executor or builds the
 * Jn object on the calling thread; both paths end by passing the callback to Jn.b.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.Jn;
import com.google.android.gms.internal.ads.ig;
import com.google.android.gms.internal.ads.mf;

import adclient.AdConfigManager;
import adclient.SignalProvider;
import adutil.ExecutorHolder;
import adsapi.AdRequest;
import adsapi.RequestInfoHolder;

/** Loads ads. */
public class AdLoader {

  private final SignalProvider delegate;

  public String getSignals() {
    return delegate.getSignals();
  }

  /**
   * Wraps the provider of the signals returned by {@link #getSignals}.
   */
  public AdLoader(final SignalProvider delegate) {
    this.delegate = delegate;
  }

  public static void load(
      final Context context,
      final AdRequest adRequest,
      final RequestInfoHolder requestInfoHolder,
      final LoadCallback callback) {
    // The ad unit id is always null on this path.
    loadInternal(context, adRequest, requestInfoHolder, null, callback);
  }

  private static void loadInternal(final Context context,
      final AdRequest adRequest,
      final RequestInfoHolder adRequestInfoHolder,
      final String adUnitId,
      final LoadCallback callback) {
    // Runs before the flag check, so it happens on both load paths.
    mf.a(context);

    // When both flags are on, the load is handed to the shared executor.
    if (ig.j.e()
        && AdConfigManager.getFlagReader().get(mf.ma)) {
      ExecutorHolder.executor.execute(
          new LoadTask(context, adRequest, adRequestInfoHolder, adUnitId, callback));
      // Returning here keeps the load from also running inline.
      return;
    }
    new Jn(
        context,
        adRequest,
        adRequestInfoHolder == null ? null : adRequestInfoHolder.getRequestInfo(),
        adUnitId).b(callback);
  }
}
