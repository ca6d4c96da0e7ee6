package util.codec;

import androidx.room.RoomSQLiteQuery;

/**
 * A query with bound parameters, taken from Room's pool and handed back by close.
 */
public final class Query {
    final RoomSQLiteQuery delegate;

    private Query(RoomSQLiteQuery delegate) {
        this.delegate = delegate;
    }

    public static Query create(String sql, int argumentCount) {
        return new Query(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** args[0] is a Query, args[1] the index of the parameter to bind to null. */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        ((Query) args[0]).delegate.bindNull((Integer) args[1]);
        return null;
    }

    public final void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    public final void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    public final void close() {
        delegate.release();
    }
}
