package util.codec;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.startup.StartupException;

import java.lang.reflect.Method;

/**
 * Content provider that starts the application initializer when the process starts.
 * Every data operation is rejected.
 */
public class StringDecoderProvider extends ContentProvider {
    private static int flowBase;
    private static int flowState = 1;
    private static int[] keyTable;
    private static int stepCounter;
    private static int branchCounter = 1;
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;

    static {
        initKeyTable();
        maskLong = -1881291483650439746L;
        maskInt = -166967874;
        maskChar = '\uf798';
    }

    public static Object handleDelete(Object[] args, int key, int keyComplement, int hash) {
        StringDecoderProvider provider = (StringDecoderProvider) args[0];
        Uri uri = (Uri) args[1];
        String selection = (String) args[2];
        String[] selectionArgs = (String[]) args[3];
        int unused = 2 % 2;
        char[] input = {};
        char[] key1 = {};
        int offset = MotionEvent.axisFromString("") + 1;
        char[] table = {};
        char seed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] out;
        Object[] result = out = new Object[1];
        decodeChars(input, key1, offset, table, seed, out);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    @Override
    public final boolean onCreate() {
        try {
            int unused = 2 % 2;
            int step = StringDecoderProvider.branchCounter + 29;
            StringDecoderProvider.stepCounter = step % 128;
            int parity = step % 2;
            Context context = getContext();
            if (context != null) {
                int branch = StringDecoderProvider.stepCounter + 113;
                StringDecoderProvider.branchCounter = branch % 128;
                if (branch % 2 == 0) {
                    int junk = 86 / 0;
                }
                Object value;
                try {
                    int[] classNameData = {};
                    int classNameLength = 23 - View.combineMeasuredStates(0, 0);
                    Object[] classNameOut = new Object[1];
                    decodeBlocks(classNameData, classNameLength, classNameOut);
                    Class<?> type = Class.forName((String) classNameOut[0]);
                    int[] methodNameData = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int methodNameLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 20;
                    Object[] methodNameOut = new Object[1];
                    decodeBlocks(methodNameData, methodNameLength, methodNameOut);
                    value = type.getMethod((String) methodNameOut[0], (Class<?>[]) null).invoke(context, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (value != null) {
                    AppInitializer initializer = AppInitializer.getInstance(context);
                    AppInitializer.dispatch(new Object[]{initializer}, -1332797737, 1332797737,
                            System.identityHashCode(initializer));
                } else {
                    char[] input = {};
                    char[] key = {};
                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                    char[] table = {};
                    char seed = (char) (48 - AndroidCharacter.getMirror('0'));
                    Object[] out;
                    Object[] result = out = new Object[1];
                    decodeChars(input, key, offsetBefore, table, seed, out);
                    String message = (String) result[0];
                    int next = StringDecoderProvider.branchCounter + 23;
                    StringDecoderProvider.stepCounter = next % 128;
                    int nextParity = next % 2;
                }
                return true;
            }
            char[] input = {};
            char[] key = {};
            int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            char[] table = {};
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char seed = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] out;
            Object[] result = out = new Object[1];
            decodeChars(input, key, offset, table, seed, out);
            String message = ((String) result[0]).intern();
            throw new StartupException(message);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        int unused = 2 % 2;
        char[] input = {};
        char[] key = {};
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        char[] table = {};
        char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] out;
        Object[] result = out = new Object[1];
        decodeChars(input, key, offsetBefore, table, seed, out);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    @Override
    public final String getType(Uri uri) {
        int unused = 2 % 2;
        char[] input = {};
        char[] key = {};
        int offset = TextUtils.indexOf("", '0', 0) + 1;
        char[] table = {};
        char seed = (char) KeyEvent.normalizeMetaState(0);
        Object[] out = new Object[1];
        decodeChars(input, key, offset, table, seed, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        int unused = 2 % 2;
        char[] input = {};
        char[] key = {};
        int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
        char[] table = {};
        char seed = (char) View.resolveSizeAndState(0, 0, 0);
        Object[] out;
        Object[] result = out = new Object[1];
        decodeChars(input, key, offset, table, seed, out);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int unused = 2 % 2;
        char[] input = {};
        char[] key = {};
        float length = PointF.length(0.0F, 0.0F);
        int offset = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
        char[] table = {};
        char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        Object[] out;
        Object[] result = out = new Object[1];
        decodeChars(input, key, offset, table, seed, out);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Decodes packed int pairs with a 16-round block cipher keyed by the key table
     * and stores the first {@code length} characters in {@code out[0]}.
     */
    private static void decodeBlocks(int[] input, int length, Object[] out) {
        try {
            CipherState blockState = new CipherState();
            char[] block = new char[4];
            char[] output = new char[input.length * 2];
            int[] keys = StringDecoderProvider.keyTable;
            Integer transformKey = -61402054;
            Throwable failure;
            transform: {
                if (keys != null) {
                    int count = keys.length;
                    int[] transformed = new int[count];
                    for (int i = 0; i < count; i++) {
                        int keyValue = keys[i];
                        int transformedValue;
                        try {
                            Object[] args = {keyValue};
                            Object method = ReflectionCache.methods.get(transformKey);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
                                        Color.alpha(0) + 11)).getMethod("", int.class);
                                ReflectionCache.methods.put(transformKey, method);
                            }
                            transformedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break transform;
                        }
                        transformed[i] = transformedValue;
                    }
                    keys = transformed;
                }
                int count = keys.length;
                int[] roundKeys = new int[count];
                int[] sourceKeys = StringDecoderProvider.keyTable;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] transformed = new int[sourceCount];
                    for (int i = 0; i < sourceCount; i++) {
                        int keyValue = sourceKeys[i];
                        int transformedValue;
                        try {
                            Object[] args = {keyValue};
                            Object method = ReflectionCache.methods.get(transformKey);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(
                                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                        11 - (android.os.Process.myPid() >> 22))).getMethod("", int.class);
                                ReflectionCache.methods.put(transformKey, method);
                            }
                            transformedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break transform;
                        }
                        transformed[i] = transformedValue;
                    }
                    sourceKeys = transformed;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, count);
                blockState.index = 0;
                blocks: while (true) {
                    if (blockState.index < input.length) {
                        block[0] = (char) (input[blockState.index] >> 16);
                        block[1] = (char) input[blockState.index];
                        block[2] = (char) (input[blockState.index + 1] >> 16);
                        block[3] = (char) input[blockState.index + 1];
                        blockState.left = (block[0] << 16) + block[1];
                        blockState.right = (block[2] << 16) + block[3];
                        CipherState.reorderKeys(roundKeys);
                        for (int r = 0; r < 16; r++) {
                            blockState.left ^= roundKeys[r];
                            int mixed = CipherState.feistel(blockState.left);
                            int roundResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = blockState;
                                args[2] = blockState;
                                args[1] = mixed;
                                args[0] = blockState;
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                    char seed = (char) (TextUtils.getOffsetBefore("", 0) + 54145);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(offsetAfter, seed,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 10)).getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break blocks;
                            }
                            blockState.left = blockState.right;
                            blockState.right = roundResult;
                        }
                        int swap = blockState.left;
                        blockState.left = blockState.right;
                        blockState.right = swap;
                        blockState.right ^= roundKeys[16];
                        blockState.left ^= roundKeys[17];
                        int finalLeft = blockState.left;
                        int finalRight = blockState.right;
                        block[0] = (char) (blockState.left >>> 16);
                        block[1] = (char) blockState.left;
                        block[2] = (char) (blockState.right >>> 16);
                        block[3] = (char) blockState.right;
                        CipherState.reorderKeys(roundKeys);
                        output[blockState.index * 2] = block[0];
                        output[blockState.index * 2 + 1] = block[1];
                        output[blockState.index * 2 + 2] = block[2];
                        output[blockState.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {blockState, blockState};
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                        11 - TextUtils.indexOf("", "", 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    out[0] = new String(output, 0, length);
                    return;
                }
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

    /**
     * Decodes {@code input} with a keyed character stream and stores the result in {@code out[0]}.
     */
    private static void decodeChars(char[] input, char[] key, int offset, char[] table, char seed, Object[] out) {
        try {
            int unused = 2 % 2;
            CipherState charState = new CipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) offset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            charState.index = 0;
            while (charState.index < inputLength) {
                int step = flowBase + 35;
                flowState = step % 128;
                int parity = step % 2;
                Throwable failure;
                decode: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {charState};
                        Object method = ReflectionCache.methods.get(-1010293658);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                    11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", Object.class);
                            ReflectionCache.methods.put(-1010293658, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args1 = {charState};
                        Object method1 = ReflectionCache.methods.get(-1221644571);
                        if (method1 == null) {
                            int offsetBefore = TextUtils.getOffsetBefore("", 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method1 = ((Class) ReflectionCache.loadClass(offsetBefore,
                                    (char) (54146 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    11 - KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class);
                            ReflectionCache.methods.put(-1221644571, method1);
                        }
                        keyIndex = (Integer) ((Method) method1).invoke(null, args1);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    int keyProduct = keyCopy[charState.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = charState;
                        Object method = ReflectionCache.methods.get(2000121538);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methods.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    int mixedProduct = keyCopy[keyIndex] * 32718;
                    char mixedTableChar = tableCopy[tableIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixedTableChar;
                        args[0] = mixedProduct;
                        Object method = ReflectionCache.methods.get(600798867);
                        if (method == null) {
                            int axis = MotionEvent.axisFromString("") + 1;
                            char loadSeed = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(axis, loadSeed,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(600798867, method);
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    tableCopy[keyIndex] = mixedChar;
                    keyCopy[keyIndex] = charState.value;
                    int position = charState.index;
                    char inputChar = input[charState.index];
                    output[position] = (char) (int) (keyCopy[keyIndex] ^ inputChar
                            ^ (StringDecoderProvider.maskLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (maskInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (maskChar ^ 0xe5e44f5cf60c45beL));
                    charState.index++;
                    int nextStep = flowBase + 35;
                    flowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return ((Integer) handleDelete(new Object[]{this, uri, selection, selectionArgs}, -658144765, 658144765,
                System.identityHashCode(this))).intValue();
    }

    /** Throws a checked throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
