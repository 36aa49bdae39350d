/*
 * Supplies ViewPager pages that each show one image path from the list in a zoomable view, all
 * sharing one click listener. Each page view serves as its own key, which destroyItem relies on
 * when it removes the object as a View.
 */
package image.preview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.ortiz.touchview.TouchImageView

import androidx.viewpager.widget.PagerAdapter

import app.util2.ToolLog
import image.loadImage

class PreviewPagerAdapter(
    private val context: Context,
    private val pages: List<String>,
    private val clickListener: View.OnClickListener) : PagerAdapter() {
    override fun isViewFromObject(arg1: View, arg2: Any): Boolean {
        // Matches only when the key is the page view itself, as returned by instantiateItem.
        return arg1 == arg2
    }

    override fun instantiateItem(parent: ViewGroup, index: Int): Any {
        val view: ImageView = TouchImageView(context)
        parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val screenWidth = try {
            view.context.resources?.displayMetrics?.widthPixels ?: 0
        } catch (e: Exception) {
            if (ToolLog.enabled) e.printStackTrace()
            0
        }
        // Requests the image at the screen width for both dimensions, or at 0 when the width
        // cannot be read.
        view.loadImage(pages[index], screenWidth, screenWidth, isCircle = false)
        view.setOnClickListener(clickListener)
        return view
    }

    override fun destroyItem(parent: ViewGroup, index: Int, obj: Any) {
        parent.removeView(obj as View)
    }

    override fun getCount(): Int = pages.size
}
