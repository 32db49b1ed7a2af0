// Stand-in for a renamed Firestore internal (SQLitePersistence): prepares and runs statements on
// an SQLite database.
package app.bridge;

import android.database.sqlite.SQLiteDatabase;

import app.render.bridge.ResourceHolder;

public class SqlDatabase {
    public SQLiteDatabase db;
    public IndexManager indexManager;

    public ResourceHolder prepare(String sql) {
        return new ResourceHolder(db, sql);
    }

    public void execute(String sql, Object[] args) {
        db.execSQL(sql, args);
    }
}
