/*
 * Passes each bind and execute call straight to the wrapped SQLite statement, which SqlTemplate
 * acquires and releases.
 */
package util.codec;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled statement a DAO binds its values to.
 */
public final class Statement {
    final SupportSQLiteStatement delegate;

    Statement(SupportSQLiteStatement delegate) {
        this.delegate = delegate;
    }

    /**
     * Parameter indexes follow SQLite binding and start at 1.
     */
    public final void bindNull(int index) {
        delegate.bindNull(index);
    }

    public final void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    public final void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    public final void execute() {
        delegate.execute();
    }
}
