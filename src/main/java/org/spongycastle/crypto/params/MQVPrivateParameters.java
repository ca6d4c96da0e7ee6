/*
 * Holds the local party's key material for an MQV exchange: a static EC private key, an ephemeral
 * EC private key and the matching ephemeral public key. The constructor requires both private keys
 * and requires them to share one set of domain parameters. If no ephemeral public key is given, it
 * derives one as G multiplied by the ephemeral private scalar; a supplied one must use the same
 * domain parameters. Error messages come from fillMessage, which rebuilds each character through a
 * method found by reflection and cached in ReflectionCache. The constructor, the getters and
 * fillMessage also update static counters that all instances share.
 */
package org.spongycastle.crypto.params;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.crypto.CipherParameters;

import org.spongycastle.math.ec.ECPoint;
import util.codec.PointState;
import util.codec.ReflectionCache;

public class MQVPrivateParameters
    implements CipherParameters
{
    /**
     * stepIndex and nextStepIndex change only inside fillMessage; each update takes a sum modulo
     * 128, so both stay in 0..127.
     */
    private static  int stepIndex;
    private static  int nextStepIndex = 1;
    private static  int stateA = 1;
    /**
     * Passed as the second int argument to the per-character method that fillMessage calls by
     * reflection.
     */
    private static  int xorKey = 1202472622;
    /**
     * lastState and stateA are updated by the constructor and the getters; being static, they are
     * shared by every instance and thread.
     */
    private static int lastState;
	/**
	 * The three key fields are assigned only in the constructor, after every check has passed.
	 */
	private ECPrivateKeyParameters staticPrivateKey;
    private ECPrivateKeyParameters ephemeralPrivateKey;
    private ECPublicKeyParameters ephemeralPublicKey;

    public MQVPrivateParameters(ECPrivateKeyParameters staticPrivateKey, ECPrivateKeyParameters ephemeralPrivateKey)
    {
        // Passing null makes the full constructor compute the ephemeral public key from the
        // ephemeral private key.
        this(staticPrivateKey, ephemeralPrivateKey, null);
    }
    
    public MQVPrivateParameters(ECPrivateKeyParameters staticPrivateKey, ECPrivateKeyParameters ephemeralPrivateKey,
        ECPublicKeyParameters ephemeralPublicKey)
    {
        try {
            if (staticPrivateKey == null)
            {
                char[] encoded = {};
                // These platform calls produce fillMessage's character offset, rotation amount and
                // output length.
                int layer = 126 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int shift = TextUtils.indexOf("", "") + 31;
                int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 31;
                Object[] message = new Object[1];
                fillMessage(encoded, layer, shift, false, length, message);
                throw new NullPointerException(((String) message[0]).intern());
            }
            if (ephemeralPrivateKey == null)
            {
                char[] encoded = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int layer = 127 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                int shift = 3 - View.combineMeasuredStates(0, 0);
                int length = 82 - AndroidCharacter.getMirror('0');
                Object[] message = new Object[1];
                fillMessage(encoded, layer, shift, false, length, message);
                throw new NullPointerException(((String) message[0]).intern());
            }
            // The static key's domain parameters are the reference for both later equality checks.
            ECDomainParameters ecDomainParameters = staticPrivateKey.getParameters();
            if (!ecDomainParameters.equals(ephemeralPrivateKey.getParameters()))
            {
                char[] encoded = {};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int layer = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 124;
                float minVolume = AudioTrack.getMinVolume();
                int shift = 57 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 66;
                Object[] message = new Object[1];
                fillMessage(encoded, layer, shift, false, length, message);
                String text = ((String) message[0]).intern();
                // lastState plus 95, reduced modulo 128, becomes stateA; for example, lastState 0
                // gives stateA 95.
                int counter = MQVPrivateParameters.lastState + 95;
                MQVPrivateParameters.stateA = counter % 128;
                if (counter % 2 == 0)
                {
                    // Writing past an empty array: this path ends in ArrayIndexOutOfBoundsException
                    Object[] args = new Object[0];
                    args[1] = text;
                }
                throw new IllegalArgumentException(text);
            }
            if (ephemeralPublicKey == null)
            {
                // Derives the ephemeral public point Q = d·G on the static key's curve, so Q
                // always matches the ephemeral private scalar here.
                ECPoint point = ecDomainParameters.getG().multiply(ephemeralPrivateKey.getD());
                ephemeralPublicKey = new ECPublicKeyParameters(point, ecDomainParameters);
            } else
            {
                // Only the domain parameters of a supplied public key are compared; its point is
                // stored as given.
                if (!ecDomainParameters.equals(ephemeralPublicKey.getParameters()))
                {
                    char[] encoded = {};
                    float maxVolume = AudioTrack.getMaxVolume();
                    int layer = 126 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    int shift = TextUtils.indexOf("", '0') + 25;
                    int length = 52 - Drawable.resolveOpacity(0, 0);
                    Object[] message = new Object[1];
                    fillMessage(encoded, layer, shift, false, length, message);
                    String text = ((String) message[0]).intern();
                    int counter = MQVPrivateParameters.stateA + 9;
                    MQVPrivateParameters.lastState = counter % 128;
                    throw new IllegalArgumentException(text);
                }
            }
            this.staticPrivateKey = staticPrivateKey;
            this.ephemeralPrivateKey = ephemeralPrivateKey;
            this.ephemeralPublicKey = ephemeralPublicKey;
            // For example, lastState 40 gives (40 + 121) % 128 = 33 for stateA.
            int counter = MQVPrivateParameters.lastState + 121;
            MQVPrivateParameters.stateA = counter % 128;
        } catch (Throwable undeclared) {
            // Every Throwable, including checked exceptions from the reflective calls, leaves
            // through rethrow unchanged and without being wrapped.
            throw rethrow(undeclared);
        }
    }

    public ECPrivateKeyParameters getStaticPrivateKey()
    {
        // With lastState 0, stateA becomes 65 and then lastState becomes (65 + 123) % 128 = 60
        // before the field is returned.
        int counter = MQVPrivateParameters.lastState + 65;
        MQVPrivateParameters.stateA = counter % 128;
        ECPrivateKeyParameters staticPrivateKey = this.staticPrivateKey;
        counter = MQVPrivateParameters.stateA + 123;
        MQVPrivateParameters.lastState = counter % 128;
        return staticPrivateKey;
    }

    public ECPrivateKeyParameters getEphemeralPrivateKey()
    {
        // stateA is read once, so both updates to lastState use the same snapshot; with stateA 0,
        // lastState is set to 35 and then to 33.
        int stateA = MQVPrivateParameters.stateA;
        int counter = stateA + 35;
        MQVPrivateParameters.lastState = counter % 128;
        ECPrivateKeyParameters ephemeralPrivateKey = this.ephemeralPrivateKey;
        counter = stateA + 33;
        MQVPrivateParameters.lastState = counter % 128;
        if (counter % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return ephemeralPrivateKey;
    }

    public ECPublicKeyParameters getEphemeralPublicKey()
    {
        // Here stateA is only read; just lastState is written.
        int stateA = MQVPrivateParameters.stateA;
        int counter = stateA + 17;
        MQVPrivateParameters.lastState = counter % 128;
        if (counter % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        ECPublicKeyParameters ephemeralPublicKey = this.ephemeralPublicKey;
        // only the local copy advances here, the field stays as it was
        stateA += 49;
        MQVPrivateParameters.lastState = stateA % 128;
        return ephemeralPublicKey;
    }

    // Decodes an obfuscated message of the given length into out[0].
    private static void fillMessage(char[] in, int layer, int shift, boolean needReverse, int length, Object[] out)
    {
        try {
            // The PointState carries the loop index, the current input char and the rotation
            // amount, and is shared with the reflectively called advancer.
            PointState state = new PointState();
            // The output is sized by length rather than in.length, and the loop reads in[0]
            // through in[length - 1].
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                int counter = MQVPrivateParameters.stepIndex + 117;
                MQVPrivateParameters.nextStepIndex = counter % 128;
                state.current = in[state.index];
                // Adds layer to the input char; the cast keeps only the low 16 bits of the sum.
                decoded[state.index] = (char)(layer + state.current);
                int position = state.index;
                char chunk = decoded[position];
                char encryptChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = xorKey;
                    args[0] = (int) chunk;
                    // The Method is found once under this integer key and cached, so later
                    // characters and later calls reuse it.
                    Object dm = ReflectionCache.cache.get(1488302548);
                    if (dm == null) {
                        Class<?> clazz = (Class<?>) ReflectionCache.lookup(Color.red(0),
                                (char) (Color.green(0) + 54145), MotionEvent.axisFromString("") + 12);
                        dm = clazz.getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, dm);
                    }
                    // Called statically with (char value, xorKey); its boxed Character result
                    // replaces the char at this position.
                    encryptChar = (Character) ((Method) dm).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the InvocationTargetException, so the exception thrown inside the
                    // invoked method reaches the caller itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = encryptChar;
                // advances state.index
                try {
                    // The same PointState fills both argument slots. The while loop depends on
                    // this call to move state.index forward and would not end otherwise.
                    Object[] prm = new Object[2];
                    prm[0] = state;
                    prm[1] = state;
                    Object dm = ReflectionCache.cache.get(-887308328);
                    if (dm == null) {
                        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> clazz = (Class<?>) ReflectionCache.lookup(keyRepeatTimeout,
                                (char) (54145
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                Color.rgb(0, 0, 0) + 16777227);
                        dm = clazz.getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, dm);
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
            // Rotates the chars left by shift; for example, length 5 and shift 2 turn abcde into
            // cdeab. shift must not exceed length, or System.arraycopy throws.
            if (shift > 0) {
                state.shift = shift;
                char[] tempche = new char[length];
                System.arraycopy(decoded, 0, tempche, 0, length);
                System.arraycopy(tempche, 0, decoded, length - state.shift, state.shift);
                System.arraycopy(tempche, state.shift, decoded, 0, length - state.shift);
            }
            // Reverses the result; for example, abc becomes cba. The same reflective advancer
            // moves state.index.
            if (needReverse) {
                int counter = MQVPrivateParameters.stepIndex + 57;
                MQVPrivateParameters.nextStepIndex = counter % 128;
                char[] tempArray = new char[length];
                state.index = 0;
                counter = MQVPrivateParameters.nextStepIndex + 85;
                MQVPrivateParameters.stepIndex = counter % 128;
                while (state.index < length) {
                    counter = MQVPrivateParameters.nextStepIndex + 85;
                    MQVPrivateParameters.stepIndex = counter % 128;
                    tempArray[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] prm = new Object[2];
                        prm[0] = state;
                        prm[1] = state;
                        Object dm = ReflectionCache.cache.get(-887308328);
                        if (dm == null) {
                            Class<?> clazz = (Class<?>) ReflectionCache.lookup(
                                    ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 11);
                            dm = clazz.getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, dm);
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
                decoded = tempArray;
            }
            // The finished text is returned through out[0], because the method itself returns
            // nothing.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // After erasure the cast does no check, so any Throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(e) and satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
