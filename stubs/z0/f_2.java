// Stand-in for the Google Mobile Ads SDK's native ad loader (obfuscated name f_2). Not the real SDK.
package z0;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class f_2 {

    private final NativeAd.OnNativeAdLoadedListener listener;

    private f_2(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(g_2 request) {
        listener.onNativeAdLoaded(new NativeAd("Test ad"));
    }

    public static class a_2 {

        private NativeAd.OnNativeAdLoadedListener listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 b(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public a_2 c(d_2 adListener) {
            return this;
        }

        public a_2 d(Q0.b_2 options) {
            return this;
        }

        public f_2 a() {
            return new f_2(listener);
        }
    }
}
