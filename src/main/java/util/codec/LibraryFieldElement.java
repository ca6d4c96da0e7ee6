/*
 * Wraps a spongycastle ECFieldElement and does its arithmetic through that element. Each operation
 * takes the library element out of each operand, runs the library's operation, and hands the
 * result to the subclass's wrap. wrap fixes the concrete class of every result, so results stay in
 * this class's field. Subclasses supply only wrap.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;

/**
 * A field element whose arithmetic the library's element of the same field does: the base of
 * the field elements the curves of this package make over the library's fields.
 */
public abstract class LibraryFieldElement extends FieldElement {

    protected final ECFieldElement element;

    protected LibraryFieldElement(ECFieldElement element) {
        this.element = element;
    }

    /** The element of this class's field that holds value. */
    protected abstract FieldElement wrap(ECFieldElement value);

    /**
     * The cast requires every operand to be a LibraryFieldElement; any other FieldElement throws
     * ClassCastException here before the library is called.
     */
    private static ECFieldElement unwrap(FieldElement b) {
        return ((LibraryFieldElement) b).element;
    }

    public BigInteger toBigInteger() {
        return element.toBigInteger();
    }

    public int getFieldSize() {
        return element.getFieldSize();
    }

    public boolean isOne() {
        return element.isOne();
    }

    public boolean isZero() {
        return element.isZero();
    }

    public boolean testBitZero() {
        return element.testBitZero();
    }

    public FieldElement add(FieldElement b) {
        return wrap(element.add(unwrap(b)));
    }

    public FieldElement addOne() {
        return wrap(element.addOne());
    }

    public FieldElement subtract(FieldElement b) {
        return wrap(element.subtract(unwrap(b)));
    }

    public FieldElement multiply(FieldElement b) {
        return wrap(element.multiply(unwrap(b)));
    }

    public FieldElement divide(FieldElement b) {
        return wrap(element.divide(unwrap(b)));
    }

    public FieldElement negate() {
        return wrap(element.negate());
    }

    public FieldElement square() {
        return wrap(element.square());
    }

    public FieldElement invert() {
        return wrap(element.invert());
    }

    /**
     * The library returns null when the value has no square root; that null is returned as it is,
     * since it cannot be wrapped.
     */
    public FieldElement sqrt() {
        ECFieldElement root = element.sqrt();
        return root == null ? null : wrap(root);
    }

    public FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
        return wrap(element.squarePlusProduct(unwrap(x), unwrap(y)));
    }

    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return wrap(element.multiplyPlusProduct(unwrap(b), unwrap(x), unwrap(y)));
    }

    public FieldElement squarePow(int pow) {
        return wrap(element.squarePow(pow));
    }

    /**
     * Equality needs the same runtime class as well as equal library elements, so equal values
     * held by two different subclasses are not equal. hashCode reads only the element, which keeps
     * it consistent with this.
     */
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass()
                && element.equals(((LibraryFieldElement) other).element);
    }

    public int hashCode() {
        return element.hashCode();
    }
}
