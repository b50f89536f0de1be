/*
 * Opens a word dictionary stored in SQLite. createDatabase tries to open the file at DB_PATH +
 * DB_NAME read-only. Only if that fails does it ask the helper for a readable database, which on
 * first creation builds the words table from a tab-separated asset. openDatabase then opens the
 * same path read-only into the database field, and close releases that field before closing the
 * helper's own connection.
 */
package app.attrs;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import download.ui.NoNetworkHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class DatabaseHelper extends SQLiteOpenHelper{
    /**
     * The constructor passes this value to the helper, so a change must happen before construction
     * to take effect there; checkDatabase and openDatabase read it at call time.
     */
    public static String DB_NAME = "";
    private static String DB_PATH = "";

    private SQLiteDatabase database;

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        Log.d("TAG", "DatabaseHelper: " + DB_NAME);
        // DB_PATH is static, so each new helper overwrites the directory that every instance then
        // uses.
        DB_PATH = NoNetworkHelper.getDatabaseDir(context);
        this.context = context;
    }

    /**
     * Creates the database through the helper if it cannot be opened at the
     * expected path.
     */
    public void createDatabase() {
        if (!checkDatabase())
            this.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // a first start fills the table from the dictionary shipped in the assets, one "word<TAB>translation" a line
        db.execSQL("CREATE TABLE words (word TEXT PRIMARY KEY, translation TEXT NOT NULL)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("dictionary.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split drops trailing empty fields, so "word\t" gives one field and is skipped,
                // as is any line with three or more fields.
                String[] entry = line.split("\t");
                if (entry.length == 2) {
                    ContentValues values = new ContentValues();
                    values.put("word", entry[0]);
                    values.put("translation", entry[1]);
                    // insert reports a failure such as a duplicate word by returning -1 rather
                    // than throwing, so the first translation read for a word is kept.
                    db.insert("words", null, values);
                }
            }
        } catch (IOException e) {
            // Rethrowing makes onCreate fail, so the helper does not finish creating the database.
            throw new SQLiteException("cannot read the dictionary data", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Check if the database file can be opened read-only.
     *
     * @return true if the database could be opened, false
     * otherwise.
     */
    private boolean checkDatabase() {
        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH + DB_NAME;
            Log.d("checkDataBase", "DatabaseHelper myPath: " + myPath);
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        }catch(SQLiteException e){
            e.printStackTrace();
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null;
    }

    /**
     * Open the database read-only.
     */
    public void openDatabase() {
        String myPath = DB_PATH + DB_NAME;
        Log.d("TAG", "DatabaseHelper: " + DB_NAME);
        // Unlike checkDatabase, a failure to open here is not caught and reaches the caller.
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Close the database.
     */
    @Override
    public synchronized void close() {
        if(database != null)
            database.close();
        super.close();
    }


}
