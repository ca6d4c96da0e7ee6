package util.codec;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import kotlin.collections.builders.SetBuilder;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class TableInfoReader {

    private static int PC1;
    private static int PC2 = 1;
    private static int PC3;
    private static int PC4 = 1;
    private static char[] table = {};
    private static char encodedWidth = '\u67ea';
    private static long shiftKey = -3637589496979000078L;

    public static Object dispatchRead(Object[] args, int tag, int negatedTag, int time) {
        return readIndexEntryFromArgs(args);
    }

    // Decodes a string by shifting each char through reflectively resolved helpers.
    private static void decodeShifted(char[] encoded, int key, Object[] out) {
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            state.key = key;
            int length = encoded.length;
            long[] shifted = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                if (state.index >= encoded.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    int counter = PC1 + 33;
                    while (true) {
                        PC2 = counter % 128;
                        int parity = counter % 2;
                        if (state.index >= encoded.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int nextCounter = PC1 + 9;
                        PC2 = nextCounter % 128;
                        int nextParity = nextCounter % 2;
                        decoded[state.index] = (char) (int) shifted[state.index];
                        try {
                            Object[] stepArgs = {state, state};
                            Object step = ReflectionCache.cache.get(-463661606);
                            if (step == null) {
                                int deadChar = KeyEvent.getDeadChar(0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                step = ((Class) ReflectionCache.loadClass(deadChar,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                        View.MeasureSpec.getMode(0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, step);
                            }
                            ((Method) step).invoke(null, stepArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                        counter = PC1 + 93;
                    }
                    break;
                }
                int position = state.index;
                char current = encoded[state.index];
                long longValue;
                try {
                    Object[] shiftArgs = new Object[3];
                    shiftArgs[2] = state;
                    shiftArgs[1] = state;
                    shiftArgs[0] = (int) current;
                    Object shift = ReflectionCache.cache.get(1805159722);
                    if (shift == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        shift = ((Class) ReflectionCache.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (Color.red(0) + 54145), (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, shift);
                    }
                    longValue = (Long) ((Method) shift).invoke(null, shiftArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                shifted[position] = longValue ^ (shiftKey ^ 0x827af114ba35298fL);
                try {
                    Object[] stepArgs = {state, state};
                    Object step = ReflectionCache.cache.get(-463661606);
                    if (step == null) {
                        step = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                10 - TextUtils.indexOf("", '0'))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, step);
                    }
                    ((Method) step).invoke(null, stepArgs);
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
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

    // Decodes a string pairwise against a square lookup table, then unmasks each char.
    private static void decodePairs(char[] encoded, int length, byte key, Object[] out) {
        try {
            int i = 2 % 2;
            PairCursor state = new PairCursor();
            char[] alphabet = table;
            Throwable failure;
            decode: {
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] unmasked = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        char masked = alphabet[index];
                        char unmaskedChar;
                        try {
                            Object[] unmaskArgs = {(int) masked};
                            Object unmask = ReflectionCache.cache.get(-61759546);
                            if (unmask == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int loadFlag = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                char loadChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 54146);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                unmask = ((Class) ReflectionCache.loadClass(loadFlag, loadChar,
                                        11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, unmask);
                            }
                            unmaskedChar = (Character) ((Method) unmask).invoke(null, unmaskArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                        unmasked[index] = unmaskedChar;
                    }
                    alphabet = unmasked;
                }
                char width = encodedWidth;
                char tableWidth;
                try {
                    Object[] unmaskArgs = {(int) width};
                    Object unmask = ReflectionCache.cache.get(-61759546);
                    if (unmask == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        unmask = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                Drawable.resolveOpacity(0, 0) + 11)).getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, unmask);
                    }
                    tableWidth = (Character) ((Method) unmask).invoke(null, unmaskArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    int counter = PC1 + 93;
                    PC2 = counter % 128;
                    if (counter % 2 == 0) {
                        pairLength = length + 96;
                        decoded[pairLength] = (char) (encoded[pairLength] / key);
                    } else {
                        pairLength = length - 1;
                        decoded[pairLength] = (char) (encoded[pairLength] - key);
                    }
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int counter = PC1 + 13;
                    PC2 = counter % 128;
                    int parity = counter % 2;
                    state.index = 0;
                    int nextCounter = PC2 + 69;
                    PC1 = nextCounter % 128;
                    int nextParity = nextCounter % 2;
                    while (state.index < pairLength) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - key);
                            decoded[state.index + 1] = (char) (state.second - key);
                        } else {
                            int resolvedColumn;
                            try {
                                Object[] locateArgs = new Object[13];
                                locateArgs[12] = state;
                                locateArgs[11] = (int) tableWidth;
                                locateArgs[10] = state;
                                locateArgs[9] = state;
                                locateArgs[8] = (int) tableWidth;
                                locateArgs[7] = state;
                                locateArgs[6] = state;
                                locateArgs[5] = (int) tableWidth;
                                locateArgs[4] = state;
                                locateArgs[3] = state;
                                locateArgs[2] = (int) tableWidth;
                                locateArgs[1] = state;
                                locateArgs[0] = state;
                                Object locate = ReflectionCache.cache.get(1683327277);
                                if (locate == null) {
                                    locate = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                            11 - TextUtils.getCapsMode("", 0, 0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, locate);
                                }
                                resolvedColumn = (Integer) ((Method) locate).invoke(null, locateArgs);
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                            if (resolvedColumn == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] indexArgs = new Object[11];
                                    indexArgs[10] = state;
                                    indexArgs[9] = (int) tableWidth;
                                    indexArgs[8] = state;
                                    indexArgs[7] = (int) tableWidth;
                                    indexArgs[6] = (int) tableWidth;
                                    indexArgs[5] = state;
                                    indexArgs[4] = state;
                                    indexArgs[3] = (int) tableWidth;
                                    indexArgs[2] = (int) tableWidth;
                                    indexArgs[1] = state;
                                    indexArgs[0] = state;
                                    Object indexer = ReflectionCache.cache.get(2135900775);
                                    if (indexer == null) {
                                        indexer = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
                                                (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, indexer);
                                    }
                                    firstIndex = (Integer) ((Method) indexer).invoke(null, indexArgs);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * tableWidth + state.secondColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth;
                                state.secondColumn = (state.secondColumn + tableWidth - 1) % tableWidth;
                                int firstIndex = state.firstRow * tableWidth + state.firstColumn;
                                int secondIndex = state.secondRow * tableWidth + state.secondColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * tableWidth + state.secondColumn;
                                int secondIndex = state.secondRow * tableWidth + state.firstColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                int position = 0;
                while (position < length) {
                    int counter = PC2 + 87;
                    PC1 = counter % 128;
                    if (counter % 2 != 0) {
                        decoded[position] ^= 0x5244;
                        position += 12;
                        continue;
                    }
                    decoded[position] ^= 0x359a;
                    position++;
                }
                out[0] = new String(decoded);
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

    public static final Profile readTableInfo(StringSink stringSink, String str) {
        int i = 2 % 2;
        Preconditions2.checkNotNull(stringSink, "");
        Preconditions2.checkNotNull(str, "");
        Map<String, Profile.Rule> columns = readColumns(stringSink, str);
        Set<Profile.Spec> foreignKeys = readForeignKeys(stringSink, str);
        Set<Profile.Selector> indexes = readIndexes(stringSink, str);
        Profile profile = new Profile(str, columns, foreignKeys, indexes);
        int counter = PC3 + 53;
        PC4 = counter % 128;
        int parity = counter % 2;
        return profile;
    }

    private static final Set<Profile.Spec> readForeignKeys(StringSink stringSink, String str) {
        try {
            int i = 2 % 2;
            char[] prefixChars = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int prefixKey = 59076 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] prefixOut = new Object[1];
            decodeShifted(prefixChars, prefixKey, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(str);
            char[] suffixChars = {'\f', '\u0006'};
            int suffixLength = 2 - TextUtils.indexOf("", "");
            byte suffixKey = (byte) (ExpandableListView.getPackedPositionType(0L) + 106);
            Object[] suffixOut = new Object[1];
            decodePairs(suffixChars, suffixLength, suffixKey, suffixOut);
            Closeable closeable = (Closeable) stringSink.openCursor(builder.append(((String) suffixOut[0]).intern()).toString());
            Throwable failure;
            read: {
                Cursor cursor;
                int idColumn;
                int skipColumn;
                int firstTextColumn;
                int secondTextColumn;
                int thirdTextColumn;
                Set set;
                List<Profile.Ordering> orderings;
                try {
                    cursor = (Cursor) closeable;
                    char[] idChars = {'\0', '\u0010'};
                    int idLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2;
                    byte idKey = (byte) (KeyEvent.keyCodeFromString("") + 68);
                    Object[] idOut = new Object[1];
                    decodePairs(idChars, idLength, idKey, idOut);
                    idColumn = cursor.getColumnIndex(((String) idOut[0]).intern());
                    char[] skipChars = {};
                    int skipLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3;
                    byte skipKey = (byte) (113 - (ViewConfiguration.getTouchSlop() >> 8));
                    Object[] skipOut = new Object[1];
                    decodePairs(skipChars, skipLength, skipKey, skipOut);
                    skipColumn = cursor.getColumnIndex(((String) skipOut[0]).intern());
                    char[] firstChars = {};
                    int firstLength = (ViewConfiguration.getTouchSlop() >> 8) + 5;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    byte firstKey = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 51);
                    Object[] firstOut = new Object[1];
                    decodePairs(firstChars, firstLength, firstKey, firstOut);
                    firstTextColumn = cursor.getColumnIndex(((String) firstOut[0]).intern());
                    char[] secondChars = {};
                    int secondKey = TextUtils.indexOf("", '0', 0, 0) + 58772;
                    Object[] secondOut = new Object[1];
                    decodeShifted(secondChars, secondKey, secondOut);
                    secondTextColumn = cursor.getColumnIndex(((String) secondOut[0]).intern());
                    char[] thirdChars = {};
                    int thirdKey = 25867 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] thirdOut = new Object[1];
                    decodeShifted(thirdChars, thirdKey, thirdOut);
                    thirdTextColumn = cursor.getColumnIndex(((String) thirdOut[0]).intern());
                    orderings = readIndexColumns(cursor);
                    cursor.moveToPosition(-1);
                    set = (Set) new SetBuilder<>();
                } catch (Throwable caught) {
                    failure = caught;
                    break read;
                }
                int counter = PC3 + 113;
                PC4 = counter % 128;
                int parity = counter % 2;
                while (true) {
                    hasRow: {
                        Set result;
                        try {
                            if (cursor.moveToNext()) {
                                break hasRow;
                            }
                            Preconditions2.checkNotNull(set, "");
                            result = ((SetBuilder) set).build();
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                        CloseableHelper.closeFinally(closeable, null);
                        return result;
                    }
                    int rowCounter = PC3 + 95;
                    PC4 = rowCounter % 128;
                    int rowParity = rowCounter % 2;
                    try {
                        if (cursor.getInt(skipColumn) != 0) {
                            continue;
                        }
                        int id = cursor.getInt(idColumn);
                        List<String> labels = (List) new ArrayList<>();
                        List<String> sortKeys = (List) new ArrayList<>();
                        Iterable<Profile.Ordering> iterable = (Iterable) orderings;
                        Collection matching = (Collection) new ArrayList<>();
                        for (Object candidate : iterable) {
                            if (((Profile.Ordering) candidate).rank == id) {
                                matching.add(candidate);
                            }
                        }
                        for (Profile.Ordering ordering : (List<Profile.Ordering>) matching) {
                            labels.add(ordering.label);
                            sortKeys.add(ordering.sortKey);
                        }
                        String first = cursor.getString(firstTextColumn);
                        Preconditions2.checkNotNullValue(first, "");
                        String second = cursor.getString(secondTextColumn);
                        Preconditions2.checkNotNullValue(second, "");
                        String third = cursor.getString(thirdTextColumn);
                        Preconditions2.checkNotNullValue(third, "");
                        set.add(new Profile.Spec(first, second, third, labels, sortKeys));
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                }
            }
            try {
                throw failure;
            } finally {
                CloseableHelper.closeFinally(closeable, failure);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static final List<Profile.Ordering> readIndexColumns(Cursor cursor) {
        int i = 2 % 2;
        char[] idChars = {'\0', '\u0010'};
        int idLength = AndroidCharacter.getMirror('0') - 46;
        byte idKey = (byte) (View.combineMeasuredStates(0, 0) + 68);
        Object[] idOut = new Object[1];
        decodePairs(idChars, idLength, idKey, idOut);
        int idColumn = cursor.getColumnIndex(((String) idOut[0]).intern());
        char[] rankChars = {};
        int rankLength = TextUtils.getTrimmedLength("") + 3;
        byte rankKey = (byte) (TextUtils.indexOf("", "", 0) + 113);
        Object[] rankOut = new Object[1];
        decodePairs(rankChars, rankLength, rankKey, rankOut);
        int rankColumn = cursor.getColumnIndex(((String) rankOut[0]).intern());
        char[] labelChars = {};
        int labelKey = 51971 - (android.os.Process.myPid() >> 22);
        Object[] labelOut = new Object[1];
        decodeShifted(labelChars, labelKey, labelOut);
        int labelColumn = cursor.getColumnIndex(((String) labelOut[0]).intern());
        char[] sortKeyChars = {'\u000e', '#'};
        int sortKeyLength = 2 - Color.blue(0);
        float length = PointF.length(0.0F, 0.0F);
        byte sortKeyKey = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 111);
        Object[] sortKeyOut = new Object[1];
        decodePairs(sortKeyChars, sortKeyLength, sortKeyKey, sortKeyOut);
        int sortKeyColumn = cursor.getColumnIndex(((String) sortKeyOut[0]).intern());
        List list = (List) new CollectionBuilder<>();
        int counter = PC4 + 61;
        PC3 = counter % 128;
        int parity = counter % 2;
        while (cursor.moveToNext()) {
            int index = cursor.getInt(idColumn);
            int rank = cursor.getInt(rankColumn);
            String label = cursor.getString(labelColumn);
            Preconditions2.checkNotNullValue(label, "");
            String sortKey = cursor.getString(sortKeyColumn);
            Preconditions2.checkNotNullValue(sortKey, "");
            list.add(new Profile.Ordering(index, rank, label, sortKey));
        }
        Preconditions2.checkNotNull(list, "");
        List result = ListIndexHelper.toListOrSingle((Iterable) ((CollectionBuilder) list).build());
        int endCounter = PC3 + 9;
        PC4 = endCounter % 128;
        int endParity = endCounter % 2;
        return result;
    }

    private static final Map<String, Profile.Rule> readColumns(StringSink stringSink, String str) {
        try {
            int i = 2 % 2;
            char[] prefixChars = {};
            int prefixLength = View.getDefaultSize(0, 0) + 19;
            byte prefixKey = (byte) (ImageFormat.getBitsPerPixel(0) + 47);
            Object[] prefixOut = new Object[1];
            decodePairs(prefixChars, prefixLength, prefixKey, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(str);
            char[] suffixChars = {'\f', '\u0006'};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int suffixLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1;
            byte suffixKey = (byte) (Color.red(0) + 106);
            Object[] suffixOut = new Object[1];
            decodePairs(suffixChars, suffixLength, suffixKey, suffixOut);
            Closeable closeable = (Closeable) stringSink.openCursor(builder.append(((String) suffixOut[0]).intern()).toString());
            Throwable failure;
            read: {
                columns: {
                    Cursor cursor;
                    int nameIdx;
                    int typeidx;
                    int notnullIdx;
                    int autoincIdx;
                    int elcIdx;
                    Map map;
                    try {
                        cursor = (Cursor) closeable;
                        if (cursor.getColumnCount() <= 0) {
                            break columns;
                        }
                        char[] nameChars = {};
                        int nameLength = Color.green(0) + 4;
                        byte nameKey = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 15);
                        Object[] nameOut = new Object[1];
                        decodePairs(nameChars, nameLength, nameKey, nameOut);
                        nameIdx = cursor.getColumnIndex(((String) nameOut[0]).intern());
                        char[] typeChars = {};
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int typeLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3;
                        byte typeKey = (byte) (81 - KeyEvent.getDeadChar(0, 0));
                        Object[] typeOut = new Object[1];
                        decodePairs(typeChars, typeLength, typeKey, typeOut);
                        typeidx = cursor.getColumnIndex(((String) typeOut[0]).intern());
                        char[] notnullChars = {};
                        int notnullKey = 59651 - View.combineMeasuredStates(0, 0);
                        Object[] notnullOut = new Object[1];
                        decodeShifted(notnullChars, notnullKey, notnullOut);
                        notnullIdx = cursor.getColumnIndex(((String) notnullOut[0]).intern());
                        char[] autoincChars = {'\udd0d', '\u69d7'};
                        int autoincKey = 46273 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        Object[] autoincOut = new Object[1];
                        decodeShifted(autoincChars, autoincKey, autoincOut);
                        autoincIdx = cursor.getColumnIndex(((String) autoincOut[0]).intern());
                        char[] elcChars = {};
                        int elcKey = Color.alpha(0) + 3019;
                        Object[] elcOut = new Object[1];
                        decodeShifted(elcChars, elcKey, elcOut);
                        elcIdx = cursor.getColumnIndex(((String) elcOut[0]).intern());
                        map = MapHelper.newMap();
                    } catch (Throwable caught) {
                        failure = caught;
                        break read;
                    }
                    while (true) {
                        String name;
                        String type;
                        boolean isNotNull;
                        row: {
                            notNull: {
                                Map result;
                                try {
                                    if (cursor.moveToNext()) {
                                        name = cursor.getString(nameIdx);
                                        type = cursor.getString(typeidx);
                                        if (cursor.getInt(notnullIdx) != 0) {
                                            break notNull;
                                        }
                                        isNotNull = false;
                                        break row;
                                    }
                                    result = MapHelper.copyOf(map);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break;
                                }
                                CloseableHelper.closeFinally(closeable, null);
                                return result;
                            }
                            int counter = PC3 + 85;
                            PC4 = counter % 128;
                            int parity = counter % 2;
                            isNotNull = true;
                        }
                        try {
                            int isAutoinc = cursor.getInt(autoincIdx);
                            String elc = cursor.getString(elcIdx);
                            Preconditions2.checkNotNullValue(name, "");
                            Preconditions2.checkNotNullValue(type, "");
                            map.put(name, new Profile.Rule(name, type, isNotNull, isAutoinc, elc, 2));
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    break read;
                }
                int counter = PC3 + 23;
                PC4 = counter % 128;
                int parity = counter % 2;
                Map<String, Profile.Rule> emptyMap;
                try {
                    emptyMap = MapHelper.emptyMap();
                } catch (Throwable caught) {
                    failure = caught;
                    break read;
                }
                CloseableHelper.closeFinally(closeable, null);
                int endCounter = PC3 + 73;
                PC4 = endCounter % 128;
                int endParity = endCounter % 2;
                return emptyMap;
            }
            try {
                throw failure;
            } finally {
                CloseableHelper.closeFinally(closeable, failure);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static final Set<Profile.Selector> readIndexes(StringSink stringSink, String str) {
        try {
            int i = 2 % 2;
            char[] prefixChars = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            int prefixLength = 20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            byte prefixKey = (byte) (2 - TextUtils.indexOf("", '0', 0, 0));
            Object[] prefixOut = new Object[1];
            decodePairs(prefixChars, prefixLength, prefixKey, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(str);
            char[] suffixChars = {'\f', '\u0006'};
            int suffixLength = TextUtils.getTrimmedLength("") + 2;
            byte suffixKey = (byte) (android.os.Process.getGidForName("") + 107);
            Object[] suffixOut = new Object[1];
            decodePairs(suffixChars, suffixLength, suffixKey, suffixOut);
            Closeable closeable = (Closeable) stringSink.openCursor(builder.append(((String) suffixOut[0]).intern()).toString());
            Throwable failure;
            read: {
                Cursor cursor;
                int nameIdx;
                int typeIdx;
                int uniqueIdx;
                try {
                    cursor = (Cursor) closeable;
                    char[] nameChars = {};
                    int nameLength = 3 - MotionEvent.axisFromString("");
                    byte nameKey = (byte) (15 - View.resolveSizeAndState(0, 0, 0));
                    Object[] nameOut = new Object[1];
                    decodePairs(nameChars, nameLength, nameKey, nameOut);
                    nameIdx = cursor.getColumnIndex(((String) nameOut[0]).intern());
                    char[] typeChars = {};
                    int typeLength = TextUtils.getCapsMode("", 0, 0) + 6;
                    byte typeKey = (byte) (19 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    Object[] typeOut = new Object[1];
                    decodePairs(typeChars, typeLength, typeKey, typeOut);
                    typeIdx = cursor.getColumnIndex(((String) typeOut[0]).intern());
                    char[] uniqueChars = {};
                    int uniqueLength = 6 - TextUtils.getCapsMode("", 0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    byte uniqueKey = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 91);
                    Object[] uniqueOut = new Object[1];
                    decodePairs(uniqueChars, uniqueLength, uniqueKey, uniqueOut);
                    uniqueIdx = cursor.getColumnIndex(((String) uniqueOut[0]).intern());
                } catch (Throwable caught) {
                    failure = caught;
                    break read;
                }
                if (nameIdx != -1) {
                    int counter = PC4;
                    int nextCounter = counter + 51;
                    PC3 = nextCounter % 128;
                    int parity = nextCounter % 2;
                    if (typeIdx != -1) {
                        counter += 11;
                        PC3 = counter % 128;
                        int counterParity = counter % 2;
                        if (uniqueIdx != -1) {
                            Set set;
                            try {
                                set = (Set) new SetBuilder<>();
                            } catch (Throwable caught) {
                                failure = caught;
                                break read;
                            }
                            int setCounter = PC3 + 123;
                            PC4 = setCounter % 128;
                            if (setCounter % 2 == 0) {
                                int unused = 3 / 2;
                            }
                            while (true) {
                                hasRow: {
                                    Set result;
                                    try {
                                        if (cursor.moveToNext()) {
                                            break hasRow;
                                        }
                                        Preconditions2.checkNotNull(set, "");
                                        result = ((SetBuilder) set).build();
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break;
                                    }
                                    CloseableHelper.closeFinally(closeable, null);
                                    return result;
                                }
                                int rowCounter = PC4 + 11;
                                PC3 = rowCounter % 128;
                                int rowParity = rowCounter % 2;
                                String index;
                                boolean isUnique;
                                unique: {
                                    try {
                                        if (rowParity != 0) {
                                            String type = cursor.getString(typeIdx);
                                            char[] expectedChars = {'\u3614'};
                                            int expectedLength = 0 % KeyEvent.keyCodeFromString("");
                                            TextUtils.lastIndexOf("", 'b');
                                            Object[] expectedOut = new Object[1];
                                            decodePairs(expectedChars, expectedLength, (byte) 0, expectedOut);
                                            if (!Preconditions2.areEqual((Object) ((String) expectedOut[0]).intern(), (Object) type)) {
                                                continue;
                                            }
                                        } else {
                                            String type = cursor.getString(typeIdx);
                                            char[] expectedChars = {'\u3614'};
                                            int expectedLength = KeyEvent.keyCodeFromString("") + 1;
                                            byte expectedKey = (byte) (26 - TextUtils.lastIndexOf("", '0'));
                                            Object[] expectedOut = new Object[1];
                                            decodePairs(expectedChars, expectedLength, expectedKey, expectedOut);
                                            if (!Preconditions2.areEqual((Object) ((String) expectedOut[0]).intern(), (Object) type)) {
                                                continue;
                                            }
                                        }
                                        index = cursor.getString(nameIdx);
                                        if (cursor.getInt(uniqueIdx) == 1) {
                                            isUnique = true;
                                            break unique;
                                        }
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break;
                                    }
                                    int falseCounter = PC3 + 109;
                                    PC4 = falseCounter % 128;
                                    int falseParity = falseCounter % 2;
                                    try {
                                        isUnique = false;
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break;
                                    }
                                }
                                try {
                                    Preconditions2.checkNotNullValue(index, "");
                                    Profile.Selector entry = (Profile.Selector) dispatchRead(
                                            new Object[]{stringSink, index, Boolean.valueOf(isUnique)}, 1905571008,
                                            -1905571008, (int) System.currentTimeMillis());
                                    if (entry != null) {
                                        set.add(entry);
                                        continue;
                                    }
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break;
                                }
                                CloseableHelper.closeFinally(closeable, null);
                                return null;
                            }
                            break read;
                        }
                    }
                }
                CloseableHelper.closeFinally(closeable, null);
                return null;
            }
            try {
                throw failure;
            } finally {
                CloseableHelper.closeFinally(closeable, failure);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Object readIndexEntryFromArgs(Object[] args) {
        try {
            StringSink stringSink = (StringSink) args[0];
            String index = (String) args[1];
            boolean isUnique = (Boolean) args[2];
            int i = 2 % 2;
            char[] prefixChars = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            int prefixLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19;
            float complexToFloat = TypedValue.complexToFloat(0);
            byte prefixKey = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5);
            Object[] prefixOut = new Object[1];
            decodePairs(prefixChars, prefixLength, prefixKey, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(index);
            char[] suffixChars = {'\f', '\u0006'};
            int suffixLength = 2 - (ViewConfiguration.getPressedStateDuration() >> 16);
            byte suffixKey = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 106);
            Object[] suffixOut = new Object[1];
            decodePairs(suffixChars, suffixLength, suffixKey, suffixOut);
            Closeable closeable = (Closeable) stringSink.openCursor(builder.append(((String) suffixOut[0]).intern()).toString());
            read: {
                Throwable failure;
                failed: {
                    int idIdx;
                    int positionIdx;
                    int nameIdx;
                    int sortIdx;
                    AbstractMap names;
                    AbstractMap keys;
                    Cursor cursor;
                    try {
                        cursor = (Cursor) closeable;
                        char[] idChars = {};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int idKey = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 7253;
                        Object[] idOut = new Object[1];
                        decodeShifted(idChars, idKey, idOut);
                        idIdx = cursor.getColumnIndex(((String) idOut[0]).intern());
                        char[] positionChars = {};
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int positionKey = 27032 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        Object[] positionOut = new Object[1];
                        decodeShifted(positionChars, positionKey, positionOut);
                        positionIdx = cursor.getColumnIndex(((String) positionOut[0]).intern());
                        char[] nameChars = {};
                        int nameLength = (android.os.Process.myTid() >> 22) + 4;
                        byte nameKey = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 15);
                        Object[] nameOut = new Object[1];
                        decodePairs(nameChars, nameLength, nameKey, nameOut);
                        nameIdx = cursor.getColumnIndex(((String) nameOut[0]).intern());
                        char[] sortChars = {};
                        int sortLength = 4 - (ViewConfiguration.getTouchSlop() >> 8);
                        byte sortKey = (byte) (TextUtils.lastIndexOf("", '0') + 87);
                        Object[] sortOut = new Object[1];
                        decodePairs(sortChars, sortLength, sortKey, sortOut);
                        sortIdx = cursor.getColumnIndex(((String) sortOut[0]).intern());
                        if (idIdx == -1 || positionIdx == -1 || nameIdx == -1 || sortIdx == -1) {
                            break read;
                        }
                        names = new TreeMap<>();
                        keys = new TreeMap<>();
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    while (true) {
                        int id;
                        String name;
                        int sort;
                        row: {
                            Profile.Selector selector;
                            try {
                                while (cursor.moveToNext()) {
                                    if (cursor.getInt(positionIdx) >= 0) {
                                        id = cursor.getInt(idIdx);
                                        name = cursor.getString(nameIdx);
                                        sort = cursor.getInt(sortIdx);
                                        break row;
                                    }
                                }
                                Collection nameValues = names.values();
                                Preconditions2.checkNotNullValue(nameValues, "");
                                List names0 = ListIndexHelper.toMutableListCopy((Iterable) nameValues);
                                Collection keyValues = keys.values();
                                Preconditions2.checkNotNullValue(keyValues, "");
                                List keys0 = ListIndexHelper.toMutableListCopy((Iterable) keyValues);
                                selector = new Profile.Selector(index, isUnique, names0, keys0);
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                            CloseableHelper.closeFinally(closeable, null);
                            return selector;
                        }
                        String order;
                        if (sort > 0) {
                            int counter = PC3 + 23;
                            PC4 = counter % 128;
                            int parity = counter % 2;
                            char[] orderChars = {};
                            int orderLength = KeyEvent.keyCodeFromString("") + 4;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            byte orderKey = (byte) (34 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            Object[] orderOut = new Object[1];
                            decodePairs(orderChars, orderLength, orderKey, orderOut);
                            order = ((String) orderOut[0]).intern();
                        } else {
                            char[] orderChars = {};
                            int orderLength = 2 - MotionEvent.axisFromString("");
                            byte orderKey = (byte) (AndroidCharacter.getMirror('0') - 6);
                            Object[] orderOut = new Object[1];
                            decodePairs(orderChars, orderLength, orderKey, orderOut);
                            order = ((String) orderOut[0]).intern();
                            int counter = PC4 + 23;
                            PC3 = counter % 128;
                            int parity = counter % 2;
                        }
                        try {
                            Map nameMap = (Map) names;
                            Preconditions2.checkNotNullValue(name, "");
                            nameMap.put(id, name);
                            ((Map) keys).put(id, order);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                }
                try {
                    throw failure;
                } finally {
                    CloseableHelper.closeFinally(closeable, failure);
                }
            }
            CloseableHelper.closeFinally(closeable, null);
            int counter = PC4 + 111;
            PC3 = counter % 128;
            int parity = counter % 2;
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static final Profile.Selector readIndexEntry(StringSink stringSink, String index, boolean isUnique) {
        return (Profile.Selector) dispatchRead(new Object[]{stringSink, index, Boolean.valueOf(isUnique)}, 1905571008,
                -1905571008, (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
