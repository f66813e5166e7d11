/*
 * Builds and upgrades the app's SQLite file through cupboard. The entity classes are registered
 * once when the class loads, and the open helper's callbacks then let cupboard create or update a
 * table for each registered class.
 */
package database;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;
import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

/**
 * Opens the app's SQLite database, with one table for each entity registered with cupboard.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "theapplock.db";
    private static final int DATABASE_VERSION = 1;

    static {
        // Registration has to happen before onCreate or onUpgrade runs, because cupboard only
        // creates tables for registered classes; the static block does it once per process.
        cupboard().register(ApplicationDetails.class);
        cupboard().register(IntruderDetails.class);
    }

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        cupboard().withDatabase(db).createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This runs only when DATABASE_VERSION is raised above the version stored in the file, so
        // at version 1 a fresh install never reaches it.
        cupboard().withDatabase(db).upgradeTables();
    }
}
