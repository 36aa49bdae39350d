/*
 * Pager adapter that creates one JournalMainFragment per title and passes the title as its keyword
 * parameter. It keeps weak references to the created fragments, keyed by position, so callers can
 * reach a live page without keeping it in memory.
 */
package app.journal2

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import home.journal.JournalMainFragment
import home.journal.ParcelableKeyword
import app.fragment.putParams
import java.lang.ref.WeakReference

class JournalPagerAdapter(
    activity: FragmentActivity,
    val titles: List<String>
) : FragmentStateAdapter(activity) {
    
    // 使用SparseArray存储Fragment引用，避免内存泄漏
    private val fragmentRefs = SparseArray<WeakReference<JournalMainFragment>>()
    
    /**
     * 获取指定位置的Fragment
     */
    fun getFragmentAt(position: Int): JournalMainFragment? {
        // Null when no fragment was created at that position or when it has been garbage
        // collected.
        return fragmentRefs[position]?.get()
    }
    
    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment {
        val keyword = ParcelableKeyword(titles[position])
        val fragment = JournalMainFragment()
        fragment.putParams(keyword)
        // 保存Fragment引用
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }
}
