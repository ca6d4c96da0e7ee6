/*
 * Immutable pair of a message name and its MessageFormat, served through Localizable.
 */
package util.codec;

import java.text.MessageFormat;

public final class FormattedMessage implements Localizable {

    private final String name;
    /**
     * MessageFormat is not thread-safe, so callers sharing one instance across threads must
     * synchronize calls to format.
     */
    private final MessageFormat format;

    FormattedMessage(String aName, MessageFormat aFormat) {
        this.name = aName;
        this.format = aFormat;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final MessageFormat getFormat() {
        return this.format;
    }
}
