/*
 * Checks that DictionaryLoader builds its SQLite dictionary on first use and reads it back on
 * later starts, and that its word list suits WordSearch's case-insensitive prefix search. The load
 * helper calls open and then load, and checks that getWords and getTranslations line up index for
 * index with getTranslation.
 */
package app.attrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String[] load() {
        DictionaryLoader loader = new DictionaryLoader(context);
        loader.open();
        loader.load();
        String[] words = loader.getWords();
        for (int i = 0; i < words.length; i++) {
            // Each word's looked-up translation must equal the entry at the same index in the
            // parallel list.
            assertEquals(loader.getTranslation(words[i]), loader.getTranslations().get(i));
        }
        return words;
    }

    @Test
    public void firstStartFillsTheDatabaseAndLaterStartsReadIt() {
        String[] words = load();
        assertEquals(91, words.length);
        // The database is opened directly and read-only to check what the loader wrote to disk: 91
        // rows in words, plus the Gujarati translation stored for "water".
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("dictionary.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(91, DatabaseUtils.queryNumEntries(db, "words"));
        assertEquals("પાણી", DatabaseUtils.stringForQuery(db,
                "SELECT translation FROM words WHERE word = 'water'", null));
        db.close();
        // A second load on the now-filled database must give the same 91 words.
        assertEquals(91, load().length);
    }

    @Test
    public void wordsAreOrderedForPrefixSearchIgnoringCase() {
        String[] words = load();
        for (int i = 1; i < words.length; i++) {
            // The order must be strictly increasing under case-insensitive comparison, which also
            // rules out words that differ only in case.
            assertTrue(words[i - 1].compareToIgnoreCase(words[i]) < 0);
        }
        // "RiV" matches "river" regardless of case; a missing prefix, an empty array and a null
        // prefix all give -1.
        assertEquals("river", words[WordSearch.binarySearchPrefix(words, "RiV")]);
        assertEquals("zero", words[WordSearch.binarySearchPrefix(words, "zero")]);
        assertEquals(-1, WordSearch.binarySearchPrefix(words, "xylophone"));
        assertEquals(-1, WordSearch.binarySearchPrefix(new String[0], "a"));
        assertEquals(-1, WordSearch.binarySearchPrefix(words, null));
    }
}
