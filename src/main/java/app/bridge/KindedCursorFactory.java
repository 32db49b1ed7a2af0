/*
 * Builds SQLite cursors chosen by kind: kind 0 binds an Object[] of arguments onto the query and
 * returns a plain SQLiteCursor, while kind 1 and any other kind delegate to
 * FrameworkSQLiteDatabase helpers.
 */
package app.bridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import query.SupportQueryProvider;

public final class KindedCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object arg;

    /**
     * Argument order is arg then kind, and arg must have the type its kind casts it to.
     */
    public KindedCursorFactory(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        switch (this.kind) {
            case 0:
                // Binding happens before the cursor wraps the query, since the cursor runs that
                // same query object.
                SqlDatabase.bindArguments(query, (Object[]) this.arg);
                return new SQLiteCursor(driver, editTable, query);
            case 1:
                return FrameworkSQLiteDatabase.b((SupportSQLiteQuery) this.arg, database, driver, editTable, query);
            default:
                return FrameworkSQLiteDatabase.c((SupportQueryProvider) this.arg, database, driver, editTable, query);
        }
    }
}
