/*
 * Tracks network connectivity as a value held in the ValueSource3 base, computing each value as a
 * FlagSet from the platform ConnectivityManager through NetworkMonitor2.getNetworkState. The
 * constructor looks up the manager by reflection and builds one NetworkCallback. That callback
 * logs and republishes a freshly computed state when capabilities change or a network is lost.
 * onActive registers the callback and onInactive unregisters it, logging instead of throwing when
 * either step raises IllegalArgumentException or SecurityException. Log text, the service name and
 * the reflected class and method names are decoded at run time by the unscramble helpers, which
 * share the static key and seed and cache their reflected helper Methods in ReflectionCache.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Instance state is fixed at construction: the manager and its callback are final, so every
 * registration and unregistration pass the same pair. The static ints are shared by all instances
 * and rolled modulo 128 by most methods, which keeps them in 0..127.
 */
public final class NetworkMonitor extends ValueSource3 {
    private static int seedA;
    private static int seedB = 1;
    /**
     * Set only by initKeys from the static initializer, and read by unscrambleLong, where it is
     * XORed with a second constant before being mixed into each decoded char.
     */
    private static long key;
    private static int counter;
    private static int counterB = 1;
    /**
     * Passed as the second int to the reflected char transform in unscrambleChars, so every string
     * decoded there depends on it.
     */
    private static int seed;
    /**
     * Obtained once in the constructor from a reflectively invoked system-service getter. It is
     * checked non-null, then cast, so a lookup that returns some other type fails construction
     * with ClassCastException.
     */
    private final ConnectivityManager connectivityManager;
    /**
     * The same instance goes to both NetworkCallbacks.registerNetworkCallback and
     * NetworkCapsHelper.unregisterNetworkCallback, so unregistration refers to the object that was
     * registered.
     */
    private final ConnectivityManager.NetworkCallback callback;

    static {
        // Runs when the class is initialised, before any static helper can run, so key and seed
        // are in place before the first decode.
        initKeys();
        seed = 1202472661;
    }

    /**
     * Only element 0 of the array is read, and it must be a NetworkMonitor: an empty array throws
     * ArrayIndexOutOfBoundsException and another type throws ClassCastException. The three int
     * parameters are not read. The result is the stored connectivityManager, returned as Object.
     */
    public static Object readManager(Object[] that, int m_bits, int o_scl, int clip_width) {
        NetworkMonitor monitor = (NetworkMonitor) that[0];
        int x = 2 % 2;
        // Advances the shared counters modulo 128; they do not affect the returned manager.
        int next = counter + 1;
        int current = counterB = next % 128;
        int parity = next % 2;
        ConnectivityManager manager = monitor.connectivityManager;
        int next2 = current + 87;
        counter = next2 % 128;
        int parity2 = next2 % 2;
        return manager;
    }

    // Decodes a string: each char goes through a reflected helper and is masked with the static key.
    private static void unscrambleLong(char[] chars, int base, Object[] dest) {
        // Any throwable from the body is caught at the end and rethrown unchecked through
        // sneakyThrow, so the method declares no exceptions.
        try {
            // pair acts as the cursor: first is the current index and second carries base. The
            // loops have no increment of their own and move forward only through the reflected
            // call that receives pair.
            SizePair pair = new SizePair();
            pair.second = base;
            int length = chars.length;
            long[] buf = new long[length];
            pair.first = 0;
            while (pair.first < chars.length) {
                int index = pair.first;
                char c = chars[pair.first];
                long pad;
                try {
                    // The helper receives the char as an int plus the cursor twice, and returns a
                    // Long pad for this position.
                    Object[] args = {(int) c, pair, pair};
                    // The resolved Method is cached under a fixed int key, so the reflective class
                    // and method lookup runs only while the cache has no entry for that key.
                    Object obj = ReflectionCache.cache.get(1805159722);
                    if (obj == null) {
                        obj = ((Class) ReflectionCache.resolve(ExpandableListView.getPackedPositionType(0L),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                Drawable.resolveOpacity(0, 0) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, obj);
                    }
                    // Invoked with a null receiver, so the resolved method must be static.
                    pad = (Long) ((Method) obj).invoke(null, args);
                } catch (Throwable th) {
                    // Reflection wraps a failure of the called method in an exception whose cause
                    // is the real error. Rethrowing the cause passes the helper's own exception
                    // up, and a throwable without a cause is rethrown as it is.
                    Throwable e = th.getCause();
                    if (e != null) {
                        throw e;
                    }
                    throw th;
                }
                // Each pad is XORed with the combined key, and the whole 64-bit result is kept
                // until the second pass.
                buf[index] = pad ^ (key ^ 0x827af114ba35298fL);
                try {
                    Object[] objArr = {pair, pair};
                    // Uses the same cache key as the lookup in the second loop, so both loops
                    // share one advancing Method once it is resolved.
                    Object obj2 = ReflectionCache.cache.get(-463661606);
                    if (obj2 == null) {
                        obj2 = ((Class) ReflectionCache.resolve(TextUtils.getCapsMode("", 0, 0),
                                (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                TextUtils.getOffsetBefore("", 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, obj2);
                    }
                    ((Method) obj2).invoke(null, objArr);
                } catch (Throwable th2) {
                    Throwable e2 = th2.getCause();
                    if (e2 != null) {
                        throw e2;
                    }
                    throw th2;
                }
            }
            // Second pass: each long is narrowed to a char, which keeps only its low 16 bits. For
            // example, a value of 0x10041 becomes 'A' (0x41).
            char[] chars2 = new char[length];
            // The cursor is reset to 0 so the advancing helper walks the buffer again from the
            // start.
            pair.first = 0;
            while (pair.first < chars.length) {
                chars2[pair.first] = (char) (int) buf[pair.first];
                try {
                    Object[] objArr2 = {pair, pair};
                    Object obj3 = ReflectionCache.cache.get(-463661606);
                    if (obj3 == null) {
                        obj3 = ((Class) ReflectionCache.resolve(Drawable.resolveOpacity(0, 0),
                                (char) (KeyEvent.keyCodeFromString("") + 54145),
                                11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, obj3);
                    }
                    ((Method) obj3).invoke(null, objArr2);
                } catch (Throwable th3) {
                    Throwable e3 = th3.getCause();
                    if (e3 != null) {
                        throw e3;
                    }
                    throw th3;
                }
            }
            // The result is returned through dest[0], a one-slot out array, rather than as a
            // return value.
            dest[0] = new String(chars2);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string: shifts and transforms each char, then optionally rotates and reverses the result.
    private static void unscrambleChars(char[] chars, int base, int key, boolean primeShift, int len, Object[] dest) {
        try {
            int x = 2 % 2;
            // pointState is the cursor: offset is the index, height holds the raw input char and
            // shift holds the rotation amount. As in unscrambleLong, offset moves only through the
            // reflected call below.
            PointState pointState = new PointState();
            char[] scrambled = new char[len];
            pointState.offset = 0;
            while (pointState.offset < len) {
                pointState.height = chars[pointState.offset];
                // The sum is narrowed to char, so it wraps modulo 65536; for example, base 10 and
                // input char 65 give char 75.
                scrambled[pointState.offset] = (char) (base + pointState.height);
                int index = pointState.offset;
                char c = scrambled[index];
                char transformed;
                try {
                    // The transform receives the shifted char and the static seed and returns the
                    // replacement Character.
                    Object[] args = {(int) c, seed};
                    Object obj = ReflectionCache.cache.get(1488302548);
                    if (obj == null) {
                        obj = ((Class) ReflectionCache.resolve(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                11 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, obj);
                    }
                    transformed = (Character) ((Method) obj).invoke(null, args);
                } catch (Throwable th) {
                    Throwable e = th.getCause();
                    if (e != null) {
                        throw e;
                    }
                    throw th;
                }
                scrambled[index] = transformed;
                try {
                    Object[] objArr = {pointState, pointState};
                    Object obj2 = ReflectionCache.cache.get(-887308328);
                    if (obj2 == null) {
                        obj2 = ((Class) ReflectionCache.resolve(TextUtils.getOffsetAfter("", 0),
                                (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                ExpandableListView.getPackedPositionGroup(0L) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, obj2);
                    }
                    ((Method) obj2).invoke(null, objArr);
                } catch (Throwable th2) {
                    Throwable e2 = th2.getCause();
                    if (e2 != null) {
                        throw e2;
                    }
                    throw th2;
                }
            }
            // A positive key rotates the buffer left by key places. For example, len 5, key 2 and
            // "abcde": the first two chars go to slots 3 and 4, the last three go to slots 0..2,
            // and the result is "cdeab". A key larger than len makes System.arraycopy throw
            // IndexOutOfBoundsException, and zero or a negative value skips rotation.
            if (key > 0) {
                pointState.shift = key;
                char[] pivoted = new char[len];
                System.arraycopy(scrambled, 0, pivoted, 0, len);
                System.arraycopy(pivoted, 0, scrambled, len - pointState.shift, pointState.shift);
                System.arraycopy(pivoted, pointState.shift, scrambled, 0, len - pointState.shift);
                int next = seedA + 37;
                seedB = next % 128;
                int parity = next % 2;
            }
            // When set, the buffer is reversed after the rotation, so "cdeab" becomes "baedc".
            if (primeShift) {
                char[] finalBuf = new char[len];
                pointState.offset = 0;
                int next = seedA + 103;
                seedB = next % 128;
                int parity = next % 2;
                while (pointState.offset < len) {
                    finalBuf[pointState.offset] = scrambled[len - pointState.offset - 1];
                    try {
                        Object[] objArr2 = {pointState, pointState};
                        Object obj3 = ReflectionCache.cache.get(-887308328);
                        if (obj3 == null) {
                            obj3 = ((Class) ReflectionCache.resolve(View.combineMeasuredStates(0, 0),
                                    (char) (54145 - Color.green(0)),
                                    android.os.Process.getGidForName("") + 12))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, obj3);
                        }
                        ((Method) obj3).invoke(null, objArr2);
                    } catch (Throwable th3) {
                        Throwable e3 = th3.getCause();
                        if (e3 != null) {
                            throw e3;
                        }
                        throw th3;
                    }
                }
                // Replaces the working buffer so that dest receives the reversed text.
                scrambled = finalBuf;
            }
            dest[0] = new String(scrambled);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Supplies the current value by delegating to getManager, which computes the FlagSet from the
     * stored manager at each call.
     */
    @Override
    public final Object loadValue() {
        int x = 2 % 2;
        int next = counterB + 105;
        counter = next % 128;
        if (next % 2 != 0) {
            getManager();
            ((Object) null).hashCode();
            throw null;
        }
        return getManager();
    }

    /**
     * Both arguments are checked non-null before anything else. The service name, the class name
     * and the method name are then decoded, and the decoded method is invoked on the application
     * context to fetch the connectivity service.
     */
    public NetworkMonitor(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        Preconditions2.checkNotNull(context, "");
        Preconditions2.checkNotNull(taskExecutor, "");
        try {
            // Uses the context held by the ValueSource3 base after super has received the
            // constructor argument.
            Context appContext = getContext();
            char[] chars = {};
            float complexToFloat = TypedValue.complexToFloat(0);
            int base = 212 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int rotation = 9 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int len = 11 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] dest = new Object[1];
            // Decodes with rotation and reversal enabled (primeShift true), and the result becomes
            // the argument to the reflected getter.
            unscrambleChars(chars, base, rotation, true, len, dest);
            String serviceName = ((String) dest[0]).intern();
            int x = 2 % 2;
            Object systemService;
            try {
                Object[] args = {serviceName};
                char[] classChars = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int classBase = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13566;
                Object[] className = new Object[1];
                unscrambleLong(classChars, classBase, className);
                // Class.forName throws ClassNotFoundException if the decoded name does not
                // resolve; that checked exception leaves through sneakyThrow at the end of the
                // constructor.
                Class<?> contextClass = Class.forName((String) className[0]);
                char[] methodChars = {};
                int methodBase = 27073 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] methodName = new Object[1];
                unscrambleLong(methodChars, methodBase, methodName);
                // The decoded method must take one String parameter, and appContext must be an
                // instance of the decoded class, or invoke throws IllegalArgumentException.
                systemService = contextClass.getMethod((String) methodName[0], String.class).invoke(appContext, args);
            } catch (Throwable th) {
                // A failure inside the invoked getter is unwrapped to its cause before being
                // rethrown, as in the decode helpers.
                Throwable e = th.getCause();
                if (e != null) {
                    throw e;
                }
                throw th;
            }
            Preconditions2.ensureNotNull(systemService, "");
            this.connectivityManager = (ConnectivityManager) systemService;
            // The anonymous callback keeps a reference to this monitor through NetworkMonitor.this
            // and republishes the state on it.
            this.callback = new ConnectivityManager.NetworkCallback() {
                private static int callbackSeedA;
                private static int callbackSeedB = 1;
                private static int callbackCounter;
                private static int callbackCounterB = 1;
                // Plays the role seed plays in unscrambleChars: it is passed to the same cached
                // char transform and so changes the decoded output.
                private static int armClosingDelay = 1202472596;

                // Follows the same steps as unscrambleChars: shift by base, transform each char
                // through the cached Method (key 1488302548), rotate left by key when positive,
                // and reverse when primeShift is set. It differs by passing armClosingDelay
                // instead of seed and by rolling the callback's own counters.
                private static void unscrambleString(char[] chars, int base, int key, boolean primeShift, int len, Object[] dest) {
                    try {
                        int x = 2 % 2;
                        PointState pointState = new PointState();
                        char[] scrambled = new char[len];
                        pointState.offset = 0;
                        int next = callbackSeedB + 89;
                        callbackSeedA = next % 128;
                        int parity = next % 2;
                        while (pointState.offset < len) {
                            pointState.height = chars[pointState.offset];
                            scrambled[pointState.offset] = (char) (base + pointState.height);
                            int index = pointState.offset;
                            char c = scrambled[index];
                            char transformed;
                            try {
                                Object[] args = {(int) c, armClosingDelay};
                                Object obj = ReflectionCache.cache.get(1488302548);
                                if (obj == null) {
                                    obj = ((Class) ReflectionCache.resolve(-1 - ImageFormat.getBitsPerPixel(0),
                                            (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1488302548, obj);
                                }
                                transformed = (Character) ((Method) obj).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable e = th.getCause();
                                if (e != null) {
                                    throw e;
                                }
                                throw th;
                            }
                            scrambled[index] = transformed;
                            try {
                                Object[] objArr = {pointState, pointState};
                                Object obj2 = ReflectionCache.cache.get(-887308328);
                                if (obj2 == null) {
                                    int typeArg = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                    char charArg = (char) (Drawable.resolveOpacity(0, 0) + 54145);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    obj2 = ((Class) ReflectionCache.resolve(typeArg, charArg,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 12)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-887308328, obj2);
                                }
                                ((Method) obj2).invoke(null, objArr);
                            } catch (Throwable th2) {
                                Throwable e2 = th2.getCause();
                                if (e2 != null) {
                                    throw e2;
                                }
                                throw th2;
                            }
                        }
                        // For example, key 3 with "abcdef" moves "abc" to the end and gives
                        // "defabc". A key larger than len throws IndexOutOfBoundsException.
                        if (key > 0) {
                            int next2 = callbackSeedA + 13;
                            callbackSeedB = next2 % 128;
                            int parity2 = next2 % 2;
                            pointState.shift = key;
                            char[] pivoted = new char[len];
                            System.arraycopy(scrambled, 0, pivoted, 0, len);
                            System.arraycopy(pivoted, 0, scrambled, len - pointState.shift, pointState.shift);
                            System.arraycopy(pivoted, pointState.shift, scrambled, 0, len - pointState.shift);
                        }
                        // With primeShift set, the buffer is reversed; for example, "defabc"
                        // becomes "cbafed".
                        if (primeShift) {
                            char[] finalBuf = new char[len];
                            pointState.offset = 0;
                            while (pointState.offset < len) {
                                finalBuf[pointState.offset] = scrambled[len - pointState.offset - 1];
                                try {
                                    Object[] objArr2 = {pointState, pointState};
                                    Object obj3 = ReflectionCache.cache.get(-887308328);
                                    if (obj3 == null) {
                                        int typeArg = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        obj3 = ((Class) ReflectionCache.resolve(typeArg,
                                                (char) (54146
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                                Gravity.getAbsoluteGravity(0, 0) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, obj3);
                                    }
                                    ((Method) obj3).invoke(null, objArr2);
                                } catch (Throwable th3) {
                                    Throwable e3 = th3.getCause();
                                    if (e3 != null) {
                                        throw e3;
                                    }
                                    throw th3;
                                }
                            }
                            scrambled = finalBuf;
                        }
                        dest[0] = new String(scrambled);
                    } catch (Throwable undeclared) {
                        throw NetworkMonitor.sneakyThrow(undeclared);
                    }
                }

                @Override
                public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    int x = 2 % 2;
                    Preconditions2.checkNotNull(network, "");
                    Preconditions2.checkNotNull(networkCapabilities, "");
                    Logger3 logger = Logger3.getInstance();
                    String tag = NetworkMonitor2.getText();
                    char[] chars = {};
                    int base = ExpandableListView.getPackedPositionGroup(0L) + 133;
                    int rotation = 19 - TextUtils.getCapsMode("", 0, 0);
                    int len = 30 - Color.green(0);
                    Object[] dest = new Object[1];
                    // primeShift is false here, so the decoded prefix is rotated but not reversed.
                    unscrambleString(chars, base, rotation, false, len, dest);
                    String prefix = ((String) dest[0]).intern();
                    // StringBuilder.append(Object) uses the capabilities' toString, so the logged
                    // line shows the full capability set.
                    logger.debug(tag, new StringBuilder(prefix).append(networkCapabilities).toString());
                    // The outer instance is taken as its ValueSource3 base type to call setValue.
                    // The manager is fetched through readManager, which reads only the array
                    // element.
                    ValueSource3 monitor = NetworkMonitor.this;
                    monitor.setValue(NetworkMonitor2.getNetworkState((ConnectivityManager) NetworkMonitor.readManager(
                            new Object[]{monitor}, -75674806, 75674806, (int) System.currentTimeMillis())));
                    int next = callbackCounter + 13;
                    callbackCounterB = next % 128;
                    if (next % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }

                @Override
                public final void onLost(Network network) {
                    int x = 2 % 2;
                    int next = callbackCounterB + 65;
                    callbackCounter = next % 128;
                    int parity = next % 2;
                    Preconditions2.checkNotNull(network, "");
                    Logger3 logger = Logger3.getInstance();
                    String tag = NetworkMonitor2.getText();
                    char[] chars = {};
                    int base = View.MeasureSpec.getMode(0) + 139;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int rotation = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    int len = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23;
                    Object[] dest = new Object[1];
                    unscrambleString(chars, base, rotation, false, len, dest);
                    // Unlike onCapabilitiesChanged, nothing about the lost network is added to the
                    // message.
                    logger.debug(tag, ((String) dest[0]).intern());
                    ValueSource3 monitor = NetworkMonitor.this;
                    monitor.setValue(NetworkMonitor2.getNetworkState((ConnectivityManager) NetworkMonitor.readManager(
                            new Object[]{monitor}, -75674806, 75674806, (int) System.currentTimeMillis())));
                    int next2 = callbackCounterB + 31;
                    callbackCounter = next2 % 128;
                    int parity2 = next2 % 2;
                }
            };
            int next = counter + 45;
            counterB = next % 128;
            if (next % 2 == 0) {
                int unused = 14 / 0;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Recomputes the FlagSet from the stored manager through NetworkMonitor2.getNetworkState at
     * each call; nothing is cached here.
     */
    public final FlagSet getManager() {
        int x = 2 % 2;
        int next = counterB + 41;
        counter = next % 128;
        int parity = next % 2;
        ConnectivityManager manager = this.connectivityManager;
        if (parity != 0) {
            NetworkMonitor2.getNetworkState(manager);
            throw null;
        }
        return NetworkMonitor2.getNetworkState(manager);
    }

    /**
     * Runs when the value source becomes active: it logs and then registers the callback. The two
     * handlers below log with their own decoded messages and return, so IllegalArgumentException
     * and SecurityException do not reach the caller, while other runtime exceptions do.
     */
    @Override
    public final void onActive() {
        int x = 2 % 2;
        int next = counter + 119;
        counterB = next % 128;
        int parity = next % 2;
        try {
            Logger3 logger = Logger3.getInstance();
            String tag = NetworkMonitor2.getText();
            char[] chars = {};
            int base = (ViewConfiguration.getFadingEdgeLength() >> 16) + 203;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int rotation = 12 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int len = 29 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] dest = new Object[1];
            unscrambleChars(chars, base, rotation, false, len, dest);
            logger.debug(tag, ((String) dest[0]).intern());
            // Registration comes after the log call, so the debug line is written even when
            // registration then throws.
            NetworkCallbacks.registerNetworkCallback(connectivityManager, callback);
        } catch (IllegalArgumentException e) {
            Logger3 logger = Logger3.getInstance();
            String tag = NetworkMonitor2.getText();
            char[] chars = {};
            int base = TextUtils.indexOf("", '0', 0) + 203;
            int rotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 53;
            int len = 53 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] dest = new Object[1];
            unscrambleChars(chars, base, rotation, false, len, dest);
            logger.error(tag, ((String) dest[0]).intern(), (Throwable) e);
            return;
        } catch (SecurityException e2) {
            Logger3 logger = Logger3.getInstance();
            String tag = NetworkMonitor2.getText();
            char[] chars = {};
            int base = TextUtils.indexOf("", "", 0, 0) + 202;
            int rotation = Color.argb(0, 0, 0, 0) + 53;
            int len = (KeyEvent.getMaxKeyCode() >> 16) + 53;
            Object[] dest = new Object[1];
            unscrambleChars(chars, base, rotation, false, len, dest);
            logger.error(tag, ((String) dest[0]).intern(), (Throwable) e2);
            return;
        }
        // Reached only on the success path; both handlers return before this counter step.
        int next2 = counterB + 119;
        counter = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Mirrors onActive: it logs, then unregisters the same callback instance.
     * IllegalArgumentException and SecurityException are logged with decoded messages and
     * swallowed.
     */
    @Override
    public final void onInactive() {
        int x = 2 % 2;
        int next = counterB + 15;
        counter = next % 128;
        int parity = next % 2;
        try {
            Logger3 logger = Logger3.getInstance();
            String tag = NetworkMonitor2.getText();
            char[] chars = {};
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int base = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 204;
            int rotation = TextUtils.indexOf("", "", 0, 0) + 27;
            int len = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30;
            Object[] dest = new Object[1];
            unscrambleChars(chars, base, rotation, false, len, dest);
            logger.debug(tag, ((String) dest[0]).intern());
            // The instance passed here is the field set in the constructor, the one onActive
            // registered.
            NetworkCapsHelper.unregisterNetworkCallback(connectivityManager, callback);
        } catch (IllegalArgumentException e) {
            Logger3 logger = Logger3.getInstance();
            String tag = NetworkMonitor2.getText();
            char[] chars = {};
            float minVolume = AudioTrack.getMinVolume();
            int base = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 202;
            int rotation = (byte) KeyEvent.getModifierMetaStateMask() + 49;
            int len = TextUtils.lastIndexOf("", '0', 0) + 56;
            Object[] dest = new Object[1];
            unscrambleChars(chars, base, rotation, false, len, dest);
            logger.error(tag, ((String) dest[0]).intern(), (Throwable) e);
            return;
        } catch (SecurityException e2) {
            Logger3 logger = Logger3.getInstance();
            String tag = NetworkMonitor2.getText();
            char[] chars = {};
            float complexToFloat = TypedValue.complexToFloat(0);
            int base = 202 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int rotation = 48 - KeyEvent.normalizeMetaState(0);
            int len = (ViewConfiguration.getTapTimeout() >> 16) + 55;
            Object[] dest = new Object[1];
            unscrambleChars(chars, base, rotation, false, len, dest);
            logger.error(tag, ((String) dest[0]).intern(), (Throwable) e2);
            return;
        }
        // Like onActive, only the success path reaches this counter step.
        int next2 = counterB + 91;
        counter = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Assigns the XOR key read by unscrambleLong; it is called from the static initializer before
     * seed is set.
     */
    static void initKeys() {
        key = 1143629721304423447L;
    }

    /**
     * Public static accessor for a monitor's manager. It wraps the monitor in a one-element array
     * for readManager, whose extra int arguments, including the truncated current time, are not
     * read.
     */
    public static final ConnectivityManager getConnectivityManager(NetworkMonitor monitor) {
        return (ConnectivityManager) readManager(new Object[]{monitor}, -75674806, 75674806, (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
