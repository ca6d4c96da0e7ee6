package util.codec;

/**
 * A value that flows hand to their collectors, as kotlinx.coroutines' MutableStateFlow.
 * Sentinels2.wrap makes one (a ValueHolder); no caller reads one yet.
 */
public interface ValueStore<T> {
}
