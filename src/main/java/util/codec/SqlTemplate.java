package util.codec;

import androidx.room.SharedSQLiteStatement;

/**
 * One statement a DAO runs again and again: acquire hands out the compiled statement, release
 * gives it back for the next call.
 */
public abstract class SqlTemplate {
    private final SharedSQLiteStatement delegate;

    public SqlTemplate(Database database) {
        this.delegate = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return SqlTemplate.this.createQuery();
            }
        };
    }

    /** The statement, with a parameter for each bound value. */
    public abstract String createQuery();

    public final Statement acquire() {
        return new Statement(delegate.acquire());
    }

    public final void release(Statement statement) {
        delegate.release(statement.delegate);
    }
}
