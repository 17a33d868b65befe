package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

/**
 * Checks that a peer certificate names the requested host, by IP subject alternative names or by
 * DNS names with a wildcard rule.
 */
public final class DefaultHostnameVerifier implements HostnameVerifier {

    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

    /**
     * Subject alternative name types: 2 is dNSName and 7 is iPAddress, as used by
     * getSubjectAlternativeNames.
     */
    private static final int ALT_DNS_NAME = 2;
    private static final int ALT_IPA_NAME = 7;

    public static final Pattern VERIFY_AS_IP_ADDRESS = Pattern.compile(
            "([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    /**
     * Pattern to differentiate IP addresses from hostnames.
     *
     * This matches IPv6 addresses as a hex string containing at least one colon, and possibly
     * including dots after the first colon. It matches IPv4 addresses as strings containing only
     * decimal digits and dots. This pattern matches strings like "a:.23" and "54" that are neither IP
     * addresses nor hostnames; they will be verified as IP addresses (which is a more strict
     * verification).
     */
    public static boolean isIpAddress(String host) {
        return VERIFY_AS_IP_ADDRESS.matcher(host).matches();
    }

    /**
     * Returns true if {@code certificate} matches {@code ipAddress}.
     */
    public final boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> altNames = DefaultHostnameVerifier.getSubjectAltNamesOfType(certificate, ALT_IPA_NAME);
        for (int i = 0, size = altNames.size(); i < size; i++) {
            // IP alt names are compared as text, so "::1" and "0:0:0:0:0:0:0:1" do not match.
            if (ipAddress.equalsIgnoreCase(altNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // Only the first certificate of the chain, the peer's own, is checked.
            Certificate[] certificates = session.getPeerCertificates();
            return verify(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    /**
     * Returns true if {@code certificate} matches {@code hostname}.
     */
    public final boolean verifyHostname(String hostname, X509Certificate certificate) {
        // Domain names are case-insensitive.
        hostname = hostname.toLowerCase(Locale.US);

        List<String> altNames = DefaultHostnameVerifier.getSubjectAltNamesOfType(certificate, ALT_DNS_NAME);
        // Set only once a DNS alt name exists, so the CN fallback is used only when there are
        // none.
        boolean foundSubjectAlt = false;
        for (int i = 0, size = altNames.size(); i < size; i++) {
            foundSubjectAlt = true;
            if (matchesWildcardHost(hostname, altNames.get(i))) {
                return true;
            }
        }

        // Fall back to the subject CN only if there are no DNS subject alternative names at all.
        if (!foundSubjectAlt) {
            X500Principal principal = certificate.getSubjectX500Principal();
            String cn = new X500Parser(principal).findAttribute("cn");
            if (cn != null) {
                return matchesWildcardHost(hostname, cn);
            }
        }

        return false;
    }

    public boolean verify(String host, X509Certificate certificate) {
        // Hosts matching the IP pattern are checked only against IP alt names, never against DNS
        // names or the CN.
        if (isIpAddress(host)) {
            return verifyIpAddress(host, certificate);
        }
        return verifyHostname(host, certificate);
    }

    /**
     * Returns a list containing all IP addresses and host names listed in {@code certificate}.
     */
    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        List<String> altIpaNames = getSubjectAltNamesOfType(certificate, ALT_IPA_NAME);
        List<String> altDnsNames = getSubjectAltNamesOfType(certificate, ALT_DNS_NAME);
        ArrayList<String> result = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
        result.addAll(altIpaNames);
        result.addAll(altDnsNames);
        return result;
    }

    /**
     * Returns true if {@code hostname} matches {@code pattern}.
     *
     * @param pattern DNS name pattern from a certificate which may be a wildcard
     *                pattern such as {@code *.android.com}.
     */
    public final boolean matchesWildcardHost(String hostname, String pattern) {
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".")
                || hostname.endsWith("..")) {
            // Invalid domain name
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".")
                || pattern.endsWith("..")) {
            // Invalid pattern/domain name
            return false;
        }

        // Normalize hostname and pattern by turning them into absolute domain names if they are not
        // yet absolute.
        //   www.android.com  matches www.android.com
        //   www.android.com  matches www.android.com.
        //   www.android.com. matches www.android.com.
        //   www.android.com. matches www.android.com
        if (!hostname.endsWith(".")) {
            hostname += '.';
        }
        if (!pattern.endsWith(".")) {
            pattern += '.';
        }
        // hostname and pattern are now absolute domain names.

        pattern = pattern.toLowerCase(Locale.US);
        // hostname and pattern are now in lower case -- domain names are case-insensitive.

        if (!pattern.contains("*")) {
            // Not a wildcard pattern -- hostname and pattern must match exactly.
            return hostname.equals(pattern);
        }
        // Wildcard pattern

        // WILDCARD PATTERN RULES:
        // 1. Asterisk (*) is only permitted in the left-most domain name label and must be the
        //    only character in that label (i.e., must match the whole left-most label).
        //    For example, *.example.com is permitted, while *a.example.com, a*.example.com,
        //    a*b.example.com, a.*.example.com are not permitted.
        // 2. Asterisk (*) cannot match across domain name labels.
        //    For example, *.example.com matches test.example.com but does not match
        //    sub.test.example.com.
        // 3. Wildcard patterns for single-label domain names are not permitted.

        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
            // Asterisk (*) is only permitted in the left-most domain name label and must be the only
            // character in that label
            return false;
        }

        // The asterisk must match at least one character, so hostname can't be shorter than pattern.
        if (hostname.length() < pattern.length()) {
            // hostname too short
            return false;
        }

        // After the length check, a bare "*." would match any single label, so it is rejected.
        if ("*.".equals(pattern)) {
            // Wildcard pattern for single-label domain name -- not permitted.
            return false;
        }

        // hostname must end with the region of pattern following the asterisk.
        String suffix = pattern.substring(1);
        if (!hostname.endsWith(suffix)) {
            // hostname does not end with the suffix
            return false;
        }

        // Check that asterisk did not match across domain name labels.
        int suffixStartIndexInHostname = hostname.length() - suffix.length();
        // An index of 0 means the asterisk matched nothing, which the length check already
        // excludes.
        if (suffixStartIndexInHostname > 0
                && hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) != -1) {
            // Asterisk is matching across domain name labels -- not permitted.
            return false;
        }

        // hostname matches pattern
        return true;
    }

    /**
     * Returns a list of the certificate's subject alternative names of the specified type.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        // Never returns null; a missing extension, a parsing error or no entries of the type gives
        // an empty list.
        List<String> result = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                // Each entry is a type and value pair; shorter or null entries are skipped.
                if (subjectAltName == null || subjectAltName.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) subjectAltName.get(0);
                if (altNameType == null || altNameType != type) {
                    continue;
                }
                String altName = (String) subjectAltName.get(1);
                if (altName != null) {
                    result.add(altName);
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }
}
