/*
 * Validates and carries RSA key-generation settings: the superclass receives the random source and
 * strength, strength below 12 and even public exponents are refused, and the exponent and
 * certainty are then stored for the getters. Error messages come from decodeString. It first maps
 * the static table nodePos and the seed dataPos0 through a reflective method to get a lookup table
 * and its row width. It then rewrites the input two chars at a time from table positions, and
 * finally XORs every output char with a constant. Static counters are shared by all instances and
 * updated by the constructor and getters.
 */
package org.spongycastle.crypto.params;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

import org.spongycastle.crypto.KeyGenerationParameters;

import util.codec.ScanRegion;
import util.codec.ReflectionCache;

public class RSAKeyGenerationParameters
    extends KeyGenerationParameters
{
    /**
     * Stored only after the odd-exponent check passes, so a constructed object never holds an
     * exponent with bit 0 clear.
     */
    private BigInteger  publicExponent;
    private int         certainty;

    private static int opState = 1, opCounter = 0;
    /**
     * nodePos is the source of the lookup table and dataPos0 the source of its row width. Both
     * pass through the same reflective conversion before use.
     */
    private static char[] nodePos = {}; private static char dataPos0 = '\u67e9';

    public RSAKeyGenerationParameters(
        BigInteger      publicExponent,
        SecureRandom    random,
        int             strength,
        int             certainty)
    {
        // super must run first, so the random source and strength are recorded before either check
        // can throw.
        super(random, strength);

        // Strength 11 or less is rejected and 12 is the smallest accepted value.
        if (strength < 12)
        {
            Object[] decoded = new Object[1];
            decodeString(new char[] {}, 21 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (byte) (77 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), decoded);
            final String message = ((String) decoded[0]).intern();
            throw new IllegalArgumentException(message);
        }

        // testBit(0) reads the lowest bit. For example, 65537 has it set and is accepted, while 4
        // has it clear and is rejected. A null publicExponent throws NullPointerException here.
        if (!publicExponent.testBit(0))
        {
            Object[] decoded = new Object[1];
            decodeString(new char[] {}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 30,
                    (byte) (14 - TextUtils.lastIndexOf("", '0')), decoded);
            final String message = ((String) decoded[0]).intern();
            int counter = opState + 101;
            opCounter = counter % 128;
            throw new IllegalArgumentException(message);
        }

        this.publicExponent = publicExponent;
        // certainty is stored without any range check, so zero or negative values are kept.
        this.certainty = certainty;
        int counter = opState + 111;
        opCounter = counter % 128;
        if (counter % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the stored exponent and updates the shared counter opState twice.
     */
    public BigInteger getPublicExponent()
    {
        int counter = opCounter;
        int next = counter + 69;
        opState = next % 128;
        BigInteger publicExponent = this.publicExponent;
        int following = counter + 81;
        opState = following % 128;
        return publicExponent;
    }

    /**
     * Returns the stored certainty and updates the shared counter opState.
     */
    public int getCertainty()
    {
        int counter = opCounter;
        int next = counter + 125;
        opState = next % 128;
        int certainty = this.certainty;
        int following = counter + 23;
        opState = following % 128;
        if (following % 2 == 0)
        {
            throw null;
        }
        return certainty;
    }

    private static int opState0 = 0;
    private static int opState4 = 1;

    /**
     * Produces size chars from in into k[0]. Chars are taken as pairs, and shift is subtracted
     * from any char that is copied rather than looked up. Reflective failures are unwrapped and
     * rethrown like in the blinding class.
     */
    private static void decodeString(char[] in, int size, byte shift, Object[] k){
        try{
            ScanRegion s = new ScanRegion();
            char[] table = nodePos;
            Throwable failure;
            decode: {
                // When nodePos is null, the table is left null and no mapping is done.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    // Each table entry is replaced by the Character that the cached int-to-char
                    // method returns for its code. The stored static array itself is left
                    // untouched.
                    for (int i = 0; i < length; i++) {
                        char entry = table[i];
                        char converted;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                        11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = converted;
                    }
                    table = mapped;
                }
                char seed = dataPos0;
                char width;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                TextUtils.getTrimmedLength("") + 11)).getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    // width is the number of columns per table row. Every index below is row *
                    // width + column, so a width of 5 puts row 2, column 3 at index 13.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] out = new char[size];
                int end;
                // An odd size leaves one char without a partner. In the else branch it is decoded
                // alone by subtracting shift, and the pair loop covers only the first size - 1
                // chars.
                if (size % 2 != 0) {
                    int counter = opState4 + 123;
                    opState0 = counter % 128;
                    if (counter % 2 != 0) {
                        end = size + 51;
                        out[end] = (char) (in[end] + shift);
                    } else {
                        end = size - 1;
                        out[end] = (char) (in[end] - shift);
                    }
                } else {
                    end = size;
                }
                // characters are decoded in pairs through the lookup table
                if (end > 1) {
                    s.top = 0;
                    while (s.top < end) {
                        int counter = opState0 + 75;
                        opState4 = counter % 128;
                        pair: {
                            if (counter % 2 == 0) {
                                s.left = in[s.top];
                                s.right = in[s.top];
                                // A pair of identical chars is not looked up; each is simply
                                // lowered by shift.
                                if (s.left == s.right) {
                                    out[s.top] = (char) (s.left - shift);
                                    out[s.top + 1] = (char) (s.right - shift);
                                    break pair;
                                }
                            } else {
                                s.left = in[s.top];
                                s.right = in[s.top + 1];
                                if (s.left == s.right) {
                                    out[s.top] = (char) (s.left - shift);
                                    out[s.top + 1] = (char) (s.right - shift);
                                    break pair;
                                }
                            }
                            int column;
                            try {
                                // The branches below read firstRow, firstColumn, secondRow and
                                // secondColumn of s. These are not assigned anywhere in this
                                // method, so they hold whatever the reflective calls leave there.
                                Object[] args = {s, s, (int) width, s, s, (int) width, s, s, (int) width, s, s, (int) width, s};
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    int blue = Color.blue(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.loadClass(blue,
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                            + 54144), (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the returned column equals secondColumn, the first output comes
                            // from an index the second reflective method computes, and the second
                            // output comes from the second char's own row and column.
                            if (column == s.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = {s, s, (int) width, (int) width, s, s, (int) width, (int) width, s, (int) width, s};
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int groupSign = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                                        char base = (char) (54145 - (android.os.Process.myPid() >> 22));
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ReflectionCache.loadClass(groupSign, base,
                                                11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = s.secondRow * width + s.secondColumn;
                                out[s.top] = table[firstIndex];
                                out[s.top + 1] = table[secondIndex];
                            } else if (s.firstRow == s.secondRow) {
                                // For two chars on the same row, each column moves one to the left
                                // and wraps around. Adding width - 1 keeps the value non-negative
                                // before the modulo; with width 5, column 0 becomes 4 and column 3
                                // becomes 2.
                                s.firstColumn = (s.firstColumn + width - 1) % width;
                                s.secondColumn = (s.secondColumn + width - 1) % width;
                                int firstIndex = s.firstRow * width + s.firstColumn;
                                int secondIndex = s.secondRow * width + s.secondColumn;
                                out[s.top] = table[firstIndex];
                                out[s.top + 1] = table[secondIndex];
                            } else {
                                // Otherwise each char keeps its own row but takes the other char's
                                // column. With width 5, (1,2) and (3,4) give indices 1*5+4 = 9 and
                                // 3*5+2 = 17.
                                int firstIndex = s.firstRow * width + s.secondColumn;
                                int secondIndex = s.secondRow * width + s.firstColumn;
                                out[s.top] = table[firstIndex];
                                out[s.top + 1] = table[secondIndex];
                            }
                        }
                        // The pair loop advances two chars at a time.
                        s.top += 2;
                    }
                }
                int counter = opState4 + 9;
                opState0 = counter % 128;
                for (int i = 0; i < size; i++) {
                    // The XOR runs over all size chars after the table step, including unpaired
                    // ones and pairs that were only shifted.
                    out[i] ^= 0x359a;
                }
                k[0] = new String(out);
                return;
            }
            // Reached only when a reflective step broke out of the decode block. The cause of an
            // InvocationTargetException is preferred so that the target's own exception surfaces.
            Throwable t = failure.getCause();
            if(t != null){
                throw t;
            }
            throw failure;
        }catch(Throwable thrown){
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so checked throwables escape without a throws
        // clause. The declared RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
