/*
 * Holds a library GF(2^283) element. The public constructor makes it from a BigInteger, and wrap
 * returns a new instance of this class around a library element.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecT283FieldElement;

/** Element of GF(2^283) (the library's SecT283FieldElement under this package's name). */
public final class BinaryFieldElement extends LibraryFieldElement {

    public BinaryFieldElement(BigInteger x) {
        super(new SecT283FieldElement(x));
    }

    private BinaryFieldElement(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new BinaryFieldElement(value);
    }
}
