// Stand-in for the Google Mobile Ads SDK's InitializationStatus. Not the real SDK.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
