/*
 * Adapts the Conscrypt TLS library to the AlpnProvider hooks. create() returns an instance only
 * after a class named by a decoded string loads and Conscrypt reports itself available, and
 * returns null otherwise. newSslContext() asks a freshly built Conscrypt provider for an
 * SSLContext, using protocol names produced at runtime by decode(). configureTlsExtensions,
 * selectedProtocol and enableEngineSocket act directly on Conscrypt sockets and factories and
 * defer to the superclass for all others. decode() calls helper methods through reflection, and
 * the Method objects it finds are cached in MethodCache.methods under fixed int keys.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.conscrypt.Conscrypt;

/**
 * Final subclass whose constructor is private, so create() is the only way to obtain an instance.
 */
public final class ConscryptProvider extends AlpnProvider {
    // Counters stepped by the string decoder.
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    // Counters stepped on every call of the other members.
    private static int counterA;
    /**
     * Each member reads one counter, adds a constant and stores the result modulo 128 in the
     * other, so counterA and counterB stay between 0 and 127.
     */
    private static int counterB = 1;
    // Key parts mixed into every decoded character.
    private static long keyLong = -1881291483650439746L;
    private static int keyInt = -166967874;
    private static char keyChar = '\uc1fe';

    /**
     * The three int arguments are ignored and callers pass the current time as the last one, so
     * every call simply builds a new provider through newProvider.
     */
    public static Object buildProvider(Object[] args, int first, int second, int third) {
        return newProvider(args);
    }

    /**
     * Keeping the constructor private forces callers through the availability checks in create().
     */
    private ConscryptProvider() {
    }

    /**
     * Builds a new Conscrypt Provider with provideTrustManager set, so the provider also supplies
     * its own trust manager. args is never read, and each call returns a distinct provider object.
     */
    private static Object newProvider(Object[] args) {
        int unused = 2 % 2;
        int step = counterB + 23;
        counterA = step % 128;
        int parity = step % 2;
        Provider provider = Conscrypt.newProviderBuilder().provideTrustManager().build();
        int nextStep = counterA + 113;
        counterB = nextStep % 128;
        int nextParity = nextStep % 2;
        return provider;
    }

    /**
     * For a Conscrypt socket this sets session tickets and the hostname, but only when str is
     * non-null, and then always sets the ALPN list. Any other socket is passed to the superclass.
     */
    @Override
    public final void configureTlsExtensions(SSLSocket socket, String str, List<okhttp3.Protocol> list) {
        int unused = 2 % 2;
        int step = counterB + 117;
        counterA = step % 128;
        if (step % 2 != 0) {
            Conscrypt.isConscrypt(socket);
            ((Object) null).hashCode();
            throw null;
        }
        if (Conscrypt.isConscrypt(socket)) {
            // A null host skips both session tickets and the hostname, yet the protocol list below
            // is still applied.
            if (str != null) {
                int hostStep = counterA + 65;
                counterB = hostStep % 128;
                int hostParity = hostStep % 2;
                Conscrypt.setUseSessionTickets(socket, true);
                Conscrypt.setHostname(socket, str);
            }
            // The value returned by AlpnProvider.dispatch is cast to a List and copied into a
            // String array that Conscrypt offers during ALPN. If any element is not a String,
            // toArray throws ArrayStoreException.
            Conscrypt.setApplicationProtocols(socket,
                    (String[]) ((List) AlpnProvider.dispatch(new Object[]{list}, 1910579368, -1910579368,
                    (int) System.currentTimeMillis())).toArray(new String[0]));
            int doneStep = counterB + 53;
            counterA = doneStep % 128;
            int doneParity = doneStep % 2;
            return;
        }
        // Sockets that are not Conscrypt sockets keep the superclass behaviour.
        super.configureTlsExtensions(socket, str, list);
        int doneStep = counterA + 21;
        counterB = doneStep % 128;
        int doneParity = doneStep % 2;
    }

    /**
     * Returns the application protocol that Conscrypt reports for its own sockets and lets the
     * superclass answer for any other socket.
     */
    @Override
    public final String selectedProtocol(SSLSocket socket) {
        int unused = 2 % 2;
        int step = counterB + 43;
        counterA = step % 128;
        int parity = step % 2;
        if (!Conscrypt.isConscrypt(socket)) {
            return super.selectedProtocol(socket);
        }
        String applicationProtocol = Conscrypt.getApplicationProtocol(socket);
        int nextStep = counterA + 37;
        counterB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 60 / 0;
        }
        return applicationProtocol;
    }

    /**
     * Asks a new Conscrypt provider for an SSLContext under a decoded protocol name. If that
     * protocol is missing, a second decoded name is tried. If that also fails, an
     * IllegalStateException with a decoded message is thrown, chained to the first
     * NoSuchAlgorithmException.
     */
    @Override
    public final SSLContext newSslContext() {
        int unused = 2 % 2;
        int step = counterA + 109;
        counterB = step % 128;
        int parity = step % 2;
        SSLContext instance;
        try {
            String protocol;
            Provider provider;
            // The two branches differ only in how offset is derived, and each one decodes a name
            // and builds a fresh provider.
            if (parity == 0) {
                char[] input = {};
                char[] keyChars = {};
                // One quarter-second is 1/14400 of a degree, which is below 1.0, so the sign term
                // is -1 and offset becomes -2027054543.
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                int offset = (degrees > 1.0 ? 1 : degrees == 1.0 ? 0 : -1) * 2027054543;
                char[] table = {};
                // getPackedPositionGroup(0L) is 0, so mask is 0 and XORing it into the first key
                // char changes nothing.
                char mask = (char) ExpandableListView.getPackedPositionGroup(0L);
                Object[] result = new Object[1];
                decode(input, keyChars, offset, table, mask, result);
                protocol = ((String) result[0]).intern();
                provider = (Provider) buildProvider(new Object[0], 1983479485, -1983479485, (int) System.currentTimeMillis());
            } else {
                char[] input = {};
                char[] keyChars = {};
                // Zero quarter-seconds give 0.0 degrees, the sign term is 0, and offset stays
                // 2027054543.
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 2027054543;
                char[] table = {};
                char mask = (char) ExpandableListView.getPackedPositionGroup(0L);
                Object[] result = new Object[1];
                decode(input, keyChars, offset, table, mask, result);
                protocol = ((String) result[0]).intern();
                provider = (Provider) buildProvider(new Object[0], 1983479485, -1983479485, (int) System.currentTimeMillis());
            }
            // The Provider overload of getInstance asks only that provider, so
            // NoSuchAlgorithmException here means Conscrypt does not offer the protocol.
            instance = SSLContext.getInstance(protocol, provider);
        } catch (NoSuchAlgorithmException e) {
            try {
                char[] input = {};
                char[] keyChars = {};
                // Color.green(0) is 0, so offset is 2141659882.
                int offset = 2141659882 - Color.green(0);
                char[] table = {};
                // Any scroll bar size under 256 shifts to 0, which leaves mask at 47839.
                char mask = (char) (47839 - (ViewConfiguration.getScrollBarSize() >> 8));
                Object[] result = new Object[1];
                decode(input, keyChars, offset, table, mask, result);
                return SSLContext.getInstance(((String) result[0]).intern(),
                        (Provider) buildProvider(new Object[0], 1983479485, -1983479485, (int) System.currentTimeMillis()));
            } catch (NoSuchAlgorithmException fallbackError) {
                char[] input = {};
                char[] keyChars = {};
                // Color.red(0) is 0 and MeasureSpec.getMode(0) is 0, so offset is 677373863 and
                // mask is 20507.
                int offset = Color.red(0) + 677373863;
                char[] table = {};
                char mask = (char) (View.MeasureSpec.getMode(0) + 20507);
                Object[] result = new Object[1];
                decode(input, keyChars, offset, table, mask, result);
                String message = ((String) result[0]).intern();
                // The first failure, e, becomes the cause, and fallbackError is dropped.
                throw new IllegalStateException(message, e);
            }
        }
        int nextStep = counterA + 121;
        counterB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 82 / 0;
        }
        return instance;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(char[] input, char[] keyChars, int offset, char[] table, char mask, Object[] result) {
        // Works on copies, so the caller's key and table arrays stay untouched. mask is folded
        // into the first key char and offset into the third table char. For each input char, two
        // reflected calls on state yield the indices first and second, a third call updates state,
        // and a fourth mixes a table char. Those results overwrite entries in the copies, so every
        // step depends on the steps before it.
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // keyChars needs at least one entry and table at least three, otherwise these writes
            // throw ArrayIndexOutOfBoundsException, which sneakyThrow passes on.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) offset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.index = 0;
            int step = decodeCounterB + 115;
            decodeCounterA = step % 128;
            int parity = step % 2;
            while (state.index < inputLength) {
                Throwable error;
                decodeStep: {
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {state};
                        // The reflective lookup runs only when the key is missing from
                        // MethodCache.methods, and later calls reuse the cached Method.
                        Object firstMethod = MethodCache.methods.get(-1010293658);
                        if (firstMethod == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            firstMethod = ((Class) MethodCache.loadClass(-1
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                    11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class);
                            MethodCache.methods.put(-1010293658, firstMethod);
                        }
                        // first is later used to index tableCopy and second to index keyCopy, so
                        // both must fall inside those copies.
                        first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = MethodCache.methods.get(-1221644571);
                        if (secondMethod == null) {
                            secondMethod = ((Class) MethodCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                    (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                    .getMethod("", Object.class);
                            MethodCache.methods.put(-1221644571, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decodeStep;
                    }
                    // keyCopy is read cyclically by position mod 4, so an input of four or more
                    // chars needs at least four key chars. The product stays below the int
                    // maximum: 65535 * 32718 = 2144174130.
                    int scaledKey = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = scaledKey;
                        updateArgs[0] = state;
                        Object updateMethod = MethodCache.methods.get(2000121538);
                        if (updateMethod == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            updateMethod = ((Class) MethodCache.loadClass((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) - 1,
                                    (char) (android.os.Process.getGidForName("") + 54146),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                    .getMethod("", Object.class, int.class, int.class);
                            MethodCache.methods.put(2000121538, updateMethod);
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decodeStep;
                    }
                    int scaledSecond = keyCopy[second] * 32718;
                    char tableValue = tableCopy[first];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) tableValue;
                        mixArgs[0] = scaledSecond;
                        Object mixMethod = MethodCache.methods.get(600798867);
                        if (mixMethod == null) {
                            int measuredStates = View.combineMeasuredStates(0, 0);
                            char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            mixMethod = ((Class) MethodCache.loadClass(measuredStates, classKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                    .getMethod("", int.class, int.class);
                            MethodCache.methods.put(600798867, mixMethod);
                        }
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decodeStep;
                    }
                    // The mixed char replaces table slot second and state.current replaces key
                    // slot second. The output below reads the new keyCopy[second], so these writes
                    // must come first.
                    tableCopy[second] = mixed;
                    keyCopy[second] = state.current;
                    int position = state.index;
                    char inputChar = input[state.index];
                    // The long, int and char keys are combined with the key slot and the input
                    // char, and the result is narrowed to char, so only the low 16 bits reach the
                    // output.
                    output[position] = (char) (int) (keyCopy[second] ^ inputChar ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    state.index++;
                    continue;
                }
                // Reflective failures are unwrapped: when the throwable has a cause, as an
                // InvocationTargetException from invoke does, that cause is thrown instead.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String decoded = new String(output);
            int doneStep = decodeCounterB + 7;
            decodeCounterA = doneStep % 128;
            int doneParity = doneStep % 2;
            // result[0] is written only after every char has been produced, so a failure leaves it
            // unchanged.
            result[0] = decoded;
        } catch (Throwable thrown) {
            // Checked exceptions, including an unwrapped cause, leave through sneakyThrow even
            // though decode declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null when the decoded class name fails to load or Conscrypt.isAvailable() is false,
     * so callers must handle null.
     */
    public static ConscryptProvider create() {
        int unused = 2 % 2;
        int step = counterB + 1;
        counterA = step % 128;
        int parity = step % 2;
        ConscryptProvider provider;
        try {
            if (parity != 0) {
                char[] input = {};
                char[] keyChars = {};
                int offset = -1031585854 % TextUtils.getTrimmedLength("");
                char[] table = {};
                android.os.Process.getElapsedCpuTime();
                Object[] result = new Object[1];
                decode(input, keyChars, offset, table, (char) 0, result);
                // A ClassNotFoundException from forName is caught below and turned into a null
                // result.
                Class.forName(((String) result[0]).intern());
                if (!Conscrypt.isAvailable()) {
                    return null;
                }
            } else {
                char[] input = {};
                char[] keyChars = {};
                // getTrimmedLength("") is 0, so offset is -1031585854.
                int offset = -1031585854 - TextUtils.getTrimmedLength("");
                char[] table = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // A positive CPU time gives a sign of 1 and mask 0, while a CPU time of zero gives
                // mask 1.
                char mask = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                Object[] result = new Object[1];
                decode(input, keyChars, offset, table, mask, result);
                Class.forName(((String) result[0]).intern());
                if (!Conscrypt.isAvailable()) {
                    return null;
                }
            }
            provider = new ConscryptProvider();
        } catch (ClassNotFoundException e) {
            return null;
        }
        int nextStep = counterA + 19;
        counterB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return provider;
    }

    /**
     * Turns on engine-socket mode only for Conscrypt factories and leaves other factories
     * unchanged.
     */
    @Override
    public final void enableEngineSocket(SSLSocketFactory sSLSocketFactory) {
        int unused = 2 % 2;
        int step = counterB + 35;
        counterA = step % 128;
        int parity = step % 2;
        if (!!Conscrypt.isConscrypt(sSLSocketFactory)) {
            Conscrypt.setUseEngineSocket(sSLSocketFactory, true);
        }
        int nextStep = counterA + 93;
        counterB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 45 / 0;
        }
    }

    /**
     * Passes the same fixed arguments as the other callers and yields a new provider on each call.
     */
    private static Provider getProvider() {
        return (Provider) buildProvider(new Object[0], 1983479485, -1983479485, (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown exactly as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) and satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
