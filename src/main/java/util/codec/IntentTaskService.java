/*
 * An abstract Android Service that runs work for each started or bound Intent through an executor
 * and stops itself once no started commands remain. onStartCommand records the start id and counts
 * the command under lock, passes the intent through preprocessIntent, then reaches
 * handleIntentTask through callDispatch. That method either returns a finished Task when
 * shouldHandleLocally says so, or queues an IntentTask on the executor and returns the Task of the
 * completion source handed to it. finishIntent releases the wakeful intent, decrements the counter
 * and calls stopSelfResult with the latest start id when the counter reaches zero.
 */
package util.codec;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.internal.firebase_messaging.zza;
import com.google.android.gms.internal.firebase_messaging.zzb;
import com.google.android.gms.internal.firebase_messaging.zzf;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;

public abstract class IntentTaskService extends Service {
    /**
     * Runs the queued IntentTask work. It is built once in the constructor, and onDestroy shuts it
     * down.
     */
    private final ExecutorService executor;
    /**
     * Created lazily by the first onBind and returned for every later bind. It is read and written
     * only inside synchronized(this).
     */
    private Binder binder;
    /**
     * Guards activeCommands and lastStartId so the count and the newest start id change as a pair.
     */
    private final Object lock;
    /**
     * Started commands not yet finished. onStartCommand increments it, finishIntent decrements it,
     * and the service stops when it returns to zero.
     */
    private int activeCommands;
    /**
     * Start id of the newest onStartCommand. stopSelfResult ignores this id if a newer start has
     * arrived since, so a late finish cannot stop fresh work.
     */
    private int lastStartId;
    /**
     * Encoded character table. decodeString maps the whole table through a reflected method, then
     * takes a slice described by its spec argument to build the thread name prefix and the log
     * strings.
     */
    private static char[] encodedNames = {'\ua80a', '\ua85f', '\ua856', '\ua848', '\ua877', '\ua807', '\ua865', '\ua84b', '\ua849',
            '\ua8b5', '\ua921', '\ua923', '\ua91a', '\ua911', '\ua926', '\ua929', '\ua92e', '\ua91c', '\ua924',
            '\ua919', '\ua91c', '\ua936', '\ua933', '\ua921', '\ua921', '\ua925', '\ua922', '\ua921', '\ua926',
            '\ua934', '\ua80d', '\ua856', '\ua854', '\ua85d', '\ua87b', '\ua878', '\ua85c', '\ua852', '\ua850',
            '\ua87b', '\ua870', '\ua852', '\ua852', '\ua84a', '\ua854', '\ua855', '\ua84a', '\ua85a', '\ua865',
            '\ua852', '\ua84d', '\ua856', '\ua85f', '\ua85d', '\ua87b', '\ua870', '\ua852', '\ua85d', '\ua85d'};
    private static int guardA = 0;
    private static int guardB = 1;
    private static int flowCounterA = 1;
    private static int flowCounterB = 0;

    /**
     * Names executor threads with a decoded prefix followed by the subclass simple name. When the
     * simple name is empty, as for an anonymous subclass, only the prefix is used.
     */
    public IntentTaskService() {
        zzb executorFactory = zza.zza();
        String valueOf = String.valueOf(getClass().getSimpleName());

        String concat;

        if (valueOf.length() != 0) {
            int[] prefixSpec = {0, 9, 5, 5};
            byte[] prefixKey = {1, 1, 0, 0, 0, 1, 1, 1, 1};
            Object[] prefixOut = new Object[1];
            decodeString(prefixSpec, prefixKey, false, prefixOut);
            concat = ((String) prefixOut[0]).intern().concat(valueOf);
            int next = guardB + 5;
            guardA = next % 128;
            int parity = next % 2;
            int unused = 2 % 2;
        } else {
            int[] prefixSpec = {0, 9, 5, 5};
            byte[] prefixKey = {1, 1, 0, 0, 0, 1, 1, 1, 1};
            Object[] prefixOut = new Object[1];
            decodeString(prefixSpec, prefixKey, false, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            concat = new String(prefix);
        }

        // The executor is final and created per instance, so it exists before any onStartCommand
        // or onBind can queue work.
        this.executor = executorFactory.zza(new NamedThreadFactory(concat), zzf.zza);
        this.lock = new Object();
        this.activeCommands = 0;
        int next = guardA + 123;
        guardB = next % 128;
        int parity = next % 2;
    }

    /**
     * Hook for subclasses to replace or drop an intent before it is handled. Returning null makes
     * onStartCommand finish the original intent at once and return START_NOT_STICKY with no work
     * queued.
     */
    protected Intent preprocessIntent(Intent intent) {
        int unused = 2 % 2;
        int current = guardA;
        int next = current + 61;
        guardB = next % 128;
        int parity = next % 2;
        int after = current + 41;
        guardB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return intent;
    }

    /**
     * Per-intent work supplied by subclasses. Nothing in this class calls it directly.
     */
    public abstract void handleIntent(Intent paramIntent);

    /**
     * When this returns true, handleIntentTask skips the executor and returns an already completed
     * Task, so onStartCommand finishes the intent synchronously. The base version returns false.
     */
    public boolean shouldHandleLocally(Intent intent) {
        int unused = 2 % 2;
        int next = guardA + 121;
        int reduced = guardB = next % 128;
        int parity = next % 2;
        int after = reduced + 55;
        guardA = after % 128;
        int afterParity = after % 2;
        return false;
    }

    @Override
    public void onDestroy() {
        int unused = 2 % 2;
        int next = guardA + 63;
        guardB = next % 128;
        int parity = next % 2;
        this.executor.shutdown();
        super.onDestroy();
        int after = guardA + 19;
        guardB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Finds the current Application through ActivityThread.currentApplication by reflection and
     * reads a string resource. The last callDispatch argument comes from the code point at index
     * 12 of that string's first 24 characters, but callDispatch ignores it. substring throws
     * StringIndexOutOfBoundsException if the resource is shorter than 24 characters.
     */
    private final Task<Void> resolveTask(Intent intent)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        Method method = activityThread.getMethod("currentApplication");
        Context application = (Context) method.invoke(null, (Object[]) null);
        Context applicationContext = application.getApplicationContext();
        String raw = applicationContext.getResources().getString(2131689579);
        Task<Void> task =
                (Task<Void>) IntentTaskService.callDispatch(new Object[] { this, intent }, -531331526, 531331526,
                        raw.substring(0, 24).codePointAt(12) + 1994742018);

        return task;
    }

    /**
     * Takes the service from slot 0 and the intent from slot 1 of the argument array. If
     * shouldHandleLocally claims the intent, it returns a completed Task with a null result.
     * Otherwise it hands a new TaskCompletionSource to an IntentTask on the executor and returns
     * that source's Task, which may still be pending.
     */
    private static Object handleIntentTask(Object[] objects) {
        IntentTaskService self = (IntentTaskService) objects[0];
        Intent intent = (Intent) objects[1];
        int unused = 2 % 2;

        if (self.shouldHandleLocally(intent)) {
            int next = guardB + 109;
            guardA = next % 128;
            Task<Void> task;
            if (next % 2 != 0) {
                task = Tasks.forResult(null);
                int trap = 76 / 0;
            } else {
                task = Tasks.forResult(null);
            }
            return task;
        }
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        // The IntentTask gets this service, the intent and the completion source, so the state of
        // the returned Task depends on the work the executor runs.
        self.executor.execute(new IntentTask(self, intent, taskCompletionSource));
        Task<Void> task = taskCompletionSource.getTask();
        int next = guardA + 55;
        guardB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return task;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Binder result;
        synchronized (this) {
            int[] tagSpec = {9, 21, 180, 0};
            byte[] tagKey = {1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1};
            Object[] tagOut = new Object[1];
            decodeString(tagSpec, tagKey, true, tagOut);
            // Level 3 is Log.DEBUG. The debug message is decoded and logged only when debug
            // logging is enabled for the decoded tag.
            if (Log.isLoggable(((String) tagOut[0]).intern(), 3)) {
                int[] logTagSpec = {9, 21, 180, 0};
                byte[] logTagKey = {1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1};
                Object[] logTagOut = new Object[1];
                decodeString(logTagSpec, logTagKey, true, logTagOut);
                String tag = ((String) logTagOut[0]).intern();
                int[] messageSpec = {30, 29, 0, 17};
                byte[] messageKey = {1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0};
                Object[] messageOut = new Object[1];
                decodeString(messageSpec, messageKey, false, messageOut);
                Log.d(tag, ((String) messageOut[0]).intern());
            }
            // The check runs inside synchronized(this), so concurrent first binds still share a
            // single binder.
            if (binder == null) {
                binder = new TaskBinder(receivedIntent -> {
                    try {
                        int unused = 2 % 2;
                        int next = guardB + 29;
                        guardA = next % 128;
                        if (next % 2 != 0) {
                            Task<Void> task = (Task<Void>) IntentTaskService.callDispatch(
                                    new Object[] { this, receivedIntent }, -531331526, 531331526,
                                    ((Context) Class.forName("android.app.ActivityThread")
                                            .getMethod("currentApplication").invoke(null, (Object[]) null))
                                            .getApplicationContext().getResources().getString(2131689579)
                                            .substring(0, 24).codePointAt(12) + 1994742018);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        Class<?> activityThread = Class.forName("android.app.ActivityThread");
                        Method currentApplication = activityThread.getMethod("currentApplication");
                        Context application = (Context) currentApplication.invoke(null, (Object[]) null);
                        Context applicationContext = application.getApplicationContext();
                        String raw = applicationContext.getResources().getString(2131689579);
                        // The Task is returned to the binder without a completion listener.
                        // Nothing here calls finishIntent for bound intents.
                        Task<Void> task =
                                (Task<Void>) IntentTaskService.callDispatch(new Object[] { this, receivedIntent },
                                        -531331526, 531331526, raw.substring(0, 24).codePointAt(12) + 1994742018);

                        int after = guardA + 67;
                        guardB = after % 128;
                        if (after % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }

                        return task;
                    } catch (Throwable th) {
                        // Reflection errors and checked exceptions leave the lambda unwrapped
                        // through rethrow.
                        throw rethrow(th);
                    }
                });
            }
            result = binder;
        }

        return result;
    }

    /**
     * Package-visible way for other classes to call finishIntent for an intent started through
     * onStartCommand.
     */
    final void completeIntent(Intent intent) {
        int unused = 2 % 2;
        int next = guardA + 19;
        guardB = next % 128;
        int parity = next % 2;
        finishIntent(intent);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = guardA + 85;
        guardB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Forwards the array straight to handleIntentTask. The three int arguments are never read.
     */
    public static Object callDispatch(Object[] objects, int pos, int k, int m) {
        return IntentTaskService.handleIntentTask(objects);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Intent processed;
            boolean isComplete;

            // The command is counted before preprocessIntent. Every later return path passes
            // through finishIntent, directly or from the completion listener, to balance the
            // count.
            synchronized (lock) {
                lastStartId = startId;

                activeCommands++;
            }

            processed = preprocessIntent(intent);

            if (processed == null) {
                // The intent that arrived is finished, not the processed one, because that is the
                // intent given to WakefulReceiverBase.completeWakefulIntent.
                finishIntent(intent);

                return 2;
            }

            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getMethod("currentApplication");
            Context application = (Context) currentApplication.invoke(null, (Object[]) null);
            Context applicationContext = application.getApplicationContext();
            String raw = applicationContext.getResources().getString(2131689579);
            Task<Void> task =
                    (Task<Void>) IntentTaskService.callDispatch(new Object[] { this, processed }, -531331526, 531331526,
                            raw.substring(0, 24).codePointAt(12) + 1994742018);

            // A Task that is already done, such as one from shouldHandleLocally, is finished here
            // instead of through a listener.
            isComplete = task.isComplete();

            if (isComplete) {
                finishIntent(intent);

                return 2;
            }

            // The executor lambda runs the listener on whichever thread completes the Task.
            // CompletionLauncher receives this service and the original intent.
            task.addOnCompleteListener((command) -> {
                command.run();
            },
                    new CompletionLauncher(this, intent));

            return 3;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Balances one onStartCommand. A null intent skips completeWakefulIntent but still decrements
     * the count. Example: starts with ids 4 and 5 leave the count at 2 and lastStartId at 5. The
     * first finish drops the count to 1; the second drops it to 0 and calls stopSelfResult(5).
     */
    private final void finishIntent(Intent intent) {
        if (intent != null) {
            WakefulReceiverBase.completeWakefulIntent(intent);
        }
        synchronized (lock) {
            activeCommands--;

            if (activeCommands == 0) {
                stopSelfResult(lastStartId);
            }
        }
    }

    // Decodes the slice of encodedNames described by spec and stores the result in out[0].
    private static void decodeString(final int[] spec, final byte[] key,
                                     final boolean backward, final Object[] out) {
        try {
            int unused = 2 % 2;
            Cursor2 frame = new Cursor2();
            // spec holds the start offset, the length, an amount to subtract and a left rotation.
            // key needs one entry per output char and picks how each char is mixed.
            int start = spec[0];
            int count = spec[1];
            int delta = spec[2];
            int shiftBy = spec[3];
            char[] decryptData = IntentTaskService.encodedNames;
            Throwable failure;
            decode:
            {
                // Every char of the whole table goes through the reflected method x into a new
                // copy. The static table itself is never changed.
                if (decryptData != null) {
                    int dataLen = decryptData.length;
                    char[] copy = new char[dataLen];
                    int i = 0;
                    while (i < dataLen) {
                        char current = decryptData[i];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) current};
                            // Each reflected method is looked up once through
                            // ReflectionCache.loadClass and getMethod, then kept in
                            // ReflectionCache.cache under a fixed integer key for later calls.
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", "");
                                char seed = (char) (TextUtils.getOffsetBefore("", 0) + 54145);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(classIndex, seed,
                                        11 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                        .getMethod("x", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        copy[i] = decoded;
                        i++;
                        int next = flowCounterB + 5;
                        flowCounterA = next % 128;
                        if (next % 2 == 0) {
                            int ignored = 3 % 4;
                        }
                    }
                    decryptData = copy;
                }
                char[] chunk = new char[count];
                // Throws ArrayIndexOutOfBoundsException if start plus count runs past the table.
                System.arraycopy(decryptData, start, chunk, 0, count);
                if (key != null) {
                    char[] mixed = new char[count];
                    frame.index = 0;
                    char previous = '\0';
                    // Each position uses method C when its key entry is 1 and A otherwise. Both
                    // get the current char and the previous output char, which starts at zero.
                    // Nothing in this loop increments frame.index except the call to B, so the
                    // loop relies on B to move forward.
                    while (frame.index < count) {
                        if (key[frame.index] == 1) {
                            int position = frame.index;
                            char current = chunk[frame.index];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                            10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("C", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[position] = decoded;
                        } else {
                            int position = frame.index;
                            char current = chunk[frame.index];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    int classIndex = TextUtils.indexOf("", "", 0);
                                    char seed = (char) (TextUtils.getOffsetAfter("", 0) + 54145);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(classIndex, seed,
                                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[position] = decoded;
                            int next = flowCounterB + 19;
                            flowCounterA = next % 128;
                            int parity = next % 2;
                        }
                        // The mixed char just written feeds the next position, so positions must
                        // be processed in order.
                        previous = mixed[frame.index];
                        try {
                            Object[] callArgs = {frame, frame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                        TextUtils.getTrimmedLength("") + 11)).getMethod("B", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    chunk = mixed;
                }
                // Rotates left by shiftBy. With count 5 and shiftBy 2, abcde becomes cdeab.
                // shiftBy must not exceed count, or split goes negative and arraycopy throws.
                if (shiftBy > 0) {
                    char[] rotated = new char[count];
                    System.arraycopy(chunk, 0, rotated, 0, count);
                    int split = count - shiftBy;
                    System.arraycopy(rotated, 0, chunk, split, shiftBy);
                    System.arraycopy(rotated, shiftBy, chunk, 0, split);
                }
                // Reversal happens after the rotation, so swapping these two steps would give a
                // different string.
                if (backward) {
                    char[] reversed = new char[count];
                    frame.index = 0;
                    while (frame.index < count) {
                        reversed[frame.index] = chunk[count - frame.index - 1];
                        frame.index++;
                    }
                    chunk = reversed;
                }
                // Subtracts spec[2] from every char. For example, 'f' minus 5 gives 'a'.
                if (delta > 0) {
                    int next = flowCounterA + 57;
                    flowCounterB = next % 128;
                    int parity = next % 2;
                    frame.index = 0;
                    while (frame.index < count) {
                        chunk[frame.index] = (char) (chunk[frame.index] - spec[2]);
                        frame.index++;
                    }
                }
                out[0] = new String(chunk);
                return;
            }
            // A failure inside a reflected call arrives as InvocationTargetException, so its cause
            // is thrown instead when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
