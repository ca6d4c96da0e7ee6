/*
 * Passes a query to Room's DBUtil as the Room query that Query wraps, handing maybeCopy and the
 * cancellation signal on unchanged.
 */
package util.codec;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

/**
 * Runs a DAO's query on its database.
 */
public final class DbUtil {
    private DbUtil() {
    }

    public static Cursor query(Database database, Query query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.delegate, maybeCopy, signal);
    }
}
