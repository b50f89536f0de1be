/*
 * Drives MyDictionary_Activity through Robolectric. It covers the word list loaded from the
 * dictionary, prefix search from the input field, swapping between English and Gujarati modes,
 * text-to-speech, the banner and interstitial ads, the on-screen Gujarati keyboard and the back
 * button. The activity keeps translateMode, gujaratiAvailable, dictionaryLoader and the two
 * TextToSpeech objects in static fields, and DialogUtils keeps showCounter static, so start resets
 * the flags and counter before building the activity. The adapter is attached only once loading
 * finishes, so start polls for it. Most interactions post work to the main looper, which the
 * helpers idle after clicks and before reading rows.
 */
package com.zendarix.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdPrefs;
import app.ads2.DialogUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MyDictionary_ActivityTest {

    private MyDictionary_Activity activity;
    private RecyclerView list;
    private EditText field;

    @Before
    public void start() throws InterruptedException {
        MyDictionary_Activity.translateMode = false;
        MyDictionary_Activity.gujaratiAvailable = false;
        // Starting the counter at 1 makes the fourth swap in the ad test the one that reaches the
        // interstitial.
        DialogUtils.showCounter = 1;
        activity = Robolectric.buildActivity(MyDictionary_Activity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        field = activity.findViewById(R.id.topInputField);
        // Waits up to 10 seconds for the adapter, alternating sleeps and looper idles; the final
        // idle lets the first layout finish.
        long deadline = SystemClock.uptimeMillis() + 10_000;
        while (list.getAdapter() == null && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only the rows currently laid out, not every adapter item, so the result shows where
     * the list has scrolled.
     */
    private List<String> shownWords() {
        idle();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i).findViewById(R.id.words)).getText().toString());
        }
        return words;
    }

    private String firstRow(int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private boolean softInputShown() {
        return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    @Test
    public void opensWithEveryWordAndItsTranslation() {
        // The first dialog shown is the loading progress dialog, which must be dismissed once the
        // list is ready.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertFalse(progress.isShowing());
        assertEquals(91, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("animal", ((TextView) first.findViewById(R.id.words)).getText().toString());
        assertEquals("પ્રાણી", ((TextView) first.findViewById(R.id.translationText)).getText().toString());

        ViewGroup scroller = activity.findViewById(R.id.fastScroll);
        // A touch at the bottom edge of the fast scroller must show "Z" in its second child and
        // scroll the list to the z words.
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, scroller.getHeight() - 1, 0));
        assertEquals("Z", ((TextView) scroller.getChildAt(1)).getText().toString());
        assertTrue(shownWords().contains("zero"));
    }

    @Test
    public void typingAPrefixScrollsToTheWord() {
        // Upper-case "RIV" still finds "river", and the list moves away from the start, so
        // "animal" is no longer shown.
        field.setText("RIV");
        assertTrue(shownWords().contains("river"));
        assertFalse(shownWords().contains("animal"));
    }

    @Test
    public void swapSwitchesLabelsListAndKeyboardThenBack() {
        // clearButton is the swap: it flips translateMode, exchanges the two labels, shows the
        // Gujarati keyboard and hides the system soft input.
        click(R.id.clearButton);
        assertTrue(MyDictionary_Activity.translateMode);
        assertEquals(activity.getString(R.string.myenglish), text(R.id.gujaratiModeLabel));
        assertEquals(activity.getString(R.string.mygujarati), text(R.id.englishModeLabel));
        // The columns swap, so the translation column now holds the English word and the words
        // column holds its Gujarati translation.
        assertEquals(MyDictionary_Activity.dictionaryLoader.getTranslation(firstRow(R.id.translationText)),
                firstRow(R.id.words));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.keyboard).getVisibility());
        assertFalse(softInputShown());
        field.setText("નદી");
        // In this mode prefix search runs on the Gujarati text.
        assertTrue(shownWords().contains("નદી"));

        click(R.id.clearButton);
        assertFalse(MyDictionary_Activity.translateMode);
        // Swapping back clears the input field, hides the custom keyboard and shows the soft input
        // again.
        assertEquals("", field.getText().toString());
        assertEquals(activity.getString(R.string.myenglish), text(R.id.englishModeLabel));
        assertEquals(MyDictionary_Activity.dictionaryLoader.getTranslation(firstRow(R.id.words)),
                firstRow(R.id.translationText));
        assertEquals(View.GONE, activity.findViewById(R.id.keyboard).getVisibility());
        assertTrue(softInputShown());
    }

    @Test
    public void speakerSpeaksTheWordAndTranslationNeedsAGujaratiVoice() {
        View first = list.getChildAt(0);
        first.findViewById(R.id.words_speaker).performClick();
        // The word's speaker button speaks the English word through englishSpeech.
        assertEquals("animal", shadowOf(MyDictionary_Activity.englishSpeech).getLastSpokenText());

        first.findViewById(R.id.words_translation).performClick();
        // With gujaratiAvailable false, the translation speaker only shows a toast.
        assertEquals(activity.getString(R.string.language_not_available), ShadowToast.getTextOfLatestToast());

        // Registering a Gujarati locale and firing the init listener with SUCCESS sets
        // gujaratiSpeech to Gujarati, after which the translation is spoken.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("gu", "IN", "voice"));
        shadowOf(MyDictionary_Activity.gujaratiSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("gu", shadowOf(MyDictionary_Activity.gujaratiSpeech).getCurrentLanguage().getLanguage());
        first.findViewById(R.id.words_translation).performClick();
        assertEquals("પ્રાણી", shadowOf(MyDictionary_Activity.gujaratiSpeech).getLastSpokenText());
    }

    @Test
    public void bannerShowsAndEveryFourthSwapGoesThroughTheInterstitial() {
        // The banner has already been added to the toolbar container by the time start returns.
        assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.toolbarContainer)).getChildCount());
        for (int swap = 1; swap <= 3; swap++) {
            click(R.id.clearButton);
            // Odd swaps turn translate mode on and even ones turn it off, and each of the first
            // three swaps raises showCounter by one.
            assertEquals(swap % 2 == 1, MyDictionary_Activity.translateMode);
            assertEquals(swap + 1, DialogUtils.showCounter);
        }
        // The fourth swap goes through the interstitial. After the dismissal the swap still
        // happens, the counter is back at 1, the loading dialog is closed and keyAdShowing is
        // cleared.
        click(R.id.clearButton);
        assertFalse(MyDictionary_Activity.translateMode);
        assertEquals(1, DialogUtils.showCounter);
        assertFalse(DialogUtils.loadingDialog.isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(AdPrefs.keyAdShowing, true));
    }

    @Test
    public void gujaratiKeysTypeTheirLettersAndShiftAndNumberKeysSwapThem() {
        click(R.id.clearButton);
        // In Gujarati mode the letter key and the space key are drawn in white.
        int white = activity.getResources().getColor(R.color.white);
        assertEquals(white, ((TextView) activity.findViewById(R.id.ashaft)).getCurrentTextColor());
        assertEquals(white, ((TextView) activity.findViewById(R.id.spaceBtn)).getCurrentTextColor());
        click(R.id.ashaft);
        click(R.id.spaceBtn);
        assertEquals("પ ", field.getText().toString());
        // Trace: shift makes the key type "ક"; numBtn switches to numbers, hides shift, and the
        // key types "૧"; numBtn again returns to shifted letters, so the key types "ક" once more.
        click(R.id.shiftBtn);
        click(R.id.ashaft);
        click(R.id.numBtn);
        assertEquals(View.GONE, activity.findViewById(R.id.shiftBtn).getVisibility());
        click(R.id.ashaft);
        click(R.id.numBtn);
        click(R.id.ashaft);
        assertEquals("પ ક૧ક", field.getText().toString());
        // Shift stayed on across the number row, so pressing it now turns it off and the key types
        // "પ" again.
        click(R.id.shiftBtn);
        click(R.id.ashaft);
        assertEquals("પ ક૧કપ", field.getText().toString());
    }

    @Test
    public void heldBackspaceKeepsDeleting() {
        click(R.id.clearButton);
        for (int i = 0; i < 6; i++) {
            click(R.id.ashaft);
        }
        View backspace = activity.findViewById(R.id.backspaceBtn);
        // Pressing down deletes one character at once (6 to 5), and holding for 550 ms deletes two
        // more, down to 3.
        backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(5, field.length());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550));
        assertEquals(3, field.length());
        // After release, another second of looper time deletes nothing.
        backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(3, field.length());
    }

    @Test
    public void doneHidesTheKeyboardTouchShowsItAndBackHidesItThenLeaves() {
        click(R.id.clearButton);
        View keyboard = activity.findViewById(R.id.keyboard);
        // Done hides the custom keyboard, and touching the input field shows it again.
        click(R.id.doneBtn);
        assertEquals(View.GONE, keyboard.getVisibility());
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // The first back press only hides the keyboard and leaves the activity open; the second
        // one finishes it.
        activity.onBackPressed();
        assertEquals(View.GONE, keyboard.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
