package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.gm.SM2P256V1FieldElement;

/** Element of the prime field of SM2 P-256 (the library's SM2P256V1FieldElement under this package's name). */
public final class BigFieldElement2 extends LibraryFieldElement {

    public BigFieldElement2(BigInteger x) {
        super(new SM2P256V1FieldElement(x));
    }

    private BigFieldElement2(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new BigFieldElement2(value);
    }
}
