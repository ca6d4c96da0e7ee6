/*
 * Wraps a base Context so that resources, assets, layout inflation and the theme come from this
 * wrapper, with the theme built lazily from the base context's theme plus a style resource.
 * setTheme and getTheme both reach ensureTheme, which creates the theme once and then applies
 * mThemeResource through dispatch. dispatch picks amanita, which applies a style, or meretrix,
 * which returns assets, from a mixed arithmetic test on its int arguments. getResources hands back
 * the base resources cached in mResources, and getSystemService serves a cloned LayoutInflater for
 * one name rebuilt at run time by decodeString, passing every other name to the base context. The
 * static counters branchState, branchStep, decodeStep and decodeState are shared by all instances
 * and advanced as the methods run.
 */
package util.codec;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Context wrapper that keeps its own theme, built on top of the base context's theme.
 */

public final class ThemedContextWrapper extends ContextWrapper {

    /**
     * decodeStep and decodeState are stepped by decodeString's loops and shared by every call, in
     * every thread.
     */
    private static int decodeStep;
    private static int decodeState = 1;
    private static int decodeOffset = 851192916;
    private static short[] encodedShorts;
    private static int decodeSeed = 898331648;
    private static int decodeIndex = -1909482709;
    private static int branchStep;
    private static int branchState = 1;
    /**
     * Byte table that decodeString reads, both as a source of lengths and as character deltas;
     * each entry is XORed with the long mask and only its low byte is kept.
     */
    private static byte[] encodedBytes = {-69, -95, 93, -65, 89, -86, 84, -87, -90, 71, 83, -86, 90, -76, 89};

    private Configuration mConfiguration;
    /**
     * Base resources fetched once by ensureResources; both getResources and ensureTheme's newTheme
     * use this same object.
     */
    private Resources mResources;
    /**
     * Inflater created on the first matching getSystemService call and reused afterwards.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Style id applied to mTheme; zero means none has been chosen, and getTheme swaps it for the
     * default before building.
     */
    private int mThemeResource;
    /**
     * Either passed to the constructor or built by ensureTheme; once it is non-null, getTheme
     * returns it without applying any style again.
     */
    private Resources.Theme mTheme;

    /**
     * Routes to the asset lookup or the style application, depending on the mixed arguments.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Per bit the expression works out to first + second, plus 301 times a term that is
        // nonzero only where first and second both have zero bits. For the pairs used here that
        // term is zero, so third drops out. ensureTheme passes -40797946 and 40797947, which sum
        // to 1, so it reaches amanita. getAssets passes -793208521 and 793208521, which sum to 0,
        // so it reaches meretrix.
        int notFirst = ~first;
        int notThird = ~third;
        return first * 302 + second * 603 + (~(notFirst | notThird) | second) * -602
                + (~(first | notThird | second) | (~(third | notFirst) | ~(~second | notFirst))) * -301
                + ~(notThird | second) * 301 != 1 ? meretrix(args) : amanita(args);
    }

    public ThemedContextWrapper() {
        // No base context yet, so one must be attached through attachBaseContext before any method
        // that reads getBaseContext.
        super(null);
    }

    public ThemedContextWrapper(Context base, int themeResId) {
        super(base);
        // Only the id is stored; the theme itself is built the first time setTheme or getTheme
        // needs it.
        mThemeResource = themeResId;
    }

    public ThemedContextWrapper(Context context, Resources.Theme theme) {
        super(context);
        // A theme supplied here is handed out as-is by getTheme, and mThemeResource stays 0.
        mTheme = theme;
    }

    @Override
    protected final void attachBaseContext(Context newBase) {
        int ignored = 2 % 2;
        int step = branchState + 27;
        branchStep = step % 128;
        int parity = step % 2;
        // ContextWrapper accepts a base only once and throws if one is already set, so this works
        // only on a wrapper created with the no-argument constructor.
        super.attachBaseContext(newBase);
        if (parity != 0) {
            int trap = 36 / 0;
        }
        int next = branchStep + 25;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final Resources getResources() {
        int ignored = 2 % 2;
        int step = branchState + 17;
        branchStep = step % 128;
        if (step % 2 != 0) {
            ensureResources();
            ((Object) null).hashCode();
            throw null;
        }
        // Every call returns the same cached Resources, because ensureResources fills mResources
        // only once.
        Resources resources = ensureResources();
        int next = branchStep + 41;
        branchState = next % 128;
        if (next % 2 == 0) {
            int trap = 38 / 0;
        }
        return resources;
    }

    private Resources ensureResources() {
        int ignored = 2 % 2;
        int step = branchStep + 27;
        int state = step % 128;
        branchState = state;
        int parity = step % 2;
        // On the first call super.getResources asks the base context for its resources, and the
        // result is kept for all later calls.
        if (this.mResources == null) {
            state += 67;
            branchStep = state % 128;
            int nextParity = state % 2;
            this.mResources = super.getResources();
        }
        return this.mResources;
    }

    @Override
    public final void setTheme(int themeResId) {
        int ignored = 2 % 2;
        int step = branchStep + 15;
        branchState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Passing the current id again does nothing, so the same style is never stacked twice in a
        // row.
        if (this.mThemeResource != themeResId) {
            this.mThemeResource = themeResId;
            // If the theme already exists, ensureTheme does not recreate it; it applies the new
            // style on top of the one already applied.
            ensureTheme();
            int next = branchStep + 57;
            branchState = next % 128;
            int parity = next % 2;
        }
    }

    public final int getThemeResource() {
        int ignored = 2 % 2;
        int state = ThemedContextWrapper.branchState;
        int step = state + 27;
        branchStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Returns 0 until an id is set, or until getTheme fills in the default.
        int themeResource = this.mThemeResource;
        state += 41;
        branchStep = state % 128;
        int parity = state % 2;
        return themeResource;
    }

    @Override
    public final Resources.Theme getTheme() {
        int ignored = 2 % 2;
        int step = branchStep + 1;
        int state = step % 128;
        branchState = state;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Resources.Theme theme = this.mTheme;
        // A theme that was supplied or already built is returned without reapplying
        // mThemeResource.
        if (theme != null) {
            return theme;
        }

        if (this.mThemeResource == 0) {
            state += 79;
            branchStep = state % 128;
            int parity = state % 2;
            // default style resource
            this.mThemeResource = 2131755347;
        }

        // Builds the theme if it is missing and applies mThemeResource to it.
        ensureTheme();
        return this.mTheme;
    }

    @Override
    public final Object getSystemService(String name) {
        try {
            int ignored = 2 % 2;
            // The decode keys come from the running application's target SDK version and the fifth
            // code point of its package name. The decoded name therefore depends on that app's own
            // values, and codePointAt(4) throws if the package name is shorter than five
            // characters.
            int keyIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1131170008;
            int lengthKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(4) - 240;
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                    .getApplicationContext();
            int seedKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 121067493;
            short shift = (short) (((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                    .getApplicationInfo().targetSdkVersion - 35);
            // One-slot holder through which decodeString hands back the rebuilt name.
            Object[] result = new Object[1];
            // the service name served by this wrapper is decoded at runtime
            decodeString(keyIndex, lengthKey, (byte) -126, seedKey, shift, result);
            // Requests for any name other than the decoded one go straight to the base context,
            // untouched.
            if (!((String) result[0]).intern().equals(name)) {
                Object systemService = this.getBaseContext().getSystemService(name);
                int step = branchStep + 21;
                branchState = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return systemService;
            }
            int step = branchStep + 13;
            branchState = step % 128;
            int parity = step % 2;
            if (this.mLayoutInflater == null) {
                // Cloning the base inflater into this wrapper makes views inflated through it see
                // this wrapper's theme and resources.
                this.mLayoutInflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                int next = branchStep + 67;
                branchState = next % 128;
                int nextParity = next % 2;
            }
            return this.mLayoutInflater;
        } catch (Throwable undeclared) {
            // Reflection throws checked exceptions that this override cannot declare; sneakyThrow
            // rethrows them unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rebuilds a string into out[0]. It first gets a length from reflective method "w", or, when
     * "w" returns -1, from the masked tables. It then gets a first character through method "v"
     * and appends each further character as the previous one plus ((value + shift) ^ xorKey),
     * reading the table backwards.
     */
    private static void decodeString(int index, int lengthKey, byte xorKey, int seedKey, short shift, Object[] out) {
        try {
            int ignored = 2 % 2;
            CharSlot state = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int offset = ThemedContextWrapper.decodeOffset;
            Throwable failure;
            // Any reflective failure inside this block breaks out of it, and the code after the
            // block rethrows the underlying cause.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = offset;
                    args[0] = lengthKey;
                    // Each reflective method is looked up once and kept in ReflectionCache.methodCache
                    // under a fixed integer key. Later calls skip the class loading and getMethod.
                    Object cached = ReflectionCache.methodCache.get(2058506984);
                    if (cached == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        cached = ((Class) ReflectionCache.loadClass((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                - 1, (char) (Color.blue(0) + 54145), 10 - android.os.Process.getGidForName("")))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, cached);
                    }
                    length = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break decode;
                }
                int useTable;
                // A result of -1 marks that the length must be read from a table, and useTable
                // also shifts the start index by one further down.
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] bytes = ThemedContextWrapper.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int position = 0;
                        // Each table byte is first passed through reflective method "u", which is
                        // cached under its own key like "w".
                        while (position < count) {
                            int step = decodeStep + 13;
                            decodeState = step % 128;
                            if (step % 2 == 0) {
                                byte value = bytes[position];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) value};
                                    Object cached = ReflectionCache.methodCache.get(-61551009);
                                    if (cached == null) {
                                        cached = ((Class) ReflectionCache.loadClass(
                                                ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                                (char) (54144 - TextUtils.indexOf("", '0')),
                                                TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("u", int.class);
                                        ReflectionCache.methodCache.put(-61551009, cached);
                                    }
                                    decodedByte = (Byte) ((Method) cached).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break decode;
                                }
                                decoded[position] = decodedByte;
                                continue;
                            }
                            byte value = bytes[position];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object cached = ReflectionCache.methodCache.get(-61551009);
                                if (cached == null) {
                                    int delay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                    char keyChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 54146);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    cached = ((Class) ReflectionCache.loadClass(delay, keyChar,
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 11)).getMethod("u", int.class);
                                    ReflectionCache.methodCache.put(-61551009, cached);
                                }
                                decodedByte = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            decoded[position] = decodedByte;
                            position++;
                        }
                        int step = decodeStep + 43;
                        decodeState = step % 128;
                        int parity = step % 2;
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] table = ThemedContextWrapper.encodedBytes;
                        int indexKey = ThemedContextWrapper.decodeIndex;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = index;
                            Object cached = ReflectionCache.methodCache.get(2058506984);
                            if (cached == null) {
                                int timeout = ViewConfiguration.getTapTimeout() >> 16;
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                cached = ((Class) ReflectionCache.loadClass(timeout,
                                        (char) (54145
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, cached);
                            }
                            tableIndex = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                        // The length is the masked table entry plus the masked decodeOffset,
                        // narrowed to a byte, so it can come out zero or negative.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (ThemedContextWrapper.decodeOffset ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[index
                                + (int) (ThemedContextWrapper.decodeIndex ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (ThemedContextWrapper.decodeOffset ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A zero or negative length skips every append, so out[0] receives an empty
                // string.
                if (length > 0) {
                    int step = decodeStep + 29;
                    decodeState = step % 128;
                    int parity = step % 2;
                    // Start position in the table; the loop below reads from here downwards.
                    state.index = index + length - 2 + (int) (ThemedContextWrapper.decodeIndex ^ 0xd9ea148632bc2c2eL)
                            + useTable;
                    int seed = ThemedContextWrapper.decodeSeed;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seed;
                        args[1] = seedKey;
                        args[0] = state;
                        Object cached = ReflectionCache.methodCache.get(-1195372153);
                        if (cached == null) {
                            int velocityBits = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                            float complexValue = TypedValue.complexToFloat(0);
                            cached = ((Class) ReflectionCache.loadClass(velocityBits,
                                    (char) (54145 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                                    11 - View.MeasureSpec.getSize(0)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, cached);
                        }
                        // The object returned by "v" is treated as the StringBuilder, and the
                        // first character is taken from state.current.
                        appended = ((Method) cached).invoke(null, args);
                    } catch (Throwable caught) {
                        // Method.invoke wraps the callee's exception in an
                        // InvocationTargetException; the cause is unwrapped so the original
                        // exception surfaces.
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = ThemedContextWrapper.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int position = 0; position < count; position++) {
                            int next = decodeState + 39;
                            decodeStep = next % 128;
                            int nextParity = next % 2;
                            decoded[position] = (byte) (int) (bytes[position] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decoded;
                    }
                    int fromBytes;
                    if (bytes != null) {
                        int next = decodeState + 125;
                        decodeStep = next % 128;
                        int nextParity = next % 2;
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    state.count = 1;
                    // The count starts at 1 because the first character is already appended, so
                    // exactly length characters are built in total.
                    while (state.count < length) {
                        if (fromBytes != 0) {
                            byte value = (byte) (int) (ThemedContextWrapper.encodedBytes[state.index--]
                                    ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus a masked delta. For example,
                            // previous 'a' (97) with a delta of 1 gives 'b' (98).
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The result is written even when empty, so callers can always cast out[0] to
                // String.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static Object amanita(Object[] objArr) {
        // Expects the argument array as [theme, style id], which is the layout ensureTheme builds.
        Resources.Theme theme = (Resources.Theme) objArr[0];
        int resourceId = ((Number) objArr[1]).intValue();
        int ignored = 2 % 2;
        int step = branchStep + 91;
        branchState = step % 128;
        if (step % 2 == 0) {
            // The force flag passed to applyStyle depends on the shared counter's parity; with
            // true, attributes the theme already defines are overwritten by the style.
            theme.applyStyle(resourceId, false);
        } else {
            theme.applyStyle(resourceId, true);
        }
        int next = branchState + 93;
        branchStep = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private void ensureTheme() {
        int ignored = 2 % 2;
        // The theme is built only once; later calls only apply the current style on top.
        if (this.mTheme == null) {
            int step = branchStep + 19;
            branchState = step % 128;
            if (step % 2 == 0) {
                this.mTheme = getResources().newTheme();
                getBaseContext().getTheme();
                ((Object) null).hashCode();
                throw null;
            }
            // The theme is created from this wrapper's cached resources, so attributes resolve
            // against them.
            this.mTheme = getResources().newTheme();
            Resources.Theme theme = getBaseContext().getTheme();
            if (theme != null) {
                // Copying the base theme means the style is layered over the base context's
                // attributes; with no base theme, the new theme starts empty.
                this.mTheme.setTo(theme);
                int next = branchState + 77;
                branchStep = next % 128;
                int parity = next % 2;
            }
        }

        Resources.Theme theme = this.mTheme;
        int themeResource = this.mThemeResource;
        // These constants sum to 1, so dispatch routes to amanita whatever the value of
        // themeResource.
        dispatch(new Object[]{theme, Integer.valueOf(themeResource)}, -40797946, 40797947, themeResource);
    }

    private static Object meretrix(Object[] objArr) {
        // Expects the argument array as [wrapper], which is the layout getAssets builds; any other
        // first element fails the cast.
        Context context = (ThemedContextWrapper) objArr[0];
        int ignored = 2 % 2;
        int step = branchState + 41;
        branchStep = step % 128;
        int parity = step % 2;
        Resources resources = context.getResources();
        if (parity != 0) {
            resources.getAssets();
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the AssetManager of the wrapper's resources, reached through its own
        // getResources.
        return resources.getAssets();
    }

    private static void applyThemeOverride(Resources.Theme theme, int resourceId) {
        // Takes the same route as ensureTheme and reaches amanita, because the first two constants
        // sum to 1.
        dispatch(new Object[]{theme, Integer.valueOf(resourceId)}, -40797946, 40797947, resourceId);
    }

    @Override
    public final AssetManager getAssets() {
        try {
            // The constants sum to 0, so dispatch returns meretrix's AssetManager. The third
            // argument only feeds the test, and substring(0, 24) throws if that string resource
            // has fewer than 24 characters.
            return (AssetManager) dispatch(new Object[]{this}, -793208521, 793208521,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2131689579).substring(0, 24)
                    .codePointAt(12) - 790697240);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Because T is erased, the cast never checks anything, so any Throwable escapes without a
     * throws clause; the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
