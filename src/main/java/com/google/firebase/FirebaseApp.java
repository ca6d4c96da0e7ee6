/*
 * Keeps a process-wide registry of named app instances, each holding a context, its AppOptions and
 * a ComponentHub built from discovered registrars plus eight fixed components. initializeApp trims
 * the name, resolves a context through reflection, checks under the shared lock that the name is
 * free, stores the new instance and then starts eager components. When DeviceState reports the
 * device not ready, that start is deferred through ConfigChangeReceiver. BackgroundListener
 * forwards background changes to started apps. Several entry points route through dispatch, and
 * the names, tags and messages used here are produced at run time by the decode helpers.
 */
package com.google.firebase;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.util.ProcessUtils;
import com.google.firebase.components.ComponentRegistrar;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import util.codec.AppOptions;
import util.codec.BlowfishBlock;
import util.codec.CharSlot;
import util.codec.ComponentHub;
import util.codec.ComponentLoader;
import util.codec.ConsentProvider;
import util.codec.DeviceState;
import util.codec.Element2;
import util.codec.ExtraComponents;
import util.codec.FlagReader;
import util.codec.FrameworkVersion;
import util.codec.Lazy;
import util.codec.LinkedConcurrentMap;
import util.codec.Marker;
import util.codec.PointState;
import util.codec.ReflectionCache;
import util.codec.VersionTag;

/**
 * A named app instance holding its options and its component runtime.
 */
public class FirebaseApp {
    /**
     * decodeIndex and decodeSeed are step counters used only inside the decode helpers. Each one
     * is advanced by adding a constant to the other and storing the result modulo 128, so both
     * stay within 0..127.
     */
    private static int decodeIndex;
    private static int decodeSeed = 1;
    /**
     * The text* fields feed decodeText and the class* fields feed decodeClassName. The static
     * block sets both groups through initClassNameKeys and initTextKeys before it makes its first
     * decode call.
     */
    private static int textStepKey;
    private static int textOffsetKey;
    private static int textLengthKey;
    private static int classOffsetKey;
    private static short[] textShorts;
    private static int classLengthKey;
    /**
     * Passed as the second int argument to the per-character helper in decodeChars, next to each
     * shifted source char.
     */
    private static int charKey;
    private static byte[] textBytes;
    private static short[] classShorts;
    private static int classStepKey;
    /**
     * stateSeed and stateIndex form a counter pair in the range 0..127. Methods across the outer
     * class add a constant to one and store the sum modulo 128 in the other. The field
     * initializers run before the static block, so stateSeed is 1 when the block computes
     * stateIndex.
     */
    private static int stateSeed = 1;
    private static byte[] classBytes;
    /**
     * Monitor taken by getInstance, initializeApp, initializeDefaultEntry and both nested
     * receivers whenever they create, look up or walk instances. The nested classes reach it
     * through dispatch with selector 0.
     */
    private static final Object lock;
    /**
     * Handed to the ComponentHub of every instance, so work the hub submits runs on the main
     * looper.
     */
    private static final Executor mainExecutor;
    /**
     * Package-private so the nested receivers can read it directly. Keys are the trimmed names
     * produced by trimName.
     */
    static final Map<String, FirebaseApp> instances;
    private static int stateIndex;
    /**
     * Starts false. BackgroundListener forwards a background change only to apps whose flag reads
     * true.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Once this reads true, checkNotDeleted makes getName, getOptions, getComponent and the other
     * checked accessors throw IllegalStateException.
     */
    private final AtomicBoolean deleted = new AtomicBoolean();
    /**
     * A copy-on-write list lets notifyListeners iterate a stable snapshot without holding lock,
     * even if the list changes concurrently.
     */
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Object> lifecycleCallbacks = new CopyOnWriteArrayList<>();
    private final Context applicationContext;
    private final String name;
    private final AppOptions options;
    /**
     * Owns the components for this app. It is built once in the constructor from mainExecutor, the
     * registrars and the eight fixed components.
     */
    private final ComponentHub componentRuntime;
    /**
     * Holds the FlagReader. The lambda in the constructor builds it on the first produce() call,
     * which comes from isFlagEnabled, not during construction.
     */
    private final Lazy<FlagReader> lazyStorage;

    static {
        // The key tables are filled first because the decodeText and decodeChars calls below read
        // them. lock, mainExecutor and instances are assigned only after those calls, so nothing
        // in these decoders may depend on them.
        initClassNameKeys();
        initTextKeys();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decodeText((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1492532075,
                -88 - TextUtils.getCapsMode("", 0, 0), (byte) View.MeasureSpec.getSize(0),
                -224613683 + TextUtils.lastIndexOf("", '0', 0, 0),
                (short) (ExpandableListView.getPackedPositionGroup(0L) + 46), new Object[1]);
        decodeText(TextUtils.lastIndexOf("", '0') - 1492532063, View.combineMeasuredStates(0, 0) - 93,
                (byte) View.MeasureSpec.getSize(0), -224613647 - (android.os.Process.myTid() >> 22),
                (short) (Color.blue(0) + 123), new Object[1]);
        int firstOffset = ExpandableListView.getPackedPositionGroup(0L) + 292;
        float maxVolume = AudioTrack.getMaxVolume();
        decodeChars(new char[]{}, firstOffset, 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), false,
                9 - TextUtils.indexOf("", ""), new Object[1]);
        int secondOffset = 292 - android.os.Process.getGidForName("");
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodeChars(new char[]{}, secondOffset,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11, false,
                TextUtils.getOffsetBefore("", 0) + 12, new Object[1]);
        int thirdOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 270;
        int thirdRotation = 8 - TextUtils.getTrimmedLength("");
        float maxVolume1 = AudioTrack.getMaxVolume();
        decodeChars(new char[]{}, thirdOffset, thirdRotation, false,
                (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 8, new Object[1]);
        lock = new Object();
        mainExecutor = new MainThreadExecutor();
        instances = new LinkedConcurrentMap<>();
        // Seeds stateIndex from stateSeed, which its field initializer has already set to 1. 1 +
        // 17 = 18 and 18 % 128 = 18.
        int round = stateSeed + 17;
        stateIndex = round % 128;
    }

    /**
     * Routes packed arguments to one of four private entries. The selector expression reduces bit
     * by bit to first + second, whatever third is. Checking the eight bit patterns of first,
     * second and third gives per-bit values 0,0,1,1,1,1,2,2, which is exactly first + second. For
     * example, getApplicationContext passes 1921746240 and -1921746237, which sum to 3. The
     * identity also holds under int overflow, since it holds modulo 2^32.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int selector = first * 628 + second * 628 + (second | third | ~first) * -627
                + (~(~second | third) | first) * -627 + (~(first | third) | ~(second | ~third)) * 627;
        // Selector 1 goes to initializeDefaultEntry, 2 to backgroundStateEntry and 3 to
        // applicationContextEntry. Any other value, including the 0 produced by lockObject's pair,
        // falls through to lockEntry.
        return selector != 1 ? selector != 2 ? selector != 3 ? lockEntry(args) : applicationContextEntry(args)
                : backgroundStateEntry(args) : initializeDefaultEntry(args);
    }

    /**
     * Ignores args and hands back the shared lock. This lets BackgroundListener and
     * ConfigChangeReceiver synchronize on the same monitor as the outer class without a direct
     * field reference.
     */
    private static Object lockEntry(Object[] args) {
        int index = stateIndex;
        int round = index + 123;
        stateSeed = round % 128;
        Object lockObject = lock;
        int next = index + 69;
        stateSeed = next % 128;
        return lockObject;
    }

    /**
     * Static accessor that BackgroundListener uses to read an app's private started flag while it
     * walks the registry.
     */
    static AtomicBoolean startedFlag(FirebaseApp app) {
        int seed = stateSeed;
        int round = seed + 113;
        stateIndex = round % 128;
        AtomicBoolean flag = app.started;
        int next = seed + 59;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return flag;
    }

    /**
     * Expects args[0] to be the app and args[1] a Boolean, as notifyBackgroundState and
     * onBackgroundStateChanged pack them with Boolean.valueOf. A null in args[1] would fail on
     * unboxing. It forwards the flag to notifyListeners and returns null.
     */
    private static Object backgroundStateEntry(Object[] args) {
        FirebaseApp app = (FirebaseApp) args[0];
        boolean background = (Boolean) args[1];
        int round = stateSeed + 67;
        stateIndex = round % 128;
        app.notifyListeners(background);
        int next = stateIndex + 77;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 25 / 0;
        }
        return null;
    }

    /**
     * Static bridge that lets ConfigChangeReceiver.onReceive rerun initializeComponents on each
     * registered app once the ready broadcast arrives.
     */
    static void initializeComponentsOf(FirebaseApp app) {
        int round = stateIndex + 107;
        stateSeed = round % 128;
        app.initializeComponents();
        int next = stateSeed + 45;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string from shifted, rotated and optionally reversed chars.
    private static void decodeChars(char[] source, int offset, int rotation, boolean reverse, int length,
            Object[] out) {
        // The result goes into out[0] rather than being returned, so callers pass a fresh
        // one-element array and cast its content to String. Failures from the reflective helpers
        // leave the loop through break, are unwrapped once to their cause, and escape unchecked
        // through rethrow.
        try {
            // counter carries the loop index, the current value and the rotation shift. The body
            // never increments counter.index itself. Progress depends on the helper cached under
            // -887308328, which receives counter as both of its arguments.
            PointState counter = new PointState();
            char[] chars = new char[length];
            counter.index = 0;
            Throwable failure;
            decode:
            while (true) {
                if (counter.index < length) {
                    int round = decodeSeed + 11;
                    decodeIndex = round % 128;
                    // Each source char is shifted by offset, then passed with charKey to the
                    // helper cached under 1488302548, whose Character result replaces it. For
                    // example, offset 290 and source value 10 give 300 before that call.
                    counter.value = source[counter.index];
                    chars[counter.index] = (char) (offset + counter.value);
                    int position = counter.index;
                    char current = chars[position];
                    int key = charKey;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) current;
                        // Each reflective Method is looked up once per id and kept in
                        // ReflectionCache.methods. Later calls, including calls from other
                        // decoders that use the same id, reuse the cached Method instead of
                        // loading the class again.
                        Object method = ReflectionCache.methods.get(1488302548);
                        if (method == null) {
                            method = ((Class) ReflectionCache.load(TextUtils.getOffsetAfter("", 0),
                                    (char) (TextUtils.indexOf("", '0') + 54146), ImageFormat.getBitsPerPixel(0) + 12))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1488302548, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    chars[position] = decoded;
                    try {
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.load(-1 - ImageFormat.getBitsPerPixel(0),
                                    (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                    TextUtils.getTrimmedLength("") + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int next = decodeIndex + 101;
                    decodeSeed = next % 128;
                    continue;
                }
                // Rotates left by rotation. With length 5, rotation 2 and chars abcde, copy[0..2)
                // lands at positions 3..4 and copy[2..5) at 0..2, which gives cdeab. A rotation
                // larger than length makes the copy length negative, and arraycopy then throws
                // IndexOutOfBoundsException.
                if (rotation > 0) {
                    counter.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - counter.shift, counter.shift);
                    System.arraycopy(copy, counter.shift, chars, 0, length - counter.shift);
                }
                // Fills a new array back to front, so abc becomes cba. As in the first loop,
                // counter.index is moved only by the cached helper, which receives counter.
                if (reverse) {
                    int round = decodeIndex + 69;
                    decodeSeed = round % 128;
                    char[] reversed;
                    if (round % 2 == 0) {
                        reversed = new char[length];
                        counter.index = 1;
                    } else {
                        reversed = new char[length];
                        counter.index = 0;
                    }
                    while (counter.index < length) {
                        reversed[counter.index] = chars[length - counter.index - 1];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(-887308328);
                            if (method == null) {
                                method = ((Class) ReflectionCache.load(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = reversed;
                }
                out[0] = new String(chars);
                return;
            }
            // Reached only through break after a helper failed. A reflective
            // InvocationTargetException is peeled one level, so the helper's own exception
            // surfaces to the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private FirebaseApp(Context context, String name, AppOptions options) throws ClassNotFoundException {
        // The precondition checks run before any registrar discovery. A null context or options,
        // or an empty name, therefore fails without side effects.
        applicationContext = Preconditions.checkNotNull(context);
        this.name = Preconditions.checkNotEmpty(name);
        this.options = Preconditions.checkNotNull(options);
        // Registrars come from ComponentLoader for this context. The hub later combines them with
        // the fixed components assembled below.
        List<ComponentRegistrar> registrars = ComponentLoader.forContext(context).getRegistrars();
        String frameworkVersion = FrameworkVersion.get();
        Executor executor = mainExecutor;
        // Slot layout: 0 is the context, registered under a class resolved by name at run time; 1
        // is this app; 2 is options; 3 and 4 are VersionTag components; 5 is the framework
        // VersionTag or null; 6 is ExtraComponents; 7 is ConsentProvider.
        Element2[] components = new Element2[8];
        Class[] noTypes = new Class[0];
        byte contextMask = (byte) Color.argb(0, 0, 0, 0);
        int contextStart = -520123865 - TextUtils.getOffsetBefore("", 0);
        int contextLengthSeed = -65 - (ViewConfiguration.getPressedStateDuration() >> 16);
        short contextShift = (short) View.combineMeasuredStates(0, 0);
        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] classOut = new Object[1];
        // decodeClassName yields the class name that Class.forName resolves for slot 0. If that
        // class does not resolve, ClassNotFoundException leaves the constructor, which is why the
        // constructor declares it.
        decodeClassName(contextMask, contextStart, contextLengthSeed, contextShift,
                1793542210 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), classOut);
        components[0] = Element2.of(context, Class.forName((String) classOut[0]), noTypes);
        components[1] = Element2.of(this, FirebaseApp.class);
        components[2] = Element2.of(options, AppOptions.class);
        Object[] firstTagOut = new Object[1];
        decodeChars(new char[]{}, Drawable.resolveOpacity(0, 0) + 293, KeyEvent.keyCodeFromString("") + 10, false,
                Color.rgb(0, 0, 0) + 16777228, firstTagOut);
        // The VersionTag components are built through Element2.dispatch with a fixed pair of ints
        // and the clock as third argument. Slot 3 pairs a decoded tag with an empty string, and
        // slot 4 pairs another decoded tag with a decoded value.
        components[3] = (Element2) Element2.dispatch(
                new Object[]{VersionTag.of(((String) firstTagOut[0]).intern(), ""), VersionTag.class}, -1099592921,
                1099592922, (int) System.currentTimeMillis());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] secondTagOut = new Object[1];
        decodeChars(new char[]{}, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 291,
                6 - View.MeasureSpec.getMode(0), false, (ViewConfiguration.getWindowTouchSlop() >> 8) + 9,
                secondTagOut);
        String secondTag = ((String) secondTagOut[0]).intern();
        int versionStart = -1492532059 - TextUtils.indexOf("", "");
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] versionOut = new Object[1];
        decodeText(versionStart, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 94,
                (byte) (-1 - TextUtils.indexOf("", '0')), Color.blue(0) - 224613705,
                (short) ((ViewConfiguration.getTapTimeout() >> 16) + 102), versionOut);
        components[4] = (Element2) Element2.dispatch(
                new Object[]{VersionTag.of(secondTag, ((String) versionOut[0]).intern()), VersionTag.class},
                -1099592921, 1099592922, (int) System.currentTimeMillis());
        Element2 frameworkComponent;
        // FrameworkVersion.get may return null. In that case no framework tag is decoded and slot
        // 5 stays null.
        if (frameworkVersion != null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int frameworkStart = -1492532064
                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int frameworkLengthSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 93;
            byte frameworkMask = (byte) (android.os.Process.myPid() >> 22);
            int frameworkStep = -224613647 - (ViewConfiguration.getPressedStateDuration() >> 16);
            float groupLength = PointF.length(0.0F, 0.0F);
            Object[] frameworkTagOut = new Object[1];
            decodeText(frameworkStart, frameworkLengthSeed, frameworkMask, frameworkStep,
                    (short) (123 - (groupLength > 0.0F ? 1 : groupLength == 0.0F ? 0 : -1)), frameworkTagOut);
            frameworkComponent = (Element2) Element2.dispatch(
                    new Object[]{VersionTag.of(((String) frameworkTagOut[0]).intern(), frameworkVersion),
                            VersionTag.class},
                    -1099592921, 1099592922, (int) System.currentTimeMillis());
            int round = stateIndex + 17;
            stateSeed = round % 128;
        } else {
            frameworkComponent = null;
        }
        components[5] = frameworkComponent;
        components[6] = ExtraComponents.create();
        components[7] = ConsentProvider.createProvider();
        // The hub receives mainExecutor, the registrars and the eight slots together, so the slot
        // order above is what it sees.
        componentRuntime = new ComponentHub(executor, registrars, components);
        // app captures this for the lambda. The lambda body runs later, on the first produce()
        // call, when construction has finished.
        FirebaseApp app = this;
        lazyStorage = new Lazy<>(() -> {
            // The key comes from getName and getOptions, both of which call checkNotDeleted.
            // Producing the reader after the app is deleted therefore throws instead of building a
            // reader.
            String key = app.getPersistenceKey();
            ComponentHub runtime = app.componentRuntime;
            // Marker is fetched from the hub when the reader is produced, not at construction, so
            // components registered by then are visible.
            FlagReader reader = new FlagReader(context, key, (Marker) runtime.get(Marker.class));
            int step = stateIndex + 33;
            stateSeed = step % 128;
            return reader;
        });
        int round = stateIndex + 45;
        stateSeed = round % 128;
        if (round % 2 == 0) {
            int trap = 95 / 0;
        }
    }

    /**
     * Selected by dispatch selector 3 from getApplicationContext. It runs the deletion check
     * before returning the stored context, which is the one initializeApp resolved, possibly an
     * application context rather than the caller's.
     */
    private static Object applicationContextEntry(Object[] args) {
        FirebaseApp app = (FirebaseApp) args[0];
        int round = stateSeed + 89;
        stateIndex = round % 128;
        if (round % 2 != 0) {
            app.checkNotDeleted();
            throw null;
        }
        app.checkNotDeleted();
        Context context = app.applicationContext;
        int next = stateIndex + 21;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 17 / 0;
        }
        return context;
    }

    /**
     * Returns the trimmed name fixed at creation. The deletion check runs first, so a deleted app
     * throws instead of answering.
     */
    public final String getName() {
        int round = stateIndex + 85;
        stateSeed = round % 128;
        checkNotDeleted();
        String appName = name;
        int next = stateIndex + 69;
        stateSeed = next % 128;
        return appName;
    }

    /**
     * Returns the options passed at creation after the deletion check. getPersistenceKey reads the
     * application id through this method.
     */
    public final AppOptions getOptions() {
        int round = stateSeed + 35;
        stateIndex = round % 128;
        if (round % 2 != 0) {
            checkNotDeleted();
            throw null;
        }
        checkNotDeleted();
        AppOptions appOptions = options;
        int next = stateIndex + 37;
        stateSeed = next % 128;
        return appOptions;
    }

    /**
     * Equality rests on the name alone. The other app is read through getName and so runs its
     * deletion check, while this side reads name directly. Comparing a live app with a deleted one
     * therefore throws.
     */
    @Override
    public boolean equals(Object other) {
        int round = stateSeed + 103;
        stateIndex = round % 128;
        if (round % 2 != 0) {
            throw null;
        }
        if (!(other instanceof FirebaseApp)) {
            return false;
        }
        boolean equal = name.equals(((FirebaseApp) other).getName());
        int next = stateSeed + 81;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 7 / 0;
        }
        return equal;
    }

    /**
     * Matches equals, since both use only name. No deletion check runs here, so a deleted app can
     * still be hashed, for example as a key.
     */
    @Override
    public int hashCode() {
        int round = stateIndex + 73;
        stateSeed = round % 128;
        int parity = round % 2;
        int hash = name.hashCode();
        if (parity == 0) {
            int trap = 34 / 0;
        }
        return hash;
    }

    /**
     * Builds the Objects.toStringHelper text from two decoded keys paired with name and options;
     * the first key is decoded with reversal on. The fields are read directly, so toString works
     * on a deleted app.
     */
    @Override
    public String toString() {
        int round = stateIndex + 97;
        stateSeed = round % 128;
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] nameKeyOut = new Object[1];
        decodeChars(new char[]{}, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 296,
                1 - android.os.Process.getGidForName(""), true, Color.red(0) + 4, nameKeyOut);
        Objects.ToStringHelper withName = helper.add(((String) nameKeyOut[0]).intern(), name);
        Object[] optionsKeyOut = new Object[1];
        decodeChars(new char[]{}, Color.red(0) + 304, TextUtils.indexOf("", "") + 2, false,
                7 - (ViewConfiguration.getDoubleTapTimeout() >> 16), optionsKeyOut);
        String text = withName.add(((String) optionsKeyOut[0]).intern(), options).toString();
        int next = stateSeed + 107;
        stateIndex = next % 128;
        return text;
    }

    // Decodes an obfuscated class or method name from the class-name key tables.
    private static void decodeClassName(byte mask, int start, int lengthSeed, short shift, int step, Object[] out) {
        // Uses the same scheme as decodeText but reads the class* tables. The caller supplies
        // mask, start, length seed, shift and step, and reads the decoded text from out[0].
        try {
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int lengthKey = classLengthKey;
            Throwable failure;
            decode:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.load(ViewConfiguration.getWindowTouchSlop() >> 8,
                                (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                KeyEvent.getDeadChar(0, 0) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    // The length comes from the helper cached under 2058506984, applied to
                    // lengthSeed and classLengthKey. A result of -1 sets fromTable to 1, which
                    // selects the table-driven length below and also moves the starting weight one
                    // entry up.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                // In table mode the byte table first goes through the one-int helper under
                // -61551009, entry by entry. The length is then read from classBytes at an index
                // that the two-int helper computes from start and classOffsetKey.
                if (fromTable != 0) {
                    byte[] bytes = classBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decodedBytes = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte decoded;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.load(Drawable.resolveOpacity(0, 0),
                                            (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                            Color.alpha(0) + 11)).getMethod("", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedBytes[index] = decoded;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        byte[] table = classBytes;
                        int offsetKey = classOffsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.load(
                                        pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                        (char) (TextUtils.getTrimmedLength("") + 54145),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The table entry and classLengthKey are each XORed with the same 64-bit
                        // constant, narrowed to int, summed and narrowed to byte. The length is
                        // thus confined to -128..127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (classLengthKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // When classBytes is null, the length comes from classShorts instead, at
                        // start plus the XORed offset key, and is narrowed to short.
                        length = (short) ((short) (int) (classShorts[start
                                + (int) (classOffsetKey ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (classLengthKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A zero or negative length skips the character loop entirely, so out[0] receives
                // an empty string.
                if (length > 0) {
                    // weight is the read position in the table. It starts at start + length - 2,
                    // plus the XORed offset key, plus fromTable, then moves down one entry per
                    // character, so the table is consumed back to front.
                    slot.weight = start + length - 2 + (int) (classOffsetKey ^ 0xd9ea148632bc2c2eL) + fromTable;
                    int stepKey = classStepKey;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepKey;
                        args[1] = step;
                        args[0] = slot;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.load(Color.alpha(0), (char) (54145 - Color.alpha(0)),
                                    10 - TextUtils.indexOf("", '0', 0)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        // The four-argument helper under -1195372153 receives slot, step,
                        // classStepKey and builder, and returns the builder to append to. The
                        // first character appended is whatever it leaves in slot.marker.
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) target).append(slot.marker);
                    slot.sortKey = slot.marker;
                    // useBytes only records whether classBytes exists. The loop below reads
                    // classBytes directly and XORs each entry itself.
                    byte[] bytes = classBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decodedBytes = new byte[count];
                        for (int index = 0; index < count; index++) {
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decodedBytes;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    slot.position = 1;
                    // Each later char is the previous one plus ((entry + shift) ^ mask), narrowed
                    // to char. For example, previous 'a' (97), entry 5, shift 0 and mask 0 give
                    // 102, which is 'f'. Because every char is a delta from its predecessor, one
                    // wrong entry shifts all the chars after it.
                    while (slot.position < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (classBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (classShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (value + shift) ^ mask));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated message or key from the text key tables.
    private static void decodeText(int start, int lengthSeed, byte mask, int step, short shift, Object[] out) {
        // Uses the same length and delta scheme as decodeClassName, but over the text* tables. It
        // shares reflective ids 2058506984, -61551009 and -1195372153 with decodeClassName, so the
        // first of the two to run fills the cache for both.
        try {
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int lengthKey = textLengthKey;
            Throwable failure;
            decode:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        int first = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        char second = (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask());
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.load(first, second,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    // As in decodeClassName, -1 from this helper selects the table-driven length
                    // and adds one to the starting weight through fromTable.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = textBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decodedBytes = new byte[count];
                        int index = 0;
                        while (index < count) {
                            int round = decodeIndex + 23;
                            decodeSeed = round % 128;
                            if (round % 2 == 0) {
                                byte value = bytes[index];
                                byte decoded;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methods.get(-61551009);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.load(android.os.Process.myPid() >> 22,
                                                (char) (View.resolveSize(0, 0) + 54145),
                                                (android.os.Process.myPid() >> 22) + 11)).getMethod("", int.class);
                                        ReflectionCache.methods.put(-61551009, method);
                                    }
                                    decoded = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decodedBytes[index] = decoded;
                                index <<= 1;
                                continue;
                            }
                            byte value = bytes[index];
                            byte decoded;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.load((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                            (char) (TextUtils.indexOf("", "", 0) + 54145),
                                            11 - TextUtils.indexOf("", ""))).getMethod("", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedBytes[index] = decoded;
                            index++;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        byte[] table = textBytes;
                        int offsetKey = textOffsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                int first = Drawable.resolveOpacity(0, 0);
                                char second = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.load(first, second,
                                        11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (textLengthKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (textShorts[start
                                + (int) (textOffsetKey ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (textLengthKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                if (length > 0) {
                    // weight starts at start + length - 2, plus the XORed textOffsetKey, plus
                    // fromTable, and then moves down, so textBytes or textShorts is read from the
                    // end of the slice toward its start.
                    slot.weight = start + length - 2 + (int) (textOffsetKey ^ 0xd9ea148632bc2c2eL) + fromTable;
                    int stepKey = textStepKey;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepKey;
                        args[1] = step;
                        args[0] = slot;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.load(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                    android.os.Process.getGidForName("") + 12))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) target).append(slot.marker);
                    slot.sortKey = slot.marker;
                    byte[] bytes = textBytes;
                    if (bytes != null) {
                        int round = decodeIndex + 57;
                        decodeSeed = round % 128;
                        int count;
                        byte[] decodedBytes;
                        int index;
                        if (round % 2 == 0) {
                            count = bytes.length;
                            decodedBytes = new byte[count];
                            index = 1;
                        } else {
                            count = bytes.length;
                            decodedBytes = new byte[count];
                            index = 0;
                        }
                        for (; index < count; index++) {
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decodedBytes;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int round = decodeSeed + 113;
                        decodeIndex = round % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    slot.position = 1;
                    // Each step appends one char and makes it the base for the next. The second
                    // branch and the textShorts path add ((entry + shift) ^ mask) to the previous
                    // char while moving weight down, as decodeClassName does.
                    while (slot.position < length) {
                        if (useBytes != 0) {
                            int round = decodeIndex + 25;
                            decodeSeed = round % 128;
                            char next;
                            if (round % 2 == 0) {
                                byte value = (byte) (int) (textBytes[slot.weight] / -2744358456319529938L);
                                next = (char) (slot.sortKey << ((byte) (value % shift) ^ mask));
                            } else {
                                byte value = (byte) (int) (textBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                                next = (char) (slot.sortKey + ((byte) (value + shift) ^ mask));
                            }
                            slot.marker = next;
                        } else {
                            short value = (short) (int) (textShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (value + shift) ^ mask));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                // builder holds length - 1 chars from the loop plus the first char from the
                // helper, or nothing when length was not positive.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static FirebaseApp getInstance() {
        FirebaseApp app;
        // The lookup holds lock, so it waits while initializeApp is inside its own synchronized
        // block checking, constructing and storing an app.
        synchronized (lock) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] nameOut = new Object[1];
            decodeChars(new char[]{}, 270 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    8 - (ViewConfiguration.getTouchSlop() >> 8), false,
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9, nameOut);
            // The key is a name decoded on each call and interned. A missing entry is reported as
            // an error rather than returned as null.
            app = instances.get(((String) nameOut[0]).intern());
            if (app == null) {
                Object[] prefixOut = new Object[1];
                decodeText(TextUtils.indexOf("", '0') - 1492532053, -44 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (byte) (ViewConfiguration.getEdgeSlop() >> 16), View.MeasureSpec.getSize(0) - 224613686,
                        (short) (21 - TextUtils.indexOf("", "")), prefixOut);
                String prefix = ((String) prefixOut[0]).intern();
                // The exception message is a decoded prefix, the current process name from
                // ProcessUtils, and a decoded suffix, so it names the process that has no
                // instance.
                StringBuilder builder = new StringBuilder(prefix).append(ProcessUtils.getMyProcessName());
                Object[] suffixOut = new Object[1];
                decodeChars(new char[]{}, 285 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (byte) KeyEvent.getModifierMetaStateMask() + 33, false,
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 61, suffixOut);
                String message = builder.append(((String) suffixOut[0]).intern()).toString();
                throw new IllegalStateException(message);
            }
        }
        return app;
    }

    /**
     * Reached through dispatch selector 1 from initializeApp(Context). If the decoded name is
     * already registered, it returns getInstance() and creates nothing. Otherwise it reads
     * AppOptions from resources and creates the app, or logs a warning and returns null when no
     * options are found.
     */
    private static Object initializeDefaultEntry(Object[] args) {
        Context context = (Context) args[0];
        FirebaseApp app;
        synchronized (lock) {
            Object[] nameOut = new Object[1];
            decodeChars(new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 271,
                    8 - View.MeasureSpec.makeMeasureSpec(0, 0), false, KeyEvent.getDeadChar(0, 0) + 9, nameOut);
            if (!instances.containsKey(((String) nameOut[0]).intern())) {
                // A null result from AppOptions.fromResource is not an error here: it produces a
                // warning log and a null return to the caller of initializeApp(Context).
                AppOptions options = AppOptions.fromResource(context);
                if (options == null) {
                    int tagStart = -1492532074 - TextUtils.getOffsetAfter("", 0);
                    int tagLengthSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 88;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    byte tagMask = (byte) (convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int tagStep = (convertQuartSecToDecDegrees1 > 0.0 ? 1
                            : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) - 224613684;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Object[] tagOut = new Object[1];
                    decodeText(tagStart, tagLengthSeed, tagMask, tagStep,
                            (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 45),
                            tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    Object[] messageOut = new Object[1];
                    decodeChars(new char[]{}, TextUtils.indexOf("", "", 0) + 288, 35 - Color.red(0), false,
                            174 - Color.green(0), messageOut);
                    Log.w(tag, ((String) messageOut[0]).intern());
                    return null;
                }
                // The three-argument overload synchronizes on lock again while this block still
                // holds it. Java monitors are reentrant, so this nested acquisition does not
                // deadlock.
                return initializeApp(context, options);
            }
            // getInstance also enters lock reentrantly. Since the name was just found under the
            // same lock, its lookup succeeds.
            app = getInstance();
        }
        return app;
    }

    /**
     * Supplies a decoded name and delegates to the three-argument overload, which does the
     * trimming, the context resolution and the registration.
     */
    private static FirebaseApp initializeApp(Context context, AppOptions options) {
        int round = stateIndex + 3;
        stateSeed = round % 128;
        Object appName;
        if (round % 2 == 0) {
            Object[] nameOut = new Object[1];
            decodeChars(new char[]{}, 30936 % (ViewConfiguration.getScrollBarFadeDuration() % 77),
                    android.os.Process.myTid() * 522, false, 119 >>> TextUtils.getOffsetAfter("", 1), nameOut);
            appName = nameOut[0];
        } else {
            Object[] nameOut = new Object[1];
            decodeChars(new char[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 270,
                    8 - (android.os.Process.myTid() >> 22), false, TextUtils.getOffsetAfter("", 0) + 9, nameOut);
            appName = nameOut[0];
        }
        return initializeApp(context, options, ((String) appName).intern());
    }

    private static FirebaseApp initializeApp(Context context, AppOptions options, String name) {
        try {
            Context applicationContext = context;
            // The background listener is installed before the duplicate-name check, so it remains
            // registered even when creation later fails on a taken name.
            BackgroundListener.registerBackgroundListener(context);
            // Names are trimmed, so " a " and "a" map to the same registry key. trim on a null
            // name throws NullPointerException.
            String normalizedName = trimName(name);
            try {
                float minVolume = AudioTrack.getMinVolume();
                byte classMask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int classStart = -520123866 - TextUtils.lastIndexOf("", '0', 0, 0);
                int classLengthSeed = MotionEvent.axisFromString("") - 64;
                short classShift = (short) KeyEvent.keyCodeFromString("");
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] classOut = new Object[1];
                decodeClassName(classMask, classStart, classLengthSeed, classShift,
                        1793542209 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), classOut);
                // The class and method names come from decodeClassName. getMethod with a null
                // parameter-type array and invoke with a null argument array are treated as empty,
                // so only no-argument methods are looked up and called.
                Class<?> contextClass = Class.forName((String) classOut[0]);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] methodOut = new Object[1];
                decodeClassName((byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        View.MeasureSpec.makeMeasureSpec(0, 0) - 520123843,
                        -67 - ExpandableListView.getPackedPositionType(0L),
                        (short) ExpandableListView.getPackedPositionGroup(0L),
                        1793542216 - TextUtils.indexOf("", "", 0, 0), methodOut);
                // Switch to the application context when the context can provide one.
                if (contextClass.getMethod((String) methodOut[0], null).invoke(context, null) != null) {
                    Object[] targetClassOut = new Object[1];
                    decodeClassName((byte) (KeyEvent.getMaxKeyCode() >> 16),
                            -520123866 - TextUtils.indexOf("", '0', 0, 0), -65 - Color.green(0),
                            (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            1793542210 - ExpandableListView.getPackedPositionType(0L), targetClassOut);
                    Class<?> targetClass = Class.forName((String) targetClassOut[0]);
                    Object[] targetMethodOut = new Object[1];
                    decodeClassName((byte) KeyEvent.keyCodeFromString(""), -520123844 - MotionEvent.axisFromString(""),
                            -67 - (android.os.Process.myPid() >> 22), (short) View.resolveSizeAndState(0, 0, 0),
                            1793542216 - Gravity.getAbsoluteGravity(0, 0), targetMethodOut);
                    applicationContext = (Context) targetClass.getMethod((String) targetMethodOut[0], null)
                            .invoke(context, null);
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            FirebaseApp app;
            // The duplicate check, construction and put share one synchronized block. Two threads
            // racing with the same name cannot both register; the second gets
            // IllegalStateException from checkState with a message of prefix, name and suffix.
            synchronized (lock) {
                boolean containsKey = instances.containsKey(normalizedName);
                int prefixOffset = 285 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object[] prefixOut = new Object[1];
                decodeChars(new char[]{}, prefixOffset,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 13, true,
                        KeyEvent.getDeadChar(0, 0) + 17, prefixOut);
                String prefix = ((String) prefixOut[0]).intern();
                StringBuilder builder = new StringBuilder(prefix).append(normalizedName);
                Object[] suffixOut = new Object[1];
                decodeChars(new char[]{}, 287 - (ViewConfiguration.getEdgeSlop() >> 16),
                        12 - TextUtils.indexOf("", '0', 0), false,
                        16 - (ViewConfiguration.getDoubleTapTimeout() >> 16), suffixOut);
                // The message is built before checkState runs, so it is assembled even when the
                // name is free.
                Preconditions.checkState(!containsKey, builder.append(((String) suffixOut[0]).intern()).toString());
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] messageOut = new Object[1];
                decodeText(-1492532000 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        -64 - ExpandableListView.getPackedPositionType(0L), (byte) View.MeasureSpec.getSize(0),
                        ExpandableListView.getPackedPositionChild(0L) - 224613688,
                        (short) (-29 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), messageOut);
                // Rejects a null context coming out of the reflective step with
                // NullPointerException and a decoded message, before a FirebaseApp is constructed.
                Preconditions.checkNotNull(applicationContext, ((String) messageOut[0]).intern());
                app = new FirebaseApp(applicationContext, normalizedName, options);
                instances.put(normalizedName, app);
            }
            // Eager start runs after the lock is released and after the app is already visible in
            // instances. Another thread can therefore obtain the app before its components have
            // started.
            app.initializeComponents();
            return app;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Delegates lookups to the hub after the deletion check. The cast to T is unchecked and trusts
     * the hub to return an instance of type.
     */
    public final <T> T getComponent(Class<T> type) {
        int round = stateSeed + 25;
        stateIndex = round % 128;
        if (round % 2 != 0) {
            checkNotDeleted();
            componentRuntime.get(type);
            ((Object) null).hashCode();
            throw null;
        }
        checkNotDeleted();
        return (T) componentRuntime.get(type);
    }

    /**
     * The first call builds the FlagReader through lazyStorage, which also fetches Marker from the
     * hub. Later calls reuse that reader.
     */
    public final boolean isFlagEnabled() {
        int round = stateSeed + 11;
        stateIndex = round % 128;
        checkNotDeleted();
        boolean enabled = lazyStorage.produce().isEnabled();
        int next = stateSeed + 19;
        stateIndex = next % 128;
        return enabled;
    }

    /**
     * Decodes the failure message on every call, even for a live app. Preconditions.checkState
     * then throws IllegalStateException with that message when deleted is set.
     */
    private void checkNotDeleted() {
        int round = stateSeed + 71;
        stateIndex = round % 128;
        boolean notDeleted = !deleted.get();
        Object[] messageOut = new Object[1];
        decodeChars(new char[]{}, KeyEvent.normalizeMetaState(0) + 289,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13, true,
                23 - TextUtils.getOffsetAfter("", 0), messageOut);
        Preconditions.checkState(notDeleted, ((String) messageOut[0]).intern());
        int next = stateIndex + 71;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 63 / 0;
        }
    }

    /**
     * Compares getName with a decoded name. Because getName runs the deletion check, a deleted app
     * throws here rather than returning false.
     */
    public final boolean isDefaultApp() {
        int round = stateIndex + 29;
        stateSeed = round % 128;
        int offset = 269 - ImageFormat.getBitsPerPixel(0);
        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] nameOut = new Object[1];
        decodeChars(new char[]{}, offset, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 8, false,
                9 - (android.os.Process.getThreadPriority(0) + 20 >> 6), nameOut);
        boolean isDefault = ((String) nameOut[0]).intern().equals(getName());
        int next = stateIndex + 9;
        stateSeed = next % 128;
        return isDefault;
    }

    /**
     * Logs a decoded debug message under a decoded tag, then walks the copy-on-write snapshot of
     * listeners. StateListener declares no methods, so the walk only advances the iterator;
     * background itself is not read in this body.
     */
    private void notifyListeners(boolean background) {
        int tagStart = KeyEvent.normalizeMetaState(0) - 1492532074;
        int tagLengthSeed = -88 - Gravity.getAbsoluteGravity(0, 0);
        byte tagMask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int tagStep = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 224613684;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] tagOut = new Object[1];
        decodeText(tagStart, tagLengthSeed, tagMask, tagStep,
                (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 45), tagOut);
        String tag = ((String) tagOut[0]).intern();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] messageOut = new Object[1];
        decodeChars(new char[]{},
                291 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                17 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), true,
                AndroidCharacter.getMirror('0') - 4, messageOut);
        Log.d(tag, ((String) messageOut[0]).intern());
        Iterator<StateListener> iterator = listeners.iterator();
        int round = stateSeed + 55;
        stateIndex = round % 128;
        while (iterator.hasNext()) {
            int next = stateIndex + 51;
            stateSeed = next % 128;
            iterator.next();
        }
    }

    /**
     * The key is the URL-safe, unpadded Base64 of the name, then a separator decoded from a
     * one-char source, then the same encoding of the application id. For example, a three-byte
     * name encodes to four characters with no trailing padding.
     */
    private String getPersistenceKey() {
        StringBuilder builder = new StringBuilder()
                .append(Base64Utils.encodeUrlSafeNoPadding(getName().getBytes(Charset.defaultCharset())));
        long uptimeMillis = SystemClock.uptimeMillis();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] separatorOut = new Object[1];
        decodeChars(new char[]{'\0'}, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 235,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1, false,
                1 - (ViewConfiguration.getEdgeSlop() >> 16), separatorOut);
        String key = builder.append(((String) separatorOut[0]).intern())
                .append(Base64Utils.encodeUrlSafeNoPadding(
                        getOptions().getApplicationId().getBytes(Charset.defaultCharset())))
                .toString();
        int round = stateSeed + 111;
        stateIndex = round % 128;
        return key;
    }

    private void initializeComponents() {
        int round = stateSeed + 99;
        stateIndex = round % 128;
        if (round % 2 != 0) {
            DeviceState.isReady(applicationContext);
            throw null;
        }
        // When DeviceState reports not ready, the method returns without touching the hub.
        // ConfigChangeReceiver.onReceive later calls initializeComponentsOf for every registered
        // app, which re-enters here.
        if (!DeviceState.isReady(applicationContext)) {
            // Retry once the device broadcasts that it is ready.
            ConfigChangeReceiver.registerReceiver(applicationContext);
            return;
        }
        // Passes the isDefaultApp result to the hub. That call goes through getName and therefore
        // through the deletion check.
        componentRuntime.initializeEager(isDefaultApp());
        int next = stateIndex + 81;
        stateSeed = next % 128;
    }

    /**
     * Used by initializeApp to normalize names before the registry check, so lookups and duplicate
     * detection see names without leading or trailing whitespace.
     */
    private static String trimName(String name) {
        int round = stateIndex + 89;
        stateSeed = round % 128;
        int parity = round % 2;
        String trimmed = name.trim();
        if (parity == 0) {
            int trap = 70 / 0;
        }
        int next = stateIndex + 39;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return trimmed;
    }

    /**
     * Called from the static block before any decodeClassName call. classBytes is set to a
     * non-null array, so decodeClassName takes its byte-table paths and does not read classShorts.
     */
    static void initClassNameKeys() {
        classOffsetKey = 767318519;
        classLengthKey = 851192950;
        classStepKey = -1482386383;
        classBytes = new byte[]{};
    }

    /**
     * Called from the static block right after initClassNameKeys. textBytes is non-null, so
     * decodeText uses its byte-table paths, and charKey is set here for decodeChars as well.
     */
    static void initTextKeys() {
        textOffsetKey = 1783240516;
        textLengthKey = 851192909;
        textStepKey = 1071610196;
        textBytes = new byte[]{};
        charKey = 1202472563;
    }

    /**
     * first + second = 3, so dispatch selects applicationContextEntry. The identity hash passed as
     * third has no effect on that choice.
     */
    public final Context getApplicationContext() {
        return (Context) dispatch(new Object[]{this}, 1921746240, -1921746237, System.identityHashCode(this));
    }

    /**
     * first + second = 1, so dispatch selects initializeDefaultEntry. The result is null when no
     * options could be read from resources.
     */
    public static FirebaseApp initializeApp(Context context) {
        return (FirebaseApp) dispatch(new Object[]{context}, -1260527040, 1260527041,
                (int) System.currentTimeMillis());
    }

    /**
     * first + second = 2, so dispatch selects backgroundStateEntry. The flag is boxed with
     * Boolean.valueOf, so the entry never unboxes null.
     */
    static void notifyBackgroundState(FirebaseApp app, boolean background) {
        dispatch(new Object[]{app, Boolean.valueOf(background)}, -2006774937, 2006774939,
                (int) System.currentTimeMillis());
    }

    /**
     * first + second = 0, which matches none of 1, 2 or 3, so dispatch falls through to lockEntry
     * and returns the shared lock.
     */
    static Object lockObject() {
        Object lockObject = dispatch(new Object[0], -544850105, 544850105, (int) System.currentTimeMillis());
        return lockObject;
    }

    /**
     * The type parameter is inferred as RuntimeException at each call site, which lets checked
     * exceptions escape methods that do not declare them. The method always throws, and callers
     * write throw rethrow(...) only to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declares no methods. notifyListeners iterates the registered instances without calling
     * anything on them.
     */
    public interface StateListener {}

    /**
     * Process-wide listener that forwards background changes to every started app. At most one
     * instance is created and installed, through the compareAndSet on instance in
     * registerBackgroundListener.
     */
    static final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
        /**
         * Key chars for decodePairs. Each one is XORed with a fixed 64-bit constant and narrowed
         * to char where it is used; initKeys sets them from the static block.
         */
        private static char firstShiftKey;
        private static char secondShiftKey;
        private static char firstMixKey;
        private static char secondMixKey;
        private static AtomicReference<BackgroundListener> instance;

        static {
            // initKeys runs before instance is created, so the keys are set before
            // registerBackgroundListener can call decodePairs.
            initKeys();
            instance = new AtomicReference<>();
        }

        // Decodes an obfuscated string that is stored as enciphered char pairs.
        private static void decodePairs(char[] source, int length, Object[] out) {
            // Reads source two chars at a time, so source.length must be even or source[index + 1]
            // throws. The result array has the size of source, and out[0] receives its first
            // length chars.
            try {
                PointState state = new PointState();
                char[] chars = new char[source.length];
                state.index = 0;
                char[] pair = new char[2];
                while (state.index < source.length) {
                    pair[0] = source[state.index];
                    pair[1] = source[state.index + 1];
                    // Each pair goes through 16 rounds. sum starts at 58224 and drops by 40503 per
                    // round as an int. Each round first recomputes the second element from the
                    // first, then the first from the updated second, both through the four-int
                    // helper under -37219015.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable failure;
                        pass:
                        {
                            if (round < 16) {
                                char low = pair[1];
                                char high = pair[0];
                                // Java's + binds tighter than ^, so mixed is (high + sum) ^ ((high
                                // << 4) + narrowed key). The key part is firstShiftKey XORed with
                                // a fixed constant and cut to char.
                                int mixed = high + sum ^ (high << 4) + (char) (int) (firstShiftKey ^ 0xccfbcf74fe61b22cL);
                                int shifted = high >>> 5;
                                char key = firstMixKey;
                                char value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) key;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) low;
                                    Object method = ReflectionCache.methods.get(-37219015);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.load(Color.rgb(0, 0, 0) + 16777216,
                                                (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                                TextUtils.indexOf("", '0') + 12))
                                                .getMethod("", int.class, int.class, int.class, int.class);
                                        ReflectionCache.methods.put(-37219015, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break pass;
                                }
                                pair[1] = value;
                                char first = pair[0];
                                // This half mirrors the first but is driven by the freshly
                                // computed value and uses secondShiftKey and secondMixKey. The
                                // updates within a round are therefore sequential, not
                                // independent.
                                int mixedSecond = value + sum ^ (value << 4)
                                        + (char) (int) (secondShiftKey ^ 0xccfbcf74fe61b22cL);
                                int shiftedSecond = value >>> 5;
                                char keySecond = secondMixKey;
                                char valueSecond;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) keySecond;
                                    args[2] = shiftedSecond;
                                    args[1] = mixedSecond;
                                    args[0] = (int) first;
                                    Object method = ReflectionCache.methods.get(-37219015);
                                    if (method == null) {
                                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectionCache.load(packedPositionType,
                                                (char) ((currentThreadTimeMillis < -1L ? -1
                                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 54144),
                                                11 - Gravity.getAbsoluteGravity(0, 0)))
                                                .getMethod("", int.class, int.class, int.class, int.class);
                                        ReflectionCache.methods.put(-37219015, method);
                                    }
                                    valueSecond = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break pass;
                                }
                                pair[0] = valueSecond;
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // After 16 rounds the pair is stored, and the helper under 1048351959
                            // receives state. The outer loop does not advance state.index itself.
                            chars[state.index] = pair[0];
                            chars[state.index + 1] = pair[1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(1048351959);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.load(
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                            (char) (Color.blue(0) + 54145), TextUtils.lastIndexOf("", '0', 0) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(1048351959, method);
                                }
                                ((Method) method).invoke(null, args);
                                // This break leaves only the round loop, which returns control to
                                // the outer while for the next pair.
                                break;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                        // Reached only when a helper failed. The exception is unwrapped once and
                        // rethrown unchecked by the catch below.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                out[0] = new String(chars, 0, length);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private BackgroundListener() {}

        @Override
        public final void onBackgroundStateChanged(boolean background) {
            Object lockObject = FirebaseApp.dispatch(new Object[0], -544850105, 544850105,
                    (int) System.currentTimeMillis());
            synchronized (lockObject) {
                for (FirebaseApp app : new ArrayList<>(FirebaseApp.instances.values())) {
                    if (FirebaseApp.startedFlag(app).get()) {
                        FirebaseApp.dispatch(new Object[]{app, Boolean.valueOf(background)}, -2006774937, 2006774939,
                                (int) System.currentTimeMillis());
                    }
                }
            }
        }

        static void registerBackgroundListener(Context context) {
            try {
                // On platforms older than Ice Cream Sandwich the method returns without
                // registering anything.
                if (PlatformVersion.isAtLeastIceCreamSandwich()) {
                    Throwable failure;
                    register:
                    {
                        Object appContext;
                        try {
                            Object[] classOut = new Object[1];
                            decodePairs(new char[]{}, MotionEvent.axisFromString("") + 24, classOut);
                            Class<?> contextClass = Class.forName((String) classOut[0]);
                            Object[] methodOut = new Object[1];
                            decodePairs(new char[]{}, 21 - (ViewConfiguration.getFadingEdgeLength() >> 16), methodOut);
                            // Reflectively obtains an object from context through a no-argument
                            // method. Registration continues only when that object is an
                            // Application; otherwise the method returns at the end of the block.
                            appContext = contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
                        } catch (Throwable e) {
                            failure = e;
                            break register;
                        }
                        if (appContext instanceof Application) {
                            Object application;
                            try {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Object[] classOut = new Object[1];
                                decodePairs(new char[]{},
                                        24 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        classOut);
                                Class<?> contextClass = Class.forName((String) classOut[0]);
                                Object[] methodOut = new Object[1];
                                decodePairs(new char[]{}, Color.blue(0) + 21, methodOut);
                                // A second reflective no-argument call supplies the Application
                                // that is handed to BackgroundDetector.initialize.
                                application = contextClass.getMethod((String) methodOut[0], null).invoke(context, null);
                            } catch (Throwable e) {
                                failure = e;
                                break register;
                            }
                            Application app = (Application) application;
                            // The null check skips allocation when a listener already exists. The
                            // loop retries compareAndSet while the reference is still null. The
                            // winning thread initializes BackgroundDetector with the Application
                            // and adds its listener; a losing thread returns once it sees another
                            // listener set, so the detector receives one listener per process.
                            if (instance.get() == null) {
                                BackgroundListener listener = new BackgroundListener();
                                AtomicReference<BackgroundListener> reference = instance;
                                do {
                                    if (reference.compareAndSet(null, listener)) {
                                        BackgroundDetector.initialize(app);
                                        BackgroundDetector.getInstance().addListener(listener);
                                        return;
                                    }
                                } while (reference.get() == null);
                                return;
                            }
                        }
                        return;
                    }
                    // Reached only from a break after a reflective failure. The exception is
                    // unwrapped once, then rethrown unchecked.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        static void initKeys() {
            secondShiftKey = '\u7077';
            secondMixKey = '\u56d9';
            firstShiftKey = '\u4fef';
            firstMixKey = '\ue786';
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Each runnable is posted to a Handler bound to the main looper. It runs later on the main
     * thread, never inline, even when execute is called from the main thread.
     */
    static final class MainThreadExecutor implements Executor {
        /**
         * Built when the class is initialized. Looper.getMainLooper works from any thread, so
         * construction does not depend on which thread loads the class.
         */
        private static final Handler mainHandler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {}

        @Override
        public final void execute(Runnable runnable) {
            mainHandler.post(runnable);
        }
    }

    /**
     * Single receiver that waits for one broadcast, reruns component start for every registered
     * app under the shared lock, then unregisters itself.
     */
    static final class ConfigChangeReceiver extends BroadcastReceiver {
        /**
         * These counters are separate from the outer class's fields of the same names and are
         * advanced only inside this nested class.
         */
        private static int decodeIndex;
        private static int decodeSeed = 1;
        private static int[] blockKeys;
        private static char[] nameChars;
        private static int stateSeed = 1;
        /**
         * Holds the one receiver ever installed. Only the compareAndSet in registerOnce writes to
         * it, and nothing resets it to null.
         */
        private static AtomicReference<ConfigChangeReceiver> instance;
        private static int stateIndex;
        /**
         * Kept so that unregistration uses the same Context the receiver was registered on, not
         * the one onReceive gets.
         */
        private final Context context;

        static {
            initNameChars();
            initBlockKeys();
            instance = new AtomicReference<>();
            int round = stateSeed + 59;
            stateIndex = round % 128;
        }

        // Decodes an obfuscated string stored as enciphered 64-bit blocks.
        private static void decodeBlocks(int[] source, int length, Object[] out) {
            // Reads source as int pairs; each int is split into two 16-bit chars, and each pair
            // writes four chars. chars is sized source.length * 2, and out[0] takes its first
            // length chars.
            try {
                BlowfishBlock block = new BlowfishBlock();
                char[] parts = new char[4];
                char[] chars = new char[source.length * 2];
                int[] keys = blockKeys;
                Throwable failure;
                decode:
                {
                    // keys only supplies the round-key count. The values copied into roundKeys
                    // come from a second pass of the same one-int helper under -61402054 over
                    // blockKeys, so both passes see the same array and the counts match.
                    if (keys != null) {
                        int round = decodeIndex + 85;
                        decodeSeed = round % 128;
                        int count;
                        int[] decodedKeys;
                        if (round % 2 == 0) {
                            count = keys.length;
                            decodedKeys = new int[count];
                        } else {
                            count = keys.length;
                            decodedKeys = new int[count];
                        }
                        for (int index = 0; index < count; index++) {
                            int next = decodeIndex + 101;
                            decodeSeed = next % 128;
                            int key = keys[index];
                            int decoded;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methods.get(-61402054);
                                if (method == null) {
                                    int first = AndroidCharacter.getMirror('0') - 48;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.load(first,
                                            (char) (54146
                                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(-61402054, method);
                                }
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedKeys[index] = decoded;
                        }
                        keys = decodedKeys;
                    }
                    int count = keys.length;
                    int[] roundKeys = new int[count];
                    int[] sourceKeys = blockKeys;
                    if (sourceKeys != null) {
                        int round = decodeIndex + 15;
                        decodeSeed = round % 128;
                        int keyCount = sourceKeys.length;
                        int[] decodedKeys = new int[keyCount];
                        int index = 0;
                        while (index < keyCount) {
                            int key = sourceKeys[index];
                            int decoded;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methods.get(-61402054);
                                if (method == null) {
                                    int first = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.load(first,
                                            (char) ((packedPositionForGroup < 0L ? -1
                                                    : packedPositionForGroup == 0L ? 0 : 1) + 54145),
                                            11 - Drawable.resolveOpacity(0, 0))).getMethod("", int.class);
                                    ReflectionCache.methods.put(-61402054, method);
                                }
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedKeys[index] = decoded;
                            index++;
                            int next = decodeSeed + 7;
                            decodeIndex = next % 128;
                        }
                        sourceKeys = decodedKeys;
                    }
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, count);
                    block.index = 0;
                    blocks:
                    while (true) {
                        if (block.index < source.length) {
                            int round = decodeSeed + 39;
                            decodeIndex = round % 128;
                            // Block assembly: the high and low 16 bits of source[index] become
                            // parts[0] and parts[1] and form left, and the next int forms right.
                            // For example, 0x00410042 splits into chars 0x0041 and 0x0042.
                            parts[0] = (char) (source[block.index] >> 16);
                            parts[1] = (char) source[block.index];
                            parts[2] = (char) (source[block.index + 1] >> 16);
                            parts[3] = (char) source[block.index + 1];
                            block.left = (parts[0] << 16) + parts[1];
                            block.right = (parts[2] << 16) + parts[3];
                            // swapKeys is applied to roundKeys before and after the rounds of each
                            // block, so every block starts from whatever state the previous block
                            // left.
                            BlowfishBlock.swapKeys(roundKeys);
                            // Sixteen rounds. Each XORs left with roundKeys[step], mixes it with
                            // BlowfishBlock.feistel, and lets the helper under 2048236320 combine
                            // that with block to give the new right, while the old right becomes
                            // left.
                            for (int step = 0; step < 16; step++) {
                                int next = decodeIndex + 123;
                                decodeSeed = next % 128;
                                block.left ^= roundKeys[step];
                                int mixed = BlowfishBlock.feistel(block.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = block;
                                    args[2] = block;
                                    args[1] = mixed;
                                    args[0] = block;
                                    Object method = ReflectionCache.methods.get(2048236320);
                                    if (method == null) {
                                        int first = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                        char second = (char) (54145 - View.combineMeasuredStates(0, 0));
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        method = ((Class) ReflectionCache.load(first, second,
                                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                        + 10))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methods.put(2048236320, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break blocks;
                                }
                                block.left = block.right;
                                block.right = value;
                            }
                            // After the rounds the halves are swapped back and XORed with
                            // roundKeys[16] and roundKeys[17]. roundKeys therefore needs at least
                            // 18 entries or these reads throw.
                            int left = block.left;
                            block.left = block.right;
                            block.right = left;
                            block.right ^= roundKeys[16];
                            block.left ^= roundKeys[17];
                            parts[0] = (char) (block.left >>> 16);
                            parts[1] = (char) block.left;
                            parts[2] = (char) (block.right >>> 16);
                            parts[3] = (char) block.right;
                            BlowfishBlock.swapKeys(roundKeys);
                            // block.index counts ints, so the four chars from ints index and index
                            // + 1 land at chars[index * 2] through chars[index * 2 + 3]. The loop
                            // does not advance block.index itself; the helper under -1011381575
                            // receives block.
                            chars[block.index * 2] = parts[0];
                            chars[block.index * 2 + 1] = parts[1];
                            chars[block.index * 2 + 2] = parts[2];
                            chars[block.index * 2 + 3] = parts[3];
                            try {
                                Object[] args = {block, block};
                                Object method = ReflectionCache.methods.get(-1011381575);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.load(
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                            (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1011381575, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        out[0] = new String(chars, 0, length);
                        return;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Decodes an obfuscated name from a slice of the shared name chars.
        private static void decodeName(int[] spec, byte[] flags, boolean reverse, Object[] out) {
            // spec holds start, length, offset and rotation in slots 0 to 3. The slice
            // nameChars[start .. start + length) is mapped char by char, then rotated, optionally
            // reversed, and finally shifted down by spec[2] when offset is positive.
            try {
                PointState frame = new PointState();
                int start = spec[0];
                int length = spec[1];
                int offset = spec[2];
                int rotation = spec[3];
                char[] source = nameChars;
                Throwable failure;
                decode:
                {
                    // Every entry of nameChars first passes through the one-int helper under
                    // -61461636. The slice is taken from this mapped copy, not from the raw field.
                    if (source != null) {
                        int count = source.length;
                        char[] decodedChars = new char[count];
                        for (int index = 0; index < count; index++) {
                            char value = source[index];
                            char decoded;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-61461636);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.load(
                                            ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                            (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(-61461636, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedChars[index] = decoded;
                        }
                        source = decodedChars;
                    }
                    // arraycopy throws IndexOutOfBoundsException when start + length runs past the
                    // mapped source.
                    char[] chars = new char[length];
                    System.arraycopy(source, start, chars, 0, length);
                    // flags selects, for each char, between the helper under -1142011468 (flag 1)
                    // and the one under 1377948466 (any other value). Both receive the char and
                    // the previous output char, starting from '\0', so each output depends on the
                    // one before it. flags must be at least length long.
                    if (flags != null) {
                        char[] mixed = new char[length];
                        frame.index = 0;
                        char previous = '\0';
                        while (frame.index < length) {
                            if (flags[frame.index] == 1) {
                                int position = frame.index;
                                char value = chars[frame.index];
                                char decoded;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) value;
                                    Object method = ReflectionCache.methods.get(-1142011468);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.load(-16777216 - Color.rgb(0, 0, 0),
                                                (char) (Color.blue(0) + 54145),
                                                (android.os.Process.myTid() >> 22) + 11))
                                                .getMethod("", int.class, int.class);
                                        ReflectionCache.methods.put(-1142011468, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                mixed[position] = decoded;
                            } else {
                                int position = frame.index;
                                char value = chars[frame.index];
                                char decoded;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) value;
                                    Object method = ReflectionCache.methods.get(1377948466);
                                    if (method == null) {
                                        int first = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                                        char second = (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8));
                                        double convertQuartSecToDecDegrees = CdmaCellLocation
                                                .convertQuartSecToDecDegrees(0);
                                        method = ((Class) ReflectionCache.load(first, second,
                                                11 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                                .getMethod("", int.class, int.class);
                                        ReflectionCache.methods.put(1377948466, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                mixed[position] = decoded;
                            }
                            // previous is taken from mixed, not chars, so the chain runs over
                            // decoded output. The loop relies on the helper under 2012645555,
                            // which receives frame, to move frame.index.
                            previous = mixed[frame.index];
                            try {
                                Object[] args = {frame, frame};
                                Object method = ReflectionCache.methods.get(2012645555);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.load(1 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 54144),
                                            59 - AndroidCharacter.getMirror('0')))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(2012645555, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                        chars = mixed;
                    }
                    // Left rotation, the same as in decodeChars: rotation 1 on abc gives bca. A
                    // rotation above length makes tail negative and arraycopy throws.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int tail = length - rotation;
                        System.arraycopy(copy, 0, chars, tail, rotation);
                        System.arraycopy(copy, rotation, chars, 0, tail);
                    }
                    // Unlike the mixing loop, this loop advances frame.index directly, so it runs
                    // exactly length times.
                    if (reverse) {
                        char[] reversed = new char[length];
                        frame.index = 0;
                        while (frame.index < length) {
                            reversed[frame.index] = chars[length - frame.index - 1];
                            frame.index++;
                        }
                        chars = reversed;
                    }
                    // Subtracts spec[2] from every char; for example, 'd' (100) with offset 3
                    // becomes 'a' (97). Narrowing to char wraps results below zero to the top of
                    // the char range.
                    if (offset > 0) {
                        frame.index = 0;
                        while (frame.index < length) {
                            chars[frame.index] = (char) (chars[frame.index] - spec[2]);
                            frame.index++;
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Entry from initializeComponents when the device is not ready. The actual single
         * registration happens in registerOnce.
         */
        static void registerReceiver(Context context) {
            int round = stateSeed + 11;
            stateIndex = round % 128;
            int parity = round % 2;
            registerOnce(context);
            if (parity != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        private ConfigChangeReceiver(Context context) {
            this.context = context;
        }

        private static void registerOnce(Context context) {
            try {
                int round = stateSeed + 77;
                stateIndex = round % 128;
                // Because instance is never reset, once a receiver has been installed, later calls
                // register nothing, even after that receiver has unregistered itself.
                if (instance.get() == null) {
                    ConfigChangeReceiver receiver = new ConfigChangeReceiver(context);
                    AtomicReference<ConfigChangeReceiver> reference = instance;
                    do {
                        // Only the thread whose compareAndSet succeeds registers. A losing thread
                        // loops until it sees the reference set and then returns without
                        // registering.
                        if (reference.compareAndSet(null, receiver)) {
                            int next = stateSeed + 89;
                            stateIndex = next % 128;
                            Object[] actionOut = new Object[1];
                            decodeBlocks(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 35, actionOut);
                            String action = ((String) actionOut[0]).intern();
                            // The filter matches a single decoded action. Registration is a
                            // reflective call, taking a BroadcastReceiver and an IntentFilter,
                            // invoked on the given context.
                            IntentFilter filter = new IntentFilter(action);
                            try {
                                Object[] args = {receiver, filter};
                                Object[] classOut = new Object[1];
                                decodeName(new int[]{}, new byte[]{}, false, classOut);
                                Class<?> contextClass = Class.forName((String) classOut[0]);
                                Object[] methodOut = new Object[1];
                                decodeName(new int[]{}, null, true, methodOut);
                                contextClass.getMethod((String) methodOut[0], BroadcastReceiver.class,
                                        IntentFilter.class).invoke(context, args);
                                return;
                            } catch (Throwable e) {
                                // Reflective failures are unwrapped once, so the registering
                                // method's own exception reaches the caller through rethrow.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    } while (reference.get() == null);
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            Object lockObject = FirebaseApp.dispatch(new Object[0], -544850105, 544850105,
                    (int) System.currentTimeMillis());
            // instances.values() is iterated directly rather than copied. Holding the shared lock
            // keeps initializeApp from adding entries during the walk.
            synchronized (lockObject) {
                for (FirebaseApp app : FirebaseApp.instances.values()) {
                    FirebaseApp.initializeComponentsOf(app);
                }
            }
            // Unregistration happens after the lock is released, so the reflective call does not
            // run while holding the monitor.
            unregisterReceiver();
        }

        /**
         * Finds a reflective method by name that takes a single BroadcastReceiver, and invokes it
         * on the stored context with this receiver.
         */
        private void unregisterReceiver() {
            try {
                int seed = stateSeed;
                int round = seed + 111;
                stateIndex = round % 128;
                if (round % 2 != 0) {
                    throw null;
                }
                Context receiverContext = this.context;
                int next = seed + 23;
                stateIndex = next % 128;
                try {
                    Object[] args = {this};
                    Object[] classOut = new Object[1];
                    decodeName(new int[]{}, new byte[]{}, false, classOut);
                    Class<?> contextClass = Class.forName((String) classOut[0]);
                    Object[] methodOut = new Object[1];
                    decodeName(new int[]{}, new byte[]{}, false, methodOut);
                    contextClass.getMethod((String) methodOut[0], BroadcastReceiver.class)
                            .invoke(receiverContext, args);
                } catch (Throwable e) {
                    // Same one-level unwrapping as in registerOnce, so the unregistering method's
                    // own exception is what escapes.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Called from the static block before instance is created, so decodeName can read
         * nameChars from the first registration onward.
         */
        static void initNameChars() {
            nameChars = new char[]{};
        }

        /**
         * Called from the static block right after initNameChars; decodeBlocks reads blockKeys on
         * every call.
         */
        static void initBlockKeys() {
            blockKeys = new int[]{};
        }

        /**
         * Same unchecked rethrow as in the outer class. It always throws, letting checked
         * exceptions leave registerOnce and unregisterReceiver undeclared.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
