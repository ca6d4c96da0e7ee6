/*
 * Holds the other party's static and ephemeral EC public keys for an MQV exchange, requiring both
 * and requiring them to share domain parameters. Failures throw exceptions whose messages come
 * from buildText. buildText takes its input two chars at a time through up to 16 rounds, each
 * round mixing one half with the other. A method found by reflection and cached in ReflectionCache
 * produces each new half. The constructor, the getters and buildText also update static counters
 * shared by every instance.
 */
package org.spongycastle.crypto.params;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.crypto.CipherParameters;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class MQVPublicParameters
    implements CipherParameters
{
    /**
     * stepIndex and nextStepIndex are updated only in buildText; their parity decides how each
     * pair is loaded.
     */
    private static  int stepIndex;
    private static  int nextStepIndex = 1;
    /**
     * keyA and keyC are XORed with a long constant and cast to char, so only the low 16 bits of
     * that result feed the mixing; keyB and keyD go to the reflected method as int.
     */
    private static  char keyA = 19789;
    private static  char keyB = 2700;
    private static  char keyC = 12044;
    private static  char keyD = 5376;
    /**
     * stateE and stateG are updated by the constructor and the getters, each as a sum modulo 128.
     */
    private static int stateE;
    private static int stateG = 1;
	private ECPublicKeyParameters staticPublicKey;
    private ECPublicKeyParameters ephemeralPublicKey;

    /**
     * Unlike the private-side class, there is no default here: both public keys must be given.
     */
    public MQVPublicParameters(ECPublicKeyParameters staticPublicKey, ECPublicKeyParameters ephemeralPublicKey)
    {
        try {
            if (staticPublicKey == null)
            {
                char[] encoded = {};
                // The value passed is the number of chars buildText keeps in the message.
                int length = View.combineMeasuredStates(0, 0) + 30;
                Object[] message = new Object[1];
                buildText(encoded, length, message);
                throw new NullPointerException(((String) message[0]).intern());
            }
            if (ephemeralPublicKey == null)
            {
                char[] encoded = {};
                int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 33;
                Object[] message = new Object[1];
                buildText(encoded, length, message);
                throw new NullPointerException(((String) message[0]).intern());
            }
            // The two keys are compared only by their domain parameters, using
            // ECDomainParameters.equals.
            if (!staticPublicKey.getParameters().equals(ephemeralPublicKey.getParameters()))
            {
                char[] encoded = {};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 64;
                Object[] message = new Object[1];
                buildText(encoded, length, message);
                String text = ((String) message[0]).intern();
                int counter = MQVPublicParameters.stateG + 75;
                MQVPublicParameters.stateE = counter % 128;
                throw new IllegalArgumentException(text);
            }
            // For example, stateE 0 gives stateG 119; this runs only after all checks pass.
            int counter = MQVPublicParameters.stateE + 119;
            MQVPublicParameters.stateG = counter % 128;
            this.staticPublicKey = staticPublicKey;
            this.ephemeralPublicKey = ephemeralPublicKey;
        } catch (Throwable undeclared) {
            // Any Throwable is rethrown unwrapped, whether checked or unchecked.
            throw rethrow(undeclared);
        }
    }

    public ECPublicKeyParameters getStaticPublicKey()
    {
        // For example, stateG 1 gives counter 106, so stateE becomes 106.
        int counter = MQVPublicParameters.stateG + 105;
        int state = counter % 128;
        MQVPublicParameters.stateE = state;
        if (counter % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        ECPublicKeyParameters staticPublicKey = this.staticPublicKey;
        // The updated value is the local state, not the stored counter.
        state += 17;
        MQVPublicParameters.stateG = state % 128;
        if (state % 2 == 0)
        {
            int crash = 25 / 0;
        }
        return staticPublicKey;
    }

    public ECPublicKeyParameters getEphemeralPublicKey()
    {
        // For example, stateG 1 gives counter 90, so stateE becomes 90.
        int counter = MQVPublicParameters.stateG + 89;
        MQVPublicParameters.stateE = counter % 128;
        if (counter % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return ephemeralPublicKey;
    }

    // Decodes an obfuscated message, two chars per round, and stores its first length chars in out[0].
    private static void buildText(char[] in, int length, Object[] out)
    {
        try {
            // The Counter holds the position of the current pair and is shared with the
            // reflectively called advancer.
            Counter counter = new Counter();
            // temp has in.length chars, and out keeps its first length chars, so length must not
            // exceed in.length.
            char[] temp = new char[in.length];
            counter.count = 0;
            char[] end = new char[2];
            while (counter.count < in.length) {
                int step = MQVPublicParameters.nextStepIndex + 71;
                MQVPublicParameters.stepIndex = step % 128;
                int round;
                // The parity of step chooses the path. On the odd path only end[1] is loaded and
                // the rounds start at 1. On the even path both chars of the pair are loaded and
                // the rounds start at 0. Initially nextStepIndex 1 gives step 72, which is even.
                if (step % 2 != 0) {
                    end[1] = in[counter.count];
                    end[1] = in[counter.count];
                    round = 1;
                } else {
                    end[0] = in[counter.count];
                    // This path reads in[count + 1], so each pair needs two input chars.
                    end[1] = in[counter.count + 1];
                    round = 0;
                }
                // Decreases by 40503 each round as an int, so it goes negative: 58224, then 17721,
                // then -22782.
                int startNum = 58224; // 0xE370
                while (round < 16) {
                    step = MQVPublicParameters.stepIndex + 51;
                    MQVPublicParameters.nextStepIndex = step % 128;
                    char l = end[1];
                    char s = end[0];
                    // Mixes s with the round value and with a keyed shift: (s + startNum) XOR ((s
                    // << 4) + the low 16 bits of keyC XOR the constant), plus s >>> 5.
                    int mixed = (s + startNum) ^ ((s << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL));
                    int shifted = s >>> 5;
                    char key = keyB;
                    char high;
                    try {
                        Object[] encode = new Object[4];
                        encode[3] = (int) key;
                        encode[2] = shifted;
                        encode[1] = mixed;
                        encode[0] = (int) l;
                        Object dm = ReflectionCache.cache.get(-37219015);
                        if (dm == null) {
                            int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay() >> 16;
                            char id = (char) (54145 - Color.blue(0));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> clazz = (Class<?>) ReflectionCache.lookup(keyRepeatDelay, id,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10);
                            dm = clazz.getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, dm);
                        }
                        // The cached four-int method combines l, mixed, shifted and keyB into the
                        // char that becomes the new end[1].
                        high = (Character) ((Method) dm).invoke(null, encode);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // end[1] is updated before the second half, so the second half is mixed from
                    // the new value.
                    end[1] = high;
                    char low = end[0];
                    mixed = (high + startNum) ^ ((high << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL));
                    shifted = high >>> 5;
                    key = keyD;
                    char lowResult;
                    try {
                        Object[] encode = new Object[4];
                        encode[3] = (int) key;
                        encode[2] = shifted;
                        encode[1] = mixed;
                        encode[0] = (int) low;
                        Object dm = ReflectionCache.cache.get(-37219015);
                        if (dm == null) {
                            // On a cache miss, this second lookup stores the Method under the same
                            // key as the first one.
                            int priority = android.os.Process.getThreadPriority(0) + 20 >> 6;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> clazz = (Class<?>) ReflectionCache.lookup(priority,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                    11 - TextUtils.indexOf("", "", 0));
                            dm = clazz.getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, dm);
                        }
                        lowResult = (Character) ((Method) dm).invoke(null, encode);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    end[0] = lowResult;
                    startNum -= 40503;
                    round++;
                }
                // Writes the processed pair back at the current position before the Counter
                // advances.
                temp[counter.count] = end[0];
                temp[counter.count + 1] = end[1];
                // advances counter.count
                try {
                    // Both argument slots hold the same Counter; the outer loop depends on this
                    // call to increase counter.count.
                    Object[] prm = new Object[2];
                    prm[0] = counter;
                    prm[1] = counter;
                    Object dm = ReflectionCache.cache.get(1048351959);
                    if (dm == null) {
                        Class<?> clazz = (Class<?>) ReflectionCache.lookup(TextUtils.getCapsMode("", 0, 0),
                                (char) (TextUtils.indexOf("", "", 0) + 54145), 10 - TextUtils.indexOf("", '0'));
                        dm = clazz.getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, dm);
                    }
                    ((Method) dm).invoke(null, prm);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Takes only the first length chars of the processed buffer as the message.
            out[0] = new String(temp, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast does nothing at runtime, so the original Throwable propagates as it
        // is.
        throw (T) thrown;
    }
}
