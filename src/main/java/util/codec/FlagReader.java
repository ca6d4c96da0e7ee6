/*
 * Reads a boolean switch once and caches it. The constructor resolves a context, builds a
 * preferences name from a decoded prefix plus the caller's key, gets a SharedPreferences object
 * through a reflective call on the context, and then calls readFlag, whose result seeds the
 * AtomicBoolean that isEnabled returns. readFlag uses the stored preference if present and
 * otherwise the package item's meta-data. The class and method names used by the constructor and
 * readFlag, and the preference and meta-data keys, are built at run time by two static decoders.
 * Those decoders read tables and keys that the static initializer sets first.
 */
package util.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagReader {
    private final Context context;
    private final SharedPreferences prefs;
    private final Marker callback;
    private final AtomicBoolean enabled;

    /**
     * Fields are assigned in order because readFlag reads both context and prefs, so prefs must be
     * set before enabled is initialized. Any failure leaves the constructor through rethrow
     * without being wrapped.
     */
    public FlagReader(Context context, String key, Marker callback) {
        try {
            this.context = resolveContext(context);

            Object[] prefix = new Object[1];
            decodeString(new char[]{}, 33, prefix);
            // The decoded prefix is interned and joined to the caller's key, so each key gets its
            // own preferences name.
            String prefKey = ((String) prefix[0]).intern() + key;

            SharedPreferences preferences;
            try {
                Object[] className = new Object[1];
                decodeBytes(new byte[]{}, null, null, 127, className);
                Class<?> targetClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeBytes(new byte[]{}, null, null, 127, methodName);
                // The method is looked up by a decoded name taking (String, int), invoked on the
                // original context argument with mode 0, and its result is cast to
                // SharedPreferences.
                preferences = (SharedPreferences) targetClass
                        .getMethod((String) methodName[0], String.class, int.class)
                        .invoke(context, prefKey, 0);
            } catch (Throwable e) {
                // Reflection wraps the invoked method's exception in InvocationTargetException.
                // Unwrapping it with getCause lets callers see the original exception, and a
                // failure with no cause is thrown as is.
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
            prefs = preferences;

            this.callback = callback;
            // The flag is read only here, so later changes to the preference or meta-data are not
            // seen by isEnabled on this instance.
            this.enabled = new AtomicBoolean(readFlag());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static Context resolveContext(Context ctx) {
        // Below API 24 the context is returned unchanged. On API 24 or later it is passed to
        // ContextHelper.dispatch unless ContextHelper reports it as device-protected storage.
        if (Build.VERSION.SDK_INT >= 24 && !ContextHelper.isDeviceProtectedStorage(ctx)) {
            return (Context) ContextHelper.dispatch(new Object[]{ctx}, 971490985, -971490985, (int) System.currentTimeMillis());
        }
        return ctx;
    }

    /**
     * Returns the value cached at construction without touching storage.
     */
    public boolean isEnabled() {
        return enabled.get();
    }

    // The stored flag wins; otherwise the package item's meta-data is read, defaulting to true.
    private boolean readFlag() {
        try {
            Object[] key = new Object[1];
            decodeString(new char[]{}, 40, key);
            // The key is decoded again before each use because key[0] is only an output slot and
            // each decode overwrites it. The true default in getBoolean applies only if the stored
            // value cannot be read as set.
            if (prefs.contains(((String) key[0]).intern())) {
                decodeString(new char[]{}, 40, key);
                return prefs.getBoolean(((String) key[0]).intern(), true);
            }

            Object manager;
            Object itemName;
            PackageItemInfo info;
            try {
                Object[] name = new Object[1];
                decodeBytes(new byte[]{}, null, null, 127, name);
                Class<?> owner = Class.forName((String) name[0]);
                decodeBytes(new byte[]{}, null, null, 127, name);
                // Three reflective steps follow. A no-argument method on the context gives the
                // manager object, a second no-argument method gives the item name, and a (String,
                // int) method on the manager returns the PackageItemInfo.
                manager = owner.getMethod((String) name[0], new Class[]{}).invoke(context);
                // A missing manager is treated as the default, so the flag reads true.
                if (manager == null) return true;

                decodeBytes(new byte[]{}, null, null, 127, name);
                owner = Class.forName((String) name[0]);
                decodeBytes(new byte[]{}, null, null, 127, name);
                itemName = owner.getMethod((String) name[0], new Class[]{}).invoke(context);

                decodeBytes(new byte[]{}, null, null, 127, name);
                owner = Class.forName((String) name[0]);
                decodeBytes(new byte[]{}, null, null, 127, name);
                // Flag 128 is PackageManager.GET_META_DATA, without which metaData would not be
                // filled in.
                info = (PackageItemInfo) owner.getMethod((String) name[0], String.class, int.class)
                        .invoke(manager, itemName, 128);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                Throwable thrown = cause != null ? cause : e;
                // An unknown package or component counts as unset and yields true. Any other
                // failure propagates.
                if (thrown instanceof PackageManager.NameNotFoundException) {
                    return true;
                }
                throw thrown;
            }

            if (info != null) {
                Bundle metaData = info.metaData;

                if (metaData == null) return true;

                decodeString(new char[]{}, 40, key);
                if (!metaData.containsKey(((String) key[0]).intern())) {
                    return true;
                }

                decodeString(new char[]{}, 40, key);
                // containsKey has already ruled out a missing key, but Bundle.getBoolean still
                // returns false if the stored value is not a boolean.
                return metaData.getBoolean(((String) key[0]).intern());
            }
            return true;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Lookup table used by decodeBytes. initTables sets it, and decodeBytes maps a copy of it and
     * never changes the array itself.
     */
    private static char[] alphabet;
    private static char keyA, keyB, keyC, keyD;

    private static boolean useCharInput, useByteInput;
    private static int keyInt;

    static {
        initTables();
        initKeys();
        // Two strings are decoded at class load; their values are not used.
        decodeString(new char[]{}, 33, new Object[1]);
        decodeString(new char[]{}, 40, new Object[1]);
    }
    static void initTables() {
        alphabet = new char[0];
        keyInt = -1232098094;
        useCharInput = true; useByteInput = true;
    }
    static void initKeys() {
        keyA = (char)63452; keyB = (char)28487; keyC = (char)35751; keyD = (char)62129;
    }
    // Block cipher over char pairs; each half-round runs a helper looked up through ReflectionCache.
    private static void decodeString(char[] input, int len, Object[] out) {
        try {
            Counter counter = new Counter();
            char[] buf = new char[input.length];
            counter.count = 0;
            char[] pair = new char[2];
            while (counter.count < input.length) {
                pair[0] = input[counter.count];
                pair[1] = input[counter.count + 1];

                int sum = 58224;
                try {
                    for (int round = 0; round < 16; ++round) {
                        char right = pair[1];
                        char left = pair[0];
                        int mixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                        // The helper Method is cached in ReflectionCache.methods under a fixed
                        // integer key, so the class load and getMethod happen only on the first
                        // miss and later rounds reuse the same Method.
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        // The helper is static, so invoke gets null as its receiver, and its boxed
                        // Character result becomes the new right half.
                        pair[1] = (Character) ((Method) method).invoke(null, (int) right, mixed, left >>> 5, (int) keyD);

                        char newRight = pair[1];
                        left = pair[0];
                        mixed = newRight + sum ^ (newRight << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
                        method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        pair[0] = (Character) ((Method) method).invoke(null, (int) left, mixed, newRight >>> 5, (int) keyB);
                        sum -= 40503;
                    }

                    buf[counter.count] = pair[0];
                    buf[counter.count + 1] = pair[1];

                    // The loop index is never changed directly. It moves only through this helper
                    // call on counter, so the while loop ends only if that call advances
                    // counter.count.
                    Object method = ReflectionCache.methods.get(1048351959);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, counter, counter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            // Only the first len chars of the output buffer become the string, so len must not
            // exceed the input length.
            out[0] = new String(buf, 0, len);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Substitution decoder reading its input back to front through the transformed alphabet.
    private static void decodeBytes(byte[] in, char[] cin, int[] iin, int len, Object[] out) {
        try {
            Cursor2 cursor = new Cursor2();
            char[] buf;
            // When alphabet is set, every entry goes through a single-argument helper into a new
            // array, and lookups then use that array.
            char[] table = alphabet;

            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int i = 0; i < length; ++i) {
                    try {
                        Object method = ReflectionCache.methods.get(-61640382);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-61640382, method);
                        }
                        mapped[i] = (Character) ((Method) method).invoke(null, (int) table[i]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
                table = mapped;
            }

            int offset;
            try {
                Object method = ReflectionCache.methods.get(-61610591);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                            .getMethod("", int.class);
                    ReflectionCache.methods.put(-61610591, method);
                }
                // The offset comes from one helper call on keyInt and is subtracted from every
                // looked-up char.
                offset = (Integer) ((Method) method).invoke(null, keyInt);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }

            // initTables sets both mode flags to true, so the byte branch runs and cin and iin are
            // not read.
            if (useByteInput) {
                cursor.length = in.length;
                buf = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // The output is built back to front: for a 3-long input, index 0 reads in[2]
                    // and index 2 reads in[0]. The byte value plus len is used as an index into
                    // the table, so the table must cover every index this can produce.
                    buf[cursor.index] = (char) (table[in[cursor.length - 1 - cursor.index] + len] - offset);
                    try {
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cursor, cursor);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
                out[0] = new String(buf);
            } else if (useCharInput) {
                cursor.length = cin.length;
                buf = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Unlike the byte branch, the char and int branches subtract len from the
                    // input value before the table lookup.
                    buf[cursor.index] = (char) (table[cin[cursor.length - 1 - cursor.index] - len] - offset);
                    try {
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cursor, cursor);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
                out[0] = new String(buf);
            } else {
                cursor.length = iin.length;
                buf = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    buf[cursor.index] = (char) (table[iin[cursor.length - 1 - cursor.index] - len] - offset);
                    // This branch advances its own index instead of calling a helper.
                    ++cursor.index;
                }
                out[0] = new String(buf);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The type variable T is erased, so the cast does nothing at run time and any Throwable,
     * checked or not, is thrown as is. The RuntimeException return type lets callers write throw
     * rethrow(t), which tells the compiler that the path ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
