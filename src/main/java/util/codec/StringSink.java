package util.codec;

import android.database.Cursor;

/**
 * An open SQLite database as the migrations, the schema check and the open callbacks use it:
 * accept and add run one SQL statement, openCursor runs a query, setVersion sets the schema
 * version.
 */
public interface StringSink {
    void accept(String sql);

    void add(String sql);

    Cursor openCursor(String sql);

    void setVersion(int version);
}
