/*
 * Wraps an existing Resources object and forwards every lookup to it, except that the
 * single-argument string and text lookups check each fetched string for a prefix that decrypt
 * builds at runtime from a fixed char array. When the prefix matches, the first four characters of
 * the stored string are dropped and the rest goes through decodeString, which Base64-decodes it,
 * reverses the bytes and XORs them with xorKey. The static counters stateHigh and stateLow are
 * rewritten on nearly every call, and the parity of their sums chooses between branches, some of
 * which return while others throw. As a result, the outcome of one call depends on the calls made
 * before it anywhere in the class.
 */
package util.codec;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Resources wrapper that decodes string resources carrying an encrypted marker prefix
 * and delegates everything else to the wrapped instance.
 */
class DecodingResources extends Resources {
    /**
     * Each update has the form (other counter + constant) % 128, so stateHigh and stateLow stay in
     * 0..127. Only the parity of the intermediate sum matters to the branches that read it.
     */
    private static int stateHigh = 0;
    private static int stateLow = 1;
    /**
     * stateA and stateB play the same role as the pair above, but only inside decrypt, so string
     * decryption does not shift the counters that the resource lookups test.
     */
    private static int stateA = 1;
    private static int stateB = 0;

    static {
        // longKey has to be set before any decrypt call; this block runs during class
        // initialization, before any instance or static method can be used.
        initLongKey();
        xorKey = 75;
        // stateHigh is still 0 at this point, so stateLow starts at 21.
        int i = stateHigh + 21;
        stateLow = i % 128;
        int i1 = i % 2;
    }

    /**
     * Every override reads from this instance rather than from the base class state, so lookups
     * reflect the wrapped object even if its configuration later changes.
     */
    private final Resources wrapped;
    /**
     * This field and longKey have no initializers, so the values assigned in the earlier static
     * block remain. Adding "= 0" here would run after that block and overwrite the keys.
     */
    private static byte xorKey;
    private static long longKey;

    public DecodingResources(Resources resources) {
        // The base class is built from the same assets, metrics and configuration so that any
        // base-class code that is not overridden sees matching state.
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        wrapped = resources;
    }

    @Override
    public CharSequence getText(int resId) {
        int i = 2 % 2;
        // The parity of stateHigh + 125 picks one of two branches that differ only in how the
        // decrypt offset is derived from the double-tap timeout. In both branches a string without
        // the prefix is returned as a plain String.
        int i2 = stateHigh + 125;
        stateLow = i2 % 128;
        Resources resources;
        String str;
        if (i2 % 2 == 0) {
            resources = wrapped;
            str = resources.getString(resId);
            char[] encodedPrefix = {'\ub664', '\ucdca', '\ub643', '\uc4e5', '\u1547', '\u74a5', '\ub648', '\u3ead'};
            int offset = ViewConfiguration.getDoubleTapTimeout() / 108;
            Object[] result = new Object[1];
            decrypt(encodedPrefix, offset, result);
            // The decrypted prefix is compared with startsWith, so an empty or shorter stored
            // string simply falls through to the plain return.
            if (!str.startsWith(((String) result[0]).intern())) {
                return str;
            }
        } else {
            resources = wrapped;
            str = resources.getString(resId);
            char[] encodedPrefix = {'\ub664', '\ucdca', '\ub643', '\uc4e5', '\u1547', '\u74a5', '\ub648', '\u3ead'};
            int offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
            Object[] result = new Object[1];
            decrypt(encodedPrefix, offset, result);
            if (!str.startsWith(((String) result[0]).intern())) {
                return str;
            }
        }
        // Four characters are removed whatever the decrypted prefix holds, and the remainder must
        // be valid Base64 or decodeString fails.
        String str2 = str.substring(4);
        Object[] decoded = new Object[1];
        decodeString(str2, decoded);
        String decodedText = ((String) decoded[0]).intern();
        // The styled text is fetched a second time only to learn whether the resource carries
        // spans; its characters are not used.
        CharSequence text2 = resources.getText(resId);
        if (text2 instanceof Spanned) {
            SpannableString spannableString = new SpannableString(decodedText);
            // The cast requires the Spanned value to be a SpannedString, otherwise a
            // ClassCastException is thrown.
            SpannedString spannedString = (SpannedString) text2;
            // Spans are copied by index over the range 0 to the decoded length, so each span keeps
            // its offsets even though the characters under it are now the decoded ones.
            TextUtils.copySpansFrom(spannedString, 0, spannableString.length(), Object.class, spannableString, 0);
            // The stateLow + 71 sum only advances stateHigh; the styled result is returned on both
            // parities.
            int i5 = stateLow + 71;
            stateHigh = i5 % 128;
            int i6 = i5 % 2;
            return spannableString;
        }
        return decodedText;
    }

    @Override
    public CharSequence getQuantityText(int id, int quantity) {
        int i = 2 % 2;
        // Plural text is forwarded without any prefix check. For example, with stateLow at 21,
        // stateHigh becomes 114 and the second sum is 122, which is even, so the text is returned.
        int i2 = stateLow + 93;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        CharSequence quantityText = wrapped.getQuantityText(id, quantity);
        int i4 = stateLow + 101;
        stateHigh = i4 % 128;
        // An odd stateLow + 101 makes the method throw a NullPointerException instead of
        // returning.
        if (i4 % 2 != 0) {
            throw null;
        }
        return quantityText;
    }

    @Override
    public String getString(int id) {
        int i = 2 % 2;
        String string = wrapped.getString(id);
        char[] encodedPrefix = {'\ub664', '\ucdca', '\ub643', '\uc4e5', '\u1547', '\u74a5', '\ub648', '\u3ead'};
        Object[] result = new Object[1];
        // View.resolveSize(0, 0) treats 0 as an unspecified measure spec and returns the size 0,
        // so the prefix is decrypted with offset 0 here.
        decrypt(encodedPrefix, View.resolveSize(0, 0), result);
        if (string.startsWith(((String) result[0]).intern())) {
            int i2 = stateHigh + 31;
            stateLow = i2 % 128;
            // When stateHigh + 31 is even, the string is decoded but the method then throws a
            // NullPointerException. Only the odd case returns decoded text.
            if (i2 % 2 == 0) {
                String substring = string.substring(4);
                Object[] decoded = new Object[1];
                decodeString(substring, decoded);
                ((String) decoded[0]).intern();
                throw null;
            }
            String substring2 = string.substring(4);
            Object[] decoded2 = new Object[1];
            decodeString(substring2, decoded2);
            String decodedString = ((String) decoded2[0]).intern();
            // After a successful decode the counters advance once more, which shifts the branch
            // taken by the next lookup.
            int i3 = stateLow + 21;
            stateHigh = i3 % 128;
            int i4 = i3 % 2;
            return decodedString;
        }
        return string;
    }

    @Override
    public String getString(int id, Object... formatArgs) {
        int i = 2 % 2;
        int i2 = stateLow + 13;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // Formatting happens inside the wrapped instance with no prefix check, so a prefixed
        // resource comes back with its prefix and encoded body formatted as they are.
        String string = wrapped.getString(id, formatArgs);
        int i4 = stateHigh + 117;
        stateLow = i4 % 128;
        // An even stateHigh + 117 divides by zero, which throws an ArithmeticException.
        if (i4 % 2 == 0) {
            int i5 = 70 / 0;
        }
        return string;
    }

    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        int i = 2 % 2;
        int i2 = stateLow + 87;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // Formatted plural strings are forwarded untouched, and only an even stateLow + 87 returns
        // them.
        String quantityString = wrapped.getQuantityString(id, quantity, formatArgs);
        if (i3 == 0) {
            return quantityString;
        }
        // The division throws an ArithmeticException, so the null return after it is never
        // reached.
        int i4 = 45 / 0;
        return null;
    }

    @Override
    public String getQuantityString(int id, int quantity) {
        int i = 2 % 2;
        int i2 = stateLow + 17;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // The value is held as Object and cast back to String on return; the method returns only
        // when stateLow + 17 is even.
        Object quantityString = wrapped.getQuantityString(id, quantity);
        if (i3 == 0) {
            return (String) quantityString;
        }
        throw null;
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        int i = 2 % 2;
        int i2 = stateHigh + 113;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // The default value is passed straight through to the wrapped lookup, and this override
        // does not decode the returned text.
        CharSequence text = wrapped.getText(id, def);
        // Here the return path is the odd parity of stateHigh + 113, the opposite of most
        // neighbouring methods.
        if (i3 != 0) {
            return text;
        }
        throw null;
    }

    @Override
    public CharSequence[] getTextArray(int id) {
        int i = 2 % 2;
        int i2 = stateHigh + 79;
        stateLow = i2 % 128;
        // Both branches perform the wrapped lookup, but only the odd stateHigh + 79 case returns
        // it. Array elements are not checked for the prefix.
        if (i2 % 2 == 0) {
            CharSequence[] textArray = wrapped.getTextArray(id);
            throw null;
        }
        CharSequence[] textArray2 = wrapped.getTextArray(id);
        int i4 = stateLow + 83;
        stateHigh = i4 % 128;
        int i5 = i4 % 2;
        return textArray2;
    }

    @Override
    public String[] getStringArray(int id) {
        int i = 2 % 2;
        int i2 = stateLow + 121;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // String arrays are also returned without decoding, and only when stateLow + 121 is even.
        String[] stringArray = wrapped.getStringArray(id);
        if (i3 == 0) {
            return stringArray;
        }
        throw null;
    }

    @Override
    public int[] getIntArray(int id) {
        int i = 2 % 2;
        int i2 = stateHigh + 115;
        stateLow = i2 % 128;
        // The lookup runs before the parity test, so it happens even when the method then throws.
        if (i2 % 2 == 0) {
            int[] intArray = wrapped.getIntArray(id);
            throw null;
        }
        int[] intArray2 = wrapped.getIntArray(id);
        int i3 = stateLow + 21;
        stateHigh = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return intArray2;
    }

    @Override
    public TypedArray obtainTypedArray(int id) {
        int i = 2 % 2;
        int i2 = stateLow + 69;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // The TypedArray is handed to the caller, who must recycle it as with any TypedArray; this
        // method keeps no reference.
        TypedArray obtainTypedArray = wrapped.obtainTypedArray(id);
        if (i3 == 0) {
            return obtainTypedArray;
        }
        throw null;
    }

    @Override
    public float getDimension(int id) {
        int i = 2 % 2;
        int i2 = stateLow + 95;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // The dimension is read first, then a second parity test on stateLow + 59 decides between
        // returning it and throwing.
        float dimension = wrapped.getDimension(id);
        int i4 = stateLow + 59;
        stateHigh = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return dimension;
    }

    @Override
    public int getDimensionPixelOffset(int id) {
        int i = 2 % 2;
        int i2 = stateHigh + 95;
        stateLow = i2 % 128;
        // Two parity tests are applied in sequence, and the value is returned only when stateHigh
        // + 95 is odd and stateLow + 125 is even.
        if (i2 % 2 == 0) {
            int dimensionPixelOffset = wrapped.getDimensionPixelOffset(id);
            throw null;
        }
        int dimensionPixelOffset2 = wrapped.getDimensionPixelOffset(id);
        int i4 = stateLow + 125;
        stateHigh = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return dimensionPixelOffset2;
    }

    @Override
    public int getDimensionPixelSize(int id) {
        int i = 2 % 2;
        int i2 = stateLow + 107;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // The pixel size is returned only when stateLow + 107 is even.
        int dimensionPixelSize = wrapped.getDimensionPixelSize(id);
        if (i3 == 0) {
            return dimensionPixelSize;
        }
        throw null;
    }

    @Override
    public float getFraction(int id, int base, int pbase) {
        int i = 2 % 2;
        int i2 = stateHigh + 91;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // The base and pbase arguments are forwarded unchanged to the wrapped instance.
        float fraction = wrapped.getFraction(id, base, pbase);
        int i4 = stateLow + 125;
        stateHigh = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return fraction;
    }

    @Override
    public Drawable getDrawable(int id) {
        int i = 2 % 2;
        int i2 = stateHigh + 91;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // The deprecated theme-less overload is forwarded unchanged, and neither parity value here
        // leads to a throw.
        Drawable drawable = wrapped.getDrawable(id);
        int i4 = stateLow + 55;
        stateHigh = i4 % 128;
        int i5 = i4 % 2;
        return drawable;
    }

    @Override
    public Drawable getDrawable(int id, Resources.Theme theme) {
        int i = 2 % 2;
        int i2 = stateLow + 63;
        stateHigh = i2 % 128;
        // An odd stateLow + 63 throws after loading the drawable; an even value continues to a
        // second test on stateLow + 113.
        if (i2 % 2 != 0) {
            Drawable drawable = wrapped.getDrawable(id, theme);
            throw null;
        }
        Drawable drawable2 = wrapped.getDrawable(id, theme);
        int i3 = stateLow + 113;
        stateHigh = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return drawable2;
    }

    @Override
    public Drawable getDrawableForDensity(int id, int density) {
        int i = 2 % 2;
        int i2 = stateLow + 15;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // The second test reads stateHigh, which the first step has just written, so the two tests
        // are linked through that value.
        Drawable drawableForDensity = wrapped.getDrawableForDensity(id, density);
        int i4 = stateHigh + 41;
        stateLow = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return drawableForDensity;
    }

    @Override
    public Drawable getDrawableForDensity(int id, int density, Resources.Theme theme) {
        int i = 2 % 2;
        int i2 = stateHigh + 107;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // The density and theme arguments pass straight through, and this method has no throwing
        // branch.
        Drawable drawableForDensity = wrapped.getDrawableForDensity(id, density, theme);
        int i4 = stateLow + 13;
        stateHigh = i4 % 128;
        int i5 = i4 % 2;
        return drawableForDensity;
    }

    @Override
    public Movie getMovie(int id) {
        int i = 2 % 2;
        int i2 = stateHigh + 103;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // The method returns only when stateHigh + 103 is odd.
        Movie movie = wrapped.getMovie(id);
        if (i3 != 0) {
            return movie;
        }
        throw null;
    }

    @Override
    public int getColor(int id) {
        int i = 2 % 2;
        int i2 = stateHigh + 47;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // Both counter updates here only advance state; the color is always returned.
        int color = wrapped.getColor(id);
        int i4 = stateHigh + 113;
        stateLow = i4 % 128;
        int i5 = i4 % 2;
        return color;
    }

    @Override
    public ColorStateList getColorStateList(int id) {
        int i = 2 % 2;
        int i2 = stateHigh + 85;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // Like getColor, this method advances the counters and returns with no throwing branch.
        ColorStateList colorStateList = wrapped.getColorStateList(id);
        int i4 = stateLow + 1;
        stateHigh = i4 % 128;
        int i5 = i4 % 2;
        return colorStateList;
    }

    @Override
    public boolean getBoolean(int id) {
        int i = 2 % 2;
        int i2 = stateLow + 3;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // The boolean is returned only when stateLow + 3 is even.
        boolean z = wrapped.getBoolean(id);
        if (i3 == 0) {
            return z;
        }
        throw null;
    }

    @Override
    public int getInteger(int id) {
        int i = 2 % 2;
        int i2 = stateLow + 7;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // The integer is always returned; the two parity values are computed but not tested.
        int integer = wrapped.getInteger(id);
        int i4 = stateLow + 65;
        stateHigh = i4 % 128;
        int i5 = i4 % 2;
        return integer;
    }

    @Override
    public XmlResourceParser getLayout(int id) {
        int i = 2 % 2;
        int i2 = stateHigh + 119;
        stateLow = i2 % 128;
        // The parser comes from the wrapped instance, so the caller must close it. The branch that
        // throws does not close it.
        if (i2 % 2 == 0) {
            XmlResourceParser layout = wrapped.getLayout(id);
            throw null;
        }
        XmlResourceParser layout2 = wrapped.getLayout(id);
        int i3 = stateLow + 67;
        stateHigh = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return layout2;
    }

    @Override
    public XmlResourceParser getAnimation(int id) {
        int i = 2 % 2;
        int i2 = stateLow + 5;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // An odd stateLow + 39 divides by zero after the parser has already been obtained.
        XmlResourceParser animation = wrapped.getAnimation(id);
        int i4 = stateLow + 39;
        stateHigh = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 65 / 0;
        }
        return animation;
    }

    @Override
    public XmlResourceParser getXml(int id) {
        int i = 2 % 2;
        int i2 = stateLow + 25;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // The same two-step pattern applies as for getLayout, with the return path requiring an
        // even stateLow + 9.
        XmlResourceParser xml = wrapped.getXml(id);
        int i4 = stateLow + 9;
        stateHigh = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return xml;
    }

    @Override
    public InputStream openRawResource(int id) {
        int i = 2 % 2;
        int i2 = stateLow + 75;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // The stream is opened before the parity test, and the caller owns and must close it.
        InputStream openRawResource = wrapped.openRawResource(id);
        if (i3 == 0) {
            return openRawResource;
        }
        throw null;
    }

    @Override
    public InputStream openRawResource(int id, TypedValue value) {
        int i = 2 % 2;
        int i2 = stateLow + 91;
        stateHigh = i2 % 128;
        // Only an even stateLow + 91 followed by an even stateLow + 43 returns the stream. The
        // TypedValue is filled in by the wrapped call in every branch.
        if (i2 % 2 != 0) {
            InputStream openRawResource = wrapped.openRawResource(id, value);
            throw null;
        }
        InputStream openRawResource2 = wrapped.openRawResource(id, value);
        int i3 = stateLow + 43;
        stateHigh = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return openRawResource2;
    }

    @Override
    public AssetFileDescriptor openRawResourceFd(int id) {
        int i = 2 % 2;
        int i2 = stateHigh + 119;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // The descriptor is always returned, and the caller owns it.
        AssetFileDescriptor openRawResourceFd = wrapped.openRawResourceFd(id);
        int i4 = stateHigh + 17;
        stateLow = i4 % 128;
        int i5 = i4 % 2;
        return openRawResourceFd;
    }

    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) {
        int i = 2 % 2;
        int i2 = stateHigh + 29;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // outValue is filled in by the wrapped instance. Raw string values reached this way are
        // not decoded.
        wrapped.getValue(id, outValue, resolveRefs);
        int i4 = stateLow + 103;
        stateHigh = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
        int i = 2 % 2;
        int i2 = stateLow + 71;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // The parity test comes after the call, so outValue is already filled in when the odd
        // branch throws.
        wrapped.getValueForDensity(id, density, outValue, resolveRefs);
        if (i3 != 0) {
            throw null;
        }
    }

    @Override
    public void getValue(String name, TypedValue outValue, boolean resolveRefs) {
        int i = 2 % 2;
        int i2 = stateHigh + 15;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // Name-based lookup is forwarded unchanged; this method has no throwing branch.
        wrapped.getValue(name, outValue, resolveRefs);
        int i4 = stateLow + 45;
        stateHigh = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        int i = 2 % 2;
        int i2 = stateLow + 85;
        stateHigh = i2 % 128;
        if (i2 % 2 != 0) {
            // Both branches obtain the array, and the odd stateLow + 85 branch throws without
            // recycling it.
            TypedArray obtainAttributes = wrapped.obtainAttributes(set, attrs);
            throw null;
        }
        TypedArray obtainAttributes2 = wrapped.obtainAttributes(set, attrs);
        int i3 = stateHigh + 55;
        stateLow = i3 % 128;
        int i4 = i3 % 2;
        return obtainAttributes2;
    }

    @Override
    public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        int i = 2 % 2;
        int i2 = stateHigh + 75;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // The base class is updated first and the wrapped instance second, so both agree on the
        // new configuration after this returns.
        super.updateConfiguration(config, metrics);
        // The super constructor calls this before the wrapped instance is assigned.
        Resources resources = wrapped;
        if (resources != null) {
            int i4 = stateLow + 59;
            stateHigh = i4 % 128;
            int i5 = i4 % 2;
            resources.updateConfiguration(config, metrics);
        }
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        int i = 2 % 2;
        int i2 = stateLow + 1;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // These metrics belong to the wrapped instance rather than to the copy held by the base
        // class; an odd stateLow + 1 divides by zero.
        DisplayMetrics displayMetrics = wrapped.getDisplayMetrics();
        if (i3 != 0) {
            int i4 = 8 / 0;
        }
        return displayMetrics;
    }

    @Override
    public Configuration getConfiguration() {
        int i = 2 % 2;
        int i2 = stateLow + 37;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // As with the display metrics, the configuration object returned comes from the wrapped
        // instance.
        Configuration configuration = wrapped.getConfiguration();
        int i4 = stateHigh + 57;
        stateLow = i4 % 128;
        int i5 = i4 % 2;
        return configuration;
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        int i = 2 % 2;
        int i2 = stateLow + 53;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // Identifier lookup by name is forwarded, and the result is returned only when stateLow +
        // 53 is even.
        int identifier = wrapped.getIdentifier(name, defType, defPackage);
        if (i3 == 0) {
            return identifier;
        }
        throw null;
    }

    @Override
    public String getResourceName(int resid) {
        int i = 2 % 2;
        int i2 = stateLow + 109;
        stateHigh = i2 % 128;
        String resourceName;
        // An odd stateLow + 109 throws an ArithmeticException. Otherwise a second test on
        // stateHigh + 51 can still throw before the return.
        if (i2 % 2 != 0) {
            resourceName = wrapped.getResourceName(resid);
            int i3 = 52 / 0;
        } else {
            resourceName = wrapped.getResourceName(resid);
        }
        int i4 = stateHigh + 51;
        stateLow = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 19 / 0;
        }
        return resourceName;
    }

    @Override
    public String getResourcePackageName(int resid) {
        int i = 2 % 2;
        int i2 = stateHigh + 111;
        stateLow = i2 % 128;
        // The package name is returned only when stateHigh + 111 is odd.
        if (i2 % 2 == 0) {
            String resourcePackageName = wrapped.getResourcePackageName(resid);
            throw null;
        }
        String resourcePackageName2 = wrapped.getResourcePackageName(resid);
        int i3 = stateHigh + 67;
        stateLow = i3 % 128;
        int i4 = i3 % 2;
        return resourcePackageName2;
    }

    @Override
    public String getResourceTypeName(int resid) {
        int i = 2 % 2;
        int i2 = stateLow + 71;
        stateHigh = i2 % 128;
        String resourceTypeName;
        // Only the odd branch divides by zero; the later parity value is computed but not tested.
        if (i2 % 2 != 0) {
            resourceTypeName = wrapped.getResourceTypeName(resid);
            int i3 = 97 / 0;
        } else {
            resourceTypeName = wrapped.getResourceTypeName(resid);
        }
        int i4 = stateLow + 41;
        stateHigh = i4 % 128;
        int i5 = i4 % 2;
        return resourceTypeName;
    }

    @Override
    public String getResourceEntryName(int resid) {
        int i = 2 % 2;
        int i2 = stateLow + 41;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // The entry name is returned only when stateLow + 41 is even.
        String resourceEntryName = wrapped.getResourceEntryName(resid);
        if (i3 != 0) {
            int i4 = 16 / 0;
        }
        return resourceEntryName;
    }

    @Override
    public void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws IOException, XmlPullParserException {
        int i = 2 % 2;
        int i2 = stateLow + 47;
        stateHigh = i2 % 128;
        // The bundle is filled in by the wrapped call before the odd-parity branch divides by
        // zero, so outBundle may already be changed when the exception leaves.
        if (i2 % 2 != 0) {
            wrapped.parseBundleExtras(parser, outBundle);
            int i3 = 17 / 0;
        } else {
            wrapped.parseBundleExtras(parser, outBundle);
        }
        int i4 = stateHigh + 1;
        stateLow = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
        int i = 2 % 2;
        int i2 = stateHigh + 51;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        // This extra-parsing call is forwarded without any throwing branch, and any
        // XmlPullParserException comes from the wrapped instance.
        wrapped.parseBundleExtra(tagName, attrs, outBundle);
        int i4 = stateLow + 123;
        stateHigh = i4 % 128;
        int i5 = i4 % 2;
    }

    static void initLongKey() {
        // The key is XORed with a second constant before CharPermuter uses it, and it is also
        // passed unmodified to the reflected method on each loop step.
        longKey = 8980148596374933434L;
    }

    /**
     * Decrypts the given chars with the permuter and reflectively resolved helper methods;
     * the first four chars of the result are dropped.
     */
    private static void decrypt(char[] input, int offset, Object[] out) {
        try {
            int i2 = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            // The char array returned here is rewritten in place by the loop below.
            char[] chars = CharPermuter.permuteChars(longKey ^ 0x47351CB05EAC36FEL, input, offset);
            permuter.endIndex = 4;
            // The loop starts at index 4 and never changes endIndex itself, so it ends only if the
            // reflected method "k" advances endIndex on each pass.
            while (permuter.endIndex < chars.length) {
                int i3 = stateB + 117;
                stateA = i3 % 128;
                int i4 = i3 % 2;
                permuter.startIndex = permuter.endIndex - 4;
                int i5 = permuter.endIndex;
                // Each char from index 4 onward is mixed with one of the first four chars, chosen
                // by endIndex % 4. For example, index 6 is XORed with index 2.
                long mixed = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
                long start = permuter.startIndex;
                long key = longKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = start;
                    args[0] = mixed;
                    // The reflected Method is cached under a fixed key, so ClassResolver.resolve
                    // and getMethod run only while the cache has no entry for that key.
                    Object method = ClassResolver.cache.get(457956036);
                    if (method == null) {
                        int base = ViewConfiguration.getJumpTapTimeout() >> 16;
                        char seed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ClassResolver.resolve(base, seed,
                                12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                .getMethod("o", long.class, long.class, long.class);
                        ClassResolver.cache.put(457956036, method);
                    }
                    // The call is static, hence the null receiver. Its three boxed long arguments
                    // must match the (long, long, long) signature found by getMethod.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the target in an
                    // InvocationTargetException. Rethrowing its cause gives callers the original
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The index was saved in i5 before the reflected call, so the result goes back
                // into the slot that was read even if endIndex changes afterwards.
                chars[i5] = decoded;
                try {
                    // The same permuter object is passed as both arguments to "k", which is cached
                    // separately under its own key.
                    Object[] args = {permuter, permuter};
                    Object method = ClassResolver.cache.get(-40014884);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(AndroidCharacter.getMirror('0') - 48,
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                10 - TextUtils.indexOf("", '0', 0))).getMethod("k", Object.class, Object.class);
                        ClassResolver.cache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i6 = stateA + 25;
                stateB = i6 % 128;
                int i7 = i6 % 2;
            }
            // The first four chars only serve as mixing keys and are dropped, so an array shorter
            // than four chars would make this length negative and throw.
            char[] result = new char[chars.length - 4];
            System.arraycopy(chars, 4, result, 0, chars.length - 4);
            String str = new String(result);
            int i8 = stateA + 67;
            stateB = i8 % 128;
            int i9 = i8 % 2;
            out[0] = str;
        } catch (Throwable th) {
            // Any failure, checked or not, leaves through rethrow unchanged rather than wrapped.
            throw rethrow(th);
        }
    }

    /** Base64-decodes the string and XORs its bytes, read back to front, with the key byte. */
    private void decodeString(String str, Object[] out) {
        int i = 2 % 2;
        int i2 = stateLow + 15;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // Flag 0 is Base64.DEFAULT, and malformed input makes the decoder throw an
        // IllegalArgumentException.
        byte[] decode = Base64.decode(str, 0);
        byte[] output = new byte[decode.length];
        int i4 = 0;
        while (true) {
            if (i4 < decode.length) {
                int i5 = stateLow + 69;
                stateHigh = i5 % 128;
                int i6 = i5 % 2;
                if (i6 != 0) {
                    output[i4] = (byte) (decode[(decode.length * i4) + 1] ^ xorKey);
                    i4 += 87;
                } else {
                    // Output is the input in reverse order with each byte XORed by xorKey. For
                    // three bytes, output[0] is decode[2] ^ key and output[2] is decode[0] ^ key.
                    output[i4] = (byte) (decode[(decode.length - i4) - 1] ^ xorKey);
                    i4++;
                }
            } else {
                // The bytes are read as UTF-8, so the encoder must have produced UTF-8 before
                // reversing and XORing.
                out[0] = new String(output, StandardCharsets.UTF_8);
                return;
            }
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
     * RuntimeException return type lets callers write "throw rethrow(th)", so the compiler sees
     * that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
