/*
 * Routes intents for a service subclass. It picks a path by comparing the intent's action with
 * strings that are rebuilt at run time, then, for message intents, drops repeated message ids,
 * sorts the message by type and hands its extras to helper objects. Most strings the class
 * compares or logs come from one of two private decoders. Each decoder gets an empty char array
 * and an integer computed from the running application's package name, its target SDK version or
 * platform constants. Static counters are stepped modulo 128 on most paths, and their parity
 * chooses between branches that are otherwise alike. Checked exceptions from reflection are
 * rethrown unwrapped through sneakyThrow, so the overridden methods keep their plain signatures.
 */
package util.codec;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Its overrides are preprocessIntent, shouldHandleLocally and handleIntent. All shared state is
 * static, so every instance in the process steps the same counters and sees the same recent-id
 * queue.
 */
public class IntentRouter
        extends IntentTaskService {
    /**
     * Read as the base for the step values in both decoders but never assigned in this class, so
     * it keeps its default 0. In decodeString the outer step is therefore always 0 + 75 = 75 and
     * the inner step 0 + 43 = 43, both odd.
     */
    private static int sequence;
    /**
     * Receives step % 128 from the decoders and starts at 1.
     */
    private static int sequenceIndex = 1;
    /**
     * keyA, keyB, keyD and keyJ are only read inside decodeStringAlt's rounds, and keyC only
     * inside decodeString. All five are set by initKeys from the static initializer.
     */
    private static char keyA;
    private static char keyB;
    private static long keyC;
    private static char keyD;
    /**
     * index and offset leapfrog: each step adds a constant to one, takes the sum modulo 128 and
     * stores it in the other, so both stay in 0..127.
     */
    private static int index;
    private static char keyJ;
    /**
     * Holds up to ten recent non-empty message ids, oldest at the head, so handleIntent can skip
     * ids it has already seen. The 10 given to ArrayDeque is only an initial capacity; the limit
     * is enforced in handleIntent.
     */
    private static final Queue<String> recentKeys;
    private static int offset;

    static {
        // offset is set before initKeys so the first step below has a defined base.
        offset = 1;
        // Keys must be in place before any decode call, and every public method decodes, so this
        // runs in the static initializer.
        initKeys();
        recentKeys = new ArrayDeque<>(10);
        // index is still 0 here, so step = 103, offset becomes 103, and 103 is odd, so the throw
        // below is not reached.
        int step = index + 103;
        offset = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Ignores its argument and returns the next intent from the IntentBuilder singleton. With
     * offset at 103 the step is 112, which is even, so the plain return is taken. An odd step
     * pulls one intent, discards it and throws NullPointerException.
     */
    @Override
    protected final Intent preprocessIntent(Intent intent) {
        int unused = 2 % 2;
        int step = offset + 9;
        index = step % 128;
        int parity = step % 2;
        IntentBuilder builder = IntentBuilder.getInstance();
        if (parity != 0) {
            builder.nextIntent();
            throw null;
        }
        return builder.nextIntent();
    }

    /**
     * Returns true only when the intent's action equals a decoded action string. In that case it
     * first sends any PendingIntent stored under a decoded extra key and then, if IntentGate's
     * check passes, records the intent. For any other action it steps the counters and returns
     * false.
     */
    @Override
    public final boolean shouldHandleLocally(Intent intent) {
        try {
            int unused = 2 % 2;
            char[] actionChars = {};
            // The current Application is fetched by calling ActivityThread.currentApplication
            // reflectively as a static method. The key is the code point at index 28 of the
            // package name plus 8788, so a package name shorter than 29 chars makes codePointAt
            // throw, and the outer catch rethrows that.
            int actionKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(28) + 8788;
            Object[] actionOut = new Object[1];
            decodeString(actionChars, actionKey, actionOut);
            if (((String) actionOut[0]).intern().equals(intent.getAction())) {
                int step = index + 95;
                offset = step % 128;
                sendPending: {
                    PendingIntent pendingIntent;
                    // The two branches differ only in how the extra-key integer is formed from
                    // AudioTrack.getMinVolume(). Here 59141 is divided by a three-way comparison
                    // of the volume against 1.0; with the platform minimum of 0.0 the comparison
                    // yields -1 and the key is -59141.
                    if (step % 2 == 0) {
                        char[] extraChars = {};
                        float minVolume = AudioTrack.getMinVolume();
                        int extraKey = 59141 / (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1);
                        Object[] extraOut = new Object[1];
                        decodeString(extraChars, extraKey, extraOut);
                        pendingIntent = (PendingIntent) intent.getParcelableExtra(((String) extraOut[0]).intern());
                        // A missing extra leaves the labeled block, so nothing is sent, but the
                        // IntentGate check below still runs and the method still returns true.
                        if (pendingIntent == null) {
                            break sendPending;
                        }
                    } else {
                        char[] extraChars = {};
                        float minVolume = AudioTrack.getMinVolume();
                        // Here the comparison is against 0.0; with a minimum volume of 0.0 the
                        // sign term is 0 and the key is 59141.
                        int extraKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 59141;
                        Object[] extraOut = new Object[1];
                        decodeString(extraChars, extraKey, extraOut);
                        pendingIntent = (PendingIntent) intent.getParcelableExtra(((String) extraOut[0]).intern());
                        if (pendingIntent == null) {
                            break sendPending;
                        }
                    }
                    // A cancelled PendingIntent is logged at error level rather than rethrown, so
                    // the caller still gets true.
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException ex) {
                        char[] tagChars = {};
                        // The tag key is targetSdkVersion - 18. The message key below uses
                        // getPackedPositionChild(0L): packed position 0 encodes a group, for which
                        // the child is -1, so that key is 3163.
                        int tagKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
                        Object[] tagOut = new Object[1];
                        decodeStringAlt(tagChars, tagKey, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        char[] messageChars = {};
                        int messageKey = 3162 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] messageOut = new Object[1];
                        decodeString(messageChars, messageKey, messageOut);
                        Log.e(tag, ((String) messageOut[0]).intern());
                    }
                }
                // IntentGate.check gets the intent in an array, two constants that are negatives
                // of each other and the current time cut down to int. Only its Boolean result
                // decides whether the handled pending intent is recorded.
                if ((Boolean) IntentGate.check(new Object[]{intent}, -535855625, 535855625, (int) System.currentTimeMillis())) {
                    IntentGate.recordPendingIntentHandled(intent);
                }
                int exitStep = index + 83;
                offset = exitStep % 128;
                int exitParity = exitStep % 2;
                return true;
            }
            int step = index + 3;
            offset = step % 128;
            int parity = step % 2;
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tries the action against up to four decoded action strings in order. A match on the first or
     * second leads to the message path further down. A match on the third records the action
     * through IntentGate. A match on the fourth passes a string extra to handleMessage. Any other
     * action is logged at debug level. The three non-message paths all return before the final
     * task wait.
     */
    @Override
    public final void handleIntent(Intent intent) {
        try {
            int unused = 2 % 2;
            char[] tagChars = {};
            // The log tag used throughout this method is decoded with the package-name length
            // minus 13 as its integer.
            int tagKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 13;
            Object[] tagOut = new Object[1];
            decodeStringAlt(tagChars, tagKey, tagOut);
            String tag = ((String) tagOut[0]).intern();
            String action = intent.getAction();
            char[] firstActionChars = {};
            // Touch slop is a small pixel count, so for any slop below 256 the shift leaves 0 and
            // the key is 29863.
            int firstActionKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 29863;
            Object[] firstActionOut = new Object[1];
            decodeString(firstActionChars, firstActionKey, firstActionOut);
            // Only when the first comparison fails does the second run; if either matches, control
            // skips to the message path.
            if (!((String) firstActionOut[0]).intern().equals(action)) {
                char[] secondActionChars = {};
                // Any fading-edge length below 65536 shifts to 0, giving 49.
                int secondActionKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 49;
                Object[] secondActionOut = new Object[1];
                decodeStringAlt(secondActionChars, secondActionKey, secondActionOut);
                if (!((String) secondActionOut[0]).intern().equals(action)) {
                    char[] thirdActionChars = {};
                    int thirdActionKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 15;
                    Object[] thirdActionOut = new Object[1];
                    decodeStringAlt(thirdActionChars, thirdActionKey, thirdActionOut);
                    if (((String) thirdActionOut[0]).intern().equals(action)) {
                        // When the gate check fails, control falls to the bare return below
                        // without logging anything.
                        if ((Boolean) IntentGate.check(new Object[]{intent}, -535855625, 535855625,
                                (int) System.currentTimeMillis())) {
                            int step = index + 63;
                            offset = step % 128;
                            int parity = step % 2;
                            IntentGate.recordAction(intent);
                            return;
                        }
                    } else {
                        char[] fourthActionChars = {};
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext();
                        Object[] fourthActionOut = new Object[1];
                        // The integer here is the fixed 39. The reflective context fetch just
                        // before it discards its result but can still throw.
                        decodeStringAlt(fourthActionChars, 39, fourthActionOut);
                        if (((String) fourthActionOut[0]).intern().equals(action)) {
                            int step = index + 97;
                            offset = step % 128;
                            int parity = step % 2;
                            char[] extraChars = {};
                            // The extra key uses targetSdkVersion - 30. handleMessage as shown
                            // only steps the counters.
                            int extraKey = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 30;
                            Object[] extraOut = new Object[1];
                            decodeStringAlt(extraChars, extraKey, extraOut);
                            handleMessage(intent.getStringExtra(((String) extraOut[0]).intern()));
                            return;
                        }
                        // String.valueOf turns a null action into the four-char text "null", so
                        // the concat arm runs unless the action is the empty string.
                        String actionText = String.valueOf(intent.getAction());
                        String message;
                        if (actionText.length() != 0) {
                            char[] prefixChars = {};
                            // TextUtils.lastIndexOf finds nothing in an empty string and returns
                            // -1, so the integer is 23.
                            int prefixKey = 22 - TextUtils.lastIndexOf("", '0', 0);
                            Object[] prefixOut = new Object[1];
                            decodeStringAlt(prefixChars, prefixKey, prefixOut);
                            message = ((String) prefixOut[0]).intern().concat(actionText);
                        } else {
                            char[] prefixChars = {};
                            int prefixKey = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 12;
                            Object[] prefixOut = new Object[1];
                            decodeStringAlt(prefixChars, prefixKey, prefixOut);
                            String prefix = ((String) prefixOut[0]).intern();
                            // The empty-action arm logs the decoded prefix alone, the same text
                            // the other arm would produce with nothing appended.
                            message = new String(prefix);
                        }
                        Log.d(tag, message);
                    }
                    return;
                }
            }
            char[] idChars = {};
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                    .getApplicationContext();
            int idKey = "".codePointAt(19) + 12923;
            Object[] idOut = new Object[1];
            decodeString(idChars, idKey, idOut);
            // The message id is read from an extra under a decoded key; it drives both the
            // follow-up task and the duplicate check.
            String messageId = intent.getStringExtra(((String) idOut[0]).intern());
            Task task;
            // With no id the task is an already-completed Tasks.forResult(null), so the wait at
            // the end returns at once. Otherwise the id goes into a new Bundle under a decoded key
            // and TaskWrapper's submit supplies the Task.
            if (TextUtils.isEmpty(messageId)) {
                task = Tasks.forResult(null);
            } else {
                Bundle bundle = new Bundle();
                char[] bundleKeyChars = {};
                int bundleKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 12944;
                Object[] bundleKeyOut = new Object[1];
                decodeString(bundleKeyChars, bundleKey, bundleKeyOut);
                bundle.putString(((String) bundleKeyOut[0]).intern(), messageId);
                task = TaskWrapper.getInstance(this).submit(bundle);
            }
            // Every break out of this labeled block skips the rest of the type handling but still
            // reaches the task wait below.
            dispatch: {
                if (!TextUtils.isEmpty(messageId)) {
                    // An id already in the queue is logged, if debug logging is enabled, and the
                    // message is not processed again. The task for it was still submitted above.
                    Queue<String> keys = recentKeys;
                    // Skip messages whose id was seen among the most recent ones
                    if (keys.contains(messageId)) {
                        int step = offset + 115;
                        index = step % 128;
                        // Both arms of the conditional make the same call; 3 is Log.DEBUG and the
                        // double negation has no effect.
                        if (step % 2 != 0 ? !!Log.isLoggable(tag, 3) : Log.isLoggable(tag, 3)) {
                            String idText = String.valueOf(messageId);
                            String message;
                            if (idText.length() != 0) {
                                char[] prefixChars = {};
                                int prefixKey = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getPackageName().codePointAt(28) + 646;
                                Object[] prefixOut = new Object[1];
                                decodeString(prefixChars, prefixKey, prefixOut);
                                message = ((String) prefixOut[0]).intern().concat(idText);
                                int logStep = index + 15;
                                offset = logStep % 128;
                                int logParity = logStep % 2;
                            } else {
                                char[] prefixChars = {};
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                        .invoke(null, null)).getApplicationContext();
                                Object[] prefixOut = new Object[1];
                                // The empty-id arm uses the fixed integer 751.
                                decodeString(prefixChars, 751, prefixOut);
                                String prefix = ((String) prefixOut[0]).intern();
                                message = new String(prefix);
                            }
                            Log.d(tag, message);
                        }
                        break dispatch;
                    }
                    // Evicting the head before adding keeps at most ten ids. With ten present, an
                    // eleventh distinct id removes the oldest and becomes the new tail, so an id
                    // repeated more than ten distinct ids later is no longer recognized.
                    if (keys.size() >= 10) {
                        keys.remove();
                    }
                    keys.add(messageId);
                }
                // The type extra's key uses targetSdkVersion - 23. A missing type is replaced
                // below by a decoded default so the switch never sees null.
                char[] typeKeyChars = {};
                int typeKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 23;
                Object[] typeKeyOut = new Object[1];
                decodeStringAlt(typeKeyChars, typeKey, typeKeyOut);
                String messageType = intent.getStringExtra(((String) typeKeyOut[0]).intern());
                if (messageType == null) {
                    char[] defaultTypeChars = {};
                    // TextUtils.indexOf on an empty string returns -1, so the default-type integer
                    // is 3.
                    int defaultTypeKey = 2 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] defaultTypeOut = new Object[1];
                    decodeStringAlt(defaultTypeChars, defaultTypeKey, defaultTypeOut);
                    messageType = ((String) defaultTypeOut[0]).intern();
                }
                messageType.hashCode();
                int typeIndex;
                // The hash only narrows the candidates. Each case then checks equals against the
                // decoded name so a colliding string falls to -1. Matches map to indices 0 to 4,
                // which choose the branches after the switch.
                switch (messageType.hashCode()) {
                    case -2062414158:
                        {
                            char[] typeChars = {};
                            int typeNameKey = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 14;
                            Object[] typeOut = new Object[1];
                            decodeStringAlt(typeChars, typeNameKey, typeOut);
                            if (messageType.equals(((String) typeOut[0]).intern())) {
                                int step = offset + 65;
                                index = step % 128;
                                // The parity of offset + 65 decides whether this same name maps to
                                // 1 or to 0. Index 0 passes through every test below and does
                                // nothing more.
                                if (step % 2 != 0) {
                                    typeIndex = 1;
                                    break;
                                }
                                typeIndex = 0;
                                break;
                            }
                            typeIndex = -1;
                            break;
                        }
                    case 102161:
                        {
                            char[] typeChars = {};
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                    .invoke(null, null)).getApplicationContext();
                            int typeNameKey = "".codePointAt(2) - 34;
                            Object[] typeOut = new Object[1];
                            decodeStringAlt(typeChars, typeNameKey, typeOut);
                            if (!!messageType.equals(((String) typeOut[0]).intern())) {
                                typeIndex = 1;
                                break;
                            }
                            typeIndex = -1;
                            break;
                        }
                    case 814694033:
                        {
                            char[] typeChars = {};
                            // Any key-repeat delay below 65536 ms shifts to 0, so the integer is
                            // 10.
                            int typeNameKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10;
                            Object[] typeOut = new Object[1];
                            decodeStringAlt(typeChars, typeNameKey, typeOut);
                            if (!messageType.equals(((String) typeOut[0]).intern())) {
                                typeIndex = -1;
                                break;
                            }
                            typeIndex = 2;
                            break;
                        }
                    case 814800675:
                        {
                            char[] typeChars = {};
                            int typeNameKey = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 57552;
                            Object[] typeOut = new Object[1];
                            decodeString(typeChars, typeNameKey, typeOut);
                            if (messageType.equals(((String) typeOut[0]).intern())) {
                                int step = index + 29;
                                offset = step % 128;
                                // The parity of index + 29 maps this name to 4 or 3. Index 4
                                // reaches the unknown-type warning below, the same as -1.
                                if (step % 2 == 0) {
                                    typeIndex = 4;
                                    break;
                                }
                                typeIndex = 3;
                                break;
                            }
                            typeIndex = -1;
                            break;
                        }
                    default:
                        typeIndex = -1;
                        break;
                }
                // Index 1 handles a received message, 2 reads the error-related extras, 3 reads
                // the id extra, and anything else (including 4 and -1) logs a warning naming the
                // type.
                if (typeIndex != 0) {
                    if (typeIndex != 1) {
                        if (typeIndex != 2) {
                            if (typeIndex != 3) {
                                String typeText = String.valueOf(messageType);
                                String message;
                                // messageType is non-null here, so String.valueOf returns it
                                // unchanged. Both arms decode the prefix with targetSdkVersion +
                                // 1.
                                if (typeText.length() != 0) {
                                    char[] prefixChars = {};
                                    int prefixKey = ((Context) Class.forName("android.app.ActivityThread")
                                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                            .getApplicationInfo().targetSdkVersion + 1;
                                    Object[] prefixOut = new Object[1];
                                    decodeStringAlt(prefixChars, prefixKey, prefixOut);
                                    message = ((String) prefixOut[0]).intern().concat(typeText);
                                } else {
                                    char[] prefixChars = {};
                                    int prefixKey = ((Context) Class.forName("android.app.ActivityThread")
                                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                            .getApplicationInfo().targetSdkVersion + 1;
                                    Object[] prefixOut = new Object[1];
                                    decodeStringAlt(prefixChars, prefixKey, prefixOut);
                                    String prefix = ((String) prefixOut[0]).intern();
                                    message = new String(prefix);
                                }
                                Log.w(tag, message);
                            } else {
                                char[] extraChars = {};
                                int extraKey = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getApplicationInfo().targetSdkVersion + 12944;
                                Object[] extraOut = new Object[1];
                                decodeString(extraChars, extraKey, extraOut);
                                intent.getStringExtra(((String) extraOut[0]).intern());
                            }
                        } else {
                            char[] extraChars = {};
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                    .invoke(null, null)).getApplicationContext();
                            Object[] extraOut = new Object[1];
                            // The extra key uses the fixed integer 12979. Only when that extra is
                            // absent is a second extra read under a fallback key.
                            decodeString(extraChars, 12979, extraOut);
                            if (intent.getStringExtra(((String) extraOut[0]).intern()) == null) {
                                char[] fallbackChars = {};
                                int fallbackKey = 10 - TextUtils.indexOf("", "");
                                Object[] fallbackOut = new Object[1];
                                decodeStringAlt(fallbackChars, fallbackKey, fallbackOut);
                                intent.getStringExtra(((String) fallbackOut[0]).intern());
                            }
                            char[] errorChars = {};
                            // Any pressed-state duration below 65536 ms shifts to 0, giving 15259.
                            int errorKey = 15259 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            Object[] errorOut = new Object[1];
                            decodeString(errorChars, errorKey, errorOut);
                            String errorText = intent.getStringExtra(((String) errorOut[0]).intern());
                            new LookupException(errorText);
                        }
                    } else {
                        // The received-message branch records the intent through IntentGate when
                        // the gate check passes. The parity of index + 79 decides whether a
                        // NullPointerException follows that record.
                        if ((Boolean) IntentGate.check(new Object[]{intent}, -535855625, 535855625,
                                (int) System.currentTimeMillis())) {
                            int step = index + 79;
                            offset = step % 128;
                            if (step % 2 == 0) {
                                IntentGate.recordReceived(intent);
                                throw null;
                            }
                            IntentGate.recordReceived(intent);
                        }
                        // getExtras can return null. An empty Bundle stands in so that the remove
                        // and the validity check always have a bundle.
                        Bundle extras = intent.getExtras();
                        if (extras == null) {
                            extras = new Bundle();
                        }
                        char[] removeChars = {};
                        // Linux process ids stay below 2^22, so the shift gives 0 and the integer
                        // is 40.
                        int removeKey = 40 - (android.os.Process.myPid() >> 22);
                        Object[] removeOut = new Object[1];
                        decodeStringAlt(removeChars, removeKey, removeOut);
                        extras.remove(((String) removeOut[0]).intern());
                        // Only a bundle that passes isBundleValid goes to CheckTask. The
                        // single-thread executor made for it is shut down on every exit: handled,
                        // not handled or thrown.
                        if (SecureBundleReader.isBundleValid(extras)) {
                            SecureBundleReader reader = new SecureBundleReader(extras);
                            ExecutorService service = Executors.newSingleThreadExecutor();
                            CheckTask checkTask = new CheckTask(this, reader, service);
                            boolean handled;
                            try {
                                handled = checkTask.execute();
                            } catch (Throwable thrown) {
                                service.shutdown();
                                throw thrown;
                            }
                            // A handled message leaves the dispatch block, skipping the not-shown
                            // record, the ExtrasHolder and reset.
                            if (handled) {
                                service.shutdown();
                                break dispatch;
                            }
                            service.shutdown();
                            if ((Boolean) IntentGate.check(new Object[]{intent}, -535855625, 535855625,
                                    (int) System.currentTimeMillis())) {
                                int step = index + 39;
                                offset = step % 128;
                                if (step % 2 == 0) {
                                    IntentGate.recordNotShown(intent);
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                IntentGate.recordNotShown(intent);
                            }
                        }
                        // An unhandled message or an invalid bundle ends up here. The extras are
                        // wrapped in an ExtrasHolder and then reset runs.
                        new ExtrasHolder(extras);
                        reset();
                    }
                }
            }
            try {
                if (false) {
                    throw (ExecutionException) null;
                }
                // Waits at most one second for the task. A failure, an interruption or a timeout
                // is logged as a warning, and the method still returns normally.
                Tasks.await(task, 1L, TimeUnit.SECONDS);
                return;
            } catch (ExecutionException | InterruptedException | TimeoutException ex) {
                String errorText = String.valueOf(ex);
                // The capacity is the exception text length plus 20. For a 30-char text it is 50,
                // and the builder grows on its own if the decoded prefix is longer.
                int capacity = String.valueOf(errorText).length() + 20;
                StringBuilder builder = new StringBuilder(capacity);
                char[] prefixChars = {};
                int prefixKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 36228;
                Object[] prefixOut = new Object[1];
                decodeString(prefixChars, prefixKey, prefixOut);
                Log.w(tag, builder.append(((String) prefixOut[0]).intern()).append(errorText).toString());
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds a string in two passes over a shared SizePair: first holds the position and second
     * starts as the key. Pass one sends each encoded char and the state to a reflectively loaded
     * method that returns a long, then mixes that long with keyC and stores it. Pass two narrows
     * each long to a char. Neither loop increments state.first itself; a second reflected method,
     * given the state twice, must advance it. The result is written to out[0].
     */
    private static void decodeString(char[] encoded, int key, Object[] out) {
        try {
            int unused = 2 % 2;
            SizePair state = new SizePair();
            state.second = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.first = 0;
            Throwable error;
            while (true) {
                // Once pass one has covered every char, the position is reset and pass two begins.
                if (state.first >= encoded.length) {
                    char[] chars = new char[length];
                    state.first = 0;
                    while (true) {
                        if (state.first >= encoded.length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int step = sequence + 43;
                        sequenceIndex = step % 128;
                        // With sequence fixed at 0 the step is 43, which is odd, so this throwing
                        // arm is skipped and the one below runs.
                        if (step % 2 == 0) {
                            chars[state.first] = (char) (int) values[state.first];
                            try {
                                Object[] args = {state, state};
                                // Each reflected method is cached in MethodCache.methods under an
                                // int id. The class load and getMethod lookup happen only on a
                                // miss, and later calls reuse the stored Method.
                                Object method = MethodCache.methods.get(-463661606);
                                if (method == null) {
                                    method = ((Class) MethodCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                            (char) (54145 - KeyEvent.keyCodeFromString("")),
                                            View.resolveSize(0, 0) + 11)).getMethod("", Object.class, Object.class);
                                    MethodCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Narrowing keeps only the low 16 bits of each long.
                        chars[state.first] = (char) (int) values[state.first];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.methods.get(-463661606);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                float pointLength = PointF.length(0.0F, 0.0F);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) MethodCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                        (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                // The step is always 75, which is odd, so the XOR arm below runs and this
                // subtraction arm is not taken.
                int step = sequence + 75;
                sequenceIndex = step % 128;
                if (step % 2 == 0) {
                    int position = state.first;
                    char current = encoded[state.first];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = MethodCache.methods.get(1805159722);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) MethodCache.loadClass(1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                    .getMethod("", int.class, Object.class, Object.class);
                            MethodCache.methods.put(1805159722, method);
                        }
                        // The reflected method returns a boxed Long, unboxed here. Its three
                        // arguments are the char code and the state twice.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    values[position] = longValue - keyC / -9044651830294533745L;
                    try {
                        Object[] args = {state, state};
                        Object method = MethodCache.methods.get(-463661606);
                        if (method == null) {
                            int pressedShift = ViewConfiguration.getPressedStateDuration() >> 16;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) MethodCache.loadClass(pressedShift,
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54145),
                                    12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            MethodCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    int position = state.first;
                    char current = encoded[state.first];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = MethodCache.methods.get(1805159722);
                        if (method == null) {
                            int tapShift = ViewConfiguration.getTapTimeout() >> 16;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) MethodCache.loadClass(tapShift,
                                    (char) (54145
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                    Color.blue(0) + 11)).getMethod("", int.class, Object.class, Object.class);
                            MethodCache.methods.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The stored value is the returned long XOR (keyC XOR a fixed mask).
                    values[position] = longValue ^ (keyC ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {state, state};
                        Object method = MethodCache.methods.get(-463661606);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) MethodCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                    (char) (TextUtils.lastIndexOf("", '0') + 54146), TextUtils.indexOf("", "") + 11))
                                    .getMethod("", Object.class, Object.class);
                            MethodCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue returns to the position check only after the advancing call
                        // succeeds. A failure falls through to break and the shared error
                        // handling.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // Method.invoke wraps the target's exception in InvocationTargetException, so the
            // cause is rethrown when there is one, otherwise the caught error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes encoded two chars at a time with 16 mixing rounds per pair, then returns the first
     * length chars of the result. The second parameter sets the output length, so it must lie
     * between 0 and encoded.length or the String constructor throws. encoded must also have an
     * even length, because each pass reads position + 1. Each pair's sum starts at 58224 and drops
     * by 40503 per round, ending at 58224 - 16 * 40503 = -589824.
     */
    private static void decodeStringAlt(char[] encoded, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            Counter counter = new Counter();
            char[] result = new char[encoded.length];
            counter.position = 0;
            char[] pair = new char[2];
            while (counter.position < encoded.length) {
                int step = sequence + 111;
                sequenceIndex = step % 128;
                int parity = step % 2;
                pair[0] = encoded[counter.position];
                // counter.position is advanced only by the reflected call after the rounds, so a
                // failure there ends the method with its exception.
                pair[1] = encoded[counter.position + 1];
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failure: {
                        // 16 rounds over each pair of chars
                        if (round < 16) {
                            char second = pair[1];
                            char first = pair[0];
                            // Since + binds tighter than ^, this computes (first + sum) XOR
                            // ((first << 4) + keyChar). The key char keeps only the low 16 bits of
                            // keyA XOR the mask.
                            int mixed = first + sum ^ (first << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
                            int shifted = first >>> 5;
                            char firstRoundKey = keyJ;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstRoundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                Object method = MethodCache.methods.get(-37219015);
                                if (method == null) {
                                    method = ((Class) MethodCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                            (char) (TextUtils.indexOf("", "") + 54145),
                                            ExpandableListView.getPackedPositionType(0L) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(-37219015, method);
                                }
                                // The reflected method combines the other half with the mixed and
                                // shifted values and a round key, and the boxed Character result
                                // replaces pair[1].
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            pair[1] = charValue;
                            char updatedFirst = pair[0];
                            // The second half-round repeats the mix with the new pair[1], keyD and
                            // keyB, and its result replaces pair[0].
                            int mixedSecond = charValue + sum ^ (charValue << 4) + (char) (int) (keyD ^ 0xccfbcf74fe61b22cL);
                            int shiftedSecond = charValue >>> 5;
                            char secondRoundKey = keyB;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondRoundKey;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) updatedFirst;
                                Object method = MethodCache.methods.get(-37219015);
                                if (method == null) {
                                    int longPressShift = ViewConfiguration.getLongPressTimeout() >> 16;
                                    char baseChar = (char) (54144 - TextUtils.indexOf("", '0', 0));
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) MethodCache.loadClass(longPressShift, baseChar,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(-37219015, method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            pair[0] = charValue1;
                            // sum is an int, so it goes negative after the second round and keeps
                            // falling. The same schedule restarts for every pair.
                            sum -= 40503;
                            round++;
                            int roundStep = sequence + 113;
                            sequenceIndex = roundStep % 128;
                            if (roundStep % 2 == 0) {
                                int ignored = 3 % 3;
                            }
                            continue;
                        }
                        // After 16 rounds the pair is written to the same positions it was read
                        // from.
                        result[counter.position] = pair[0];
                        result[counter.position + 1] = pair[1];
                        try {
                            Object[] args = {counter, counter};
                            Object method = MethodCache.methods.get(1048351959);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) MethodCache.loadClass(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1,
                                        (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 54145),
                                        KeyEvent.keyCodeFromString("") + 11)).getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // This break exits the inner loop after a successful advance, so the
                            // outer loop moves to the next pair. A caught error instead falls to
                            // the rethrow below.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars survive, so a shorter length drops the tail.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the decoder keys. The static initializer calls it before any decode, and calling it
     * again restores the same values.
     */
    static void initKeys() {
        keyC = 6504589688110368115L;
        keyD = '\u0258';
        keyB = '\u0d55';
        keyA = '\u42f2';
        keyJ = '\uae97';
    }

    /**
     * In the code shown it only steps the counters and never reads message. It is public and
     * non-final, so a subclass can replace it, and its throws clause allows reflective work.
     */
    public void handleMessage(String message)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int unused = 2 % 2;
        int step = index + 11;
        offset = step % 128;
        int parity = step % 2;
    }

    /**
     * Steps index + 67 into offset. An even step, which happens when index is odd, throws
     * NullPointerException to the caller.
     */
    public void reset() {
        int unused = 2 % 2;
        int step = index + 67;
        offset = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The cast to T is erased at run time, so this rethrows the original Throwable unchecked and
     * unwrapped. It never returns; the RuntimeException return type lets callers write throw
     * sneakyThrow(t) where a statement must end the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
            throws T {
        throw (T) thrown;
    }
}
