/*
 * Listener for a transfer's start, its failure with code, message and order number, and its
 * cancellation.
 */
package app.transfer

interface TransferCallback {
    fun onStart()

    fun onFailure(errCode: String, errMsg: String, orderNo: String)

    fun onCancel()

}
