package pushutil

/**
 * Holds the Getui client id the push service hands over, and whoever wants to hear of it.
 */
object KotlinUtils {
    /** The client id last received from Getui, or null before the first one. */
    var clientId: String? = null

    /** Told of each client id right after it is stored. */
    var listener: ClientIdListener? = null

    fun interface ClientIdListener {
        fun onClientIdReceived(clientId: String)
    }
}
