// Stand-in for the Google Mobile Ads SDK's ad request passed to the signal generator. Not the real SDK.
package adsapi;

public class AdRequest {
}
