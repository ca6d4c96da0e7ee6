package util.codec;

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
}
