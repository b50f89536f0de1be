package app.attrs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import download.ui.NoNetworkHelper;

public class DatabaseHelper extends SQLiteOpenHelper{
    public static String DB_NAME = "";
    private static String DB_PATH = "";

    private SQLiteDatabase database;

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        Log.d("TAG", "DatabaseHelper: " + DB_NAME);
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
            checkDB = android.database.sqlite.SQLiteDatabase.openDatabase(myPath, null,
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
