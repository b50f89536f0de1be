/*
 * Holds the shared preference key that records whether an interstitial ad is currently on screen.
 */
package app.ads2;

public  abstract class AdPrefs {

    public static String keyAdShowing = "keyIsIntAdsShowing";
}
