/*
 * Static network helpers. isNetworkAvailable reads the active network from ConnectivityManager.
 * checkNetwork uses it and, when offline, reacts according to a NoNetworkMode by showing a retry
 * dialog, a toast, or nothing. The class also derives a databases directory path from the app's
 * files directory.
 */
package download.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.zendarix.all.R;

import java.io.File;

public abstract class NoNetworkHelper {

    /**
     * @return true if network connection is available, false otherwise
     */
    public static boolean checkNetwork(final Activity activity, NoNetworkMode mode, final NoNetworkCallback callback) {
        // Returns the connectivity result at once. In Dialog mode, the user's later choice reaches
        // the caller only through callback.
        boolean connected = isNetworkAvailable(activity);
        if (!connected) {

            switch (mode) {
                case Dialog:
                    final Dialog noNetworkDialog = new Dialog(activity);
                    noNetworkDialog.setContentView(activity.getLayoutInflater().inflate(R.layout.no_network, null));
                    // Not cancelable, so back or outside taps cannot close it; only the retry and
                    // cancel cards do.
                    noNetworkDialog.setCancelable(false);
                    noNetworkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    CardView parent = (CardView) noNetworkDialog.findViewById(R.id.parent);
                    CardView cancel = (CardView) noNetworkDialog.findViewById(R.id.cancel);
                    TextView messageLabel = (TextView) noNetworkDialog.findViewById(R.id.messageLabel);
                    TextView cancelLabel = (TextView) noNetworkDialog.findViewById(R.id.cancelLabel);
                    CardView retry = (CardView) noNetworkDialog.findViewById(R.id.retry);
                    TextView retryLabel = (TextView) noNetworkDialog.findViewById(R.id.retryLabel);

                    // Each card dismisses the dialog before invoking the callback, so the callback
                    // runs with the dialog already gone. callback is dereferenced only in Dialog
                    // mode.
                    retry.setOnClickListener(v -> {
                        noNetworkDialog.dismiss();
                        callback.onRetry();
                    });

                    cancel.setOnClickListener(v -> {
                        noNetworkDialog.dismiss();
                        callback.onCancel();
                    });

                    noNetworkDialog.show();
                    break;
                case Toast:
                    Toast.makeText(activity, R.string.parent_error_connection, Toast.LENGTH_SHORT).show();
                    break;
                case None:
                    break;
            }
        }
        return connected;
    }

    /**
     * a helper method to get database path
     *
     * @return database absolute path
     */
    public static String getDatabaseDir(Context context) {
        // String.replace swaps every occurrence of files in the absolute path. For example,
        // /data/user/0/pkg/files becomes /data/user/0/pkg/databases/, with a trailing separator
        // added.
        return context.getFilesDir().getAbsolutePath().replace("files", "databases") + File.separator;
    }

    /**
     * a helper method to check if network connection is available
     *
     * @return true if a network connection exists, false if not
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Having no active network, as in airplane mode, counts as unavailable.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public enum NoNetworkMode {
        Dialog,
        Toast,
        None
    }

    public interface NoNetworkCallback {
        void onCancel();

        void onRetry();
    }
}
