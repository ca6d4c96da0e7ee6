/*
 * Wraps the library's GF(2^409) element. The public constructor builds one from a BigInteger, and
 * wrap builds an instance of this class around a given library element.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecT409FieldElement;

/** Element of GF(2^409) (the library's SecT409FieldElement under this package's name). */
public final class BigIntElem extends LibraryFieldElement {

    public BigIntElem(BigInteger x) {
        super(new SecT409FieldElement(x));
    }

    private BigIntElem(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new BigIntElem(value);
    }
}
