package util.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Pointer;

import java.lang.reflect.Method;
import java.util.ArrayList;

final class CameraList {
    private static long mask;
    private static int opSeed;
    private static int index;
    private static char xorChar;
    private static int xorInt;
    private static int counter;
    private static int opSlot;
    private ErrorCallback error;
    private ArrayList cameras;
    private boolean useLegacy;
    private ShutterCallback preview;
    private PictureCallback shutter;
    protected Pointer pointerOne;
    protected Pointer pointerTwo;
    protected Pointer pointerThree;
    protected Pointer pointerFour;

    protected CameraList() {
        PreviewCallback previewCallback = new PreviewCallback();
        this.preview = new ShutterCallback();
        this.shutter = new PictureCallback();
        this.error = new ErrorCallback();
        this.cameras = null;
        this.useLegacy = false;
        this.pointerOne = (Pointer) NativeBridgeKt.dispatch(new Object[]{previewCallback}, -980685747, 980685749, (int) System.currentTimeMillis());
        this.pointerTwo = (Pointer) NativeBridgeKt.dispatch(new Object[]{this.preview}, -980685747, 980685749, (int) System.currentTimeMillis());
        this.pointerThree = (Pointer) NativeBridgeKt.dispatch(new Object[]{this.shutter}, -980685747, 980685749, (int) System.currentTimeMillis());
        this.pointerFour = (Pointer) NativeBridgeKt.dispatch(new Object[]{this.error}, -980685747, 980685749, (int) System.currentTimeMillis());
        if (((Context) NativeLoader.dispatch(new Object[0], 955182391, -955182390, (int) System.currentTimeMillis())) != null) {
            Object[] result = new Object[1];
            long uptime = SystemClock.uptimeMillis();
            decode(new char[]{}, new char[]{}, 187346257 - TextUtils.lastIndexOf("", '0'), new char[]{},
                    (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)), result);
            NativeLoader.requirePermission(((String) result[0]).intern());
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences((Context) NativeLoader.dispatch(new Object[0],
                    955182391, -955182390, (int) System.currentTimeMillis()));
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Object[] keyResult = new Object[1];
            decode(new char[]{}, new char[]{}, TextUtils.getCapsMode("", 0, 0) - 167357176, new char[]{},
                    (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 13592), keyResult);
            this.useLegacy = preferences.getBoolean(((String) keyResult[0]).intern(), false);
            this.cameras = new ArrayList();
            loadCameras();
            int i = counter + 31;
            index = i % 128;
            if (i % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        Object[] result = new Object[1];
        decode(new char[]{}, new char[]{}, ViewConfiguration.getLongPressTimeout() >> 16, new char[]{},
                (char) ExpandableListView.getPackedPositionGroup(0L), result);
        throw new NullPointerException(((String) result[0]).intern());
    }

    private void loadCameras() {
        synchronized (this) {
            if (this.cameras.isEmpty()) {
                if (!this.useLegacy) {
                    for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                        CameraSettings cameraSettings = new CameraSettings(Integer.toString(i));
                        cameraSettings.queryPreviewConfigs();
                        this.cameras.add(cameraSettings);
                    }
                } else {
                    for (String str : CameraController.listCameraIds()) {
                        this.cameras.add(new CameraController(str));
                    }
                }
            }
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(char[] data, char[] seedChars, int shift, char[] table, char flip, Object[] result) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            int seedLength = seedChars.length;
            char[] keys = new char[seedLength];
            int tableLength = table.length;
            char[] values = new char[tableLength];
            System.arraycopy(seedChars, 0, keys, 0, seedLength);
            System.arraycopy(table, 0, values, 0, tableLength);
            keys[0] ^= flip;
            values[2] += (char) shift;
            int length = data.length;
            char[] output = new char[length];
            state.index = 0;
            int step = opSlot + 101;
            opSeed = step % 128;
            int parity = step % 2;
            while (state.index < length) {
                int loopStep = opSeed + 79;
                opSlot = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                invoke: {
                    int valueIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        Object method = MethodCache.methods.get(-1010293658);
                        if (method == null) {
                            method = ((Class) MethodCache.findClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                    (char) (MotionEvent.axisFromString("") + 54146),
                                    10 - TextUtils.lastIndexOf("", '0'))).getMethod("", Object.class);
                            MethodCache.methods.put(-1010293658, method);
                        }
                        valueIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] nextArgs = {state};
                        Object nextMethod = MethodCache.methods.get(-1221644571);
                        if (nextMethod == null) {
                            nextMethod = ((Class) MethodCache.findClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                    (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                    59 - AndroidCharacter.getMirror('0'))).getMethod("", Object.class);
                            MethodCache.methods.put(-1221644571, nextMethod);
                        }
                        keyIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    int product = keys[state.index % 4] * 32718;
                    char tableChar = values[valueIndex];
                    try {
                        Object[] args = {state, product, (int) tableChar};
                        Object method = MethodCache.methods.get(2000121538);
                        if (method == null) {
                            int measured = View.resolveSizeAndState(0, 0, 0);
                            char classKey = (char) (54145 - TextUtils.indexOf("", "", 0));
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) MethodCache.findClass(measured, classKey,
                                    12 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, int.class, int.class);
                            MethodCache.methods.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    int keyProduct = keys[keyIndex] * 32718;
                    char valueChar = values[valueIndex];
                    char mixed;
                    try {
                        Object[] args = {keyProduct, (int) valueChar};
                        Object method = MethodCache.methods.get(600798867);
                        if (method == null) {
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) MethodCache.findClass((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1,
                                    (char) (AndroidCharacter.getMirror('0') + 54097), View.getDefaultSize(0, 0) + 11))
                                    .getMethod("", int.class, int.class);
                            MethodCache.methods.put(600798867, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    values[keyIndex] = mixed;
                    keys[keyIndex] = state.current;
                    int position = state.index;
                    char dataChar = data[state.index];
                    output[position] = (char) (int) (keys[keyIndex] ^ dataChar ^ (mask ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (xorInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorChar ^ 0xe5e44f5cf60c45beL));
                    state.index++;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        throw (T) exception;
    }

    static {
        CameraList.opSeed = 1;
        CameraList.mask = -1881291483650439746L;
        CameraList.xorChar = '\u4bc3';
        CameraList.xorInt = -166967874;
        CameraList.counter = 1;
    }
}
