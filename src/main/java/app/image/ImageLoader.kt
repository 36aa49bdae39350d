package app.image

/**
 * The image loader singleton; ResourceUtils.loadImage makes sure it exists before loading.
 */
class ImageLoader {
    companion object {
        @Volatile
        @JvmStatic
        var instance: ImageLoader? = null
    }
}
