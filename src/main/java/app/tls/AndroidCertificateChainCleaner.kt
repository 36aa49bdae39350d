/*
 * Lets OkHttp clean a server's certificate chain through the platform's
 * X509TrustManagerExtensions. These check the chain against the hostname and return the verified
 * chain. Any CertificateException is rethrown as SSLPeerUnverifiedException, with the original
 * kept as its cause. Two cleaners count as equal only when they wrap the very same trust manager
 * instance.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * A chain cleaner that uses [X509TrustManagerExtensions] to clean the
 * certificate chain provided by a server while negotiating a TLS handshake.
 */
internal class AndroidCertificateChainCleaner
/**
 * Constructs a chain cleaner for `trustManager`.
 */
(
    private val trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    @Suppress("UNCHECKED_CAST")
    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        val array: Array<X509Certificate> = (chain as List<X509Certificate>).toTypedArray()

        try {
            // The auth type is passed as RSA for every chain, whatever key the certificates carry.
            return extensions.checkServerTrusted(array, "RSA", hostname)
        } catch (ce: CertificateException) {
            SSLPeerUnverifiedException(ce.message)
                .apply {
                    initCause(ce)
                }
                .run {
                    throw this
                }
        }

    }

    // Identity comparison here agrees with hashCode, which uses the identity hash of the same
    // trust manager.
    override fun equals(other: Any?) = other is AndroidCertificateChainCleaner && other.trustManager === trustManager

    override fun hashCode() = System.identityHashCode(trustManager)
}
