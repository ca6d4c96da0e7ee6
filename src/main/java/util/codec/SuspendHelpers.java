package util.codec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferedChannel;

/**
 * The buffered channel (kotlinx.coroutines' BufferedChannel, which does the work); its
 * onUndeliveredElement handler gets each element that a cancelled receive drops.
 */
@SuppressWarnings("rawtypes")
public class SuspendHelpers<E> extends BufferedChannel {
    public SuspendHelpers(int capacity, Function1<? super E, Unit> onUndeliveredElement) {
        super(capacity, onUndeliveredElement);
    }
}
