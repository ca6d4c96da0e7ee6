/*
 * Defines a binder callback that carries one Status, with a receiving Stub and a sending proxy
 * zaa. Stub.asInterface returns null for a null binder, the local object when queryLocalInterface
 * yields an IStatusCallback, and otherwise wraps the binder in the proxy. On the receiving side,
 * transaction code 1 is turned back into a Status and handed to onResult; the proxy's onResult
 * writes the Status and sends code 1, so both sides must agree on that code. Descriptor strings
 * come from decoding routines that load helper methods through ReflectionCache and keep them in
 * ReflectionCache.methodCache under integer keys, so each helper is looked up once and reused.
 * Each class keeps its own static counters, updated modulo 128 on many paths.
 */
package com.google.android.gms.common.api.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.api.Status;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.PointState;
import util.codec.ReflectionCache;

public interface IStatusCallback extends IInterface {
    /**
     * The single transaction method: Stub subclasses implement it to receive a result, and the
     * proxy implements it to forward the result across the binder.
     */
    void onResult(Status status) throws RemoteException;

    /**
     * Receiving side: subclasses supply onResult, and incoming transactions reach it through the
     * zaa(code, data, reply, flags) override below.
     */
    public static abstract class Stub extends com.google.android.gms.internal.base.zab implements IStatusCallback {
        /**
         * These counters are always assigned as (other counter + constant) % 128, so after any
         * update they stay in 0..127.
         */
        private static int rotationCounterA = 0;
        private static int rotationCounterB = 1;
        private static int cachedStateB = 0;
        private static int cachedStateF = 1;
        /**
         * Source table for decryptString; it is first mapped char by char through a reflected
         * helper, and the stored array itself is not modified.
         */
        private static char[] encodedChars = {};
        /**
         * Passed through a reflected int-to-int helper; the returned value is subtracted from
         * every decoded char.
         */
        private static int lookupKey = -1232098230;
        /**
         * Checked only when useReversedIndex is false; when both flags are false, decryptString
         * falls back to the initialValues array.
         */
        private static boolean useReversedOrder = true;
        private static boolean useReversedIndex = true;

        public Stub() {
            // The descriptor is computed inside the super call because the base class receives it
            // at construction time.
            super(descriptor());
        }

        // Decodes the interface descriptor passed to the binder base class.
        private static String descriptor() {
            byte[] indices = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The sign term is -1, 0 or 1, so the bias lies in 127..129 and is added to each index
            // in the useReversedIndex branch of decryptString.
            int lookupBias = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128;
            Object[] result = new Object[1];
            decryptString(indices, null, null, lookupBias, result);
            // Interning returns the canonical String instance, so each call yields the same object
            // for equal text.
            return ((String) result[0]).intern();
        }

        public static IStatusCallback asInterface(IBinder iBinder) {
            int zero = 2 % 2;
            if (iBinder == null) {
                // Counter bookkeeping only; the parity value is computed but not used.
                int counter = cachedStateB + 45;
                cachedStateF = counter % 128;
                int parity = counter % 2;
                return null;
            }
            byte[] indices = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The sign of the scroll friction adds -1, 0 or 1, giving a bias in 125..127 for this
            // descriptor lookup.
            int lookupBias = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
            Object[] result = new Object[1];
            decryptString(indices, null, null, lookupBias, result);
            // The descriptor must match the one the local Stub registered; when the binder belongs
            // to a Stub in this process, the object itself is returned and no proxy is made.
            IInterface localInterface = iBinder.queryLocalInterface(((String) result[0]).intern());
            if (localInterface instanceof IStatusCallback) {
                int counter = cachedStateF + 65;
                cachedStateB = counter % 128;
                int parity = counter % 2;
                return (IStatusCallback) localInterface;
            }
            // A binder from another process, or one whose local interface is of another type, is
            // wrapped so that onResult calls become transactions.
            return new zaa(iBinder);
        }

        @Override
        public boolean zaa(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int zero = 2 % 2;
            if (code == 1) {
                int counter = cachedStateF + 21;
                cachedStateB = counter % 128;
                int parity = counter % 2;
                // The Status is rebuilt from the data parcel with Status.CREATOR by a base-library
                // helper before the subclass's onResult runs.
                onResult((Status) com.google.android.gms.internal.base.zac.zaa(data, Status.CREATOR));
                return true;
            }
            int counter = cachedStateF + 103;
            cachedStateB = counter % 128;
            if (counter % 2 != 0) {
                int failed = 37 / 0;
            }
            return false;
        }

        // Decodes an obfuscated string into result[0].
        private static void decryptString(byte[] indices, int[] initialValues, char[] doubleLookupIndices, int lookupBias, Object[] result) {
            // Any failure inside, including reflective errors, ends at the outer catch and is
            // rethrown unchecked by sneakyThrow.
            try {
                int zero = 2 % 2;
                Cursor2 cursor2 = new Cursor2();
                char[] table = encodedChars;
                Throwable failure;
                decode: {
                    // Phase one maps every entry of the table through a reflected char helper
                    // (cache key -61640382) into a new array, then uses that array as the lookup
                    // table.
                    if (table != null) {
                        int len = table.length;
                        char[] chars = new char[len];
                        int index = 0;
                        while (index < len) {
                            int counter = rotationCounterB + 5;
                            rotationCounterA = counter % 128;
                            // Only the branch after this parity test increments index; the branch
                            // taken here stores the char and loops without advancing.
                            if (counter % 2 != 0) {
                                char encoded = table[index];
                                char charValue;
                                try {
                                    Object[] args = {(int) encoded};
                                    Object method = ReflectionCache.methodCache.get(-61640382);
                                    // The helper is loaded once through ReflectionCache.loadClass
                                    // and stored, so later chars reuse the cached Method.
                                    if (method == null) {
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int classIndex = (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 1;
                                        char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                                12 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1))).getMethod("", int.class);
                                        ReflectionCache.methodCache.put(-61640382, method);
                                    }
                                    // The Method is static, so it is invoked with a null receiver,
                                    // and its boxed result is unboxed to a char.
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                chars[index] = charValue;
                                continue;
                            }
                            char encoded = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.methodCache.get(-61640382);
                                if (method == null) {
                                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                    char classKey = (char) (54145 - TextUtils.getOffsetBefore("", 0));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(packedPositionType, classKey,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-61640382, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            chars[index] = charValue;
                            index++;
                        }
                        // From here table holds the mapped chars, and encodedChars keeps its
                        // original contents.
                        table = chars;
                    }
                    int key = lookupKey;
                    int keyValue;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methodCache.get(-61610591);
                        if (method == null) {
                            // The class selector arguments come from framework calls with fixed
                            // inputs; the loaded method is cached under -61610591.
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0), (char) (Color.green(0) + 54145),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 11)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61610591, method);
                        }
                        keyValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    // First of three decoding modes: each output char is table[indices[len - 1 -
                    // i] + lookupBias] - keyValue, so indices are read from the end; with length
                    // 3, output 0 uses indices[2] and output 2 uses indices[0].
                    if (useReversedIndex) {
                        int counter = rotationCounterA + 37;
                        rotationCounterB = counter % 128;
                        int parity = counter % 2;
                        cursor2.length = indices.length;
                        char[] decoded = new char[cursor2.length];
                        cursor2.index = 0;
                        // Nothing in this loop increments cursor2.index, so the loop ends only
                        // through the reflected call below updating the shared cursor.
                        while (cursor2.index < cursor2.length) {
                            int loopCounter = rotationCounterB + 5;
                            rotationCounterA = loopCounter % 128;
                            int loopParity = loopCounter % 2;
                            // Every shifted index must land inside table, or this read throws
                            // ArrayIndexOutOfBoundsException, which leaves through the outer
                            // catch.
                            decoded[cursor2.index] = (char) (table[indices[cursor2.length - 1 - cursor2.index] + lookupBias] - keyValue);
                            try {
                                Object[] args = {cursor2, cursor2};
                                Object method = ReflectionCache.methodCache.get(-1369455126);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getTouchSlop() >> 8;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) (54145
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                            11 - Drawable.resolveOpacity(0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                        result[0] = new String(decoded);
                        return;
                    }
                    // Second mode reads doubleLookupIndices back to front and subtracts lookupBias
                    // instead of adding it.
                    if (useReversedOrder) {
                        cursor2.length = doubleLookupIndices.length;
                        char[] decoded = new char[cursor2.length];
                        cursor2.index = 0;
                        while (cursor2.index < cursor2.length) {
                            // As above, each resulting index must be within table, and keyValue is
                            // subtracted after the lookup.
                            decoded[cursor2.index] = (char) (table[doubleLookupIndices[cursor2.length - 1 - cursor2.index] - lookupBias] - keyValue);
                            try {
                                Object[] args = {cursor2, cursor2};
                                Object method = ReflectionCache.methodCache.get(-1369455126);
                                if (method == null) {
                                    int classIndex = AndroidCharacter.getMirror('0') - 48;
                                    char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                        result[0] = new String(decoded);
                        return;
                    }
                    // Fallback mode with the same reversed reading over initialValues; here the
                    // index is advanced directly, with no reflected step.
                    cursor2.length = initialValues.length;
                    char[] decoded = new char[cursor2.length];
                    cursor2.index = 0;
                    while (cursor2.index < cursor2.length) {
                        decoded[cursor2.index] = (char) (table[initialValues[cursor2.length - 1 - cursor2.index] - lookupBias] - keyValue);
                        cursor2.index++;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Reflective calls wrap the thrown error in an InvocationTargetException, so the
                // cause is rethrown when present to expose the underlying error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable throwable) {
                // Rethrows without wrapping, so checked throwables leave this method although it
                // declares none.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so no ClassCastException occurs; the
            // RuntimeException return type only lets callers write throw sneakyThrow(...).
            throw (T) thrown;
        }

        /**
         * Sending-side proxy: the base class keeps the remote binder and the descriptor, and
         * onResult writes and transmits one parcel.
         */
        public static final class zaa extends com.google.android.gms.internal.base.zaa implements IStatusCallback {
            private static int rotationCounterA = 0;
            private static int rotationCounterB = 1;
            private static int cachedStateA = 0;
            private static int cachedStateB = 1;
            /**
             * Passed as the second argument to the reflected (int, int) char helper for every
             * position decoded in decryptChars.
             */
            private static int cachedKey = 1202472679;

            zaa(IBinder iBinder) {
                // The descriptor is computed inside the super call so the base class has it from
                // construction.
                super(iBinder, proxyDescriptor());
            }

            // Decodes the interface descriptor passed to the proxy base class.
            private static String proxyDescriptor() {
                char[] indices = {};
                // Color.green(0) and View.combineMeasuredStates(0, 0) are both 0, so mask is 182
                // and length is 58, and the group-position sign keeps shift in 53..55.
                int mask = Color.green(0) + 182;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int shift = 54 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int length = 58 - View.combineMeasuredStates(0, 0);
                Object[] result = new Object[1];
                decryptChars(indices, mask, shift, false, length, result);
                return ((String) result[0]).intern();
            }

            @Override
            public final void onResult(Status status) throws RemoteException {
                int zero = 2 % 2;
                int counter = cachedStateB + 11;
                cachedStateA = counter % 128;
                int parity = counter % 2;
                // The parcel comes from the base-class zaa(), and the Status is written into it
                // before the transact helper zac sends it.
                Parcel parcel = zaa();
                com.google.android.gms.internal.base.zac.zac(parcel, status);
                // Code 1 must match the code checked in Stub.zaa, or the receiver returns false
                // and onResult never runs.
                zac(1, parcel);
                int nextCounter = cachedStateA + 67;
                cachedStateB = nextCounter % 128;
                if (nextCounter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // Decodes an obfuscated string into result[0].
            private static void decryptChars(char[] indices, int mask, int shift, boolean reverse, int length, Object[] result) {
                try {
                    int zero = 2 % 2;
                    PointState cursor4 = new PointState();
                    char[] chars = new char[length];
                    cursor4.offset = 0;
                    int counter = rotationCounterB + 53;
                    rotationCounterA = counter % 128;
                    int parity = counter % 2;
                    Throwable failure;
                    decode: while (true) {
                        // The end-of-input test sits at the top of the loop, so the rotation and
                        // reversal run only after every position has been decoded.
                        if (cursor4.offset >= length) {
                            if (shift > 0) {
                                int shiftCounter = rotationCounterA + 1;
                                rotationCounterB = shiftCounter % 128;
                                int shiftParity = shiftCounter % 2;
                                // Rotates left by shift: with length 5 and shift 2, "abcde"
                                // becomes "cdeab". The arraycopy calls require shift <= length, or
                                // they throw IndexOutOfBoundsException.
                                cursor4.width = shift;
                                char[] copy = new char[length];
                                // A copy is needed because both arraycopy calls below read the
                                // pre-rotation contents while writing into chars.
                                System.arraycopy(chars, 0, copy, 0, length);
                                System.arraycopy(copy, 0, chars, length - cursor4.width, cursor4.width);
                                System.arraycopy(copy, cursor4.width, chars, 0, length - cursor4.width);
                            }
                            if (reverse) {
                                int reverseCounter = rotationCounterA + 101;
                                rotationCounterB = reverseCounter % 128;
                                int reverseParity = reverseCounter % 2;
                                char[] reversed = new char[length];
                                cursor4.offset = 0;
                                // As in the main loop, offset is not incremented here, so progress
                                // depends on the reflected helper updating cursor4.
                                while (cursor4.offset < length) {
                                    // Mirrors positions: with length 3, reversed[0] takes chars[2]
                                    // and reversed[2] takes chars[0].
                                    reversed[cursor4.offset] = chars[length - cursor4.offset - 1];
                                    try {
                                        Object[] args = {cursor4, cursor4};
                                        Object method = ReflectionCache.methodCache.get(-887308328);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                                    11 - Color.blue(0))).getMethod("", Object.class, Object.class);
                                            ReflectionCache.methodCache.put(-887308328, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break decode;
                                    }
                                }
                                chars = reversed;
                            }
                            result[0] = new String(chars);
                            return;
                        }
                        // Each char starts as mask plus the index value; with mask 182 and an
                        // index of 10, the helper receives 192 together with cachedKey.
                        cursor4.height = indices[cursor4.offset];
                        chars[cursor4.offset] = (char) (mask + cursor4.height);
                        int position = cursor4.offset;
                        char current = chars[position];
                        int key = cachedKey;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) current;
                            // The (int, int) helper is cached under 1488302548, so the class
                            // lookup happens only on the first char.
                            Object method = ReflectionCache.methodCache.get(1488302548);
                            if (method == null) {
                                int trimmedLength = TextUtils.getTrimmedLength("");
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(trimmedLength,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1488302548, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // A failed transform leaves the loop with the failure set, and it is
                            // then unwrapped below.
                            break;
                        }
                        chars[position] = charValue;
                        try {
                            Object[] args = {cursor4, cursor4};
                            Object method = ReflectionCache.methodCache.get(-887308328);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                        11 - ExpandableListView.getPackedPositionType(0L)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The helper under -887308328 advances cursor4.offset; after it
                            // succeeds, control returns to the end-of-input test.
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                        }
                        break;
                    }
                    // Unwraps reflective wrapper exceptions so the underlying error reaches the
                    // caller through sneakyThrow.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Same unchecked rethrow as in Stub: the generic cast is erased and no wrapping
                // exception is created.
                throw (T) thrown;
            }
        }
    }
}
