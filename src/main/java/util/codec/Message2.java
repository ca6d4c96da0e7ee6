/*
 * Builds a validation message once, when it is created, and keeps the finished text. The text
 * stays fixed after that. Equality and hashing compare every stored field, and arguments are
 * compared by content.
 */
package util.codec;

import java.text.MessageFormat;
import java.util.Arrays;

/**
 * One validation message: the rule's key, the message's code and path, its arguments and the
 * text that the message's format makes of the path and the arguments.
 */
public final class Message2 {
    final String key;
    final String code;
    final String path;
    final String[] arguments;
    public final String message;

    private Message2(String key, String code, String path, String[] arguments, String message) {
        this.key = key;
        this.code = code;
        this.path = path;
        this.arguments = arguments;
        this.message = message;
    }

    /**
     * If the type has no format, the message is the type's name. Otherwise the path goes in as
     * format argument {0} and the arguments are shifted up by one. For example, path "age" with
     * arguments {"18"} gives {"age","18"}, so {1} is "18". code is always the type's name.
     */
    public static Message2 create(String key, Localizable type, String path, String... arguments) {
        MessageFormat format = type.getFormat();
        String message = type.getName();
        if (format != null) {
            // Null arguments still give a one-slot array that holds only the path.
            Object[] values = new Object[(arguments == null ? 0 : arguments.length) + 1];
            values[0] = path;
            if (arguments != null) {
                System.arraycopy(arguments, 0, values, 1, arguments.length);
            }
            message = format.format(values);
        }
        return new Message2(key, type.getName(), path, arguments, message);
    }

    @Override
    public String toString() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Message2)) {
            return false;
        }
        Message2 that = (Message2) o;
        return equal(key, that.key) && equal(code, that.code) && equal(path, that.path)
                && Arrays.equals(arguments, that.arguments) && equal(message, that.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, with arguments by content, so equal
        // messages hash alike.
        return Arrays.hashCode(new Object[]{key, code, path, message}) * 31 + Arrays.hashCode(arguments);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
