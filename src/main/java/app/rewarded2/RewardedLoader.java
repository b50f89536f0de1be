/*
 * Adds nothing to AdLoadCallback; it names the callback type that RewardedAdLoadTask accepts.
 */
package app.rewarded2;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedLoader extends AdLoadCallback {


}
