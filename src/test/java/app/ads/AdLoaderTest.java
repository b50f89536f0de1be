/*
 * Checks whether AdLoader.load delivers its result right away on the calling thread or through the
 * shared executor, depending on two static switches. setUp swaps ExecutorHolder.executor for a
 * lambda that only records runnables in queued, so nothing handed to the executor runs until a
 * test runs that list itself. tearDown restores the executor and turns both switches off. Each
 * callback result, either the loader's signals or a "failed: " message, is appended to signals in
 * arrival order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.internal.ads.ig;
import com.google.android.gms.internal.ads.mf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import adclient.AdConfigManager;
import adsapi.AdRequest;
import adsapi.RequestInfoHolder;
import adutil.ExecutorHolder;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    private final List<Runnable> queued = new ArrayList<>();
    private final List<String> signals = new ArrayList<>();
    private Executor executor;

    @Before
    public void setUp() {
        // ExecutorHolder.executor is static, so the previous value is kept for tearDown to
        // restore; otherwise the recording executor would stay in place for later tests.
        executor = ExecutorHolder.executor;
        ExecutorHolder.executor = queued::add;
        ig.j.set(true);
    }

    @After
    public void tearDown() {
        ExecutorHolder.executor = executor;
        ig.j.set(false);
        // Only one test turns mf.ma on, but resetting it here keeps the flag reader's state from
        // reaching the next test.
        AdConfigManager.getFlagReader().set(mf.ma, false);
    }

    private void load(String requestInfo) {
        Context context = RuntimeEnvironment.getApplication();
        AdLoader.load(context, new AdRequest(), new RequestInfoHolder(requestInfo), new LoadCallback() {
            @Override
            public void onSuccess(AdLoader adLoader) {
                signals.add(adLoader.getSignals());
            }

            @Override
            public void onFailure(String error) {
                signals.add("failed: " + error);
            }
        });
    }

    @Test
    public void loadsAtOnceUnlessBothFlagsAreOn() {
        load("a");
        load("b");

        // With ig.j on and mf.ma left off, nothing reaches the executor, so both callbacks have
        // already run by this point.
        assertTrue(queued.isEmpty());
        assertEquals(2, signals.size());
        // The different request info strings "a" and "b" must give different signals.
        assertNotEquals(signals.get(0), signals.get(1));
    }

    @Test
    public void loadsOnExecutorWhenBothFlagsAreOn() {
        AdConfigManager.getFlagReader().set(mf.ma, true);
        load("a");
        load("b");
        // With both switches on, the loads are only queued, so no callback has fired yet; running
        // the queue delivers both.
        assertTrue(signals.isEmpty());

        queued.forEach(Runnable::run);
        assertEquals(2, signals.size());
        assertNotEquals(signals.get(0), signals.get(1));
    }
}
