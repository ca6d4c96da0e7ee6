package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecP384R1FieldElement;

/** Element of the prime field of secp384r1 (the library's SecP384R1FieldElement under this package's name). */
public final class BigFieldElement3 extends LibraryFieldElement {

    public BigFieldElement3(BigInteger x) {
        super(new SecP384R1FieldElement(x));
    }

    private BigFieldElement3(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new BigFieldElement3(value);
    }
}
