package app.proto

import java.io.DataInputStream
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

/**
 * A version made of integer components.
 */
class SemanticVersion(vararg numbers: Int) : BinaryVersion(*numbers) {
    companion object {
        val NONE = SemanticVersion()

        @JvmField
        val DEFAULT = SemanticVersion(1, 0, 7)

        // The stream holds the number of components, followed by the components themselves.
        fun readFrom(stream: InputStream): SemanticVersion = DataInputStream(stream).run {
            // A count of zero or less yields an empty version. Each component is a big-endian
            // four-byte int.
            SemanticVersion(*(1..readInt()).map {
                readInt()
            }.toIntArray())
        }
    }
}
