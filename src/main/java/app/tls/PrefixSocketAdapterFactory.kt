/*
 * Picks out SSL sockets whose class lives under a given package prefix. For each one it builds
 * OkHttp's AndroidSocketAdapter from the OpenSSLSocketImpl class found among the socket's
 * superclasses.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter as OpenSslSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

internal class PrefixSocketAdapterFactory(val packagePrefix: String) : DeferredSocketAdapter.Factory {
    /**
     * The trailing dot stops a prefix such as a.b from matching classes in package a.bc.
     */
    override fun matchesSocket(sslSocket: SSLSocket) = sslSocket::class.java.name.startsWith(
    "$packagePrefix.", false)

    override fun create(sslSocket: SSLSocket): SocketAdapter =
        with(OpenSslSocketAdapter.Companion) {
            val socketClass = sslSocket.javaClass
            var possibleClass: Class<in SSLSocket> = socketClass
            // walk up to the OpenSSLSocketImpl class the socket derives from
            while (possibleClass.simpleName != "OpenSSLSocketImpl") {
                // If the walk reaches Object without finding that class, the null superclass ends
                // it with an AssertionError.
                possibleClass = possibleClass.superclass ?: throw AssertionError(
                "No OpenSSLSocketImpl superclass of socket of type $socketClass")
            }
            OpenSslSocketAdapter(possibleClass)
        }

}
