/*
 * Configures TLS sockets through the android.net.ssl.SSLSockets API, and reports itself supported
 * only on Android Q and later. It turns on session tickets and sets the ALPN protocol list on the
 * socket. Afterward it reads back the protocol that was negotiated.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
internal class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket) = SSLSockets.isSupportedSocket(sslSocket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket) =
        sslSocket.applicationProtocol.takeIf { it?.isNotEmpty() == true }

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)

            val params = sslSocket.sslParameters
            with (sslSocket) {
                // sslParameters hands back a copy, so the edited object must be assigned back for
                // the protocols to take effect.
                sslParameters = params.also { p ->
                    p.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                }
            }
        } catch (iae: IllegalArgumentException) {
            // A platform IllegalArgumentException is wrapped so the failure surfaces as an
            // IOException.
            throw IOException("Android internal error", iae)
        }
    }

    override fun isSupported(): Boolean = SupportChecker.isAvailable()

    internal object SupportChecker {
        fun isAvailable(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
