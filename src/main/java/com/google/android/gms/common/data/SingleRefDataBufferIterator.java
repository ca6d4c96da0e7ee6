/*
 * Iterates a DataBuffer by handing out one shared element object. The first successful next()
 * takes an element from the buffer with get and requires it to be a DataBufferRef. Each later call
 * moves that same object to the new position instead of fetching another one. A caller that keeps
 * an earlier result therefore sees it change on the next call. The messages for running past the
 * end and for a wrong element type are built at runtime by h, which rebuilds text from the table b
 * through reflected methods cached in ReflectionCache. Static counters shared by all instances
 * pick between alternative branches by their parity.
 */
package com.google.android.gms.common.data;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.NoSuchElementException;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class SingleRefDataBufferIterator<T> extends DataBufferIterator<T> {
    /**
     * $10 and $11 are stepped against each other inside h, each new value taken modulo 128, and
     * the parity of the sums picks which of two equivalent-looking branches runs; they are static,
     * so every call of h in the process shares them.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * a, c and d are passed as the second argument of the reflected methods w and v in h, and a
     * and c also enter the index and length arithmetic there.
     */
    private static int a = 851192852;
    private static int c = 2143164347;
    private static int d = 558715402;
    /**
     * Short-valued table that h reads in place of b when the byte table is null.
     */
    private static short[] e;
    /**
     * f and j are stepped against each other in next(), each taken modulo 128, and are shared by
     * every instance of this iterator.
     */
    private static int f;
    private static int j = 1;
    /**
     * Byte table that h reads characters from, walking it from a computed start index downward; it
     * is assigned only here and each transform in h writes into a new array, so b itself keeps
     * these values.
     */
    private static byte[] b = new byte[]{(byte)-62, (byte)-116, (byte)-114, (byte)124, (byte)45, (byte)-61, (byte)-114, (byte)54, (byte)-62, (byte)123, (byte)-116, (byte)112, (byte)-118, (byte)116, (byte)-122, (byte)120, (byte)-118, (byte)43, (byte)-41, (byte)116, (byte)-122, (byte)121, (byte)-120, (byte)74, (byte)-104, (byte)-108, (byte)106, (byte)100, (byte)-25, (byte)20, (byte)31, (byte)-11, (byte)25, (byte)28, (byte)83, (byte)-78, (byte)27, (byte)31, (byte)80, (byte)-77, (byte)20, (byte)87, (byte)66, (byte)8, (byte)1, (byte)8, (byte)-22, (byte)-3, (byte)-68, (byte)80, (byte)-3, (byte)5, (byte)-19, (byte)17, (byte)-13, (byte)15, (byte)-11, (byte)-73, (byte)69, (byte)3, (byte)10, (byte)-86, (byte)69, (byte)-4, (byte)11, (byte)-13, (byte)21, (byte)-20, (byte)-3, (byte)-65, (byte)82, (byte)-5, (byte)-1, (byte)-2, (byte)-13, (byte)-32, (byte)46, (byte)46, (byte)46};
    /**
     * The single element object returned by every successful next(); set once on the first call
     * and repositioned afterwards.
     */
    private T zamg;

    public SingleRefDataBufferIterator(DataBuffer<T> dataBuffer) {
        super(dataBuffer);
    }

    @Override
    public T next() {
        int GetCorrect = 2 % 2;
        if (!hasNext()) {
            int position = this.zab;
            StringBuilder message = new StringBuilder(46);
            // The key arguments for h are built from platform queries folded with constants; h
            // needs all five to rebuild this message, so changing any of these expressions changes
            // the resulting text.
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int keyA = (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) - 1291991914;
            int keyB = (ViewConfiguration.getTouchSlop() >> 8) - 23;
            byte keyC = (byte)(Color.red(0) - 48);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyD = -334593504 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1));
            short keyE = (short) Color.green(0);
            Object[] decoded = new Object[1];
            h(keyA, keyB, keyC, keyD, keyE, decoded);
            // The decoded text is followed by the current position, so the exception reports the
            // index that was asked for past the end.
            message.append(((String) decoded[0]).intern()).append(position);
            throw new NoSuchElementException(message.toString());
        } else {
            // zab is advanced before use, so the first successful call sees 0 and every later
            // call sees the next index.
            ++this.zab;
            if (this.zab == 0) {
                // With the initial f of 0 the sum is 59, so j becomes 59 and, the sum being odd,
                // element 0 is fetched.
                int GetFailure = f + 59;
                j = GetFailure % 128;
                this.zamg = (T) (GetFailure % 2 == 0 ? this.zaa.get(1) : this.zaa.get(0));
                // Only a DataBufferRef can be repositioned by the else branch below, so any other
                // element type is rejected before it is ever returned.
                if (!(this.zamg instanceof DataBufferRef)) {
                    // String.valueOf on a Class gives text such as "class Foo", which is placed
                    // between two decoded strings to form the message.
                    String refClass = String.valueOf(this.zamg.getClass());
                    StringBuilder message = new StringBuilder(String.valueOf(refClass).length() + 44);
                    int keyA = TextUtils.indexOf("", "", 0, 0) - 1291991957;
                    int keyB = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 29;
                    byte keyC = (byte)(87 - View.MeasureSpec.getSize(0));
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int keyD = -334593503 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
                    long threadTime1 = SystemClock.currentThreadTimeMillis();
                    short keyE = (short)((threadTime1 < -1L ? -1 : (threadTime1 == -1L ? 0 : 1)) - 1);
                    Object[] decoded = new Object[1];
                    h(keyA, keyB, keyC, keyD, keyE, decoded);
                    message.append(((String) decoded[0]).intern()).append(refClass);
                    int keyA1 = (KeyEvent.getMaxKeyCode() >> 16) - 1291991929;
                    int keyB1 = -43 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    byte keyC1 = (byte)(Color.argb(0, 0, 0, 0) + 48);
                    int keyD1 = -334593540 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    short keyE1 = (short) Color.blue(0);
                    Object[] decoded1 = new Object[1];
                    h(keyA1, keyB1, keyC1, keyD1, keyE1, decoded1);
                    throw new IllegalStateException(message.append(((String) decoded1[0]).intern()).toString());
                }
            } else {
                ((DataBufferRef)this.zamg).zaa(this.zab);
            }

            // At this point zamg points at index zab, whether it was just fetched or just moved.
            T current = this.zamg;
            // Continuing the trace, j of 59 gives 132, so f becomes 4 and the even sum lets the
            // current element be returned.
            int GetFailure = j + 73;
            f = GetFailure % 128;
            if (GetFailure % 2 != 0) {
                throw null;
            }
            return current;
        }
    }

    // Decodes one of the encoded strings of this class into result[0].
    private static void h(int argA, int argB, byte argC, int argD, short argE, Object[] result) {
        try {
            int GetAnimation = 2 % 2;
            CharSlot charSlot = new CharSlot();
            StringBuilder stringBuilder = new StringBuilder();
            // Outer try turns every failure, including reflective ones, into an unchecked throw
            // through rethrow$; the labelled block decode is left by break whenever a reflective
            // call fails, with the throwable kept in failure.
            int cipherValue = a;
            Throwable failure;
            decode: {
                int hash;
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = cipherValue;
                    invokeArgs[0] = argB;
                    // Reflected methods are cached by integer key, and the same key is used for w
                    // in three places, so whichever path loads it first supplies the Method for
                    // the other two.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        int classIndex = 48 - AndroidCharacter.getMirror('0');
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) (54146 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))),
                                10 - TextUtils.indexOf("", '0', 0))).getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // w combines argB with a; a result of -1 means the length must instead be
                    // computed from the tables below, and flag records that case so it can be
                    // added into the start index later.
                    hash = (Integer) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }

                int flag;
                if (hash == -1) {
                    flag = 1;
                } else {
                    flag = 0;
                }

                // True only when flag is 1, that is when w returned -1.
                if ((flag ^ 1) == 0) {
                    byte[] bytes = b;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] derefBytes = new byte[length];

                        // Each byte of b is passed through the reflected method u into a fresh
                        // array, leaving b untouched; the transformed copy is only used to decide
                        // which of the branches below runs.
                        for (int index = 0; index < length; ++index) {
                            byte source = bytes[index];
                            byte derefByte;
                            try {
                                Object[] invokeArgs = {(int) source};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                    char classKey = (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            12 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))))
                                            .getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                derefByte = (Byte) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            derefBytes[index] = derefByte;
                        }

                        bytes = derefBytes;
                    }

                    if (bytes != null) {
                        int nextAndroid = $10 + 47;
                        $11 = nextAndroid % 128;
                        int decodedLength;
                        // Both branches read b at the index returned by w(argA, c); they differ
                        // only in the arithmetic applied to that byte, and $10 decides which one
                        // runs.
                        if (nextAndroid % 2 == 0) {
                            byte[] codeBytes = b;
                            int cipherKey = c;
                            int index;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = cipherKey;
                                invokeArgs[0] = argA;
                                Object method = ReflectionCache.cache.get(2058506984);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)),
                                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                            11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                            .getMethod("w", int.class, int.class);
                                    ReflectionCache.cache.put(2058506984, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            decodedLength = (byte) (int) (codeBytes[index] | 0xd9ea148632bc2c2eL)
                                    >> (int) (a % -2744358456319529938L);
                        } else {
                            byte[] codeBytes = b;
                            int cipherKey = c;
                            int index;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = cipherKey;
                                invokeArgs[0] = argA;
                                Object method = ReflectionCache.cache.get(2058506984);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                            (char) (AndroidCharacter.getMirror('0') + 54097),
                                            11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                            .getMethod("w", int.class, int.class);
                                    ReflectionCache.cache.put(2058506984, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            decodedLength = (byte) (int) (codeBytes[index] ^ 0xd9ea148632bc2c2eL)
                                    + (int) (a ^ 0xd9ea148632bc2c2eL);
                        }
                        // The length is narrowed to a byte, so a computed length can be at most
                        // 127 characters.
                        hash = (byte) decodedLength;
                    } else {
                        hash = (short) ((short) (int) (e[argA + (int) (c ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (a ^ 0xd9ea148632bc2c2eL));
                    }
                }

                // hash is the number of characters to produce; zero or a negative value skips the
                // loop and leaves an empty string in result[0].
                if (hash > 0) {
                    // weight is the index of the first table entry to read, derived from argA,
                    // hash, c and flag; the loop below decrements it once per character.
                    charSlot.weight = argA + hash - 2 + (int) (c ^ 0xd9ea148632bc2c2eL) + flag;
                    int cipherKey = d;
                    Object appended;
                    try {
                        Object[] invokeArgs = new Object[4];
                        invokeArgs[3] = stringBuilder;
                        invokeArgs[2] = cipherKey;
                        invokeArgs[1] = argD;
                        invokeArgs[0] = charSlot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getScrollBarSize() >> 8;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) (54145 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1))),
                                    11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // v receives the slot, argD, d and the builder; charSlot.marker, as it
                        // stands after v returns, is appended as the first character.
                        appended = ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable th) {
                        failure = th;
                        break decode;
                    }
                    ((StringBuilder) appended).append(charSlot.marker);
                    // sortKey holds the previous character, because each later character is stored
                    // as a difference from the one before it.
                    charSlot.sortKey = charSlot.marker;
                    byte[] bytes = b;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] nextIndex = new byte[length];

                        // Each entry is XORed into a new array, and only whether that array exists
                        // is used below; characters are still read from b directly.
                        for (int firstNew = 0; firstNew < length; ++firstNew) {
                            nextIndex[firstNew] = (byte) (int) (bytes[firstNew] ^ 0xd9ea148632bc2c2eL);
                        }

                        bytes = nextIndex;
                    }

                    int hasBytes = bytes != null ? 1 : 0;
                    // Position starts at 1 because one character is already appended; with hash 3,
                    // positions 1 and 2 add two more, for three in total.
                    charSlot.position = 1;
                    int firstNewAndroid = $11 + 83;
                    $10 = firstNewAndroid % 128;
                    int firstNewAmazon = firstNewAndroid % 2;

                    while (charSlot.position < hash) {
                        if (hasBytes != 0) {
                            int amazon = $10 + 51;
                            $11 = amazon % 128;
                            int amazon2 = amazon % 2;
                            // The entry at weight is read and weight then drops by one, so
                            // successive characters come from descending table indices.
                            byte codeByte = (byte) (int) (b[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // The new character is the previous one plus (entry + argE) XOR argC;
                            // for example, with a previous value of 65, a sum of 3 and argC of 1,
                            // 3 XOR 1 is 2 and the new character is 67.
                            charSlot.marker = (char) (charSlot.sortKey + ((byte) (codeByte + argE) ^ argC));
                        } else {
                            // Same step as above, but drawing from the short table e when b is
                            // absent.
                            short codeShort = (short) (int) (e[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                            charSlot.marker = (char) (charSlot.sortKey + ((short) (codeShort + argE) ^ argC));
                        }

                        stringBuilder.append(charSlot.marker);
                        charSlot.sortKey = charSlot.marker;
                        ++charSlot.position;
                    }
                }

                // The whole string is produced in one pass and handed back through the one-element
                // array, since h returns nothing.
                result[0] = stringBuilder.toString();
                return;
            }

            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause, when present, is the real error and is thrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Everything thrown above, checked or not, leaves h unchanged through rethrow$.
            throw rethrow$(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked and does nothing at runtime, so a checked
        // throwable escapes without being declared; the RuntimeException return type lets callers
        // write throw rethrow$(th) so the compiler sees that the path ends.
        throw (T) thrown;
    }
}
