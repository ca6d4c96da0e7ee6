/*
 * Holds a library GF(2^163) element. The public constructor makes it from a BigInteger, and wrap
 * returns a new instance of this class around a library element.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecT163FieldElement;

/** Element of GF(2^163) (the library's SecT163FieldElement under this package's name). */
public final class BinaryFieldElement4 extends LibraryFieldElement {

    public BinaryFieldElement4(BigInteger x) {
        super(new SecT163FieldElement(x));
    }

    private BinaryFieldElement4(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new BinaryFieldElement4(value);
    }
}
