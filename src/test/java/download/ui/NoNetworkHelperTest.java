/*
 * Tests NoNetworkHelper.checkNetwork in its three NoNetworkMode values. It returns true and shows
 * nothing while a network is connected. When offline it returns false and shows nothing, a toast,
 * or a dialog, depending on the mode. The test class is its own NoNetworkCallback and appends
 * "retry " or "cancel " to calls, so the order of callbacks can be checked as one string.
 */
package download.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zendarix.all.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoNetworkHelperTest implements NoNetworkHelper.NoNetworkCallback {

    private Activity activity;
    private String calls = "";

    @Override
    public void onCancel() {
        calls += "cancel ";
    }

    @Override
    public void onRetry() {
        calls += "retry ";
    }

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network with a disconnected Wi-Fi entry, so network info exists but
        // shows no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private Dialog showDialog() {
        // Each offline call in Dialog mode must return false and leave a new dialog showing.
        assertFalse(NoNetworkHelper.checkNetwork(activity, NoNetworkHelper.NoNetworkMode.Dialog, this));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void onlineReturnsTrueAndShowsNothing() {
        // Robolectric's default connectivity counts as online.
        assertTrue(NoNetworkHelper.checkNetwork(activity, NoNetworkHelper.NoNetworkMode.Dialog, this));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void offlineDialogRetryAndCancelCallBackAndDismiss() {
        goOffline();
        Dialog dialog = showDialog();
        // Retry dismisses the dialog and calls onRetry; on the second dialog, cancel dismisses it
        // and calls onCancel.
        dialog.findViewById(R.id.retry).performClick();
        assertFalse(dialog.isShowing());
        dialog = showDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("retry cancel ", calls);
    }

    @Test
    public void offlineToastAndNoneModes() {
        goOffline();
        // None mode returns false with no toast, and Toast mode shows the connection error with no
        // dialog; neither mode calls back, so calls stays empty.
        assertFalse(NoNetworkHelper.checkNetwork(activity, NoNetworkHelper.NoNetworkMode.None, this));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(NoNetworkHelper.checkNetwork(activity, NoNetworkHelper.NoNetworkMode.Toast, this));
        assertEquals(activity.getString(R.string.parent_error_connection), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", calls);
    }
}
