package app.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Callbacks for requesting a rewarded ad.
 *
 *
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback {

}
