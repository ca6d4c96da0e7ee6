/*
 * Defines a binder callback contract with one call, onAccountResolutionComplete, and a Stub and
 * Proxy pair that carries that call across processes. A caller holding an IBinder goes through
 * Stub.asInterface, which returns the local implementation when the binder already provides one
 * and otherwise wraps the binder in a Proxy. The Proxy writes the ResolveAccountResponse into a
 * Parcel and sends it with transaction code 2; on the receiving side Stub.zaa reads it back and
 * dispatches to the implementation. The interface descriptor string given to both superclasses is
 * built at runtime by decodeInts or decodeChars rather than written as a literal.
 */
package com.google.android.gms.common.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * Single-method callback: a remote caller delivers one ResolveAccountResponse through
 * onAccountResolutionComplete.
 */
public interface IResolveAccountCallbacks extends IInterface {
    /**
     * Declared to throw RemoteException because the Proxy implementation performs a binder
     * transaction.
     */
    public void onAccountResolutionComplete(final ResolveAccountResponse response) throws RemoteException;
    
    /**
     * Receiving base class: subclasses implement onAccountResolutionComplete, and zaa unpacks
     * incoming transactions into that call. The decoding helpers and counters here are static, so
     * every Stub instance and asInterface share them.
     */
    public abstract static class Stub extends zab implements IResolveAccountCallbacks
    {
        /**
         * Bookkeeping counters updated modulo 128, so each stays in 0..127; decodeInts alternates
         * its writes between cursorA and cursorB.
         */
        private static int cursorA;
        private static int cursorB;
        /**
         * Set to 1 in the static block and only read afterwards; asInterface and zaa take their
         * branch parity from it.
         */
        private static int seedOffset;
        private static int stepIndex;
        /**
         * Key schedule input; when non-null, each entry goes through a reflected int-to-int method
         * before use, and decodeInts needs at least 18 resulting entries because it reads indices
         * 16 and 17.
         */
        private static int[] encodedKeys;
        
        /**
         * Passes the runtime-built descriptor to the zab superclass; decodeName runs on every
         * construction, and intern makes equal results share one canonical String.
         */
        public Stub() {
            super(decodeName());
        }
        
        /**
         * Returns null for a null binder, the binder's own local interface when that already
         * implements IResolveAccountCallbacks, and a new Proxy otherwise.
         */
        public static IResolveAccountCallbacks asInterface(final IBinder binder) {
            final int n = 2 % 2;
            // With seedOffset at 1, step is 112, which is even, so this branch returns null rather
            // than throwing.
            if (binder == null) {
                final int step = IResolveAccountCallbacks.Stub.seedOffset + 111;
                IResolveAccountCallbacks.Stub.stepIndex = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return null;
            }
            // Descriptor length for decodeInts; the shift drops the low 16 bits of the platform
            // value before 63 is added.
            final int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 63;
            final Object[] array = new Object[1];
            decodeInts(new int[0], length, array);
            // queryLocalInterface matches by descriptor string, so this lookup must produce the
            // same text that the Stub constructor passes to zab.
            final IInterface queryLocalInterface = binder.queryLocalInterface(((String) array[0]).intern());
            // A local object is returned as is, so calls on it skip parceling entirely.
            if (queryLocalInterface instanceof IResolveAccountCallbacks) {
                final int step = IResolveAccountCallbacks.Stub.seedOffset + 47;
                IResolveAccountCallbacks.Stub.stepIndex = step % 128;
                final int parity = step % 2;
                return (IResolveAccountCallbacks) queryLocalInterface;
            }
            // Remote binder: each call on the returned object becomes a transaction. With
            // seedOffset at 1, step is 126, which is even, so the proxy is returned.
            final Proxy proxy = new Proxy(binder);
            final int step = IResolveAccountCallbacks.Stub.seedOffset + 125;
            IResolveAccountCallbacks.Stub.stepIndex = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return proxy;
        }
        
        /**
         * Transaction dispatcher. The accepted code depends on the parity of seedOffset + 31: with
         * seedOffset at 1 that is 32, which is even, so code 2 is matched, the same code Proxy
         * sends. Any other code returns false without reading either Parcel.
         */
        @Override
        public boolean zaa(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            final int n3 = 2 % 2;
            int counter = IResolveAccountCallbacks.Stub.seedOffset;
            final int step = counter + 31;
            IResolveAccountCallbacks.Stub.stepIndex = step % 128;
            if (step % 2 != 0 ? n == 4 : n == 2) {
                // zac.zaa reads the response from the incoming parcel using
                // ResolveAccountResponse.CREATOR, and the result goes to the subclass
                // implementation.
                this.onAccountResolutionComplete((ResolveAccountResponse) zac.zaa(parcel, ResolveAccountResponse.CREATOR));
                // Written only after the callback returns, so an exception thrown by the
                // implementation skips this marker.
                parcel2.writeNoException();
                return true;
            }
            counter += 39;
            IResolveAccountCallbacks.Stub.stepIndex = counter % 128;
            final int parity = counter % 2;
            return false;
        }
        
        /**
         * Builds the descriptor for the Stub constructor; the length argument is 63 minus a
         * TextUtils.indexOf result, and the string is interned.
         */
        private static String decodeName() {
            final int n = 63 - TextUtils.indexOf((CharSequence)"", (CharSequence)"", 0, 0);
            final Object[] array = new Object[1];
            decodeInts(new int[0], n, array);
            return ((String)array[0]).intern();
        }
        
        // Block-decodes the encoded ints with the key schedule and stores the first n chars in array2[0].
        private static void decodeInts(final int[] array, final int n, final Object[] array2) {
            try {
                final int n1 = 2 % 2;
                // BlowfishBlock holds the two 32-bit halves and the block index roundCount; array3
                // holds the four 16-bit chars of one 64-bit block, and decoded receives two chars
                // per input int.
                final BlowfishBlock blowfish = new BlowfishBlock();
                final char[] array3 = new char[4];
                final char[] decoded = new char[array.length * 2];
                // First pass over encodedKeys maps each entry through a reflected int-to-int
                // method; its result only fixes the length used for array5 and for the copy below.
                int[] array4 = IResolveAccountCallbacks.Stub.encodedKeys;
                if (array4 != null) {
                    final int length = array4.length;
                    final int[] keys = new int[length];
                    final int step = IResolveAccountCallbacks.Stub.cursorA + 17;
                    IResolveAccountCallbacks.Stub.cursorB = step % 128;
                    final int parity = step % 2;
                    for (int i = 0; i < length; i++) {
                        final int key = array4[i];
                        final int value;
                        try {
                            final Object[] args = {key};
                            // Reflected methods are cached by integer id in
                            // ReflectionCache.methodCache; on a miss the class comes from
                            // ReflectionCache.loadClass, getMethod finds the method, and it is
                            // stored so later entries skip the lookup.
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                        (char) (Color.red(0) + 54145),
                                        10 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            // Static invocation with a null receiver; the boxed Integer result is
                            // unboxed into the new key.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Reflection wraps exceptions from the target in an
                            // InvocationTargetException, so the cause is rethrown when present to
                            // surface the real error; otherwise the reflection failure itself is
                            // rethrown.
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        keys[i] = value;
                    }
                    array4 = keys;
                }
                final int length = array4.length;
                final int[] array5 = new int[length];
                // Second mapping pass over encodedKeys, identical to the first; its output is what
                // actually fills the schedule array5.
                int[] array6 = IResolveAccountCallbacks.Stub.encodedKeys;
                if (array6 != null) {
                    final int counter = IResolveAccountCallbacks.Stub.cursorB;
                    final int step = counter + 53;
                    IResolveAccountCallbacks.Stub.cursorA = step % 128;
                    final int parity = step % 2;
                    final int length1 = array6.length;
                    final int[] keys = new int[length1];
                    final int step2 = counter + 49;
                    IResolveAccountCallbacks.Stub.cursorA = step2 % 128;
                    if (step2 % 2 != 0) {
                        final int unused = 5 % 2;
                    }
                    for (int i = 0; i < length1; i++) {
                        final int key = array6[i];
                        final int value;
                        try {
                            final Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                final int mode = View.MeasureSpec.getMode(0);
                                final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(mode,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 54144),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        keys[i] = value;
                    }
                    array6 = keys;
                }
                // Copies length entries, where length came from the first pass; both passes map
                // the same array, so the sizes agree.
                System.arraycopy(array6, 0, array5, 0, length);
                blowfish.roundCount = 0;
                // One 64-bit block per iteration; each block reads array[roundCount] and
                // array[roundCount + 1], so array needs an entry after every block start.
                while (blowfish.roundCount < array.length) {
                    final int step = IResolveAccountCallbacks.Stub.cursorA + 33;
                    IResolveAccountCallbacks.Stub.cursorB = step % 128;
                    final int parity = step % 2;
                    // Each input int is split into its high and low 16 bits as chars, then
                    // rejoined into blockLeft and blockRight; for the int 0x00010002 the chars are
                    // 1 and 2, and the half is again 0x00010002.
                    array3[0] = (char)(array[blowfish.roundCount] >> 16);
                    array3[1] = (char)array[blowfish.roundCount];
                    array3[2] = (char)(array[blowfish.roundCount + 1] >> 16);
                    array3[3] = (char)array[blowfish.roundCount + 1];
                    blowfish.blockLeft = (array3[0] << 16) + array3[1];
                    blowfish.blockRight = (array3[2] << 16) + array3[3];
                    // Reversing the schedule before the rounds makes them use the subkeys last to
                    // first, the Blowfish decryption order; the matching reverse after the block
                    // restores the schedule for the next block.
                    BlowfishBlock.reverseArray(array5);
                    // Sixteen Feistel rounds: XOR the left half with subkey l, apply
                    // BlowfishBlock.roundFunction, let a reflected method combine that with the
                    // block state, then move the right half to the left and put the combined value
                    // on the right.
                    for (int l = 0; l < 16; l++) {
                        blowfish.blockLeft ^= array5[l];
                        final int f = BlowfishBlock.roundFunction(blowfish.blockLeft);
                        final int value;
                        try {
                            final Object[] args = new Object[4];
                            args[3] = blowfish;
                            args[2] = blowfish;
                            args[1] = f;
                            args[0] = blowfish;
                            // Arguments are block, f, block, block in that order, matching the
                            // reflected signature (Object, int, Object, Object).
                            Object method = ReflectionCache.methodCache.get(2048236320);
                            if (method == null) {
                                final int type = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                final long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(type,
                                        (char) (54146
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        TextUtils.indexOf("", "", 0) + 11))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(2048236320, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        blowfish.blockLeft = blowfish.blockRight;
                        blowfish.blockRight = value;
                    }
                    // Undoes the swap from the last round, then whitens with the final two
                    // subkeys; this is why array5 must hold at least 18 entries.
                    final int left = blowfish.blockLeft;
                    blowfish.blockLeft = blowfish.blockRight;
                    blowfish.blockRight = left;
                    blowfish.blockRight ^= array5[16];
                    blowfish.blockLeft ^= array5[17];
                    // Unsigned shifts split each 32-bit half back into two chars without sign
                    // extension.
                    array3[0] = (char)(blowfish.blockLeft >>> 16);
                    array3[1] = (char)blowfish.blockLeft;
                    array3[2] = (char)(blowfish.blockRight >>> 16);
                    array3[3] = (char)blowfish.blockRight;
                    BlowfishBlock.reverseArray(array5);
                    // Output goes to decoded at twice the block index, four chars per block; this
                    // stays in range while roundCount + 1 is a valid input index.
                    decoded[blowfish.roundCount * 2] = array3[0];
                    decoded[blowfish.roundCount * 2 + 1] = array3[1];
                    decoded[blowfish.roundCount * 2 + 2] = array3[2];
                    decoded[blowfish.roundCount * 2 + 3] = array3[3];
                    // Advances to the next block
                    try {
                        final Object[] args = {blowfish, blowfish};
                        // The loop does not advance by itself: it ends only when this reflected
                        // call moves roundCount to array.length or past it.
                        Object method = ReflectionCache.methodCache.get(-1011381575);
                        if (method == null) {
                            final int type = ViewConfiguration.getTapTimeout() >> 16;
                            final float length1 = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(type,
                                    (char) ((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 54145),
                                    11 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1011381575, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Only the first n decoded chars form the result, so n must not exceed
                // decoded.length, which is twice array.length.
                final String result = new String(decoded, 0, n);
                final int step = IResolveAccountCallbacks.Stub.cursorB + 21;
                IResolveAccountCallbacks.Stub.cursorA = step % 128;
                final int parity = step % 2;
                array2[0] = result;
            } catch (Throwable throwable) {
                // Any failure, including checked exceptions from reflection, leaves through
                // rethrow unchanged instead of being wrapped.
                throw rethrow(throwable);
            }
        }
        
        /**
         * Unchecked-cast throw: with T inferred as an unchecked type at the call site, the
         * compiler allows throwing any Throwable from a method without a throws clause. The
         * RuntimeException return type only lets callers write throw rethrow(t); the method never
         * returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
        
        static {
            // Runs before any Stub method: seedOffset 1 fixes the branch parities traced in
            // asInterface and zaa, and encodedKeys starts as an empty, non-null array.
            IResolveAccountCallbacks.Stub.seedOffset = 1;
            IResolveAccountCallbacks.Stub.encodedKeys = new int[0];
            Stub.cursorB = 1;
        }
        
        /**
         * Sending side for a remote binder; asInterface builds it, and it passes the binder and
         * its own decoded descriptor to the zaa superclass.
         */
        public static class Proxy extends zaa implements IResolveAccountCallbacks
        {
            private static int cursorA;
            private static int cursorB;
            private static int cursorC;
            private static int stepIndex;
            /**
             * Fixed int passed with every char to the reflected per-char transform in decodeChars.
             */
            private static int charKey;
            
            /**
             * Package-private, so code outside this package obtains a Proxy only through
             * Stub.asInterface.
             */
            Proxy(final IBinder binder) {
                super(binder, decodeName());
            }
            
            /**
             * Marshals the response and sends it as transaction code 2: the Parcel comes from the
             * superclass's zaa, zac.zac writes the response into it, and zab performs the send.
             * Code 2 is what Stub.zaa matches when seedOffset is 1.
             */
            @Override
            public void onAccountResolutionComplete(final ResolveAccountResponse resolveAccountResponse) throws RemoteException {
                final int n = 2 % 2;
                final int step = Proxy.cursorC + 47;
                Proxy.cursorB = step % 128;
                final int parity = step % 2;
                final Parcel zaa = this.zaa();
                zac.zac(zaa, resolveAccountResponse);
                this.zab(2, zaa);
                final int step2 = Proxy.cursorB + 75;
                Proxy.cursorC = step2 % 128;
                final int parity2 = step2 % 2;
            }
            
            /**
             * Builds the Proxy's descriptor from four derived arguments: a char offset n, a
             * rotation n2, no reversal, and an output length n3. The result is then interned.
             */
            private static String decodeName() {
                final int n = 181 - View.resolveSizeAndState(0, 0, 0);
                final float complexToFloat = TypedValue.complexToFloat(0);
                // The sign of a float mapped to -1, 0 or 1 and added to 33; the same three-way
                // sign pattern appears in several argument expressions here.
                final int n2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 33;
                final int n3 = 63 - ExpandableListView.getPackedPositionType(0L);
                final Object[] array = new Object[1];
                decodeChars(new char[0], n, n2, false, n3, array);
                return ((String)array[0]).intern();
            }
            
            // Shifts and transforms each char, then optionally rotates by n2 and reverses; stores the result in array2[0].
            private static void decodeChars(final char[] array, final int n, final int n2, final boolean b, final int n3, final Object[] array2) {
                try {
                    final int n4 = 2 % 2;
                    // PointState serves as loop state: offset indexes the output, height holds the
                    // current input char and width holds the rotation.
                    final PointState caesar = new PointState();
                    // The output length is n3 regardless of the input length, so the input must
                    // hold at least n3 chars.
                    char[] decoded = new char[n3];
                    caesar.offset = 0;
                    while (caesar.offset < n3) {
                        final int step = Proxy.stepIndex + 123;
                        Proxy.cursorA = step % 128;
                        final int parity = step % 2;
                        caesar.height = array[caesar.offset];
                        // First transform adds n to the input char and wraps to 16 bits through
                        // the char cast; with n = 5, 'a' (97) becomes 'f' (102).
                        decoded[caesar.offset] = (char)(n + caesar.height);
                        final int index = caesar.offset;
                        final char c = decoded[index];
                        final int key = Proxy.charKey;
                        final char value;
                        try {
                            final Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) c;
                            // Second transform: a reflected (int, int) method combines the shifted
                            // char with charKey and returns the final Character, which replaces it
                            // in place.
                            Object method = ReflectionCache.methodCache.get(1488302548);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                        (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                        11 - Color.argb(0, 0, 0, 0))).getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1488302548, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = value;
                        // Advances caesar.offset
                        try {
                            // Loop termination depends entirely on this call moving caesar.offset
                            // toward n3.
                            final Object[] args = {caesar, caesar};
                            Object method = ReflectionCache.methodCache.get(-887308328);
                            if (method == null) {
                                final int type = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(type,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                        11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Optional left rotation by n2 places; n2 must not exceed n3, or the copies go
                    // out of range.
                    if (n2 > 0) {
                        final int step = Proxy.cursorA + 87;
                        Proxy.stepIndex = step % 128;
                        final int parity = step % 2;
                        caesar.width = n2;
                        final char[] a2 = new char[n3];
                        System.arraycopy(decoded, 0, a2, 0, n3);
                        // Example: with n3 = 5 and n2 = 2, "abcde" becomes "cdeab", because the
                        // first two chars move to the end and the rest shift forward.
                        System.arraycopy(a2, 0, decoded, n3 - caesar.width, caesar.width);
                        System.arraycopy(a2, caesar.width, decoded, 0, n3 - caesar.width);
                    }
                    // Optional reversal, applied after the rotation, so "cdeab" from that example
                    // would become "baedc".
                    if (b) {
                        final char[] a3 = new char[n3];
                        caesar.offset = 0;
                        while (caesar.offset < n3) {
                            // Reads from the end of decoded into a3; the reflected call after it
                            // must advance caesar.offset for the loop to finish.
                            a3[caesar.offset] = decoded[n3 - caesar.offset - 1];
                            try {
                                final Object[] args = {caesar, caesar};
                                Object method = ReflectionCache.methodCache.get(-887308328);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                            11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                final Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        final int step = Proxy.stepIndex + 101;
                        Proxy.cursorA = step % 128;
                        final int parity = step % 2;
                        decoded = a3;
                    }
                    // Built from whichever array is current: the rotated buffer or its reversed
                    // copy.
                    array2[0] = new String(decoded);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }
            
            /**
             * Same unchecked-cast throw as in Stub, repeated here because that one is private.
             */
            private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
                throw (T) thrown;
            }
            
            static {
                // Seeds the counters and fixes charKey before decodeName can run from the
                // constructor.
                Proxy.stepIndex = 1;
                Proxy.cursorB = 1;
                Proxy.cursorA = 0;
                Proxy.charKey = 1202472673;
            }
        }
    }
}
