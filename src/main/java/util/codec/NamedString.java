/*
 * A NamedBase built from one name string, with no behaviour of its own.
 */
package util.codec;

public final class NamedString extends NamedBase {

    public NamedString(String name) {
        super(name);
    }

}
