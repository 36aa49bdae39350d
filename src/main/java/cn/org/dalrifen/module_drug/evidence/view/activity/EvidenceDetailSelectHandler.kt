/*
 * Parses each received string as an Int and forwards it to updateLookupPager.
 */
package cn.org.dalrifen.module_drug.evidence.view.activity

/**
 * 更新分页索引
 */
internal class EvidenceDetailSelectHandler(private val activity: EvidenceDetailActivity) :
    Function1<String, Unit> {

    override fun invoke(t: String) {
        EvidenceDetailActivity.updateLookupPager(activity, t.toInt())
    }
}
