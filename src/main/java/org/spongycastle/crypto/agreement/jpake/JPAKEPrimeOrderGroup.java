/*
 * Holds the numbers p, q and g of a Schnorr group for JPAKE, can validate them once in the
 * constructor, and then hands them out through read-only getters. Validation runs in a fixed
 * order: q divides p-1, then 2 <= g <= p-1, then g^q mod p = 1, then p is probably prime, then q
 * is probably prime. The first failed test ends construction with an IllegalArgumentException.
 * Every string the constructor passes on is built at run time by decode, which calls reflectively
 * loaded helpers cached in ReflectionCache. The static counters phase and slot are advanced modulo
 * 128 by the constructor and getters, and decode updates parityCounter; the parity of some
 * counters picks between branches.
 */
package org.spongycastle.crypto.agreement.jpake;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

/**
 * The prime order group (Schnorr group) that JPAKE operates in.
 * <p/>
 * This contains the field parameters <tt>p</tt>, <tt>q</tt>, <tt>g</tt>.
 * <p/>
 * q should be a prime which is a factor of <tt>p-1</tt>, and g should be an
 * element of <tt>Z*p</tt> with order <tt>q</tt>.
 */
public class JPAKEPrimeOrderGroup {
    /**
     * Public entry point. Passing skipChecks as false means every parameter test in the full
     * constructor runs.
     */
    public JPAKEPrimeOrderGroup(BigInteger p, BigInteger q, BigInteger g) {
	this(p, q, g, false);
    }

    /**
     * Constructs a new <tt>JPAKEPrimeOrderGroup</tt>.
     *
     * @param skipChecks
     *            If false, checks that {@code p} is a prime, that
     *            {@code q} is a prime, that {@code (q | p-1)}, that
     *            {@code 2 <= g <= p-1} and that {@code (g^q) mod p = 1}.
     */
    JPAKEPrimeOrderGroup(BigInteger p, BigInteger q, BigInteger g,
	    boolean skipChecks) {
        // Any throwable raised below, checked or not, reaches the final catch and is rethrown as
        // the same object through sneakyThrow.
        try {
            char[] key4 = {'\u8e6f'};
            char[] data4 = {};
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int sub4 = (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) - 434418259;
            char[] mix4 = {};
            char letter4 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 58761);
            Object[] objs4 = new Object[1];
            // decode writes its result into objs4[0]. The interned string is then passed with p to
            // JPAKEUtil.validateNotNull, so p is tested for null before any arithmetic uses it.
            decode(key4, data4, sub4, mix4, letter4, objs4);
            String data5 = (String) objs4[0];
            data5 = data5.intern();
            // The three null tests on p, q and g run even when skipChecks is true; only the
            // arithmetic tests further down can be skipped.
            JPAKEUtil.validateNotNull(p, data5);

            char[] key6 = {'\u0ddc'};
            char[] data6 = {};
            int sub6 = 130303416 - View.resolveSize(0, 0);
            char[] mix6 = {};
            char letter6 = (char) (View.MeasureSpec.getSize(0) + 27717);
            Object[] objs6 = new Object[1];
            decode(key6, data6, sub6, mix6, letter6, objs6);
            String data7 = (String) objs6[0];
            data7 = data7.intern();
            JPAKEUtil.validateNotNull(q, data7);

            char[] key8 = {'\ud792'};
            char[] data8 = {};
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int sub8 = -514346402 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
            char[] mix8 = {};
            char letter8 = (char) (15684 - View.resolveSizeAndState(0, 0, 0));
            Object[] objs8 = new Object[1];
            decode(key8, data8, sub8, mix8, letter8, objs8);
            String data9 = (String) objs8[0];
            data9 = data9.intern();
            JPAKEUtil.validateNotNull(g, data9);

	// With skipChecks true, the fields are assigned directly at the end without any of the tests
	// listed in the javadoc.
	if (!skipChecks) {
            // error receives the exception from whichever test fails. Every failing branch below
            // sets it, and it is rethrown once after the branches.
            Throwable error;
            // First test: q divides p-1. For p = 23 and q = 11, 22 mod 11 = 0, so the test passes;
            // with q = 7 it fails because 22 mod 7 = 1.
            if (p.subtract(JPAKEUtil.ONE).mod(q).equals(JPAKEUtil.ZERO)) {
	        // g is an element of order q in the group
                if (g.compareTo(BigInteger.valueOf(2L)) != -1
                        && g.compareTo(p.subtract(JPAKEUtil.ONE)) != 1) {
                    // The compareTo tests just above keep g in the range 2 to p-1. Here g^q mod p
                    // must equal 1. With p = 23, q = 11 and g = 4, 4^11 mod 23 = 1, so the test
                    // passes. With g = 5 the result is 22, so it fails, because 5 has order 22,
                    // not 11.
                    if (g.modPow(q, p).equals(JPAKEUtil.ONE)) {
                        int primeStep = slot + 57;
                        phase = primeStep % 128;
                        int primeParity = primeStep % 2;
                        // Primality is tested only after the cheaper divisibility and order
                        // checks. isProbablePrime(20) accepts a composite with probability at most
                        // 2^-20.
                        if (p.isProbablePrime(20)) {
                            int qStep = slot + 117;
                            phase = qStep % 128;
                            // The parity of qStep sets the certainty for q to 42 or 20. Only when
                            // p and q both pass are the fields set, and the early return then
                            // skips the shared throw at the end.
                            if (qStep % 2 == 0 ? q.isProbablePrime(42) : q.isProbablePrime(20)) {
                                this.p = p;
                                this.q = q;
                                this.g = g;
                                return;
                            }
                            // Reached when q fails the primality test. A message string is built
                            // by decode, and an IllegalArgumentException with that message is
                            // created and thrown inside the try below.
                            char[] key20 = {};
                            char[] data20 = {};
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int sub20 = -1008419843
                                    - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                            char[] mix20 = {};
                            char letter20 = (char) (53193 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            Object[] objs20 = new Object[1];
                            decode(key20, data20, sub20, mix20, letter20, objs20);
                            String data21 = ((String) objs20[0]).intern();
                            int zero = 2 % 2;
                            int throwStep = slot + 91;
                            phase = throwStep % 128;
                            int throwParity = throwStep % 2;
                            // Throwing inside this try and catching at once stores the exception
                            // in error, so every failing branch shares the unwrapping at the end.
                            try {
                                if (throwParity != 0) {
                                    // When throwStep is odd, the exception is created through the
                                    // String constructor found by reflection.
                                    Object[] args = {data21};
                                    throw (Throwable) IllegalArgumentException.class
                                            .getDeclaredConstructor(String.class).newInstance(args);
                                }
                                Object[] args = new Object[0];
                                args[0] = data21;
                                Class<IllegalArgumentException> type = IllegalArgumentException.class;
                                Class[] types = new Class[0];
                                types[1] = String.class;
                                throw (Throwable) type.getDeclaredConstructor(types).newInstance(args);
                            } catch (Throwable t) {
                                error = t;
                            }
                        } else {
                            // Reached when p fails the primality test. The exception is created by
                            // reflection and stored in error, as in the other branches.
                            char[] key18 = {};
                            char[] data18 = {};
                            int sub18 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 388786797;
                            char[] mix18 = {};
                            float minVolume = AudioTrack.getMinVolume();
                            char letter18 = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25937);
                            Object[] objs18 = new Object[1];
                            decode(key18, data18, sub18, mix18, letter18, objs18);
                            String data19 = ((String) objs18[0]).intern();
                            try {
                                Object[] args = {data19};
                                throw (Throwable) IllegalArgumentException.class
                                        .getDeclaredConstructor(String.class).newInstance(args);
                            } catch (Throwable t) {
                                error = t;
                            }
                        }
                    } else {
                        // Reached when g^q mod p is not 1, that is, when the order of g does not
                        // divide q.
                        char[] key16 = {};
                        char[] data16 = {};
                        int sub16 = Color.argb(0, 0, 0, 0);
                        char[] mix16 = {};
                        char letter16 = (char) View.getDefaultSize(0, 0);
                        Object[] objs16 = new Object[1];
                        decode(key16, data16, sub16, mix16, letter16, objs16);
                        String data17 = ((String) objs16[0]).intern();
                        try {
                            Object[] args = {data17};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                } else {
                    // Reached when g is below 2 or above p-1.
                    char[] key14 = {};
                    char[] data14 = {};
                    int sub14 = ImageFormat.getBitsPerPixel(0) + 1217032138;
                    char[] mix14 = {};
                    char letter14 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] objs14 = new Object[1];
                    decode(key14, data14, sub14, mix14, letter14, objs14);
                    String data15 = ((String) objs14[0]).intern();
                    int zero = 2 % 2;
                    int throwStep = slot + 55;
                    phase = throwStep % 128;
                    int throwParity = throwStep % 2;
                    try {
                        Object[] args = {data15};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable t) {
                        error = t;
                    }
                }
            } else {
                // Reached when p-1 is not a multiple of q.
                char[] key12 = {};
                char[] data12 = {};
                int sub12 = Color.alpha(0) + 1409625882;
                char[] mix12 = {};
                char letter12 = (char) Color.red(0);
                Object[] objs12 = new Object[1];
                decode(key12, data12, sub12, mix12, letter12, objs12);
                String data13 = ((String) objs12[0]).intern();
                // Here phase feeds slot, the reverse of the other branches. The parity of the sum
                // chooses how the exception is created.
                int throwStep = phase + 33;
                slot = throwStep % 128;
                int throwParity = throwStep % 2;
                try {
                    if (throwParity == 0) {
                        Object[] args = {data13};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = new Object[0];
                    args[0] = data13;
                    Class<IllegalArgumentException> type = IllegalArgumentException.class;
                    Class[] types = new Class[0];
                    types[0] = String.class;
                    throw (Throwable) type.getDeclaredConstructor(types).newInstance(args);
                } catch (Throwable t) {
                    error = t;
                }
            }
            // exceptions created through reflection are unwrapped before rethrowing
            Throwable cause = error.getCause();
            // An IllegalArgumentException made with only a message has no cause, so error itself
            // is thrown. A cause is present when reflection wrapped a failure, such as an
            // InvocationTargetException raised by the constructor call.
            if (cause != null) {
                throw cause;
            }
            throw error;
	}
	// Reached only when skipChecks is true. When it is false, every path either returns early
	// after the prime tests or throws.
	this.p = p;
	this.q = q;
	this.g = g;
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends here.
            throw sneakyThrow(t);
        }
    }

    /**
     * Static masks. decode XORs each with the same 64-bit constant and folds all three into every
     * output character, so changing any of them changes every string decode produces.
     */
    private static long xorKeyLong = -1881291483650439746L;
   private static int xorKeyInt = -166967874;
   private static char xorKeyChar = '\ue24f';
   /**
    * Builds a string of key.length characters and stores it in objs[0]. It copies data and data2
    * into scratch arrays, XORs sub2 into the first slot of one copy and adds sub1 to the third
    * slot of the other. A ColorCode object's channel field then steps through key. At each step
    * reflected helpers return indices i and y, both scratch arrays are updated at y, and
    * mixKey1[y] is XORed with the key character and the masks to give that output character.
    */
   private static void decode(char[] key, char[] data, int sub1, char[] data2, char sub2, Object[] objs)
   {
       try {
           int zero = 2 % 2;
           ColorCode cc = new ColorCode();
           int len = data.length;
           char[] mixKey1 = new char[len];
           int len2 = data2.length;
           char[] mixKey2 = new char[len2];

           System.arraycopy(data, 0, mixKey1, 0, len);
           System.arraycopy(data2, 0, mixKey2, 0, len2);
           mixKey1[0] ^= sub2;
           mixKey2[2] += (char) sub1;

           int len3 = key.length;
           char[] data3 = new char[len3];
           // cc.channel is both the loop counter and the output index, and cc itself is passed to
           // the reflected helpers.
           cc.channel = 0;
           while (cc.channel < len3)
           {
               // parityCounter is recomputed from lastState on each pass of the loop.
               int loopStep = lastState + 29;
               parityCounter = loopStep % 128;
               int loopParity = loopStep % 2;
               Throwable error;
               // The labelled block lets any helper failure break out with error set. That skips
               // the output write and the channel increment, and the code after the block
               // rethrows, which ends the loop.
               step: {
                   int i;
                   int y;
                   try {
                       Object[] args = {cc};
                       // Each reflected Method is looked up once, stored under its integer id in
                       // ReflectionCache.methods, and reused by later calls from any decode run.
                       Object method = ReflectionCache.methods.get(-1010293658);
                       if (method == null) {
                           method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                   (char) (View.combineMeasuredStates(0, 0) + 54145),
                                   11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                   .getMethod("", Object.class);
                           ReflectionCache.methods.put(-1010293658, method);
                       }
                       // The first helper is invoked as a static method, since the target is null.
                       // It takes cc as an Object and returns i, which is used to index mixKey2.
                       i = (Integer) ((Method) method).invoke(null, args);
                       Object[] args2 = {cc};
                       Object method2 = ReflectionCache.methods.get(-1221644571);
                       if (method2 == null) {
                           method2 = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                   (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                   11 - (android.os.Process.myTid() >> 22))).getMethod("", Object.class);
                           ReflectionCache.methods.put(-1221644571, method2);
                       }
                       y = (Integer) ((Method) method2).invoke(null, args2);
                   } catch (Throwable t) {
                       error = t;
                       break step;
                   }
                   // mixed is the mixKey1 entry chosen by channel mod 4, times 32718; an entry of
                   // 2 gives 65436. mixed and the mixKey2 character at i are passed with cc to the
                   // third helper.
                   int mixed = mixKey1[cc.channel % 4] * 32718;
                   char current = mixKey2[i];
                   try {
                       Object[] args = new Object[3];
                       args[2] = (int) current;
                       args[1] = mixed;
                       args[0] = cc;
                       Object method = ReflectionCache.methods.get(2000121538);
                       if (method == null) {
                           int metaState = KeyEvent.normalizeMetaState(0);
                           long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                           long uptime = SystemClock.uptimeMillis();
                           method = ((Class) ReflectionCache.loadClass(metaState,
                                   (char) (54146 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                   12 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)))
                                   .getMethod("", Object.class, int.class, int.class);
                           ReflectionCache.methods.put(2000121538, method);
                       }
                       ((Method) method).invoke(null, args);
                   } catch (Throwable t) {
                       error = t;
                       break step;
                   }
                   // The fourth helper takes mixKey1[y] times 32718 and mixKey2[i] and returns a
                   // character, which is stored back into mixKey2[y]. mixKey1[y] is then
                   // overwritten with cc.letter, so later steps read the updated arrays.
                   int mixedY = mixKey1[y] * 32718;
                   char currentY = mixKey2[i];
                   char letter;
                   try {
                       Object[] args = new Object[2];
                       args[1] = (int) currentY;
                       args[0] = mixedY;
                       Object method = ReflectionCache.methods.get(600798867);
                       if (method == null) {
                           int start = TextUtils.indexOf("", "", 0);
                           char offset = (char) (TextUtils.getCapsMode("", 0, 0) + 54145);
                           long position = ExpandableListView.getPackedPositionForGroup(0);
                           method = ((Class) ReflectionCache.loadClass(start, offset,
                                   11 - (position < 0L ? -1 : position == 0L ? 0 : 1)))
                                   .getMethod("", int.class, int.class);
                           ReflectionCache.methods.put(600798867, method);
                       }
                       letter = (Character) ((Method) method).invoke(null, args);
                   } catch (Throwable t) {
                       error = t;
                       break step;
                   }
                   mixKey2[y] = letter;
                   mixKey1[y] = cc.letter;
                   int index = cc.channel;
                   char keyChar = key[cc.channel];
                   // The whole expression is narrowed to char, so only its low 16 bits become the
                   // output character.
                   data3[index] = (char) (int) (mixKey1[y] ^ keyChar ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                           ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
                           ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));

                   cc.channel++;
                   int nextStep = lastState + 21;
                   parityCounter = nextStep % 128;
                   int nextParity = nextStep % 2;
                   continue;
               }
               // Method.invoke wraps an exception thrown by a helper in InvocationTargetException,
               // so the cause is rethrown in place of the wrapper.
               Throwable cause = error.getCause();
               if (cause != null) {
                   throw cause;
               }
               throw error;
           }
           // objs is the out-parameter: callers read objs[0] and cast it to String.
           objs[0] = new String(data3);
       } catch (Throwable t) {
           throw sneakyThrow(t);
       }
   }
   /**
    * phase and slot are static, so every instance and every thread shares their values. The
    * constructor and getters advance them modulo 128.
    */
   private static int phase=1;
   private static int slot;

    /**
     * Returns p as stored. The counter arithmetic around it only updates slot and does not affect
     * the returned value.
     */
    public BigInteger getP() {
        int zero = 2 % 2;
        int current = phase;
        int next = current + 67;
        slot = next % 128;
        int parity = next % 2;
        BigInteger p = this.p;
        int after = current + 113;
        slot = after % 128;
        int afterParity = after % 2;
        return p;
    }

    /**
     * Returns q as stored, and also writes slot and phase.
     */
    public BigInteger getQ() {
        int zero = 2 % 2;
        int next = phase + 89;
        int current = slot = next % 128;
        int parity = next % 2;
        BigInteger q = this.q;
        int after = current + 63;
        phase = after % 128;
        if (after % 2 == 0) {
            int trap = 16 / 0;
        }
        return q;
    }

    /**
     * Returns g as stored. It reads slot and leaves phase at (slot + 51) mod 128; for example,
     * slot 100 gives phase 23.
     */
    public BigInteger getG() {
        int zero = 2 % 2;
        int current = slot;
        int next = current + 65;
        phase = next % 128;
        int parity = next % 2;
        BigInteger g = this.g;
        int after = current + 51;
        phase = after % 128;
        int afterParity = after % 2;
        return g;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same throwable is thrown without the
        // compiler requiring a throws clause. The RuntimeException return type only lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * Assigned once in the constructor and never changed; the getters return these references
     * directly.
     */
    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger g;
    /**
     * parityCounter and lastState are static counters read and written by decode, apart from the
     * phase and slot pair.
     */
    private static int parityCounter;
    private static int lastState=1;
}
