/*
 * Keeps the coin count in a one-table SQLite database in which row id 1 is the only row ever
 * written. Also exposes the game's preferences, which the screens read and edit directly.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The coins database (one row holding the coin count, at the version the screens pass) and the
 * game's "JOGO_PREFS" preferences: dificuldade, nivel, fase and total_niveis.
 */
public class CoinStorage extends SQLiteOpenHelper {

    public final SharedPreferences preferences;

    public CoinStorage(Context context, int version) {
        super(context, "moedas.db", null, version);
        preferences = context.getSharedPreferences("JOGO_PREFS", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE moedas (id INTEGER PRIMARY KEY, quantidade INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table along with its row, so after a version bump getCoins reads 0
        // until setCoins runs.
        db.execSQL("DROP TABLE IF EXISTS moedas");
        onCreate(db);
    }

    /** The saved coin count; 0 when none was ever saved. */
    public int getCoins() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT quantidade FROM moedas WHERE id = ?", new String[]{"1"})) {
            // With no row yet, the cursor is empty and 0 is returned. The try-with-resources
            // closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public void setCoins(int coins) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("quantidade", coins);
        // REPLACE on the primary key overwrites row 1 if it exists and inserts it otherwise, so
        // the table never holds more than one row.
        getWritableDatabase().insertWithOnConflict("moedas", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
