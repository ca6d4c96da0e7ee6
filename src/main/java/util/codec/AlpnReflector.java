/*
 * Configures application protocol negotiation on SSL sockets by calling platform methods that are
 * looked up reflectively, with their names produced at runtime by decode. create resolves a
 * String[] setter on SSLParameters and a no-argument getter on SSLSocket, and returns null if
 * either is absent. configureTlsExtensions reads the socket's parameters, passes the protocol list
 * through the setter and writes the parameters back. selectedProtocol reads the negotiated value
 * through the getter. decode rebuilds strings from the static tables and keys, using methods
 * cached in ReflectionCache. It is also used to produce the messages for reflective failures,
 * which are wrapped by ProtocolErrors and rethrown.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * Applies protocol lists to SSL sockets through reflectively resolved methods.
 */
final class AlpnReflector extends AlpnProvider {

    /**
     * Setter resolved on SSLParameters that takes a String[]; configureTlsExtensions invokes it
     * with the protocol names.
     */
    private Method setProtocols;
    /**
     * Getter resolved on SSLSocket with no parameters; selectedProtocol invokes it to read the
     * negotiated protocol.
     */
    private Method getProtocol;

    /**
     * Private, so instances come only from create, which supplies both resolved methods.
     */
    private AlpnReflector(
            Method setProtocols,
            Method getProtocol) {
        this.setProtocols = setProtocols;
        this.getProtocol = getProtocol;
    }

    /**
     * Sets the protocols on the socket before its handshake. AlpnProvider.dispatch converts the
     * protocols into a list that is copied into a String[] for the reflective setter. If the
     * invocation fails, the exception is wrapped with a decoded message and thrown as the value
     * ProtocolErrors.wrap returns. peerHost is not read here.
     */
    @Override
    public final void configureTlsExtensions(SSLSocket socket, String peerHost,
                             List<okhttp3.Protocol> protocols) {
        int unusedModulo = 2 % 2;
        // Advances the shared static counter pair; turnA is kept in the range 0 to 127 by the
        // modulo.
        int step = turnB + 1;
        turnA = step % 128;
        int unusedParity = step % 2;
        try {
            // getSSLParameters hands back a parameters object, so the setter alters that object.
            // Only the call to setSSLParameters below applies the change to the socket.
            SSLParameters parameters = socket.getSSLParameters();
            // The result of dispatch is treated as a raw List whose elements must be Strings,
            // because the toArray call below produces a String[].
            List protocolNames = (List) AlpnProvider.dispatch(new Object[]{protocols}, 1910579368, -1910579368,
                    (int) System.currentTimeMillis());
            // The array is wrapped in its own Object[] so invoke passes it as the single String[]
            // argument and does not spread it as varargs.
            setProtocols.invoke(parameters, new Object[]{protocolNames.toArray(new String[protocolNames.size()])});
            // Writes the changed parameters back; skipping this would leave the socket's protocol
            // list unchanged.
            socket.setSSLParameters(parameters);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // These values, computed from platform calls, are the inputs decode turns into the
            // error message text.
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1606238215;
            int lengthSeed = -52 - Color.alpha(0);
            byte mask = (byte) TextUtils.indexOf("", "");
            int seed = View.MeasureSpec.getMode(0) + 564009080;
            short shift = (short) (91 - TextUtils.lastIndexOf("", '0', 0));
            Object[] decoded = new Object[1];
            decode(offset, lengthSeed, mask, seed, shift, decoded);
            // The decoded message is interned and, together with the reflective exception as its
            // cause, passed to ProtocolErrors.wrap. The result is thrown as an unchecked
            // exception.
            throw ProtocolErrors.wrap(((String) decoded[0]).intern(), e);
        }
        // After a successful call the counter pair is advanced again, with turnB kept in the range
        // 0 to 127.
        int next = turnA + 63;
        turnB = next % 128;
        if (next % 2 != 0) {
            int unusedQuotient = 98 / 0;
        }
    }

    /**
     * Returns the protocol the socket reports as negotiated. It returns null when the getter
     * yields null or an empty string, so callers see a single "none" value. A reflective failure
     * is wrapped with a decoded message and thrown.
     */
    @Override
    public final String selectedProtocol(SSLSocket socket) {
        int unusedModulo = 2 % 2;
        String protocol;
        try {
            // Invokes the getter on the socket with no arguments and casts the result to String.
            protocol = (String) getProtocol.invoke(socket);
            // An empty string is treated the same as null, so both map to a null return.
            if (protocol == null || protocol.equals("")) {
                return null;
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            // The sign of each platform value is folded into -1, 0 or 1 and offset, giving the
            // arguments decode needs for this error message.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1606238241;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int lengthSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 49;
            byte mask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int seed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 564009080;
            short shift = (short) (-35 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            Object[] decoded = new Object[1];
            decode(offset, lengthSeed, mask, seed, shift, decoded);
            throw ProtocolErrors.wrap(((String) decoded[0]).intern(), e);
        }
        // Updates both shared counters on the success path before the protocol is returned.
        int step = turnB + 107;
        int updated = turnA = step % 128;
        int unusedParity = step % 2;
        int next = updated + 21;
        turnB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return protocol;
    }

    /**
     * Builds a reflector if the running platform exposes both methods. The setter name is decoded
     * and looked up on SSLParameters with a single String[] parameter. The getter name is decoded
     * and looked up on SSLSocket with no parameters. A NoSuchMethodException from either lookup
     * makes the method return null, so callers must handle null to mean the feature is
     * unavailable.
     */
    public static AlpnReflector create() {
        int unusedModulo = 2 % 2;
        AlpnReflector reflector;
        try {
            // The lookup matches only a setter whose sole parameter is String[]; an overload with
            // other parameter types would not be found.
            Class[] parameterTypes = {String[].class};
            // These five values are derived from platform calls and passed to decode to yield the
            // setter's name.
            int setterOffset = 1606238172 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int setterLengthSeed = -57 - ExpandableListView.getPackedPositionGroup(0L);
            byte setterMask = (byte) (android.os.Process.myPid() >> 22);
            int setterSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 564009078;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            short setterShift = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 86);
            Object[] setterName = new Object[1];
            decode(setterOffset, setterLengthSeed, setterMask, setterSeed, setterShift, setterName);
            // getMethod searches public methods, including inherited ones, and throws
            // NoSuchMethodException if none matches the name and parameter list.
            Method setProtocols = SSLParameters.class.getMethod(((String) setterName[0]).intern(), parameterTypes);
            // These five values are derived in the same way to yield the getter's name.
            int getterOffset = 1606238194 - KeyEvent.getDeadChar(0, 0);
            int getterLengthSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 58;
            byte getterMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int getterSeed = 564009066 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            short getterShift = (short) (TextUtils.getOffsetAfter("", 0) - 74);
            Object[] getterName = new Object[1];
            decode(getterOffset, getterLengthSeed, getterMask, getterSeed, getterShift, getterName);
            // This lookup passes no parameter types, so it matches only a public method that takes
            // no arguments.
            Method getProtocol = SSLSocket.class.getMethod(((String) getterName[0]).intern());
            reflector = new AlpnReflector(setProtocols, getProtocol);
        } catch (NoSuchMethodException ignored) {
            return null;
        }
        // Advances turnB from turnA before the instance is returned.
        int step = turnA + 89;
        turnB = step % 128;
        int unusedParity = step % 2;
        return reflector;
    }

    // Decodes a string from the packed tables and stores it in out[0].
    private static void decode(int offset, int lengthSeed, byte mask, int seed, short shift, Object[] out) {
        // Flow: find the string length through a cached reflective call. If that call reports -1,
        // read the length from a table. If the length is positive, set a start index, obtain the
        // first character through a second cached call, then walk a table backwards, adding each
        // decoded delta to the previous character. A length of zero or less yields an empty
        // string.
        try {
            int unusedModulo = 2 % 2;
            // state carries index, position, current and previous characters between this method
            // and the reflective helper called below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int keyC = AlpnReflector.keyC;
            Throwable failure;
            invocation: {
                int length;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = keyC;
                    arguments[0] = lengthSeed;
                    // Resolved methods are cached in ReflectionCache.methods under fixed integer
                    // keys, so the class loading and getMethod lookup happen only on the first use
                    // of each key.
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classIndex = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        char classKey = (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        long globalActionKeyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                (globalActionKeyTimeoutAgain < 0L ? -1 : globalActionKeyTimeoutAgain == 0L ? 0 : 1) + 10))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    // The result of method w, called with lengthSeed and keyC, is unboxed as the
                    // candidate length.
                    length = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    failure = e;
                    break invocation;
                }
                int fromTable;
                // A result of -1 means the length is stored in the tables and must be read from
                // there.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int turn = decodeTurnA;
                    int nextTurn = turn + 1;
                    decodeTurnB = nextTurn % 128;
                    if (nextTurn % 2 == 0) {
                        throw null;
                    }
                    // Each byte of byteTable is passed through method u and stored in a new array;
                    // the shared static array itself is not modified.
                    byte[] table = AlpnReflector.byteTable;
                    if (table != null) {
                        int byteCount = table.length;
                        byte[] converted = new byte[byteCount];
                        turn += 49;
                        decodeTurnB = turn % 128;
                        int unusedParity = turn % 2;
                        int index = 0;
                        while (index < byteCount) {
                            int loopTurn = decodeTurnB + 87;
                            decodeTurnA = loopTurn % 128;
                            if (loopTurn % 2 != 0) {
                                byte source = table[index];
                                byte value;
                                try {
                                    Object[] arguments = {(int) source};
                                    Object method = ReflectionCache.methods.get(-61551009);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) ReflectionCache.loadClass(
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                                (char) (KeyEvent.getDeadChar(0, 0) + 54145), Color.green(0) + 11))
                                                .getMethod("u", int.class);
                                        ReflectionCache.methods.put(-61551009, method);
                                    }
                                    value = (Byte) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break invocation;
                                }
                                converted[index] = value;
                                continue;
                            }
                            byte source = table[index];
                            byte value;
                            try {
                                Object[] arguments = {(int) source};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int classIndex = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
                                    char classKey = (char) (54144 - TextUtils.indexOf("", '0', 0));
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 12)).getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break invocation;
                            }
                            converted[index] = value;
                            index++;
                        }
                        table = converted;
                    }
                    // With byteTable present, the length is read from it at an index computed by
                    // method w from offset and keyD. Otherwise it comes from shortTable.
                    if (table != null) {
                        byte[] rawTable = AlpnReflector.byteTable;
                        int keyD = AlpnReflector.keyD;
                        int tableIndex;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = keyD;
                            arguments[0] = offset;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(offsetBefore,
                                        (char) ((decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 54145),
                                        TextUtils.getCapsMode("", 0, 0) + 11)).getMethod("w", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break invocation;
                        }
                        // The table byte and keyC are each XORed with the long constant. Casting
                        // to int keeps only its low 32 bits, and the sum is then narrowed to a
                        // byte, so the length is at most 127.
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (AlpnReflector.keyC ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // For the short table, offset plus the masked keyD selects the entry, and
                        // the sum is narrowed to a short.
                        length = (short) ((short) (int) (AlpnReflector.shortTable[offset
                                + (int) (AlpnReflector.keyD ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (AlpnReflector.keyC ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less skips all table reads and stores an empty string in
                // out[0].
                if (length > 0) {
                    int turn = decodeTurnB + 51;
                    decodeTurnA = turn % 128;
                    int start;
                    int adjustment;
                    if (turn % 2 != 0) {
                        start = offset % length >> 5 << (int) (AlpnReflector.keyD - -2744358456319529938L);
                        if (fromTable == 0) {
                            adjustment = 0;
                        } else {
                            adjustment = 1;
                        }
                    } else {
                        start = offset + length - 2 + (int) (AlpnReflector.keyD ^ 0xd9ea148632bc2c2eL);
                        if (fromTable == 0) {
                            adjustment = 0;
                        } else {
                            adjustment = 1;
                        }
                    }
                    // fromTable adds one to the start index when the length itself came from a
                    // table entry.
                    state.index = start + adjustment;
                    int keyA = AlpnReflector.keyA;
                    Object result;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = builder;
                        arguments[2] = keyA;
                        arguments[1] = seed;
                        arguments[0] = state;
                        // Method v is given the state, seed, keyA and the builder. Its return
                        // value is cast to StringBuilder and receives state.current, the first
                        // character.
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                    Color.argb(0, 0, 0, 0) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        result = ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] table = AlpnReflector.byteTable;
                    if (table != null) {
                        int byteCount = table.length;
                        byte[] converted = new byte[byteCount];
                        int index = 0;
                        while (index < byteCount) {
                            converted[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                            index++;
                            int loopTurn = decodeTurnA + 21;
                            decodeTurnB = loopTurn % 128;
                            if (loopTurn % 2 == 0) {
                                int unusedQuotient = 4 / 2;
                            }
                        }
                        table = converted;
                    }
                    int position;
                    int useBytes;
                    if (table != null) {
                        position = 1;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                        position = 1;
                    }
                    // Positions 1 up to length minus one each produce one more character, so the
                    // final string has exactly length characters.
                    while (true) {
                        state.position = position;
                        if (state.position >= length) {
                            break;
                        }
                        if (useBytes != 0) {
                            // The post-decrement reads entries from the computed start index
                            // toward lower indices.
                            byte packed = (byte) (int) (AlpnReflector.byteTable[state.index--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus a delta; for example, with a
                            // previous value of 97 and a delta of 1 the result is 98. The char
                            // cast wraps the sum into the range 0 to 65535.
                            state.current = (char) (state.previous + ((byte) (packed + shift) ^ mask));
                        } else {
                            short packed = (short) (int) (AlpnReflector.shortTable[state.index--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (packed + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        position = state.position + 1;
                    }
                }
                // The result goes to out[0] because this method returns void.
                out[0] = builder.toString();
                return;
            }
            // Reflective calls wrap errors, so the underlying cause is rethrown when there is one,
            // and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves this method without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable passes through undeclared.
        // The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the path end.
        throw (T) thrown;
    }

    /**
     * Counter pairs are static and shared by every instance and caller; each update keeps them in
     * the range 0 to 127.
     */
    private static int decodeTurnA;
    private static int decodeTurnB = 1;
    private static int turnA = 1;
    private static int turnB;
    /**
     * decode reads packed entries from this array backwards from a computed index, after XORing
     * each one with the long constant.
     */
    private static byte[] byteTable = new byte[]{114,124,79,103,126,116,124,89,25,122,117,100,70,125,97,124,127,123,-86,12,74,105,105,120,16,107,97,105,66,2,103,126,17,115,102,106,105,104,100,87,57,119,102,-117,-97,-69,-99,-78,-98,-67,-101,-69,-38,118,-77,-118,-39,126,-99,-72,-39,123,-79,-42,113,-77,-128,-117,-71,-77,4,14,1,57,48,6,14,11,93,-15,12,58,26,15,50,4,59,88,-31,28,15,68,-6,48,89,-16,50,3,10,56,50,46,46,46,46};
    /**
     * Has no initializer in this class; decode reads it only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Keys passed to the reflective helpers: keyA goes to method v, keyC to method w when finding
     * the length, and keyD, together with offset, to method w when finding the table index.
     */
    private static int keyA = -321008685;
    private static int keyC = 851192958;
    private static int keyD = -1828787190;
}
