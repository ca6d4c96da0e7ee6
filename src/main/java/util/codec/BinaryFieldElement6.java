/*
 * Holds a library GF(2^233) element. The public constructor makes it from a BigInteger, and wrap
 * returns a new instance of this class around a library element.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecT233FieldElement;

/** Element of GF(2^233) (the library's SecT233FieldElement under this package's name). */
public final class BinaryFieldElement6 extends LibraryFieldElement {

    public BinaryFieldElement6(BigInteger x) {
        super(new SecT233FieldElement(x));
    }

    private BinaryFieldElement6(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new BinaryFieldElement6(value);
    }
}
