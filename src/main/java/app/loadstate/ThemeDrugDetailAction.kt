/*
 * Function object that opens the theme drug detail route with fixed JSON: themeListEnter false,
 * typeId 4, and bpViewSource.
 */
package app.loadstate

import app.router.RouteNavigator

object ThemeDrugDetailAction : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigateWithJson(
            "/theme/theme_drug_detail",
            "{\"themeListEnter\":false, \"typeId\":4, \"bpViewSource\":\"控件\"}",
        )
    }
}
