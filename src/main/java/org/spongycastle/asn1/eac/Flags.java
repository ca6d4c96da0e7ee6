/*
 * Holds an int of bit flags and answers questions about it. set ORs bits in, isSet reports whether
 * any of the given bits are present, and getFlags returns the raw int. decode joins the table
 * strings whose Integer keys pass isSet, using the nested StringJoiner. decode gets its separator
 * from decodeString, which fills a one-slot result array by calling methods found by reflection
 * and cached in ReflectionCache.methods. Most methods also advance the static counters turn and
 * round, which every instance shares.
 */
package org.spongycastle.asn1.eac;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * EAC defines some bit flags. We define here a class does wrapper those bit
 * flags
 */
public class Flags  {
    
    /**
     * Starts with no bits set.
     */
    public Flags(){
        value=0;
    }
    /**
     * Takes the whole bit pattern as given, so callers can restore a value earlier read from
     * getFlags.
     */
    public Flags(int value){
        this.value=value;
    }

    public void set(int value) {
        int zero = 2 % 2;
        int current = turn;
        int next = current + 27;
        round = next % 128;
        if (next % 2 == 0) {
            this.value = value | this.value;
            throw null;
        }
        // Bitwise OR only adds bits, so bits already set stay set. For example, a value of 0b0101
        // after set(0b0010) becomes 0b0111. No method in this class clears a bit.
        this.value = value | this.value;
        current += 45;
        round = current % 128;
        int parity = current % 2;
    }
    /**
     * Tests for overlap, not containment: the result is true when any bit of the argument is also
     * set. With value 0b0110, isSet(0b0011) masks to 0b0010, which is nonzero, so the result is
     * true; isSet(0) can only return false.
     */
    public boolean isSet(int value){
        int zero = 2 % 2;
        int next = turn + 37;
        int mixed = next % 128;
        round = mixed;
        int parity = next % 2;
        if (parity == 0) {
            int masked = value & this.value;
            int trap = 98 / 0;
            if (masked == 0) {
                return false;
            }
        } else if ((value & this.value) == 0) {
            return false;
        }
        // Advances the shared turn counter only on the path that returns true.
        mixed += 35;
        turn = mixed % 128;
        int parityAfter = mixed % 2;
        return true;
    }
    /**
     * Returns the stored bits unchanged; the counter updates around the read do not alter the
     * result.
     */
    public int getFlags()
    {
        int zero = 2 % 2;
        int next = round + 109;
        int mixed = turn = next % 128;
        int parity = next % 2;
        int result = this.value;
        int after = mixed + 31;
        round = after % 128;
        int parityAfter = after % 2;
        return result;
    }
    
    /**
     * The raw bit set; package-private, so same-package code can read or write it without going
     * through set.
     */
    int value;
    
    /**
     * Every key must be an Integer and every value a String, or the casts throw
     * ClassCastException. Output order follows the Hashtable enumeration, not numeric key order.
     * An empty table, or one with no key overlapping value, yields the empty string. Because isSet
     * tests overlap, a key spanning several bits is included if any one of them is set.
     */
    String decode(Hashtable table){
        int zero = 2 % 2;
        char[] encodedSeparator = {'\u4218'};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) divides zero, giving 0.0, so the sign term is 0 and
        // separatorKey is 45751.
        int separatorKey = 45751 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(encodedSeparator, separatorKey, decoded);
        // decodeString reports its output only through decoded[0], so the slot is read after the
        // call returns.
        StringJoiner buf=new StringJoiner(((String) decoded[0]).intern());
        int next = turn + 87;
        round = next % 128;
        int parity = next % 2;
        
        // The iterator is advanced only by nextElement inside the body, so each key is visited
        // exactly once.
        for(Enumeration en =table.keys(); en.hasMoreElements();){
            int loopNext = turn + 75;
            round = loopNext % 128;
            int loopParity = loopNext % 2;
            Integer element =(Integer) en.nextElement();
            if (isSet(element.intValue())){
                buf.add((String) table.get(element));
                int addedNext = turn + 73;
                round = addedNext % 128;
                int addedParity = addedNext % 2;
            }
        }
        return buf.toString();
    }
    /**
     * step, phase and key are used only by decodeString; turn and round are shared by the instance
     * methods.
     */
    private static int step;
    private static int phase = 1;
    private static long key = 4498014417708215223L;
    private static int turn;
    private static int round = 1;

    // Decodes encodedMsg into result[0]; the mixing methods "j" and "i" are looked up
    // reflectively and cached by id in ReflectionCache.methods.
    private static void decodeString(char[] encodedMsg, int key_element,
                    Object[] result) {
        // Works in two passes over the same index held in this_pair.first. The first pass stores
        // one long per input char; the second narrows those longs to chars. Neither loop
        // increments this_pair.first itself, so progress depends on the reflectively invoked
        // method i changing it.
        try {
            int zero = 2 % 2;
            // this_pair is passed as both object arguments to j and i, so those methods read and
            // update the same fields.
            SizePair this_pair = new SizePair();
            this_pair.second = key_element;
            int message_size = encodedMsg.length;

            long[] chars = new long[message_size];
            // The index must be reset before the first pass, because the reflective calls share it
            // with the second pass.
            this_pair.first = 0;
            while (this_pair.first < encodedMsg.length) {
                int branch = phase + 105;
                step = branch % 128;
                // The two branches differ only in how j's result is combined with key and in how
                // the lookup arguments for findClass are computed.
                if (branch % 2 != 0) {
                    int index = this_pair.first;
                    char encoded = encodedMsg[this_pair.first];
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = this_pair;
                        args[1] = this_pair;
                        args[0] = (int) encoded;
                        // The Method is cached under a fixed id. Only the first call pays for
                        // findClass and getMethod; later iterations and later decodeString calls
                        // reuse the stored Method.
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            int classId = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.findClass(classId,
                                    (char) ((packedPosition < 0L ? -1
                                    : packedPosition == 0L ? 0 : 1) + 54146),
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Reflective invocation wraps an exception thrown by the target in an
                        // InvocationTargetException. Rethrowing its cause surfaces the original
                        // exception; when there is no cause, the throwable itself propagates.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    chars[index] = mixed % (key - -9044651830294533745L);
                    try {
                        Object[] args = {this_pair, this_pair};
                        // The i method is cached under its own id, separate from j, and is fetched
                        // the same way in both passes.
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                    (char) (54144 - TextUtils.indexOf("", '0')), Color.green(0) + 11))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                } else {
                    int index = this_pair.first;
                    char encoded = encodedMsg[this_pair.first];
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = this_pair;
                        args[1] = this_pair;
                        args[0] = (int) encoded;
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            int classId = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                            char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 54145);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.findClass(classId, classKey,
                                    12
                                    - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    chars[index] = mixed ^ (key ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {this_pair, this_pair};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.findClass((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1,
                                    (char) (TextUtils.indexOf("", '0', 0) + 54146),
                                    View.MeasureSpec.getSize(0) + 11))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                int after = phase + 31;
                step = after % 128;
                int parity = after % 2;
            }

            // A second array is needed because chars holds longs; the cast keeps only the low 16
            // bits of each entry.
            char[] decodedMessage = new char[message_size];
            // The reset is required because the first pass left the shared index at the end of the
            // input.
            this_pair.first = 0;
            while (this_pair.first < encodedMsg.length) {
                decodedMessage[this_pair.first] = (char) (int) chars[this_pair.first];
                try {
                    Object[] args = {this_pair, this_pair};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        int classId = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        long realtime = SystemClock.elapsedRealtimeNanos();
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.findClass(classId,
                                (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1)
                                + 54144),
                                10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }

            // An empty input array leaves both loops unrun and stores an empty string.
            result[0] = new String(decodedMessage);
        } catch (Throwable throwable) {
            // Routing every failure through rethrow lets decodeString throw checked exceptions
            // without declaring them; the throw keyword satisfies the compiler even though rethrow
            // never returns normally.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged
        // rather than being wrapped.
        throw (T) thrown;
    }

/**
 * Builds one string with the separator placed only between elements, never before the first or
 * after the last. As a non-static nested class, each instance is tied to an enclosing Flags.
 */
class StringJoiner {
    
    /**
     * Stays true until the first add, which is how add knows not to prepend the separator.
     */
    boolean First=true;
    
    String mSeparator;
    
    StringBuffer buffer;
    
    public StringJoiner(String separator){
        buffer=new StringBuffer();
        mSeparator=separator;
        
    }

    /**
     * With separator "|", adding "a" then "b" appends "a", then "|b", giving "a|b".
     */
    public void add(String newElement){
        if (First){
            First=false;
        }else
            buffer.append(mSeparator);
        buffer.append(newElement);
        
    }
    /**
     * Returns a snapshot of the current contents; further adds after this call are reflected in
     * the next call.
     */
    public String toString(){
        return buffer.toString();
    }
}
}
