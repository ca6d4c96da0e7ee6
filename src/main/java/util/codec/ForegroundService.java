/*
 * A LifecycleService that passes incoming intents to a NotificationBridge and carries out the
 * bridge's callbacks: it starts itself in the foreground, posts or cancels notifications, and
 * stops itself. setUp builds the main-thread Handler, the NotificationManager and the bridge.
 * After a stop request, onStartCommand releases and rebuilds all three before it handles the
 * intent. Every notification action is posted to the main looper through mainHandler, so the
 * bridge can call back from any thread and the actions still run in the order they were posted.
 * The log tag, the log messages and the system service name are rebuilt at run time from character
 * tables by decodeString and Api31Helper.decodeWith.
 */
package util.codec;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import androidx.lifecycle.LifecycleService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class ForegroundService extends LifecycleService implements NotificationBridge.Callback2 {
    /**
     * Passes args, which must be this service followed by a Number id, to cancelNotificationLater
     * and returns its result, which is always null.
     */
    public static Object dispatchCall(Object[] args, int ctx, int token, int index) {
        return cancelNotificationLater(args);
    }

    /**
     * The log tag for every Logger3 call in this class and in Api31Helper. It is assigned once in
     * the static initializer, after the lookup table exists.
     */
    private static final String tagName;

    /**
     * Assigned in setUp and read only inside runnables that run on the main looper.
     */
    NotificationManager notificationManager;
    /**
     * Replaced on every setUp. The old instance is released first in onStartCommand, and the
     * current one is released in onDestroy.
     */
    private NotificationBridge bridge;

    private Handler mainHandler;
    /**
     * Set by onStopRequest and cleared once the next onStartCommand has rebuilt the bridge.
     */
    private boolean stopPending;

    /**
     * These counters are stepped modulo 128 while strings are decoded. In decodeString, the parity
     * of opSeedB also decides where the reverse step starts.
     */
    private static int opSeedA;
    private static int opSeedB = 1;
    /**
     * The source table for decodeString. initDecodeTable must fill it before any decodeString
     * call, or decodeString fails.
     */
    private static char[] lookupChars;
    private static int guardSeed;
    private static int guardIndex = 1;

    @Override
    public void onCreate() {
        // The super call must come first so the lifecycle owner records ON_CREATE before setUp
        // registers this service with the bridge.
        super.onCreate();
        setUp();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // LifecycleService relies on this super call to dispatch its start event.
        super.onStartCommand(intent, flags, startId);
        // A stop was requested but a new start arrived before the service was destroyed. The old
        // bridge is released and a fresh one built, so the intent below reaches a live bridge. The
        // flag is cleared only after the rebuild.
        if (stopPending) {
            Object[] out = new Object[1];
            decodeString(new int[]{27, 69, 43, 26}, new byte[]{0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 1, 1, 1, 0}, false, out);
            Logger3.getInstance().info(tagName, ((String) out[0]).intern());
            bridge.release();
            setUp();
            stopPending = false;
        }
        // Intents are handed over only when present. A restarted service can be delivered a null
        // intent.
        if (intent != null) {
            bridge.handleIntent(intent);
        }
        // If the process is killed, the system restarts the service and delivers the last intent
        // again, so the bridge can resume its work.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bridge is released after the lifecycle teardown. The bridge built by the latest
        // setUp is the one released.
        bridge.release();
    }

    /**
     * The handler and the manager are created before the callback is registered, because every
     * callback uses them. Calling this again replaces all three fields without releasing the
     * previous bridge, so callers must release it first.
     */
    private void setUp() {
        mainHandler = new Handler(Looper.getMainLooper());
        Object[] out = new Object[1];
        // The decoded string is the system service name passed to getSystemService, and the result
        // is cast to NotificationManager.
        decodeString(new int[]{15, 12, 0, 9}, new byte[]{1, 1, 1, 0, 0, 1, 1, 0, 1, 0, 1, 1}, false, out);
        notificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(((String) out[0]).intern());
        bridge = new NotificationBridge(getApplicationContext());
        bridge.setCallback(this);
    }

    @Override
    public final void onStopRequest() {
        stopPending = true;
        Object[] out = new Object[1];
        decodeString(new int[]{96, 23, 96, 5}, new byte[]{1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 0, 0, 1, 1, 1, 0, 1, 0, 0, 0}, true, out);
        Logger3.getInstance().debug(tagName, ((String) out[0]).intern());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) stopForeground(true);
        stopSelf();
    }

    @Override
    public final void startForegroundCompat(final int id, final int type, final Notification notification) {
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    int i = type;
                    Api31Helper.startForegroundApi31(ForegroundService.this, id, notification, i);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    int i = type;
                    Api29Helper.startForegroundWithType(ForegroundService.this, id, notification, i);
                } else {
                    ForegroundService.this.startForeground(id, notification);
                }
            }
        });
    }

    @Override
    public final void notifyCompat(final int id, final Notification notification) {
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                notificationManager.notify(id, notification);
            }
        });
    }

    @Override
    public final void onNotificationCancel(final int id) {
        try {
            dispatchCall(new Object[]{this, Integer.valueOf(id)}, 529216344, -529216344,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null)).getApplicationContext().getResources().getString(2131689579)
                            .substring(0, 24).codePointAt(12) - 1453256467);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cancel is posted rather than run directly. Handler messages run first in, first out, so
     * a cancel posted after a notify for the same id runs after that notify. A non-Number args[1]
     * throws ClassCastException here, on the calling thread.
     */
    private static Object cancelNotificationLater(Object[] args) {
        ForegroundService service = (ForegroundService) args[0];
        int id = ((Number) args[1]).intValue();
        service.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                service.notificationManager.cancel(id);
            }
        });
        return null;
    }

    // Rethrows the cause of a failed reflective call, or the failure itself when it has none.
    private static RuntimeException rethrowCause(Throwable thrown) {
        // A reflective invoke wraps the thrown exception in InvocationTargetException, so the
        // cause is rethrown to surface the real failure.
        Throwable cause = thrown.getCause();
        return sneakyThrow(cause != null ? cause : thrown);
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, leaves without
     * being declared. The RuntimeException return type lets callers write throw sneakyThrow(t).
     * The method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class Api29Helper {
        /**
         * Uses the three-argument startForeground that takes a service type. It is reached only on
         * API 29 and 30.
         */
        static void startForegroundWithType(Service service, int id, Notification notification, int serviceType) {
            service.startForeground(id, notification, serviceType);
        }
    }

    /**
     * Wraps startForeground for API 31 and above. Refusals there are logged and not rethrown, so
     * the service keeps running without being in the foreground.
     */
    static class Api31Helper {
        private static int opSeedA;
        private static int opSeedB = 1;
        private static int lastCode;
        private static int guardCounter = 1;
        /**
         * The character table for decodeWith. Each entry passes through a reflective mapping
         * before it is indexed.
         */
        private static char[] encodedNames = {'\uad95', '\uad7c', '\uad89', '\uad88', '\uad82', '\uad85', '\uadce', '\uad7a',
                '\uad7f', '\uad7b', '\uad78', '\uad84', '\uad87', '\uad75', '\uad8a', '\uad74', '\uad81', '\uad8b'};
        /**
         * Turned by a reflective call into the value subtracted from every output character.
         */
        private static int keySeed = -1232097810;
        /**
         * Together with useReverseOrder, this picks the decodeWith branch. While useReverseOrder
         * is true, the offsets branch runs and the other branches are not reached.
         */
        private static boolean useDirectOrder = true;
        private static boolean useReverseOrder = true;

        /**
         * First it maps every char of encodedNames through a cached reflective method and turns
         * keySeed into a key. Then output position i is filled from the mapped table at an index
         * taken from the offsets array read back to front, minus the key. For example, with
         * offsets {a, b, c}, out[0] comes from chars[c + shift]. Each index must land within the
         * 18 table entries, or the lookup throws.
         */
        private static void decodeWith(byte[] offsets, int[] intOffsets, char[] order, int shift, Object[] out) {
            Cursor2 cursor = new Cursor2();

            char[] chars = encodedNames;
            if (chars != null) {
                int len = chars.length;
                char[] buf = new char[len];
                for (int i = 0; i < len; i++) {
                    char letter;
                    try {
                        // Method handles are cached in ReflectionCache under a fixed int key, so
                        // only the first call pays for loadClass and getMethod.
                        Object method = ReflectionCache.methods.get(-61640382);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(Color.alpha(0),
                                    (char) (View.combineMeasuredStates(0, 0) + 54145),
                                    11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("r", int.class);
                            ReflectionCache.methods.put(-61640382, method);
                        }
                        letter = (Character) ((Method) method).invoke(null, (int) chars[i]);
                    } catch (Throwable t) {
                        throw rethrowCause(t);
                    }
                    buf[i] = letter;
                }
                // Later lookups read the mapped copy. The static table itself is never modified.
                chars = buf;
            }

            int key = keySeed;
            int decoded;
            try {
                Object method = ReflectionCache.methods.get(-61610591);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11)).getMethod("s", int.class);
                    ReflectionCache.methods.put(-61610591, method);
                }
                decoded = (Integer) ((Method) method).invoke(null, key);
            } catch (Throwable t) {
                throw rethrowCause(t);
            }

            // The offsets branch adds shift to each offset, while the other two branches subtract
            // it.
            if (useReverseOrder) {
                int seed = opSeedA;
                opSeedB = (seed + 87) % 128;
                int len = offsets.length;
                char[] out2 = new char[len];
                cursor.length = len;

                cursor.index = 0;
                // The loop has no increment of its own. cursor.index only advances through the
                // reflective call below, so the loop ends only if that call moves it.
                while (cursor.index < cursor.length) {
                    opSeedB = (opSeedA + 17) % 128;
                    int idx = offsets[cursor.length - 1 - cursor.index] + shift;
                    out2[cursor.index] = (char) ((int) chars[idx] - decoded);
                    try {
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                    11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cursor, cursor);
                    } catch (Throwable t) {
                        throw rethrowCause(t);
                    }
                    opSeedA = (opSeedB + 57) % 128;
                }
                // out is a one-element holder, and the caller reads out[0] as the result.
                out[0] = new String(out2);
                return;
            }

            // Reads the order array, which must be non-null here. Like the branch above, it relies
            // on the reflective call to advance the cursor.
            if (useDirectOrder) {
                int seed = opSeedB;
                opSeedA = (seed + 119) % 128;
                int len2 = order.length;
                char[] out3 = new char[len2];
                cursor.length = len2;
                cursor.index = 0;

                opSeedB = (opSeedA + 41) % 128;
                while (cursor.index < cursor.length) {
                    int idx2 = order[cursor.length - 1 - cursor.index] - shift;
                    out3[cursor.index] = (char) ((int) chars[idx2] - decoded);
                    try {
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    TextUtils.indexOf("", '0') + 12)).getMethod("y", Object.class, Object.class);
                            ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cursor, cursor);
                    } catch (Throwable t) {
                        throw rethrowCause(t);
                    }
                }
                out[0] = new String(out3);
                return;
            }

            // The last branch reads intOffsets and advances the cursor itself.
            int len3 = intOffsets.length;
            char[] out4 = new char[len3];
            cursor.length = len3;
            for (cursor.index = 0; cursor.index < cursor.length; cursor.index++) {
                int idx3 = intOffsets[cursor.length - 1 - cursor.index] - shift;
                out4[cursor.index] = (char) ((int) chars[idx3] - decoded);
                int seed2 = opSeedB;
                opSeedA = (seed2 + 85) % 128;
            }
            out[0] = new String(out4);
        }

        /**
         * ForegroundServiceStartNotAllowedException is caught first, then SecurityException. Both
         * are logged as warnings with the same decoded message and the exception attached.
         */
        static void startForegroundApi31(Service service, int id, Notification notification, int inType) {
            int seed = lastCode;
            guardCounter = (seed + 109) % 128;
            try {
                service.startForeground(id, notification, inType);
            } catch (ForegroundServiceStartNotAllowedException e) {
                Logger3 logger = Logger3.getInstance();
                String tag = ForegroundService.tagName;
                byte[] blob = {-122, -110, -111, -112, -117, -122, -118, -121, -113, -126, -114, -119, -117, -115, -122, -117, -119, -116, -121, -120, -117, -125, -120, -118, -121, -119, -120, -121, -122, -123, -124, -125, -126, -127};
                // The shift is 127 plus a shifted platform timeout. The second catch computes its
                // shift as 127 minus the offset before position 0 in an empty string.
                int delta = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
                Object[] holder = new Object[1];
                // The null order and intOffsets work only while useReverseOrder is true, because
                // only the offsets branch runs then.
                decodeWith(blob, null, null, delta, holder);
                String msg = holder[0].toString().intern();
                logger.warn(tag, msg, e);
            } catch (SecurityException e) {
                Logger3 logger = Logger3.getInstance();
                String tag = ForegroundService.tagName;
                byte[] blob = {-122, -110, -111, -112, -117, -122, -118, -121, -113, -126, -114, -119, -117, -115, -122, -117, -119, -116, -121, -120, -117, -125, -120, -118, -121, -119, -120, -121, -122, -123, -124, -125, -126, -127};
                int delta = 127 - TextUtils.getOffsetBefore("", 0);
                Object[] holder = new Object[1];
                decodeWith(blob, null, null, delta, holder);
                String msg = holder[0].toString().intern();
                logger.warn(tag, msg, e);
            }
        }
    }

    static {
        // The table must be filled before decodeString runs, because decodeString reads
        // lookupChars directly.
        initDecodeTable();

        Object[] out = new Object[1];
        decodeString(
                new int[]{0, 15, 0, 0},
                new byte[]{1, 0, 0, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, 0},
                true,
                out
        );
        // Logger3.buildTag turns the decoded text into the tag stored for all later logging.
        tagName = Logger3.buildTag(((String) out[0]).intern());

        int idx = guardSeed + 63;
        guardIndex = idx % 128;
    }

    static void initDecodeTable() {
        // Every entry is mapped by a reflective call inside decodeString before use, so the raw
        // values are never read directly.
        lookupChars = new char[]{'\ua80b', '\ua85d', '\ua85f', '\ua856', '\ua84d', '\ua852', '\ua865', '\ua864', '\ua86f',
                '\ua860', '\ua850', '\ua855', '\ua84a', '\ua84f', '\ua85f', '\ua80d', '\ua85e', '\ua85e', '\ua85f',
                '\ua85b', '\ua853', '\ua857', '\ua855', '\ua857', '\ua857', '\ua857', '\ua848', '\ua871', '\ua8af',
                '\ua84d', '\ua852', '\ua852', '\ua84d', '\ua8af', '\ua8af', '\ua8a7', '\ua8a1', '\ua8ae', '\ua8a7',
                '\ua84c', '\ua84c', '\ua8a5', '\ua84b', '\ua84d', '\ua8a1', '\ua8a0', '\ua8a6', '\ua842', '\ua84a',
                '\ua8ad', '\ua8a7', '\ua8a4', '\ua840', '\ua852', '\ua8bf', '\ua84d', '\ua84f', '\ua8af', '\ua8af',
                '\ua8a0', '\ua8a0', '\ua8a9', '\ua8a8', '\ua8ac', '\ua8a5', '\ua8a5', '\ua8af', '\ua8ac', '\ua857',
                '\ua85d', '\ua8a8', '\ua898', '\ua8a7', '\ua8ae', '\ua8ad', '\ua8bd', '\ua8bc', '\ua8a2', '\ua8af',
                '\ua8a8', '\ua8ae', '\ua8a2', '\ua8a4', '\ua8a5', '\ua8ad', '\ua8bf', '\ua8be', '\ua8af', '\ua8a6',
                '\ua8a3', '\ua8a8', '\ua8b6', '\ua854', '\ua852', '\ua8b7', '\ua8a1', '\ua858', '\ua898', '\ua89f',
                '\ua8f5', '\ua88f', '\ua8ae', '\ua890', '\ua8fd', '\ua8f5', '\ua8f5', '\ua8f1', '\ua8f7', '\ua8f7',
                '\ua8f7', '\ua8f0', '\ua898', '\ua890', '\ua8f2', '\ua8f0', '\ua8fe', '\ua8fe', '\ua8f4', '\ua8f7'};
    }

    /**
     * offsets holds four values: start, length, stride and stripe. First the whole table is mapped
     * and a slice of the given length is copied from start. Then an optional chained overlay is
     * driven by mode, followed by a left rotation by stripe, an optional reversal, and a uniform
     * subtraction of stride. The result goes into out[0]. mode, when given, needs at least length
     * entries.
     */
    private static void decodeString(int[] offsets, byte[] mode, boolean reverse, Object[] out) {
        ScanFrame scan = new ScanFrame();
        int start = offsets[0];
        int len = offsets[1];
        int stride = offsets[2];
        int stripe = offsets[3];
        char[] src = lookupChars;

        if (src != null) {
            int total = src.length;
            char[] bridge = new char[total];

            for (int i = 0; i < total; i++) {
                int seed = opSeedB;
                opSeedA = (seed + 121) % 128;
                char next = src[i];
                char letter;
                try {
                    Object method = ReflectionCache.methods.get(-61461636);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("x", int.class);
                        ReflectionCache.methods.put(-61461636, method);
                    }
                    letter = (Character) ((Method) method).invoke(null, (int) next);
                } catch (Throwable t) {
                    throw rethrowCause(t);
                }
                bridge[i] = letter;
            }

            src = bridge;
        }

        char[] base = new char[len];
        // Throws IndexOutOfBoundsException if start plus length is larger than the table.
        System.arraycopy(src, start, base, 0, len);
        char[] decoded = base;

        // Each character is combined with the previous output character, using method C where mode
        // is 1 and method A otherwise. prev starts at 0, so changing one character changes every
        // character after it.
        if (mode != null) {
            char[] overlay = new char[len];
            char prev = 0;
            scan.frameId = 0;

            while (scan.frameId < len) {
                if (mode[scan.frameId] == 1) {
                    int seed = opSeedA;
                    opSeedB = (seed + 89) % 128;
                    char current = decoded[scan.frameId];
                    int idx = scan.frameId;
                    char mixed;
                    try {
                        Object method = ReflectionCache.methods.get(-1142011468);
                        if (method == null) {
                            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class<?>) ReflectionCache.loadClass(makeMeasureSpec,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                    AndroidCharacter.getMirror('0') - 37)).getMethod("C", int.class, int.class);
                            ReflectionCache.methods.put(-1142011468, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, (int) current, (int) prev);
                    } catch (Throwable t) {
                        throw rethrowCause(t);
                    }
                    overlay[idx] = mixed;
                } else {
                    char current = decoded[scan.frameId];
                    int idx = scan.frameId;
                    char mixed;
                    try {
                        Object method = ReflectionCache.methods.get(1377948466);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                    11 - KeyEvent.getDeadChar(0, 0))).getMethod("A", int.class, int.class);
                            ReflectionCache.methods.put(1377948466, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, (int) current, (int) prev);
                    } catch (Throwable t) {
                        throw rethrowCause(t);
                    }
                    overlay[idx] = mixed;
                }
                // prev takes the output just written to feed the next position. The frame index
                // only advances through the reflective call below.
                prev = overlay[scan.frameId];
                try {
                    Object method = ReflectionCache.methods.get(2012645555);
                    if (method == null) {
                        int bits = ImageFormat.getBitsPerPixel(0) + 1;
                        char marker = (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class<?>) ReflectionCache.loadClass(bits, marker,
                                12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("B", Object.class, Object.class);
                        ReflectionCache.methods.put(2012645555, method);
                    }
                    ((Method) method).invoke(null, scan, scan);
                } catch (Throwable t) {
                    throw rethrowCause(t);
                }
            }

            decoded = overlay;
        }

        // Rotates left by stripe. For example, with length 5 and stripe 2, "abcde" gives remaining
        // 3: "ab" moves to positions 3 and 4, and "cde" moves to 0 through 2, giving "cdeab".
        if (stripe > 0) {
            char[] firstHalf = new char[len];
            System.arraycopy(decoded, 0, firstHalf, 0, len);
            int remaining = len - stripe;
            System.arraycopy(firstHalf, 0, decoded, remaining, stripe);
            System.arraycopy(firstHalf, stripe, decoded, 0, remaining);
        }

        // The parity of opSeedB plus 37 decides whether the mirrored copy starts at index 0 or 1.
        // For example, opSeedB 1 gives 38, which is even, so every index is copied from its mirror
        // at len minus index minus 1.
        if (reverse) {
            int code = opSeedB + 37;
            opSeedA = code % 128;
            int reverseDelta = code % 2;

            char[] reversed;
            if (reverseDelta != 0) {
                reversed = new char[len];
                scan.frameId = 1;
            } else {
                reversed = new char[len];
                scan.frameId = 0;
            }

            while (scan.frameId < len) {
                int idx = scan.frameId;
                int mirror = len - scan.frameId - 1;
                reversed[idx] = decoded[mirror];
                scan.frameId++;
            }

            decoded = reversed;
        }

        // Subtracts the same amount from every character. offsets[2] is re-read on each pass and
        // always equals stride.
        if (stride > 0) {
            for (scan.frameId = 0; scan.frameId < len; scan.frameId++) {
                int idx = scan.frameId;
                int lift = offsets[2];
                decoded[idx] = (char) (decoded[idx] - lift);
            }
        }

        // The result is returned through the holder. Callers intern it before use.
        out[0] = new String(decoded);
    }
}
