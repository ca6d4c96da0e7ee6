package util.codec;

import android.content.Context;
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

import java.lang.reflect.Method;

public final class ClassInstances {

    private static int decoderSeed;
    private static int decoderValue = 1;
    private static char charKey;
    private static long longKey;
    private static char[] encodedChars;
    private static char[] alphabet;
    private static int sequenceSeed;
    private static int sequenceValue;

    static {
        sequenceValue = 1;
        initStatics();
        int firstOffset = ExpandableListView.getPackedPositionChild(0L) + 1;
        char firstKey = (char) TextUtils.getOffsetBefore("", 0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int firstLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 17;
        Object[] firstResult = new Object[1];
        decodeIndexed(firstOffset, firstKey, firstLength, firstResult);
        String first = (String) firstResult[0];
        char[] secondChars = {};
        int secondLength = -16777212 - Color.rgb(0, 0, 0);
        byte secondShift = (byte) (38 - TextUtils.getCapsMode("", 0, 0));
        Object[] secondResult = new Object[1];
        decodeSubstituted(secondChars, secondLength, secondShift, secondResult);
        String second = (String) secondResult[0];
        int thirdOffset = TextUtils.getOffsetAfter("", 0) + 17;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char thirdKey = (char) (25954 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int thirdLength = 64 - AndroidCharacter.getMirror('0');
        Object[] thirdResult = new Object[1];
        decodeIndexed(thirdOffset, thirdKey, thirdLength, thirdResult);
        String third = (String) thirdResult[0];
        new ClassInstances();
        int next = sequenceSeed + 69;
        sequenceValue = next % 128;
        int parity = next % 2;
    }

    private ClassInstances() {
    }

    public static final <T, C> T instantiate(final Class<C> clazz, final String suffix) {
        int unused = 2 % 2;
        Preconditions2.checkNotNullParameter(clazz, "");
        Preconditions2.checkNotNullParameter(suffix, "");
        final Package aPackage = clazz.getPackage();
        Preconditions2.dispatch(new Object[]{aPackage}, -1957104336, 1957104336, (int) System.currentTimeMillis());
        final String packageName = aPackage.getName();
        String className = clazz.getCanonicalName();
        Preconditions2.dispatch(new Object[]{className}, -1957104336, 1957104336, (int) System.currentTimeMillis());
        Preconditions2.checkNotNullExpressionValue(packageName, "");
        if (packageName.length() != 0) {
            int next = sequenceValue + 13;
            sequenceSeed = next % 128;
            int parity = next % 2;
            className = className.substring(packageName.length() + 1);
            Preconditions2.checkNotNullExpressionValue(className, "");
        }
        final String implName = CharSequences.replaceDefault(className, '.', '_', false, 4) + suffix;

        String fullClassName;
        if (packageName.length() != 0) {
            fullClassName = packageName + '.' + implName;
        } else {
            int value = sequenceValue;
            int step = value + 15;
            sequenceSeed = step % 128;
            int stepParity = step % 2;
            int nextStep = value + 91;
            sequenceSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            fullClassName = implName;
        }

        try {
            Class<?> aClass = Class.forName(fullClassName, true, clazz.getClassLoader());
            Preconditions2.checkNotNull(aClass, "");
            return (T) aClass.newInstance();
        } catch (final ClassNotFoundException e) {
            char[] prefixChars = {};
            int prefixLength = 31 - (KeyEvent.getMaxKeyCode() >> 16);
            byte prefixShift = (byte) (11 - (byte) KeyEvent.getModifierMetaStateMask());
            Object[] prefix = new Object[1];
            decodeSubstituted(prefixChars, prefixLength, prefixShift, prefix);
            char[] separatorChars = {'\u0010', '\u000b'};
            int separatorLength = Gravity.getAbsoluteGravity(0, 0) + 2;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte separatorShift = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 60);
            Object[] separator = new Object[1];
            decodeSubstituted(separatorChars, separatorLength, separatorShift, separator);
            char[] endChars = {};
            int endLength = 15 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            float complexToFloat = TypedValue.complexToFloat(0);
            byte endShift = (byte) (94 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            Object[] end = new Object[1];
            decodeSubstituted(endChars, endLength, endShift, end);
            throw new RuntimeException(((String) prefix[0]).intern() + clazz.getCanonicalName()
                    + ((String) separator[0]).intern() + implName + ((String) end[0]).intern());
        } catch (final java.lang.IllegalAccessException e) {
            int prefixOffset = android.os.Process.getGidForName("") + 66;
            char prefixKey = (char) (android.os.Process.myTid() >> 22);
            int prefixLength = ExpandableListView.getPackedPositionType(0L) + 30;
            Object[] prefix = new Object[1];
            decodeIndexed(prefixOffset, prefixKey, prefixLength, prefix);
            char[] endChars = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int endLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 14;
            byte endShift = (byte) (Color.red(0) + 18);
            Object[] end = new Object[1];
            decodeSubstituted(endChars, endLength, endShift, end);
            throw new RuntimeException(new StringBuilder(((String) prefix[0]).intern()).append(clazz)
                    .append(((String) end[0]).intern()).toString());
        } catch (final java.lang.InstantiationException e) {
            int prefixOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 33;
            char prefixKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int prefixLength = ImageFormat.getBitsPerPixel(0) + 33;
            Object[] prefix = new Object[1];
            decodeIndexed(prefixOffset, prefixKey, prefixLength, prefix);
            char[] endChars = {};
            int endLength = TextUtils.indexOf("", "", 0) + 14;
            byte endShift = (byte) (17 - TextUtils.indexOf("", '0', 0, 0));
            Object[] end = new Object[1];
            decodeSubstituted(endChars, endLength, endShift, end);
            throw new RuntimeException(new StringBuilder(((String) prefix[0]).intern()).append(clazz)
                    .append(((String) end[0]).intern()).toString());
        }
    }

    /**
     * Decodes a string from the encoded character table, starting at the given offset.
     */
    private static void decodeIndexed(int offset, char key, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int next = decoderSeed + 105;
                decoderValue = next % 128;
                if (next % 2 == 0) {
                    int position = cursor.index;
                    char source = encodedChars[offset >> cursor.index];
                    long mapped;
                    try {
                        Object[] args = {(int) source};
                        Object method = ReflectionRegistry.cache.get(-61670173);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
                                    (char) (Color.green(0) + 54145), View.MeasureSpec.getMode(0) + 11))
                                    .getMethod("", int.class);
                            ReflectionRegistry.cache.put(-61670173, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long index = cursor.index;
                    long seed = longKey;
                    long transformed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = index;
                        args[0] = mapped;
                        Object method = ReflectionRegistry.cache.get(1857306722);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionRegistry.loadClass(
                                    1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 54144),
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionRegistry.cache.put(1857306722, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = transformed;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionRegistry.cache.get(-281088283);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.loadClass(
                                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                    (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    View.MeasureSpec.getSize(0) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionRegistry.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int position = cursor.index;
                char source = encodedChars[offset + cursor.index];
                long mapped;
                try {
                    Object[] args = {(int) source};
                    Object method = ReflectionRegistry.cache.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionRegistry.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                (char) (54145 - KeyEvent.getDeadChar(0, 0)), TextUtils.indexOf("", '0') + 12))
                                .getMethod("", int.class);
                        ReflectionRegistry.cache.put(-61670173, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.index;
                long seed = longKey;
                long transformed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = mapped;
                    Object method = ReflectionRegistry.cache.get(1857306722);
                    if (method == null) {
                        int classIndex = android.os.Process.getThreadPriority(0) + 20 >> 6;
                        char classKey = (char) (54145 - KeyEvent.keyCodeFromString(""));
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionRegistry.loadClass(classIndex, classKey,
                                11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionRegistry.cache.put(1857306722, method);
                    }
                    transformed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = transformed;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionRegistry.cache.get(-281088283);
                    if (method == null) {
                        int classIndex = android.os.Process.myPid() >> 22;
                        char classKey = (char) (54145 - TextUtils.indexOf("", ""));
                        float length2d = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionRegistry.loadClass(classIndex, classKey,
                                11 - (length2d > 0.0F ? 1 : length2d == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionRegistry.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                chars[cursor.index] = (char) (int) decoded[cursor.index];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionRegistry.cache.get(-281088283);
                    if (method == null) {
                        int keyCode = KeyEvent.keyCodeFromString("");
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float length2d = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionRegistry.loadClass(keyCode,
                                (char) (54145
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                (length2d > 0.0F ? 1 : length2d == 0.0F ? 0 : -1) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionRegistry.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = decoderValue + 85;
                decoderSeed = step % 128;
                int stepParity = step % 2;
            }
            result[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final <T extends Database> Database.Builder<T> createBuilder(final Context context, final Class<T> klass) {
        int unused = 2 % 2;
        Preconditions2.checkNotNullParameter(context, "");
        Preconditions2.checkNotNullParameter(klass, "");
        Database.Builder<T> builder = new Database.Builder<>(context, klass, null);
        int next = sequenceSeed + 19;
        sequenceValue = next % 128;
        int parity = next % 2;
        return builder;
    }

    public static final <T extends Database> Database.Builder<T> createNamedBuilder(final Context context, final Class<T> klass, final String name) {
        try {
            int unused = 2 % 2;
            int next = sequenceSeed + 93;
            sequenceValue = next % 128;
            if (next % 2 != 0) {
                Preconditions2.checkNotNullParameter(context, "");
                Preconditions2.checkNotNullParameter(klass, "");
                CharSequence sequence = (CharSequence) name;
                if (sequence != null) {
                    int step = sequenceSeed + 5;
                    sequenceValue = step % 128;
                    int stepParity = step % 2;
                    if (!CharSequences.isBlank(sequence)) {
                        int branch = sequenceValue + 125;
                        sequenceSeed = branch % 128;
                        if (branch % 2 == 0) {
                            return new Database.Builder<>(context, klass, name);
                        }
                    }
                }
                char[] messageChars = {};
                int messageLength = 132 - TextUtils.indexOf("", "", 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte messageShift = (byte) (59 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                Object[] decoded = new Object[1];
                decodeSubstituted(messageChars, messageLength, messageShift, decoded);
                String message = ((String) decoded[0]).intern().toString();
                int check = sequenceSeed + 47;
                sequenceValue = check % 128;
                int checkParity = check % 2;
                if (checkParity != 0) {
                    throw new IllegalArgumentException(message);
                }
                Object[] args = new Object[0];
                args[1] = message;
                Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                Class[] parameterTypes = new Class[0];
                parameterTypes[0] = String.class;
                throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
            }
            Preconditions2.checkNotNullParameter(context, "");
            Preconditions2.checkNotNullParameter(klass, "");
            CharSequence sequence = (CharSequence) name;
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes a string by substituting character pairs through the alphabet table.
     */
    private static void decodeSubstituted(char[] encoded, int length, byte shift, Object[] result) {
        try {
            int unused = 2 % 2;
            PairCursor cursor = new PairCursor();
            char[] table = alphabet;
            if (table != null) {
                int tableLength = table.length;
                char[] mappedTable = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    int next = decoderSeed + 73;
                    decoderValue = next % 128;
                    if (next % 2 == 0) {
                        char source = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) source};
                            Object method = ReflectionRegistry.cache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionRegistry.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                        -16777205 - Color.rgb(0, 0, 0))).getMethod("", int.class);
                                ReflectionRegistry.cache.put(-61759546, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mappedTable[index] = mapped;
                        index %= 1;
                        continue;
                    }
                    char source = table[index];
                    char mapped;
                    try {
                        Object[] args = {(int) source};
                        Object method = ReflectionRegistry.cache.get(-61759546);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.loadClass(KeyEvent.getDeadChar(0, 0),
                                    (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                    ImageFormat.getBitsPerPixel(0) + 12)).getMethod("", int.class);
                            ReflectionRegistry.cache.put(-61759546, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mappedTable[index] = mapped;
                    index++;
                }
                table = mappedTable;
            }
            char key = charKey;
            char width;
            try {
                Object[] args = {(int) key};
                Object method = ReflectionRegistry.cache.get(-61759546);
                if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class) ReflectionRegistry.loadClass(
                            1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            (android.os.Process.myTid() >> 22) + 11)).getMethod("", int.class);
                    ReflectionRegistry.cache.put(-61759546, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (encoded[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                cursor.index = 0;
                while (cursor.index < pairLength) {
                    int step = decoderValue + 85;
                    decoderSeed = step % 128;
                    int stepParity = step % 2;
                    cursor.first = encoded[cursor.index];
                    cursor.second = encoded[cursor.index + 1];
                    if (cursor.first == cursor.second) {
                        int same = decoderValue + 109;
                        decoderSeed = same % 128;
                        int sameParity = same % 2;
                        decoded[cursor.index] = (char) (cursor.first - shift);
                        decoded[cursor.index + 1] = (char) (cursor.second - shift);
                    } else {
                        int located;
                        try {
                            Object[] args = new Object[13];
                            args[12] = cursor;
                            args[11] = (int) width;
                            args[10] = cursor;
                            args[9] = cursor;
                            args[8] = (int) width;
                            args[7] = cursor;
                            args[6] = cursor;
                            args[5] = (int) width;
                            args[4] = cursor;
                            args[3] = cursor;
                            args[2] = (int) width;
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionRegistry.cache.get(1683327277);
                            if (method == null) {
                                method = ((Class) ReflectionRegistry.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                        (char) (View.MeasureSpec.getMode(0) + 54145), 11 - View.resolveSize(0, 0)))
                                        .getMethod("", Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class);
                                ReflectionRegistry.cache.put(1683327277, method);
                            }
                            located = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (located == cursor.secondColumn) {
                            int match = decoderValue + 53;
                            decoderSeed = match % 128;
                            int matchParity = match % 2;
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = cursor;
                                args[9] = (int) width;
                                args[8] = cursor;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = cursor;
                                args[4] = cursor;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionRegistry.cache.get(2135900775);
                                if (method == null) {
                                    int opacity = Drawable.resolveOpacity(0, 0);
                                    char classKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionRegistry.loadClass(opacity, classKey,
                                            10 - (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                    ReflectionRegistry.cache.put(2135900775, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                            decoded[cursor.index] = table[firstIndex];
                            decoded[cursor.index + 1] = table[secondIndex];
                        } else if (cursor.firstRow == cursor.secondRow) {
                            cursor.firstColumn = (cursor.firstColumn + width - 1) % width;
                            cursor.secondColumn = (cursor.secondColumn + width - 1) % width;
                            int firstIndex = cursor.firstRow * width + cursor.firstColumn;
                            int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                            decoded[cursor.index] = table[firstIndex];
                            decoded[cursor.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = cursor.firstRow * width + cursor.secondColumn;
                            int secondIndex = cursor.secondRow * width + cursor.firstColumn;
                            decoded[cursor.index] = table[firstIndex];
                            decoded[cursor.index + 1] = table[secondIndex];
                        }
                    }
                    cursor.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                int step = decoderValue + 115;
                decoderSeed = step % 128;
                int stepParity = step % 2;
                decoded[i] ^= 0x359a;
            }
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initStatics() {
        encodedChars = new char[]{};
        longKey = 4431124817050578615L;
        alphabet = new char[]{};
        charKey = '\u67ea';
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
