/*
 * Application subclass that stores itself in a static field on creation, listens to the default
 * accelerometer, and reduces each reading to a tilt angle and then to one of four codes held in
 * lastOrientation. A changed code is handed through ThreadUtils.deferToMain to the registered
 * OrientationListener. getInstance only works after onCreate has run. Almost every method also
 * steps the static counters stateG and stateO modulo 128 and reads them back to pick a branch.
 * decodeString supplies the sensor service name by passing char pairs through reflectively found
 * methods cached in ReflectionCache.methods.
 */
package util.codec;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.ui.internal.util.ThreadUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public class OrientationApp extends Application implements SensorEventListener {

    /**
     * Key chars read by decodeString: keyFirst and keyFourth go straight to the helper, while
     * keyThird and keySecond are XORed with a long constant and cut to a char first.
     */
    private static char keyFirst=55436;
    /**
     * tickA and tickB are stepped modulo 128 only inside decodeString and decide no branch there.
     */
    private static int tickB=0x1;

    private static int tickA=0x0;

    private static char keySecond=22445;
    /**
     * stateG and stateO start at 0 and 1, and each update stores another counter plus a constant,
     * modulo 128, so both stay in 0..127.
     */
    private static int stateG=0x0;

    /**
     * Set in onCreate and read by getInstance; null until the framework has created the
     * application.
     */
    private static OrientationApp instance;
    /**
     * Last reported code from 1 to 4, or -1 before the first tilted reading; only onSensorChanged
     * writes it.
     */
    private int lastOrientation = -1;
    /**
     * Last computed angle in whole degrees, 0..359, or -1 when the device lay too flat; new
     * readings are compared against it.
     */
    private int orientation;

    private OrientationListener listener = null;

    /**
     * Only getEnabled and setEnabled touch this flag; sensor handling does not consult it.
     */
    private boolean enabled = false;

    /**
     * The int handed to lastOrientationOf comes from one code point of an app string resource
     * reached through the current application, but lastOrientationOf ignores its int arguments, so
     * the result is lastOrientation. The resource must hold at least 24 chars or substring throws.
     */
    public final int getResourceCode() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        return ((Integer) lastOrientationOf(new Object[]{this}, -1562549457, 1562549457, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)).getApplicationContext().getResources().getString(2131689579).substring(0, 24).codePointAt(12) - 612450125)).intValue();

    }
    private static char keyThird=27149;
    private static char keyFourth=50755;

    private static int stateO=0x1;

    /**
     * Expects input[0] to be an OrientationApp; the three int arguments are unused and
     * lastOrientation is returned boxed.
     */
    public static Object lastOrientationOf(Object[] input, int enc2, int enc3, int enc4) {
        OrientationApp app=(OrientationApp) input[0x0];
        int next=stateG+0x79;
        stateO=next%0x80;
        int result=app.lastOrientation;
        stateG=(stateO+0x67)%0x80;
        return result;
    }

    public static OrientationApp getInstance() {
        int next=stateG+0x33;
        stateO=next%0x80;
        // Throws NullPointerException when called before onCreate has stored the instance.
        OrientationApp app=Objects.requireNonNull(instance);
        if (next%0x2==0x0) {
            ((Object) null).hashCode();
            throw null;
        }
        return app;
    }

    @Override
    public void onCreate() {
        try {
            stateG=(stateO+0x67)%0x80;
            super.onCreate();
            // Stored right after super.onCreate, so it stays set even if the sensor setup below
            // fails.
            instance = this;

            char[] input={};
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)).getApplicationContext();
            Object[] output=new Object[0x1];
            decodeString(input, 0x6, output);
            // decodeString writes the service name into output[0]; it is interned and passed to
            // getSystemService, and the result cast to SensorManager.
            SensorManager sensorManager = (SensorManager)getSystemService(((String) output[0x0]).intern());
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Registered with normal delay and not unregistered anywhere in this class, so
            // readings keep arriving while the application lives.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            int next=stateG+0x2F;
            stateO=next%0x80;
            if (next%0x2==0x0) {
                int unused=8/0;
            }
        } catch (Throwable t) {
            // Any failure, checked or not, leaves onCreate through rethrow without being wrapped.
            throw rethrow(t);
        }
    }

    // Deciphers the input two chars at a time over 16 rounds through reflectively loaded helpers.
    private static void decodeString(char[] input, int length, Object[] output) {
        try {
            Counter counter=new Counter();
            // The buffer has the input's length; that length must be even, since each pass also
            // reads the char after counter.count.
            char[] result=new char[input.length];
            counter.count=0x0;
            char[] pair=new char[0x2];
            int start=tickA+0x71;
            tickB=start%0x80;
            while (counter.count<input.length) {
                int step=tickA+0x63;
                tickB=step%0x80;
                pair[0x0]=input[counter.count];
                pair[0x1]=input[counter.count+0x1];
                // delta starts at 0xE370 and loses 0x9E37 per round in int arithmetic, so round n
                // uses 0xE370 - n*0x9E37; round 1 uses 17721, round 2 already a negative value.
                int delta=0xE370;
                int mainIndex=0x0;
                while (true) {
                    Throwable failure;
                    rounds: {
                        if (mainIndex<0x10) {
                            int tick=tickB+0x35;
                            tickA=tick%0x80;
                            // Each round first rebuilds the second char from itself, a mix of the
                            // first char, the first char shifted right by 5 and keyFirst, then
                            // rebuilds the first char the same way from the new second char with
                            // keySecond and keyFourth.
                            char temp=pair[0x1];
                            char localPair=pair[0x0];
                            // Java precedence makes this (first + delta) XOR ((first << 4) + key
                            // char), where the key char is the low 16 bits of keyThird XOR the
                            // long constant.
                            int mixed=localPair + delta ^ (localPair << 0x4) + (char) (int) (keyThird ^ 0xCCFBCF74FE61B22CL);
                            int shifted=localPair >>> 0x5;
                            char value;
                            try {
                                Object[] args=new Object[0x4];
                                args[0x3]=(int) keyFirst;
                                args[0x2]=shifted;
                                args[0x1]=mixed;
                                args[0x0]=(int) temp;
                                // Both half-steps share cache key -37219015, so the lookup by
                                // empty method name normally happens on the first call only, and
                                // both invoke the same four-int method.
                                Object method=ReflectionCache.methods.get(-37219015);
                                if (method==null) {
                                    method=((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                            (char) ((android.os.Process.myTid() >> 22) + 54145),
                                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                // The helper's Character result becomes the new char; any
                                // exception is kept in failure and leaves the rounds block.
                                value=(Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure=e;
                                break rounds;
                            }
                            pair[0x1]=value;
                            char localTempPart=pair[0x0];
                            int mixedSecond=value + delta ^ (value << 0x4) + (char) (int) (keySecond ^ 0xCCFBCF74FE61B22CL);
                            int shiftedSecond=value >>> 0x5;
                            char valueSecond;
                            try {
                                Object[] args=new Object[0x4];
                                args[0x3]=(int) keyFourth;
                                args[0x2]=shiftedSecond;
                                args[0x1]=mixedSecond;
                                args[0x0]=(int) localTempPart;
                                Object method=ReflectionCache.methods.get(-37219015);
                                if (method==null) {
                                    method=((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                            (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                valueSecond=(Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure=e;
                                break rounds;
                            }
                            pair[0x0]=valueSecond;
                            delta=delta-0x9E37;
                            mainIndex++;
                            continue;
                        }
                        // Reached when mainIndex hits 16: the finished pair is stored at the two
                        // positions it was read from.
                        result[counter.count]=pair[0x0];
                        result[counter.count+0x1]=pair[0x1];
                        try {
                            Object[] args={counter, counter};
                            // This helper receives the counter object twice; nothing else in the
                            // loop changes counter.count, so the outer loop only advances and ends
                            // through it.
                            Object method=ReflectionCache.methods.get(1048351959);
                            if (method==null) {
                                method=((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                        ExpandableListView.getPackedPositionChild(0L) + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            failure=e;
                        }
                    }
                    // Reflective calls wrap helper exceptions in InvocationTargetException, so the
                    // cause is thrown when present to surface the helper's own error.
                    Throwable cause=failure.getCause();
                    if (cause!=null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars become the string, so length must not exceed the input
            // length.
            output[0x0]=new String(result, 0x0, length);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onLowMemory() {
        // Steps the shared counters and then defers to the framework handler; no other state
        // changes, and onTrimMemory follows the same pattern with level passed through.
        int next=stateG+0x25;
        stateO=next%0x80;
        super.onLowMemory();
        if (next%0x2==0x0) {
            int unused=94/0;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        int next=stateO+0x3F;
        stateG=next%0x80;
        super.onTrimMemory(level);
        if (next%0x2!=0x0) {
            int unused=41/0;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Axes are negated before use, so readings along the sensor's positive axes are treated as
        // their opposites below.
        float xValue = -sensorEvent.values[0];
        float yValue = -sensorEvent.values[1];
        float zValue = -sensorEvent.values[2];
        int angle;
        // An angle is only computed when x² + y² is at least a quarter of z². Example: x = 1, y =
        // 0 passes with z = 2 (4 ≥ 4) but not with z = 3 (4 < 9), which gives -1.
        if ((xValue * xValue + yValue * yValue) * 4.0f >= zValue * zValue) {
            int next=stateG+0x15;
            stateO=next%0x80;
            if (next%0x2==0x0) {
                angle = 4 >>> Math.round((float) Math.atan2(-yValue, xValue) - 57.29578f);
            } else {
                // atan2 radians times 57.29578 give degrees, taken from 90; a reading of (0, 9.8,
                // 0) gives x = 0, y = -9.8, atan2(9.8, 0) = 90 degrees and so angle 0.
                angle = 90 - Math.round((float) Math.atan2(-yValue, xValue) * 57.29578f);
            }
            // These two loops fold the angle into 0..359, so -30 becomes 330 and 450 becomes 90.
            for (; angle >= 360; angle -= 360);
            for (; angle < 0; angle += 360);
        } else {
            int next=stateG+0x7D;
            stateO=next%0x80;
            angle = -1;
        }

        int lastOrient = lastOrientation;
        int newOrient;

        // A repeated angle keeps the old code without reclassifying it.
        if (angle != orientation) {
            int next=stateG+0x5D;
            int counter=next%0x80;
            stateO=counter;
            orientation = angle;
            if (orientation != -1) {
                // Buckets: 0..45 and 316..359 give 1, 46..135 give 2, 136..225 give 3, 226..315
                // give 4; an angle of -1 keeps the previous code.
                if (orientation <= 45 || orientation > 315)
                    newOrient = 1;
                else if (orientation > 45 && orientation <= 135) {
                    counter+=0x59;
                    stateG=counter%0x80;
                    newOrient = 2;
                } else if (orientation > 135 && orientation <= 225)
                    newOrient = 3;
                else if (orientation > 225 && orientation <= 315)
                    newOrient = 4;
                else
                    newOrient = lastOrient;
            } else
                newOrient = lastOrient;
        } else
            newOrient = lastOrient;

        // Only a real change of code is stored and scheduled for delivery.
        if (lastOrient != newOrient) {
            lastOrientation = newOrient;
            if (this.listener != null)
                ThreadUtils.deferToMain(() -> {
                    // The field is read again inside the task because setListener may have
                    // replaced or cleared it since scheduling.
                    OrientationListener internalListener = this.listener;
                    if (internalListener != null) {
                        int next=stateG+0x3B;
                        stateO=next%0x80;
                        if (next%0x2==0x0) {
                            internalListener.onOrientationChanged(lastOrientation);
                            throw null;
                        }
                        // Delivers the field's value at the time the task runs, which can be newer
                        // than the code that scheduled it.
                        internalListener.onOrientationChanged(lastOrientation);
                        int after=stateG+0x5F;
                        stateO=after%0x80;
                    }
                });
        }
    }

    /**
     * Takes effect at once; deliveries already scheduled read the new listener when they run.
     */
    public final void setListener(OrientationListener newListener) {
        int next=stateO+0x27;
        int counter=next%0x80;
        stateG=counter;
        this.listener = newListener;
        if (next%0x2!=0x0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter+=0x1F;
        stateO=counter%0x80;
    }

    public final boolean getEnabled() {
        int next=stateG+0x3F;
        int counter=next%0x80;
        stateO=counter;
        if (next%0x2==0x0) {
            throw null;
        }
        boolean result = enabled;
        counter+=0x5;
        stateG=counter%0x80;
        return result;
    }

    public final void setEnabled(boolean newEnabled) {
        int next=stateG+0x71;
        stateO=next%0x80;
        enabled = newEnabled;
    }

    /**
     * Receives only the codes 1 to 4: a change is only scheduled when the new code differs from
     * the old one, and every new code that differs lies in that range.
     */
    public interface OrientationListener {

        void onOrientationChanged(int orientation);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        int next=stateO+0x75;
        stateG=next%0x80;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass out undeclared; the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
