/*
 * Runs RewardedAdLoadTask synchronously and records the ad its callback receives. A valid ad unit
 * ID must produce a loaded ad. A null ID must leave loaded null and instead log "Error in
 * RewardedAd.load" with an IllegalStateException under the "Ads" tag.
 */
package app.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import adsapi.RequestInfoHolder;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdLoadTaskTest {

    private Object loaded;

    private void run(String adUnitId) {
        // run() is called directly, so the whole load happens on the test thread before the
        // assertions read loaded.
        new RewardedAdLoadTask(RuntimeEnvironment.getApplication(), adUnitId,
                new RequestInfoHolder("info"), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        loaded = ad;
                    }
                }).run();
    }

    @Test
    public void answersLoadedAd() {
        run("ca-app-pub-0000000000000000/0000000004");
        assertNotNull(loaded);
    }

    @Test
    public void reportsMissingAdUnitThroughPn() {
        run(null);
        assertNull(loaded);
        // The first log entry under "Ads" is the one written for the failure.
        ShadowLog.LogItem report = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals("Error in RewardedAd.load", report.msg);
        assertTrue(report.throwable instanceof IllegalStateException);
    }
}
