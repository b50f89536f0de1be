/*
 * Makes the same checks as the task test in the rewarded package, but for the task that takes a
 * built AdRequest and a RewardedLoader callback. A valid ad unit ID must reach onAdLoaded. An
 * empty ID must leave loaded null and log "Error in RewardedInterstitialAd.load" with an
 * IllegalStateException under the "Ads" tag.
 */
package app.rewarded2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdLoadTaskTest {

    private Object loaded;

    private void run(String adUnitId) {
        new RewardedAdLoadTask(RuntimeEnvironment.getApplication(), adUnitId,
                new AdRequest.Builder().build(), new RewardedLoader() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                    }

                    @Override
                    public void onAdLoaded(Object ad) {
                        loaded = ad;
                    }
                }).run();
    }

    @Test
    public void answersLoadedAd() {
        run("ca-app-pub-0000000000000000/0000000005");
        assertNotNull(loaded);
    }

    @Test
    public void reportsMissingAdUnitThroughPn() {
        // Here an empty string, not null, stands for the missing ad unit.
        run("");
        assertNull(loaded);
        ShadowLog.LogItem report = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals("Error in RewardedInterstitialAd.load", report.msg);
        assertTrue(report.throwable instanceof IllegalStateException);
    }
}
