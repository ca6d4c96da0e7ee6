package util.codec;

import kotlin.coroutines.Continuation;

/**
 * A shared flow as its slots (PendingBinding) see it: getToken gives a new collector's index,
 * drain moves on past a freed collector's index and returns the continuations to resume.
 */
public interface Handle {
    long getToken();

    Continuation[] drain(long index);
}
