/*
 * A deprecated content provider whose data methods do no work: update and delete return 0, while
 * query, insert and getType return null unless a counter parity ends them with an exception.
 * onCreate passes the context to zzga.zza. attachInfo lets the platform attach the provider, then
 * rejects an authority equal to a decoded string with an IllegalStateException whose message is
 * decoded the same way. Each override steps the static counters, whose parity picks the branches.
 */
package com.google.android.gms.measurement;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.measurement.internal.zzga;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

@Deprecated
public class AppMeasurementContentProvider extends ContentProvider {
    // Counters driving the opaque branches of the string decoder.
    private static int decodeState;
    private static int decodeCounter = 1;
    // Key handed to the per-character transform of the string decoder.
    private static int decodeKey = 1202472587;
    // Counters driving the opaque branches of the provider methods.
    private static int flowCounter;
    private static int flowState = 1;

    @Override
    public boolean onCreate() {
        int i = 2 % 2;
        int i1 = flowState + 91;
        flowCounter = i1 % 128;
        boolean created;
        // Both branches make the same zza call with a null second argument. Only the returned flag
        // depends on parity: it is false when flowState + 91 is even, as for flowState 71, which
        // gives 162.
        if (i1 % 2 != 0) {
            zzga.zza(getContext(), null);
            created = true;
        } else {
            zzga.zza(getContext(), null);
            created = false;
        }
        int i2 = flowState + 37;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return created;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        int i = 2 % 2;
        int i1 = flowCounter + 71;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // ContentProvider.attachInfo is where the platform calls onCreate, so onCreate has already
        // run, and stepped the counters, before the authority check below.
        super.attachInfo(context, info);
        // The string to match is decoded with shift 158 (Color.blue(0) is 0) and rotation 41
        // (resolveSizeAndState(0, 0, 0) is 0).
        char[] encoded = {};
        int shift = Color.blue(0) + 158;
        int rotation = View.resolveSizeAndState(0, 0, 0) + 41;
        int length = TextUtils.lastIndexOf("", '0', 0) + 62;
        Object[] result = new Object[1];
        obtain(encoded, shift, rotation, false, length, result);
        // A different or null authority returns normally unless flowState + 113 is odd, which ends
        // in a NullPointerException. Only a matching authority reaches the exception below.
        if (!((String) result[0]).intern().equals(info.authority)) {
            int i3 = flowState + 113;
            flowCounter = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // The message is decoded with shift 152 and rotation 94, because getMode(0) and
        // Color.red(0) are both 0, so attachInfo ends with an IllegalStateException.
        char[] encodedMessage = {};
        int messageShift = 152 - View.MeasureSpec.getMode(0);
        int messageRotation = Color.red(0) + 94;
        int messageLength = 124 - KeyEvent.normalizeMetaState(0);
        Object[] messageResult = new Object[1];
        obtain(encodedMessage, messageShift, messageRotation, false, messageLength, messageResult);
        String message = ((String) messageResult[0]).intern();
        throw new IllegalStateException(message);
    }

    // Decodes a string: shifts and transforms each char, rotates the result and optionally reverses it.
    private static void obtain(char[] encoded, int shift, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int i = 2 % 2;
            PointState state = new PointState();
            // Every index below length reads encoded, so encoded must hold at least length chars.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                int i1 = decodeCounter + 33;
                decodeState = i1 % 128;
                int i2 = i1 % 2;
                state.current = encoded[state.index];
                // With shift 158, an encoded value of 3 becomes 161 before the reflective
                // transform.
                chars[state.index] = (char) (shift + state.current);
                int index = state.index;
                char c = chars[index];
                int key = decodeKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // Shares this cache key, and the one for the stepping call, with zzr's
                    // decoder; whichever decoder runs first loads the method for both.
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        int i3 = ViewConfiguration.getTapTimeout() >> 16;
                        char c1 = (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(i3, c1,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                chars[index] = transformed;
                try {
                    // The only step that advances state.index, so the loop ends only through this
                    // call.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i3 = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                        char c1 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(i3, c1,
                                11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Counter bookkeeping only; it never changes the decoded chars.
                int i3 = decodeState + 117;
                decodeCounter = i3 % 128;
                int i4 = i3 % 2;
            }
            // Left rotation: with length 4 and rotation 1, abcd becomes bcda.
            if (rotation > 0) {
                state.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.offset, state.offset);
                System.arraycopy(copy, state.offset, chars, 0, length - state.offset);
            }
            if (reverse) {
                int i1 = decodeState + 5;
                decodeCounter = i1 % 128;
                int i2 = i1 % 2;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                    (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                    10 - TextUtils.indexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                chars = reversed;
            }
            String decoded = new String(chars);
            // The decoded string reaches out[0] only when decodeCounter + 23 is odd. An even sum
            // throws a NullPointerException through rethrow and leaves out[0] null.
            int i1 = decodeCounter + 23;
            decodeState = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        int i = 2 % 2;
        // Reports 0 rows changed; the counter steps never affect the result.
        int i1 = flowState + 15;
        int i2 = flowCounter = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 119;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        int i = 2 % 2;
        int counter = flowCounter;
        int i1 = counter + 101;
        flowState = i1 % 128;
        // An odd flowCounter makes the sum even and throws. With flowCounter 0 the sum is 101,
        // which is odd, so null is returned and no cursor is produced.
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 37;
        flowState = counter % 128;
        int i2 = counter % 2;
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        int i = 2 % 2;
        int i1 = flowState + 51;
        int i2 = i1 % 128;
        flowCounter = i2;
        // An even flowState makes the sum odd and throws. flowState 1 gives 52, so null is
        // returned and nothing is inserted.
        if (i1 % 2 != 0) {
            throw null;
        }
        i2 += 85;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    @Override
    public String getType(Uri uri) {
        int i = 2 % 2;
        int state = flowState;
        int i1 = state + 29;
        flowCounter = i1 % 128;
        // The two added constants, 29 and 65, differ by 36, so both sums share one parity. An even
        // flowState stops at the division with an ArithmeticException, while an odd flowState such
        // as 1 gives 30 and 66 and returns null.
        if (i1 % 2 != 0) {
            int i2 = 39 / 0;
        }
        state += 65;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        int i = 2 % 2;
        int counter = flowCounter;
        // Both counter steps start from the same flowCounter value read once; the result is 0 rows
        // deleted either way.
        int i1 = counter + 111;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        int i3 = counter + 117;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return 0;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so checked exceptions pass undeclared. Callers write throw
        // rethrow(...) so that the compiler treats the path as ending.
        throw (T) thrown;
    }
}
