/*
 * Opens an SQLite database file for the inspector: openDatabase asks determineOpenOptions for an
 * integer option value and hands it, with the file, to performOpen. determineOpenOptions appends a
 * suffix produced by decode to the database's file name and checks whether that sibling file
 * exists. performOpen turns the option value into SQLiteDatabase open flags through
 * SQLiteDatabaseCompat, opens the database by absolute path, and then lets the same helper enable
 * features on the open handle. The static int fields are counters shared by all three methods,
 * each rewritten modulo 128 as calls proceed.
 */
package com.facebook.stetho.inspector.database;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.File;
import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class DefaultDatabaseConnectionProvider implements DatabaseConnectionProvider {
    /**
     * decode reads this and adds 29 or 5, but it is private and never assigned here, so it keeps
     * its default of 0.
     */
    private static int sOffset;
    private static int sRotation = 1;
    private static int sStatus = 1;
    /**
     * sKeyA, sKeyB and sKeyC are each XORed with the same 64-bit constant inside decode, and the
     * results are folded into every decoded char.
     */
    private static int sKeyA = -166967874;
    private static char sKeyB = '\uc8f8';
    private static long sKeyC = -1881291483650439746L;
    private static int sStatusPhase;

    @Override
    public SQLiteDatabase openDatabase(File databaseFile) {
        int status = 2 % 2;
        // Shares the counter pair with the other methods: it reads sStatus, stores the sum modulo
        // 128 in sStatusPhase, and the sum's parity picks the branch.
        int next = sStatus + 51;
        sStatusPhase = next % 128;
        SQLiteDatabase db;
        if (next % 2 != 0) {
            db = performOpen(databaseFile, determineOpenOptions(databaseFile));
            int unreachable = 47 / 0;
        } else {
            // The option value must be computed before opening, because performOpen derives the
            // open flags from it.
            db = performOpen(databaseFile, determineOpenOptions(databaseFile));
        }
        return db;
    }

    // Returns 1 when a companion file with a decoded suffix exists next to the database, else 0.
    protected int determineOpenOptions(File databaseFile) {
        int status = 2 % 2;
        // getParent is null for a bare file name; File(null, child) then resolves child like new
        // File(child), so the lookup is relative.
        String parent = databaseFile.getParent();
        StringBuilder name = new StringBuilder().append(databaseFile.getName());
        char[] data = {};
        char[] key = {};
        // The trimmed length of an empty string is 0, so decode is called with offset 0.
        int offset = TextUtils.getTrimmedLength("");
        char[] state = {};
        char mask = (char) (44069 - View.resolveSizeAndState(0, 0, 0));
        Object[] out = new Object[1];
        decode(data, key, offset, state, mask, out);
        name.append(((String) out[0]).intern());
        // A value of 1 when the sibling exists and 0 otherwise becomes databaseOpenFlags in
        // performOpen.
        int exists = new File(parent, name.toString()).exists() ? 1 : 0;
        int next = sStatusPhase + 115;
        sStatus = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return exists;
    }

    protected SQLiteDatabase performOpen(File databaseFile, int databaseOpenFlags) {
        int status = 2 % 2;
        int next = sStatus + 11;
        sStatusPhase = next % 128;
        if (next % 2 != 0) {
            SQLiteDatabaseCompat compat = SQLiteDatabaseCompat.getInstance();
            int openFlags = compat.provideOpenFlags(databaseOpenFlags);
            compat.enableFeatures(databaseOpenFlags,
                    SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, openFlags));
            throw null;
        }
        // The compat helper is the single place that maps the option value to flags and features,
        // so both steps use the same instance.
        SQLiteDatabaseCompat compat = SQLiteDatabaseCompat.getInstance();
        int openFlags = compat.provideOpenFlags(databaseOpenFlags);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, openFlags);
        // enableFeatures needs the already-open handle, so it must run after openDatabase; on this
        // path the handle is then returned to the caller.
        compat.enableFeatures(databaseOpenFlags, db);
        int after = sStatusPhase + 25;
        sRotation = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return db;
    }

    // Decodes an embedded string; the result is stored in out[0].
    private static void decode(char[] data, char[] key, int offset, char[] state, char mask, Object[] out) {
        try {
            int unused = 2 % 2;
            // cd carries the loop position in cd.index and a char in cd.value; the reflected
            // methods receive cd, and its fields are read back after those calls.
            ColorCode cd = new ColorCode();
            int keysLen = key.length;
            char[] keysLocalCopy = new char[keysLen];
            int stateLen = state.length;
            char[] stateLocalCopy = new char[stateLen];
            // Works on local copies, so the caller's key and state arrays are left unchanged while
            // the loop rewrites entries.
            System.arraycopy(key, 0, keysLocalCopy, 0, keysLen);
            System.arraycopy(state, 0, stateLocalCopy, 0, stateLen);
            // Indexes key[0] and state[2], so key needs at least one entry and state at least
            // three.
            keysLocalCopy[0] ^= mask;
            stateLocalCopy[2] += (char) offset;
            int dataLen = data.length;
            char[] result = new char[dataLen];
            cd.index = 0;
            // Produces exactly one output char per input char; result has the same length as data.
            while (cd.index < dataLen) {
                int step = sOffset + 29;
                sRotation = step % 128;
                int parity = step % 2;
                Throwable error;
                failed: {
                    int readIndex;
                    int writeIndex;
                    try {
                        Object[] args = {cd};
                        // Each reflected method is looked up once by its int id and stored in
                        // ReflectionCache.cache; later iterations and calls reuse the cached
                        // Method without resolving the class again.
                        Object method = ReflectionCache.cache.get(-1010293658);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.resolveClass((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) - 1,
                                    (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-1010293658, method);
                        }
                        // readIndex and writeIndex both come from methods applied to cd, and they
                        // choose which state and key slots this iteration reads and rewrites.
                        readIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {cd};
                        Object method2 = ReflectionCache.cache.get(-1221644571);
                        if (method2 == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method2 = ((Class) ReflectionCache.resolveClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                    11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", Object.class);
                            ReflectionCache.cache.put(-1221644571, method2);
                        }
                        writeIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    // Key slots are picked by cd.index modulo 4, so index 6 reads
                    // keysLocalCopy[2]; key data longer than four chars is only reached through
                    // writeIndex.
                    int keyMix = keysLocalCopy[cd.index % 4] * 32718;
                    char stateChar = stateLocalCopy[readIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) stateChar;
                        args[1] = keyMix;
                        args[0] = cd;
                        Object method = ReflectionCache.cache.get(2000121538);
                        if (method == null) {
                            int size = View.MeasureSpec.getSize(0);
                            char classKey = (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            long uptime = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.resolveClass(size, classKey,
                                    12 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    int keyMix2 = keysLocalCopy[writeIndex] * 32718;
                    char stateChar2 = stateLocalCopy[readIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) stateChar2;
                        args[0] = keyMix2;
                        Object method = ReflectionCache.cache.get(600798867);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                    (char) (TextUtils.getTrimmedLength("") + 54145), Drawable.resolveOpacity(0, 0) + 11))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(600798867, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    // Writing the mixed char and cd.value back at writeIndex makes each output
                    // char depend on every earlier iteration, so the chars must be produced in
                    // order.
                    stateLocalCopy[writeIndex] = mixed;
                    keysLocalCopy[writeIndex] = cd.value;
                    int position = cd.index;
                    char encrypted = data[cd.index];
                    // The output char is the updated key slot XOR the input char XOR the three
                    // unmasked constants; the final char cast keeps only the low 16 bits.
                    result[position] = (char) (int) (keysLocalCopy[writeIndex] ^ encrypted ^ (sKeyC ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (sKeyA ^ 0xe5e44f5cf60c45beL)
                            ^ (char) (int) (sKeyB ^ 0xe5e44f5cf60c45beL));
                    cd.index++;
                    continue;
                }
                // A reflective call wraps a thrown exception, so the cause is rethrown when
                // present, letting the original exception reach the caller.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String resultStr = new String(result);
            int step = sOffset + 5;
            sRotation = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            out[0] = resultStr;
        } catch (Throwable undeclared) {
            // Any failure, checked or not, leaves decode unchecked through rethrow, so callers
            // need no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to T is unchecked under erasure, so a checked Throwable passes through without
     * being wrapped; the method never returns normally, and the RuntimeException return type lets
     * callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
