/*
 * Lets implementers supply a name together with a java.text.MessageFormat.
 */
package util.codec;

import java.text.MessageFormat;

public interface Localizable {
    String getName();
    MessageFormat getFormat();
}
