package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecP224K1FieldElement;

/** Element of the prime field of secp224k1 (the library's SecP224K1FieldElement under this package's name). */
public final class BigFieldElement extends LibraryFieldElement {

    public BigFieldElement(BigInteger x) {
        super(new SecP224K1FieldElement(x));
    }

    private BigFieldElement(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new BigFieldElement(value);
    }
}
