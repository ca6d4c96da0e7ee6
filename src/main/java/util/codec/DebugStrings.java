package util.codec;

import kotlinx.coroutines.DebugStringsKt;

/**
 * The parts of a handler's toString: the simple class name of an object and its identity hash in
 * hex, as kotlinx.coroutines writes them.
 */
final class DebugStrings {
    private DebugStrings() {
    }

    static String simpleClassName(Object value) {
        return DebugStringsKt.getClassSimpleName(value);
    }

    static String identityHashString(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }
}
