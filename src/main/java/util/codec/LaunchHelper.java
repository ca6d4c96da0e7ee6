/*
 * Tracks the most recently resumed Activity through a static weak reference and, when ApiClient
 * reports a signed-in user, either starts AuthActivity or, with no tracked activity, posts a
 * notification that opens SplashActivity. Strings such as intent actions, prefixes and the
 * system-service name are produced at run time by buildString, which reads a slice of keyChars and
 * passes each char through three reflectively looked-up methods cached in DynamicLoader.cache.
 * Resource strings that begin with a built four-char prefix are turned into text by decodeString
 * using xorKey. The static block must run initKeys2 and initXorKey before its buildString call,
 * because those set keyChars, timeKey and xorKey.
 */
package util.codec;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.NotificationCompat;

import com.welrotec.idproof.views.activities.SplashActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Extends IntentRouter and overrides its reset and handleMessage callbacks; every other member is
 * static, so all instances share the tracked activity, the keys and the counters.
 */
public class LaunchHelper extends IntentRouter {
    /**
     * Written by buildString on each loop pass as loopSeed plus a constant, modulo 128; loopSeed
     * itself is only read in this class.
     */
    private static int loopFlag;
    private static int loopSeed = 1;
    /**
     * Source chars for buildString; a call reads keyChars[offset] through keyChars[offset + length
     * - 1], so a range past the array end throws ArrayIndexOutOfBoundsException.
     */
    private static char[] keyChars;
    /**
     * Paired with cursor: most methods add a constant to one of them and store the sum modulo 128
     * in the other, and in decodeString and initXorKey the parity of that sum picks a branch.
     */
    private static int counter;
    /**
     * Single byte XORed into every decoded byte in decodeString; set by initXorKey.
     */
    private static byte xorKey;
    /**
     * Passed as the third argument to the second cached method in buildString for every char; set
     * by initKeys2.
     */
    private static long timeKey;
    /**
     * Weak so a tracked Activity can still be garbage-collected; get() returning null means
     * nothing is tracked, and reset then falls back to a notification.
     */
    private static WeakReference<Activity> currentActivity;
    private static int cursor;

    static {
        // cursor is set before initXorKey because that method reads it.
        cursor = 1;
        // Keys are loaded first because buildString below reads keyChars and timeKey.
        initKeys2();
        initXorKey();
        long threadTime = SystemClock.currentThreadTimeMillis();
        // offset is 1 minus the sign of the thread time, so a positive time such as 250 ms gives 0
        // and a time of exactly 0 gives 1.
        int offset = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        char seed = (char) (17768 - TextUtils.indexOf("", '0', 0));
        long uptime = SystemClock.uptimeMillis();
        // uptimeMillis is positive while the device runs, so length is 5 - 1 = 4.
        int length = 5 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        // buildString hands its result back through this one-slot array; every caller in the class
        // uses the same pattern.
        Object[] result = new Object[1];
        buildString(offset, seed, length, result);
        String decoded = (String) result[0];
        // Starts as an empty reference so currentActivity.get() can be called before storeActivity
        // has ever run.
        currentActivity = new WeakReference<>(null);
        int next = counter + 51;
        cursor = next % 128;
        if (next % 2 == 0) {
            int trap = 1 / 0;
        }
    }

    /**
     * Replaces the tracked activity with args[0]; onActivityResumed calls this, so the tracked
     * activity follows the last one resumed.
     */
    public static Object storeActivity(Object[] args, int code, int offset, int timestamp) {
        Activity activity = (Activity) args[0];
        int filler = 2 % 2;
        currentActivity = new WeakReference<>(activity);
        int next = counter + 123;
        cursor = next % 128;
        int parity = next % 2;
        return null;
    }

    // Base64-decodes the input, then reverses the bytes and XORs them with xorKey.
    private static void decodeString(String encoded, Object[] dest) {
        int filler = 2 % 2;
        // Flag 0 is Base64.DEFAULT, the standard alphabet with padding; malformed input makes
        // Base64.decode throw IllegalArgumentException.
        byte[] source = Base64.decode(encoded, 0);
        byte[] decoded = new byte[source.length];
        int next = cursor + 63;
        counter = next % 128;
        int parity = next % 2;
        int index = 0;
        while (index < source.length) {
            int step = cursor + 59;
            counter = step % 128;
            if (step % 2 != 0) {
                decoded[index] = (byte) (source[source.length / index % 1] ^ xorKey);
                index += 76;
                continue;
            }
            // Output byte i comes from source[length - 1 - i], so source bytes {a, b, c} become {c
            // ^ xorKey, b ^ xorKey, a ^ xorKey}.
            decoded[index] = (byte) (source[source.length - index - 1] ^ xorKey);
            index++;
        }
        // Bytes that are not valid UTF-8 become replacement characters rather than raising an
        // error.
        String text = new String(decoded, StandardCharsets.UTF_8);
        int last = cursor + 81;
        counter = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The result reaches the caller only through dest[0]; showNotification interns it before
        // use.
        dest[0] = text;
    }

    /**
     * Clears the tracked activity only when the caller is the stored one, compared by identity, so
     * an older activity cannot clear a newer one that replaced it.
     */
    public static void clearActivity(Activity activity) {
        int filler = 2 % 2;
        int next = counter + 31;
        cursor = next % 128;
        int parity = next % 2;
        if (activity == currentActivity.get()) {
            currentActivity = new WeakReference<>(null);
            int step = counter + 3;
            cursor = step % 128;
            int stepParity = step % 2;
        }
    }

    // Builds a string from keyChars, mixing each char through reflectively loaded methods.
    private static void buildString(int offset, char seed, int length, Object[] dest) {
        try {
            int filler = 2 % 2;
            // options.timeoutMs serves as the loop index; the loop body never increments it, so
            // each pass relies on the cached method at key -281088283, which receives options
            // twice, to advance it.
            ScanOptions options = new ScanOptions();
            long[] values = new long[length];
            options.timeoutMs = 0;
            while (options.timeoutMs < length) {
                int step = loopSeed + 9;
                loopFlag = step % 128;
                int parity = step % 2;
                int position = options.timeoutMs;
                // The caller's offset selects where in keyChars the built string starts.
                char keyChar = keyChars[offset + options.timeoutMs];
                long mixed;
                try {
                    Object[] args = {(int) keyChar};
                    // Each reflective Method is looked up once and stored in DynamicLoader.cache
                    // under a fixed int key; later passes and later calls reuse it.
                    Object method = DynamicLoader.cache.get(-61670173);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                (char) (TextUtils.getOffsetAfter("", 0) + 54145), KeyEvent.normalizeMetaState(0) + 11))
                                .getMethod("", int.class);
                        DynamicLoader.cache.put(-61670173, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // exception.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                long index = options.timeoutMs;
                long key = timeKey;
                long result;
                try {
                    // Arguments are the first mixed value, the char index, timeKey and seed, in
                    // the (long, long, long, int) order of the looked-up signature.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = key;
                    args[1] = index;
                    args[0] = mixed;
                    Object method = DynamicLoader.cache.get(1857306722);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) DynamicLoader.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                11 - TextUtils.indexOf("", "", 0)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        DynamicLoader.cache.put(1857306722, method);
                    }
                    result = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // values holds one long per char; only its low 16 bits survive the char cast in
                // the second pass, so 0x10041 becomes 'A'.
                values[position] = result;
                try {
                    Object[] args = {options, options};
                    Object method = DynamicLoader.cache.get(-281088283);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                TextUtils.getTrimmedLength("") + 11)).getMethod("", Object.class, Object.class);
                        DynamicLoader.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Second pass turns each mixed long into a char, resetting timeoutMs to 0 and again
            // relying on the cached method to advance it.
            char[] chars = new char[length];
            options.timeoutMs = 0;
            while (options.timeoutMs < length) {
                int step = loopSeed + 81;
                loopFlag = step % 128;
                Throwable failure;
                // The labelled block lets both branches send a failure to the shared
                // unwrap-and-throw code after it, while success continues the loop.
                handleFailure: {
                    if (step % 2 != 0) {
                        chars[options.timeoutMs] = (char) (int) values[options.timeoutMs];
                        try {
                            Object[] args = {options, options};
                            Object method = DynamicLoader.cache.get(-281088283);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        TextUtils.lastIndexOf("", '0') + 12)).getMethod("", Object.class, Object.class);
                                DynamicLoader.cache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break handleFailure;
                        }
                        int trap = 9 / 0;
                        continue;
                    }
                    chars[options.timeoutMs] = (char) (int) values[options.timeoutMs];
                    try {
                        Object[] args = {options, options};
                        Object method = DynamicLoader.cache.get(-281088283);
                        if (method == null) {
                            long uptime = SystemClock.uptimeMillis();
                            method = ((Class) DynamicLoader.loadClass((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1,
                                    (char) ((android.os.Process.myPid() >> 22) + 54145), Color.argb(0, 0, 0, 0) + 11))
                                    .getMethod("", Object.class, Object.class);
                            DynamicLoader.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Set only after every char is filled; an exception in either pass leaves dest[0]
            // untouched.
            dest[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions from reflection leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void reset() {
        try {
            int filler = 2 % 2;
            // Everything below, apart from the counter update, runs only while ApiClient reports a
            // signed-in user.
            if (ApiClient.getInstance(getApplicationContext()).isSignedIn()) {
                int next = cursor + 83;
                counter = next % 128;
                int parity = next % 2;
                // Dispatched before the activity check, so it runs on both the notification path
                // and the AuthActivity path.
                ObfuscatedPrefs.dispatch(new Object[]{getApplicationContext(), Boolean.valueOf(true)}, -332254338, 332254339,
                        (int) System.currentTimeMillis());
                // When no activity is tracked, a notification is posted and no activity is
                // started.
                if (currentActivity.get() == null) {
                    showNotification(getApplicationContext());
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), AuthActivity.class);
                // offset and length come from an app resource string and the target SDK version,
                // so changing either changes which slice of keyChars forms the action.
                int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2131689551)
                        .substring(0, 4).codePointAt(1) - 27;
                char seed = (char) (KeyEvent.normalizeMetaState(0) + 1926);
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 9;
                Object[] action = new Object[1];
                buildString(offset, seed, length, action);
                // The flags are FLAG_ACTIVITY_CLEAR_TOP, FLAG_ACTIVITY_SINGLE_TOP and
                // FLAG_ACTIVITY_NEW_TASK, so an existing AuthActivity is reused and activities
                // above it are cleared.
                intent.setAction(((String) action[0]).intern()).addFlags(67108864).addFlags(536870912).addFlags(268435456);
                startActivity(intent);
            }
            int next = counter + 107;
            cursor = next % 128;
            int parity = next % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds two strings from keyChars, with offsets, seeds and lengths taken from the package
     * name, the target SDK version and the first char of a fixed sentence, then calls
     * AppLog.debug.
     */
    @Override
    public final void handleMessage(String message) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int filler = 2 % 2;
        int next = cursor + 101;
        counter = next % 128;
        int parity = next % 2;
        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(7) - 59;
        char seed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                .getApplicationContext();
        int length = "".codePointAt(55) - 26;
        Object[] first = new Object[1];
        buildString(offset, seed, length, first);
        String firstText = (String) first[0];
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                .getApplicationContext();
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                .getApplicationContext();
        // The sentence starts with 'M', code point 77, so secondSeed is 77 + 17692 = 17769.
        char secondSeed = (char) ("Make sure there is no glare or reflections from direct light".codePointAt(0) + 17692);
        int secondLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 31;
        Object[] second = new Object[1];
        buildString(0, secondSeed, secondLength, second);
        String secondText = (String) second[0];
        AppLog.debug();
        int last = cursor + 109;
        counter = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Posts a notification that opens SplashActivity; its channel id and text come from resources
     * that may need decoding, and the manager is fetched by a built service name.
     */
    private static void showNotification(Context context) {
        int filler = 2 % 2;
        Intent intent = new Intent(context, SplashActivity.class);
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so actionOffset is -16777200 + 16777216 =
        // 16.
        int actionOffset = -16777200 - Color.rgb(0, 0, 0);
        char actionSeed = (char) (android.os.Process.getGidForName("") + 1927);
        // For any pressed-state duration under 65536 ms the shift gives 0, so actionLength is 26.
        int actionLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 26;
        Object[] action = new Object[1];
        buildString(actionOffset, actionSeed, actionLength, action);
        // Intent flags 335577088 are NEW_TASK, CLEAR_TOP and CLEAR_TASK; PendingIntent flags
        // 1140850688 are FLAG_ONE_SHOT with FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent.setAction(((String) action[0]).intern()).addFlags(335577088), 1140850688);
        String channelId = context.getString(2131689564);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // For a process that has used any CPU time the sign is 1, so prefixOffset is 42.
        int prefixOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 41;
        char prefixSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        // Packed position 0 has group 0, so prefixLength is 4, matching the substring(4) that
        // strips the prefix below.
        int prefixLength = ExpandableListView.getPackedPositionGroup(0L) + 4;
        Object[] prefix = new Object[1];
        buildString(prefixOffset, prefixSeed, prefixLength, prefix);
        if (channelId.startsWith(((String) prefix[0]).intern())) {
            int next = counter + 89;
            cursor = next % 128;
            int parity = next % 2;
            String encoded = channelId.substring(4);
            Object[] decoded = new Object[1];
            decodeString(encoded, decoded);
            channelId = ((String) decoded[0]).intern();
        }
        String text = context.getString(2131689714);
        // For any fading edge length under 65536 this gives offset 42 and length 4, the same slice
        // of keyChars as the channel-id prefix.
        int textPrefixOffset = 42 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        char textPrefixSeed = (char) Color.green(0);
        int textPrefixLength = 4 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] textPrefix = new Object[1];
        buildString(textPrefixOffset, textPrefixSeed, textPrefixLength, textPrefix);
        if (text.startsWith(((String) textPrefix[0]).intern())) {
            int next = cursor + 93;
            counter = next % 128;
            int parity = next % 2;
            String encoded = text.substring(4);
            Object[] decoded = new Object[1];
            decodeString(encoded, decoded);
            text = ((String) decoded[0]).intern();
        }
        // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound.
        Uri sound = RingtoneManager.getDefaultUri(2);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(2131165350)
                .setContentText((CharSequence) text).setAutoCancel(true).setSound(sound)
                .setContentIntent(pendingIntent);
        long serviceCpuTime = android.os.Process.getElapsedCpuTime();
        int serviceOffset = (serviceCpuTime < 0L ? -1 : serviceCpuTime == 0L ? 0 : 1) + 3;
        char serviceSeed = (char) (53310 - View.resolveSizeAndState(0, 0, 0));
        int serviceLength = TextUtils.lastIndexOf("", '0', 0, 0) + 13;
        Object[] service = new Object[1];
        buildString(serviceOffset, serviceSeed, serviceLength, service);
        // The cast assumes the built name selects the notification service.
        NotificationManager manager = (NotificationManager) context.getSystemService(((String) service[0]).intern());
        // Channels exist only from API 26; importance 3 is IMPORTANCE_DEFAULT, and the channel id
        // doubles as the visible channel name.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, 3));
            int next = cursor + 17;
            counter = next % 128;
            int parity = next % 2;
        }
        // The notification id equals the int cancelNotification passes to cancel, so the two must
        // stay in step.
        manager.notify(2131689564, builder.build());
    }

    /**
     * Removes the notification that showNotification posted, getting the manager by a service name
     * built from keyChars.
     */
    public static void cancelNotification(Context context) {
        int filler = 2 % 2;
        int next = counter + 111;
        cursor = next % 128;
        int parity = next % 2;
        int offset = 3 - TextUtils.lastIndexOf("", '0', 0, 0);
        char seed = (char) (ImageFormat.getBitsPerPixel(0) + 53311);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 11;
        Object[] service = new Object[1];
        buildString(offset, seed, length, service);
        ((NotificationManager) context.getSystemService(((String) service[0]).intern())).cancel(2131689564);
        int last = counter + 107;
        cursor = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Sets the two inputs buildString needs besides its arguments; must run before any buildString
     * call, which the static block ensures.
     */
    static void initKeys2() {
        keyChars = new char[]{};
        timeKey = -5646747163191692010L;
    }

    /**
     * Sets xorKey for decodeString and advances counter and cursor from the current cursor.
     */
    static void initXorKey() {
        int filler = 2 % 2;
        int next = cursor + 125;
        int step = counter = next % 128;
        int parity = next % 2;
        xorKey = 75;
        int last = step + 45;
        cursor = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Wraps the activity in the Object[] from which storeActivity reads args[0]; the three ints
     * are passed along with it.
     */
    public static void onActivityResumed(Activity activity) {
        storeActivity(new Object[]{activity}, -1646782332, 1646782332, (int) System.currentTimeMillis());
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets callers write throw rethrow(x), so the declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
