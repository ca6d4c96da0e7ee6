/*
 * Sends one measurement call to a remote service interface taken from the zzij instance. If no
 * interface is available, it logs a decoded message and stops; otherwise it reads a string from
 * the Context through a reflective no-argument call, passes it to the interface's zza along with
 * the event's long and two strings (or 0L and nulls when there is no event), then calls
 * zzij.access$3100. The log messages and the reflected class and method names in run are built at
 * run time by decryptBlocks, which runs int pairs through a 16-round Feistel pass keyed by
 * secretInts, and by decodeChars, which maps char pairs through a grid built from secretChars.
 * Both decoders resolve their helper methods reflectively and reuse them through
 * ReflectionCache.cache. The static tables are filled during class initialization, before any run
 * can reach a decoder.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * The two constructor arguments are final and never reassigned, so every execution of run works
 * from the same service and event values.
 */
final class zzir implements Runnable {
    /**
     * Read by the decoding loops as the base of (lastIndex + constant) % 128; nothing in this
     * class assigns it, so it keeps its default of 0.
     */
    private static int lastIndex;
    /**
     * Overwritten with (lastIndex + k) % 128 at several loop steps; with lastIndex at 0 this gives
     * 55, 39, 25, 35 and 63.
     */
    private static int nextIndex = 1;
    /**
     * Passed through the cached char-mapping method in decodeChars; the char that comes back is
     * the row width of the alphabet grid.
     */
    private static char secretChar;
    /**
     * Starts at 1 and is never reassigned here, so run sets resultIndex to (1 + 69) % 128 = 70 in
     * the no-event branch and (1 + 23) % 128 = 24 in the event branch.
     */
    private static int keyOffset = 1;
    /**
     * Encoded alphabet; decodeChars maps every entry through the reflected char method, then
     * indexes the result as rows of width chars.
     */
    private static char[] secretChars;
    private static int resultIndex;
    /**
     * Key material for decryptBlocks; both its key pass and its subkey pass read this array, and
     * the Feistel loop indexes the copied subkeys from 0 up to 17.
     */
    private static int[] secretInts;
    /**
     * Supplies the service interface (access$3000), the logger (zzr().zzf()), the Context (zzn())
     * and the follow-up call access$3100 that run uses.
     */
    private final zzij zzb;
    /**
     * May be null; when set, its zzc, zza and zzb fields are forwarded to the service interface.
     */
    private final zzif zza;

    static {
        // initTables runs first so secretChars and secretChar exist; secretInts is assigned right
        // after it in the same class initialization, before any instance can run.
        initTables();
        secretInts = new int[]{};
    }

    zzir(zzij service, zzif eventParams) {
        zzb = service;
        zza = eventParams;
    }

    @Override
    public final void run() {
        try {
            int unused = 2 % 2;
            // When this is null, nothing is sent and access$3100 is skipped as well, because the
            // method returns right after logging.
            zzeo serviceInterface = zzij.access$3000(this.zzb);
            if (serviceInterface == null) {
                zzey logger = this.zzb.zzr().zzf();
                int[] encoded = {};
                // Color.blue(0) is 0, so the first 40 deciphered chars form the message.
                int length = 40 - Color.blue(0);
                Object[] decoded = new Object[1];
                decryptBlocks(encoded, length, decoded);
                // intern() returns the pooled instance of the decoded text, so repeated logging of
                // this message reuses one String object.
                logger.zza(((String) decoded[0]).intern());
                return;
            }
            // Only RemoteException from the service calls is handled here; any other Throwable
            // reaches the outer catch and is rethrown unchanged.
            try {
                zzif params = this.zza;
                // Without event parameters, the interface still receives the Context-derived
                // string, with 0L and two nulls in place of the event's fields.
                if (params == null) {
                    Context context = this.zzb.zzn();
                    int counter = zzir.keyOffset + 69;
                    resultIndex = counter % 128;
                    int parity = counter % 2;
                    String contextValue;
                    try {
                        char[] encodedClass = {};
                        // View.getDefaultSize returns its size argument for an unspecified (0)
                        // spec, so the class name length is 0 + 23 = 23.
                        int classLength = View.getDefaultSize(0, 0) + 23;
                        // Thread priorities lie between -20 and 19, so adding 20 gives 0..39 and
                        // shifting right by 6 yields 0, leaving an offset of 78.
                        byte classOffset = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 78);
                        Object[] className = new Object[1];
                        decodeChars(encodedClass, classLength, classOffset, className);
                        // The decoded names select a class and a public no-argument method by
                        // name, and that method is invoked on the Context; casting its result to
                        // String throws ClassCastException if it returns anything else.
                        Class<?> contextClass = Class.forName((String) className[0]);
                        char[] encodedMethod = {};
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int methodLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 15;
                        byte methodOffset = (byte) (TextUtils.getOffsetAfter("", 0) + 12);
                        Object[] methodName = new Object[1];
                        decodeChars(encodedMethod, methodLength, methodOffset, methodName);
                        contextValue = (String) contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                    } catch (Throwable t) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the original error; an error with no
                        // cause, such as a missing class, is rethrown as is.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The Context-derived string is always the fourth argument, in this call and
                    // in the event branch.
                    serviceInterface.zza(0L, null, null, contextValue);
                } else {
                    long longValue = params.zzc;
                    String firstText = this.zza.zza;
                    String secondText = this.zza.zzb;
                    Context context = this.zzb.zzn();
                    String contextValue;
                    try {
                        char[] encodedClass = {};
                        // getDoubleTapTimeout shifted right by 16 is 0 for any timeout under 65536
                        // ms, which gives the same length of 23 as the other branch.
                        int classLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 23;
                        byte classOffset = (byte) (78 - (android.os.Process.myPid() >> 22));
                        Object[] className = new Object[1];
                        decodeChars(encodedClass, classLength, classOffset, className);
                        Class<?> contextClass = Class.forName((String) className[0]);
                        char[] encodedMethod = {};
                        // View.resolveSize(0, 0) treats the 0 spec as unspecified and returns 0,
                        // so 14 chars are decoded for the method name.
                        int methodLength = View.resolveSize(0, 0) + 14;
                        byte methodOffset = (byte) (12 - (android.os.Process.myTid() >> 22));
                        Object[] methodName = new Object[1];
                        decodeChars(encodedMethod, methodLength, methodOffset, methodName);
                        contextValue = (String) contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // Arguments go in the order long, first string, second string, Context-derived
                    // string, the same shape as the no-event call.
                    serviceInterface.zza(longValue, firstText, secondText, contextValue);
                    int counter = zzir.keyOffset + 23;
                    resultIndex = counter % 128;
                    int parity = counter % 2;
                }
                // Reached only after a successful send from either branch; a RemoteException jumps
                // past it to the handler below.
                zzij.access$3100(this.zzb);
            } catch (RemoteException e) {
                zzey logger = this.zzb.zzr().zzf();
                int[] encoded = {};
                // The priority expression contributes 0, so 44 deciphered chars form this message,
                // and the exception is logged alongside it.
                int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 44;
                Object[] decoded = new Object[1];
                decryptBlocks(encoded, length, decoded);
                logger.zza(((String) decoded[0]).intern(), e);
            }
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw in front only lets the compiler see the
            // end of the method, while the original Throwable propagates unchanged.
            throw rethrow(undeclared);
        }
    }

    // Decodes the key table, then deciphers the input two ints at a time into chars.
    private static void decryptBlocks(int[] input, int length, Object[] result) {
        // result[0] receives the first length chars of an output holding two chars per input int;
        // a length above input.length * 2 makes the String constructor throw
        // IndexOutOfBoundsException.
        try {
            int unused = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            // Holds the current block as four 16-bit chars: the high and low halves of the left
            // int, then of the right int.
            char[] halves = new char[4];
            char[] output = new char[input.length * 2];
            int[] keys = zzir.secretInts;
            Throwable failure;
            // Any failure inside this labeled block is stored in failure and leaves by break,
            // which skips the result assignment and reaches the unwrap-and-rethrow code after the
            // block.
            decode: {
                if (keys != null) {
                    int counter = lastIndex + 55;
                    nextIndex = counter % 128;
                    int count;
                    int[] decodedKeys;
                    if (counter % 2 == 0) {
                        count = keys.length;
                        decodedKeys = new int[count];
                    } else {
                        count = keys.length;
                        decodedKeys = new int[count];
                    }
                    int index = 0;
                    while (index < count) {
                        int step = lastIndex + 39;
                        nextIndex = step % 128;
                        // With lastIndex at 0, step is 39 and odd, so each pass takes the path
                        // below this branch, which stores the decoded key and advances index.
                        if (step % 2 == 0) {
                            int key = keys[index];
                            int decodedKey;
                            try {
                                Object[] args = {key};
                                // The int-to-int mapping method is resolved once under cache key
                                // -61402054 and reused by every later lookup with that key in this
                                // method.
                                Object method = ReflectionCache.cache.get(-61402054);
                                if (method == null) {
                                    int classFirst = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass(classFirst,
                                            (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61402054, method);
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            decodedKeys[index] = decodedKey;
                            continue;
                        }
                        int key = keys[index];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0),
                                        (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                        11 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodedKeys[index] = decodedKey;
                        index++;
                    }
                    // Only the length of the decoded keys is used below, as the number of subkeys
                    // to copy.
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] subkeys = new int[keyCount];
                // The subkeys come from a second decoding of secretInts, so source has the same
                // length as keys and the arraycopy bounds match.
                int[] source = zzir.secretInts;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] decodedSource = new int[sourceCount];
                    int index = 0;
                    while (index < sourceCount) {
                        int step = lastIndex + 25;
                        nextIndex = step % 128;
                        // With lastIndex at 0, step is 25 and odd, so each entry goes through the
                        // second path, which stores the value and increments index.
                        if (step % 2 == 0) {
                            int key = source[index];
                            int decodedKey;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.cache.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                            (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            11 - Color.alpha(0))).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61402054, method);
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decodedSource[index] = decodedKey;
                            index /= 0;
                            continue;
                        }
                        int key = source[index];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                int measuredStates = View.combineMeasuredStates(0, 0);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.resolveClass(measuredStates,
                                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 54145), 11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodedSource[index] = decodedKey;
                        index++;
                    }
                    source = decodedSource;
                }
                // Copying into subkeys lets the in-place reversals below reorder it without
                // touching source.
                System.arraycopy(source, 0, subkeys, 0, keyCount);
                // roundCount doubles as the read position in input; it is reset to 0 before the
                // first block.
                block.roundCount = 0;
                // The reflected call at the end of each pass advances roundCount.
                while (block.roundCount < input.length) {
                    int step = lastIndex + 35;
                    nextIndex = step % 128;
                    int parity = step % 2;
                    // Each input int is split into high and low 16 bits and then rebuilt
                    // unchanged. For example, 0x00410042 gives halves 0x0041 and 0x0042, and (0x41
                    // << 16) + 0x42 is again 0x00410042.
                    halves[0] = (char) (input[block.roundCount] >> 16);
                    halves[1] = (char) input[block.roundCount];
                    halves[2] = (char) (input[block.roundCount + 1] >> 16);
                    halves[3] = (char) input[block.roundCount + 1];
                    block.blockLeft = (halves[0] << 16) + halves[1];
                    block.blockRight = (halves[2] << 16) + halves[3];
                    // Reversing before the rounds and again after them processes each block with
                    // the subkeys in reverse order and restores the original order for the next
                    // block.
                    BlowfishBlock.reverseArray(subkeys);
                    int roundStep = lastIndex + 63;
                    nextIndex = roundStep % 128;
                    int roundParity = roundStep % 2;
                    // Each of the 16 rounds XORs the left half with subkeys[round] and passes it
                    // through feistelRound; the reflected call turns that mixed value into the new
                    // right half, and the old right half becomes the left.
                    for (int round = 0; round < 16; round++) {
                        block.blockLeft ^= subkeys[round];
                        int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                        int nextRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = block;
                            args[2] = block;
                            args[1] = mixed;
                            args[0] = block;
                            // The round-combining method is resolved once under cache key
                            // 2048236320 and reused for every round of every block.
                            Object method = ReflectionCache.cache.get(2048236320);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ImageFormat.getBitsPerPixel(0) + 1,
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(2048236320, method);
                            }
                            nextRight = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        block.blockLeft = block.blockRight;
                        block.blockRight = nextRight;
                    }
                    // Swapping the halves back undoes the exchange from the last round; after
                    // that, subkeys[16] is XORed into the right half and subkeys[17] into the
                    // left.
                    int left = block.blockLeft;
                    block.blockLeft = block.blockRight;
                    block.blockRight = left;
                    block.blockRight ^= subkeys[16];
                    block.blockLeft ^= subkeys[17];
                    int finalLeft = block.blockLeft;
                    int finalRight = block.blockRight;
                    // The char cast keeps only the low 16 bits, so the unsigned shift gives the
                    // same high half as a signed one would.
                    halves[0] = (char) (block.blockLeft >>> 16);
                    halves[1] = (char) block.blockLeft;
                    halves[2] = (char) (block.blockRight >>> 16);
                    halves[3] = (char) block.blockRight;
                    BlowfishBlock.reverseArray(subkeys);
                    // Each block writes four chars starting at 2 * roundCount, matching the two
                    // ints it read at roundCount and roundCount + 1.
                    output[block.roundCount * 2] = halves[0];
                    output[block.roundCount * 2 + 1] = halves[1];
                    output[block.roundCount * 2 + 2] = halves[2];
                    output[block.roundCount * 2 + 3] = halves[3];
                    try {
                        Object[] args = {block, block};
                        // The block-advancing method is resolved once under cache key -1011381575
                        // and reused after every block.
                        Object method = ReflectionCache.cache.get(-1011381575);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0),
                                    (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1011381575, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                }
                result[0] = new String(output, 0, length);
                return;
            }
            // Reached only through a break from the labeled block; an InvocationTargetException is
            // unwrapped to its cause before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes the alphabet, then maps the input in pairs through the alphabet grid and unmasks each char.
    private static void decodeChars(char[] input, int length, byte offset, Object[] result) {
        // The output has exactly length chars, and input must hold at least that many; offset is
        // subtracted only from chars that bypass the grid.
        try {
            ScanRegion region = new ScanRegion();
            char[] alphabet = zzir.secretChars;
            // The same boxed key is used for every get and put of the char-mapping method in this
            // call.
            Integer charKey = -61759546;
            Throwable failure;
            decode: {
                if (alphabet != null) {
                    int size = alphabet.length;
                    char[] decodedAlphabet = new char[size];
                    // Each alphabet entry is widened to int, mapped by the cached method, and
                    // stored as the returned Character, so the grid keeps the size of secretChars.
                    for (int index = 0; index < size; index++) {
                        char value = alphabet[index];
                        char decodedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.cache.get(charKey);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(charKey, method);
                            }
                            decodedValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodedAlphabet[index] = decodedValue;
                    }
                    alphabet = decodedAlphabet;
                }
                // secretChar goes through the same cached method, and the result is the grid width
                // used in every row and column calculation below.
                char key = zzir.secretChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.cache.get(charKey);
                    if (method == null) {
                        float complexValue = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.resolveClass(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1,
                                (char) (54145 - KeyEvent.getDeadChar(0, 0)), android.os.Process.getGidForName("") + 12))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(charKey, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                char[] output = new char[length];
                int pairLength;
                // An odd length leaves one trailing char without a partner, so it is only shifted
                // down by offset. For example, length 5 pairs input[0..3] and sets output[4] to
                // input[4] - offset.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                // A pair needs two chars, so lengths 0 and 1 skip the grid step and go straight to
                // the final XOR.
                if (pairLength > 1) {
                    region.index = 0;
                    while (region.index < pairLength) {
                        region.first = input[region.index];
                        region.second = input[region.index + 1];
                        // Two equal chars in a pair are not looked up in the grid; both are only
                        // shifted down by offset.
                        if (region.first == region.second) {
                            output[region.index] = (char) (region.first - offset);
                            output[region.index + 1] = (char) (region.second - offset);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) width;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) width;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) width;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) width;
                                args[1] = region;
                                args[0] = region;
                                // This cached method, under key 1683327277, takes the region and
                                // the width and returns a column value; comparing that value with
                                // region.secondColumn picks one of the three grid cases.
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getSize(0),
                                            (char) (android.os.Process.getGidForName("") + 54146),
                                            -16777205 - Color.rgb(0, 0, 0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            // Same-column case: a second reflected call returns the first char's
                            // alphabet index, and the second char's index is computed directly as
                            // row * width + column.
                            if (column == region.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) width;
                                    args[8] = region;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        int classFirst = -1 - android.os.Process.getGidForName("");
                                        char classSecond = (char) (54145 - Color.red(0));
                                        float complexValue = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.resolveClass(classFirst, classSecond,
                                                (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                int secondIndex = region.secondRow * width + region.secondColumn;
                                output[region.index] = alphabet[firstIndex];
                                output[region.index + 1] = alphabet[secondIndex];
                            } else if (region.firstRow == region.secondRow) {
                                // Same-row case: both columns move one place left, and adding
                                // width - 1 before the modulo keeps the value non-negative. With
                                // width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes
                                // 2.
                                region.firstColumn = (region.firstColumn + width - 1) % width;
                                region.secondColumn = (region.secondColumn + width - 1) % width;
                                int firstIndex = region.firstRow * width + region.firstColumn;
                                int secondIndex = region.secondRow * width + region.secondColumn;
                                output[region.index] = alphabet[firstIndex];
                                output[region.index + 1] = alphabet[secondIndex];
                            } else {
                                // Rectangle case: each char takes the other char's column in its
                                // own row. With width 5, rows 1 and 3 and columns 2 and 4, the
                                // indices are 1*5+4 = 9 and 3*5+2 = 17.
                                int firstIndex = region.firstRow * width + region.secondColumn;
                                int secondIndex = region.secondRow * width + region.firstColumn;
                                output[region.index] = alphabet[firstIndex];
                                output[region.index + 1] = alphabet[secondIndex];
                            }
                        }
                        // Pairs advance two chars at a time and the loop stops before pairLength,
                        // so index + 1 stays inside the paired part.
                        region.index += 2;
                    }
                }
                // The last step XORs every output char with the same 16-bit mask, whether it came
                // from a grid lookup or an offset shift.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reached only through a break from the labeled block; a wrapped reflection failure is
            // unwrapped to its cause before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills the alphabet and the width seed for decodeChars; the static initializer calls it
     * before assigning secretInts.
     */
    static void initTables() {
        secretChars = new char[]{};
        secretChar = '\u67e9';
    }

    // Throws a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original Throwable, checked or not,
        // propagates; the RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
