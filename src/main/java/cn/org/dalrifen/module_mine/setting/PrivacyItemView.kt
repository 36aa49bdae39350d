/*
 * Draws a settings row that inflates mine_privacy_setting_item into itself. It styles the title
 * and description and toggles the divider from the mine_privacyItem XML attributes. Callers set a
 * status text through setPermissionText.
 */
package cn.org.dalrifen.module_mine.setting

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import cn.org.dalrifen.module_mine.R
import mine.databinding.ItemInfoRowBinding
import app.util3.ResourceUtils

class PrivacyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    /**
     * attachToRoot is true, so the row's views become children of this ConstraintLayout.
     */
    private var binding: ItemInfoRowBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_privacy_setting_item, this, true)
    /**
     * Fallback colors used when the XML gives no title or description color.
     */
    private var defaultTitleColor = ContextCompat.getColor(context, R.color.color22)
    private var defaultDesColor = ContextCompat.getColor(context, R.color.color99)

    init {
        // Without attrs, as when built in code, no styling is applied and the layout's own
        // defaults remain.
        attrs?.let {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.mine_privacyItem)

            val titleStr = typedArray.getString(R.styleable.mine_privacyItem_mine_title)
            val titleTextColor =
                typedArray.getColor(R.styleable.mine_privacyItem_mine_titleColor, defaultTitleColor)
            // The default of 16sp is turned into pixels with the display metrics; at a scaled
            // density of 2.0 that gives 32px.
            val titleTextSize =
                typedArray.getDimension(
                    R.styleable.mine_privacyItem_mine_titleSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
                )

            val desStr = typedArray.getString(R.styleable.mine_privacyItem_mine_des)
            val desTextColor =
                typedArray.getColor(R.styleable.mine_privacyItem_mine_desColor, defaultDesColor)
            val desTextSize =
                typedArray.getDimension(
                    R.styleable.mine_privacyItem_mine_desSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics)
                )

            // The divider shows unless the attribute is set to false.
            val isShowDivider = typedArray.getBoolean(R.styleable.mine_privacyItem_mine_show_divider, true)

            binding?.tvThree?.run {
                text = titleStr
                // Only the title gets the medium sans-serif face; the description keeps the
                // layout's typeface.
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                // getDimension already returns pixels, so the PX unit avoids scaling the size a
                // second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
                setTextColor(titleTextColor)
            }

            binding?.tvOne?.run {
                text = desStr
                setTextSize(TypedValue.COMPLEX_UNIT_PX, desTextSize)
                setTextColor(desTextColor)
            }

            binding?.vLine?.visibility = if (isShowDivider) View.VISIBLE else View.GONE

            // 回收TypedArray
            typedArray.recycle()
        }
    }

    /**
     * 0 shows mine_allowed and 1 shows mine_accept; any other value shows mine_go_setting.
     */
    fun setPermissionText(permission: Int) {
        binding?.tvTwo?.text = when (permission) {
            0 -> ResourceUtils.getString(R.string.mine_allowed)
            1 -> ResourceUtils.getString(R.string.mine_accept)
            else -> ResourceUtils.getString(R.string.mine_go_setting)
        }

    }
}
