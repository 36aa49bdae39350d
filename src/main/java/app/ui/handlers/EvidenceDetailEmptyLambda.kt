/*
 * Function object that does nothing when invoked, for use as a no-op callback.
 */
package app.ui.handlers

/**
 * 空回调
 *
 */
class EvidenceDetailEmptyLambda : () -> Unit {
    override fun invoke() = Unit
}
