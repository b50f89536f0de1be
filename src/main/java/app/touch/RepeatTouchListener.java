/*
 * Turns a held touch into repeated clicks. One click fires on press, another after initialDelay
 * milliseconds, and then one every interval milliseconds until the finger lifts or the gesture is
 * cancelled. Repeats run on the looper of the thread that created the listener, and each one
 * clicks the view that received the press.
 */
package app.touch;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatTouchListener implements View.OnTouchListener {
    private Handler handler = new Handler();
    private View pressedView;
    private int initialDelay;
    private final int interval;
    private final View.OnClickListener listener;

    public RepeatTouchListener(int initialInterval, int repeatInterval, View.OnClickListener clickListener) {
        if (clickListener == null) {
            throw new IllegalArgumentException("null runnable");
        }
        // Zero is allowed and makes the repeats post with no delay.
        if (initialInterval < 0 || repeatInterval < 0) {
            throw new IllegalArgumentException("negative interval");
        }

        initialDelay = initialInterval;
        interval = repeatInterval;
        listener = clickListener;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removing any pending repeat first keeps a second press from leaving two repeat
                // chains running.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                pressedView = v;
                v.setPressed(true);
                listener.onClick(v);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stopping the chain before clearing pressedView keeps a queued repeat from
                // clicking a null view.
                handler.removeCallbacks(repeatRunnable);
                pressedView.setPressed(false);
                pressedView = null;
                return true;
        }

        return false;
    }

    private Runnable repeatRunnable = new Runnable() {
        public void run() {
            // Reposts itself before clicking; with an interval of 100, repeats land about every
            // 100 ms for as long as the press lasts.
            handler.postDelayed(this, interval);
            listener.onClick(pressedView);
        }
    };
}
