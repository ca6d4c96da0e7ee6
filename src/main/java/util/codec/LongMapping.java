/*
 * BindingBase subclass built with both constructor arguments passed as null.
 */
package util.codec;

final class LongMapping
        extends BindingBase {

    protected LongMapping() {
        super(null, null);
    }
}
