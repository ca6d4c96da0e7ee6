/*
 * Connects an Android component to a remote string-array service and relays table invalidations
 * both ways through an InvalidationTracker. The constructor checks its arguments and resolves a
 * context by reflection. It builds an incoming callback, a ServiceConnection, connect and
 * disconnect runnables and a tracker observer, then binds the intent by reflection. On connection
 * the service is stored through dispatch and connect is posted; connect registers the callback,
 * keeps the returned clientId and adds the observer. Local invalidations are then forwarded with
 * that id, and names pushed by the service are re-announced to the tracker on the executor. Static
 * keys and tables feed two character decoders that produce the class names, method names and log
 * text used here.
 */
package util.codec;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A client for the invalidation service.
 */
public final class InvalidationClient {
    /**
     * Static counter; each write in this class stores a sum taken % 128.
     */
    private static int decodeCounter;
    /**
     * Static counter written as a sum % 128, like decodeCounter.
     */
    private static int decodeSeed = 1;
    /**
     * Second argument of the per-character reflected call in decodeChars; assigned by initKeys
     * when the class initializes.
     */
    private static int charKey;
    /**
     * Static counter shared by the accessors and runnables; every write stores a sum % 128.
     */
    private static int flowSeed = 1;
    private static int flowCounter;
    /**
     * decodeString reads its values from here when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Key paired with the index argument in decodeString's reflected call; also XOR-unmasked and
     * added to table positions.
     */
    private static int indexKey;
    /**
     * Key paired with encodedLength in decodeString's reflected call; also added, XOR-unmasked, to
     * a count read from a table.
     */
    private static int lengthKey;
    /**
     * Key passed to decodeString's reflected step call together with the step argument.
     */
    private static int stepKey;
    /**
     * When non-null, decodeString takes its byte-table path instead of reading shortTable.
     */
    private static byte[] byteTable;
    /**
     * Id returned by registerCallback in connect and sent with every broadcastInvalidation; it
     * holds the int default 0 until connect assigns it. It is read through dispatch and
     * readClientId.
     */
    private int clientId;
    /**
     * Bound remote interface. It is written only by assignService: set in onServiceConnected and
     * set to null in onServiceDisconnected. Callers treat null as not bound and skip remote calls.
     */
    private IStringService2 service;
    /**
     * Assigned once in the constructor through setObserver; getObserver expects it non-null.
     */
    private InvalidationTracker.Observer observer;
    private final String name;
    private final InvalidationTracker tracker;
    private final Executor executor;
    private final Context context;
    /**
     * Binder stub passed to registerCallback; the service calls it to push table names to this
     * process.
     */
    private final IStringService callback;
    /**
     * Read by the observer before it forwards anything; while it holds true, invalidations are
     * dropped.
     */
    private final AtomicBoolean stopped;
    /**
     * Passed to the reflective bind call; its callbacks store or clear service and post the
     * runnables.
     */
    private final ServiceConnection serviceConnection;
    /**
     * Posted to the executor by onServiceConnected, so connect never runs on the binder callback
     * thread.
     */
    private final Runnable connectRunnable;
    /**
     * Posted to the executor by onServiceDisconnected.
     */
    private final Runnable disconnectRunnable;

    static {
        // initKeys sets charKey, which decodeChars reads. The static block runs at class
        // initialization, so charKey is set before the constructor decodes anything.
        initKeys();
        indexKey = 978926034;
        lengthKey = 851192924;
        stepKey = -166474093;
        // An empty but non-null array still makes decodeString choose its byte-table branches.
        byteTable = new byte[]{};
    }

    /**
     * Selects a field accessor from the key arguments: reads the client id or assigns the service.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        // Bit by bit, the expression below equals first + second for any hash. For example, bits
        // first=1, second=1 give 253+253-252-252+0 = 2. The setService pair gives 418194961 +
        // (-418194960) = 1, which selects assignService (args: client, service). The getClientId
        // pair gives 132035752 + (-132035752) = 0, which selects readClientId (args: client). Any
        // sum other than 1 also reads the id.
        int i3 = ~second;
        int i4 = i3 | ~hash;
        int i5 = second | first;
        int i6 = ~(hash | i5);
        return first * 253 + second * 253 + (~(~first | i3) | ~i4 | i6) * -252 + i5 * -252 + (~(first | i4) | i6) * 252 != 1
                ? readClientId(args)
                : assignService(args);
    }

    /**
     * The context, name, intent, tracker and executor must all be non-null. Any failure, checked
     * or not, leaves through sneakyThrow, so the constructor declares no exceptions.
     */
    public InvalidationClient(Context context, String name, Intent intent, InvalidationTracker tracker,
                              Executor executor) {
        try {
            // All five arguments go through Preconditions.checkNotNull before any field is
            // assigned.
            Preconditions.checkNotNull(context, "");
            Preconditions.checkNotNull(name, "");
            Preconditions.checkNotNull(intent, "");
            Preconditions.checkNotNull(tracker, "");
            Preconditions.checkNotNull(executor, "");
            this.name = name;
            this.tracker = tracker;
            this.executor = executor;
            int i1 = 2 % 2;
            Throwable error;
            // A reflective failure inside this labeled block stores the Throwable in error and
            // jumps past the rest. The code after the block unwraps its cause and rethrows it.
            failed: {
                Context resolvedContext;
                try {
                    int i2 = 66 - AndroidCharacter.getMirror('0');
                    char[] encoded = {};
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Object[] result;
                    // Decodes a class name into result[0] for Class.forName below. Clock and
                    // packed-position signs choose small adjustments to fixed bases.
                    decodeChars(i2, encoded, 133 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 24, true,
                            result = new Object[1]);
                    Class<?> contextClass = Class.forName((String) result[0]);
                    int i3 = 20 - TextUtils.getCapsMode("", 0, 0);
                    char[] encodedName = {};
                    float length = PointF.length(0.0F, 0.0F);
                    int i4 = 135 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    int i5 = android.os.Process.getGidForName("") + 22;
                    Object[] methodName = new Object[1];
                    // Decodes the name of the method to call on the passed context.
                    decodeChars(i3, encodedName, i4, i5, false, methodName);
                    // A null parameter-type array and a null argument array both mean no
                    // parameters. The result, cast to Context, becomes this.context and is the
                    // object the bind call targets later.
                    resolvedContext = (Context) contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                // context is final, so it can be assigned only once the reflective lookup has
                // succeeded; the bind step at the end depends on it.
                this.context = resolvedContext;
                callback = (IStringService) new IStringService.Stub() {
                    // Runs on a binder thread when the service pushes names. The names are
                    // checked, then notifyObservers is queued on the executor with an
                    // Arrays.copyOf copy, so later writes to the incoming array cannot reach
                    // observers.
                    @Override
                    public final void sendStringArray(String[] names) {
                        Preconditions.checkNotNull(names, "");
                        Executor callbackExecutor = InvalidationClient.this.getExecutor();
                        InvalidationClient client = InvalidationClient.this;
                        callbackExecutor.execute(() -> {
                            Preconditions.checkNotNull(client, "");
                            Preconditions.checkNotNull(names, "");
                            client.getTracker().notifyObservers(Arrays.copyOf(names, names.length));
                        });
                    }
                };
                // Starts false, so invalidations are forwarded as soon as a service is bound.
                stopped = new AtomicBoolean(false);
                serviceConnection = (ServiceConnection) new ServiceConnection() {
                    // The binder's interface is stored first (dispatch pair sums to 1, so
                    // assignService runs), then connect is posted. connect therefore finds a
                    // non-null service unless a disconnect clears it first.
                    @Override
                    public final void onServiceConnected(ComponentName name, IBinder binder) {
                        Preconditions.checkNotNull(name, "");
                        Preconditions.checkNotNull(binder, "");
                        InvalidationClient client = InvalidationClient.this;
                        InvalidationClient.dispatch(new Object[]{client, IStringService2.Stub.asInterface(binder)},
                                418194961, -418194960, System.identityHashCode(client));
                        InvalidationClient.this.getExecutor().execute(InvalidationClient.this.getConnectRunnable());
                    }

                    // Posts disconnect, then clears service at once through assignService with
                    // null. The disconnect runnable uses only the tracker and the observer, so the
                    // order does not affect what it removes.
                    @Override
                    public final void onServiceDisconnected(ComponentName name) {
                        Preconditions.checkNotNull(name, "");
                        InvalidationClient.this.getExecutor().execute(InvalidationClient.this.getDisconnectRunnable());
                        InvalidationClient client = InvalidationClient.this;
                        InvalidationClient.dispatch(new Object[]{client, null}, 418194961, -418194960,
                                System.identityHashCode(client));
                    }
                };
                // Captured by both lambdas so they can call the static connect and disconnect with
                // this instance.
                InvalidationClient client = this;
                connectRunnable = () -> {
                    int i = 2 % 2;
                    int i12 = InvalidationClient.flowCounter + 39;
                    flowSeed = i12 % 128;
                    int i13 = i12 % 2;
                    connect(client);
                    int i14 = InvalidationClient.flowCounter + 57;
                    flowSeed = i14 % 128;
                    int i15 = i14 % 2;
                };
                disconnectRunnable = () -> {
                    int i = 2 % 2;
                    int i12 = flowSeed + 77;
                    InvalidationClient.flowCounter = i12 % 128;
                    int i13 = i12 % 2;
                    disconnect(client);
                    if (i13 != 0) {
                        int i14 = 44 / 0;
                    }
                };
                // The observer watches every table name that is a key in the tracker's id lookup
                // at construction time. toArray(new String[0]) sizes the array to the key set.
                Object[] tableNames = ((Collection) tracker.getTableIdLookup().keySet()).toArray(new String[0]);
                Preconditions.checkNotNullArray(tableNames, "");
                setObserver((InvalidationTracker.Observer) new InvalidationTracker.Observer((String[]) tableNames) {
                    // Counters local to the observer, with the same % 128 role as the outer ones.
                    private static int decodeCounter;
                    private static int decodeSeed = 1;
                    private static int flowCounter;
                    private static int charKey = 1202472582;
                    private static int flowSeed = 1;

                    /**
                     * Decodes an obfuscated character sequence into result[0].
                     */
                    private static void decodeChars(char[] encoded, int offset, int rotation, boolean reverse, int length,
                                                    Object[] result) {
                        // Same steps as the outer decodeChars, with the parameters in a different
                        // order. Each char becomes offset + encoded char and is replaced by a
                        // reflected (int, int) result. The chars are then rotated left by rotation
                        // and optionally reversed, and the result goes to result[0].
                        int i2 = 2 % 2;
                        DecodeState state = new DecodeState();
                        char[] chars = new char[length];
                        state.index = 0;
                        Throwable error;
                        loop: while (true) {
                            if (state.index < length) {
                                int i3 = decodeCounter + 59;
                                decodeSeed = i3 % 128;
                                int i4 = i3 % 2;
                                state.current = encoded[state.index];
                                // The raw value is offset plus the encoded char. The reflected
                                // method then maps it, together with charKey, to the final char.
                                chars[state.index] = (char) (offset + state.current);
                                int position = state.index;
                                char ch = chars[position];
                                int key = charKey;
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = key;
                                    args[0] = (int) ch;
                                    // Reflected Methods are cached in ReflectionCache.cache under
                                    // fixed integer keys, so the lookup runs only on a cache miss.
                                    Object cached = ReflectionCache.cache.get(1488302548);
                                    if (cached == null) {
                                        cached = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                                (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                                11 - Color.argb(0, 0, 0, 0))).getMethod("", int.class, int.class);
                                        ReflectionCache.cache.put(1488302548, cached);
                                    }
                                    charValue = (Character) ((Method) cached).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                chars[position] = charValue;
                                try {
                                    // This loop never increments state.index itself; it advances
                                    // only through this reflected call that receives state.
                                    Object[] args = {state, state};
                                    Object cached = ReflectionCache.cache.get(-887308328);
                                    if (cached == null) {
                                        cached = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""),
                                                (char) (54144 - TextUtils.indexOf("", '0')),
                                                TextUtils.getOffsetBefore("", 0) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, cached);
                                    }
                                    ((Method) cached).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                int i5 = decodeCounter + 51;
                                decodeSeed = i5 % 128;
                                int i6 = i5 % 2;
                                continue;
                            }
                            // Left rotation by state.rotation, using a copy as the source. For
                            // length 5 and rotation 2, "abcde" becomes "cdeab". rotation must not
                            // exceed length, or arraycopy throws.
                            if (rotation > 0) {
                                state.rotation = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(chars, 0, copy, 0, length);
                                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                            }
                            // Reversal writes reversed[i] = chars[length - 1 - i], turning "cdeab"
                            // into "baedc".
                            if (reverse) {
                                int i3 = decodeCounter + 87;
                                decodeSeed = i3 % 128;
                                int i4 = i3 % 2;
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (state.index < length) {
                                    reversed[state.index] = chars[length - state.index - 1];
                                    try {
                                        Object[] args = {state, state};
                                        Object cached = ReflectionCache.cache.get(-887308328);
                                        if (cached == null) {
                                            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                            char ch = (char) (54145 - View.MeasureSpec.getSize(0));
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            cached = ((Class) ReflectionCache.loadClass(normalizeMetaState, ch,
                                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                    + 11)).getMethod("", Object.class, Object.class);
                                            ReflectionCache.cache.put(-887308328, cached);
                                        }
                                        ((Method) cached).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break loop;
                                    }
                                }
                                chars = reversed;
                            }
                            String decoded = new String(chars);
                            int i3 = decodeSeed + 31;
                            decodeCounter = i3 % 128;
                            if (i3 % 2 != 0) {
                                int i4 = 89 / 0;
                                result[0] = decoded;
                                return;
                            }
                            result[0] = decoded;
                            return;
                        }
                        // Method.invoke wraps failures, so the cause is rethrown when present;
                        // otherwise the error itself is rethrown.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(error);
                    }

                    // Forwards local invalidations to the service with this client's id. Nothing
                    // is sent while stopped is true or while no service is bound.
                    @Override
                    public final void onInvalidated(Set<String> tables) {
                        int i = 2 % 2;
                        int i1 = flowCounter + 109;
                        flowSeed = i1 % 128;
                        int i2 = i1 % 2;
                        Preconditions.checkNotNull(tables, "");
                        if (InvalidationClient.this.getStopped().get()) {
                            return;
                        }
                        RemoteException error;
                        failed: {
                            IStringService2 boundService;
                            try {
                                // The branch never runs. It lets the catch clause name
                                // RemoteException, which Java rejects when the try body cannot
                                // throw it.
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                boundService = InvalidationClient.this.getService();
                                if (boundService == null) {
                                    return;
                                }
                            } catch (RemoteException thrown) {
                                error = thrown;
                                break failed;
                            }
                            int i3 = flowCounter + 89;
                            flowSeed = i3 % 128;
                            int i4 = i3 % 2;
                            try {
                                if (i4 == 0) {
                                    InvalidationClient owner = InvalidationClient.this;
                                    // Reads clientId through dispatch (the pair sums to 0); this
                                    // is the id connect got from registerCallback.
                                    int id = ((Integer) InvalidationClient.dispatch(new Object[]{owner}, 132035752,
                                            -132035752, System.identityHashCode(owner))).intValue();
                                    // For an empty set, toArray(new String[1]) returns the
                                    // one-slot array with that slot set to null. toArray(new
                                    // String[0]) returns a new empty array.
                                    Object[] names = ((Collection) tables).toArray(new String[1]);
                                    Preconditions.checkNotNullArray(names, "");
                                    boundService.broadcastInvalidation(id, (String[]) names);
                                } else {
                                    InvalidationClient owner = InvalidationClient.this;
                                    int id = ((Integer) InvalidationClient.dispatch(new Object[]{owner}, 132035752,
                                            -132035752, System.identityHashCode(owner))).intValue();
                                    Object[] names = ((Collection) tables).toArray(new String[0]);
                                    Preconditions.checkNotNullArray(names, "");
                                    boundService.broadcastInvalidation(id, (String[]) names);
                                }
                                return;
                            } catch (RemoteException thrown) {
                                error = thrown;
                            }
                        }
                        // A RemoteException from broadcastInvalidation ends up here. A decoded tag
                        // and message are logged through Log.w with the exception, and the
                        // invalidation is not retried.
                        char[] encodedTag = {};
                        int i3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 131;
                        int i4 = TextUtils.lastIndexOf("", '0', 0, 0) + 3;
                        int i5 = 4 - View.resolveSizeAndState(0, 0, 0);
                        Object[] tagResult;
                        Object[] tagResultRef = tagResult = new Object[1];
                        decodeChars(encodedTag, i3, i4, true, i5, tagResult);
                        String tag = ((String) tagResultRef[0]).intern();
                        char[] encodedMessage = {};
                        int i6 = KeyEvent.getDeadChar(0, 0) + 152;
                        int i7 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i8 = 30 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        Object[] messageResult;
                        Object[] messageResultRef = messageResult = new Object[1];
                        decodeChars(encodedMessage, i6, i7, true, i8, messageResult);
                        Log.w(tag, ((String) messageResultRef[0]).intern(), (Throwable) error);
                    }

                    // Reports this observer as remote to the tracker.
                    @Override
                    public final boolean isRemote() {
                        int i = 2 % 2;
                        int i1 = flowSeed + 51;
                        int i2 = flowCounter = i1 % 128;
                        int i3 = i1 % 2;
                        int i4 = i2 + 13;
                        flowSeed = i4 % 128;
                        if (i4 % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return true;
                    }
                });
                int counter = InvalidationClient.flowCounter;
                int i2 = counter + 51;
                flowSeed = i2 % 128;
                int i3 = i2 % 2;
                int i4 = counter + 63;
                flowSeed = i4 % 128;
                int i5 = i4 % 2;
                try {
                    // Arguments for the reflective bind call: the intent, the connection and flag
                    // value 1.
                    Object[] bindArgs = new Object[3];
                    bindArgs[2] = 1;
                    bindArgs[1] = serviceConnection;
                    bindArgs[0] = intent;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int i6 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 17;
                    char[] encoded = {};
                    int i7 = 132 - Color.argb(0, 0, 0, 0);
                    int i8 = 23 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] classResult;
                    Object[] classResultRef = classResult = new Object[1];
                    decodeChars(i6, encoded, i7, i8, true, classResult);
                    // Loads the class whose method is invoked on this.context.
                    Class<?> contextClass = Class.forName((String) classResultRef[0]);
                    int i9 = TextUtils.lastIndexOf("", '0', 0, 0) + 6;
                    char[] encodedName = {};
                    int i10 = (byte) KeyEvent.getModifierMetaStateMask() + 135;
                    int i11 = TextUtils.getOffsetBefore("", 0) + 11;
                    Object[] methodResult;
                    Object[] methodResultRef = methodResult = new Object[1];
                    // Decodes the name of a method taking (Intent, ServiceConnection, int) and
                    // invokes it on this.context. Its Boolean result is unboxed and discarded, so
                    // a false return does not fail the constructor.
                    decodeChars(i9, encodedName, i10, i11, false, methodResult);
                    ((Boolean) contextClass.getMethod((String) methodResultRef[0], Intent.class, ServiceConnection.class,
                            int.class).invoke(this.context, bindArgs)).booleanValue();
                    return;
                } catch (Throwable thrown) {
                    error = thrown;
                }
            }
            // Reflective failures arrive wrapped, so the underlying cause is rethrown when there
            // is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Used by the callback's queued task to reach the tracker it notifies.
     */
    public final InvalidationTracker getTracker() {
        int i = 2 % 2;
        int seed = InvalidationClient.flowSeed;
        int i1 = seed + 75;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        InvalidationTracker result = tracker;
        int i3 = seed + 65;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * Every runnable and callback in this class is handed to this executor.
     */
    public final Executor getExecutor() {
        int i = 2 % 2;
        int counter = InvalidationClient.flowCounter;
        int i1 = counter + 79;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        Executor result = executor;
        int i3 = counter + 123;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * args[0] must be an InvalidationClient. The id is returned boxed as an Integer, which
     * getClientId and onInvalidated unbox.
     */
    private static Object readClientId(Object[] args) {
        InvalidationClient client = (InvalidationClient) args[0];
        int i = 2 % 2;
        int i1 = flowCounter + 39;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        int id = client.clientId;
        if (i2 == 0) {
            throw null;
        }
        return id;
    }

    /**
     * Rejects null through Preconditions before storing it; the constructor calls this once.
     */
    private void setObserver(InvalidationTracker.Observer observer) {
        int i = 2 % 2;
        int i1 = flowCounter + 89;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        Preconditions.checkNotNull(observer, "");
        this.observer = observer;
        int i3 = flowSeed + 117;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the stored observer. If it is null, Preconditions.fail is called, and null comes
     * back only if that call returns.
     */
    private InvalidationTracker.Observer getObserver() {
        int i = 2 % 2;
        InvalidationTracker.Observer current = this.observer;
        if (current != null) {
            int i1 = flowCounter + 125;
            flowSeed = i1 % 128;
            int i2 = i1 % 2;
            return current;
        }
        Preconditions.fail("");
        int i1 = flowSeed + 121;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    /**
     * args[1] may be null; onServiceDisconnected passes null to clear the service. On completion
     * it returns null, which no caller uses.
     */
    private static Object assignService(Object[] args) {
        InvalidationClient client = (InvalidationClient) args[0];
        IStringService2 boundService = (IStringService2) args[1];
        int i = 2 % 2;
        int i1 = flowCounter + 103;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        client.service = boundService;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Read by onInvalidated; a null result makes it skip forwarding.
     */
    public final IStringService2 getService() {
        int i = 2 % 2;
        int i1 = flowCounter + 37;
        int i2 = flowSeed = i1 % 128;
        int i3 = i1 % 2;
        IStringService2 result = this.service;
        int i4 = i2 + 73;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    /**
     * The shared flag that onInvalidated checks before each forward.
     */
    public final AtomicBoolean getStopped() {
        int i = 2 % 2;
        int i1 = flowSeed + 21;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return stopped;
    }

    /**
     * Called from onServiceConnected to post connect.
     */
    public final Runnable getConnectRunnable() {
        int i = 2 % 2;
        int seed = InvalidationClient.flowSeed;
        int i1 = seed + 5;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Runnable runnable = this.connectRunnable;
        seed += 57;
        flowCounter = seed % 128;
        int i2 = seed % 2;
        return runnable;
    }

    /**
     * Runs on the executor after onServiceConnected. With a service bound, it registers callback
     * under name, stores the returned id, then adds the observer. A RemoteException skips adding
     * the observer and is logged.
     */
    private static final void connect(InvalidationClient client) {
        int i = 2 % 2;
        int i1 = flowSeed + 125;
        InvalidationClient.flowCounter = i1 % 128;
        RemoteException error;
        failed: {
            if (i1 % 2 == 0) {
                Preconditions.checkNotNull(client, "");
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A service that is still missing, or already cleared by a disconnect, means
                    // nothing is registered and no observer is added.
                    IStringService2 boundService = client.service;
                    if (boundService == null) {
                        return;
                    }
                    // The id is stored before the observer is added, so the first forwarded
                    // invalidation already carries the registered id.
                    client.clientId = boundService.registerCallback(client.callback, client.name);
                    client.tracker.addObserver(client.getObserver());
                } catch (RemoteException thrown) {
                    error = thrown;
                    break failed;
                }
                int i2 = InvalidationClient.flowCounter + 107;
                flowSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            Preconditions.checkNotNull(client, "");
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                IStringService2 boundService = client.service;
            } catch (RemoteException thrown) {
                error = thrown;
                break failed;
            }
            throw null;
        }
        // Arguments for decodeString that produce the log tag. The mask and shift come from
        // platform calls on zero inputs.
        int i2 = -149231100 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int i3 = Color.argb(0, 0, 0, 0) - 110;
        byte mask = (byte) (48 - AndroidCharacter.getMirror('0'));
        int i4 = 995106197 - TextUtils.indexOf("", "", 0, 0);
        float length = PointF.length(0.0F, 0.0F);
        short shift = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] tagResult;
        Object[] tagResultRef = tagResult = new Object[1];
        decodeString(i2, i3, mask, i4, shift, tagResult);
        String tag = ((String) tagResultRef[0]).intern();
        // Arguments for the log message, decoded the same way as the tag.
        int i5 = ImageFormat.getBitsPerPixel(0) - 149231096;
        int i6 = View.getDefaultSize(0, 0) - 62;
        byte messageMask = (byte) Color.argb(0, 0, 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i7 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 995106182;
        short messageShift = (short) (TextUtils.indexOf("", '0') + 1);
        Object[] messageResult = new Object[1];
        decodeString(i5, i6, messageMask, i7, messageShift, messageResult);
        Log.w(tag, ((String) messageResult[0]).intern(), (Throwable) error);
    }

    /**
     * Runs on the executor after onServiceDisconnected. It hands the tracker and this client's
     * observer to InvalidationTracker.dispatch, and leaves service and clientId as they are.
     */
    private static final void disconnect(InvalidationClient client) {
        int i = 2 % 2;
        int i1 = flowSeed + 21;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Preconditions.checkNotNull(client, "");
        InvalidationTracker clientTracker = client.tracker;
        InvalidationTracker.dispatch(new Object[]{clientTracker, client.getObserver()}, -820495990, 820495990,
                System.identityHashCode(clientTracker));
        int i3 = flowSeed + 69;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Called from onServiceDisconnected to post disconnect.
     */
    public final Runnable getDisconnectRunnable() {
        int i = 2 % 2;
        int seed = InvalidationClient.flowSeed;
        int i1 = seed + 79;
        flowCounter = i1 % 128;
        Runnable runnable;
        if (i1 % 2 != 0) {
            runnable = this.disconnectRunnable;
            int i3 = 76 / 0;
        } else {
            runnable = this.disconnectRunnable;
        }
        seed += 107;
        flowCounter = seed % 128;
        if (seed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return runnable;
    }

    /**
     * Decodes an obfuscated character sequence into result[0].
     */
    private static void decodeChars(int rotation, char[] encoded, int offset, int length, boolean reverse,
                                    Object[] result) {
        // Builds length chars. Each starts as offset + encoded[i] and is replaced by a reflected
        // (int, int) method's result for that value and charKey. The array is then rotated left by
        // rotation when rotation > 0 and reversed when reverse is set. The string goes to
        // result[0], and any reflective failure is unwrapped and rethrown unchecked.
        try {
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            loop: while (true) {
                if (state.index >= length) {
                    // Left rotation. With length 5 and rotation 2, copy[2..5) "cde" moves to the
                    // front and copy[0..2) "ab" to the end, giving "cdeab".
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                    }
                    // Reversal: "cdeab" becomes "baedc". This loop also relies on the reflected
                    // call on state to advance state.index.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object cached = ReflectionCache.cache.get(-887308328);
                                if (cached == null) {
                                    int i2 = ViewConfiguration.getEdgeSlop() >> 16;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    cached = ((Class) ReflectionCache.loadClass(i2,
                                            (char) (54146
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-887308328, cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break loop;
                            }
                        }
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                    return;
                }
                state.current = encoded[state.index];
                // The raw char is offset plus the encoded value, before the reflected mapping
                // replaces it.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char ch = chars[position];
                int key = InvalidationClient.charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) ch;
                    // The Method is cached under a fixed key, so the class lookup runs only on a
                    // cache miss.
                    Object cached = ReflectionCache.cache.get(1488302548);
                    if (cached == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        cached = ((Class) ReflectionCache.loadClass(
                                1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (-16723071 - Color.rgb(0, 0, 0)), 11 - KeyEvent.normalizeMetaState(0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, cached);
                    }
                    charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                chars[position] = charValue;
                try {
                    // Nothing else in this loop increments state.index; this reflected call given
                    // state is what moves it forward.
                    Object[] args = {state, state};
                    Object cached = ReflectionCache.cache.get(-887308328);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass(Color.red(0), (char) (TextUtils.indexOf("", "") + 54145),
                                11 - KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, cached);
                    }
                    ((Method) cached).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps failures in InvocationTargetException, so the original cause is
            // rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string from the lookup tables into result[0].
     */
    private static void decodeString(int index, int encodedLength, byte mask, int step, short shift, Object[] result) {
        // First gets a count by passing encodedLength and lengthKey to a reflected (int, int)
        // method. A count of -1 switches to table mode and re-derives the count from one table
        // entry. For a positive count, a reflected step call fills state.current with the first
        // char. Each further char is previous + ((value + shift) ^ mask), with values read
        // downward from byteTable or shortTable. Counts of 0 or less give an empty string in
        // result[0].
        try {
            int i3 = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = InvalidationClient.lengthKey;
            Throwable error;
            failed: {
                int intValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = encodedLength;
                    Object cached = ReflectionCache.cache.get(2058506984);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, cached);
                    }
                    intValue = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                int i4;
                // Only -1 selects table mode; any other count is used as it is.
                if (intValue == -1) {
                    i4 = 1;
                } else {
                    i4 = 0;
                }
                if (i4 != 0) {
                    int i5 = decodeSeed + 37;
                    decodeCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        throw null;
                    }
                    // When byteTable is set, a transformed copy is built entry by entry through a
                    // reflected (int) method.
                    byte[] table = InvalidationClient.byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int i6 = 0; i6 < length; i6++) {
                            byte value = table[i6];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object cached = ReflectionCache.cache.get(-61551009);
                                if (cached == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    cached = ((Class) ReflectionCache.loadClass(1
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                            11 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, cached);
                                }
                                byteValue = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            decoded[i6] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = InvalidationClient.byteTable;
                        int indexKeyValue = InvalidationClient.indexKey;
                        int intValue1;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = index;
                            Object cached = ReflectionCache.cache.get(2058506984);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, cached);
                            }
                            intValue1 = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // Byte path: the count comes from the byte at the reflected position,
                        // XOR-unmasked and offset by the unmasked lengthKey, truncated to a byte.
                        intValue = (byte) ((byte) (int) (source[intValue1] ^ 0xd9ea148632bc2c2eL)
                                + (int) (InvalidationClient.lengthKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Short path: the count comes from shortTable at index plus the unmasked
                        // indexKey, then is offset and truncated to a short.
                        intValue = (short) ((short) (int) (shortTable[index + (int) (InvalidationClient.indexKey
                                ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (InvalidationClient.lengthKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                if (intValue > 0) {
                    // The start position is index + count - 2 plus the unmasked indexKey, plus 1
                    // in table mode. Later reads walk downward from here.
                    int i5 = index + intValue - 2 + (int) (InvalidationClient.indexKey ^ 0xd9ea148632bc2c2eL);
                    int i6;
                    if (i4 != 0) {
                        int i7 = decodeCounter + 93;
                        decodeSeed = i7 % 128;
                        int i8 = i7 % 2;
                        i6 = 1;
                    } else {
                        i6 = 0;
                    }
                    state.index = i5 + i6;
                    // The step call receives state, step, stepKey and the builder. It returns a
                    // StringBuilder that gets state.current as the first char.
                    int stepKeyValue = InvalidationClient.stepKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepKeyValue;
                        args[1] = step;
                        args[0] = state;
                        Object cached = ReflectionCache.cache.get(-1195372153);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                    (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                    11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, cached);
                        }
                        // The first char is appended to the returned builder and remembered as
                        // previous for the delta chain below.
                        appended = ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = InvalidationClient.byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int i7 = 0; i7 < length; i7++) {
                            int i8 = decodeSeed + 25;
                            decodeCounter = i8 % 128;
                            int i9 = i8 % 2;
                            decoded[i7] = (byte) (int) (table[i7] ^ 0xd9ea148632bc2c2eL);
                        }
                        int i7 = decodeSeed + 71;
                        decodeCounter = i7 % 128;
                        int i8 = i7 % 2;
                        table = decoded;
                    }
                    // Picks the source for the loop: byteTable when it is non-null, shortTable
                    // otherwise.
                    int i7 = table != null ? 1 : 0;
                    state.count = 1;
                    // Runs count - 1 times, so count chars are appended in total, the first one
                    // included.
                    while (state.count < intValue) {
                        if (i7 != 0) {
                            // Reading state.index-- uses the current position, then steps down
                            // one. With previous 'a' (97), value 3, shift 1 and mask 0, the next
                            // char is 97 + (4 ^ 0) = 101, which is 'e'.
                            byte value = (byte) (int) (InvalidationClient.byteTable[state.index--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        // Each char becomes the base for the next, so one wrong entry shifts every
                        // later char.
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // In the non-table case with a count of 0 or less, this returns the empty
                // builder's text.
                result[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called first in the static initializer, before indexKey, lengthKey and stepKey are set.
     */
    static void initKeys() {
        charKey = 1202472621;
    }

    /**
     * The pair sums to 1, so dispatch runs assignService; passing null clears the service.
     */
    public final void setService(IStringService2 service) {
        dispatch(new Object[]{this, service}, 418194961, -418194960, System.identityHashCode(this));
    }

    /**
     * The pair sums to 0, so dispatch runs readClientId, and the boxed id is unboxed here.
     */
    public final int getClientId() {
        return ((Integer) dispatch(new Object[]{this}, 132035752, -132035752, System.identityHashCode(this))).intValue();
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, and the erased cast does nothing at run
        // time. Any Throwable, checked or not, therefore leaves unchanged. The return type lets
        // callers write throw sneakyThrow(x) so that Java sees the path end.
        throw (T) thrown;
    }
}
