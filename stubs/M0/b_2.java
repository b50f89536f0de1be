// Stand-in for the Google Mobile Ads SDK's interstitial load callback (obfuscated name b_2). Not the real SDK.
package M0;

public abstract class b_2 extends z0.e_2 {
}
