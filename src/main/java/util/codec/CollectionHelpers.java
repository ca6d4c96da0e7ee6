package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class CollectionHelpers extends ArraysBase {
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int flowCounter;
    private static int keyInt = -166967874;
    private static char keyChar = ':';
    private static long keyLong = -1881291483650439746L;
    private static int flowSeed = 1;

    // Decodes an obfuscated string with a rolling key and stores it in result[0].
    private static void decode(char[] encoded, char[] seedKey, int keyOffset, char[] seedTable, char seedMask, Object[] result) {
        try {
            int unused = 2 % 2;
            StreamCipherState state = new StreamCipherState();
            int keyLength = seedKey.length;
            char[] key = new char[keyLength];
            int tableLength = seedTable.length;
            char[] table = new char[tableLength];
            System.arraycopy(seedKey, 0, key, 0, keyLength);
            System.arraycopy(seedTable, 0, table, 0, tableLength);
            key[0] ^= seedMask;
            table[2] += (char) keyOffset;
            int length = encoded.length;
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                int step = decodeCounter + 45;
                decodeSeed = step % 128;
                int stepParity = step % 2;
                Throwable failure;
                round: {
                    int first;
                    int second;
                    try {
                        Object[] arguments = {state};
                        Object method = ReflectionCache.cache.get(-1010293658);
                        if (method == null) {
                            int capsMode = TextUtils.getCapsMode("", 0, 0);
                            char classKey = (char) (TextUtils.indexOf("", "") + 54145);
                            float complex = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(capsMode, classKey,
                                    (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-1010293658, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, arguments);
                        Object[] secondArguments = {state};
                        Object secondMethod = ReflectionCache.cache.get(-1221644571);
                        if (secondMethod == null) {
                            secondMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-1221644571, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArguments);
                    } catch (Throwable error) {
                        failure = error;
                        break round;
                    }
                    int mixed = key[state.index % 4] * 32718;
                    char tableChar = table[first];
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = (int) tableChar;
                        arguments[1] = mixed;
                        arguments[0] = state;
                        Object method = ReflectionCache.cache.get(2000121538);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                    (android.os.Process.myPid() >> 22) + 11))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, arguments);
                    } catch (Throwable error) {
                        failure = error;
                        break round;
                    }
                    int mixedSecond = key[second] * 32718;
                    char tableCharSecond = table[first];
                    char updated;
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = (int) tableCharSecond;
                        arguments[0] = mixedSecond;
                        Object method = ReflectionCache.cache.get(600798867);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48, (char) (54145 - Color.green(0)),
                                    11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(600798867, method);
                        }
                        updated = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable error) {
                        failure = error;
                        break round;
                    }
                    table[second] = updated;
                    key[second] = state.output;
                    int position = state.index;
                    char input = encoded[state.index];
                    decoded[position] = (char) (int) (key[second] ^ input ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    state.index++;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String text = new String(decoded);
            int step = decodeCounter + 7;
            decodeSeed = step % 128;
            int parity = step % 2;
            result[0] = text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        int unused = 2 % 2;
        NullChecks.checkParameter(collection, "");
        NullChecks.checkParameter(elements, "");
        if (elements instanceof Collection) {
            return collection.addAll((Collection) elements);
        }
        Iterator<? extends T> iterator = elements.iterator();
        int step = flowCounter + 117;
        flowSeed = step % 128;
        int parity = step % 2;
        boolean changed = false;
        while (iterator.hasNext()) {
            if (collection.add(iterator.next())) {
                int hit = flowCounter + 47;
                flowSeed = hit % 128;
                int hitParity = hit % 2;
                changed = true;
            }
        }
        int end = flowSeed + 107;
        flowCounter = end % 128;
        if (end % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return changed;
    }

    public static final <T> T removeLast(List<T> list) {
        int unused = 2 % 2;
        int step = flowCounter + 87;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            NullChecks.checkParameter(list, "");
            list.isEmpty();
            throw null;
        }
        NullChecks.checkParameter(list, "");
        if (!list.isEmpty()) {
            int hit = flowSeed + 59;
            flowCounter = hit % 128;
            int hitParity = hit % 2;
            T removed = list.remove(ListIndexHelper.getLastIndex(list));
            int after = flowSeed + 111;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return removed;
        }
        char[] encoded = {};
        char[] key = {};
        int offset = -1 - ImageFormat.getBitsPerPixel(0);
        char[] table = {};
        char mask = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 39961);
        Object[] result = new Object[1];
        decode(encoded, key, offset, table, mask, result);
        String message = ((String) result[0]).intern();
        throw new NoSuchElementException(message);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
