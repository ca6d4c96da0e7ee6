/*
 * Holds a library GF(2^131) element. The public constructor makes it from a BigInteger, and wrap
 * returns a new instance of this class around a library element.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecT131FieldElement;

/** Element of GF(2^131) (the library's SecT131FieldElement under this package's name). */
public final class BinaryFieldElement3 extends LibraryFieldElement {

    public BinaryFieldElement3(BigInteger x) {
        super(new SecT131FieldElement(x));
    }

    private BinaryFieldElement3(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new BinaryFieldElement3(value);
    }
}
