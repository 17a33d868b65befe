/*
 * Immutable snapshot of a TLS session's negotiated cipher suite and its peer and local certificate
 * chains. The factory reads these from an SSLSession. Equality and hashing cover all three fields,
 * so two snapshots match only when the suite and both lists are equal in order.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class Handshake {

    public final String cipherSuite;
    public final List<Certificate> peerCertificates;
    public final List<Certificate> localCertificates;

    public Handshake(String cipherSuite, List<Certificate> peerCertificates,
                     List<Certificate> localCertificates) {
        this.cipherSuite = cipherSuite;
        this.peerCertificates = peerCertificates;
        this.localCertificates = localCertificates;
    }

    /**
     * A null cipher suite throws IllegalStateException, so every Handshake built here has a
     * non-null suite. That keeps equals and hashCode free of null checks.
     */
    public static Handshake fromSession(SSLSession session) {
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null)
            throw new IllegalStateException("cipherSuite == null");
        Certificate[] peerCertificates;
        try {
            peerCertificates = session.getPeerCertificates();
        } catch (SSLPeerUnverifiedException ignored) {
            peerCertificates = null;
        }
        // Both certificate lists end up non-null, empty when the session gives no array, so
        // callers can iterate without checking.
        List<Certificate> peerCertificatesList = peerCertificates != null
                ? StringUtils.toList(peerCertificates)
                : Collections.<Certificate>emptyList();
        Certificate[] localCertificates = session.getLocalCertificates();
        List<Certificate> localCertificatesList = localCertificates != null
                ? StringUtils.toList(localCertificates)
                : Collections.<Certificate>emptyList();
        return new Handshake(cipherSuite, peerCertificatesList, localCertificatesList);
    }

    /**
     * No getter exists for the local certificates; they are reachable only through the public
     * field.
     */
    public String getCipherSuite() {
        return cipherSuite;
    }

    public List<Certificate> getPeerCertificates() {
        return peerCertificates;
    }


    /**
     * The list comparisons use List.equals, which compares element by element in order, so the
     * same certificates in a different order are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Handshake))
            return false;
        Handshake that = (Handshake) other;
        return this.cipherSuite.equals(that.cipherSuite)
                && this.peerCertificates.equals(that.peerCertificates)
                && this.localCertificates.equals(that.localCertificates);
    }

    @Override
    public int hashCode() {
        // This is the usual 17/31 fold, so a change in any one field changes the hash.
        int result = 17;
        result = 31 * result + cipherSuite.hashCode();
        result = 31 * result + peerCertificates.hashCode();
        result = 31 * result + localCertificates.hashCode();
        return result;
    }
}
