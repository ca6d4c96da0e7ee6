/*
 * One asynchronous token lookup, returning a Task that yields a Named.
 */
package util.codec;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    Task<Named> fetchToken();
}
