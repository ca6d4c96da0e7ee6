/*
 * Holds a library GF(2^571) element. The public constructor makes it from a BigInteger, and wrap
 * returns a new instance of this class around a library element.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecT571FieldElement;

/** Element of GF(2^571) (the library's SecT571FieldElement under this package's name). */
public final class BinaryFieldElement2 extends LibraryFieldElement {

    public BinaryFieldElement2(BigInteger x) {
        super(new SecT571FieldElement(x));
    }

    private BinaryFieldElement2(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new BinaryFieldElement2(value);
    }
}
