/*
 * Wraps the library's GF(2^113) element. A BigInteger goes to the library's constructor, and wrap
 * puts a given library element back into this class's type.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecT113FieldElement;

/** Element of GF(2^113) (the library's SecT113FieldElement under this package's name). */
public final class BigIntegerFieldElement extends LibraryFieldElement {

    public BigIntegerFieldElement(BigInteger x) {
        super(new SecT113FieldElement(x));
    }

    private BigIntegerFieldElement(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new BigIntegerFieldElement(value);
    }
}
