/*
 * Binding with no receiver or source, passing null for both.
 */
package util.codec;

final class DefaultResource extends BindingBase {

    protected DefaultResource() {
        super(null, null);
    }
}
