package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecP256K1FieldElement;

/** Element of the prime field of secp256k1 (the library's SecP256K1FieldElement under this package's name). */
public final class FpFieldElement extends LibraryFieldElement {

    public FpFieldElement(BigInteger x) {
        super(new SecP256K1FieldElement(x));
    }

    private FpFieldElement(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new FpFieldElement(value);
    }
}
