/*
 * Checks whether a TLS handshake presented any peer certificate whose SHA-256 hash appears in a
 * fixed set built once in the static initializer. isBlocklisted walks the peer chain, hashes each
 * certificate with CertificatePinner's sha256Hash, and stops at the first match. The shared
 * INSTANCE is the only object, since the constructor is private.
 */
package okhttp3.internal.tls;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Set;

import okhttp3.CertificatePinner;
import okhttp3.Handshake;

import okio.ByteString;
import kotlin.collections.SetsKt;

public final class CertificateBlocklist {

    public static final CertificateBlocklist INSTANCE = new CertificateBlocklist();


    private static final Set<ByteString> blockedCertificateSha256s;

    private CertificateBlocklist() {
    }

    public final boolean isBlocklisted(Handshake handshake) {
        ByteString hash;
        // An empty chain has nothing to match, so it reports not blocklisted.
        List<Certificate> list = handshake.peerCertificates();
        if (list != null && list.isEmpty()) {
            return false;
        }
        for (Certificate certificate : list) {
            CertificatePinner.Companion companion = CertificatePinner.Companion;
            // Each certificate is cast to X509Certificate, which sha256Hash takes; position in the
            // chain doesn't matter, since any single match returns true.
            hash = companion.sha256Hash((X509Certificate) certificate);
            if (blockedCertificateSha256s.contains(hash)) {
                return true;
            }
        }
        return false;
    }

    static {

        blockedCertificateSha256s = SetsKt.setOf(new ByteString[]{ByteString.decodeHex("43bffa19d6ef651451f6841e019931e96f6f2eaeff28ab4b6f1ce4576de2717b"), ByteString.decodeHex("49dd353dc2b919a3770645117d0e60c16115e7d1bc259eefe734b00ea434fe5f"), ByteString.decodeHex("5c0660a2b164910d8ff589c18e14552e9e0ec237dcefe2cb736d41a4811f81a0"), ByteString.decodeHex("63ecefee431d49523bc1136c4e72d0206a477086caf606cd5cf025686c109cf8"), ByteString.decodeHex("92c063d67e8f14db71d288e11266ffdaf69cbf115f7bab14f3bc2f68d25e0e30"), ByteString.decodeHex("e0254c7fcdc265e2f0f8a428dabb75ab4ae039b4872d62f5ee57f0877d5a8a41"), ByteString.decodeHex("ebed6475c2c2d80fcb199f3fe8dd6e6b3ce60b77eb15d4e42c3dec0c6f5b5105"), ByteString.decodeHex("ec4ffa1ad0ac88081314b7aaffef6a91f97cd57291bb5ba686c5415f5eb4f6b6")});
    }
}
