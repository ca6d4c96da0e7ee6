/*
 * Carries an ASM status code, an error code and an optional text through the ASM layer as an
 * unchecked exception. Constructors fill the three fields; when wrapping a throwable, the error
 * code comes from an AuthenticatorException or else defaults to ERROR. getMessage then picks, in
 * order, the stored text, the error code's message when the code is not ERROR, and finally the
 * status code's enum name. Reflection failures surface as their underlying cause through
 * sneakyThrow, which lets checked throwables pass undeclared.
 */
package com.welrotec.fido.uaf.internal.asm.exception;

import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.message.asm.AsmStatusCode;

import java.lang.reflect.InvocationTargetException;

/**
 * ASM exception.
 */
public class AsmException extends RuntimeException
{
    /**
     * Final, so each constructor must assign it exactly once; getMessage compares it with ERROR to
     * decide whether its message text is used.
     */
    private final WelrotecErrorCode mWelrotecErrorCode;
    private static int state = 1;
    private AsmStatusCode mStatusCode;
    private static int seed;
    /**
     * Stays null in the status-and-code constructor and when the wrapped throwable has no message,
     * which makes getMessage fall back to the error code or status name.
     */
    private String mMessage;

    /**
     * Instantiates a new AsmException
     *
     * @param statusCode
     *         the status code
     * @param throwable
     *         the throwable
     */
    public AsmException(final AsmStatusCode statusCode, final Throwable throwable)
    {
        super(throwable);
        this.mStatusCode = statusCode;
        final WelrotecErrorCode welrotecErrorCode;
        if (throwable instanceof AuthenticatorException) {
            welrotecErrorCode = ((AuthenticatorException) throwable).getWelrotecErrorCode();
            int current = state;
            int mixed = current ^ 0x7d;
            // mixed is state ^ 0x7d and ~-mixed equals mixed - 1, so sum is 2(state | 0x7d) -
            // mixed, i.e. state + 125.
            int sum = ((current & 0x7d | mixed) << 1) - ~-mixed - 1;
            seed = sum % 128;
            int parity = sum % 2;
        } else {
            welrotecErrorCode = WelrotecErrorCode.ERROR;
            int current = seed;
            int mixed = current ^ 0x61;
            int carry = (current & 0x61) << 1;
            int sum = ((mixed | carry) << 1) - (carry ^ mixed);
            state = sum % 128;
            int parity = sum % 2;
        }
        this.mWelrotecErrorCode = welrotecErrorCode;
        int zero = 2 % 2;
        // A null throwable fails the instanceof test, gets ERROR, and then raises
        // NullPointerException here.
        this.mMessage = throwable.getMessage();
        int entry = state + 104;
        // ~entry + 2*entry equals entry - 1, so seed receives state + 103.
        int exitSum = ~entry + (entry << 1);
        seed = exitSum % 128;
        if (exitSum % 2 != 0) {
            throw null;
        }
    }

    /**
     * Gets welrotec error code.
     *
     * @return the welrotec error code
     */
    public WelrotecErrorCode getWelrotecErrorCode()
    {
        int zero = 2 % 2;
        final int current = seed;
        final int entrySum = (current & 0xe) + (current | 0xe) - 1;
        final int entryState = entrySum % 128;
        state = entryState;
        if (entrySum % 2 == 0) {
            throw null;
        }
        final WelrotecErrorCode welrotecErrorCode = this.mWelrotecErrorCode;
        int mixed = entryState & ~0x1b | ~entryState & 0x1b;
        int carry = -(-((entryState & 0x1b) << 1));
        int exitSum = ((mixed | carry) << 1) - (carry ^ mixed);
        seed = exitSum % 128;
        if (exitSum % 2 != 0) {
            throw null;
        }
        return welrotecErrorCode;
    }

    /**
     * Anything raised inside, including checked throwables from reflection, is rethrown unchanged
     * by the outer catch through sneakyThrow.
     */
    @Override
    public String getMessage()
    {
        try {
            int zero = 2 % 2;
            int current = seed;
            int masked = current & 9;
            // ~masked & (seed | 9) is seed ^ 9, so adding twice the AND gives seed + 9.
            int entrySum = (~masked & (current | 9)) + (masked << 1);
            state = entrySum % 128;
            if (entrySum % 2 == 0) {
                throw null;
            }
            final String message = this.mMessage;
            if (message != null) {
                int messageSum = (current ^ 5) + ((current & 5) << 1);
                state = messageSum % 128;
                int messageParity = messageSum % 2;
                return message;
            }
            final WelrotecErrorCode welrotecErrorCode = this.mWelrotecErrorCode;
            if (welrotecErrorCode != WelrotecErrorCode.ERROR) {
                int currentState = state;
                // -2 - ~x equals x - 1, so seed becomes state + 0x14 - 1, i.e. state + 19.
                int codeSum = -2 - ~((currentState ^ 0x14) + ((currentState & 0x14) << 1));
                seed = codeSum % 128;
                int codeParity = codeSum % 2;
                final String description = welrotecErrorCode.message;
                int codeSeed = seed;
                int low = codeSeed & 0x71;
                int high = codeSeed | 0x71;
                int exitSum = (low & high) + (high | low);
                state = exitSum % 128;
                if (exitSum % 2 == 0) {
                    int trap = 32 / 0;
                }
                return description;
            }
            final AsmStatusCode statusCode = this.mStatusCode;
            int statusSum = seed + 41;
            state = statusSum % 128;
            int statusParity = statusSum % 2;
            Throwable failure;
            reflect:
            {
                Object result;
                try {
                    // Calls Enum.name on the status code reflectively; a null status code makes
                    // invoke throw, and an InvocationTargetException is unwrapped below to its
                    // cause.
                    result = Enum.class.getMethod("name", null).invoke(statusCode, null);
                } catch (Throwable t) {
                    failure = t;
                    break reflect;
                }
                int reflectSeed = seed;
                int reflectSum = ((reflectSeed ^ 0x6b | reflectSeed & 0x6b) << 1) - (reflectSeed & ~0x6b | ~reflectSeed & 0x6b);
                state = reflectSum % 128;
                int reflectParity = reflectSum % 2;
                String name;
                try {
                    name = (String) result;
                } catch (Throwable t) {
                    failure = t;
                    break reflect;
                }
                int overlap = reflectSeed & 0x57;
                int union = reflectSeed ^ 0x57 | overlap;
                int nameSum = (overlap & union) + (union | overlap);
                state = nameSum % 128;
                if (nameSum % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return name;
            }
            // The cause is preferred so that an exception raised inside name() surfaces instead of
            // the reflection wrapper; a failure with no cause is rethrown itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Gets status code.
     *
     * @return the status code
     */
    public AsmStatusCode getStatusCode()
    {
        int zero = 2 % 2;
        final int current = seed;
        final int entrySum = current + 37;
        state = entrySum % 128;
        if (entrySum % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        final AsmStatusCode statusCode = this.mStatusCode;
        // The XOR plus twice the AND equals seed + 0x63.
        int exitSum = (current & ~0x63 | ~current & 0x63) + ((current & 0x63) << 1);
        state = exitSum % 128;
        int exitParity = exitSum % 2;
        return statusCode;
    }

    /**
     * Instantiates a new Asm exception with the name of the status code as message.
     *
     * @param statusCode
     *         the status code
     * @param welrotecErrorCode
     *         the welrotec error code
     */
    public AsmException(final AsmStatusCode statusCode, final WelrotecErrorCode welrotecErrorCode)
    {
        // Gives the status name to the superclass but leaves mMessage null, so getMessage reports
        // the error code's message, or the status name again when the code is ERROR.
        super(statusName(statusCode));
        try {
            this.mStatusCode = statusCode;
            this.mWelrotecErrorCode = welrotecErrorCode;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Instantiates a new Asm exception.
     *
     * @param statusCode
     *         the status code
     * @param welrotecErrorCode
     *         the welrotec error code
     */
    public AsmException(final AsmStatusCode statusCode, final WelrotecErrorCode welrotecErrorCode, final Exception ex)
    {
        // The superclass gets the error code's text while mMessage takes ex's own message, so
        // getMessage prefers ex's message and falls back only when it is null; a null ex fails
        // with NullPointerException.
        super(welrotecErrorCode.message, ex);
        this.mStatusCode = statusCode;
        this.mWelrotecErrorCode = welrotecErrorCode;
        this.mMessage = ex.getMessage();
    }

    /**
     * Instantiates a new Asm exception.
     *
     * @param statusCode
     *         the status code
     * @param welrotecErrorCode
     *         the welrotec error code
     */
    public AsmException(final AsmStatusCode statusCode, final WelrotecErrorCode welrotecErrorCode,
            final String message)
    {
        // The same text goes to the superclass and to mMessage, so getMessage returns it unless it
        // is null.
        super(message);
        this.mStatusCode = statusCode;
        this.mWelrotecErrorCode = welrotecErrorCode;
        this.mMessage = message;
    }

    /**
     * Returns statusCode.name() via reflection for use in a constructor's super call; a wrapped
     * exception is unwrapped to its cause before being rethrown.
     */
    private static String statusName(final AsmStatusCode statusCode)
    {
        System.currentTimeMillis();
        System.currentTimeMillis();
        int zero = 2 % 2;
        int entrySum = seed + 9;
        state = entrySum % 128;
        int entryParity = entrySum % 2;
        try {
            return (String) Enum.class.getMethod("name", null).invoke(statusCode, null);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(t);
        }
    }

    /**
     * Erasure makes the cast to T a no-op at run time, so the argument is thrown unchanged even
     * when checked; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...), and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
