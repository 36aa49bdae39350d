/*
 * Supplies one CompositionDetailFragment page per composition to a ViewPager2. It packs that
 * composition's degree list and name, plus the shared title, select flag and source, into a
 * DegreeListParams stored under the "var1" argument key. Each created fragment is recorded by
 * position in fragmentRefs through a weak reference, so callers can reach a live page without
 * keeping it from being released.
 */
package app.drug.interaction2

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.org.dalrifen.module_drug.interaction.bean.CompositionDetailBean
import cn.org.dalrifen.module_drug.interaction.bean.DegreeListBean
import cn.org.dalrifen.module_drug.interaction.params.DegreeListParams
import drug.composition.ui.CompositionDetailFragment
import java.lang.ref.WeakReference
import java.util.ArrayList

class CompositionPagerAdapter(
    activity: FragmentActivity,
    private val compositions: ArrayList<CompositionDetailBean>,
    private val title: String,
    private val isSelectMode: Boolean,
    private val source: String?
) :
    FragmentStateAdapter(activity) {
    val fragmentRefs = SparseArray<WeakReference<CompositionDetailFragment>>()

    override fun getItemCount() = compositions.size

    override fun createFragment(position: Int): Fragment {
        val degreeListBeans = compositions[position].degreeList
        val name = compositions[position].pureName
        return CompositionDetailFragment().apply {
            arguments = Bundle().apply {
                // A null degree list becomes an empty list and a null name becomes an empty
                // string, so the params never receive null for either.
                putParcelable(
                    "var1", DegreeListParams(
                        degreeListBeans ?: ArrayList(),
                        name ?: "",
                        title,
                        isSelectMode,
                        source
                    )
                )
            }
        }.also {
            // A page re-created for the same position replaces the earlier entry, and a reference
            // whose fragment has been released returns null from get().
            fragmentRefs.put(position, WeakReference(it))
        }


    }
}
