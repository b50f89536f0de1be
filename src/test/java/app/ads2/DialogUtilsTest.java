/*
 * Exercises DialogUtils' interstitial, native and banner ad helpers in a Robolectric activity.
 * showCounter is static, so setUp resets it to 1 and preloads the interstitial before each test,
 * and the interstitial test relies on the counter advancing with each showInterstitial call. Work
 * posted to the main looper, such as the interstitial's dismissal or the banner load, only happens
 * when a test idles the looper, which is how the tests tell deferred effects from immediate ones.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zendarix.all.R;
import com.zendarix.all.ads.TemplateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    private Activity activity;
    private int done;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // Starting at 1 means calls one to three pass straight through and the fourth is the one
        // that tries to show the ad.
        DialogUtils.showCounter = 1;
        DialogUtils.loadInterstitial(activity);
    }

    @Test
    public void everyFourthActionGoesOnAfterTheInterstitialIsDismissed() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        for (int i = 0; i < 3; i++) {
            DialogUtils.showInterstitial(activity, () -> done++);
        }
        assertEquals(3, done);

        // On the fourth call the action is held back, and keyAdShowing is set true while the ad is
        // up.
        DialogUtils.showInterstitial(activity, () -> done++);
        assertEquals(3, done);
        assertTrue(prefs.getBoolean(AdPrefs.keyAdShowing, false));

        // Idling the main looper lets the dismissal run, which runs the held action, clears
        // keyAdShowing and closes the loading dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, done);
        // A default of true makes a missing key fail, so the value must have been written as
        // false.
        assertFalse(prefs.getBoolean(AdPrefs.keyAdShowing, true));
        assertFalse(DialogUtils.loadingDialog.isShowing());
    }

    @Test
    public void offlineShowsToastAndGoesOn() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null network info makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A counter of 4 puts this call on the ad turn, so the offline branch is taken: the action
        // still runs once and the no-internet toast appears.
        DialogUtils.showCounter = 4;

        DialogUtils.showInterstitial(activity, () -> done++);

        assertEquals(1, done);
        assertEquals(activity.getString(R.string.msg_no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdReachesTemplateView() {
        TemplateView view = new TemplateView(activity);
        view.setVisibility(View.GONE);

        // loadNativeAd must make the view visible, give it a background and put the ad's text in
        // its first child.
        DialogUtils.loadNativeAd(activity, view);

        assertEquals(View.VISIBLE, view.getVisibility());
        assertNotNull(view.getBackground());
        assertEquals("Test ad", ((TextView) view.getChildAt(0)).getText().toString());
    }

    @Test
    public void bannerJoinsLayoutOnceLoaded() {
        RelativeLayout layout = new RelativeLayout(activity);
        activity.setContentView(layout);

        DialogUtils.showBannerAd(activity, layout, true);
        // The banner is not added at once; the layout stays empty until the looper runs the load
        // callback.
        assertEquals(0, layout.getChildCount());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.getChildAt(0) instanceof AdView);
    }
}
