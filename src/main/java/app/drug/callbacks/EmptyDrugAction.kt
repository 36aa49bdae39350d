/*
 * A no-argument callback that does nothing when invoked.
 */
package app.drug.callbacks

object EmptyDrugAction : () -> Unit {
    override fun invoke() {}
}
