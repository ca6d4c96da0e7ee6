/*
 * Holds a library GF(2^193) element. The public constructor makes it from a BigInteger, and wrap
 * returns a new instance of this class around a library element.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecT193FieldElement;

/** Element of GF(2^193) (the library's SecT193FieldElement under this package's name). */
public final class BinaryFieldElement5 extends LibraryFieldElement {

    public BinaryFieldElement5(BigInteger x) {
        super(new SecT193FieldElement(x));
    }

    private BinaryFieldElement5(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new BinaryFieldElement5(value);
    }
}
