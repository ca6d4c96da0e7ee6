/*
 * Exception that records the Context2 where an error occurred and can carry an ErrorDetail whose
 * text is appended to the message. The two-argument constructor obtains the range through rangeOf,
 * which does not dereference a null source, while the three-argument one calls getRange directly.
 * withDetail stores the detail and returns the same object, so it can be chained after
 * construction. getMessage later joins the base message, a string rebuilt by decodeChars, and
 * detail.toString(). Most methods also advance static step counters that all instances share.
 */
package util.codec;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * 异常对象，可附加错误详细信息，详细信息会拼接在异常消息之后。
 */
public class FormatException2 extends AbstractValue
{
    /**
     * Step counters shared by every instance and thread. Each update keeps them in 0..127 through
     * % 128, and the parity of a step chooses between branches.
     */
    private static int seqA;
    private static int seqB = 1;
    /**
     * Key characters mixed into the rounds of decodeChars. maskA and maskD are XORed with a long
     * constant and narrowed to char; maskB and maskC are passed as they are.
     */
    private static char maskA = '\u497a';
    private static char maskB = '\u2ed7';
    private static int mark;
    private static char maskC = '\u0cd9';
    private static char maskD = '\ub5f6';
    private static int pos = 1;
    /**
     * Null until withDetail is called; getMessage appends its text only when it is set.
     */
    private ErrorDetail detail;
    /**
     * Transient, so Java serialization leaves it out; it is read back through readSource.
     */
    private transient Context2 source;

    /**
     * Returns the context captured by the constructor, read through readSource.
     */
    @Override
    public final Object getSource()
    {
        int unused = 2 % 2;
        int step = pos + 63;
        mark = step % 128;
        Context2 current;
        if (step % 2 != 0)
        {
            current = readSource();
            int trap = 16 / 0;
        }
        else
        {
            current = readSource();
        }
        int step2 = pos + 121;
        mark = step2 % 128;
        if (step2 % 2 != 0)
        {
            int trap = 93 / 0;
        }
        return current;
    }

    /**
     * 构造一个异常对象
     *
     * @param source  发生错误的上下文环境数据
     * @param message 异常相关的描述信息
     */
    public FormatException2(Context2 source, String message)
    {
        // rangeOf lets a null source through without calling getRange on it.
        super(message, rangeOf(source));
        this.source = source;
    }

    /**
     * Null-tolerant wrapper: getRange is called only on a non-null source.
     */
    private static TypedValue2 rangeOf(Context2 source)
    {
        TypedValue2 range;
        if (source == null)
        {
            int step = mark + 97;
            pos = step % 128;
            int parity = step % 2;
            range = null;
            if (parity == 0)
            {
                ((Object) null).hashCode();
                throw null;
            }
        }
        else
        {
            range = source.getRange();
            int step = pos + 79;
            mark = step % 128;
            if (step % 2 == 0)
            {
                int unused = 2 % 2;
            }
        }
        return range;
    }

    /**
     * 构造一个异常对象
     *
     * @param source  发生错误的上下文环境数据
     * @param message 异常相关的描述信息
     * @param cause   导致本次异常发生的根本异常
     */
    public FormatException2(Context2 source, String message, Throwable cause)
    {
        // Unlike the two-argument constructor, this one dereferences source directly, so a null
        // source fails here with a NullPointerException.
        super(message, source.getRange(), cause);
        this.source = source;
    }

    // 解码加密的字符数组（每次处理两个字符），结果写入 outArgs[0]
    private static void decodeChars(char[] encoded, int length, Object[] outArgs)
    {
        // Any throwable from the reflective calls is rethrown through sneakyThrow, so checked
        // exceptions escape without a throws clause.
        try
        {
            int unused = 2 % 2;
            Counter counter = new Counter();
            // Output has the same size as the input; only the first length chars become the result
            // at the end.
            char[] decoded = new char[encoded.length];
            counter.count = 0;
            // Two-char working block. Each pass of the outer loop loads the pair at counter.count
            // and counter.count + 1, so the input length must be even.
            char[] buffer = new char[2];
            while (counter.count < encoded.length)
            {
                int step = seqA + 63;
                seqB = step % 128;
                int parity = step % 2;
                buffer[0] = encoded[counter.count];
                buffer[1] = encoded[counter.count + 1];
                // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds. In
                // int arithmetic it goes negative after the second round: 58224, 17721, -22782.
                int sum = 58224;
                int round = 0;
                while (true)
                {
                    Throwable failure;
                    block:
                    {
                        // Each round updates buffer[1] from buffer[0], then updates buffer[0] from
                        // the new buffer[1], using the same reflected method.
                        if (round < 16)
                        {
                            int step2 = seqA + 109;
                            seqB = step2 % 128;
                            int parity2 = step2 % 2;
                            char right = buffer[1];
                            char left = buffer[0];
                            // Java precedence makes this (left + sum) ^ ((left << 4) + key), since
                            // + binds tighter than ^.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (maskD ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char keyPart = maskC;
                            char newRight;
                            try
                            {
                                Object[] args = new Object[4];
                                args[3] = (int) keyPart;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The method is looked up once by reflection and cached under a
                                // fixed key in ReflectionCache.methods; later rounds and both
                                // half-rounds reuse it.
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null)
                                {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                            (char) (54144 - MotionEvent.axisFromString("")),
                                            10 - TextUtils.indexOf("", '0', 0)))
                                            .getMethod("h", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                // It receives right, mixed, shifted and the key part, and its
                                // Character result becomes the new right half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break block;
                            }
                            // The right half must be written before the left update, because the
                            // second half-round mixes from newRight.
                            buffer[1] = newRight;
                            char leftAgain = buffer[0];
                            int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (maskA ^ 0xccfbcf74fe61b22cL);
                            int shifted2 = newRight >>> 5;
                            char keyPart2 = maskB;
                            char newLeft;
                            try
                            {
                                Object[] args = new Object[4];
                                args[3] = (int) keyPart2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) leftAgain;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null)
                                {
                                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.resolveClass(resolveOpacity,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                            11
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                            .getMethod("h", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break block;
                            }
                            buffer[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is stored at the same positions it was read
                        // from.
                        decoded[counter.count] = buffer[0];
                        decoded[counter.count + 1] = buffer[1];
                        try
                        {
                            Object[] args = {counter, counter};
                            // Method f is called with counter twice. The outer loop depends on it
                            // to move counter.count forward, since nothing else in this method
                            // changes it.
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') - 48,
                                        (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                                        11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                        .getMethod("f", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // A successful f call leaves the inner loop and moves on to the next
                            // pair.
                            break;
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                        }
                    }
                    // Method.invoke wraps errors in InvocationTargetException, so the underlying
                    // cause is thrown when there is one, and otherwise the caught throwable
                    // itself.
                    Throwable cause = failure.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Cuts the decoded chars to the requested length. For example, getMessage passes 18
            // plus the sign of the uptime, which is 19 once uptime is positive, so the last of its
            // 20 chars is dropped.
            String result = new String(decoded, 0, length);
            int step = seqB + 109;
            seqA = step % 128;
            int parity = step % 2;
            // The result goes back through the array slot rather than as a return value.
            outArgs[0] = result;
        }
        catch (Throwable throwableRef)
        {
            throw sneakyThrow(throwableRef);
        }
    }

    /**
     * 加入错误详细信息
     *
     * @param detail 错误详细信息
     * @return 本异常对象
     */
    public final FormatException2 withDetail(ErrorDetail detail)
    {
        int unused = 2 % 2;
        int current = pos;
        int step = current + 103;
        mark = step % 128;
        int parity = step % 2;
        // Replaces any earlier detail. Passing null clears it, and getMessage then returns only
        // the base message.
        this.detail = detail;
        int step2 = current + 37;
        mark = step2 % 128;
        if (step2 % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Plain getter for the transient source field; within this class only getSource calls it.
     */
    private Context2 readSource()
    {
        int unused = 2 % 2;
        int current = pos;
        int step = current + 99;
        mark = step % 128;
        int parity = step % 2;
        Context2 source = this.source;
        int step2 = current + 75;
        mark = step2 % 128;
        int parity2 = step2 % 2;
        return source;
    }

    @Override
    public String getMessage()
    {
        int unused = 2 % 2;
        int step = mark + 49;
        pos = step % 128;
        int parity = step % 2;
        // The base text comes from the superclass, which received the constructor's message.
        String message = super.getMessage();
        if (this.detail != null)
        {
            // 拼接上详细错误信息
            StringBuilder sb = new StringBuilder().append(message);
            // Encoded characters for the text placed between the message and the detail.
            // decodeChars rebuilds it on every call instead of caching it.
            char[] encodedChars = new char[]{'\u465e', '\ue11c', '\u0a08', '\u5f36', '\ucf4f', '\ud338', '\ucb02', '\u57ea', '\ub301', '\u0f69', '\ub611', '\uce79', '\u54fc', '\ucfad', '\u041a', '\u0cd3', '\ua5d2', '\u5f29', '\uf75b', '\u7176'};
            long uptimeMillis = SystemClock.uptimeMillis();
            // Length is 18 plus the sign of uptimeMillis, so 19 of the 20 chars are used while
            // uptime is positive.
            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
            Object[] out = new Object[1];
            decodeChars(encodedChars, length, out);
            // intern() returns the pooled copy of the decoded text, and detail.toString() supplies
            // the appended detail.
            message = sb.append(((String) out[0]).intern()).append(this.detail.toString()).toString();
        }
        int step2 = mark + 89;
        pos = step2 % 128;
        int parity2 = step2 % 2;
        return message;
    }

    /**
     * The generic cast is erased at runtime, so any Throwable, checked or not, is thrown as it is.
     * The RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
