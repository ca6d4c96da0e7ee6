package util.codec;

import java.security.cert.X509Certificate;

/**
 * Interface for certificate validators.
 */
public interface CertificateValidator {
    /**
     * Implementations receive one certificate and return an X509Certificate, which need not be the
     * argument.
     */
    public X509Certificate validate(final X509Certificate cert);
}
