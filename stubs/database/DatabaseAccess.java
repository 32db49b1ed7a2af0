// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package database;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseAccess {
    public Object tracker;
    public Object useDatabase(SQLiteDatabase database) {
        return database;
    }
}
