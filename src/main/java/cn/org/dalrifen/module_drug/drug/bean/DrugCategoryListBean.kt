package cn.org.dalrifen.module_drug.drug.bean

import androidx.annotation.Keep
import androidx.room.PrimaryKey

@Keep
class DrugCategoryListBean(
    @PrimaryKey(autoGenerate = true) var cId: Int = 0,
    var id: String? = null,
    var uuid: String? = null,
    var name: String? = null,
    var enName: String? = null,
    var pid: String? = null,
    var level: String? = null,
    var componentId: String? = null,
    var isEnd: String? = null, //是否是末级分类  否则需要继续点击。
    var num: String? = null, //药品数量
    var isTumour: String? = null,
)
