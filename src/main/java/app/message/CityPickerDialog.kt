package app.message

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import app.click.dispatch.ClickDispatcher
import app.listener2.DispatchClickListener
import app.util3.ResourceUtils.Companion.ifNotEmpty
import cn.org.dalrifen.lib_ui.R
import cn.org.dalrifen.lib_ui.view.citypicker.view.WheelView
import cn.org.dalrifen.module_mine.message.ProvinceBean
import util.indexed.IndexedListSource

/**
 * Bottom picker of province, city and district. It opens as soon as it is built, on the given
 * indexes; confirming hands the three chosen indexes to onPick (ClickDispatcher kind 17), cancelling
 * only closes it (DispatchClickListener case 15).
 *
 * The three columns are filled once from provinces (ProvinceMapper): entry i of each column belongs
 * to province i, so secondColumnItems[p] are the cities of province p and thirdColumnItems[p][c]
 * the districts of its city c.
 */
class CityPickerDialog(
    activity: Activity,
    @JvmField val provinces: List<ProvinceBean>?,
    @JvmField var selectedFirst: Int,
    @JvmField var selectedSecond: Int,
    @JvmField var selectedThird: Int,
    @JvmField val onPick: ((Int, Int, Int) -> Unit)?,
) : Dialog(activity, cn.org.dalrifen.lib_common.R.style.CenterDialog) {

    val firstColumnItems = arrayListOf<String>()
    val secondColumnItems = arrayListOf<List<String>>()
    val thirdColumnItems = arrayListOf<List<List<String>>>()

    private val provinceWheel: WheelView<String?>
    private val cityWheel: WheelView<String?>
    private val districtWheel: WheelView<String?>

    /**
     * A city was chosen: the district column shows that city's districts from the first one.
     */
    val getSecondColumnListener = object : WheelView.OnItemSelectedListener {
        override fun onItemSelected(index: Int) {
            selectedSecond = index
            selectedThird = 0
            val districts = thirdColumnItems.getOrNull(selectedFirst)?.getOrNull(index).orEmpty()
            districtWheel.setAdapter(IndexedListSource<String?>(districts))
            districtWheel.currentItem = 0
        }
    }

    init {
        setContentView(R.layout.ui_dialog_provice_city_district)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        provinceWheel = findViewById(R.id.wv_provice)
        cityWheel = findViewById(R.id.wv_city)
        districtWheel = findViewById(R.id.wv_district)

        ifNotEmpty(provinces, block = ProvinceMapper(this))

        // The columns open on the indexes given, each kept inside its list.
        selectedFirst = selectedFirst.coerceIn(0, (firstColumnItems.size - 1).coerceAtLeast(0))
        provinceWheel.setAdapter(IndexedListSource<String?>(firstColumnItems))
        provinceWheel.currentItem = selectedFirst
        val cities = secondColumnItems.getOrNull(selectedFirst).orEmpty()
        selectedSecond = selectedSecond.coerceIn(0, (cities.size - 1).coerceAtLeast(0))
        cityWheel.setAdapter(IndexedListSource<String?>(cities))
        cityWheel.currentItem = selectedSecond
        val districts = thirdColumnItems.getOrNull(selectedFirst)?.getOrNull(selectedSecond).orEmpty()
        selectedThird = selectedThird.coerceIn(0, (districts.size - 1).coerceAtLeast(0))
        districtWheel.setAdapter(IndexedListSource<String?>(districts))
        districtWheel.currentItem = selectedThird

        // A province was chosen: the city column shows its cities from the first one, and the
        // district column follows through getSecondColumnListener.
        provinceWheel.onItemSelectedListener = object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                selectedFirst = index
                selectedSecond = 0
                CityWheelInitializer(cityWheel, secondColumnItems.getOrNull(index).orEmpty(), this@CityPickerDialog)
                    .invoke(secondColumnItems.getOrNull(index).orEmpty())
            }
        }
        cityWheel.onItemSelectedListener = getSecondColumnListener
        districtWheel.onItemSelectedListener = object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                selectedThird = index
            }
        }

        findViewById<android.view.View>(R.id.tv_cancel)?.setOnClickListener(DispatchClickListener(this, 15))
        findViewById<android.view.View>(R.id.tv_confirm)?.setOnClickListener(ClickDispatcher(this, 17))
        show()
    }
}
