/*
 * Ignores the list it receives and re-fires the second column's selection listener at index 0.
 */
package app.message

class CityResetHandler(private val picker: CityPickerDialog) : Function1<List<List<List<String>>>, Unit> {
    override fun invoke(p1: List<List<List<String>>>) {
        picker.getSecondColumnListener.onItemSelected(0)
    }
}
