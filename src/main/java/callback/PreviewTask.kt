package callback

/**
 * A step of the image preview that waits for a permission and runs once it is granted.
 */
interface PreviewTask {
    fun execute()
}
