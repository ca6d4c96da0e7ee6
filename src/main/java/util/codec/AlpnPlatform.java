/*
 * Adds TLS application-protocol negotiation to an SSLSocket by calling static methods of a class
 * loaded at runtime. buildPlatform resolves that class, a provider type, two interfaces and three
 * methods by names decoded from embedded tables, and returns null if any is absent.
 * configureTlsExtensions wraps a ProtocolHandler in a dynamic proxy implementing both interfaces
 * and installs it on the socket. The handler then answers callbacks, offering the protocol list
 * and recording either a chosen protocol or a flag. selectedProtocol fetches that proxy back for
 * the same socket and reads the handler's fields, while afterHandshake forwards the socket to the
 * third method.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Holds reflectively resolved methods and provider interfaces. An instance exists only once
 * buildPlatform has found every class and method, so no member here checks these fields for null.
 */
final class AlpnPlatform extends AlpnProvider {
    private static int cipherFlag;
    private static int cipherCount = 1;
    private static int callCount = 1;
    private static int callFlag;
    /**
     * Encoded character table for decodeByteString. Each entry is passed through a reflected
     * method on every call before any lookup, so the stored form is never indexed directly.
     */
    private static char[] keyTable = {};
    /**
     * Seed that a reflected call turns into the subtraction amount shift on each decodeByteString
     * call.
     */
    private static int keySeed = -1232098220;
    /**
     * When bytesInput is set, decodeByteString reads only its byte array. When bytesInput is
     * clear, a clear charsInput selects the int array and a set one selects the char array.
     */
    private static boolean charsInput = true;
    private static boolean bytesInput = true;
    /**
     * Encoded subkey table for decodeIntString. It needs at least 18 entries because the block
     * loop reads subkeys[0] through subkeys[17].
     */
    private static int[] intKeyTable = {};
    /**
     * Static method taking an SSLSocket and an instance of providerClass. configureTlsExtensions
     * calls it with null as the receiver.
     */
    private final Method setProtocolsMethod;
    /**
     * Static one-argument method whose return value selectedProtocol expects to be the proxy
     * installed by configureTlsExtensions.
     */
    private final Method selectedProtocolMethod;
    /**
     * Static one-argument method called by afterHandshake with the socket.
     */
    private final Method afterHandshakeMethod;
    /**
     * The two types the proxy implements. Both must be interfaces visible to AlpnProvider's class
     * loader, or Proxy.newProxyInstance throws IllegalArgumentException.
     */
    private final Class<?> clientProviderClass;
    private final Class<?> serverProviderClass;

    /**
     * Private, so instances come only from buildPlatform, which passes values returned by
     * Class.forName and getMethod.
     */
    private AlpnPlatform(Method setProtocolsMethod, Method selectedProtocolMethod,
                         Method afterHandshakeMethod, Class<?> clientProviderClass,
                         Class<?> serverProviderClass) {
        this.setProtocolsMethod = setProtocolsMethod;
        this.selectedProtocolMethod = selectedProtocolMethod;
        this.afterHandshakeMethod = afterHandshakeMethod;
        this.clientProviderClass = clientProviderClass;
        this.serverProviderClass = serverProviderClass;
    }

    /**
     * Builds the proxy for one socket and hands it to setProtocolsMethod. Each call creates a
     * fresh ProtocolHandler, so negotiation state is kept per socket rather than shared between
     * sockets.
     */
    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname,
                                             List<okhttp3.Protocol> applicationProtocols) {
        int zero = 2 % 2;
        // The result of AlpnProvider.dispatch is cast to List<String> without a check and becomes
        // the list the handler offers.
        List<String> names = (List<String>) AlpnProvider.dispatch(new Object[] {applicationProtocols}, 1910579368, -1910579368, (int) System.currentTimeMillis());
        try {

            // Create an ALPN provider to send the protocols and receive the selected one.
            InvocationHandler protocolHandler = new ProtocolHandler(names);
            // The proxy uses AlpnProvider's class loader and routes every call on either interface
            // through protocolHandler.invoke.
            Object alpnProxy = Proxy.newProxyInstance(AlpnProvider.class.getClassLoader(),
                    new Class<?>[] {clientProviderClass, serverProviderClass}, protocolHandler);

            // Set the helper onto the SSLSocket.
            setProtocolsMethod.invoke(null, sslSocket, alpnProxy);

        } catch (InvocationTargetException | IllegalAccessException e) {
            // Reflection failures are rethrown as the exception built by ProtocolErrors.create
            // from a decoded message and the caught exception.
            Object[] message = new Object[1];
            // The length argument evaluates to 18, because View.resolveSizeAndState(0, 0, 0)
            // returns 0.
            decodeIntString(new int[] {}, View.resolveSizeAndState(0, 0, 0) + 18, message);
            throw ProtocolErrors.create(((String) message[0]).intern(), e);
        }
        int next = callFlag + 89;
        callCount = next % 128;
        int parity = next % 2;
    }

    /**
     * Forwards the socket to the static afterHandshakeMethod. Reflection failures map to
     * ProtocolErrors.create, as in configureTlsExtensions.
     */
    @Override
    public final void afterHandshake(SSLSocket sslSocket) {
        int zero = 2 % 2;
        int next = callCount + 109;
        callFlag = next % 128;
        int parity = next % 2;
        try {
            afterHandshakeMethod.invoke(null, sslSocket);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Object[] message = new Object[1];
            // getScrollBarFadeDuration() shifted right by 16 is 0 for any duration below 65536 ms,
            // which leaves a padding of 127.
            decodeByteString(new byte[] {}, null, null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, message);
            throw ProtocolErrors.create(((String) message[0]).intern(), e);
        }
        int after = callFlag + 79;
        callCount = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Reads the negotiation result back from the handler installed on this socket and returns null
     * whenever no protocol can be reported.
     */
    @Override
    public final String selectedProtocol(SSLSocket socket) {
        int zero = 2 % 2;
        String protocol = null;
        missing: {
            try {
                // The object returned by selectedProtocolMethod must be a proxy whose handler is a
                // ProtocolHandler. Proxy.getInvocationHandler throws IllegalArgumentException for
                // a non-proxy, and the cast throws ClassCastException for a different handler;
                // neither is caught here.
                ProtocolHandler alpnProxy =
                        (ProtocolHandler) Proxy.getInvocationHandler(selectedProtocolMethod.invoke(null, socket));
                // If neither handshakeDone nor a selection is set, a level-4 message goes to the
                // instance from AlpnProvider.get(), and the labeled break leads to the final null
                // return.
                if (!alpnProxy.handshakeDone && alpnProxy.selectedProtocol == null) {
                    AlpnProvider provider = AlpnProvider.get();
                    Object[] message = new Object[1];
                    decodeByteString(new byte[] {}, null, null, -16777089 - Color.rgb(0, 0, 0), message);
                    provider.report(4, ((String) message[0]).intern(), null);
                    break missing;
                }
                // If a selection exists and the flag is clear, the selection is returned. Once
                // handshakeDone is set, control falls through to the null return even if
                // selectedProtocol was also recorded.
                if (!alpnProxy.handshakeDone) {
                    return alpnProxy.selectedProtocol;
                }
            } catch (InvocationTargetException | IllegalAccessException e) {
                Object[] message = new Object[1];
                decodeByteString(new byte[] {}, null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), message);
                throw ProtocolErrors.create(((String) message[0]).intern(), e);
            }
            int next = callCount + 7;
            callFlag = next % 128;
            int parity = next % 2;
            // protocol is never assigned, so this path returns null.
            return protocol;
        }
        int next = callFlag + 11;
        callCount = next % 128;
        int parity = next % 2;
        return null;
    }

    /**
     * Resolves four classes and three static methods by decoded names. ClassNotFoundException or
     * NoSuchMethodException makes it return null. Other errors from Class.forName, such as linkage
     * or initializer errors, propagate to the caller.
     */
    public static AlpnProvider buildPlatform() {
        int zero = 2 % 2;
        AlpnPlatform platform;
        try {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] alpnName = new Object[1];
            // Each name is decoded into a one-element array and interned before use. The padding
            // is 128 minus the sign of the timeout, so a positive timeout gives 127.
            decodeByteString(new byte[] {}, null, null, 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), alpnName);
            Class<?> alpnClass = Class.forName(((String) alpnName[0]).intern());
            Object[] providerName = new Object[1];
            decodeIntString(new int[] {}, 35 - TextUtils.lastIndexOf("", '0', 0, 0), providerName);
            Class<?> providerClass = Class.forName(((String) providerName[0]).intern());
            Object[] clientProviderName = new Object[1];
            decodeIntString(new int[] {}, TextUtils.indexOf("", '0', 0, 0) + 43, clientProviderName);
            Class<?> clientProviderClass = Class.forName(((String) clientProviderName[0]).intern());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] serverProviderName = new Object[1];
            decodeByteString(new byte[] {}, null, null, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127, serverProviderName);
            Class<?> serverProviderClass = Class.forName(((String) serverProviderName[0]).intern());
            Object[] setProtocolsName = new Object[1];
            decodeByteString(new byte[] {}, null, null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, setProtocolsName);
            // getMethod matches parameter types exactly, so the first method must declare
            // providerClass itself as its second parameter, not a supertype or subtype.
            Method setProtocolsMethod =
                    alpnClass.getMethod(((String) setProtocolsName[0]).intern(), SSLSocket.class, providerClass);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] selectedProtocolName = new Object[1];
            decodeByteString(new byte[] {}, null, null, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126, selectedProtocolName);
            // The other two methods are looked up with a single SSLSocket parameter.
            Method selectedProtocolMethod =
                    alpnClass.getMethod(((String) selectedProtocolName[0]).intern(), SSLSocket.class);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] afterHandshakeName = new Object[1];
            decodeByteString(new byte[] {}, null, null, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128, afterHandshakeName);
            Method afterHandshakeMethod =
                    alpnClass.getMethod(((String) afterHandshakeName[0]).intern(), SSLSocket.class);
            // This line is reached only after all seven lookups succeed, so the constructor never
            // receives a null.
            platform = new AlpnPlatform(setProtocolsMethod, selectedProtocolMethod, afterHandshakeMethod,
                    clientProviderClass, serverProviderClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
        int next = callFlag + 109;
        callCount = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return platform;
    }

    // Decodes a string from pairs of ints with an 18-entry subkey table.
    private static void decodeIntString(int[] data, int length, Object[] out) {
        // Anything thrown inside this try, including index errors, leaves through sneakyThrow
        // unchanged.
        try {
            int zero = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            char[] quad = new char[4];
            // Each input int yields two chars, so buffer is twice data.length. length must not
            // exceed that, or the final String constructor throws StringIndexOutOfBoundsException.
            char[] buffer = new char[data.length * 2];
            int[] keys = intKeyTable;
            Throwable failure;
            decode: {
                // The table first goes entry by entry through a reflected int-to-int method. This
                // pass only supplies keyCount, the size of the subkey array.
                if (keys != null) {
                    int next = cipherCount + 47;
                    cipherFlag = next % 128;
                    int parity = next % 2;
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int position = 0; position < keyCount; position++) {
                        int key = keys[position];
                        int value;
                        try {
                            Object[] args = {key};
                            // The Method is cached in ClassCache.methods under an int key. On a
                            // miss it is fetched from the class returned by ClassCache.load and
                            // stored, so later calls skip the lookup.
                            Object method = ClassCache.methods.get(-61402054);
                            if (method == null) {
                                method = ((Class) ClassCache.load(TextUtils.getCapsMode("", 0, 0),
                                        (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                        (android.os.Process.myTid() >> 22) + 11)).getMethod("", int.class);
                                ClassCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failure here leaves the decode block and is rethrown below,
                            // unwrapped to its cause when it has one.
                            failure = thrown;
                            break decode;
                        }
                        decodedKeys[position] = value;
                    }
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] subkeys = new int[keyCount];
                // The table is decoded a second time, and these values, not the first pass, become
                // the subkeys.
                int[] rawKeys = intKeyTable;
                if (rawKeys != null) {
                    int next = cipherCount + 29;
                    cipherFlag = next % 128;
                    int rawCount;
                    int[] decodedKeys;
                    if (next % 2 != 0) {
                        rawCount = rawKeys.length;
                        decodedKeys = new int[rawCount];
                    } else {
                        rawCount = rawKeys.length;
                        decodedKeys = new int[rawCount];
                    }
                    for (int position = 0; position < rawCount; position++) {
                        int key = rawKeys[position];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ClassCache.methods.get(-61402054);
                            if (method == null) {
                                method = ((Class) ClassCache.load(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                        11 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
                                ClassCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedKeys[position] = value;
                    }
                    rawKeys = decodedKeys;
                }
                // Copies keyCount entries, equal to the table length, so the reorderings below act
                // on a decoded copy and leave intKeyTable untouched.
                System.arraycopy(rawKeys, 0, subkeys, 0, keyCount);
                // roundCount serves as the input index. The loop reads data[roundCount] and
                // data[roundCount + 1] but never changes the index itself; it depends on the
                // reflected call after each block to advance it.
                block.roundCount = 0;
                blocks: while (true) {
                    if (block.roundCount < data.length) {
                        // Each int is split into its high and low 16-bit halves. For example,
                        // 0x00410042 gives quad[0] = 0x0041 and quad[1] = 0x0042.
                        quad[0] = (char) (data[block.roundCount] >> 16);
                        quad[1] = (char) data[block.roundCount];
                        quad[2] = (char) (data[block.roundCount + 1] >> 16);
                        quad[3] = (char) data[block.roundCount + 1];
                        // Recombining the unsigned halves restores the original ints, so blockLeft
                        // equals data[roundCount] and blockRight equals data[roundCount + 1].
                        block.blockLeft = (quad[0] << 16) + quad[1];
                        block.blockRight = (quad[2] << 16) + quad[3];
                        // reverseArray is called on the same subkeys array once before and once
                        // after every block, so each block starts from the same key order.
                        BlowfishBlock.reverseArray(subkeys);
                        // Sixteen rounds run. In each, blockLeft is XORed with that round's subkey
                        // and fed to feistelRound. A reflected call then takes the block and that
                        // output and returns the value stored as the new right half, while the old
                        // right half becomes the left.
                        for (int round = 0; round < 16; round++) {
                            int next = cipherFlag + 81;
                            cipherCount = next % 128;
                            int parity = next % 2;
                            block.blockLeft ^= subkeys[round];
                            int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                            int swap;
                            try {
                                Object[] args = {block, mixed, block, block};
                                Object method = ClassCache.methods.get(2048236320);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ClassCache.load((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                            (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ClassCache.methods.put(2048236320, method);
                                }
                                swap = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = swap;
                        }
                        // After the rounds, the halves are swapped back, and then the right and
                        // left halves are XORed with subkeys[16] and subkeys[17].
                        int swap = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = swap;
                        block.blockRight ^= subkeys[16];
                        block.blockLeft ^= subkeys[17];
                        int left = block.blockLeft;
                        int right = block.blockRight;
                        // Unsigned shifts split the halves into four chars, written at twice the
                        // input index. For example, input index 2 fills buffer positions 4 to 7.
                        quad[0] = (char) (block.blockLeft >>> 16);
                        quad[1] = (char) block.blockLeft;
                        quad[2] = (char) (block.blockRight >>> 16);
                        quad[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(subkeys);
                        buffer[block.roundCount * 2] = quad[0];
                        buffer[block.roundCount * 2 + 1] = quad[1];
                        buffer[block.roundCount * 2 + 2] = quad[2];
                        buffer[block.roundCount * 2 + 3] = quad[3];
                        try {
                            // This reflected call receives the block and is the only step that can
                            // move block.roundCount before the loop tests it again.
                            Object[] args = {block, block};
                            Object method = ClassCache.methods.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ClassCache.load(Drawable.resolveOpacity(0, 0), (char) (54145 - Color.green(0)),
                                        11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                ClassCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first length characters of buffer become the output string.
                    out[0] = new String(buffer, 0, length);
                    return;
                }
            }
            // Reflected calls wrap errors in InvocationTargetException, so the cause is thrown
            // instead when one is present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from bytes, ints or chars, depending on the input flags.
    private static void decodeByteString(byte[] bytes, int[] ints, char[] chars, int padding, Object[] out) {
        // Follows the same rethrow scheme as decodeIntString: failures break out of the decode
        // block, are unwrapped to their cause, and leave through sneakyThrow.
        try {
            int zero = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = keyTable;
            Throwable failure;
            decode: {
                // The key table is decoded through a reflected int-to-char method on every call
                // into a fresh array, because keyTable keeps its stored form.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        int next = cipherFlag + 125;
                        cipherCount = next % 128;
                        int parity = next % 2;
                        char encoded = table[position];
                        char value;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ClassCache.methods.get(-61640382);
                            if (method == null) {
                                int alpha = Color.alpha(0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ClassCache.load(alpha,
                                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 54144), 11 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                                ClassCache.methods.put(-61640382, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[position] = value;
                        position++;
                        int step = cipherCount + 77;
                        cipherFlag = step % 128;
                        if (step % 2 != 0) {
                            int quarter = 2 / 4;
                        }
                    }
                    table = decodedTable;
                }
                // keySeed goes through another reflected method to become shift, which is
                // subtracted from every char looked up in the bytes and chars paths.
                int seed = keySeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ClassCache.methods.get(-61610591);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ClassCache.load((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1, (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                KeyEvent.keyCodeFromString("") + 11)).getMethod("", int.class);
                        ClassCache.methods.put(-61610591, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // With bytesInput set, only the bytes argument is read, so ints and chars may be
                // null on this path.
                if (bytesInput) {
                    cursor.length = bytes.length;
                    char[] newChar = new char[cursor.length];
                    cursor.index = 0;
                    // This loop never increments cursor.index itself; it relies on the reflected
                    // call that receives the cursor.
                    while (cursor.index < cursor.length) {
                        // Input is read back to front: output position i uses bytes[length - 1 -
                        // i]. The signed byte plus padding picks the table entry, so with padding
                        // 127 a byte of -5 selects table[122], and shift is then subtracted.
                        newChar[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + padding] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ClassCache.methods.get(-1369455126);
                            if (method == null) {
                                int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 1;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ClassCache.load(bitsPerPixel,
                                        (char) (54146
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        11 - View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ClassCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(newChar);
                    return;
                }
                // Reached only when bytesInput is clear. A clear charsInput then selects the int
                // array.
                if (!charsInput) {
                    cursor.length = ints.length;
                    char[] newChar = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int next = cipherCount + 75;
                        cipherFlag = next % 128;
                        int nextIndex;
                        if (next % 2 != 0) {
                            newChar[cursor.index] = (char) (table[ints[cursor.length - 1 + cursor.index] + padding] >>> shift);
                            nextIndex = cursor.index;
                        } else {
                            // In this branch the table index is ints[length - 1 - index] minus
                            // padding, shift is subtracted, and the cursor moves forward by one.
                            newChar[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - padding] - shift);
                            nextIndex = cursor.index + 1;
                        }
                        cursor.index = nextIndex;
                    }
                    out[0] = new String(newChar);
                    return;
                }
                int next = cipherCount + 17;
                cipherFlag = next % 128;
                int parity = next % 2;
                // The chars path also reads back to front, but padding is subtracted from each
                // char before the lookup. For example, a char of 200 with padding 127 reads
                // table[73].
                cursor.length = chars.length;
                char[] newChar = new char[cursor.length];
                cursor.index = 0;
                while (true) {
                    // Exhausting the input is the only normal exit. A failed reflected call breaks
                    // out and reaches the rethrow below.
                    if (cursor.index >= cursor.length) {
                        out[0] = new String(newChar);
                        return;
                    }
                    newChar[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - padding] - shift);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ClassCache.methods.get(-1369455126);
                        if (method == null) {
                            method = ((Class) ClassCache.load(TextUtils.indexOf("", '0', 0, 0) + 1,
                                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ClassCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as it is, checked or not. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...); nothing is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Invocation handler behind the provider proxy. It offers protocols, records the protocol
     * chosen during negotiation in selectedProtocol, and sets handshakeDone on one specific void
     * callback; AlpnPlatform.selectedProtocol reads both fields directly.
     */
    static final class ProtocolHandler implements InvocationHandler {
        private static int cipherFlag;
        private static int cipherCount = 1;
        private static int callCount = 1;
        private static int callFlag;
        /**
         * Encoded square table for decodeCharString, decoded through a reflected method on every
         * call.
         */
        private static char[] charKeyTable = {};
        /**
         * Seed decoded into columns, the row width used to turn a row and a column into a table
         * index.
         */
        private static char charKeySeed = '\u67e8';
        boolean handshakeDone;
        String selectedProtocol;
        /**
         * The list from configureTlsExtensions. invoke returns it as it is and falls back to its
         * first element when nothing matches.
         */
        private final List<String> protocols;

        ProtocolHandler(List<String> protocols) {
            this.protocols = protocols;
        }

        /**
         * Dispatches on the method name, compared with strings decoded on each call, together with
         * the return type or argument count. Calls matching none of the known shapes go to
         * method.invoke on this handler.
         */
        @Override
        public final Object invoke(Object o, Method method, Object[] rawArgs)
                throws IllegalAccessException, InvocationTargetException {
            int zero = 2 % 2;
            String methodName = method.getName();
            Class<?> returnType = method.getReturnType();
            Object[] args;
            // A no-argument proxy call arrives with null args. Substituting
            // ProtocolErrors.emptyArgs lets the args.length checks below run without a null test.
            if (rawArgs == null) {
                args = ProtocolErrors.emptyArgs;
            } else {
                args = rawArgs;
            }
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] supportsName = new Object[1];
            decodeCharString(new char[] {}, 7 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    (byte) (TextUtils.lastIndexOf("", '0', 0) + 86), supportsName);
            // A boolean-returning call under the first name is always answered with TRUE.
            if (methodName.equals(((String) supportsName[0]).intern()) && boolean.class == returnType) {
                return Boolean.TRUE;
            }
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] unsupportedName = new Object[1];
            decodeCharString(new char[] {}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11,
                    (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 4), unsupportedName);
            // A void call under the second name only sets handshakeDone, which makes
            // AlpnPlatform.selectedProtocol return null.
            if (methodName.equals(((String) unsupportedName[0]).intern()) && void.class == returnType) {
                int next = callCount + 19;
                callFlag = next % 128;
                int parity = next % 2;
                this.handshakeDone = true;
                return null;
            }
            Object[] protocolsName = new Object[1];
            decodeCharString(new char[] {}, KeyEvent.getDeadChar(0, 0) + 9, (byte) (77 - Color.alpha(0)), protocolsName);
            // A no-argument call under the third name returns the offered list itself.
            if (methodName.equals(((String) protocolsName[0]).intern()) && args.length == 0) {
                return protocols;
            }
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] selectName = new Object[1];
            decodeCharString(new char[] {}, 15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (byte) (KeyEvent.getDeadChar(0, 0) + 50), selectName);
            // The server-offer callback is recognised by a fourth name or, failing that, by one of
            // two alternate names chosen by the parity of callCount + 75.
            select: {
                if (!methodName.equals(((String) selectName[0]).intern())) {
                    int next = callCount + 75;
                    callFlag = next % 128;
                    if (next % 2 != 0) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Object[] otherSelectName = new Object[1];
                        decodeCharString(new char[] {}, View.MeasureSpec.getSize(0) * 17,
                                (byte) (24 << (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), otherSelectName);
                        if (!methodName.equals(((String) otherSelectName[0]).intern())) {
                            break select;
                        }
                    } else {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Object[] otherSelectName = new Object[1];
                        decodeCharString(new char[] {}, 6 - View.MeasureSpec.getSize(0),
                                (byte) (105 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), otherSelectName);
                        if (!methodName.equals(((String) otherSelectName[0]).intern())) {
                            break select;
                        }
                    }
                }
                // Only a String-returning call whose single argument is a List is treated as the
                // server's offer. Any other shape falls through to the next check.
                if (String.class == returnType && args.length == 1) {
                    Object firstArg = args[0];
                    if (firstArg instanceof List) {
                        List<?> serverProtocols = (List<?>) firstArg;
                        int size = serverProtocols.size();
                        // Pick the first protocol the server advertises to support.
                        int i = 0;
                        // The server's order wins: the first server entry also present in
                        // protocols is chosen and recorded. For example, server [a, b] and client
                        // [b, a] yields a.
                        while (i < size) {
                            if (protocols.contains(serverProtocols.get(i))) {
                                return selectedProtocol = (String) serverProtocols.get(i);
                            }
                            i++;
                            int next = callFlag + 89;
                            callCount = next % 128;
                            int parity = next % 2;
                        }
                        // With no overlap, the client's first protocol is recorded and returned.
                        // An empty protocols list makes get(0) throw IndexOutOfBoundsException.
                        return selectedProtocol = protocols.get(0);
                    }
                }
            }
            Object[] selectedName = new Object[1];
            decodeCharString(new char[] {}, (byte) KeyEvent.getModifierMetaStateMask() + 17,
                    (byte) (116 - KeyEvent.getDeadChar(0, 0)), selectedName);
            // A fifth name, or an alternate chosen by the parity of callFlag + 77, marks the
            // callback that reports the chosen protocol. Any other name is forwarded to
            // method.invoke on the handler.
            if (!methodName.equals(((String) selectedName[0]).intern())) {
                int next = callFlag + 77;
                callCount = next % 128;
                if (next % 2 == 0) {
                    Object[] otherSelectedName = new Object[1];
                    decodeCharString(new char[] {}, 64 - View.combineMeasuredStates(0, 0),
                            (byte) (TextUtils.getOffsetBefore("", 0) + 107), otherSelectedName);
                    if (!methodName.equals(((String) otherSelectedName[0]).intern())) {
                        return method.invoke(this, args);
                    }
                } else {
                    Object[] otherSelectedName = new Object[1];
                    decodeCharString(new char[] {}, 8 - View.combineMeasuredStates(0, 0),
                            (byte) (TextUtils.getOffsetBefore("", 0) + 80), otherSelectedName);
                    if (!methodName.equals(((String) otherSelectedName[0]).intern())) {
                        return method.invoke(this, args);
                    }
                }
            }
            // With one argument, the value is stored as selectedProtocol; the cast throws
            // ClassCastException if it is not a String.
            if (args.length == 1) {
                selectedProtocol = (String) args[0];
                return null;
            }
            return method.invoke(this, args); // Default to superclass behavior for hashCode, etc.
        }

        // Decodes a string from character pairs looked up in a square table.
        private static void decodeCharString(char[] data, int length, byte offset, Object[] out) {
            // Errors while decoding the table are unwrapped and rethrown at once, later errors go
            // through the shared failure path, and both end in sneakyThrow.
            try {
                int zero = 2 % 2;
                PairCursor cursor = new PairCursor();
                // charKeyTable is decoded through a reflected int-to-char method into a fresh
                // array on each call.
                char[] table = charKeyTable;
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        char encoded = table[position];
                        char value;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ClassCache.methods.get(-61759546);
                            if (method == null) {
                                int black = -16777216 - Color.rgb(0, 0, 0);
                                char base = (char) (ExpandableListView.getPackedPositionType(0L) + 54145);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ClassCache.load(black, base,
                                        12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                ClassCache.methods.put(-61759546, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        decodedTable[position] = value;
                    }
                    int next = cipherFlag + 107;
                    cipherCount = next % 128;
                    int parity = next % 2;
                    table = decodedTable;
                }
                // charKeySeed is decoded into columns, so a row r and column c map to table index
                // r * columns + c.
                char seed = charKeySeed;
                Throwable failure;
                decode: {
                    char columns;
                    try {
                        Object[] args = {(int) seed};
                        Object method = ClassCache.methods.get(-61759546);
                        if (method == null) {
                            method = ((Class) ClassCache.load(Gravity.getAbsoluteGravity(0, 0),
                                    (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    11 - Drawable.resolveOpacity(0, 0))).getMethod("", int.class);
                            ClassCache.methods.put(-61759546, method);
                        }
                        columns = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    // result holds exactly length characters, and data must hold at least that
                    // many.
                    char[] result = new char[length];
                    int pairLength;
                    // For an odd length, the else branch decodes the unpaired last char by
                    // subtracting offset and sets pairLength to length - 1 so the pair loop stops
                    // before it. For example, length 7 gives pairs 0-1, 2-3 and 4-5 plus a lone
                    // char 6.
                    if (length % 2 != 0) {
                        int flag = cipherFlag;
                        int next = flag + 11;
                        cipherCount = next % 128;
                        if (next % 2 == 0) {
                            pairLength = length + 69;
                            result[pairLength] = (char) (data[pairLength] % offset);
                        } else {
                            pairLength = length - 1;
                            result[pairLength] = (char) (data[pairLength] - offset);
                        }
                        flag += 79;
                        cipherCount = flag % 128;
                        int parity = flag % 2;
                    } else {
                        pairLength = length;
                    }
                    // Pairs are taken two at a time from index 0, so data[index + 1] always exists
                    // below an even pairLength.
                    if (pairLength > 1) {
                        cursor.index = 0;
                        while (cursor.index < pairLength) {
                            cursor.first = data[cursor.index];
                            cursor.second = data[cursor.index + 1];
                            // A pair of equal chars is not looked up in the table; each char just
                            // has offset subtracted.
                            if (cursor.first == cursor.second) {
                                int next = cipherFlag + 101;
                                cipherCount = next % 128;
                                int parity = next % 2;
                                result[cursor.index] = (char) (cursor.first - offset);
                                result[cursor.index + 1] = (char) (cursor.second - offset);
                            } else {
                                int match;
                                try {
                                    // The reflected call receives the cursor and columns and
                                    // returns a value compared with cursor.secondColumn. The row
                                    // and column fields read below are not set in this method, so
                                    // they come from the cursor as that call leaves it.
                                    Object[] args = {cursor, cursor, (int) columns, cursor, cursor, (int) columns,
                                            cursor, cursor, (int) columns, cursor, cursor, (int) columns, cursor};
                                    Object method = ClassCache.methods.get(1683327277);
                                    if (method == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        method = ((Class) ClassCache.load((elapsedRealtimeNanos < 0L ? -1
                                                : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                                (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                                View.MeasureSpec.getMode(0) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class);
                                        ClassCache.methods.put(1683327277, method);
                                    }
                                    match = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // When the returned value equals cursor.secondColumn, another
                                // reflected call gives the first output index, while the second is
                                // computed directly as secondRow * columns + secondColumn.
                                if (match == cursor.secondColumn) {
                                    int firstPosition;
                                    try {
                                        Object[] args = {cursor, cursor, (int) columns, (int) columns, cursor, cursor,
                                                (int) columns, (int) columns, cursor, (int) columns, cursor};
                                        Object method = ClassCache.methods.get(2135900775);
                                        if (method == null) {
                                            method = ((Class) ClassCache.load(ViewConfiguration.getFadingEdgeLength() >> 16,
                                                    (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            ClassCache.methods.put(2135900775, method);
                                        }
                                        firstPosition = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    int secondPosition = cursor.secondRow * columns + cursor.secondColumn;
                                    result[cursor.index] = table[firstPosition];
                                    result[cursor.index + 1] = table[secondPosition];
                                } else if (cursor.firstRow == cursor.secondRow) {
                                    cursor.firstColumn = (cursor.firstColumn + columns - 1) % columns;
                                    cursor.secondColumn = (cursor.secondColumn + columns - 1) % columns;
                                    int firstPosition = cursor.firstRow * columns + cursor.firstColumn;
                                    int secondPosition = cursor.secondRow * columns + cursor.secondColumn;
                                    result[cursor.index] = table[firstPosition];
                                    result[cursor.index + 1] = table[secondPosition];
                                } else {
                                    // Different row and column: each char keeps its row and takes
                                    // the other char's column, which picks the opposite corners of
                                    // their rectangle.
                                    int firstPosition = cursor.firstRow * columns + cursor.secondColumn;
                                    int secondPosition = cursor.secondRow * columns + cursor.firstColumn;
                                    result[cursor.index] = table[firstPosition];
                                    result[cursor.index + 1] = table[secondPosition];
                                }
                            }
                            cursor.index += 2;
                        }
                    }
                    // Every output char, including the unpaired one and the equal pairs, is
                    // finally XORed with the same 16-bit mask.
                    for (int i = 0; i < length; i++) {
                        int next = cipherCount + 37;
                        cipherFlag = next % 128;
                        int parity = next % 2;
                        result[i] ^= 0x359a;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Identical to AlpnPlatform.sneakyThrow: the erased cast throws the original Throwable
         * unchanged, and the declared return is never reached.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
