package chooser

/**
 * The choice of [FileChooserDialog] as a file-input action for [handler] (h5.web.FileChooserHandler):
 * the camera (position 0) takes a photo (1); the second option opens the chooser, with capture
 * (2) when the page asks for one type (the option reads "album"), without it (3) for several.
 */
class ChooseFileListener(
    private val handler: (Int, Array<String>) -> Unit,
    private val fileTypes: Array<String>,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val action = if (position == 0) 1 else if (fileTypes.size == 1) 2 else 3
        handler(action, fileTypes)
    }
}
