/*
 * Adapts a two-argument permission callback into a one-argument function by always supplying the
 * permissions array fixed at construction.
 */
package chooser

class PermissionResultHandler(
    private val onPermissionResult: (Int, Array<String>) -> Unit,
    private val permissions: Array<String>
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        onPermissionResult(code, permissions)
    }
}
