/*
 * Wraps a delegate Source and, before the first reader or writer is opened, checks the stored file
 * against the expected version and copies it from an asset, a file or a stream when needed. The
 * open methods go through dispatch to refreshCache, which resolves paths through the Context,
 * holds a DiskEntry while reading the stored version, and calls copyTo when the file is missing or
 * was deleted for a version change. copyTo fills a temporary file, lets writeFile run the
 * configured callback on it, then renames it into place. The closed flag limits this to once until
 * close clears it, and setConfig must come first.
 */
package util.codec;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.Callable;

/**
 * Source whose own operations forward to the delegate, and whose Store2 side is the version check
 * and copy done by refreshCache and copyTo.
 */
public final class DiskCache implements Source, Store2 {

    /**
     * Used to resolve the destination, lock and temporary directories, to reach the AssetManager,
     * to delete the stale file and to build the spec in openCache.
     */
    private Context context;
    /**
     * Copied only when assetName is null; takes priority over streamSource.
     */
    private File file;
    /**
     * Last-resort copy source; when it and both fields above are null, copyTo throws
     * IllegalStateException.
     */
    private Callable<InputStream> streamSource;
    /**
     * Checked first by copyTo, so a non-null asset name wins over file and streamSource.
     */
    private String assetName;
    /**
     * Expected version; refreshCache compares it with the version read from the stored file and
     * leaves the file alone when the two are equal.
     */
    private int version;
    /**
     * Must be set through setConfig before any open, because refreshCache and writeFile call
     * throwUninitialized when it is null.
     */
    private CacheConfig config;
    private Source delegate;
    /**
     * False until the first successful refresh; closeCache resets it, so the next open repeats the
     * version check.
     */
    private boolean closed;
    /**
     * Static counters shared by all instances and all threads; each step adds a fixed amount and
     * keeps the value modulo 128.
     */
    private static int sequenceA, indexA, indexB = 1, sequenceB = 1;
    /**
     * maskHigh and maskMid feed the second half-round of decryptPairs, maskLow and maskLowest the
     * first.
     */
    private static char maskHigh;
    private static char maskMid;
    private static char maskLow;
    private static char maskLowest;
    /**
     * Input table for decodeIndexed, filled by initTables in the static initializer.
     */
    private static char[] charTable;
    /**
     * Source of the round keys for decryptBlocks.
     */
    private static int[] intTable;

    static {
        // charTable must exist before any decodeIndexed call, so initTables runs before the masks
        // and intTable are set.
        initTables();
        maskHigh = 0xf986;
        maskMid = 0x7370;
        maskLow = 0x6ef9;
        maskLowest = 0x57da;
        intTable = new int[0];
    }

    // Picks refreshCache or closeCache from the selector arithmetic.
    public static Object dispatch(Object[] params, int selector, int salt, int hash) {
        // params reaches the chosen helper unchanged: refreshCache reads a DiskCache and a Boolean
        // from it, closeCache only the DiskCache, so each caller must build the array in the shape
        // of its target.
        int notSalt = ~salt;
        int notHash = ~hash;
        int mixed = ~(notSalt | selector);
        return selector * 465 + salt * -463 + (~(notHash | selector) | (~(notSalt | notHash) | mixed)) * 464
                + (notSalt | (~selector | hash)) * -464
                + (~(selector | hash) | mixed) * 464 != 1
                ? refreshCache(params)
                : closeCache(params);
    }

    /**
     * Returns the wrapped delegate that getFileName, setEnabled, the open methods and closeCache
     * all forward to.
     */
    @Override
    public final Source getDelegate() {
        int unused = 2 % 2;
        int current = indexB;
        int next = current + 3;
        indexA = next % 128;
        int parity = next % 2;
        Source result = delegate;
        int after = current + 77;
        indexA = after % 128;
        if (after % 2 != 0) {
            int fail = 37 / 0;
        }
        return result;
    }

    /**
     * Forwards to the delegate; refreshCache relies on this name, and a null result makes it throw
     * IllegalStateException instead of copying.
     */
    @Override
    public final String getFileName() {
        int unused = 2 % 2;
        int next = indexA + 47;
        indexB = next % 128;
        int parity = next % 2;
        Source source = getDelegate();
        if (parity == 0) {
            source.getFileName();
            throw null;
        }
        return source.getFileName();
    }

    /**
     * Forwards the flag to the delegate and changes no state of its own.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        int unused = 2 % 2;
        int next = indexB + 39;
        indexA = next % 128;
        if (next % 2 != 0) {
            getDelegate().setEnabled(enabled);
            throw null;
        }
        getDelegate().setEnabled(enabled);
        int after = indexA + 125;
        indexB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * First call runs the version check and copy, then opens through the delegate; later calls go
     * straight to the delegate until close runs.
     */
    @Override
    public final StringSink openReader() {
        int unused = 2 % 2;
        int next = indexB + 71;
        indexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // closed is set only after dispatch returns, so if the refresh throws, the flag stays
        // false and the next open tries the refresh again.
        if (!closed) {
            // true becomes writeNeeded, which makes writeFile open the freshly copied temporary
            // file with openReader.
            dispatch(new Object[]{this, Boolean.valueOf(true)}, 430526892, -430526892, System.identityHashCode(this));
            closed = true;
            int after = indexA + 59;
            indexB = after % 128;
            if (after % 2 == 0) {
                int filler = 5 % 3;
            }
        }
        return getDelegate().openReader();
    }

    /**
     * Same flow as openReader, except that the refresh runs with writeNeeded false, so writeFile
     * opens the copied file with openWriter.
     */
    @Override
    public final StringSink openWriter() {
        int unused = 2 % 2;
        int next = indexA + 25;
        indexB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (!closed) {
            // false becomes writeNeeded, selecting openWriter in writeFile.
            dispatch(new Object[]{this, Boolean.valueOf(false)}, 430526892, -430526892, System.identityHashCode(this));
            closed = true;
            int after = indexA + 99;
            indexB = after % 128;
            if (after % 2 == 0) {
                int filler = 4 % 2;
            }
        }
        StringSink sink = getDelegate().openWriter();
        int last = indexA + 1;
        indexB = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return sink;
    }

    // Decodes character pairs with a 16-round cipher; the result is stored in out[0].
    private static void decryptPairs(char[] data, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            // state.index walks data two chars at a time; the pair at state.index and state.index
            // + 1 is decoded together.
            ScanRegion state = new ScanRegion();
            // Sized to data.length, but only the first length chars become the string, so length
            // may not exceed data.length.
            char[] result = new char[data.length];
            state.index = 0;
            char[] pair = new char[2];
            while (state.index < data.length) {
                int next = sequenceA + 35;
                sequenceB = next % 128;
                int round;
                if (next % 2 == 0) {
                    pair[0] = data[state.index];
                    pair[1] = data[state.index % 0];
                    round = 1;
                } else {
                    pair[0] = data[state.index];
                    pair[1] = data[state.index + 1];
                    round = 0;
                }
                int after = sequenceA + 61;
                sequenceB = after % 128;
                int afterParity = after % 2;
                // sum starts at 58224 and drops by 40503 after each round, so round 2 uses 17721
                // and round 3 uses -22782, in int arithmetic.
                int sum = 58224;
                while (true) {
                    Throwable failure;
                    step: {
                        if (round < 16) {
                            int roundStep = sequenceA + 57;
                            sequenceB = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char second = pair[1];
                            char first = pair[0];
                            // The first char is mixed with the running sum, its own value shifted
                            // left by 4 and a key derived from maskLow; the shift right by 5 goes
                            // in as a separate argument.
                            int mixedFirst = first + sum ^ (first << 4) + (char) (int) (maskLow ^ 0xccfbcf74fe61b22cL);
                            int shiftedFirst = first >>> 5;
                            char lowKey = maskLowest;
                            char updatedSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) lowKey;
                                args[2] = shiftedFirst;
                                args[1] = mixedFirst;
                                args[0] = (int) second;
                                // The four-int helper is found by reflection once and kept in
                                // RuntimeClasses.cache under this key, so later rounds skip the
                                // lookup.
                                Object method = RuntimeClasses.cache.get(-37219015);
                                if (method == null) {
                                    int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class<?>) RuntimeClasses.load(offset,
                                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                            + 54145),
                                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    RuntimeClasses.cache.put(-37219015, method);
                                }
                                // The helper returns a Character that replaces the second char of
                                // the pair and feeds the second half-round.
                                updatedSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            pair[1] = updatedSecond;
                            char firstAgain = pair[0];
                            // Second half-round: the updated second char is mixed the same way
                            // with maskHigh and combined with the first char and maskMid.
                            int mixedSecond = updatedSecond + sum ^ (updatedSecond << 4)
                                    + (char) (int) (maskHigh ^ 0xccfbcf74fe61b22cL);
                            int shiftedSecond = updatedSecond >>> 5;
                            char midKey = maskMid;
                            char updatedFirst;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) midKey;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) firstAgain;
                                Object method = RuntimeClasses.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class<?>) RuntimeClasses.load(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                            11 - (android.os.Process.myTid() >> 22)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    RuntimeClasses.cache.put(-37219015, method);
                                }
                                updatedFirst = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            pair[0] = updatedFirst;
                            sum -= 40503;
                            round++;
                            // Both halves are updated before the next round, so each round sees
                            // the previous round's output.
                            continue;
                        }
                        // After the last round the pair is written back at the same two positions
                        // it was read from.
                        result[state.index] = pair[0];
                        result[state.index + 1] = pair[1];
                        try {
                            // The loop moves forward only through state, which is handed to this
                            // helper; nothing else in the loop changes state.index.
                            Object[] args = {state, state};
                            Object method = RuntimeClasses.cache.get(1048351959);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class<?>) RuntimeClasses.load((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                        (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        Color.alpha(0) + 11)).getMethod("", Object.class, Object.class);
                                RuntimeClasses.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
                    // rethrown when present to surface the helper's own exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Trims to length, dropping any padding chars past the requested size.
            out[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            // Sneaks checked throwables out as unchecked without wrapping them.
            throw rethrow(undeclared);
        }
    }

    /**
     * Closes the delegate while holding the cache's monitor and clears closed, so the next open
     * runs the version check again.
     */
    private static Object closeCache(Object[] params) {
        DiskCache cache = (DiskCache) params[0];
        synchronized (cache) {
            cache.getDelegate().close();
            cache.closed = false;
            return null;
        }
    }

    /**
     * Rejects null through checkParameter before storing, because refreshCache and writeFile both
     * read config without defaults.
     */
    public final void setConfig(CacheConfig config) {
        int unused = 2 % 2;
        int next = indexA + 125;
        indexB = next % 128;
        int parity = next % 2;
        Preconditions2.checkParameter(config, "");
        this.config = config;
        int after = indexB + 79;
        indexA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    // Decodes blocks of two ints with an 18-key Feistel cipher; the result is stored in out[0].
    private static void decryptBlocks(int[] data, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            // intTable entries are first run through a one-int helper; this decoded copy sets
            // keyCount.
            int[] keys = intTable;
            Throwable failure;
            decode: {
                if (keys != null) {
                    int count = keys.length;
                    int[] decoded = new int[count];
                    for (int index = 0; index < count; index++) {
                        int value = keys[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = RuntimeClasses.cache.get(-61402054);
                            if (method == null) {
                                int offset = ExpandableListView.getPackedPositionChild(0L) + 1;
                                char marker = (char) (54145 - TextUtils.indexOf("", ""));
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class<?>) RuntimeClasses.load(offset, marker,
                                        12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                RuntimeClasses.cache.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decoded[index] = intValue;
                    }
                    keys = decoded;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // A second decoding of intTable supplies the values copied into roundKeys.
                int[] source = intTable;
                if (source != null) {
                    int step = sequenceA + 57;
                    sequenceB = step % 128;
                    int stepParity = step % 2;
                    int count = source.length;
                    int[] decoded = new int[count];
                    for (int index = 0; index < count; index++) {
                        int value = source[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = RuntimeClasses.cache.get(-61402054);
                            if (method == null) {
                                int offset = ViewConfiguration.getEdgeSlop() >> 16;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class<?>) RuntimeClasses.load(offset,
                                        (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class);
                                RuntimeClasses.cache.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decoded[index] = intValue;
                    }
                    int after = sequenceB + 71;
                    sequenceA = after % 128;
                    int afterParity = after % 2;
                    source = decoded;
                }
                // Copies keyCount entries, so roundKeys ends up the same length as the decoded key
                // table.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.index = 0;
                int start = sequenceA + 19;
                sequenceB = start % 128;
                int startParity = start % 2;
                blocks: while (true) {
                    if (state.index < data.length) {
                        // Each pair of ints splits into four 16-bit chars and rejoins as two
                        // 32-bit halves; for data 0x00010002 the chars are 1 and 2 and left
                        // becomes 0x00010002.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // swapKeys runs on roundKeys once before the rounds and again after the
                        // block, so it is applied twice per block.
                        CipherState.swapKeys(roundKeys);
                        // Each round xors left with its round key, mixes it and lets the reflected
                        // helper produce the new right half, while the old right becomes left.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.mix(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = RuntimeClasses.cache.get(2048236320);
                                if (method == null) {
                                    method = ((Class<?>) RuntimeClasses.load(Color.green(0),
                                            (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                            11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    RuntimeClasses.cache.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Undoes the last swap, then whitens with keys 16 and 17, so roundKeys
                        // needs at least 18 entries for a block to finish.
                        int left = state.left;
                        state.left = state.right;
                        state.right = left;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // Splits the halves back into four chars with unsigned shifts so high bits
                        // are not sign-extended.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.swapKeys(roundKeys);
                        // Output goes to state.index * 2, so each input int yields two chars and
                        // data must hold an even count of ints.
                        result[state.index * 2] = block[0];
                        result[state.index * 2 + 1] = block[1];
                        result[state.index * 2 + 2] = block[2];
                        result[state.index * 2 + 3] = block[3];
                        try {
                            // As in decryptPairs, state is handed to a helper and is the only
                            // route by which state.index moves to the next block.
                            Object[] args = {state, state};
                            Object method = RuntimeClasses.cache.get(-1011381575);
                            if (method == null) {
                                method = ((Class<?>) RuntimeClasses.load(TextUtils.getOffsetBefore("", 0),
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                        11 - Drawable.resolveOpacity(0, 0))).getMethod("", Object.class, Object.class);
                                RuntimeClasses.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept, trimming block padding.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Unwraps the reflective failure so the helper's own exception reaches the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Checks the stored file against the expected version and replaces it when needed.
    private static Object refreshCache(Object[] params) {
        try {
            // params is built by the open methods and refresh: the cache, then writeNeeded as a
            // Boolean.
            DiskCache cache = (DiskCache) params[0];
            boolean writeNeeded = (Boolean) params[1];
            int unused = 2 % 2;
            int next = indexB + 107;
            indexA = next % 128;
            int parity = next % 2;
            // A null name falls through to the IllegalStateException at the end, before any file
            // work.
            String fileName = cache.getFileName();
            if (fileName != null) {
                int branch = indexB + 49;
                indexA = branch % 128;
                Context context;
                if (branch % 2 != 0) {
                    context = cache.context;
                    int fail = 21 / 0;
                } else {
                    context = cache.context;
                }
                Throwable failure;
                outer: {
                    File diskPath;
                    try {
                        // The destination path comes from a one-String method on the context
                        // class, both named at runtime by decodeIndexed, called with fileName.
                        Object[] args = {fileName};
                        int[] spec = {};
                        byte[] flags = {};
                        Object[] out = new Object[1];
                        decodeIndexed(spec, flags, true, out);
                        Class<?> contextClass = Class.forName((String) out[0]);
                        int[] methodSpec = {};
                        byte[] methodFlags = {};
                        Object[] methodOut = new Object[1];
                        decodeIndexed(methodSpec, methodFlags, true, methodOut);
                        diskPath = (File) contextClass.getMethod((String) methodOut[0], String.class).invoke(context, args);
                    } catch (Throwable e) {
                        failure = e;
                        break outer;
                    }
                    // config must be set; throwUninitialized reports it otherwise.
                    CacheConfig config = cache.config;
                    if (config == null) {
                        Preconditions2.throwUninitialized("");
                        config = null;
                    }
                    // Decides whether the DiskEntry below also locks through a file.
                    boolean useFileLock = config.useFileLock;
                    Context lockContext = cache.context;
                    int step = indexB + 107;
                    indexA = step % 128;
                    int stepParity = step % 2;
                    File lockDir;
                    try {
                        int[] spec = {};
                        byte[] flags = {};
                        Object[] out = new Object[1];
                        decodeIndexed(spec, flags, true, out);
                        Class<?> contextClass = Class.forName((String) out[0]);
                        int[] methodSpec = {};
                        byte[] methodFlags = {};
                        Object[] methodOut = new Object[1];
                        decodeIndexed(methodSpec, methodFlags, false, methodOut);
                        // The lock directory comes from a zero-argument method on the context,
                        // named at runtime the same way.
                        lockDir = (File) contextClass.getMethod((String) methodOut[0], null).invoke(lockContext, null);
                    } catch (Throwable e) {
                        failure = e;
                        break outer;
                    }
                    Preconditions2.checkValue(lockDir, "");
                    // Guards the check and copy; each return and throw below releases it before
                    // leaving.
                    DiskEntry entry = new DiskEntry(fileName, lockDir, useFileLock);
                    upToDate: {
                        migrating: {
                            Context deleteContext;
                            Throwable error;
                            replacing: {
                                skipped: {
                                    try {
                                        // Taken before the existence check so that reading the
                                        // version and copying happen while holding the entry.
                                        DiskEntry.acquire$default(entry, false, 1);
                                        // Existing file: read its version and choose between
                                        // keeping, migrating or replacing; a missing file is
                                        // copied below.
                                        if (diskPath.exists()) {
                                            int fileVersion;
                                            try {
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                Preconditions2.checkValue(diskPath, "");
                                                fileVersion = DbUtil.readVersion(diskPath);
                                            } catch (IOException e) {
                                                int[] tagData = {-1518727471, 1634365342};
                                                int tagLength = 4 - KeyEvent.getDeadChar(0, 0);
                                                Object[] tagOut = new Object[1];
                                                decryptBlocks(tagData, tagLength, tagOut);
                                                String tag = ((String) tagOut[0]).intern();
                                                char[] messageData = {};
                                                int messageLength = 32 - View.MeasureSpec.getSize(0);
                                                Object[] messageOut = new Object[1];
                                                decryptPairs(messageData, messageLength, messageOut);
                                                // An unreadable version is only logged; the file is
                                                // kept as it is and nothing is copied.
                                                Log.w(tag, ((String) messageOut[0]).intern(), e);
                                                break skipped;
                                            }
                                            // Matching versions mean the file is current and is
                                            // left untouched.
                                            if (fileVersion == cache.version) {
                                                break upToDate;
                                            }
                                            CacheConfig current = cache.config;
                                            if (current == null) {
                                                Preconditions2.throwUninitialized("");
                                                current = null;
                                            }
                                            // When config reports that migration applies between
                                            // the two versions, the file is kept so that step can
                                            // handle it.
                                            if (current.needsMigration(fileVersion, cache.version)) {
                                                break migrating;
                                            }
                                            // Any other version mismatch leads to deleting the
                                            // file through the context and copying it again.
                                            deleteContext = cache.context;
                                            break replacing;
                                        }
                                        // No file yet: copy it; an IOException here is wrapped in
                                        // RuntimeException and, after release, propagates to the
                                        // open call.
                                        try {
                                            if (false) {
                                                throw (IOException) null;
                                            }
                                            Preconditions2.checkValue(diskPath, "");
                                            cache.copyTo(diskPath, writeNeeded);
                                        } catch (IOException e) {
                                            char[] messageData = {};
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            int messageLength = 29 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                            Object[] messageOut = new Object[1];
                                            decryptPairs(messageData, messageLength, messageOut);
                                            String message = ((String) messageOut[0]).intern();
                                            Throwable wrapped;
                                            try {
                                                Object[] args = {message, e};
                                                // The RuntimeException is built by reflection, so
                                                // failures in building it are unwrapped the same way
                                                // as other reflective calls.
                                                wrapped = (Throwable) RuntimeException.class
                                                        .getDeclaredConstructor(String.class, Throwable.class)
                                                        .newInstance(args);
                                            } catch (Throwable reflectionError) {
                                                Throwable cause = reflectionError.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw reflectionError;
                                            }
                                            throw wrapped;
                                        }
                                    } catch (Throwable e) {
                                        // Releases the entry before rethrowing so a failed copy
                                        // does not leave it held.
                                        error = e;
                                        entry.release();
                                        throw error;
                                    }
                                    entry.release();
                                    return null;
                                }
                                entry.release();
                                return null;
                            }
                            int deleteStep = indexB + 93;
                            indexA = deleteStep % 128;
                            int deleteParity = deleteStep % 2;
                            boolean deleted;
                            try {
                                Object[] args = {fileName};
                                int[] spec = {};
                                byte[] flags = {};
                                Object[] out = new Object[1];
                                decodeIndexed(spec, flags, true, out);
                                Class<?> contextClass = Class.forName((String) out[0]);
                                int[] methodSpec = {};
                                Object[] methodOut = new Object[1];
                                decodeIndexed(methodSpec, null, true, methodOut);
                                // The delete call's Boolean result decides whether a fresh copy is
                                // made.
                                deleted = (Boolean) contextClass.getMethod((String) methodOut[0], String.class)
                                        .invoke(deleteContext, args);
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (Throwable rethrown) {
                                    error = rethrown;
                                    entry.release();
                                    throw error;
                                }
                            }
                            try {
                                // Unlike the missing-file case, an IOException from this recopy is
                                // only logged and the open continues.
                                if (deleted) {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        cache.copyTo(diskPath, writeNeeded);
                                    } catch (IOException e) {
                                        int[] tagData = {-1518727471, 1634365342};
                                        int tagLength = KeyEvent.keyCodeFromString("") + 4;
                                        Object[] tagOut = new Object[1];
                                        decryptBlocks(tagData, tagLength, tagOut);
                                        String tag = ((String) tagOut[0]).intern();
                                        char[] messageData = {};
                                        int messageLength = 28 - TextUtils.lastIndexOf("", '0', 0);
                                        Object[] messageOut = new Object[1];
                                        decryptPairs(messageData, messageLength, messageOut);
                                        Log.w(tag, ((String) messageOut[0]).intern(), e);
                                    }
                                } else {
                                    // If deletion failed the old file stays in place and only a
                                    // warning naming fileName is logged.
                                    char[] headData = {};
                                    int headLength = Color.blue(0) + 32;
                                    Object[] headOut = new Object[1];
                                    decryptPairs(headData, headLength, headOut);
                                    String head = ((String) headOut[0]).intern();
                                    StringBuilder builder = new StringBuilder(head).append(fileName);
                                    int[] tailData = {};
                                    int tailLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 35;
                                    Object[] tailOut = new Object[1];
                                    decryptBlocks(tailData, tailLength, tailOut);
                                    String message = builder.append(((String) tailOut[0]).intern()).toString();
                                    int[] tagData = {-1518727471, 1634365342};
                                    int tagLength = 4 - (ViewConfiguration.getTouchSlop() >> 8);
                                    Object[] tagOut = new Object[1];
                                    decryptBlocks(tagData, tagLength, tagOut);
                                    Log.w(((String) tagOut[0]).intern(), message);
                                }
                            } catch (Throwable e) {
                                error = e;
                                entry.release();
                                throw error;
                            }
                            entry.release();
                            return null;
                        }
                        // Migration branch: releases the entry without copying or deleting.
                        int migrateStep = indexB + 103;
                        indexA = migrateStep % 128;
                        int migrateParity = migrateStep % 2;
                        entry.release();
                        return null;
                    }
                    // Up-to-date branch: the entry is released before returning.
                    entry.release();
                    int doneStep = indexB + 75;
                    indexA = doneStep % 128;
                    if (doneStep % 2 != 0) {
                        throw null;
                    }
                    return null;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Reached only when the delegate has no file name.
            char[] messageData = {};
            int messageLength = MotionEvent.axisFromString("") + 25;
            Object[] messageOut = new Object[1];
            decryptPairs(messageData, messageLength, messageOut);
            String message = ((String) messageOut[0]).intern().toString();
            throw new IllegalStateException(message);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Copies the asset, file or stream into a temporary file, then moves it to the destination.
    private final void copyTo(File destination, boolean writeNeeded) {
        try {
            int unused = 2 % 2;
            int counter = indexA;
            int next = counter + 83;
            indexB = next % 128;
            Throwable failure;
            outer: {
                ReadableByteChannel input;
                opened: {
                    fromFile: {
                        // Priority is assetName, then file, then streamSource; the first non-null
                        // one is opened as a channel.
                        if (next % 2 == 0) {
                            String name = assetName;
                            int fail = 94 / 0;
                            if (name == null) {
                                break fromFile;
                            }
                        } else if (assetName == null) {
                            break fromFile;
                        }
                        // The AssetManager comes from a zero-argument method on the context, named
                        // at runtime, and then opens assetName.
                        Context context = this.context;
                        int[] spec;
                        byte[] flags;
                        try {
                            spec = new int[]{};
                            flags = new byte[23];
                        } catch (Throwable e) {
                            failure = e;
                            break outer;
                        }
                        flags[0] = 0;
                        flags[1] = 0;
                        flags[2] = 1;
                        flags[3] = 1;
                        flags[4] = 0;
                        flags[5] = 1;
                        flags[6] = 0;
                        flags[7] = 1;
                        flags[8] = 0;
                        flags[9] = 0;
                        flags[10] = 1;
                        flags[11] = 1;
                        flags[12] = 0;
                        flags[13] = 1;
                        flags[14] = 0;
                        flags[15] = 1;
                        flags[16] = 0;
                        flags[17] = 1;
                        flags[18] = 0;
                        flags[19] = 1;
                        flags[20] = 0;
                        flags[21] = 0;
                        flags[22] = 1;
                        Class<?> contextClass;
                        int[] methodSpec;
                        byte[] methodFlags;
                        try {
                            Object[] out = new Object[1];
                            decodeIndexed(spec, flags, true, out);
                            contextClass = Class.forName((String) out[0]);
                            methodSpec = new int[]{};
                            methodFlags = new byte[9];
                        } catch (Throwable e) {
                            failure = e;
                            break outer;
                        }
                        methodFlags[0] = 1;
                        methodFlags[1] = 1;
                        methodFlags[2] = 1;
                        methodFlags[3] = 0;
                        methodFlags[4] = 0;
                        methodFlags[5] = 0;
                        methodFlags[6] = 1;
                        methodFlags[7] = 1;
                        methodFlags[8] = 0;
                        AssetManager manager;
                        try {
                            Object[] out = new Object[1];
                            decodeIndexed(methodSpec, methodFlags, true, out);
                            manager = (AssetManager) contextClass.getMethod((String) out[0], null).invoke(context, null);
                        } catch (Throwable e) {
                            failure = e;
                            break outer;
                        }
                        input = Channels.newChannel(manager.open(assetName));
                        Preconditions2.checkValue(input, "");
                        int step = indexB + 19;
                        indexA = step % 128;
                        int stepParity = step % 2;
                        break opened;
                    }
                    // A plain file is read through a FileChannel from its start.
                    if (this.file != null) {
                        File source = this.file;
                        FileChannel fileChannel = new FileInputStream(source).getChannel();
                        Preconditions2.checkValue(fileChannel, "");
                        input = fileChannel;
                    } else {
                        Callable<InputStream> source = this.streamSource;
                        // With no asset, file or stream there is nothing to copy, so
                        // IllegalStateException is thrown.
                        if (source == null) {
                            int[] messageData = {};
                            int messageLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 69;
                            Object[] messageOut = new Object[1];
                            decryptBlocks(messageData, messageLength, messageOut);
                            String message = ((String) messageOut[0]).intern();
                            throw new IllegalStateException(message);
                        }
                        counter += 111;
                        indexB = counter % 128;
                        int counterParity = counter % 2;
                        InputStream stream;
                        try {
                            // Exceptions from the Callable are rethrown as IOException with the
                            // original as cause.
                            stream = source.call();
                        } catch (Exception e) {
                            char[] messageData = {};
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int messageLength = 38 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            Object[] messageOut = new Object[1];
                            decryptPairs(messageData, messageLength, messageOut);
                            String message = ((String) messageOut[0]).intern();
                            throw new IOException(message, e);
                        }
                        input = Channels.newChannel(stream);
                        Preconditions2.checkValue(input, "");
                    }
                }
                // The temporary directory is taken from another zero-argument context method, so
                // the copy never writes straight into the destination.
                Context context = this.context;
                int[] spec;
                byte[] flags;
                try {
                    spec = new int[]{};
                    flags = new byte[23];
                } catch (Throwable e) {
                    failure = e;
                    break outer;
                }
                flags[0] = 0;
                flags[1] = 0;
                flags[2] = 1;
                flags[3] = 1;
                flags[4] = 0;
                flags[5] = 1;
                flags[6] = 0;
                flags[7] = 1;
                flags[8] = 0;
                flags[9] = 0;
                flags[10] = 1;
                flags[11] = 1;
                flags[12] = 0;
                flags[13] = 1;
                flags[14] = 0;
                flags[15] = 1;
                flags[16] = 0;
                flags[17] = 1;
                flags[18] = 0;
                flags[19] = 1;
                flags[20] = 0;
                flags[21] = 0;
                flags[22] = 1;
                Class<?> contextClass;
                int[] methodSpec;
                byte[] methodFlags;
                try {
                    Object[] out = new Object[1];
                    decodeIndexed(spec, flags, true, out);
                    contextClass = Class.forName((String) out[0]);
                    methodSpec = new int[]{};
                    methodFlags = new byte[11];
                } catch (Throwable e) {
                    failure = e;
                    break outer;
                }
                methodFlags[0] = 1;
                methodFlags[1] = 1;
                methodFlags[2] = 0;
                methodFlags[3] = 1;
                methodFlags[4] = 1;
                methodFlags[5] = 0;
                methodFlags[6] = 0;
                methodFlags[7] = 1;
                methodFlags[8] = 1;
                methodFlags[9] = 1;
                methodFlags[10] = 1;
                File tempDir;
                try {
                    Object[] out = new Object[1];
                    decodeIndexed(methodSpec, methodFlags, false, out);
                    tempDir = (File) contextClass.getMethod((String) out[0], null).invoke(context, null);
                } catch (Throwable e) {
                    failure = e;
                    break outer;
                }
                char[] prefixData = {};
                int prefixLength = Drawable.resolveOpacity(0, 0) + 16;
                Object[] prefixOut = new Object[1];
                decryptPairs(prefixData, prefixLength, prefixOut);
                String prefix = ((String) prefixOut[0]).intern();
                char[] suffixData = {};
                float zeroLength = PointF.length(0.0F, 0.0F);
                int suffixLength = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 4;
                Object[] suffixOut = new Object[1];
                decryptPairs(suffixData, suffixLength, suffixOut);
                // deleteOnExit removes the temporary file at process exit if the rename below does
                // not move it.
                File tempFile = File.createTempFile(prefix, ((String) suffixOut[0]).intern(), tempDir);
                tempFile.deleteOnExit();
                FileChannel output = new FileOutputStream(tempFile).getChannel();
                Preconditions2.checkValue(output, "");
                Preconditions2.checkParameter(input, "");
                Preconditions2.checkParameter(output, "");
                int sdkVersion;
                FileChannel target;
                Throwable error;
                try {
                    sdkVersion = Build.VERSION.SDK_INT;
                } catch (Throwable e) {
                    error = e;
                    target = output;
                    input.close();
                    target.close();
                    throw error;
                }
                // Up to API level 23 the copy is a plain 4096-byte loop that stops once read
                // returns zero or less; newer levels use transferFrom starting at position 0.
                if (sdkVersion <= 23) {
                    target = output;
                    try {
                        InputStream inStream = Channels.newInputStream(input);
                        OutputStream outStream = Channels.newOutputStream(target);
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = inStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            outStream.write(buffer, 0, read);
                        }
                    } catch (Throwable e) {
                        error = e;
                        input.close();
                        target.close();
                        throw error;
                    }
                } else {
                    int transferStep = indexA + 123;
                    indexB = transferStep % 128;
                    int transferParity = transferStep % 2;
                    target = output;
                    try {
                        // Long.MAX_VALUE as count asks the channel to take as many bytes as the
                        // source delivers.
                        output.transferFrom(input, 0L, Long.MAX_VALUE);
                    } catch (Throwable e) {
                        error = e;
                        input.close();
                        target.close();
                        throw error;
                    }
                }
                try {
                    // Forces the content to storage before renaming, without forcing metadata.
                    target.force(false);
                } catch (Throwable e) {
                    error = e;
                    // Each failure path closes both channels before rethrowing, so no descriptor
                    // outlives a failed copy.
                    input.close();
                    target.close();
                    throw error;
                }
                input.close();
                target.close();
                // Missing parent directories are created; if mkdirs fails the copy stops with an
                // IOException naming the destination.
                File parentFile = destination.getParentFile();
                if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                    int[] reasonData = {};
                    int reasonLength = Color.green(0) + 33;
                    Object[] reasonOut = new Object[1];
                    decryptBlocks(reasonData, reasonLength, reasonOut);
                    String reason = ((String) reasonOut[0]).intern();
                    String message = new StringBuilder(reason).append(destination.getAbsolutePath()).toString();
                    throw new IOException(message);
                }
                Preconditions2.checkValue(tempFile, "");
                // The callback runs on the temporary file before the rename, so the destination
                // only appears after it has been opened once.
                writeFile(tempFile, writeNeeded);
                // A failed rename leaves the temporary file and throws an IOException naming both
                // paths.
                if (tempFile.renameTo(destination)) {
                    int renameStep = indexB + 81;
                    indexA = renameStep % 128;
                    if (renameStep % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return;
                }
                char[] headData = {};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int headLength = 35 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] headOut = new Object[1];
                decryptPairs(headData, headLength, headOut);
                String head = ((String) headOut[0]).intern();
                StringBuilder builder = new StringBuilder(head).append(tempFile.getAbsolutePath());
                int[] middleData = {};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int middleLength = 19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] middleOut = new Object[1];
                decryptBlocks(middleData, middleLength, middleOut);
                StringBuilder withTarget = builder.append(((String) middleOut[0]).intern())
                        .append(destination.getAbsolutePath());
                int[] tailData = {2113272226, 679742136};
                int tailLength = TextUtils.indexOf("", '0', 0) + 3;
                Object[] tailOut = new Object[1];
                decryptBlocks(tailData, tailLength, tailOut);
                String message = withTarget.append(((String) tailOut[0]).intern()).toString();
                throw new IOException(message);
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string from the shared table: decode, optional per-char mapping, rotation, reversal and shift.
    private static void decodeIndexed(int[] spec, byte[] flags, boolean reverse, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            // spec is read as offset, count, shift and rotation, so it must hold at least four
            // entries.
            int offset = spec[0];
            int count = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = charTable;
            Throwable failure;
            decode: {
                // Every table char is first mapped through a one-int helper, building a decoded
                // copy of the table.
                if (table != null) {
                    int length = table.length;
                    char[] decoded = new char[length];
                    for (int index = 0; index < length; index++) {
                        char value = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = RuntimeClasses.cache.get(-61461636);
                            if (method == null) {
                                method = ((Class<?>) RuntimeClasses.load(View.MeasureSpec.getMode(0),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                        View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("", int.class);
                                RuntimeClasses.cache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decoded[index] = charValue;
                    }
                    table = decoded;
                }
                char[] chars = new char[count];
                // Takes count chars starting at offset, which must lie within the table.
                System.arraycopy(table, offset, chars, 0, count);
                if (flags != null) {
                    char[] mapped = new char[count];
                    state.index = 0;
                    char previous = '\0';
                    while (state.index < count) {
                        // Each flag, one per copied char, picks one of two two-int helpers; both
                        // also take the previous output char, chaining each result into the next.
                        if (flags[state.index] == 1) {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = RuntimeClasses.cache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class<?>) RuntimeClasses.load(-1 - ExpandableListView.getPackedPositionChild(0L),
                                            (char) (54145 - View.getDefaultSize(0, 0)),
                                            11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                            .getMethod("", int.class, int.class);
                                    RuntimeClasses.cache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[position] = charValue;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = RuntimeClasses.cache.get(1377948466);
                                if (method == null) {
                                    method = ((Class<?>) RuntimeClasses.load(ImageFormat.getBitsPerPixel(0) + 1,
                                            (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                            View.resolveSize(0, 0) + 11)).getMethod("", int.class, int.class);
                                    RuntimeClasses.cache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[position] = charValue;
                        }
                        // The mapped char becomes the previous value for the next position.
                        previous = mapped[state.index];
                        try {
                            // As in the ciphers, state.index moves only through this helper.
                            Object[] args = {state, state};
                            Object method = RuntimeClasses.cache.get(2012645555);
                            if (method == null) {
                                method = ((Class<?>) RuntimeClasses.load(ViewConfiguration.getLongPressTimeout() >> 16,
                                        (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        10 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("", Object.class, Object.class);
                                RuntimeClasses.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = mapped;
                }
                // Rotates left by rotation: with count 5 and rotation 2, abcde becomes cdeab,
                // since the first two chars move to positions 3 and 4.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int remainder = count - rotation;
                    System.arraycopy(copy, 0, chars, remainder, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remainder);
                }
                // Reversal happens after rotation, so cdeab from the example would become baedc.
                if (reverse) {
                    char[] reversed = new char[count];
                    state.index = 0;
                    while (state.index < count) {
                        reversed[state.index] = chars[count - state.index - 1];
                        state.index++;
                    }
                    chars = reversed;
                }
                // Subtracts spec[2] from each char; with shift 3, d becomes a.
                if (shift > 0) {
                    state.index = 0;
                    while (state.index < count) {
                        chars[state.index] = (char) (chars[state.index] - spec[2]);
                        state.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Opens the copied file once so the configured callback can run on it.
    private final void writeFile(File file, boolean writeNeeded) {
        try {
            int unused = 2 % 2;
            CacheConfig config = this.config;
            if (config == null) {
                Preconditions2.throwUninitialized("");
                config = null;
            }
            // Without an open callback the temporary file is not opened at all.
            if (config.openCallback == null) {
                return;
            }
            // Opening reads the file's version first, so an unreadable file fails here with
            // RuntimeException.
            Closeable closeable = (Closeable) openCache(file);
            Throwable failure;
            outer: {
                StringSink sink;
                opened: {
                    try {
                        Source source = (Source) closeable;
                        // writeNeeded false opens a writer, true a reader, matching the Boolean
                        // the open methods pass.
                        if (!writeNeeded) {
                            sink = source.openWriter();
                            break opened;
                        }
                        sink = source.openReader();
                    } catch (Throwable e) {
                        failure = e;
                        break outer;
                    }
                    int step = indexB + 55;
                    indexA = step % 128;
                    if (step % 2 != 0) {
                        int filler = 2 % 3;
                    }
                }
                CacheConfig current;
                loaded: {
                    try {
                        current = this.config;
                        if (current != null) {
                            break loaded;
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break outer;
                    }
                    int step = indexB + 11;
                    indexA = step % 128;
                    int stepParity = step % 2;
                    try {
                        Preconditions2.throwUninitialized("");
                        current = null;
                    } catch (Throwable e) {
                        failure = e;
                        break outer;
                    }
                }
                try {
                    // The callback is dispatched with only itself as param; the sink is
                    // null-checked afterward.
                    Preconditions2.dispatch(new Object[]{current.openCallback}, -1957104336, 1957104336,
                            (int) System.currentTimeMillis());
                    Preconditions2.checkParameter(sink, "");
                    UnitResult result = UnitResult.INSTANCE;
                } catch (Throwable e) {
                    failure = e;
                    break outer;
                }
                // Closes the opened source once the callback is done, passing no failure.
                Closeables.closeSuppressed(closeable, null);
                return;
            }
            try {
                throw failure;
            } finally {
                // The source is closed on the failure path as well, with the failure handed along
                // before it propagates.
                Closeables.closeSuppressed(closeable, failure);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private final Source openCache(File file) {
        try {
            int unused = 2 % 2;
            int fileVersion;
            try {
                if (false) {
                    throw (IOException) null;
                }
                // The stored version becomes both the callback's limit and, kept at 1 or above by
                // IntRanges.atLeast, its base version.
                fileVersion = DbUtil.readVersion(file);
            } catch (IOException e) {
                char[] messageData = {};
                int messageLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 48;
                Object[] messageOut = new Object[1];
                decryptPairs(messageData, messageLength, messageOut);
                String message = ((String) messageOut[0]).intern();
                try {
                    Object[] args = {message, e};
                    throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class, Throwable.class)
                            .newInstance(args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            SourceFactory factory = new SourceFactory();
            Source.Spec.Companion companion = Source.Spec.Companion;
            Context context = this.context;
            Preconditions2.checkParameter(context, "");
            // The spec is named by the file's absolute path, so the new source opens the temporary
            // file itself.
            Source.Spec.Builder builder = new Source.Spec.Builder(context).name(file.getAbsolutePath());
            // With version 0 the callback gets limit 0 and base version 1, so its onOpened sets
            // the sink's version to 0.
            Source source = factory.create(((Source.Spec.Builder) Source.Spec.Builder.dispatch(
                    new Object[]{builder, new CacheCallback(fileVersion, IntRanges.atLeast(fileVersion, 1))},
                    -505445721, 505445721, System.identityHashCode(builder))).build());
            int step = indexB + 19;
            indexA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return source;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Called from the static initializer to fill charTable before decodeIndexed reads it.
     */
    static void initTables() {
        charTable = new char[]{};
    }

    /**
     * Dispatches with only this as param, the shape closeCache reads.
     */
    @Override
    public final void close() {
        dispatch(new Object[]{this}, 1665720279, -1665720278, System.identityHashCode(this));
    }

    /**
     * Same dispatch as the open methods, but with the caller's writeNeeded and without touching
     * closed.
     */
    private final void refresh(boolean writeNeeded) {
        dispatch(new Object[]{this, Boolean.valueOf(writeNeeded)}, 430526892, -430526892, System.identityHashCode(this));
    }

    /**
     * The unchecked cast lets any Throwable escape without a throws clause; the RuntimeException
     * return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
