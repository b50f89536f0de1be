// Stand-in for the Google Mobile Ads SDK's ad load callback. Not the real SDK.
package adsapi;

public abstract class AdLoadCallback {

    public void onAdLoaded(Object ad) {
    }
}
