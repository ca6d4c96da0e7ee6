/*
 * Wraps an authenticator description from the ASM message layer in the UI-facing
 * FidoAuthenticatorInfo type, keeping its verification method, AAID, enrollment flag and an icon
 * turned into a Bitmap. The icon arrives as a string: a marker string built by decodeString is cut
 * out of it, and the rest is Base64-decoded and handed to BitmapFactory. Each static method and
 * getter also updates shared static counters that stay within 0..127. decodeString runs each
 * character through three helper methods that are found by reflection and kept in ReflectionCache
 * under fixed integer keys.
 */
package com.welrotec.fido.uaf.internal.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import android.util.Base64;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;
import com.welrotec.fido.uaf.ui.FidoAuthenticatorInfo;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class FidoAuthenticatorInfoInternal extends FidoAuthenticatorInfo {

    /**
     * All four values are set once in the constructor and afterwards only read by the getters.
     */
    private final VerifyMethod mVerifyMethod;
    private final String mAaid;
    private final Bitmap mIcon;
    private final boolean mIsEnrolled;

    /**
     * Package-private, so code outside this package gets instances only through
     * ofAuthenticatorInfo. Arguments are stored as given with no null checks, so a null aaid or
     * icon is returned unchanged by the getters.
     */
    FidoAuthenticatorInfoInternal(VerifyMethod verifyMethod, String aaid, Bitmap icon,
                                  boolean isEnrolled) {
        mVerifyMethod = verifyMethod;
        mAaid = aaid;
        mIcon = icon;
        mIsEnrolled = isEnrolled;
    }

    /**
     * The numeric user verification value is narrowed to int before VerifyMethod.ofInteger maps
     * it. A null icon string yields a null icon rather than an error.
     */
    public static FidoAuthenticatorInfo ofAuthenticatorInfo(AuthenticatorInfo authenticatorInfo) {
        FidoAuthenticatorInfoInternal info = new FidoAuthenticatorInfoInternal(VerifyMethod
                .ofInteger((int) authenticatorInfo.userVerification()), authenticatorInfo.aaid(),
                uafIconToBitmap(authenticatorInfo.icon()), authenticatorInfo.isUserEnrolled());
        // The modulo keeps the counter within 0..127; for example, 60 + 79 = 139 becomes 11.
        int step = sFlowCounter + 79;
        sFlowState = step % 128;
        if (step % 2 != 0) {
            int unused = 43 / 0;
        }
        return info;
    }

    /**
     * Returns null for a null URI; otherwise it strips the marker text and decodes the remainder.
     * Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException, and bytes
     * that are not an image make decodeByteArray return null.
     */
    private static Bitmap uafIconToBitmap(String iconUri) {
        if (iconUri == null) {
            int step = sFlowState + 121;
            sFlowCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return null;
        }
        // complexToFraction of zero data is 0, so the signum term adds 0 and the requested length
        // is 22. View.getDefaultSize(0, 0) gives offset 0, and indexOf on an empty string gives
        // -1, plus 1 is 0. The call therefore reads 22 characters from offset 0 with key 0.
        float fraction = TypedValue.complexToFraction(0, 0f, 0f);
        Object[] objArray = new Object[1];
        decodeString(View.getDefaultSize(0, 0), (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                (fraction > 0f ? 1 : fraction == 0f ? 0 : -1) + 22, objArray);
        // replace removes every occurrence of the marker, not just a leading one.
        iconUri = iconUri.replace(((String) objArray[0]).intern(), "");
        // Flag 0 selects the default Base64 decoding.
        byte[] bytes = Base64.decode(iconUri, 0);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int step = sFlowState + 63;
        sFlowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return bitmap;
    }

    @Override
    public String getAaid() {
        int step = sFlowState + 45;
        sFlowCounter = step % 128;
        step = sFlowCounter + 39;
        sFlowState = step % 128;
        return mAaid;
    }

    @Override
    public Bitmap getIcon() {
        int step = sFlowCounter + 71;
        sFlowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // The Bitmap is built once in ofAuthenticatorInfo, so every call returns the same
        // reference.
        Bitmap icon = mIcon;
        step = sFlowState + 13;
        sFlowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 45 / 0;
        }
        return icon;
    }

    @Override
    public VerifyMethod getVerifyMethod() {
        // sFlowState is read once, so both writes to sFlowCounter derive from the same snapshot
        // and the second overwrites the first.
        int state = sFlowState;
        sFlowCounter = (state + 65) % 128;
        VerifyMethod verifyMethod = mVerifyMethod;
        sFlowCounter = (state + 57) % 128;
        return verifyMethod;
    }

    @Override
    public boolean isEnrolled() {
        // Same pattern as getVerifyMethod, with the roles of the two counters swapped.
        int counter = sFlowCounter;
        sFlowState = (counter + 17) % 128;
        boolean isEnrolled = mIsEnrolled;
        sFlowState = (counter + 73) % 128;
        return isEnrolled;
    }

    // Counters driving the control-flow checks in the methods above and in decodeString.
    private static int sFlowCounter = 1;
    /**
     * These counters are used only inside decodeString and are reduced modulo 128 on every update.
     */
    private static int sFlowState;
    private static int sDecodeCounter;
    private static int sDecodeState = 1;
    /**
     * decodeString indexes these characters by offset plus position. sDecodeKey is passed to the
     * mixing helper for every character.
     */
    private static char[] sEncodedChars = new char[] {};
    private static long sDecodeKey = -5762708051337206575L;

    // Decodes length chars of sEncodedChars starting at offset through reflectively loaded
    // helpers; the resulting string is stored in out[0]. The cursor is advanced by the helpers.
    private static void decodeString(int offset, char key, int length, Object[] out) {
        // Any throwable from the helpers, checked ones included, leaves through rethrow unwrapped.
        try {
            ScanOptions cursor = new ScanOptions();
            // Holds one long per output character; the first pass fills it, and the second narrows
            // each entry to a char.
            long[] values = new long[length];
            cursor.index = 0;
            // The loop ends only if the cursor helper raises cursor.index; nothing else in the
            // loop changes it.
            while (cursor.index < length) {
                int step = sDecodeCounter + 101;
                sDecodeState = step % 128;
                int position = cursor.index;
                char encoded = sEncodedChars[offset + cursor.index];
                long mapped;
                long mixed;
                // Both branches call the same three helpers with the same arguments and cache
                // keys. They differ only in how the class-loading arguments are computed on a
                // cache miss, so whichever branch runs first fills the cache for the other.
                if (step % 2 == 0) {
                    try {
                        Object[] args = {(int) encoded};
                        // The Method is stored after its first load, so later characters and later
                        // calls skip reflection.
                        Object method = ReflectionCache.cache.get(-61670173);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                    TextUtils.lastIndexOf("", '0', 0) + 12)).getMethod("", int.class);
                            ReflectionCache.cache.put(-61670173, method);
                        }
                        // invoke with a null receiver requires the helper to be static; it takes
                        // the character as an int and returns a long.
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps helper failures in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception, and the
                        // wrapper itself is thrown when there is no cause.
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    // The mixing helper receives the mapped value, the character position,
                    // sDecodeKey and the caller's key, in that argument order.
                    long index = cursor.index;
                    long decodeKey = sDecodeKey;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = decodeKey;
                        args[1] = index;
                        args[0] = mapped;
                        Object method = ReflectionCache.cache.get(1857306722);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                    (char) (AndroidCharacter.getMirror('0') + 54097),
                                    11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    values[position] = mixed;
                    try {
                        // The cursor fills both argument slots; this call moves cursor.index on to
                        // the next character.
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            int first = ViewConfiguration.getScrollBarSize() >> 8;
                            char second = (char) ((android.os.Process.myPid() >> 22) + 54145);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class<?>) ReflectionCache.loadClass(first, second,
                                    12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                } else {
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.cache.get(-61670173);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                    KeyEvent.getDeadChar(0, 0) + 11)).getMethod("", int.class);
                            ReflectionCache.cache.put(-61670173, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    long index = cursor.index;
                    long decodeKey = sDecodeKey;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = decodeKey;
                        args[1] = index;
                        args[0] = mapped;
                        Object method = ReflectionCache.cache.get(1857306722);
                        if (method == null) {
                            int first = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class<?>) ReflectionCache.loadClass(first,
                                    (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1)
                                    + 10)).getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    values[position] = mixed;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            int first = TextUtils.indexOf("", "", 0);
                            char second = (char) (View.resolveSizeAndState(0, 0, 0) + 54145);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class<?>) ReflectionCache.loadClass(first, second,
                                    11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
                int next = sDecodeCounter + 5;
                sDecodeState = next % 128;
            }
            // The second pass restarts the cursor at zero and advances it through the same helper.
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int step = sDecodeCounter + 107;
                sDecodeState = step % 128;
                // Casting through int to char keeps the low 16 bits of each long, so 0x10041
                // becomes the char 0x41.
                chars[cursor.index] = (char) (int) values[cursor.index];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                View.MeasureSpec.getSize(0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            String decoded = new String(chars);
            int step = sDecodeState + 93;
            sDecodeCounter = step % 128;
            // The result goes back through out[0], so callers pass a one-element array. Nothing is
            // written if any helper throws.
            out[0] = decoded;
        } catch (Throwable thrown) {
            // rethrow never returns; the leading throw lets the compiler treat this catch as
            // ending here.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so checked
        // exceptions pass through without being declared or wrapped.
        throw (T) thrown;
    }
}
