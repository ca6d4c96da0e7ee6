/*
 * Completes a future for a work item from a background thread, after checking that item's stored
 * state and sending it an intent. setForegroundAsync creates a SettableFuture, hands a Runnable to
 * the executor's background queue and returns the future at once. The Runnable looks up the work
 * spec by the UUID's string form and, if the spec exists and is not finished, passes the event to
 * tracker, builds an intent with IntentFactory and invokes a reflectively resolved method on the
 * given context. Class and method names and the error message come from decodeString and
 * decodeMessage, which transform table entries through static methods looked up once and cached in
 * ReflectionCache.methodCache under integer keys.
 */
package util.codec;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.impl.WorkDatabase;

import java.lang.reflect.Method;
import java.util.UUID;

public final class DetailLauncher implements ForegroundUpdater {
    /**
     * Source characters read by decodeString at start + i; the array and key are set by
     * initTables, which the static block calls before anything reads them.
     */
    private static char[] charTable;
    /**
     * Passed unchanged to the cached mixing method as its third argument for every character
     * decoded by the outer decodeString.
     */
    private static long key;
    /**
     * Counters used only for bookkeeping: each update stores a sum reduced modulo 128, so stored
     * values stay in 0..127.
     */
    private static int counterA;
    private static int counterB = 1;
    private static int offset = 1;
    private static int index;

    static {
        // Must run first, because the decodeString call below reads charTable and key.
        initTables();
        // TextUtils.indexOf returns -1 when there is no match, and the empty string has none, so
        // start is 0.
        int start = TextUtils.indexOf("", '0') + 1;
        // lastIndexOf on the empty string also gives -1, so the mask is (char) (-1 - (-1)), which
        // is 0.
        char mask = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and the decoded length is 11 characters.
        int length = (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)) + 11;
        Object[] result = new Object[1];
        decodeString(start, mask, length, result);
        // The decoded text is interned and passed to Logger3.buildTag; whatever buildTag returns
        // is not kept.
        Logger3.buildTag(((String) result[0]).intern());
        // offset is initialized to 1 before this block runs, because static initializers run in
        // source order, so index becomes (1 + 95) % 128 = 96.
        index = (offset + 95) % 128;
    }

    /**
     * Runs the Runnable that setForegroundAsync builds, through executeOnBackground.
     */
    private final TaskExecutor executor;
    /**
     * Receives onEvent(id, event) for each spec that is found and not finished, before the intent
     * is built.
     */
    final EventCallback tracker;
    /**
     * Looks up specs by the string form of the UUID.
     */
    final RecordDao2 dao;

    public DetailLauncher(WorkDatabase workDatabase,
                          EventCallback eventCallback,
                          TaskExecutor taskExecutor) {
        this.tracker = eventCallback;
        this.executor = taskExecutor;
        // The DAO is taken from the database once here, so every later lookup goes through the
        // same RecordDao2 wrapper.
        this.dao = new RecordDao2(workDatabase.workSpecDao());
    }

    // Decodes an entry of the character table through reflectively resolved helpers.
    private static void decodeString(int start, char mask, int length, Object[] result) {
        // Works in two passes over a ScanOptions whose timeoutMs field serves as the index. Pass
        // one turns each table char into a long and stores it in values. Pass two narrows each
        // long to a char and builds the String. Any Throwable, checked or not, leaves through
        // rethrow without being wrapped.
        try {
            int zero = 2 % 2;
            // Nothing here changes cursor.timeoutMs except the reset to 0 and the cached advance
            // call that takes the cursor twice, so both loops end only if that call moves the
            // index toward length.
            ScanOptions cursor = new ScanOptions();
            // One slot per output character, filled in pass one and read back in the same order in
            // pass two.
            long[] values = new long[length];
            cursor.timeoutMs = 0;
            while (true) {
                if (cursor.timeoutMs < length) {
                    int position = cursor.timeoutMs;
                    // Precondition: start + length must not exceed charTable.length, or this read
                    // throws ArrayIndexOutOfBoundsException, which rethrow then passes on to the
                    // caller.
                    char encoded = charTable[start + cursor.timeoutMs];
                    long longValue;
                    try {
                        Object[] args = {(int) encoded};
                        // Lookup is lazy: on a cache miss the class comes from
                        // ReflectionCache.loadClass and the method is stored under the same key,
                        // so later calls skip the reflective search.
                        Object method = ReflectionCache.methodCache.get(-61670173);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0), (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)), KeyEvent.keyCodeFromString("") + 11)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61670173, method);
                        }
                        // Invoking with a null receiver only works for a static method; the boxed
                        // result is cast to Long and unboxed.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause, when present, is rethrown so
                        // the caller sees the original exception.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    long step = cursor.timeoutMs;
                    long keyValue = key;
                    long mixed;
                    try {
                        // The mixing method gets, in order, the converted char, the position, the
                        // key and the mask widened to int; the output depends on both the position
                        // and the key, not on the char alone.
                        Object[] args = new Object[4];
                        args[3] = (int) mask;
                        args[2] = keyValue;
                        args[1] = step;
                        args[0] = longValue;
                        Object method = ReflectionCache.methodCache.get(1857306722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) (54145 - Color.argb(0, 0, 0, 0)), 11 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1857306722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // position was saved before the advance call, so the value goes into the slot
                    // for the character just read even though the cursor moves afterwards.
                    values[position] = mixed;
                    Object[] args = {cursor, cursor};
                    try {
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1), (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145), Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                } else {
                    // Pass two starts here: all values are filled, and the cursor is reset so the
                    // same advance call walks them again from 0.
                    char[] chars = new char[length];
                    cursor.timeoutMs = 0;
                    // counterB gets (counterA + 77) % 128; the parity computed alongside is not
                    // read.
                    int turn = counterA + 77;
                    counterB = turn % 128;
                    int parity = turn % 2;
                    while (true) {
                        if (cursor.timeoutMs >= length) {
                            String text = new String(chars);
                            int next = counterA + 111;
                            counterB = next % 128;
                            // The branch depends on the parity of counterA + 111 and stores the
                            // same text in result[0] on both paths, which is how the caller
                            // receives the string.
                            if (next % 2 == 0) {
                                int trap = 29 / 0;
                                result[0] = text;
                                return;
                            }
                            result[0] = text;
                            return;
                        }
                        // Both branches write the same character; only the even-sum branch differs
                        // after the advance call.
                        int next = counterA + 125;
                        counterB = next % 128;
                        if (next % 2 == 0) {
                            chars[cursor.timeoutMs] = (char) ((int) values[cursor.timeoutMs]);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methodCache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((TextUtils.indexOf("", '0', 0) + 1), (char) (View.getDefaultSize(0, 0) + 54145), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            throw null;
                        } else {
                            // The cast keeps only the low 16 bits of the mixed long; for example
                            // 0x10041 becomes 0x0041, which is 'A'.
                            chars[cursor.timeoutMs] = (char) ((int) values[cursor.timeoutMs]);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methodCache.get(-281088283);
                                if (method == null) {
                                    int bits = ImageFormat.getBitsPerPixel(0) + 1;
                                    char shift = (char) (AndroidCharacter.getMirror('0') + 54097);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(bits, shift, 10 + (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)))).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-281088283, method);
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
                    }
                }
            }
        } catch (Throwable undeclared) {
            // rethrow's erased generic cast lets a checked Throwable leave a method that declares
            // none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the future before any background work starts; the caller learns the result only when
     * the Runnable sets the value or the exception.
     */
    @Override
    public final ExecutingFuture<Void> setForegroundAsync(Context context, UUID uuid, ForegroundInfo event) {
        int zero = 2 % 2;
        // Shared with the Runnable through capture, and completed there exactly once on each path:
        // set(null) or setException.
        SettableFuture future = SettableFuture.create();
        executor.executeOnBackground(new Runnable() {
            // The Runnable declares its own statics with the same names as the outer class, so
            // inside it charTable, key, counterA, index and initTables all refer to these copies
            // and never touch the outer state.
            private static int counterA;
            private static int counterB = 1;
            private static short[] shortTable;
            private static char[] charTable;
            private static int index = 1;
            private static long key;
            private static int mark;
            private static int index2;
            private static int seed;
            private static int salt;
            private static byte[] byteTable;

            static {
                // Fills this class's charTable and key before the constants below; decodeString
                // and decodeMessage read these values.
                initTables();
                index2 = -1185991275;
                seed = 1868691507;
                salt = -966660252;
                // The byte table is an empty array, not null, so every bytes != null test in
                // decodeMessage takes the byte-table branch.
                byteTable = new byte[]{};
            }

            // Same two-pass decoding as the outer decodeString, without counter updates. It
            // declares throws Throwable instead of using rethrow, so failures reach the try blocks
            // in run.
            private static void decodeString(int start, char mask, int length, Object[] result) throws Throwable {
                ScanOptions cursor = new ScanOptions();
                long[] values = new long[length];
                cursor.timeoutMs = 0;
                while (true) {
                    if (cursor.timeoutMs < length) {
                        int position = cursor.timeoutMs;
                        // Precondition: start + length must fit inside this class's charTable.
                        char encoded = charTable[start + cursor.timeoutMs];
                        long longValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methodCache.get(-61670173);
                            if (method == null) {
                                int blue = Color.blue(0);
                                char shift = (char) (54145 - ExpandableListView.getPackedPositionType(0L));
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(blue, shift, 11 - (convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1)))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61670173, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // The mixing call receives the current index as its position argument,
                        // with the same argument order as the outer version.
                        long step = cursor.timeoutMs;
                        long keyValue = key;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) mask;
                            args[2] = keyValue;
                            args[1] = step;
                            args[0] = longValue;
                            Object method = ReflectionCache.methodCache.get(1857306722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16, (char) (54145 - KeyEvent.keyCodeFromString("")), 10 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methodCache.put(1857306722, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // The slot index is taken before the advance call moves the cursor.
                        values[position] = mixed;
                        Object[] args = {cursor, cursor};
                        try {
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0), (char) (54145 - ExpandableListView.getPackedPositionType(0L)), 11 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    } else {
                        // Narrows each stored long to a char in index order and returns the text
                        // through result[0].
                        char[] chars = new char[length];
                        cursor.timeoutMs = 0;
                        for (; ; ) {
                            if (cursor.timeoutMs >= length) {
                                String text = new String(chars);
                                result[0] = text;
                                return;
                            }
                            chars[cursor.timeoutMs] = (char) ((int) values[cursor.timeoutMs]);
                            Object[] args = {cursor, cursor};
                            try {
                                Object method = ReflectionCache.methodCache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() >> 8), (char) (Color.alpha(0) + 54145), 11 - Color.red(0))).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-281088283, method);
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
                    }
                }
            }

            @Override
            public final void run() {
                // Labelled blocks drive the exit path: breaking out of finish completes the future
                // with null, and breaking out of missing falls through to the
                // IllegalStateException path.
                int zero = 2 % 2;
                // Bookkeeping only: index gets (mark + 75) % 128, and the parity is not read.
                int turn = mark + 75;
                index = turn % 128;
                int parity = turn % 2;
                finish:
                {
                    missing:
                    {
                        String id;
                        WorkSpec workSpec;
                        try {
                            // A cancelled future skips the lookup and goes straight to the
                            // completion step after the finish block.
                            if (future.isCancelled()) {
                                break finish;
                            }
                            id = uuid.toString();
                            // The DAO is queried with the UUID string; a null result means no spec
                            // is stored under that id.
                            workSpec = dao.getByKey(id);
                            if (workSpec == null) {
                                break missing;
                            }
                        } catch (Throwable thrown) {
                            // Any failure during the lookup completes the future exceptionally and
                            // ends run, so no later step runs.
                            future.setException(thrown);
                            return;
                        }
                        // mark is updated from index; the parity chooses between the normal path
                        // and the branch that ends in a throw.
                        int check = index + 97;
                        mark = check % 128;
                        int checkParity = check % 2;
                        Intent intent;
                        Context target;
                        try {
                            if (checkParity != 0) {
                                workSpec.state.isFinished();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Finished specs take the same path as missing ones and end in the
                            // IllegalStateException.
                            if (workSpec.state.isFinished()) {
                                break missing;
                            }
                            // The tracker is told before the intent exists, so it gets the event
                            // even if building or sending the intent fails afterwards.
                            tracker.onEvent(id, event);
                            Context source = context;
                            Preconditions2.checkNotNull(workSpec, "");
                            String specId = workSpec.id;
                            int revision = workSpec.getGeneration();
                            // The Endpoint pairs the spec's id with its generation, so the intent
                            // names one generation of the work item.
                            intent = IntentFactory.createIntent(source, new Endpoint(specId, revision), event);
                            target = context;
                        } catch (Throwable thrown) {
                            future.setException(thrown);
                            return;
                        }
                        // Bookkeeping only: index and mark are advanced in sequence, and neither
                        // parity is read.
                        int first = mark + 93;
                        int next = index = first % 128;
                        int firstParity = first % 2;
                        int second = next + 103;
                        mark = second % 128;
                        int secondParity = second % 2;
                        // Resolves the target method reflectively and invokes it with the intent.
                        try {
                            Object[] args = {intent};
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // complexToFraction(0, 0, 0) is 0, so the class name is decoded from
                            // charTable position 0.
                            int classStart = complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1);
                            char classMask = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            float length = PointF.length(0.0F, 0.0F);
                            // PointF.length(0, 0) is 0, so the class name is 23 characters long
                            // and fills positions 0 to 22.
                            int classLength = (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)) + 23;
                            Object[] className = new Object[1];
                            decodeString(classStart, classMask, classLength, className);
                            Class<?> type = Class.forName((String) className[0]);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // elapsedRealtime counts up from boot and is positive in practice, so
                            // methodStart is 24 - 1 = 23 and the method name starts right after
                            // the class name.
                            int methodStart = 24 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1));
                            long elapsedRealtime1 = SystemClock.elapsedRealtime();
                            // With elapsedRealtime positive the sign term is 1, so the method mask
                            // is 0.
                            char methodMask = (char) (1 - (elapsedRealtime1 < 0L ? -1 : (elapsedRealtime1 == 0L ? 0 : 1)));
                            // Color.green(0) is 0, so the method name is 12 characters long, at
                            // positions 23 to 34.
                            int methodLength = 12 - Color.green(0);
                            Object[] methodName = new Object[1];
                            decodeString(methodStart, methodMask, methodLength, methodName);
                            // The method is looked up on the decoded class by name with a single
                            // Intent parameter and invoked on context; its return value is
                            // ignored.
                            type.getMethod((String) methodName[0], Intent.class).invoke(target, args);
                            // Only reached when the invocation returns normally; the future then
                            // completes with null.
                            break finish;
                        } catch (Throwable thrown) {
                            try {
                                // Reflection wraps the target's exception, so the cause is
                                // rethrown and caught at once, and the future receives the
                                // original exception instead of the wrapper.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (Throwable unwrapped) {
                                future.setException(unwrapped);
                                return;
                            }
                        }
                    }
                    try {
                        // Reached for a missing or finished spec. The message is decoded, and the
                        // IllegalStateException thrown below is caught immediately, so it reaches
                        // the caller only through the future.
                        int messageStart = TextUtils.getCapsMode("", 0, 0) + 1947002437;
                        int lengthKey = -1574818713 - TextUtils.getCapsMode("", 0, 0);
                        // myPid() >> 22 is 0 for any pid below 2^22, so the mask byte is usually
                        // 0.
                        byte mask = (byte) (android.os.Process.myPid() >> 22);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int step = 186793209 - (convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1));
                        short shift = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        Object[] result = new Object[1];
                        decodeMessage(messageStart, lengthKey, mask, step, shift, result);
                        // The decoded message is interned before it becomes the exception text.
                        String message = ((String) result[0]).intern();
                        throw new IllegalStateException(message);
                    } catch (Throwable thrown) {
                        future.setException(thrown);
                        return;
                    }
                }
                Throwable error;
                try {
                    // Success path: the future is set to null; if set throws, the throwable is
                    // stored instead.
                    future.set(null);
                    return;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                future.setException(error);
            }

            // Returns through result[0] a string whose characters are delta-encoded: the first
            // comes from a cached helper, and each later one is the previous char plus an offset
            // read backwards from a table. A count of zero or less gives an empty string. Any
            // failure of a reflective call jumps to the failed label, and its cause is rethrown.
            private static void decodeMessage(int start, int lengthKey, byte mask, int step, short shift, Object[] result) throws Throwable {
                int zero = 2 % 2;
                CharSlot slot = new CharSlot();
                StringBuilder builder = new StringBuilder();
                int seedValue = seed;
                Throwable error;
                failed:
                {
                    int count;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seedValue;
                        args[0] = lengthKey;
                        Object method = ReflectionCache.methodCache.get(2058506984);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145), KeyEvent.keyCodeFromString("") + 11)).getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(2058506984, method);
                        }
                        // The first count comes from a cached helper given lengthKey and seed; a
                        // result of -1 means the real count must be read from the tables below.
                        count = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int flag;
                    // flag is 1 only for the -1 sentinel; it is also added to the starting weight
                    // later.
                    if (count == -1) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                    if (flag != 0) {
                        // Works on a local copy: decoded replaces the local bytes, while byteTable
                        // itself stays unchanged.
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int size = bytes.length;
                            byte[] decoded = new byte[size];
                            int pos = 0;
                            while (pos < size) {
                                int turn = counterA + 113;
                                counterB = turn % 128;
                                if (turn % 2 == 0) {
                                    byte raw = bytes[pos];
                                    byte byteValue;
                                    try {
                                        Object[] args = {(int) raw};
                                        Object method = ReflectionCache.methodCache.get(-61551009);
                                        if (method == null) {
                                            int indexOf = TextUtils.indexOf("", "");
                                            char shiftChar = (char) (54145 - (android.os.Process.myPid() >> 22));
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            method = ((Class) ReflectionCache.loadClass(indexOf, shiftChar, (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)) + 11)).getMethod("", int.class);
                                            ReflectionCache.methodCache.put(-61551009, method);
                                        }
                                        byteValue = (Byte) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break failed;
                                    }
                                    decoded[pos] = byteValue;
                                    pos >>>= 1;
                                    continue;
                                }
                                // Odd-sum path: each byte passes through the cached byte converter
                                // keyed -61551009 and is stored at the same position, then pos
                                // moves forward by one.
                                byte raw = bytes[pos];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = ReflectionCache.methodCache.get(-61551009);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) (54145 - ExpandableListView.getPackedPositionType(0L)), 11 - TextUtils.indexOf("", ""))).getMethod("", int.class);
                                        ReflectionCache.methodCache.put(-61551009, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                decoded[pos] = byteValue;
                                pos++;
                            }
                            bytes = decoded;
                        }
                        if (bytes != null) {
                            int turn = counterA + 13;
                            counterB = turn % 128;
                            int value;
                            if (turn % 2 == 0) {
                                byte[] table = byteTable;
                                int indexValue = index2;
                                int position;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = indexValue;
                                    // The table position is computed by the same cached helper
                                    // from start and index2, so the count byte is read at a
                                    // derived index and not at start.
                                    args[0] = start;
                                    Object method = ReflectionCache.methodCache.get(2058506984);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int classStart = (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 1;
                                        char classMask = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(classStart, classMask, (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 10)).getMethod("", int.class, int.class);
                                        ReflectionCache.methodCache.put(2058506984, method);
                                    }
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                value = (byte) (int) (table[position] + -2744358456319529938L)
                                        >>> (int) (seed / -2744358456319529938L);
                            } else {
                                byte[] table = byteTable;
                                int indexValue = index2;
                                int position;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = indexValue;
                                    args[0] = start;
                                    Object method = ReflectionCache.methodCache.get(2058506984);
                                    if (method == null) {
                                        int mode = View.MeasureSpec.getMode(0);
                                        char classMask = (char) (View.resolveSize(0, 0) + 54145);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) ReflectionCache.loadClass(mode, classMask, 12 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)))).getMethod("", int.class, int.class);
                                        ReflectionCache.methodCache.put(2058506984, method);
                                    }
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                // The xor and the added term use only the low bits of the long
                                // constant after the casts, and the sum is narrowed to a byte
                                // below, so count falls in -128..127.
                                value = (byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL)
                                        + (int) (seed ^ 0xd9ea148632bc2c2eL);
                            }
                            count = (byte) value;
                        } else {
                            // Used when no byte table exists: the count comes from shortTable at
                            // start plus the low bits of index2 xor the constant, offset by the
                            // seed term and narrowed to a short.
                            count = (short) ((short) (int) (shortTable[start + (int) (index2 ^ 0xd9ea148632bc2c2eL)]
                                    ^ 0xd9ea148632bc2c2eL) + (int) (seed ^ 0xd9ea148632bc2c2eL));
                        }
                    }
                    // Zero or negative counts skip all decoding, and the empty builder becomes the
                    // result.
                    if (count > 0) {
                        // weight is the index of the last table entry used; the loop below reads
                        // entries from there downward, once per character after the first.
                        slot.weight = start + count - 2 + (int) (index2 ^ 0xd9ea148632bc2c2eL) + flag;
                        int saltValue = salt;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = saltValue;
                            args[1] = step;
                            args[0] = slot;
                            Object method = ReflectionCache.methodCache.get(-1195372153);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0), (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145), Color.alpha(0) + 11)).getMethod("", Object.class, int.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(-1195372153, method);
                            }
                            // The helper receives slot, step, salt and builder and returns an
                            // object used as a StringBuilder; slot.marker then holds the first
                            // character, which is appended.
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        ((StringBuilder) appended).append(slot.marker);
                        // sortKey holds the previous character, the base that each delta below is
                        // added to.
                        slot.sortKey = slot.marker;
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int turn = counterB + 23;
                            counterA = turn % 128;
                            int size;
                            byte[] decoded;
                            if (turn % 2 != 0) {
                                size = bytes.length;
                                decoded = new byte[size];
                            } else {
                                size = bytes.length;
                                decoded = new byte[size];
                            }
                            for (int pos = 0; pos < size; pos++) {
                                int inner = counterA + 19;
                                counterB = inner % 128;
                                int parity = inner % 2;
                                // Each byte is xored with the low byte of the constant; the copy
                                // only decides, through bytes != null, which table the loop reads.
                                decoded[pos] = (byte) (int) (bytes[pos] ^ 0xd9ea148632bc2c2eL);
                            }
                            bytes = decoded;
                        }
                        int useBytes;
                        if (bytes != null) {
                            int turn = counterB + 91;
                            counterA = turn % 128;
                            int parity = turn % 2;
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                        // position starts at 1 because the first character is already appended, so
                        // the loop adds count - 1 more.
                        slot.position = 1;
                        while (slot.position < count) {
                            if (useBytes != 0) {
                                // weight is post-decremented, so entries are read from the highest
                                // index down. Example: sortKey 'A' (65) and ((raw + shift) ^ mask)
                                // equal to 2 make the next char 'C' (67).
                                byte raw = (byte) (int) (byteTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                                slot.marker = (char) (slot.sortKey + ((byte) (raw + shift) ^ mask));
                            } else {
                                short raw = (short) (int) (shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                                slot.marker = (char) (slot.sortKey + ((short) (raw + shift) ^ mask));
                            }
                            builder.append(slot.marker);
                            // Each new character becomes the base for the next one, so an error in
                            // one delta carries into every later character.
                            slot.sortKey = slot.marker;
                            slot.position++;
                        }
                    }
                    // Reached on success and on the zero-count case, so result[0] always receives
                    // a String when no exception occurs.
                    result[0] = builder.toString();
                    return;
                }
                // Reflective failures arrive here wrapped; the cause is rethrown when present, as
                // in run.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Sets the Runnable's own charTable and key; it is called from that class's static
            // block, so it runs before that class's decodeString.
            static void initTables() {
                charTable = new char[]{};
                key = -5029030248095856915L;
            }
        });
        // offset gets (index + 71) % 128; only an odd sum reaches the return of the future.
        int turn = index + 71;
        offset = turn % 128;
        if (turn % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return future;
    }

    /**
     * Called from the static block of the outer class; it fills the outer charTable and key, which
     * the outer decodeString reads.
     */
    static void initTables() {
        charTable = new char[]{};
        key = 2768076838501991058L;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw rethrow(x) even though the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
