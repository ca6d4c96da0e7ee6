/*
 * Implements a coroutine dispatcher that never runs submitted work. dispatch finds an
 * UnconfinedContext in the context, sets its dispatched flag and returns, or throws
 * UnsupportedOperationException when there is none; limitedParallelism always throws, and toString
 * returns text built at run time. Every message is rebuilt by decodeBytes from an embedded byte
 * array, the shared character table and the key fields set by initTable, with the help of static
 * methods found by reflection and kept in ReflectionCache. The static counters are stepped modulo
 * 128 by the methods, and their parity chooses between branches.
 */
package util.codec;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/** Dispatcher that only marks an active {@link UnconfinedContext} and rejects every other dispatch. */
public final class ErrorDispatcher extends CoroutineDispatcher {
    /**
     * The single instance, created in the static block only after initTable has filled the table
     * and keys.
     */
    public static final ErrorDispatcher INSTANCE ;
    /**
     * The starting value of the secondary key in decodeBytes; inside that method the parameter of
     * the same name shadows this field, so the field is read only through its qualified name.
     */
    private static  int        decodeKey;
    /**
     * Lookup characters set by initTable; decodeBytes maps each one through a reflective call into
     * a fresh working copy before indexing it.
     */
    private static  char[]     table;
    /**
     * When true, decodeBytes reads the byte array; when false it reads the char array or the int
     * array, depending on reversed.
     */
    private static  boolean    decodeFlag;
    /**
     * Only consulted when decodeFlag is false, where it picks the char array path over the int
     * array path.
     */
    private static  boolean    reversed;
    private static  int        counter;
    /**
     * Counters stepped by fixed amounts modulo 128; stateIndex is only read in this class, the
     * others are rewritten by several methods.
     */
    private static  int        stateIndex = 0;
    private static  int        stateSeed   = 1;
    private static  int        state   = 1;

    /** Decodes one of the encoded arrays through the lookup table and stores the result in {@code outputHolder[0]}. */
    private static void decodeBytes(final byte[] byteData, final int[] intData, final char[] charData, final int decodeKey, Object[] outputHolder){
        // Any Throwable from the steps below, checked or not, leaves through rethrowUnchecked
        // without being wrapped.
        try{
            // Holds the loop index and length; the char and byte loops never change index
            // themselves, and only the reflective call each iteration receives the cursor.
            DecodeCursor tempState = new DecodeCursor();
            char[] sourceTable = table; int secondaryKey;
            char[] workingTable;
            // The source table is never changed: each entry is mapped through a cached
            // one-argument static method and stored in a new array of the same size.
            if (sourceTable != null) {
                int tableSize = sourceTable.length;
                workingTable = new char[tableSize];
                for (int tableIndex=0; tableIndex < tableSize; tableIndex++) {
                    try {
                        Object[] invocationArgs3 = new Object[]{Integer.valueOf(sourceTable[tableIndex])};
                        Object cachedMethodObj2 = ReflectionCache.cache.get(-61640382);
                        // The method is found only while the cache has no entry for this fixed
                        // key; later calls reuse the cached Method.
                        if (cachedMethodObj2 == null) {
                            cachedMethodObj2 = ((Class<?>) ReflectionCache.findClass(Color.alpha(0),
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11
                            )).getMethod("r", Integer.TYPE);
                            ReflectionCache.cache.put(-61640382, cachedMethodObj2);
                        }
                        workingTable[tableIndex] = (char) ((Method) cachedMethodObj2).invoke(null, invocationArgs3);
                    }
                    catch (Throwable throwable4) {
                        // Method.invoke wraps a failure in InvocationTargetException, so the cause
                        // is rethrown when present and the called method's own exception surfaces.
                        Throwable cause = throwable4.getCause();
                        if (cause != null) throw cause;
                        throw throwable4;
                    }
                }
            }
            else {
                workingTable = sourceTable;
            }
            // The secondary key starts from the field decodeKey and is then replaced by the result
            // of another cached reflective method applied to it; it is subtracted from every table
            // entry used below.
            secondaryKey = ErrorDispatcher.decodeKey;
            try {
                Object[] invocationArgs2 = new Object[]{Integer.valueOf(secondaryKey)};
                Object cachedMethodObj = ReflectionCache.cache.get(-61610591);
                if (cachedMethodObj == null) {
                    int classIndex = android.os.Process.getGidForName("") + 1;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    cachedMethodObj = ((Class<?>) ReflectionCache.findClass(classIndex,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 54144),
                            12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                    )).getMethod("s", Integer.TYPE);
                    ReflectionCache.cache.put(-61610591, cachedMethodObj);
                }
                secondaryKey = ((Integer) ((Method) cachedMethodObj).invoke(null, invocationArgs2)).intValue();
            }
            catch (Throwable throwable3) {
                Throwable cause = throwable3.getCause();
                if (cause != null) throw cause;
                throw throwable3;
            }
            // initTable sets decodeFlag to true, so the callers in this class, which pass only a
            // byte array, take the byte path at the bottom.
            if (!decodeFlag) {
                if (reversed) {
                    // Output position i reads charData[length-1-i], subtracts the decodeKey
                    // argument to get a table index, and subtracts the secondary key from that
                    // entry, so the text comes out in reverse order of the array.
                    tempState.length = charData.length;
                    char[] decodedChars3 = new char[tempState.length];
                    tempState.index = 0;
                    while (tempState.index < tempState.length) {
                        decodedChars3[tempState.index] = (char) ((workingTable[(charData[(tempState.length - 1) - tempState.index] - decodeKey)]) - secondaryKey);
                        try {
                            Object[] invocationArgs = new Object[]{tempState, tempState};
                            Object cachedMethodObj = ReflectionCache.cache.get(-1369455126);
                            if (cachedMethodObj == null) {
                                cachedMethodObj = ((Class<?>) ReflectionCache.findClass(1 + ExpandableListView.getPackedPositionChild(0L),
                                        (char) ( (TextUtils.lastIndexOf("", '0', 0)) + 54146),
                                        11 - (Color.alpha(0))
                                )).getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, cachedMethodObj);
                            }
                            ((Method) cachedMethodObj).invoke(null, invocationArgs);
                        }
                        catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) throw cause;
                            throw throwable;
                        }
                        int localStateIndex = stateIndex; localStateIndex += 79; stateSeed = localStateIndex % 128; localStateIndex %= 2;
                    }
                    outputHolder[0] = new String(decodedChars3);
                }
                else {
                    // The branch depends on stateIndex plus 105; stateIndex stays 0 because this
                    // class never writes it, and 105 is odd, so each character takes the second
                    // branch, which reads intData from the end and advances index by one.
                    tempState.length = intData.length;
                    char[] decodedChars2 = new char[tempState.length];
                    tempState.index = 0;
                    while (tempState.index  < tempState.length) {
                        int localStateIndex3 = stateIndex; localStateIndex3 += 105; stateSeed = localStateIndex3 % 128;
                        if (localStateIndex3 % 2 == 0) {
                            decodedChars2[tempState.index] = (char) ((workingTable[intData[(tempState.length << 1 >> tempState.index)] * decodeKey] ) << secondaryKey);
                            tempState.index <<= 1;
                        }
                        else {
                            decodedChars2[tempState.index] = (char) ((workingTable[(intData[(tempState.length - 1) - tempState.index] - decodeKey)]) - secondaryKey);
                            tempState.index++;
                        }
                    }
                    outputHolder[0] = new String(decodedChars2);
                }
            }
            else {
                // Output position i reads byteData[length-1-i], adds the decodeKey argument to
                // form the table index, and subtracts the secondary key from the entry; for a
                // length of 4, output 0 reads byteData[3] and output 3 reads byteData[0].
                tempState.length = byteData.length;
                char[] decodedChars = new char[tempState.length];
                tempState.index = 0;
                while (tempState.index  < tempState.length) {
                    decodedChars[tempState.index] = (char) (workingTable[(byteData[tempState.length - 1 - tempState.index] +decodeKey)] - secondaryKey);
                    try {
                        Object[] invocationArgs1 = new Object[]{tempState, tempState};
                        Object cachedMethodObj1 = ReflectionCache.cache.get(-1369455126);
                        if (cachedMethodObj1 == null) {
                            int classIndex = View.resolveSizeAndState(0, 0, 0);
                            char classSeed = (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            cachedMethodObj1 = ((Class<?>) ReflectionCache.findClass(classIndex,
                                    classSeed,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10
                            )).getMethod("y", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, cachedMethodObj1);
                        }
                        ((Method) cachedMethodObj1).invoke(null, invocationArgs1);
                    }
                    catch (Throwable throwable2) {
                        Throwable cause = throwable2.getCause();
                        if (cause != null) throw cause;
                        throw throwable2;
                    }
                }
                // The decoded text reaches the caller only through outputHolder[0], since the
                // method returns nothing.
                outputHolder[0] = new String(decodedChars);
            }
        }
        catch (Throwable throwable5) {
            // rethrowUnchecked throws the original Throwable unchanged, so checked exceptions
            // escape even though none is declared.
            throw rethrowUnchecked(throwable5);
        }
    }
    /**
     * Private so that INSTANCE stays the only instance.
     */
    private ErrorDispatcher(){}

    @Override
    public final CoroutineDispatcher limitedParallelism(int index, String name) {
        byte[] encodedBytes = new byte[]{-112, -119, -115, -126, -113, -115, -114, -121, -115, -116, -117, -125, -118,
                -119, -120, -121, -122, -123, -124, -125, -126, -127, -111, -118, -114, -113, -111, -112, -119, -122,
                -118, -114, -124, -124, -110, -125, -111, -122, -114, -115, -111, -125, -126, -111, -103, -125, -126,
                -109, -119, -109, -109, -123, -118, -123, -99, -112, -119, -122, -126, -103, -126, -109};
        // The decode key passed on is 127 minus the double-tap timeout shifted right by 16 bits.
        int secondaryKeyFactor2 = ViewConfiguration.getDoubleTapTimeout() >> 16;
        Object[] outputContainer3 = new Object[1];

        decodeBytes(encodedBytes,
            null,
            null,
            127 - secondaryKeyFactor2,
            outputContainer3
        );
        // Interning makes equal decoded messages share one String object.
        String errorMessage = ((String) outputContainer3[0]).intern();
        throw new UnsupportedOperationException(errorMessage);
    }

    @Override
    public final void dispatch(CoroutineContext context, final Runnable runnable) {
        // State plus one is stored modulo 128 in counter, and its parity chooses the branch; on
        // the odd side the method ends with throw null, which the language turns into a
        // NullPointerException.
        int localStateIndex6 = state;
        localStateIndex6 += 1; counter = localStateIndex6 % 128;
        if (localStateIndex6 % 2 != 0) {
            UnconfinedContext script = (UnconfinedContext) context.get(UnconfinedContext.KEY);
            throw null;
        }
        UnconfinedContext script = (UnconfinedContext) context.get(UnconfinedContext.KEY);

        // A present element only has its flag set, and the method returns at once; a context
        // without the element goes on to the decoded UnsupportedOperationException.
        if (script != null) {
            script.dispatched = true;
            localStateIndex6 = state; localStateIndex6 += 25; counter = localStateIndex6 % 128; localStateIndex6 %= 2;
            return;
        }

        byte[] encodedBytes4 = new byte[]{-117, -125, -109, -109, -123, -121, -111, -120, -121, -122, -123, -124,
                -125, -126, -112, -111, -112, -115, -123, -111, -112, -119, -112, -119, -119, -100, -120, -121, -122,
                -123, -124, -125, -126, -127, -125, -126, -111, -119, -122, -123, -101, -119, -109, -119, -112, -111,
                -108, -109, -118, -119, -124, -114, -118, -124, -111, -110, -114, -108, -111, -119, -118, -110, -125,
                -111, -119, -102, -123, -103, -111, -104, -119, -112, -114, -121, -111, -118, -110, -114, -108, -111,
                -115, -126, -111, -118, -119, -120, -121, -122, -123, -124, -125, -126, -112, -111, -112, -119, -115,
                -126, -113, -115, -114, -121, -115, -116, -111, -124, -123, -118, -105, -111, -110, -114, -108, -111,
                -113, -106, -111, -117, -115, -114, -126, -122, -121, -115, -110, -113, -111, -112, -109, -119, -126,
                -108, -111, -119, -120, -122, -111, -108, -107, -111, -112, -119, -125, -110, -111, -119, -107, -111,
                -108, -109, -115, -114, -111, -115, -123, -121, -111, -115, -114, -126, -122, -121, -115, -110, -113,
                -111, -120, -121, -122, -123, -124, -125, -126, -112, -117, -112, -119, -115, -126, -113, -115, -114,
                -121, -115, -116, -117, -125, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
        // The key here is 127 minus the result of View.resolveSize(0, 0).
        int secondaryKeyFactor1 = View.resolveSize(0, 0);
        Object[] outputContainer2 = new Object[1];

        decodeBytes(encodedBytes4,
            null,
            null,
            127 - secondaryKeyFactor1,
            outputContainer2
        );
        String errorMessage = ((String) outputContainer2[0]).intern();
        throw new UnsupportedOperationException(errorMessage);
    }

    @Override
    public final String toString() {
        int localStateIndex2 = counter;
        localStateIndex2 += 119; state = localStateIndex2 % 128; localStateIndex2 %= 2;
        byte[] encodedBytes2 = new byte[]{-112, -119, -115, -126, -113, -115, -114, -121, -115, -116, -117, -125, -118,
                -119, -120, -121, -122, -123, -124, -125, -126, -127};
        int secondaryKeyFactor2 = View.MeasureSpec.getMode(0) + 127;
        Object[] outputContainer2 = new Object[1];

        decodeBytes(encodedBytes2,
            null,
            null,
            secondaryKeyFactor2,
            outputContainer2
        );
        String errorMessage = ((String) outputContainer2[0]).intern();
        int localStateIndex3 = counter; localStateIndex3 += 51; state = localStateIndex3 % 128;
        // The parity of counter plus 51 chooses between returning the decoded text and throw null.
        if (localStateIndex3 % 2 == 0) {
            throw null;
        }

        return errorMessage;
    }

    static {
        // initTable has to run before INSTANCE is created and before any decode, since decodeBytes
        // reads table, decodeKey and both flags.
        state   = 1;
        initTable();
        INSTANCE = new ErrorDispatcher();
        int localState = counter;
        localState += 67;
        // With counter still 0, state becomes 67 here.
        state = localState % 128;
        localState %= 2;
    }

    /**
     * Fills the shared decode inputs: the table, the field decodeKey used as the starting
     * secondary key, and both flags, which route decodeBytes to the byte path.
     */
    static void initTable() {
        char[] newTable = new char[]{
            '\uadc7', '\uada2', '\uad94', '\uad9b', '\uadaa', '\uad97', '\uada4', '\uada3', '\uada6', '\uad95',
            '\uadd9', '\uadb6', '\uad99', '\uad98', '\uada1', '\uada7', '\uadeb', '\uad96', '\uad9f', '\uad92',
            '\uada5', '\uadc2', '\uad90', '\uaddf', '\uad9e', '\uad9c', '\uada0', '\uadb9', '\uadbb'
        };
        table = newTable;
        decodeKey = -1232098293;
        reversed = true;
        decodeFlag = true;
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        int localStateIndex7 = state;
        localStateIndex7 += 45; counter = localStateIndex7 % 128; localStateIndex7 %= 2;
        return localStateIndex7 != 0;
    }

    /**
     * The cast to a type parameter lets a checked exception be thrown from a method that declares
     * none; the RuntimeException return type lets callers write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
