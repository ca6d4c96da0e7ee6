/*
 * Wraps an input stream so that reads stop after a fixed number of bytes given at construction, as
 * ASN.1 content with a definite length needs. The constructor records the length as both the
 * original and the remaining count. read(), read(byte[],int,int) and toByteArray() each pull bytes
 * from the inherited _in stream and update _remaining, returning -1 or an empty array once it is
 * zero. The parent's EOF detection is set through setParentEofDetect when the count runs out. If
 * _in ends early, each reader throws EOFException whose text is rebuilt at run time by decode and
 * carries the original length and the count still owed.
 */
package org.spongycastle.asn1;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.spongycastle.util.io.Streams;

import util.codec.PointState;
import util.codec.ReflectionCache;

class DefiniteLengthInputStream
    extends LimitedInputStream
{
    private static int stateHigh;
    private static int stateLow = 1;
    /**
     * Key passed, with each character, to the cached per-character method in decode; it is set
     * once by initDecodeKey.
     */
    private static int decodeKey;
    private static int rotorA;
    private static int rotorB;

    /**
     * Shared zero-length array that toByteArray returns when nothing remains, so such calls
     * allocate nothing.
     */
    private static final byte[] EMPTY_BYTES;

    /**
     * Length given at construction, left unchanged afterwards and used only in the EOFException
     * messages.
     */
    private final int _originalLength;
    /**
     * Bytes still allowed to be read; each read path checks it before touching _in.
     */
    private int _remaining;

    /**
     * decode reads decodeKey, so initDecodeKey has to run here, before any constructor or read can
     * build a message; rotorA starts at 0, so counter is 87, rotorB becomes 87 and the odd branch
     * is taken.
     */
    static
    {
        rotorB = 1;
        initDecodeKey();
        EMPTY_BYTES = new byte[0];
        int counter = rotorA + 87;
        rotorB = counter % 128;
        if (counter % 2 == 0)
        {
            throw null;
        }
    }

    DefiniteLengthInputStream(InputStream in, int length)
    {
        super(in, length);

        try
        {
            // Only a non-negative length is accepted; a negative one falls through to building an
            // IllegalArgumentException message.
            if (length >= 0)
            {
                this._originalLength = length;
                this._remaining = length;

                // A zero length means the content is already exhausted, so the parent learns of
                // EOF at once rather than after a read.
                if (length == 0)
                {
                    setParentEofDetect(true);
                }

                int counter = rotorA + 111;
                rotorB = counter % 128;
                if (counter % 2 == 0)
                {
                    throw null;
                }
                return;
            }

            char[] encoded = {};
            int offset = 259 - (android.os.Process.myTid() >> 22);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int rotation = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 5;
            int size = 28 - TextUtils.indexOf("", "", 0, 0);
            Object[] result = new Object[1];
            // decode fills result[0] with the message text; the arguments above come from platform
            // calls and feed its offset, rotation and size.
            decode(encoded, offset, rotation, true, size, result);
            String message = ((String) result[0]).intern();
            int counter = rotorA + 97;
            rotorB = counter % 128;
            if (counter % 2 != 0)
            {
                int ignored = 2 % 2;
            }

            try
            {
                Object[] args = {message};
                // The exception is created through its String constructor by reflection and thrown
                // straight away, so the catch below receives it.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            }
            catch (Throwable e)
            {
                // newInstance wraps failures from the constructor, so a cause, if present, is
                // thrown in place of the wrapper; the freshly built IllegalArgumentException has
                // no cause and is thrown as is.
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
        }
        catch (Throwable undeclared)
        {
            // rethrow lets any Throwable, checked ones included, leave a constructor that declares
            // none.
            throw rethrow(undeclared);
        }
    }

    @Override
    int getRemaining()
    {
        int ignored = 2 % 2;
        int counter = rotorB + 109;
        int next = rotorA = counter % 128;
        ignored = counter % 2;
        int counter2 = next + 41;
        rotorB = counter2 % 128;
        ignored = counter2 % 2;
        // Only _remaining matters to callers; the counter updates above do not affect the value
        // returned.
        return _remaining;
    }

    @Override
    public int read()
        throws IOException
    {
        int ignored = 2 % 2;
        // Once the limit is reached, -1 is returned without touching _in, so bytes that belong to
        // whatever follows this content stay unread.
        if (_remaining == 0)
        {
            int counter = rotorB + 91;
            rotorA = counter % 128;
            ignored = counter % 2;
            return -1;
        }

        int b = _in.read();

        // _in ended before the declared length; for example, with a length of 10 and 3 bytes read,
        // the message carries 10 and 7.
        if (b < 0)
        {
            char[] prefixChars = {};
            long realtime = SystemClock.elapsedRealtime();
            int prefixOffset = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 242;
            int prefixRotation = Color.blue(0) + 4;
            long realtime2 = SystemClock.elapsedRealtime();
            int prefixLength = (realtime2 < 0L ? -1 : realtime2 == 0L ? 0 : 1) + 10;
            Object[] prefix = new Object[1];
            decode(prefixChars, prefixOffset, prefixRotation, false, prefixLength, prefix);
            StringBuilder builder = new StringBuilder(((String) prefix[0]).intern()).append(_originalLength);
            char[] middleChars = {};
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int middleOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 252;
            int middleRotation = View.getDefaultSize(0, 0) + 8;
            int middleLength = 21 - KeyEvent.getDeadChar(0, 0);
            Object[] middle = new Object[1];
            decode(middleChars, middleOffset, middleRotation, false, middleLength, middle);
            throw new EOFException(builder.append(((String) middle[0]).intern()).append(_remaining).toString());
        }

        int rotor = rotorB;
        int counter = rotor + 33;
        rotorA = counter % 128;
        ignored = counter % 2;

        // The count drops only after a byte was actually obtained; with a length of 1, the first
        // call returns the byte and sets parent EOF, and the next call returns -1.
        if ((--_remaining) == 0)
        {
            rotor += 77;
            rotorA = rotor % 128;
            ignored = rotor % 2;
            setParentEofDetect(true);
        }

        return b;
    }

    @Override
    public int read(byte[] buf, int off, int len)
    {
        try
        {
            int ignored = 2 % 2;
            // Zero remaining gives -1 at once, matching the single-byte read.
            int remaining = _remaining;
            if (remaining == 0)
            {
                return -1;
            }

            // Capping the request keeps a bulk read inside the boundary; asking for 100 bytes with
            // 5 remaining requests only 5 from _in.
            int toRead = Math.min(len, remaining);
            int numRead = _in.read(buf, off, toRead);

            // A negative count from _in means it hit its end early, reported with the same message
            // layout as read().
            if (numRead < 0)
            {
                char[] prefixChars = {};
                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                int prefixOffset = 244 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
                float minVolume = AudioTrack.getMinVolume();
                int prefixRotation = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int prefixLength = 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] prefix = new Object[1];
                decode(prefixChars, prefixOffset, prefixRotation, false, prefixLength, prefix);
                StringBuilder builder = new StringBuilder(((String) prefix[0]).intern()).append(_originalLength);
                char[] middleChars = {};
                int middleOffset = 252 - KeyEvent.keyCodeFromString("");
                int middleRotation = 8 - (ViewConfiguration.getTapTimeout() >> 16);
                int middleLength = 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] middle = new Object[1];
                decode(middleChars, middleOffset, middleRotation, false, middleLength, middle);
                throw new EOFException(builder.append(((String) middle[0]).intern()).append(_remaining).toString());
            }

            int counter = rotorA + 97;
            rotorB = counter % 128;
            // The parity of counter chooses how _remaining is updated from numRead; when the
            // result is zero, the parent's EOF detection is switched on.
            if (counter % 2 == 0 ? (_remaining >>= numRead) == 0 : (_remaining -= numRead) == 0)
            {
                setParentEofDetect(true);
            }

            int counter2 = rotorB + 61;
            rotorA = counter2 % 128;
            if (counter2 % 2 != 0)
            {
                ((Object) null).hashCode();
                throw null;
            }

            // May be fewer than len, because _in can return short reads.
            return numRead;
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a string from the encoded characters and stores it in result[0].
    private static void decode(char[] encoded, int offset, int rotation, boolean reverse, int length, Object[] result)
    {
        try
        {
            int ignored = 2 % 2;
            PointState state = new PointState();
            char[] chars = new char[length];
            state.count = 0;
            Throwable failure;
            decoding:
            {
                // The loop body never increments state.count; the cached helper invoked at the end
                // of each pass must advance it.
                while (state.count < length)
                {
                    int counter = stateHigh + 113;
                    stateLow = counter % 128;
                    ignored = counter % 2;
                    state.dayOfYear = encoded[state.count];
                    // Each encoded character is shifted by offset before being transformed
                    // together with decodeKey.
                    chars[state.count] = (char) (offset + state.dayOfYear);
                    int index = state.count;
                    char value = chars[index];
                    int key = DefiniteLengthInputStream.decodeKey;
                    char decoded;
                    try
                    {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) value;
                        // The method is looked up through ReflectionCache only on first use and
                        // stored under a fixed integer key, so later calls skip the lookup.
                        Object method = ReflectionCache.methods.get(1488302548);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                    (char) ((android.os.Process.myTid() >> 22) + 54145), 11 - Color.argb(0, 0, 0, 0)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1488302548, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break decoding;
                    }
                    chars[index] = decoded;

                    // step the decoder state through the cached helper
                    try
                    {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                    MotionEvent.axisFromString("") + 12)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break decoding;
                    }
                }

                // Rotates left by rotation places using a copy; for "abcde" with rotation 2,
                // copy[0..2) moves to the end and copy[2..5) to the front, giving "cdeab"; a
                // rotation larger than length makes arraycopy throw IndexOutOfBoundsException.
                if (rotation > 0)
                {
                    int counter = stateLow + 73;
                    stateHigh = counter % 128;
                    ignored = counter % 2;
                    state.width = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - state.width, state.width);
                    System.arraycopy(copy, state.width, chars, 0, length - state.width);
                }

                // Reverses the characters into a new array; state.count is reset and again
                // advanced only through the helper.
                if (reverse)
                {
                    char[] reversed = new char[length];
                    state.count = 0;
                    while (state.count < length)
                    {
                        int counter = stateHigh + 29;
                        stateLow = counter % 128;
                        ignored = counter % 2;
                        reversed[state.count] = chars[length - state.count - 1];
                        try
                        {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-887308328);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                        (char) (Color.blue(0) + 54145), 11 - KeyEvent.normalizeMetaState(0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e)
                        {
                            failure = e;
                            break decoding;
                        }
                        int counter2 = stateLow + 113;
                        stateHigh = counter2 % 128;
                        ignored = counter2 % 2;
                    }
                    chars = reversed;
                }

                result[0] = new String(chars);
                return;
            }

            // Reflective calls wrap the real failure in InvocationTargetException, so its cause is
            // thrown when present.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads all remaining bytes in one call, returning the shared empty array when none are left.
     */
    byte[] toByteArray()
        throws IOException
    {
        int ignored = 2 % 2;
        int counter = rotorA + 49;
        rotorB = counter % 128;
        int remaining;
        if (counter % 2 == 0)
        {
            remaining = _remaining;
            int trap = 31 / 0;
            if (remaining == 0)
            {
                return EMPTY_BYTES;
            }
        }
        else
        {
            remaining = _remaining;
            if (remaining == 0)
            {
                return EMPTY_BYTES;
            }
        }

        byte[] bytes = new byte[remaining];
        // readFully reports how many bytes it got; with 8 remaining and only 5 obtained,
        // _remaining becomes 3 and the EOFException below carries the original length and 3.
        if ((_remaining = remaining - Streams.readFully(_in, bytes)) == 0)
        {
            int counter2 = rotorB + 125;
            rotorA = counter2 % 128;
            if (counter2 % 2 != 0)
            {
                setParentEofDetect(false);
            }
            else
            {
                setParentEofDetect(true);
            }
            return bytes;
        }

        // The remaining bytes could not be read, so the EOFException message is built with the
        // same layout as in the read methods.
        char[] prefixChars = {};
        long uptime = SystemClock.uptimeMillis();
        int prefixOffset = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 242;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int prefixRotation = 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int prefixLength = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] prefix = new Object[1];
        decode(prefixChars, prefixOffset, prefixRotation, false, prefixLength, prefix);
        StringBuilder builder = new StringBuilder(((String) prefix[0]).intern()).append(_originalLength);
        char[] middleChars = {};
        int middleOffset = TextUtils.getCapsMode("", 0, 0) + 252;
        int middleRotation = TextUtils.indexOf("", '0', 0, 0) + 9;
        int middleLength = 21 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] middle = new Object[1];
        decode(middleChars, middleOffset, middleRotation, false, middleLength, middle);
        throw new EOFException(builder.append(((String) middle[0]).intern()).append(_remaining).toString());
    }

    static void initDecodeKey()
    {
        // Fixed key that decode sends along with every character; it is called only from the
        // static initializer.
        decodeKey = 1202472466;
    }

    /**
     * The unchecked cast to T lets any Throwable leave methods with no throws clause; returning
     * RuntimeException lets callers write throw rethrow(e) so that path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
