package app.rewarded;

import adsapi.AdLoadCallback;

/**
 * Callbacks for requesting a rewarded ad.
 *
 *
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback {

}
