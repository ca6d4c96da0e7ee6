package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecP192R1FieldElement;

/** Element of the prime field of secp192r1 (the library's SecP192R1FieldElement under this package's name). */
public final class SecP192FieldElement extends LibraryFieldElement {

    public SecP192FieldElement(BigInteger x) {
        super(new SecP192R1FieldElement(x));
    }

    private SecP192FieldElement(ECFieldElement element) {
        super(element);
    }

    protected FieldElement wrap(ECFieldElement value) {
        return new SecP192FieldElement(value);
    }
}
