package cn.org.dalrifen.tool.search

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.search.result.SearchChildFragment
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity
import cn.org.dalrifen.module_search.ui.activity.MainSearchActivity
import cn.org.dalrifen.tool.hometab.openFrom
import cn.org.dalrifen.tool.hometab.settle
import cn.org.dalrifen.tool.hometab.startHome
import cn.org.dalrifen.tool.interaction.Screens.viewWithText

/** Starts the app to its home tab and opens the search page from the home search bar. */
internal fun openSearch(): MainSearchActivity {
    val home = startHome()
    return openFrom(home.requireActivity().application, MainSearchActivity::class.java) {
        home.binding.etSearch.performClick()
    }
}

/** Types [word] into the search box, as the keyboard does: the first character, then the rest. */
internal fun type(input: EditText, word: String) {
    input.setText(word.take(1))
    settle(5)
    input.setText(word)
    settle()
}

/** Presses the keyboard's search (Enter) key in [input]. */
internal fun enter(input: EditText) {
    input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    settle()
}

/** The result page's tabs. */
internal val BaseSearchVMActivity<*>.results: SearchChildFragment get() = resultFragment

/** The result tab of class [T]. */
internal inline fun <reified T : Fragment> BaseSearchVMActivity<*>.tab(): T =
    resultFragment.childFragmentManager.fragments.filterIsInstance<T>().first()

/** Clicks the tab titled [title] in the result page's tab strip. */
internal fun BaseSearchVMActivity<*>.chooseTab(title: String) {
    viewWithText(resultFragment.mBinding.miIndicator, title).performClick()
    settle()
}

/** Row [position] of [list], laid out. */
internal fun rowAt(list: RecyclerView, position: Int): View {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 40000)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The title bar of [activity]. */
internal fun titleBarOf(activity: android.app.Activity): cn.org.dalrifen.lib_ui.view.BaseTitleView {
    fun find(v: View): cn.org.dalrifen.lib_ui.view.BaseTitleView? = when (v) {
        is cn.org.dalrifen.lib_ui.view.BaseTitleView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(activity.window.decorView)!!
}
