// Stand-in for the Google Mobile Ads SDK's interstitial ad (obfuscated name a_2). Not the real SDK.
package M0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import z0.g_2;
import z0.l_2;

public class a_2 {

    private l_2 callback;

    private a_2() {
    }

    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (callback == null) {
            return;
        }
        callback.e();
        new Handler(Looper.getMainLooper()).post(callback::b);
    }
}
