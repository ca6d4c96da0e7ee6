/*
 * Decodes barcodes on a dedicated HandlerThread, one preview frame at a time. start creates the
 * thread and asks the camera manager for a frame. The frame callback posts each frame to that
 * thread, where decodeFrame crops and decodes it, reports success or failure and the candidate
 * result points to the result Handler, then requests the next frame. The constructor, start and
 * stop call MainThreadGuard.assertMainThread. The running flag, checked under lock, keeps
 * callbacks from posting once stop has cleared it. Some calls route through dispatch, and the log
 * tag and log text are produced at run time by decodeString.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.zxing.LuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class DecodeHandler {
    // Counters mixed into the branch conditions of the string decoder.
    private static int decodeState;
    /**
     * This field is never reassigned in this class, so every branch test built from it in
     * decodeString sees 1.
     */
    private static int decodeCounter = 1;
    private static int keySeed;
    /**
     * Holds 17 chars that decodeString maps one by one and then indexes by input value. initKeys
     * must set it before the first decode.
     */
    private static char[] keyTable;
    private static boolean charInput;
    /**
     * initKeys sets this to true and nothing here clears it, so decodeString always takes its
     * byte-array branch; this is why callers pass null for the int and char arrays.
     */
    private static boolean byteInput;
    // Counters mixed into the branch conditions of the other methods.
    private static int mixCounter;
    private static final String TAG;
    /**
     * Both mix fields are only ever set to a non-negative sum modulo 128, so they stay within
     * 0..127.
     */
    private static int mixState;
    /**
     * stop clears this under lock, and the frame callbacks read it under the same lock, so nothing
     * is posted once stop's critical section has run.
     */
    private boolean running;
    private final Object lock;
    private BarcodeDecoder decoder;
    private final Handler.Callback callback;
    private CameraManager2 cameraManager;
    private HandlerThread thread;
    /**
     * Null until setCropRect is called. While it is null, createSource returns null and every
     * frame is reported as a failed decode.
     */
    private Rect cropRect;
    /**
     * Handler on the decoding thread's looper, created in start. Frames, preview failures and
     * stop's message purge all go through it.
     */
    private Handler threadHandler;
    private FrameCallback previewCallback;
    /**
     * Receives the succeeded, failed and result-point messages. When it is null, decodeFrame sends
     * nothing but still requests the next frame.
     */
    private Handler resultHandler;

    static {
        mixState = 1;
        // initKeys must run first, because decodeString reads keyTable, keySeed and byteInput. The
        // tag bytes are then decoded with the offset below and interned into TAG, which names the
        // HandlerThread and tags the log.
        initKeys();
        byte[] tagBytes = {-123, -119, -126, -122, -120, -121, -122, -126, -123, -124, -125, -126, -127};
        int tagOffset = KeyEvent.keyCodeFromString("") + 127;
        Object[] decoded = new Object[1];
        decodeString(tagBytes, null, null, tagOffset, decoded);
        TAG = ((String) decoded[0]).intern();
        int next = mixCounter + 85;
        mixState = next % 128;
        int parity = next % 2;
    }

    /**
     * Runs {@link #setDecoderInternal} or {@link #decodeFrame}, chosen by the three numeric arguments.
     */
    public static Object dispatch(Object[] args, int mode, int offset, int identity) {
        int notOffset = ~offset;
        int notIdentity = ~identity;
        int shared = ~(notOffset | mode) | ~(notOffset | notIdentity) | ~(notIdentity | mode);
        int notMode = ~mode;
        // Bit by bit this expression equals mode + offset (mod 2^32), and identity cancels out. So
        // decodeFrame runs only when mode + offset is 1, and setDecoderInternal runs in every
        // other case.
        return mode * -589 + offset * 591 + (~(identity | (notMode | offset)) | shared) * 590 + shared * -1180
                + (~(notMode | notIdentity) | ~(offset | notIdentity)) * 590 != 1
                ? setDecoderInternal(args) : decodeFrame(args);
    }

    public final void setDecoder(BarcodeDecoder decoder) {
        // -2059749593 + 2059749593 = 0, which is not 1, so dispatch stores the decoder through
        // setDecoderInternal.
        dispatch(new Object[]{this, decoder}, -2059749593, 2059749593, System.identityHashCode(this));
    }

    private static Object setDecoderInternal(Object[] objArr) {
        DecodeHandler decodeHandler = (DecodeHandler) objArr[0];
        BarcodeDecoder decoder = (BarcodeDecoder) objArr[1];
        int unused = 2 % 2;
        int next = mixCounter + 51;
        mixState = next % 128;
        int parity = next % 2;
        decodeHandler.decoder = decoder;
        if (parity == 0) {
            int trap = 72 / 0;
        }
        return null;
    }

    public final void setCropRect(Rect rect) {
        int unused = 2 % 2;
        int state = mixState;
        int next = state + 97;
        mixCounter = next % 128;
        int parity = next % 2;
        // Takes effect from the next frame onward, because decodeFrame reads this field for each
        // frame and copies it into that frame.
        this.cropRect = rect;
        int next2 = state + 65;
        mixCounter = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
    }

    public final void stop() {
        // start must have run first, because thread and threadHandler are created there.
        MainThreadGuard.assertMainThread();
        synchronized (this.lock) {
            // running is cleared first, under the lock the frame callbacks take, so no decode or
            // failure message can be queued after the purge below.
            this.running = false;
            this.resultHandlerOrThread().removeCallbacksAndMessages((Object) null);
            // The looper ends without processing further messages; a decode already in progress
            // finishes first.
            this.thread.quit();
        }
    }

    private Handler resultHandlerOrThread() {
        // Returns the decoding-thread handler, which stop uses to drop queued decode and
        // preview-failed messages.
        return this.threadHandler;
    }

    private void requestPreview() {
        int unused = 2 % 2;
        int next = mixState + 115;
        mixCounter = next % 128;
        int parity = next % 2;
        CameraManager2 cameraManager = this.cameraManager;
        // The camera manager's dispatch returns a Boolean. Only when it is true is the frame
        // callback registered; otherwise this call does nothing.
        if (((Boolean) CameraManager2.dispatch(new Object[]{cameraManager}, 1462076364, -1462076362, System.identityHashCode(cameraManager))).booleanValue()) {
            this.cameraManager.setPreviewCallback(this.previewCallback);
            int next2 = mixState + 115;
            mixCounter = next2 % 128;
            int parity2 = next2 % 2;
        }
    }

    public DecodeHandler(CameraManager2 cameraManager, BarcodeDecoder decoder, Handler handler) {
        this.running = false;
        this.lock = new Object();
        // Runs on the decoding thread, because threadHandler is built on that thread's looper. It
        // returns true for every message, including ids it does not handle.
        this.callback = new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                if (message.what == R.id.zxing_decode) {
                    DecodeHandler.this.decode((PreviewFrame) message.obj);
                } else if (message.what == R.id.zxing_preview_failed) {
                    // A failed preview simply asks the camera manager for another frame.
                    DecodeHandler.this.requestPreview();
                }
                return true;
            }
        };
        // Turns camera frames and failures into messages on threadHandler, but only while running
        // is true.
        this.previewCallback = new FrameCallback() {
            @Override
            public final void onFrame(PreviewFrame previewFrame) {
                synchronized (DecodeHandler.this.lock) {
                    if (DecodeHandler.this.running) {
                        DecodeHandler.this.threadHandler.obtainMessage(R.id.zxing_decode, previewFrame).sendToTarget();
                    }
                }
            }

            @Override
            public final void onFailed() {
                synchronized (DecodeHandler.this.lock) {
                    if (DecodeHandler.this.running) {
                        DecodeHandler.this.threadHandler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
                    }
                }
            }
        };
        // Construction itself must happen on the main thread; the callbacks above are built before
        // that check.
        MainThreadGuard.assertMainThread();
        this.cameraManager = cameraManager;
        this.decoder = decoder;
        this.resultHandler = handler;
    }

    public final void start() {
        int unused = 2 % 2;
        MainThreadGuard.assertMainThread();
        // The thread must be started before getLooper is called. threadHandler must exist before
        // running is set, because the frame callback posts to it as soon as running is true.
        this.thread = new HandlerThread(TAG);
        this.thread.start();
        this.threadHandler = new Handler(this.thread.getLooper(), this.callback);
        this.running = true;
        // Requests the first frame; each later request comes at the end of decodeFrame or after a
        // preview failure.
        requestPreview();
        int next = mixCounter + 21;
        mixState = next % 128;
        int parity = next % 2;
    }

    private void decode(PreviewFrame previewFrame) {
        // 699986884 + -699986883 = 1, so dispatch routes this call to decodeFrame.
        dispatch(new Object[]{this, previewFrame}, 699986884, -699986883, System.identityHashCode(this));
    }

    private LuminanceSource createSource(PreviewFrame previewFrame) {
        int unused = 2 % 2;
        // Without a crop rect there is no luminance source, and decodeFrame treats the frame as
        // not decoded.
        if (this.cropRect == null) {
            int next = mixCounter + 19;
            int state = mixState = next % 128;
            int parity = next % 2;
            int next2 = state + 89;
            mixCounter = next2 % 128;
            if (next2 % 2 != 0) {
                int trap = 81 / 0;
            }
            return null;
        }
        // The frame already carries the crop rect, which decodeFrame sets just before this call.
        return previewFrame.toLuminanceSource();
    }

    private static Object decodeFrame(Object[] objArr) {
        DecodeHandler decodeHandler = (DecodeHandler) objArr[0];
        PreviewFrame previewFrame = (PreviewFrame) objArr[1];
        int unused = 2 % 2;
        int next = mixCounter + 3;
        mixState = next % 128;
        long startTime;
        LuminanceSource source;
        Result result;
        if (next % 2 == 0) {
            startTime = System.currentTimeMillis();
            previewFrame.setCropRect(decodeHandler.cropRect);
            source = decodeHandler.createSource(previewFrame);
            int trap = 67 / 0;
            if (source == null) {
                result = null;
            } else {
                result = decodeHandler.decoder.decode(source);
            }
        } else {
            // The start time is taken before cropping, so the logged duration covers cropping,
            // luminance conversion and decoding.
            startTime = System.currentTimeMillis();
            previewFrame.setCropRect(decodeHandler.cropRect);
            source = decodeHandler.createSource(previewFrame);
            // A missing source skips the decoder and leads to the failure message below.
            if (source == null) {
                result = null;
            } else {
                result = decodeHandler.decoder.decode(source);
            }
        }
        if (result != null) {
            long endTime = System.currentTimeMillis();
            String tag = TAG;
            byte[] prefixBytes = {-115, -116, -113, -115, -126, -123, -124, -125, -122, -119, -114, -115, -123, -116,
                    -117, -124, -118};
            // The log text is two parts decoded at run time around the elapsed milliseconds. Each
            // offset is 127 minus the high 16 bits of a ViewConfiguration value.
            int prefixOffset = 127 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] prefix = new Object[1];
            decodeString(prefixBytes, null, null, prefixOffset, prefix);
            String prefixText = ((String) prefix[0]).intern();
            StringBuilder append = new StringBuilder(prefixText).append(endTime - startTime);
            byte[] suffixBytes = {-111, -112, -115};
            int suffixOffset = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] suffix = new Object[1];
            decodeString(suffixBytes, null, null, suffixOffset, suffix);
            // Logged at debug level under TAG, and only when decoding succeeded.
            Log.d(tag, append.append(((String) suffix[0]).intern()).toString());
            if (decodeHandler.resultHandler != null) {
                DecodeResult decodeResult = new DecodeResult(result, previewFrame);
                Message message = Message.obtain(decodeHandler.resultHandler, R.id.zxing_decode_succeeded, decodeResult);
                // The message carries a DecodeResult pairing the Result with its frame, plus an
                // empty Bundle.
                message.setData(new Bundle());
                message.sendToTarget();
            }
        } else {
            Handler handler = decodeHandler.resultHandler;
            if (handler != null) {
                int next2 = mixState + 1;
                mixCounter = next2 % 128;
                int parity = next2 % 2;
                // A failure is reported only by the decode-failed id, with no payload.
                Message.obtain(handler, R.id.zxing_decode_failed).sendToTarget();
            }
        }
        // Result points are sent after both success and failure. The list is copied into a new
        // ArrayList, so the receiver gets a snapshot that later changes to decoder.results do not
        // touch.
        if (decodeHandler.resultHandler != null) {
            List resultPoints = decodeHandler.decoder.results;
            ArrayList arrayList = new ArrayList<>(resultPoints);
            Message.obtain(decodeHandler.resultHandler, R.id.zxing_possible_result_points, arrayList).sendToTarget();
        }
        // Requesting the next frame last keeps the cycle going: one frame is decoded and reported
        // before another is asked for.
        decodeHandler.requestPreview();
        return null;
    }

    /**
     * Decodes an encoded string from one of the given arrays into {@code out[0]}.
     */
    private static void decodeString(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
        // The input comes from one of bytes, ints or chars, chosen by byteInput and charInput.
        // Table chars are first mapped through a method named r, and keySeed through a method
        // named s. Each output char is a table entry minus that seed value, with the input read
        // from last to first.
        try {
            int unused = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = DecodeHandler.keyTable;
            Throwable failure;
            decoding:
            {
                if (table != null) {
                    // decodeCounter stays 1, so next is 102, which is even; mapping therefore
                    // starts at index 0 and covers the whole table.
                    int next = decodeCounter + 101;
                    decodeState = next % 128;
                    int length;
                    char[] mapped;
                    int index;
                    if (next % 2 != 0) {
                        length = table.length;
                        mapped = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        mapped = new char[length];
                        index = 0;
                    }
                    for (; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Each reflective method is looked up once, through
                            // DynamicClasses.loadClass with arguments computed here. It is then
                            // kept in methodCache under a fixed key, so later calls reuse it.
                            Object method = DynamicClasses.methodCache.get(-61640382);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) DynamicClasses.loadClass(1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                                        11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("r", int.class);
                                DynamicClasses.methodCache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    // Only the local table is replaced; keyTable keeps its raw chars for the next
                    // call.
                    table = mapped;
                }
                int seed = DecodeHandler.keySeed;
                int seedValue;
                try {
                    Object[] args = {seed};
                    Object method = DynamicClasses.methodCache.get(-61610591);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int first = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
                        char c = (char) (54145 - View.MeasureSpec.getMode(0));
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) DynamicClasses.loadClass(first, c,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11)).getMethod("s", int.class);
                        DynamicClasses.methodCache.put(-61610591, method);
                    }
                    // The seed is transformed anew on every call, and the result is subtracted
                    // from each table char looked up below.
                    seedValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decoding;
                }
                if (DecodeHandler.byteInput) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    int next = decodeCounter + 77;
                    decodeState = next % 128;
                    int parity = next % 2;
                    // The loop body never changes cursor.index itself; the loop can only end
                    // through the method y invoked with the cursor.
                    while (cursor.index < cursor.length) {
                        // decoded[0] comes from bytes[length-1]. Each byte plus offset indexes the
                        // mapped table, so it must land in 0..16 for the 17-entry keyTable.
                        decoded[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - seedValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = DynamicClasses.methodCache.get(-1369455126);
                            if (method == null) {
                                int red = Color.red(0);
                                char c = (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) DynamicClasses.loadClass(red, c,
                                        12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("y", Object.class, Object.class);
                                DynamicClasses.methodCache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                    }
                    // The String is created only after the whole input has been read.
                    out[0] = new String(decoded);
                    return;
                }
                if (!charInput) {
                    cursor.length = ints.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Int input subtracts offset instead of adding it, and is read from the
                        // last element just as the byte branch is.
                        decoded[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - seedValue);
                        cursor.index++;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                cursor.length = chars.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (true) {
                    if (cursor.index >= cursor.length) {
                        out[0] = new String(decoded);
                        return;
                    }
                    int next = decodeCounter + 5;
                    decodeState = next % 128;
                    if (next % 2 != 0) {
                        decoded[cursor.index] = (char) (table[chars[(cursor.length - 1) % cursor.index] >>> offset] >>> seedValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = DynamicClasses.methodCache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) DynamicClasses.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146), 11 - Color.alpha(0)))
                                        .getMethod("y", Object.class, Object.class);
                                DynamicClasses.methodCache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    // decodeCounter is 1, so next is 6, which is even, and char input takes this
                    // path: read from last to first, minus offset, minus the seed value.
                    decoded[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - seedValue);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = DynamicClasses.methodCache.get(-1369455126);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int first = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            char c = (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) DynamicClasses.loadClass(first, c,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10))
                                    .getMethod("y", Object.class, Object.class);
                            DynamicClasses.methodCache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                }
            }
            // Reached only by breaking out of decoding. A wrapped failure, such as an invocation
            // exception, is rethrown as its cause; otherwise the failure itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the raw table, the seed and the input-kind flags that decodeString reads; the static
     * block calls it before the first decode.
     */
    static void initKeys() {
        keyTable = new char[]{'\uac20', '\uac03', '\uac01', '\uadf5', '\uac00', '\uadf6', '\uac10', '\uadfc', '\uac07',
                '\uac22', '\uadf3', '\uadfa', '\uac44', '\uac06', '\uadff', '\uadfb', '\uadf1'};
        keySeed = -1232098204;
        charInput = true;
        byteInput = true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
