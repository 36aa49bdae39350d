/*
 * Function object that opens the PDF detail route, passing a fixed linkUrl as a JSON string.
 */
package app.loadstate

import app.router.RouteNavigator

object PdfDetailAction : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigateWithJson(
            "/app/app_pdf_detail",
            "{\"linkUrl\":\"https://static.example/1644971404457.pdf\"}",
        )
    }
}
