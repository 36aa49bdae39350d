/*
 * Flattens province beans into the picker's three parallel column lists, appending one entry per
 * province so indices line up across columns. For example, a province with two cities, where only
 * the first has three districts, adds two city names and the districts [[d1,d2,d3],[]].
 */
package app.message

import cn.org.dalrifen.module_mine.message.ProvinceBean
import app.util3.ResourceUtils.Companion.ifNotEmpty

class ProvinceMapper(private val cityState: CityPickerDialog) : Function1<List<ProvinceBean>, Unit> {
    override fun invoke(p1: List<ProvinceBean>) {
        p1.forEach { p ->
            val cities = p.cities
            val cityNames = arrayListOf<String>()
            val districtsList = arrayListOf<ArrayList<String>>()
            // A province with no cities still gets an empty city list and an empty district list,
            // so the columns stay aligned.
            if (cities.isNullOrEmpty()) {
                districtsList.addAll(ArrayList())
            } else {
                cities.forEach { city ->
                    cityNames.add(city.ctyName ?: "")
                    val districts = city.districts
                    val districtNames = arrayListOf<String>()
                    // A city without districts still adds an empty list, so district positions
                    // match city positions.
                    ifNotEmpty(districts) { list ->
                        list.forEach { districtNames.add(it.dstName ?: "") }
                    }
                    districtsList += districtNames
                }
            }
            // These calls append, so running the mapper twice duplicates every entry.
            cityState.firstColumnItems.add(p.pvcName ?: "")
            cityState.secondColumnItems.add(cityNames)
            cityState.thirdColumnItems.add(districtsList)
        }
    }
}
