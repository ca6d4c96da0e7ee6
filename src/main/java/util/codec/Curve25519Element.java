/*
 * Adapts the library's Curve25519 field element to this package's FieldElement: the public
 * constructor builds one from a BigInteger, and wrap builds one from an existing library element.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.djb.Curve25519FieldElement;

/** Element of the prime field of Curve25519, 2^255 - 19 (the library's Curve25519FieldElement). */
public final class Curve25519Element extends LibraryFieldElement {

    public Curve25519Element(BigInteger x) {
        super(new Curve25519FieldElement(x));
    }

    /**
     * Private, so library elements become this type only through wrap.
     */
    private Curve25519Element(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new Curve25519Element(value);
    }
}
