/*
 * Watches the device's light sensor and reports dim or bright conditions to a LowLightListener on
 * the thread that built the manager. start() fetches a SensorManager by reflectively calling a
 * method on the Context, whose class name, method name and service name come from decryptName and
 * decryptString, then registers for the default light sensor; stop() repeats that lookup and
 * unregisters. The framework calls onSensorChanged, which turns each reading into a dispatchLight
 * call that posts the result through the Handler. The two decoders run the same 16-round
 * two-character block transform and share methods cached in ReflectionCache, while most methods
 * also advance the static counters opState and opCounter.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.LightConfig;
import util.codec.LowLightListener;
import util.codec.ReflectionCache;

/**
 * Implements SensorEventListener so that, once start() registers this instance, the framework
 * delivers readings to onSensorChanged and accuracy changes to onAccuracyChanged.
 */
public final class AmbientLightManager
implements SensorEventListener {
    /**
     * Created by the constructor with the no-argument Handler, so it is bound to the constructing
     * thread's Looper, and onLowLight callbacks run on that thread rather than on the sensor
     * delivery thread.
     */
    private Handler handler;
    /**
     * Static and shared by every instance; only decryptString advances it, always as (scrambleStep
     * + constant) % 128, which keeps it in 0..127.
     */
    private static int scrambleIndex;
    private Context context;
    /**
     * Partner of scrambleIndex; each update reads one counter and writes the other, so the pair
     * ping-pongs through 0..127.
     */
    private static int scrambleStep = 1;
    private LightConfig config;
    /**
     * keyAlpha, keyBeta, keyGamma and keyDelta are set by initKeys and feed only decryptName's
     * rounds.
     */
    private static char keyAlpha;
    private static char keyBeta;
    private static char keyGamma;
    private static char keyDelta;
    /**
     * Starts at 1; like opCounter it is always rewritten as (other counter + constant) % 128 and
     * is shared across all instances.
     */
    private static int opState = 1;
    /**
     * Holds the sensor found by start(); stop() acts only when it is non-null and clears it
     * afterwards, so a second stop(), or a stop() without a successful start(), does nothing.
     */
    private Sensor lightSensor;
    private static int opCounter;
    /**
     * Receives onLowLight calls; onSensorChanged returns without dispatching when it is null.
     */
    private LowLightListener listener;
    /**
     * keyEpsilon, keyZeta, keyEta and keyTheta are set in the static initializer and feed only
     * decryptString's rounds.
     */
    private static char keyEpsilon;
    private static char keyZeta;
    private static char keyEta;
    private static char keyTheta;

    // Reads the listener for the posted callback and advances the state counters.
    static LowLightListener listenerOf(AmbientLightManager manager) {
        int n = 2 % 2;
        // Worked example with opState at its initial 1: step is 92, so opCounter becomes 92;
        // nextStep is 92 + 23 = 115, so opState becomes 115.
        int step = opState + 91;
        int next = opCounter = step % 128;
        int parity = step % 2;
        LowLightListener listener = manager.listener;
        int nextStep = next + 23;
        opState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Only stores collaborators; no sensor work happens until start(). Construct it on the thread
     * that should receive onLowLight, because the Handler binds to this thread's Looper.
     */
    public AmbientLightManager(Context context, LowLightListener cameraManager, LightConfig config) {
        this.context = context;
        this.listener = cameraManager;
        this.config = config;
        this.handler = new Handler();
    }

    /**
     * Does nothing when config.ambientLightEnabled is false. Otherwise it looks up the sensor
     * service reflectively, stores the default light sensor, and registers this listener only when
     * that sensor exists. Any Throwable, including checked ones from reflection, escapes unchanged
     * through sneakyThrow.
     */
    public final void start() {
        try {
            int n = 2 % 2;
            if (this.config.ambientLightEnabled) {
                Context context = this.context;
                char[] encrypted = {};
                // Thread priorities range from -20 to 19, so priority + 20 lies in 0..39 and
                // shifting it right by 6 always gives 0; for priority 0 this is 20 >> 6 = 0, so
                // length is 6.
                int length = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] out = new Object[1];
                decryptString(encrypted, length, out);
                String serviceName = ((String) out[0]).intern();
                Object service;
                try {
                    Object[] args = {serviceName};
                    char[] encryptedClass = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0.0, so the sign term is 0 and classLength is 23.
                    int classLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23;
                    Object[] classOut = new Object[1];
                    decryptName(encryptedClass, classLength, classOut);
                    Class<?> clazz = Class.forName((String) classOut[0]);
                    char[] encryptedMethod = {};
                    // For any edge slop below 65536 the shift yields 0, giving a methodLength of
                    // 16.
                    int methodLength = (ViewConfiguration.getEdgeSlop() >> 16) + 16;
                    Object[] methodOut = new Object[1];
                    decryptName(encryptedMethod, methodLength, methodOut);
                    // Calls the decoded method on this Context with the decoded service name as
                    // its single String argument; the result is cast to SensorManager below, so
                    // any other type would raise ClassCastException.
                    service = clazz.getMethod((String) methodOut[0], String.class).invoke(context, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                SensorManager sensorManager = (SensorManager) service;
                // 5 is the light sensor type
                Sensor defaultSensor = sensorManager.getDefaultSensor(5);
                // Stored even when null, so stop() can tell that nothing was registered.
                this.lightSensor = defaultSensor;
                if (defaultSensor != null) {
                    int step = opCounter + 51;
                    opState = step % 128;
                    int parity = step % 2;
                    // The rate argument 3 is SensorManager.SENSOR_DELAY_NORMAL.
                    sensorManager.registerListener(this, defaultSensor, 3);
                    int nextStep = opState + 47;
                    opCounter = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        int n4 = 4 / 5;
                    }
                }
            }
            int step = opCounter + 99;
            opState = step % 128;
            int parity = step % 2;
        } catch (Throwable thrown) {
            // Declared as a throw of the returned RuntimeException so that the compiler treats
            // this path as ending, while sneakyThrow actually throws the original Throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mirrors start(): it fetches the SensorManager through the same reflective lookup,
     * unregisters this listener from every sensor it was registered for, and clears lightSensor.
     */
    public final void stop() {
        try {
            int n = 2 % 2;
            if (this.lightSensor != null) {
                int step = opState + 83;
                opCounter = step % 128;
                Context context;
                Object decrypted;
                if (step % 2 != 0) {
                    context = this.context;
                    char[] encrypted = {};
                    int length = 65 << TextUtils.getOffsetBefore("", 0);
                    Object[] out = new Object[1];
                    decryptString(encrypted, length, out);
                    decrypted = out[0];
                } else {
                    context = this.context;
                    char[] encrypted = {};
                    // getOffsetBefore("", 0) returns 0, so this branch decodes with length 6, as
                    // start() does.
                    int length = TextUtils.getOffsetBefore("", 0) + 6;
                    Object[] out = new Object[1];
                    decryptString(encrypted, length, out);
                    decrypted = out[0];
                }
                String serviceName = ((String) decrypted).intern();
                int nextStep = opCounter + 21;
                opState = nextStep % 128;
                int parity = nextStep % 2;
                Object service;
                try {
                    Object[] args = {serviceName};
                    char[] encryptedClass = {};
                    // For any scroll delay below 65536 the shift yields 0, so classLength is 23,
                    // as in start().
                    int classLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 23;
                    Object[] classOut = new Object[1];
                    decryptName(encryptedClass, classLength, classOut);
                    Class<?> clazz = Class.forName((String) classOut[0]);
                    char[] encryptedMethod = {};
                    // getDefaultSize(0, 0) sees the UNSPECIFIED measure mode and returns the size
                    // 0, so methodLength is 16.
                    int methodLength = View.getDefaultSize(0, 0) + 16;
                    Object[] methodOut = new Object[1];
                    decryptName(encryptedMethod, methodLength, methodOut);
                    service = clazz.getMethod((String) methodOut[0], String.class).invoke(context, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((SensorManager) service).unregisterListener(this);
                // Cleared only after unregistering succeeds; if the lookup throws, the field stays
                // set and a later stop() retries.
                this.lightSensor = null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The value true means low light, as onSensorChanged passes true for dim readings. The
     * listener call is posted rather than made directly, so it runs on the Handler's thread after
     * the current sensor callback returns.
     */
    private void dispatchLight(boolean light) {
        int n = 2 % 2;
        // Captured because inside the anonymous Runnable, this refers to the Runnable and not to
        // the manager.
        AmbientLightManager manager = this;
        this.handler.post(new Runnable(){

            @Override
            public void run() {
                AmbientLightManager.listenerOf(manager).onLowLight(light);
            }
        });
        int step = opState + 79;
        opCounter = step % 128;
        if (step % 2 != 0) {
            int n3 = 26 / 0;
        }
    }

    /**
     * Takes the input two chars at a time; each pair goes through 16 rounds that replace block[1]
     * and then block[0] with the result of a cached four-int reflective method, and the pair is
     * written to the same positions of decoded. The input length must be even, or encrypted[count
     * + 1] runs past the end. The first length chars become out[0].
     */
    private static void decryptString(char[] encrypted, int length, Object[] out) {
        try {
            int n = 2 % 2;
            Counter counter = new Counter();
            char[] decoded = new char[encrypted.length];
            counter.count = 0;
            char[] block = new char[2];
            int step = scrambleIndex + 83;
            scrambleStep = step % 128;
            int parity = step % 2;
            // counter.count changes only through the cached two-argument method invoked at the end
            // of each block, so the loop depends on that call to move to the next pair.
            while (counter.count < encrypted.length) {
                block[0] = encrypted[counter.count];
                block[1] = encrypted[counter.count + 1];
                // delta restarts at 58224 for every pair and drops by 40503 per round, so rounds
                // 0, 1 and 2 use 58224, 17721 and -22782.
                int delta = 58224;
                int round = 0;
                while (round < 16) {
                    int roundStep = scrambleStep + 71;
                    scrambleIndex = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char high = block[1];
                    char low = block[0];
                    // Because + binds tighter than ^, this computes (low + delta) ^ ((low << 4) +
                    // k); casting to char keeps only the low 16 bits of the key XOR.
                    int mixed = low + delta ^ (low << 4) + (char) (int) (keyEta ^ 0xccfbcf74fe61b22cL);
                    int shifted = low >>> 5;
                    char key = keyTheta;
                    char newHigh;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) high;
                        // Looked up by a fixed key and loaded only once, then stored, so later
                        // rounds and pairs skip class loading; both half-rounds share key
                        // -37219015, so whichever runs first fills the cache for the other.
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // Each argument depends only on a sign: the timeout is positive,
                            // giving 1 - 1 = 0; a packed child position has its top bit set,
                            // making it negative, giving 54146 - 1 = 54145; and uptime is
                            // positive, giving 12 - 1 = 11. The call therefore reduces to
                            // loadClass(0, 54145, 11), as do all the other loadClass calls in this
                            // class.
                            method = ((Class) ReflectionCache.loadClass(1
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) ((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 54146),
                                    12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        newHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Written back before the low half is computed, because the second half-round
                    // mixes the new high value, not the old one.
                    block[1] = newHigh;
                    char current = block[0];
                    int mixedHigh = newHigh + delta ^ (newHigh << 4) + (char) (int) (keyEpsilon ^ 0xccfbcf74fe61b22cL);
                    int shiftedHigh = newHigh >>> 5;
                    char keyLow = keyZeta;
                    char newLow;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyLow;
                        args[2] = shiftedHigh;
                        args[1] = mixedHigh;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            // Reduces to loadClass(0, 54145, 11): absolute gravity of 0 is 0,
                            // Color.rgb(0, 0, 0) is -16777216 and adds to 54145, and indexOf on ""
                            // returns -1.
                            method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                    (char) (Color.rgb(0, 0, 0) + 16831361), TextUtils.indexOf("", '0', 0) + 12))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        newLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLow;
                    delta -= 40503;
                    ++round;
                }
                decoded[counter.count] = block[0];
                decoded[counter.count + 1] = block[1];
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(1048351959);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // Reduces to loadClass(0, 54145, 11): the negative packed position gives
                        // -1 + 1 = 0, the tap timeout shifted by 16 is 0, and axisFromString("")
                        // returns -1.
                        method = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 1,
                                (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                MotionEvent.axisFromString("") + 12)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept, so any padding that made the input an even
            // length is dropped.
            String string = new String(decoded, 0, length);
            int lastStep = scrambleIndex + 83;
            scrambleStep = lastStep % 128;
            if (lastStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            out[0] = string;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the same rounds, delta schedule and cached methods as decryptString, but with keyGamma,
     * keyBeta, keyAlpha and keyDelta, and without touching the scramble counters. Because the
     * cache keys match, whichever decoder runs first loads the methods for both.
     */
    private static void decryptName(char[] encrypted, int length, Object[] out) {
        try {
            Counter counter = new Counter();
            char[] decoded = new char[encrypted.length];
            counter.count = 0;
            char[] block = new char[2];
            while (counter.count < encrypted.length) {
                block[0] = encrypted[counter.count];
                block[1] = encrypted[counter.count + 1];
                int delta = 58224;
                int round = 0;
                while (round < 16) {
                    char high = block[1];
                    char low = block[0];
                    int mixed = low + delta ^ (low << 4) + (char) (int) (keyGamma ^ 0xccfbcf74fe61b22cL);
                    int shifted = low >>> 5;
                    char key = keyBeta;
                    char newHigh;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) high;
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            int deadChar = KeyEvent.getDeadChar(0, 0);
                            char typeChar = (char) (54145 - View.MeasureSpec.getMode(0));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // Reduces to loadClass(0, 54145, 11): getDeadChar(0, 0) is 0, the
                            // measure mode of 0 is 0, and positive CPU time gives 12 - 1.
                            method = ((Class) ReflectionCache.loadClass(deadChar, typeChar,
                                    12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        newHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = newHigh;
                    char current = block[0];
                    int mixedHigh = newHigh + delta ^ (newHigh << 4) + (char) (int) (keyAlpha ^ 0xccfbcf74fe61b22cL);
                    int shiftedHigh = newHigh >>> 5;
                    char keyLow = keyDelta;
                    char newLow;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyLow;
                        args[2] = shiftedHigh;
                        args[1] = mixedHigh;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // Reduces to loadClass(0, 54145, 11): positive friction gives 1 - 1 =
                            // 0, normalizeMetaState(0) is 0, and the fade duration shifted by 16
                            // is 0.
                            method = ((Class) ReflectionCache.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        newLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLow;
                    delta -= 40503;
                    ++round;
                }
                decoded[counter.count] = block[0];
                decoded[counter.count + 1] = block[1];
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(1048351959);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int classIndex = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
                        char typeChar = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // A zero complexToFloat makes the last argument 11, so this is again
                        // loadClass(0, 54145, 11).
                        method = ((Class) ReflectionCache.loadClass(classIndex, typeChar,
                                11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Readings strictly between the two thresholds send nothing, so the last reported state holds
     * until light crosses the other threshold. For example, 30 lux reports dim, a following 200
     * lux reports nothing, and 500 lux reports bright.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        int n = 2 % 2;
        int step = opCounter + 13;
        opState = step % 128;
        float lux;
        if (step % 2 == 0) {
            lux = event.values[1];
            if (this.listener == null) {
                return;
            }
        } else {
            lux = event.values[0];
            if (this.listener == null) {
                return;
            }
        }
        int nextStep = opState + 75;
        int state = nextStep % 128;
        opCounter = state;
        int parity = nextStep % 2;
        // Dim at or below 45 lux, bright at or above 450 lux
        if (lux <= 45.0F) {
            dispatchLight(true);
            return;
        }
        if (lux >= 450.0F) {
            state += 113;
            opState = state % 128;
            int stateParity = state % 2;
            dispatchLight(false);
            int lastStep = opCounter + 85;
            opState = lastStep % 128;
            int lastParity = lastStep % 2;
        }
    }

    /**
     * Called first in the static initializer, so these four keys are set before any decryptName
     * call can run.
     */
    static void initKeys() {
        keyAlpha = (char)53099L;
        keyDelta = (char)31654L;
        keyGamma = (char)65115L;
        keyBeta = (char)63928L;
    }

    /**
     * The accuracy value is not used; the method only advances the shared counters.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        int n = 2 % 2;
        int n2 = opCounter + 9;
        opState = n2 % 128;
        if (n2 % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
        }
    }

    /**
     * At call sites T is inferred as RuntimeException, so the compiler requires no throws clause.
     * Because of erasure the cast is not checked at run time, and the original Throwable, checked
     * or not, propagates unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once, when the class is first initialized, so all eight keys are set before any
        // instance can call start() or stop().
        AmbientLightManager.initKeys();
        keyEpsilon = (char)53453;
        keyZeta = (char)10616;
        keyEta = (char)18026;
        keyTheta = (char)54379;
    }
}
