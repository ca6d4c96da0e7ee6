/*
 * Relocates the files named by MigrationConfig.fileNames() from a legacy base directory into a
 * directory under StorageHelper's storage directory. The legacy directory is returned by a method
 * looked up by reflection on the Context. migrate first checks that the base directory exists,
 * then asks buildFileMap for a source-to-target File map, renames each existing source onto its
 * target and logs the result through Logger3. Log texts and the reflected class and method names
 * are built at run time by three private decoders (decryptString, decodeLiteral, decodeName) from
 * char and byte arrays and from static keys set in the static initializer. Several static int
 * counters are stepped modulo 128 along these paths and are shared by every call.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Moves known files from the legacy base directory into the migration directory.
 */
public final class StorageMigrator {
    /**
     * XORed with a fixed 64-bit constant and then into every long that decodeName gets from its
     * helper; set once by initMixKey during class initialization.
     */
    private static long mixKey;
    /**
     * Shared character pool for decodeLiteral, which maps it char by char into a local copy and
     * then slices it with the start and count from params; set by initKeys.
     */
    private static char[] keyChars;
    /**
     * Each of these three keys is XORed with the same 64-bit constant and folded into every output
     * char of decryptString, so changing any of them changes every string that decryptString
     * produces.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;
    /**
     * rotation and offset are stepped by small constants modulo 128, each written from the other;
     * only the parity of the stepped value chooses between branches, in migrate, getMigrationDir
     * and resolveBaseDir.
     */
    private static int rotation = 1;
    private static int offset;
    /**
     * tickA and tickB are stepped the same way inside the decoders; the parity of tickB + 113
     * picks the branch used in decodeLiteral's reversal loop.
     */
    private static int tickA;
    private static int tickB = 1;
    /**
     * Created once in the static initializer and passed by migrate to buildFileMap; the private
     * constructor leaves no other way to get an instance.
     */
    private static StorageMigrator instance;

    static {
        // The keys must be set before any decoder runs, because every decoder call reads them;
        // initMixKey and initKeys therefore come first.
        initMixKey();
        initKeys();
        instance = new StorageMigrator();
        // offset still holds its default 0 here, so rotation becomes (0 + 53) % 128 = 53.
        int i = offset + 53;
        rotation = i % 128;
        int i1 = i % 2;
    }

    /**
     * args[0] must be a StorageMigrator and args[1] a Context, or the casts throw
     * ClassCastException. The three int parameters are not read. For each configured name, the
     * source path is the base directory's path followed by the name, and the target is the root
     * directory's path followed by the name. The two parts are joined by plain string
     * concatenation with no separator inserted. Pairs go into a LinkedHashMap in the order of the
     * name array, so iteration follows that order.
     */
    public static Object buildFileMap(Object[] args, int i, int i1, int i2) {
        StorageMigrator migrator = (StorageMigrator) args[0];
        Context context = (Context) args[1];
        int i3 = 2 % 2;
        Preconditions2.checkParameterNotNull(context, "");
        File baseDir = resolveBaseDir(context);
        File rootDir = migrator.getRootDir(context);
        String[] names = MigrationConfig.fileNames();
        // The initial capacity is MapHelper.capacityFor(names.length), raised to at least 16 by
        // Kotlin's coerceAtLeast; with an empty name array the map still starts at 16.
        int capacity = kotlin.ranges.RangesKt.coerceAtLeast(MapHelper.capacityFor(names.length), 16);
        Map map = (Map) new LinkedHashMap<>(capacity);
        int length = names.length;
        int index = 0;
        while (index < length) {
            String name = names[index];
            // Each name is resolved against both directories the same way, so the source and
            // target of one entry differ only in their directory prefix.
            StringBuilder builder = new StringBuilder().append(baseDir.getPath()).append(name);
            File source = new File(builder.toString());
            StringBuilder builder1 = new StringBuilder().append(rootDir.getPath()).append(name);
            File target = new File(builder1.toString());
            Pair2 pair = new Pair2<>(source, target);
            // The key comes from Pair2.dispatchFirst on the pair, and the value is the target from
            // getSecond. migrate casts every key to File, so dispatchFirst has to yield a File
            // there. A duplicate name overwrites the earlier entry with the same key.
            Object key = Pair2.dispatchFirst(new Object[]{pair}, 23621178, -23621178, System.identityHashCode(pair));
            map.put(key, pair.getSecond());
            index++;
            // Counter step only; the loop's own index drives the iteration.
            int i5 = rotation + 67;
            offset = i5 % 128;
            int i6 = i5 % 2;
        }
        // The filled map and a Pair2 of the base and root directories go to MapHelper.plus, whose
        // result is returned; migrate then iterates that result as a Map of File to File.
        return MapHelper.plus(map, new Pair2(baseDir, rootDir));
    }

    /**
     * Private so the static instance stays the only StorageMigrator.
     */
    private StorageMigrator() {
    }

    /**
     * Does nothing unless the legacy base directory exists. Otherwise it logs a decoded message,
     * builds the file map and walks it. A missing source is skipped silently. An existing source
     * is renamed onto its target, and if the target already exists an error naming it is logged
     * first and the rename is still attempted. Nothing is thrown for a failed rename; each outcome
     * becomes one info log line.
     */
    public static final void migrate(Context context) {
        int i = 2 % 2;
        Preconditions2.checkParameterNotNull(context, "");
        // This local hides the static field but holds the same object, the one created in the
        // static initializer.
        StorageMigrator instance = StorageMigrator.instance;
        if (resolveBaseDir(context).exists()) {
            int i1 = offset + 85;
            rotation = i1 % 128;
            Object fileMap;
            // Both branches make the same calls in the same order; only the parity of the stepped
            // counter chooses between them.
            if (i1 % 2 == 0) {
                Logger3 logger = Logger3.getInstance();
                String tag = MigrationConfig.logTag();
                int[] params = {};
                byte[] flags = {};
                Object[] out = new Object[1];
                decodeLiteral(params, flags, true, out);
                logger.info(tag, ((String) out[0]).intern());
                // The int arguments and identity hash are ignored by buildFileMap; only the
                // instance and the context in the array matter.
                fileMap = buildFileMap(new Object[]{instance, context}, 1316506507, -1316506507, System.identityHashCode(instance));
            } else {
                Logger3 logger = Logger3.getInstance();
                String tag = MigrationConfig.logTag();
                int[] params = {};
                byte[] flags = {};
                Object[] out = new Object[1];
                decodeLiteral(params, flags, true, out);
                logger.info(tag, ((String) out[0]).intern());
                fileMap = buildFileMap(new Object[]{instance, context}, 1316506507, -1316506507, System.identityHashCode(instance));
            }
            // Keys and values are cast to File below, so a map holding any other type fails with
            // ClassCastException on the first such entry.
            Iterator iterator = ((Map) fileMap).entrySet().iterator();
            while (iterator.hasNext()) {
                int i2 = offset + 43;
                rotation = i2 % 128;
                int i3 = i2 % 2;
                Map.Entry entry = (Map.Entry) iterator.next();
                File source = (File) entry.getKey();
                File target = (File) entry.getValue();
                // Entries whose source is already gone are skipped, so running migrate again after
                // a full move logs nothing per file.
                if (source.exists()) {
                    // An existing target is not deleted. The error line is built from a decoded
                    // prefix plus the target path, and renameTo then runs anyway; how renameTo
                    // treats an existing target depends on the platform's file system.
                    if (target.exists()) {
                        Logger3 logger = Logger3.getInstance();
                        String tag = MigrationConfig.logTag();
                        int[] params = {};
                        byte[] flags = {1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1};
                        Object[] out = new Object[1];
                        decodeLiteral(params, flags, false, out);
                        String prefix = ((String) out[0]).intern();
                        logger.error(tag, new StringBuilder(prefix).append(target).toString());
                    }
                    String message;
                    // File.renameTo reports failure by returning false rather than throwing, so
                    // both outcomes are turned into a message and logged at info level after the
                    // if.
                    if (source.renameTo(target)) {
                        char[] data = {};
                        char[] key = {};
                        int shift = 1472940722 - TextUtils.indexOf("", '0', 0, 0);
                        char[] table = {};
                        char mask = (char) View.getDefaultSize(0, 0);
                        Object[] out = new Object[1];
                        // decryptString writes its text into out[0]; that text is interned and
                        // used as the message prefix before the source path.
                        decryptString(data, key, shift, table, mask, out);
                        String prefix = ((String) out[0]).intern();
                        StringBuilder builder = new StringBuilder(prefix).append(source);
                        char[] data1 = {};
                        char[] key1 = {};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The shift is 1645963318 minus the sign (-1, 0 or 1) of the global action
                        // key timeout. For a positive timeout it is 1645963317.
                        int shift1 = 1645963318 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        char[] table1 = {};
                        char mask1 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 26550);
                        Object[] out1 = new Object[1];
                        decryptString(data1, key1, shift1, table1, mask1, out1);
                        // The success message is the first decoded text, then the source path,
                        // then a second decoded text, then the target path.
                        message = builder.append(((String) out1[0]).intern()).append(target).toString();
                        // Counter step on the success path only.
                        int i4 = rotation + 47;
                        offset = i4 % 128;
                        int i5 = i4 % 2;
                    } else {
                        char[] data = {};
                        char[] key = {};
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // As on the success path, the shift is a base constant adjusted by the
                        // sign (-1, 0 or 1) of a platform call's result, here
                        // TypedValue.complexToFraction.
                        int shift = 697729641 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        char[] table = {};
                        char mask = (char) (TextUtils.indexOf("", '0') + 1);
                        Object[] out = new Object[1];
                        decryptString(data, key, shift, table, mask, out);
                        String prefix = ((String) out[0]).intern();
                        StringBuilder builder = new StringBuilder(prefix).append(source);
                        int[] params = {};
                        byte[] flags = {0, 0, 1, 1};
                        Object[] out1 = new Object[1];
                        decodeLiteral(params, flags, false, out1);
                        // The failure message wraps the source and target paths in three decoded
                        // pieces, one from decryptString and two from decodeLiteral.
                        StringBuilder builder1 = builder.append(((String) out1[0]).intern()).append(target);
                        int[] params1 = {};
                        byte[] flags1 = {1, 1, 1, 1, 0, 0, 1};
                        Object[] out2 = new Object[1];
                        decodeLiteral(params1, flags1, false, out2);
                        message = builder1.append(((String) out2[0]).intern()).toString();
                    }
                    // Exactly one info line is logged for each existing source, whichever rename
                    // branch ran.
                    Logger3.getInstance().info(MigrationConfig.logTag(), message);
                }
            }
        }
    }

    /**
     * Returns getMigrationDir(context) after the null check; apart from that it only steps the
     * counters.
     */
    private File getRootDir(Context context) {
        int i = 2 % 2;
        int i1 = offset + 65;
        rotation = i1 % 128;
        int i2 = i1 % 2;
        Preconditions2.checkParameterNotNull(context, "");
        File file = getMigrationDir(context);
        int i3 = rotation + 121;
        offset = i3 % 128;
        int i4 = i3 % 2;
        return file;
    }

    /**
     * Typed wrapper around buildFileMap for this instance; the unchecked cast holds only if every
     * key and value in the returned map is a File.
     */
    private Map<File, File> getFileMap(Context context) {
        return (Map<File, File>) buildFileMap(new Object[]{this, context}, 1316506507, -1316506507, System.identityHashCode(this));
    }

    /**
     * The target directory is a child, named by a decoded literal, of StorageHelper's storage
     * directory. The File is only constructed here, and nothing is created on disk.
     */
    private static File getMigrationDir(Context context) {
        int i = 2 % 2;
        File storageDir = StorageHelper.instance.getStorageDir(context);
        int[] params = {};
        byte[] flags = {};
        Object[] out = new Object[1];
        decodeLiteral(params, flags, false, out);
        String name = ((String) out[0]).intern();
        File file = new File(storageDir, name);
        int i1 = offset + 15;
        rotation = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 58 / 0;
        }
        return file;
    }

    /**
     * Decodes a name, then decodes a class name and a method name and looks that method up by
     * reflection with a single String parameter. The method is invoked with the context as
     * receiver and the decoded name as its argument. The result must be a non-null File, which
     * Preconditions2.checkValueNotNull enforces. Every failure, checked ones included, leaves
     * through rethrowUnchecked, so the method declares no exceptions.
     */
    private static File resolveBaseDir(Context context) {
        try {
            int i = 2 % 2;
            int i1 = offset + 87;
            rotation = i1 % 128;
            Object decoded;
            // The two branches differ only in the reverse flag passed to decodeLiteral; the parity
            // of the stepped counter picks the branch.
            if (i1 % 2 == 0) {
                Preconditions2.checkParameterNotNull(context, "");
                int[] params = {};
                byte[] flags = {};
                Object[] out = new Object[1];
                decodeLiteral(params, flags, true, out);
                decoded = out[0];
            } else {
                Preconditions2.checkParameterNotNull(context, "");
                int[] params = {};
                byte[] flags = {};
                Object[] out = new Object[1];
                decodeLiteral(params, flags, false, out);
                decoded = out[0];
            }
            String name = ((String) decoded).intern();
            int i2 = offset + 9;
            rotation = i2 % 128;
            int i3 = i2 % 2;
            File file;
            try {
                Object[] args = {name};
                char[] className = {};
                int seed = 60811 - View.resolveSizeAndState(0, 0, 0);
                Object[] out = new Object[1];
                decodeName(className, seed, out);
                Class<?> contextClass = Class.forName((String) out[0]);
                char[] methodName = {};
                int seed1 = View.MeasureSpec.getSize(0) + 33547;
                Object[] out1 = new Object[1];
                decodeName(methodName, seed1, out1);
                // getMethod finds only public methods, here one named by the decoded text that
                // takes exactly one String. invoke uses context as the receiver, and its result is
                // cast to File.
                file = (File) contextClass.getMethod((String) out1[0], String.class).invoke(context, args);
            } catch (Throwable th) {
                // Reflection wraps an exception thrown by the invoked method in
                // InvocationTargetException. Rethrowing the cause surfaces the original error, and
                // a Throwable without a cause is rethrown as it is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // A null result from the reflected call fails here rather than later, in migrate's
            // exists check.
            Preconditions2.checkValueNotNull(file, "");
            return file;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string into out[0].
     */
    private static void decryptString(char[] data, char[] key, int shift, char[] table, char mask, Object[] out) {
        // Decodes data one char at a time, with ColorCode.channel as the index that the reflected
        // helpers also receive. key and table are copied first, so the caller's arrays are never
        // changed. keyCopy[0] is XORed with mask and tableCopy[2] is raised by shift, truncated to
        // char, before the loop starts. Each step gets two indexes from helpers and updates
        // tableCopy and keyCopy at the second index. It then XORs the data char with
        // keyCopy[second] and the three static keys.
        try {
            int i1 = 2 % 2;
            ColorCode colorCode = new ColorCode();
            int length = key.length;
            char[] keyCopy = new char[length];
            int length1 = table.length;
            char[] tableCopy = new char[length1];
            System.arraycopy(key, 0, keyCopy, 0, length);
            System.arraycopy(table, 0, tableCopy, 0, length1);
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int length2 = data.length;
            char[] result = new char[length2];
            colorCode.channel = 0;
            while (colorCode.channel < length2) {
                int i2 = tickB + 75;
                tickA = i2 % 128;
                int i3 = i2 % 2;
                Throwable error;
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] args = {colorCode};
                        // Each helper Method is looked up once and cached in ReflectionCache.cache
                        // under a fixed int key, so later iterations and later calls skip the
                        // class loading and lookup.
                        Object method = ReflectionCache.cache.get(-1010293658);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0), (char) (Color.rgb(0, 0, 0) + 16831361),
                                    View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("", Object.class);
                            ReflectionCache.cache.put(-1010293658, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args1 = {colorCode};
                        Object method1 = ReflectionCache.cache.get(-1221644571);
                        if (method1 == null) {
                            method1 = ((Class) ReflectionCache.loadClass(Color.alpha(0), (char) (54145 - Color.red(0)), Color.blue(0) + 11))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-1221644571, method1);
                        }
                        second = (Integer) ((Method) method1).invoke(null, args1);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    // channel % 4 cycles through the first four key chars; at channel 5, for
                    // example, the factor is keyCopy[1] * 32718.
                    int product = keyCopy[colorCode.channel % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = product;
                        args[0] = colorCode;
                        Object method = ReflectionCache.cache.get(2000121538);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                    (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    TextUtils.indexOf("", '0', 0, 0) + 12))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    int product1 = keyCopy[second] * 32718;
                    char tableChar1 = tableCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableChar1;
                        args[0] = product1;
                        Object method = ReflectionCache.cache.get(600798867);
                        if (method == null) {
                            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(packedPositionType,
                                    (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 11)).getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(600798867, method);
                        }
                        // The helper's char result replaces tableCopy[second] on the next line, so
                        // later positions see the updated table.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    tableCopy[second] = charValue;
                    // colorCode.tag is never assigned in this method; whatever value the ColorCode
                    // holds after the helper calls becomes the key char for this position.
                    keyCopy[second] = colorCode.tag;
                    // The combined XOR is wide, but the final (char) cast keeps only its low 16
                    // bits for the output char.
                    result[colorCode.channel] = (char) (int) (data[colorCode.channel] ^ keyCopy[second] ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                    colorCode.channel++;
                    int i6 = tickB + 81;
                    tickA = i6 % 128;
                    int i7 = i6 % 2;
                    continue;
                }
                // A helper's own exception arrives wrapped by Method.invoke; its cause is thrown
                // when present, otherwise the wrapper itself is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Builds a new String from the result buffer; callers intern it before use.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string literal into out[0].
     */
    private static void decodeLiteral(int[] params, byte[] flags, boolean reverse, Object[] out) {
        // params is read in order as start, count, subtract and rotate. The shared keyChars pool
        // is first mapped char by char through a helper into a local copy, and count chars are
        // taken from start. If flags is non-null, each char is transformed by one of two helpers
        // chosen by its flag. The chars are then rotated left by rotate, reversed when requested,
        // and lowered by subtract. The result lands in out[0].
        try {
            int i = 2 % 2;
            ScanFrame scanFrame = new ScanFrame();
            int start = params[0];
            int count = params[1];
            int subtract = params[2];
            int rotate = params[3];
            char[] source = keyChars;
            Throwable error;
            failed: {
                if (source != null) {
                    int i5 = tickA + 117;
                    tickB = i5 % 128;
                    int i6 = i5 % 2;
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char c = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                        (char) (Gravity.getAbsoluteGravity(0, 0) + 54145), 11 - Color.alpha(0)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                        mapped[index] = charValue;
                    }
                    // The mapped array replaces only the local reference, so keyChars itself is
                    // never modified and each call starts again from the same pool.
                    source = mapped;
                }
                char[] chars = new char[count];
                // Takes the window [start, start + count) of the pool; start + count must not
                // exceed the pool length, or arraycopy throws.
                System.arraycopy(source, start, chars, 0, count);
                if (flags != null) {
                    char[] decoded = new char[count];
                    scanFrame.frameId = 0;
                    // previous starts at '\0' and afterwards holds the last output char, so each
                    // char's transform depends on everything decoded before it.
                    char previous = '\0';
                    while (scanFrame.frameId < count) {
                        // A flag of 1 selects the first helper and any other value selects the
                        // second; flags must have at least count entries.
                        if (flags[scanFrame.frameId] == 1) {
                            int index = scanFrame.frameId;
                            char current = chars[scanFrame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                            (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            decoded[index] = charValue;
                        } else {
                            int index = scanFrame.frameId;
                            char current = chars[scanFrame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    int flingShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                    char base = (char) (54145 - TextUtils.indexOf("", "", 0));
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(flingShift, base,
                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            decoded[index] = charValue;
                        }
                        previous = decoded[scanFrame.frameId];
                        // The loop has no increment of its own; it moves on to the next char, and
                        // eventually ends, only through the changes this helper makes to
                        // scanFrame.frameId.
                        try {
                            Object[] args = {scanFrame, scanFrame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) (TextUtils.indexOf("", '0') + 54146),
                                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                    }
                    chars = decoded;
                }
                // Moves the first rotate chars to the end. With count 5 and rotate 2, split is 3,
                // so "abcde" becomes "cdeab".
                if (rotate > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotate;
                    System.arraycopy(copy, 0, chars, split, rotate);
                    System.arraycopy(copy, rotate, chars, 0, split);
                }
                // Position i takes chars[count - i - 1] in the even-parity branch, so "cdeab"
                // becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[count];
                    scanFrame.frameId = 0;
                    while (scanFrame.frameId < count) {
                        int i5 = tickB + 113;
                        tickA = i5 % 128;
                        int next;
                        if (i5 % 2 != 0) {
                            reversed[scanFrame.frameId] = chars[(count >>> scanFrame.frameId) - 1];
                            next = scanFrame.frameId / 0;
                        } else {
                            reversed[scanFrame.frameId] = chars[count - scanFrame.frameId - 1];
                            next = scanFrame.frameId + 1;
                        }
                        scanFrame.frameId = next;
                    }
                    int i5 = tickA + 101;
                    tickB = i5 % 128;
                    int i6 = i5 % 2;
                    chars = reversed;
                }
                // Each char is lowered by params[2], wrapping modulo 65536 through the char cast.
                // With a subtract of 1, 'B' becomes 'A'.
                if (subtract > 0) {
                    scanFrame.frameId = 0;
                    while (scanFrame.frameId < count) {
                        chars[scanFrame.frameId] = (char) (chars[scanFrame.frameId] - params[2]);
                        scanFrame.frameId++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // A helper's exception arrives wrapped by Method.invoke; its cause is thrown when
            // present, otherwise the wrapper itself is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Decodes an obfuscated class or method name into out[0].
     */
    private static void decodeName(char[] encoded, int seed, Object[] out) {
        // Works in two passes over encoded, with gemMessage.first as the shared index (reset to 0
        // before each pass) and gemMessage.second holding the seed. The first pass turns each char
        // into a long through a helper and XORs it with mixKey ^ 0x827af114ba35298fL. The second
        // pass narrows each long to a char. Neither loop increments first itself; the helper
        // called with gemMessage twice after each element is the only step that can advance it.
        try {
            SizePair gemMessage = new SizePair();
            gemMessage.second = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            gemMessage.first = 0;
            Throwable error;
            while (true) {
                if (gemMessage.first >= encoded.length) {
                    char[] chars = new char[length];
                    gemMessage.first = 0;
                    while (true) {
                        if (gemMessage.first >= encoded.length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // (char) (int) keeps only the low 16 bits of each decoded long.
                        chars[gemMessage.first] = (char) (int) decoded[gemMessage.first];
                        try {
                            Object[] args = {gemMessage, gemMessage};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                        11 - (android.os.Process.myPid() >> 22)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                int index = gemMessage.first;
                char c = encoded[gemMessage.first];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = gemMessage;
                    args[1] = gemMessage;
                    args[0] = (int) c;
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                        char base = (char) (54145 - View.getDefaultSize(0, 0));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(normalizeMetaState, base,
                                11
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    // The helper receives the char and gemMessage twice, so it can read the seed
                    // in second and the current index in first.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // The XOR with mixKey and the constant is applied to every element, so a change to
                // either value alters every decoded name.
                decoded[index] = longValue ^ (mixKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {gemMessage, gemMessage};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                (char) (TextUtils.getTrimmedLength("") + 54145), 11 - TextUtils.getTrimmedLength("")))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Errors from any helper, in either pass, end up here; the wrapped cause is thrown
            // when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Called from the static initializer before initKeys and before any decoder runs; decodeName
     * reads mixKey on every element.
     */
    static void initMixKey() {
        mixKey = -6805448432002421195L;
    }

    /**
     * Sets the pool read by decodeLiteral and the three XOR keys read by decryptString; replacing
     * any of them changes every string those decoders produce.
     */
    static void initKeys() {
        keyChars = new char[]{};
        xorKeyLong = 9342231683717175L;
        xorKeyInt = -166967874;
        xorKeyChar = '\u45be';
    }

    /**
     * Throws thrown unchanged. At the call sites T is inferred as RuntimeException, so the
     * unchecked cast lets checked exceptions escape methods that declare none. It never returns;
     * the callers write "throw" before the call only to satisfy Java's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
