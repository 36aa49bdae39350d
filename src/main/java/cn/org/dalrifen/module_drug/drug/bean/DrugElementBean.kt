/*
 * Holds one drug entry: name, dose, manufacturer, parent category names, and a link to
 * professional content. The companion helper writes the name and standard dose into a TextView.
 */
package cn.org.dalrifen.module_drug.drug.bean

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.annotation.Keep
import androidx.room.PrimaryKey
import cn.org.dalrifen.module_drug.R
import app.util3.ResourceUtils.Companion.getString

@Keep
class DrugElementBean(
    @PrimaryKey
    var dId: Int = 0,
    var uuid: String? = null,

    var name: String? = null,
    var componentId: String? = null,
    var companyName: String? = null,
    var standardDose: String? = null,

    var categorys: String? = null, //父级分类名称
    var num: String? = null, //存在的式样数量

    var linkUrl: String? = null,  //药品的专业内容描述路由
    var bpSource: String? = null  //药品的是否有专业内容
) {

    companion object {
        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun setNameText(
            textView: TextView, bean: DrugElementBean
        ) {
            // The two values are joined by a single-space string resource. A null name or dose is
            // printed as the text "null", because Kotlin string concatenation turns null into that
            // text.
            textView.text =
                bean.name + getString(R.string.common_single_blank) + // " " 单空格分割
                    bean.standardDose
        }
    }
}
