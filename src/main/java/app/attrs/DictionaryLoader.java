/*
 * Copies word and translation rows from a SQLite database into a case-insensitively sorted map,
 * then answers every query from that in-memory copy. open() must run before load(), or load() hits
 * a null helper. load() closes the helper once the rows are read. open() also sets the static
 * DatabaseHelper.DB_NAME, which every other user of that field then sees.
 */
package app.attrs;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DictionaryLoader {

    private final Context context;
    private DatabaseHelper databaseHelper;
    // words in case-insensitive order, as WordSearch.binarySearchPrefix expects
    private final Map<String, String> entries = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private String status = "not loaded";

    public DictionaryLoader(Context context) {
        this.context = context;
    }

    public void open() {
        DatabaseHelper.DB_NAME = "dictionary.db";
        databaseHelper = new DatabaseHelper(context);
        databaseHelper.createDatabase();
    }

    public void load() {
        // Clearing first makes a second load replace the entries instead of merging with them.
        entries.clear();
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("SELECT word, translation FROM words", null);
        try {
            while (cursor.moveToNext()) {
                // Words that differ only in case share one key. The first spelling stays as the
                // key, and the later row's translation replaces the earlier one.
                entries.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
            databaseHelper.close();
        }
        status = "loaded " + entries.size() + " words";
    }

    public String[] getWords() {
        return entries.keySet().toArray(new String[0]);
    }

    /**
     * Values come out in the same sorted order as getWords, so index i here pairs with word i
     * there.
     */
    public List getTranslations() {
        return new ArrayList<>(entries.values());
    }

    public String getTranslation(String word) {
        // Lookup ignores case, so "Apple" finds an entry stored as "apple". An unknown word gives
        // null.
        return entries.get(word);
    }

    public String getStatus() {
        return status;
    }
}
