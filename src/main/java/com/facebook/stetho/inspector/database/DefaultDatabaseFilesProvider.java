/*
 * Lists the database files that belong to the held Context by reflection, using class and method
 * names built at runtime by decodeString. getDatabaseFiles calls a no-argument method on the
 * context that yields an array, then, for each entry in order, calls a method taking a String on
 * the same context and collects each result. decodeString turns packed int pairs into chars by
 * running each 64-bit block through 16 Feistel rounds keyed from sKeys; key words and parts of
 * each round go through methods that are resolved reflectively and cached in ReflectionCache. A
 * reflective failure stops the work and is rethrown unchecked, with its cause preferred.
 */
package com.facebook.stetho.inspector.database;

import android.content.Context;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public final class DefaultDatabaseFilesProvider implements DatabaseFilesProvider {
    // Key schedule used to decode the embedded strings.
    private static int[] sKeys = {};
    /**
     * The context on which both reflected methods are invoked; it is set once in the constructor
     * and never replaced.
     */
    private final Context mContext;

    public DefaultDatabaseFilesProvider(Context context) {
        mContext = context;
    }

    @Override
    public final List<File> getDatabaseFiles() {
        try {
            List resultList = new ArrayList<>();
            Context context = this.mContext;
            Throwable error;
            failed: {
                Object[] entries;
                try {
                    int[] className = {};
                    // resolveSize(0, 0) is 0 in unspecified mode, so 23 decoded chars are kept for
                    // the class name.
                    int classNameLength = 23 - View.resolveSize(0, 0);
                    Object[] out = new Object[1];
                    decodeString(className, classNameLength, out);
                    Class<?> clazz = Class.forName((String) out[0]);
                    int[] methodName = {};
                    float minVolume = AudioTrack.getMinVolume();
                    // The minimum volume is 0.0, so the sign term is 0 and the method name keeps
                    // 12 chars.
                    int methodNameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12;
                    Object[] out2 = new Object[1];
                    decodeString(methodName, methodNameLength, out2);
                    // Null parameter types select a method with no arguments, and null args invoke
                    // it that way on the context; the result must be an Object array.
                    entries = (Object[]) clazz.getMethod((String) out2[0], (Class<?>[]) null)
                            .invoke(context, (Object[]) null);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                int count = entries.length;
                int i = 0;
                while (true) {
                    // The list is returned once every entry is handled, so an empty array gives an
                    // empty list.
                    if (i >= count) {
                        return resultList;
                    }
                    Object entry = entries[i];
                    Context entryContext = this.mContext;
                    Object file;
                    try {
                        Object[] args = {entry};
                        int[] className = {};
                        // lastIndexOf on an empty string returns -1, so 23 chars are kept here as
                        // well.
                        int classNameLength = TextUtils.lastIndexOf("", '0', 0) + 24;
                        Object[] out = new Object[1];
                        decodeString(className, classNameLength, out);
                        Class<?> clazz = Class.forName((String) out[0]);
                        int[] methodName = {};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // Scroll friction is positive, so the sign term is 1 and 15 chars are
                        // kept.
                        int methodNameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
                        Object[] out2 = new Object[1];
                        decodeString(methodName, methodNameLength, out2);
                        // Each array entry is passed as the single String argument of this second
                        // method on the same context.
                        file = clazz.getMethod((String) out2[0], String.class).invoke(entryContext, args);
                    } catch (Throwable t) {
                        error = t;
                        // Leaving the loop also ends the labeled block, so control reaches the
                        // unwrapping and rethrow below.
                        break;
                    }
                    // Results are added in array order without checks, so a null result is kept as
                    // a list element.
                    resultList.add(file);
                    i++;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an embedded string with a 16-round Feistel cipher; the result is stored in out[0].
    private static void decodeString(int[] encoded, int length, Object[] out) {
        try {
            BlowfishBlock xs = new BlowfishBlock();
            char[] halves = new char[4];
            // Each int supplies two 16-bit chars, so the buffer holds twice as many chars as there
            // are ints; out keeps only the first length of them.
            char[] result = new char[encoded.length * 2];
            int[] keys = DefaultDatabaseFilesProvider.sKeys;
            Integer keyMethodId = -61402054;
            Throwable error;
            failed: {
                // Each key word is passed through a reflected int-to-int method; when sKeys is
                // null this step is skipped and the array is used as it is.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] transformed = new int[keyCount];
                    for (int i = 0; i < keyCount; i++) {
                        int key = keys[i];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(keyMethodId);
                            if (method == null) {
                                int metaState = KeyEvent.normalizeMetaState(0);
                                char classKey = (char) (TextUtils.getTrimmedLength("") + 54145);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.resolveClass(metaState, classKey,
                                        11 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1))).getMethod("", int.class);
                                ReflectionCache.cache.put(keyMethodId, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        transformed[i] = value;
                    }
                    keys = transformed;
                }
                // The schedule is sized from the transformed keys but filled from a second
                // transformation of sKeys, which yields the same number of words.
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                int[] sourceKeys = DefaultDatabaseFilesProvider.sKeys;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] transformed = new int[sourceCount];
                    for (int i = 0; i < sourceCount; i++) {
                        int key = sourceKeys[i];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(keyMethodId);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L),
                                        (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.cache.put(keyMethodId, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        transformed[i] = value;
                    }
                    sourceKeys = transformed;
                }
                System.arraycopy(sourceKeys, 0, schedule, 0, keyCount);
                xs.index = 0;
                blocks: while (true) {
                    if (xs.index < encoded.length) {
                        // A block reads encoded[index] and encoded[index + 1], so encoded needs an
                        // even length.
                        halves[0] = (char) (encoded[xs.index] >> 16);
                        halves[1] = (char) encoded[xs.index];
                        halves[2] = (char) (encoded[xs.index + 1] >> 16);
                        halves[3] = (char) encoded[xs.index + 1];
                        // Two 16-bit halves are rejoined into one 32-bit word; for example, halves
                        // 0x0001 and 0x0002 give 0x00010002.
                        xs.left = (halves[0] << 16) + halves[1];
                        xs.right = (halves[2] << 16) + halves[3];
                        // Reversing the subkey order turns the Feistel rounds into their inverse;
                        // the second reverse below restores the order, so every block starts from
                        // the same schedule.
                        BlowfishBlock.reverseArray(schedule);
                        // Each round XORs the left word with its subkey, mixes it through
                        // feistelRound and a reflected call, then moves right to left and the
                        // result to right.
                        for (int round = 0; round < 16; round++) {
                            xs.left ^= schedule[round];
                            int mixed = BlowfishBlock.feistelRound(xs.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = xs;
                                args[2] = xs;
                                args[1] = mixed;
                                args[0] = xs;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    int classIndex = TextUtils.lastIndexOf("", '0', 0) + 1;
                                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.resolveClass(classIndex,
                                            (char) (54146
                                            - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break blocks;
                            }
                            xs.left = xs.right;
                            xs.right = value;
                        }
                        // Swaps back the exchange made by the last round, then XORs in
                        // schedule[16] and schedule[17], so the schedule needs at least 18 words.
                        int swap = xs.left;
                        xs.left = xs.right;
                        xs.right = swap;
                        xs.right ^= schedule[16];
                        xs.left ^= schedule[17];
                        // The unsigned shift and the char casts split each 32-bit word back into
                        // two 16-bit chars.
                        halves[0] = (char) (xs.left >>> 16);
                        halves[1] = (char) xs.left;
                        halves[2] = (char) (xs.right >>> 16);
                        halves[3] = (char) xs.right;
                        BlowfishBlock.reverseArray(schedule);
                        // Four chars go to result[index * 2] through result[index * 2 + 3]; with
                        // index 0 the first block fills positions 0 to 3.
                        result[xs.index * 2] = halves[0];
                        result[xs.index * 2 + 1] = halves[1];
                        result[xs.index * 2 + 2] = halves[2];
                        result[xs.index * 2 + 3] = halves[3];
                        try {
                            // This reflected call on xs runs after every block and is what moves
                            // the loop on to the next block.
                            Object[] args = {xs, xs};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (TextUtils.indexOf("", "", 0) + 54145), TextUtils.indexOf("", '0') + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Chars beyond length are dropped, so a name of 23 chars ignores any trailing
                    // chars from the last block.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Prefers the wrapped cause of a reflective failure, so the caller sees the original
            // exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast lets any Throwable leave without a throws clause; the method never
     * returns, and callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
