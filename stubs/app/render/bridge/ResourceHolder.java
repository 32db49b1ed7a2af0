// Stand-in for a renamed Firestore internal (SQLitePersistence.Query): a statement with bound
// arguments, run as a cursor or row by row.
package app.render.bridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Consumer;

public class ResourceHolder {
    private final SQLiteDatabase db;
    private final String sql;
    private String[] args = new String[0];

    public ResourceHolder(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public ResourceHolder setArgs(Object... values) {
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return this;
    }

    public Cursor queryCursor() {
        return db.rawQuery(sql, args);
    }

    public int forEachRow(Consumer<Cursor> consumer) {
        int rows = 0;
        try (Cursor cursor = queryCursor()) {
            while (cursor.moveToNext()) {
                rows++;
                consumer.accept(cursor);
            }
        }
        return rows;
    }
}
