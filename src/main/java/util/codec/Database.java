package util.codec;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The base of the project's Room databases, which its DAOs (LongStore and the like) run their
 * statements on.
 */
public abstract class Database extends RoomDatabase {

    /** args[0] is a Database: fails when the calling thread is inside a suspending transaction. */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        ((Database) args[0]).assertNotSuspendingTransaction();
        return null;
    }

    /** Builds a database of class klass: in memory when name is null, else in the file name. */
    public static class Builder<T extends Database> {
        private final RoomDatabase.Builder<T> delegate;

        public Builder(Context context, Class<T> klass, String name) {
            this.delegate = name == null ? Room.inMemoryDatabaseBuilder(context, klass)
                    : Room.databaseBuilder(context, klass, name);
        }

        public T build() {
            return delegate.build();
        }
    }
}
