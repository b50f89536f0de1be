/*
 * Runs a searchable dictionary screen. A background task loads a word list and its translations
 * into a RecyclerView, and every edit to the top input field scrolls the list to the first entry
 * matching the typed prefix. Text comes either from the system input method or from an in-app
 * keyboard of KeyboardButton views whose labels and tags are swapped between lower letters, upper
 * letters and symbols; a key click appends that key's tag to the field. The clear button, behind
 * an interstitial, flips the static translateMode flag, which chooses both the search (binary
 * prefix search over words, or a linear scan over translations) and which keyboard the field
 * shows. Two TextToSpeech engines are created at start and shut down in onDestroy, and several
 * fields are public static, so they outlive one instance and can be read through the class.
 * onCreate must allocate the button array and fill the key sets before setupKeyboard runs, and
 * initViews must run first because setupKeyboard uses the input field.
 */
package com.zendarix.all;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.zendarix.all.keyboard.KeyboardButton;

import app.ads2.ConfirmListener;
import app.ads2.DialogUtils;
import app.attrs.DictionaryLoader;
import app.attrs.WordSearch;
import app.touch.RepeatTouchListener;
import app.dictionary.ListActionListener;
import app.dictionary.WordListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as the click, focus and touch listener for the keys and the input field, so
 * onClick, onFocusChange and onTouch dispatch by comparing the view argument against stored
 * references.
 */
public class MyDictionary_Activity extends AppCompatActivity implements
        ListActionListener, OnClickListener, OnFocusChangeListener,
        View.OnTouchListener {
    /**
     * Created in initViews and shut down in onDestroy; because the field is static, a second
     * instance replaces the reference held by the first.
     */
    public static TextToSpeech englishSpeech;
    public static TextToSpeech gujaratiSpeech;
    /**
     * Set by the Gujarati engine's init callback; it keeps its previous value when no installed
     * locale's English display name contains Gujarati, because the loop then never assigns it.
     */
    public static boolean gujaratiAvailable;
    /**
     * True means searches scan translations and touches on the field bring up the in-app key
     * panels; in this class only the clear button's confirm callback toggles it.
     */
    public static boolean translateMode;
    public static DictionaryLoader dictionaryLoader;
    /**
     * 1 while the key panels are shown and 0 after hidePanels; onBackPressed reads it, so the
     * first back press hides the panels and the next closes the screen. Being static, its value
     * carries over to later instances in the same process.
     */
    static int panelVisible = 1;
    /**
     * Word list from the dictionary loader, assigned on the background thread; it is null until
     * loading finishes, which is why the text watcher returns early while it is null or empty.
     */
    public String[] items;
    Vibrator vibrator;
    WordListAdapter adapter;
    ImageView clearButton;
    /**
     * Slots are filled by bindKeyboardButtons according to the array length; slot i shows entry i
     * of whichever key set is active, so the view id names do not decide a key's label.
     */
    private KeyboardButton[] keyboardButtons;
    private KeyboardButton shiftButton, enterButton, numToggleButton;
    private KeyboardButton spaceButton, backspaceButton, doneButton;
    /**
     * Parallel key sets of equal length; none may be longer than keyboardButtons, or the label and
     * tag loops index past its end.
     */
    private String[] smallLetters, upperLetters, symbols;
    private SharedPreferences preferences;
    /**
     * Values stored in shiftButton's tag to record which letter set is currently showing.
     */
    private final String upperTag = "upper", lowerTag = "lower";
    private EditText inputField;
    /**
     * screenWidth is in pixels from the default display; keyWidth is rewritten by each layout
     * method and ends at a tenth of the width after layoutBottomRow.
     */
    private int screenWidth, keyWidth;
    /**
     * Raw list whose elements are cast to String in findTranslationIndex; it stays an empty list
     * until the load replaces it with the loader's list.
     */
    public List translations = new ArrayList();
    boolean useSoftKeyboard = false, reserved = false;
    /**
     * Gate for appendKeyTag and deleteLastChar: key presses change the text only after a key click
     * or focus on the field has set it.
     */
    private boolean inputActive = false;
    /**
     * Static so the static hidePanels can reach them; they are assigned in setupKeyboard, so
     * hidePanels must not run before that.
     */
    private static RelativeLayout topPanel, bottomPanel;
    private TextView englishModeLabel;
    private int selectedIndex = 0;
    private RecyclerView recyclerView;
    private TextView gujaratiModeLabel;
    private ImageView backButton;
    private FastScroller fastScroller;

    /**
     * Binds the list, search field and buttons, starts both speech engines and the dictionary
     * load, and installs the text watcher that drives scrolling.
     */
    private void initViews() {
        inputField = (EditText) findViewById(R.id.topInputField);
        clearButton = findViewById(R.id.clearButton);
        backButton = findViewById(R.id.backButton);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The divider uses the same vertical orientation as the layout manager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(layoutManager);

        // Setup Fast Scroller
        fastScroller = findViewById(R.id.fastScroll);
        // Attached here to the empty list and again in onPostExecute once the adapter is set.
        fastScroller.setRecyclerView(recyclerView);

        englishModeLabel = (TextView) findViewById(R.id.englishModeLabel);
        gujaratiModeLabel = (TextView) findViewById(R.id.gujaratiModeLabel);
        englishSpeech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // The language is set only when init did not fail; on ERROR the engine is
                        // left with its default.
                        if (status != TextToSpeech.ERROR) {
                            englishSpeech.setLanguage(Locale.UK);
                        }
                    }
                });

        gujaratiSpeech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(final int status) {
                        if (status != TextToSpeech.ERROR) {

                            // Walks every locale the runtime knows and picks the first whose
                            // English display name contains Gujarati and which the engine reports
                            // as at least LANG_AVAILABLE. A matching but unsupported locale sets
                            // the flag false and the search goes on, so a later match can still
                            // set it true.
                            for (final Locale locale : Locale.getAvailableLocales()) {
                                if (locale.getDisplayName(Locale.ENGLISH).contains("Gujarati")) {
                                    if (gujaratiSpeech.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
                                        gujaratiAvailable = true;
                                        // Locale.toString joins parts with underscores while
                                        // forLanguageTag expects hyphens; for example gu_IN
                                        // becomes gu-IN.
                                        final String localeName = locale.toString().replace("_", "-");
                                        gujaratiSpeech.setLanguage(Locale.forLanguageTag(localeName));
                                        break;
                                    } else {
                                        gujaratiAvailable = false;
                                    }
                                }
                            }
                        }
                    }
                });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed, so while the panels are shown it only
                // hides them.
                onBackPressed();
            }
        });

        // Created before LoadDictionaryTask is started below, since the task's doInBackground
        // opens and reads this loader.
        dictionaryLoader = new DictionaryLoader(this);
        inputField.addTextChangedListener(new TextWatcher() {

            // Runs on every change, including the setText calls made by the custom keys, backspace
            // and clear, so each key press triggers a search and a scroll.
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                Log.e("CharSequence", String.valueOf(cs));
                // A local index, separate from the field of the same name; it stays 0 when no
                // branch changes it.
                int selectedIndex = 0;
                if (translateMode) {

                    Log.e("myTranslate", String.valueOf(translations.size()));
                    // Translations are scanned in order for the first entry starting with the
                    // trimmed text; with no match or an empty list the result is 0.
                    selectedIndex = findTranslationIndex(cs.toString().trim());
                    inputField.requestFocus();
                } else {
                    Log.e("myItems", String.valueOf(items == null ? 0 : items.length));
                    // Until the background load assigns items there is nothing to search, so the
                    // method returns without scrolling.
                    if (items == null || items.length <= 0) {
                        return;
                    }
                    // Binary prefix search over items, which finds matches only when items are in
                    // the order the search compares by; the untrimmed text is used here, unlike
                    // the translate branch.
                    selectedIndex = WordSearch.binarySearchPrefix(items,
                            cs.toString());
                    if (selectedIndex >= 0 && selectedIndex < items.length) {
                        inputField.requestFocus();
                    }
                }
                // Scrolls to six rows past the match in both modes: a match at 10 targets position
                // 16.
                recyclerView.scrollToPosition(selectedIndex+6);
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Each press first goes through the interstitial helper; the mode switch runs only from
        // its confirm callback.
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showInterstitial(MyDictionary_Activity.this, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Clearing fires the text watcher while translateMode still holds the old
                        // mode, so that search runs against the old list with empty text.
                        inputField.setText("");
                        if (translateMode) {
                            gujaratiModeLabel.setText(getResources().getString(R.string.mygujarati));
                            englishModeLabel.setText(getResources().getString(
                                    R.string.myenglish));
                            translateMode = false;
                            // Leaving translate mode: with useSoftKeyboard true, later touches on
                            // the field request the system input method instead of the panels.
                            useSoftKeyboard = true;
                            MyDictionary_Activity.hidePanels();

                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(inputField,
                                    InputMethodManager.SHOW_IMPLICIT);

                            inputField.requestFocus();
                            inputField.setCursorVisible(true);
                            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                            inputField.requestFocus();

                        } else {
                            gujaratiModeLabel.setText(getResources().getString(
                                    R.string.myenglish));
                            englishModeLabel.setText(getResources().getString(R.string.mygujarati));
                            translateMode = true;
                            // Entering translate mode: with useSoftKeyboard false, later touches
                            // on the field show the in-app panels and hide the system input
                            // method.
                            useSoftKeyboard = false;
                            hideKeyboard();
                            showPanels();
                        }
                        // Puts the cursor at the end of the now empty text, position 0.
                        int pos = inputField.getText().length();
                        inputField.setSelection(pos);
                        // adapter is null until the load finishes; otherwise its rows are rebound
                        // after the mode change.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        });

        // Starts the load; the list stays empty and word searches return early until onPostExecute
        // attaches the adapter.
        new LoadDictionaryTask().execute();

        // Any touch on the list dismisses both keyboards; returning false lets the list still
        // handle the same event and scroll.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                MyDictionary_Activity.hidePanels();
                return false;
            }
        });
    }

    /**
     * Appends the pressed key's tag to the field and moves the cursor to the end. setText replaces
     * the whole content, so the text watcher searches again; for example, text ab plus tag c gives
     * abc with the cursor at 3. Keys without a tag, and presses before inputActive is set, change
     * nothing.
     */
    private void appendKeyTag(final View view) {
        if (inputActive) {
            String currentTag = (String) view.getTag();
            if (currentTag != null) {
                inputField.setText(inputField.getText() + currentTag);
                int pos = inputField.getText().length();
                inputField.setSelection(pos);
            }
        }
    }

    /**
     * Shows the upper letter set and re-shows shift, which symbol mode hides. Only labels change
     * here; assignUpperTags must follow so typed text matches the labels.
     */
    private void showUpperLetters() {
        shiftButton.setVisibility(View.VISIBLE);
        for (int i = 0; i < upperLetters.length; i++) {
            keyboardButtons[i].setText(upperLetters[i]);
            shiftButton.setTag(upperTag);
            numToggleButton.setText("૧૨#");
        }
    }

    /**
     * Tags each key with its upper letter and resets the toggle tag to num, so the next toggle
     * press switches to symbols.
     */
    private void assignUpperTags() {
        for (int i = 0; i < upperLetters.length; i++) {
            keyboardButtons[i].setTag(upperLetters[i]);
            numToggleButton.setTag("num");
        }
    }

    /**
     * Shows the lower letter set. It leaves the toggle's tag at a value that onClick does not
     * handle, so assignLowerTags must be called right after to restore num.
     */
    private void showLowerLetters() {
        Log.d("TAG", "changeSmallLetters: " + smallLetters.length);
        Log.d("TAG", "changeSmallLetters: " + keyboardButtons.length);
        shiftButton.setVisibility(View.VISIBLE);
        for (int i = 0; i < smallLetters.length; i++) {
            keyboardButtons[i].setText(smallLetters[i]);
        }
        numToggleButton.setTag("૧૨#");
    }

    /**
     * Tags each key with its lower letter and marks shift with lowerTag, so the next shift press
     * switches to upper letters.
     */
    private void assignLowerTags() {
        for (int i = 0; i < smallLetters.length; i++) {
            keyboardButtons[i].setTag(smallLetters[i]);
            shiftButton.setTag(lowerTag);
            numToggleButton.setTag("num");
        }
    }

    /**
     * Shows symbols on the keys and relabels the toggle key with the label that leads back to
     * letters.
     */
    private void showSymbols() {
        for (int i = 0; i < symbols.length; i++) {
            keyboardButtons[i].setText(symbols[i]);
        }
        numToggleButton.setText("કખ");
        numToggleButton.setTextSize(15);
    }

    /**
     * Tags the keys with symbols and sets the toggle tag that onClick treats as a request to
     * return to upper letters.
     */
    private void assignSymbolTags() {
        for (int i = 0; i < symbols.length; i++) {
            keyboardButtons[i].setTag(symbols[i]);
        }
        numToggleButton.setTag("કખ");
        numToggleButton.setTextSize(15);
    }

    /**
     * Static so other code can call it through the class; it relies on topPanel and bottomPanel
     * having been assigned by setupKeyboard.
     */
    public static void hidePanels() {
        panelVisible = 0;
        topPanel.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.GONE);
    }

    /**
     * Counterpart to hidePanels; panelVisible becomes 1, so the next back press hides the panels
     * instead of finishing.
     */
    private void showPanels() {
        panelVisible = 1;
        topPanel.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Scans in order, so the cost grows with the list size. It returns 0 both for a match at 0 and
     * for no match, and an empty text matches the first entry.
     */
    private int findTranslationIndex(String text) {
        for (int i = 0; i < translations.size(); i++) {
            if (((String) translations.get(i)).startsWith(text)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Removes one UTF-16 unit per press and moves the cursor to the end, so a multi-character tag
     * such as a conjunct from smallLetters needs several presses. Both setText calls fire the text
     * watcher, the first with empty text. Empty text or inactive input is left alone.
     */
    private void deleteLastChar(final View view) {
        if (inputActive) {

            final CharSequence str = inputField.getText();
            if (str != null && str.length() > 0) {
                inputField.setText("");
                inputField.setText(str.subSequence(0, str.length() - 1));
                final int pos = inputField.getText().length();
                inputField.setSelection(pos);
            }
        }
    }

    /**
     * Order matters here: bindKeyboardButtons fills the button array and measures the screen
     * before the layout methods size keys, and the lower set's labels and tags are applied before
     * any key is used. The method ends with the in-app panels hidden, the system input method
     * requested and useSoftKeyboard true.
     */
    private void setupKeyboard() {
        topPanel = (RelativeLayout) findViewById(R.id.inputPanel);
        bottomPanel = (RelativeLayout) findViewById(R.id.keyboard);
        topPanel.setVisibility(View.VISIBLE);
        // The activity's onTouch takes over the field's touch handling.
        inputField.setOnTouchListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Hides the system input method before the custom keys are built.
        hideKeyboard();
        bindKeyboardButtons();
        layoutRowThree();
        layoutRowTwo();
        layoutSpecialKeys();
        layoutBottomRow();
        // Lower letters are the starting set; their tags go on right after the labels.
        showLowerLetters();
        assignLowerTags();
        useSoftKeyboard = true;
        hidePanels();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sizes the bottom row with tenth-width keys; on a 1080 px screen keyWidth is 108 and the
     * space bar is 432. The array-length checks pick which trailing slots exist; for length 32
     * those are slots 29 to 31.
     */
    private void layoutBottomRow() {
        keyWidth = screenWidth / 10;
        spaceButton.setDimensions(keyWidth * 4, 30);
        if (keyboardButtons.length > 28) {
            if (keyboardButtons.length == 30) {
                keyboardButtons[29].setDimensions(keyWidth, 30);
            } else if (keyboardButtons.length == 32) {
                keyboardButtons[29].setDimensions(keyWidth, 30);
                keyboardButtons[30].setDimensions(keyWidth, 30);
                keyboardButtons[31].setDimensions(keyWidth, 30);
            } else if (keyboardButtons.length == 34) {
                keyboardButtons[29].setDimensions(keyWidth, 30);
                keyboardButtons[30].setDimensions(keyWidth, 30);
                keyboardButtons[31].setDimensions(keyWidth, 30);
            }
        }
        numToggleButton.setDimensions(keyWidth, 30);
        enterButton.setDimensions(keyWidth, 30);
        doneButton.setDimensions(keyWidth, 30);
        shiftButton.setDimensions(keyWidth, 30);
        shiftButton.setBackgroundResource(R.drawable.keyboard_button_background_shiftsvg);
        doneButton.setBackgroundResource(R.drawable.keyboard_button_background_donesvg);

        numToggleButton.setDimensions(keyWidth, 30);
        enterButton.setDimensions(keyWidth, 30);
        doneButton.setDimensions(keyWidth, 30);
        shiftButton.setDimensions(keyWidth, 30);
        shiftButton.setBackgroundResource(R.drawable.keyboard_button_background_shiftsvg);
        doneButton.setBackgroundResource(R.drawable.keyboard_button_background_donesvg);

    }

    /**
     * Sizes one group of keys to an eleventh of the screen width; integer division drops the
     * remainder, so 1080 px gives 98 per key. The indices are fixed, so the array needs at least
     * 25 slots.
     */
    private void layoutRowThree() {
        keyWidth = screenWidth / 11;
        keyboardButtons[16].setDimensions(keyWidth, 30);
        keyboardButtons[22].setDimensions(keyWidth, 30);
        keyboardButtons[4].setDimensions(keyWidth, 30);
        keyboardButtons[17].setDimensions(keyWidth, 30);
        keyboardButtons[19].setDimensions(keyWidth, 30);
        keyboardButtons[24].setDimensions(keyWidth, 30);
        keyboardButtons[20].setDimensions(keyWidth, 30);
        keyboardButtons[8].setDimensions(keyWidth, 30);
        keyboardButtons[14].setDimensions(keyWidth, 30);
        keyboardButtons[15].setDimensions(keyWidth, 30);
    }

    /**
     * Reads the screen width, then fills keyboardButtons from layout ids according to the array
     * length: 28, 30, 32 or 34. Any other length leaves the slots null, and the styling loop below
     * then fails on them. The 28 branch hides the key views that have no slot, plus enter; the
     * other branches bind those views to slots 28 and up.
     */
    private void bindKeyboardButtons() {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();

        enterButton = (KeyboardButton) findViewById(R.id.enterBtn);
        if (keyboardButtons.length == 28) {
            keyboardButtons[0] = (KeyboardButton) findViewById(R.id.ashaft);
            keyboardButtons[1] = (KeyboardButton) findViewById(R.id.ba);
            keyboardButtons[2] = (KeyboardButton) findViewById(R.id.ai);
            keyboardButtons[3] = (KeyboardButton) findViewById(R.id.ashev);
            keyboardButtons[4] = (KeyboardButton) findViewById(R.id.chha);
            keyboardButtons[5] = (KeyboardButton) findViewById(R.id.ghna);
            keyboardButtons[6] = (KeyboardButton) findViewById(R.id.gha);

            keyboardButtons[7] = (KeyboardButton) findViewById(R.id.aslon);
            keyboardButtons[8] = (KeyboardButton) findViewById(R.id.dha);
            keyboardButtons[9] = (KeyboardButton) findViewById(R.id.dhna);
            keyboardButtons[10] = (KeyboardButton) findViewById(R.id.bha);
            keyboardButtons[11] = (KeyboardButton) findViewById(R.id.anusvar);
            keyboardButtons[12] = (KeyboardButton) findViewById(R.id.shra);
            keyboardButtons[13] = (KeyboardButton) findViewById(R.id.au);
            keyboardButtons[14] = (KeyboardButton) findViewById(R.id.uu_small);
            keyboardButtons[15] = (KeyboardButton) findViewById(R.id.uu_big1);
            keyboardButtons[16] = (KeyboardButton) findViewById(R.id.ta);
            keyboardButtons[17] = (KeyboardButton) findViewById(R.id.thal);
            keyboardButtons[18] = (KeyboardButton) findViewById(R.id.thala);
            keyboardButtons[19] = (KeyboardButton) findViewById(R.id.trabhana);
            keyboardButtons[20] = (KeyboardButton) findViewById(R.id.trada);
            keyboardButtons[21] = (KeyboardButton) findViewById(R.id.sva);
            keyboardButtons[22] = (KeyboardButton) findViewById(R.id.score);
            keyboardButtons[23] = (KeyboardButton) findViewById(R.id.comma);
            keyboardButtons[24] = (KeyboardButton) findViewById(R.id.songi);
            keyboardButtons[25] = (KeyboardButton) findViewById(R.id.dash);
            keyboardButtons[26] = (KeyboardButton) findViewById(R.id.visrg);
            keyboardButtons[27] = (KeyboardButton) findViewById(R.id.question);

            // With 28 slots these views have no array slot, so they are removed from the layout.
            findViewById(R.id.tva).setVisibility(View.GONE);
            findViewById(R.id.kushamdu).setVisibility(View.GONE);
            findViewById(R.id.darpan).setVisibility(View.GONE);

            findViewById(R.id.matri).setVisibility(View.GONE);
            findViewById(R.id.trima_aekar).setVisibility(View.GONE);
            findViewById(R.id.matri_au).setVisibility(View.GONE);
            findViewById(R.id.matri_u).setVisibility(View.GONE);


            findViewById(R.id.dash).setVisibility(View.GONE);
            enterButton.setVisibility(View.GONE);

        } else if (keyboardButtons.length == 30) {
            keyboardButtons[0] = (KeyboardButton) findViewById(R.id.ashaft);
            keyboardButtons[1] = (KeyboardButton) findViewById(R.id.ba);
            keyboardButtons[2] = (KeyboardButton) findViewById(R.id.ai);
            keyboardButtons[3] = (KeyboardButton) findViewById(R.id.ashev);
            keyboardButtons[4] = (KeyboardButton) findViewById(R.id.chha);
            keyboardButtons[5] = (KeyboardButton) findViewById(R.id.ghna);
            keyboardButtons[6] = (KeyboardButton) findViewById(R.id.gha);

            keyboardButtons[7] = (KeyboardButton) findViewById(R.id.aslon);
            keyboardButtons[8] = (KeyboardButton) findViewById(R.id.dha);
            keyboardButtons[9] = (KeyboardButton) findViewById(R.id.dhna);
            keyboardButtons[10] = (KeyboardButton) findViewById(R.id.bha);
            keyboardButtons[11] = (KeyboardButton) findViewById(R.id.anusvar);
            keyboardButtons[12] = (KeyboardButton) findViewById(R.id.shra);
            keyboardButtons[13] = (KeyboardButton) findViewById(R.id.au);
            keyboardButtons[14] = (KeyboardButton) findViewById(R.id.uu_small);
            keyboardButtons[15] = (KeyboardButton) findViewById(R.id.uu_big1);
            keyboardButtons[16] = (KeyboardButton) findViewById(R.id.ta);
            keyboardButtons[17] = (KeyboardButton) findViewById(R.id.thal);
            keyboardButtons[18] = (KeyboardButton) findViewById(R.id.thala);
            keyboardButtons[19] = (KeyboardButton) findViewById(R.id.trabhana);
            keyboardButtons[20] = (KeyboardButton) findViewById(R.id.trada);
            keyboardButtons[21] = (KeyboardButton) findViewById(R.id.sva);
            keyboardButtons[22] = (KeyboardButton) findViewById(R.id.score);
            keyboardButtons[23] = (KeyboardButton) findViewById(R.id.comma);
            keyboardButtons[24] = (KeyboardButton) findViewById(R.id.songi);
            keyboardButtons[25] = (KeyboardButton) findViewById(R.id.dash);
            keyboardButtons[26] = (KeyboardButton) findViewById(R.id.visrg);
            keyboardButtons[27] = (KeyboardButton) findViewById(R.id.question);

            keyboardButtons[28] = (KeyboardButton) findViewById(R.id.tva);
            keyboardButtons[29] = (KeyboardButton) findViewById(R.id.kushamdu);
        } else if (keyboardButtons.length == 32) {
            keyboardButtons[0] = (KeyboardButton) findViewById(R.id.ashaft);
            keyboardButtons[1] = (KeyboardButton) findViewById(R.id.ba);
            keyboardButtons[2] = (KeyboardButton) findViewById(R.id.ai);
            keyboardButtons[3] = (KeyboardButton) findViewById(R.id.ashev);
            keyboardButtons[4] = (KeyboardButton) findViewById(R.id.chha);
            keyboardButtons[5] = (KeyboardButton) findViewById(R.id.ghna);
            keyboardButtons[6] = (KeyboardButton) findViewById(R.id.gha);


            keyboardButtons[7] = (KeyboardButton) findViewById(R.id.aslon);
            keyboardButtons[8] = (KeyboardButton) findViewById(R.id.dha);
            keyboardButtons[9] = (KeyboardButton) findViewById(R.id.dhna);
            keyboardButtons[10] = (KeyboardButton) findViewById(R.id.bha);
            keyboardButtons[11] = (KeyboardButton) findViewById(R.id.anusvar);
            keyboardButtons[12] = (KeyboardButton) findViewById(R.id.shra);
            keyboardButtons[13] = (KeyboardButton) findViewById(R.id.au);
            keyboardButtons[14] = (KeyboardButton) findViewById(R.id.uu_small);
            keyboardButtons[15] = (KeyboardButton) findViewById(R.id.uu_big1);
            keyboardButtons[16] = (KeyboardButton) findViewById(R.id.ta);
            keyboardButtons[17] = (KeyboardButton) findViewById(R.id.thal);
            keyboardButtons[18] = (KeyboardButton) findViewById(R.id.thala);
            keyboardButtons[19] = (KeyboardButton) findViewById(R.id.trabhana);
            keyboardButtons[20] = (KeyboardButton) findViewById(R.id.trada);
            keyboardButtons[21] = (KeyboardButton) findViewById(R.id.sva);
            keyboardButtons[22] = (KeyboardButton) findViewById(R.id.score);
            keyboardButtons[23] = (KeyboardButton) findViewById(R.id.comma);
            keyboardButtons[24] = (KeyboardButton) findViewById(R.id.songi);
            keyboardButtons[25] = (KeyboardButton) findViewById(R.id.dash);
            keyboardButtons[26] = (KeyboardButton) findViewById(R.id.visrg);
            keyboardButtons[27] = (KeyboardButton) findViewById(R.id.question);

            keyboardButtons[28] = (KeyboardButton) findViewById(R.id.tva);
            keyboardButtons[29] = (KeyboardButton) findViewById(R.id.kushamdu);
            keyboardButtons[30] = (KeyboardButton) findViewById(R.id.darpan);
            keyboardButtons[31] = (KeyboardButton) findViewById(R.id.matri);

        } else if (keyboardButtons.length == 34) {

            keyboardButtons[0] = (KeyboardButton) findViewById(R.id.ashaft);
            keyboardButtons[1] = (KeyboardButton) findViewById(R.id.ba);
            keyboardButtons[2] = (KeyboardButton) findViewById(R.id.ai);
            keyboardButtons[3] = (KeyboardButton) findViewById(R.id.ashev);
            keyboardButtons[4] = (KeyboardButton) findViewById(R.id.chha);
            keyboardButtons[5] = (KeyboardButton) findViewById(R.id.ghna);
            keyboardButtons[6] = (KeyboardButton) findViewById(R.id.gha);


            keyboardButtons[7] = (KeyboardButton) findViewById(R.id.aslon);
            keyboardButtons[8] = (KeyboardButton) findViewById(R.id.dha);
            keyboardButtons[9] = (KeyboardButton) findViewById(R.id.dhna);
            keyboardButtons[10] = (KeyboardButton) findViewById(R.id.bha);
            keyboardButtons[11] = (KeyboardButton) findViewById(R.id.anusvar);
            keyboardButtons[12] = (KeyboardButton) findViewById(R.id.shra);
            keyboardButtons[13] = (KeyboardButton) findViewById(R.id.au);
            keyboardButtons[14] = (KeyboardButton) findViewById(R.id.uu_small);
            keyboardButtons[15] = (KeyboardButton) findViewById(R.id.uu_big1);
            keyboardButtons[16] = (KeyboardButton) findViewById(R.id.ta);
            keyboardButtons[17] = (KeyboardButton) findViewById(R.id.thal);
            keyboardButtons[18] = (KeyboardButton) findViewById(R.id.thala);
            keyboardButtons[19] = (KeyboardButton) findViewById(R.id.trabhana);
            keyboardButtons[20] = (KeyboardButton) findViewById(R.id.trada);
            keyboardButtons[21] = (KeyboardButton) findViewById(R.id.sva);
            keyboardButtons[22] = (KeyboardButton) findViewById(R.id.score);
            keyboardButtons[23] = (KeyboardButton) findViewById(R.id.comma);
            keyboardButtons[24] = (KeyboardButton) findViewById(R.id.songi);
            keyboardButtons[25] = (KeyboardButton) findViewById(R.id.dash);
            keyboardButtons[26] = (KeyboardButton) findViewById(R.id.visrg);
            keyboardButtons[27] = (KeyboardButton) findViewById(R.id.question);

            keyboardButtons[28] = (KeyboardButton) findViewById(R.id.tva);
            keyboardButtons[29] = (KeyboardButton) findViewById(R.id.kushamdu);
            keyboardButtons[30] = (KeyboardButton) findViewById(R.id.darpan);
            keyboardButtons[31] = (KeyboardButton) findViewById(R.id.matri);
            keyboardButtons[32] = (KeyboardButton) findViewById(R.id.trima_aekar);
            keyboardButtons[33] = (KeyboardButton) findViewById(R.id.matri_au);

        }
        // The function keys are bound the same way whatever the array length.
        spaceButton = (KeyboardButton) findViewById(R.id.spaceBtn);
        doneButton = (KeyboardButton) findViewById(R.id.doneBtn);
        shiftButton = (KeyboardButton) findViewById(R.id.shiftBtn);
        backspaceButton = (KeyboardButton) findViewById(R.id.backspaceBtn);
        numToggleButton = (KeyboardButton) findViewById(R.id.numBtn);

        int white = getResources().getColor(R.color.white);
        for (int i = 0; i < keyboardButtons.length; i++) {
            keyboardButtons[i].setOnClickListener(this);
            keyboardButtons[i].setTextSize(18);
            keyboardButtons[i].setTextColor(white);
        }
        spaceButton.setOnClickListener(this);
        spaceButton.setTextColor(white);
        spaceButton.setTextSize(18);
        doneButton.setOnClickListener(this);
        doneButton.setTextColor(white);
        doneButton.setTextSize(18);
        // Backspace is driven by a RepeatTouchListener wrapping deleteLastChar rather than by this
        // activity's onClick; enableTextInput later also registers onClick for it.
        backspaceButton.setOnTouchListener(new RepeatTouchListener(400, 100, new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLastChar(backspaceButton);
            }
        }));
        backspaceButton.setTextColor(white);
        backspaceButton.setTextSize(18);
        shiftButton.setOnClickListener(this);
        shiftButton.setTextColor(white);
        shiftButton.setTextSize(18);
        numToggleButton.setOnClickListener(this);
        numToggleButton.setTextColor(white);
        numToggleButton.setTextSize(18);
        enterButton.setTextColor(white);
        enterButton.setTextSize(18);
    }

    /**
     * Sizes a second group of keys to an eleventh of the width; the indices require at least 27
     * slots.
     */
    private void layoutRowTwo() {
        keyWidth = screenWidth / 11;
        keyboardButtons[0].setDimensions(keyWidth, 30);
        keyboardButtons[18].setDimensions(keyWidth, 30);
        keyboardButtons[3].setDimensions(keyWidth, 30);
        keyboardButtons[5].setDimensions(keyWidth, 30);
        keyboardButtons[6].setDimensions(keyWidth, 30);
        keyboardButtons[7].setDimensions(keyWidth, 30);
        keyboardButtons[26].setDimensions(keyWidth, 30);
        keyboardButtons[9].setDimensions(keyWidth, 30);
        keyboardButtons[10].setDimensions(keyWidth, 30);
        keyboardButtons[11].setDimensions(keyWidth, 30);
        keyboardButtons[26].setDimensions(keyWidth, 30);
    }

    /**
     * Uses the same eleventh width for the remaining letter keys and backspace; for any length
     * other than 28, slot 28 is sized too, so such arrays need at least 29 slots.
     */
    private void layoutSpecialKeys() {

        keyWidth = screenWidth / 11;

        if (keyboardButtons.length == 28) {
            keyboardButtons[25].setDimensions(keyWidth, 30);
            keyboardButtons[23].setDimensions(keyWidth, 30);
            keyboardButtons[2].setDimensions(keyWidth, 30);
            keyboardButtons[21].setDimensions(keyWidth, 30);
            keyboardButtons[1].setDimensions(keyWidth, 30);
            keyboardButtons[13].setDimensions(keyWidth, 30);
            keyboardButtons[12].setDimensions(keyWidth, 30);
            keyboardButtons[27].setDimensions(keyWidth, 30);
        } else {
            keyboardButtons[25].setDimensions(keyWidth, 30);
            keyboardButtons[23].setDimensions(keyWidth, 30);
            keyboardButtons[2].setDimensions(keyWidth, 30);
            keyboardButtons[21].setDimensions(keyWidth, 30);
            keyboardButtons[1].setDimensions(keyWidth, 30);
            keyboardButtons[13].setDimensions(keyWidth, 30);
            keyboardButtons[12].setDimensions(keyWidth, 30);
            keyboardButtons[27].setDimensions(keyWidth, 30);
            keyboardButtons[28].setDimensions(keyWidth, 30);
        }
        backspaceButton.setDimensions(keyWidth, 30);
        backspaceButton.setBackgroundResource(R.drawable.keyboard_button_background_backspacesvg);
    }

    /**
     * Called when the field gains focus. With useSoftKeyboard set, it shows the in-app panels,
     * hides the system input method and re-registers the activity on every key and on the field;
     * an exception there is logged and the remaining registrations are skipped. Otherwise it
     * registers the field's listeners, hides the panels and requests the system input method.
     */
    public void enableTextInput() {
        if (useSoftKeyboard) {
            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
            showPanels();
            hideKeyboard();
            try {
                for (int i = 0; i < keyboardButtons.length; i++) {
                    keyboardButtons[i].setOnClickListener(this);
                }
                spaceButton.setOnClickListener(this);
                doneButton.setOnClickListener(this);
                backspaceButton.setOnClickListener(this);
                shiftButton.setOnClickListener(this);
                numToggleButton.setOnClickListener(this);
                inputField.requestFocus();
                inputField.setOnTouchListener(this);
                inputField.setOnFocusChangeListener(this);
                inputField.setOnClickListener(this);
            } catch (Exception e1) {
                Log.w(getClass().getName(), e1.toString());
            }
        } else {
            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
            inputField.setOnTouchListener(this);
            inputField.setOnFocusChangeListener(this);
            inputField.setOnClickListener(this);
            inputField.requestFocus();
            hidePanels();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);

        }
    }

    /**
     * Hides the system input method using the focused view's window token; with no focused view, a
     * new unattached View stands in so there is still a view to ask for a token.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The first press hides the panels and the next finishes the screen; panelVisible is kept by
     * hidePanels and showPanels.
     */
    @Override
    public void onBackPressed() {
        if (panelVisible == 1) {
            hidePanels();
        } else {
            finish();
        }
    }

    /**
     * Every click vibrates for 100 ms and then dispatches by identity. Shift swaps letter sets by
     * its tag, done hides the panels, backspace deletes, the toggle moves between symbols and
     * upper letters, and any other view, letter keys and space included, activates input and
     * appends its tag. vibrator is set in setupKeyboard before bindKeyboardButtons attaches any of
     * these listeners.
     */
    @Override
    public void onClick(View view) {
        vibrator.vibrate(100);
        if (view == shiftButton) {
            if (shiftButton.getTag().equals(upperTag)) {
                showLowerLetters();
                assignLowerTags();
            } else if (shiftButton.getTag().equals(lowerTag)) {
                showUpperLetters();
                assignUpperTags();
            }
        } else if (view == doneButton || view == backspaceButton
                || view == shiftButton || view == numToggleButton) {
            if (view == doneButton) {
                // Done only hides the panels and leaves the text as typed.
                hidePanels();
            } else if (view == backspaceButton) {
                deleteLastChar(view);
            } else if (view == shiftButton) {
                if (shiftButton.getTag().equals(upperTag)) {
                    showLowerLetters();
                    assignLowerTags();
                } else if (shiftButton.getTag().equals(lowerTag)) {
                    showUpperLetters();
                    assignUpperTags();
                }
            } else if (view == numToggleButton) {
                // The tag is read once, so switching to symbols, which changes the tag to the
                // return label, does not also trigger the second check in the same click.
                String numTag = (String) numToggleButton.getTag();
                if (numTag.equals("num")) {
                    showSymbols();
                    assignSymbolTags();
                    // Shift is hidden in symbol mode; showUpperLetters and showLowerLetters make
                    // it visible again.
                    shiftButton.setVisibility(View.GONE);
                }
                if (numTag.equals("કખ")) {
                    showUpperLetters();
                    assignUpperTags();
                }
            }
        } else {
            // A key press activates input even if the field never got focus, so appendKeyTag will
            // accept it.
            inputActive = true;
            appendKeyTag(view);
        }
    }

    /**
     * Builds the screen in a fixed order: the layout first, then the 32-slot button array and
     * three 32-entry key sets, then ads, views and the keyboard. Allocating 32 slots selects the
     * 32 branch in bindKeyboardButtons and in the bottom-row sizing.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep-screen-on is added here and in onResume, and cleared in onPause, onStop and
        // onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.mycontact_activity);
        keyboardButtons = new KeyboardButton[32];

        smallLetters = new String[]{"પ", "ફ", "બ", "ભ", "મ", "ય", "ર", "લ",
                "ળ", "વ", "શ", "ષ", "સ", "હ", "ક્ષ", "ત્ર", "જ્ઞ", "શ્ર", "્",
                "઼", "ા", "ી", "ૂ ", "ૈ", "ો", "ૃ", "ં", "િ", "ુ", "ૌ", "ે",
                "-"};
        upperLetters = new String[]{"ક", "ખ", "ગ", "ઘ", "ઙ", "ચ", "છ",
                "જ", "ઝ", "ઞ", "ટ", "ઠ", "ડ", "ઢ", "ણ", "ત", "થ", "દ",
                "ધ", "ન", "અ", "ઇ", "ઉ", "ઊ", "આ", "ઓ", "ઔ ", "ઑ", "ય઼",
                "ઋ", ":", "."};
        symbols = new String[]{"૧", "૨", "૩", "૪", "૫", "૬", "૭", "૮", "૯",
                "૦", "!", ")", "'", "#", "$", "%", "&", "*", "?", "/", "+",
                "-", "@", "(", "\"", "_", "=", "]", "[", "<", ">", "|"};
        DialogUtils.loadInterstitial(this);
        DialogUtils.showBannerAd(this,
                (RelativeLayout) findViewById(R.id.toolbarContainer), true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        initViews();
        setupKeyboard();
        // Applied after setupKeyboard, which had requested the system input method.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        inputField.setEnabled(true);
        inputField.requestFocus();
    }

    /**
     * Both engines are shut down here; they are static, so a later instance works with the new
     * engines that its own initViews creates.
     */
    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        englishSpeech.shutdown();
        gujaratiSpeech.shutdown();
        super.onDestroy();

    }

    /**
     * Only the field gaining focus reacts: it activates input, applies the current keyboard choice
     * and puts the cursor at the end.
     */
    @Override
    public void onFocusChange(View view, boolean inFocus) {
        if (view == inputField && inFocus) {
            inputActive = true;
            enableTextInput();
            int pos = inputField.getText().length();
            inputField.setSelection(pos);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
        // Clearing focus here means the next time the field gains focus, onFocusChange runs again.
        inputField.clearFocus();
    }

    /**
     * A touch on the field shows one keyboard and hides the other according to useSoftKeyboard.
     * Returning true consumes the event for every view this is attached to, so the EditText's own
     * touch handling does not run.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (view == inputField) {
            if (useSoftKeyboard) {
                hidePanels();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
            } else {
                hideKeyboard();
                showPanels();
                inputField.setCursorVisible(true);
            }
        }
        return true;
    }


    /**
     * Loads the dictionary off the main thread. A progress dialog opens in onPreExecute,
     * doInBackground fills items and translations and builds a new adapter, and onPostExecute
     * attaches the adapter to the list.
     */
    private class LoadDictionaryTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(MyDictionary_Activity.this);
            progressDialog.setMessage("Loading, Please wait");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // open and load are called in this order before the words and translations are read.
            dictionaryLoader.open();
            dictionaryLoader.load();


            items = dictionaryLoader.getWords();
            translations = dictionaryLoader.getTranslations();
            Log.d("TAG", "doInBackground: " + dictionaryLoader.getStatus());
            // The adapter is built here on the background thread from the loaded word array, but
            // it is attached to the list only in onPostExecute.
            adapter = new WordListAdapter(MyDictionary_Activity.this, items);
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            adapter.setListener(MyDictionary_Activity.this);
            recyclerView.setAdapter(adapter);
            // Rebinds the fast scroller now that the list has an adapter and items.
            fastScroller.setRecyclerView(recyclerView);
            // The dialog is dismissed only while the activity still exists and the dialog is
            // showing.
            if (!isDestroyed() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
