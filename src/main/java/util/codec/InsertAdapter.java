package util.codec;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts entities of one table: a DAO gives the insert statement and binds each entity's
 * values to it.
 */
public abstract class InsertAdapter<T> {
    private final EntityInsertionAdapter<T> delegate;

    public InsertAdapter(Database database) {
        this.delegate = new EntityInsertionAdapter<T>(database) {
            @Override
            protected String createQuery() {
                return InsertAdapter.this.createQuery();
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, T entity) {
                InsertAdapter.this.bind(new Statement(statement), entity);
            }
        };
    }

    /** The insert statement, with a parameter for each bound value. */
    public abstract String createQuery();

    public abstract void bind(Statement statement, T entity);

    public final void insert(T entity) {
        delegate.insert(entity);
    }
}
