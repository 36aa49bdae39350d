package text.mask

/**
 * What a password field shows: as long as [source], every character drawn as '*'.
 */
class MaskedText(private val source: CharSequence) : CharSequence {
    override val length: Int
        get() = source.length

    override fun get(index: Int): Char = '*'

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        MaskedText(source.subSequence(startIndex, endIndex))
}
