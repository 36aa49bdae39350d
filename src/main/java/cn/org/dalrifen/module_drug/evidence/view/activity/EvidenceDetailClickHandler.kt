/*
 * Converts each received string to an Int and hands it to updateLookupPager.
 */
package cn.org.dalrifen.module_drug.evidence.view.activity

/**
 * 更新分页索引
 */
internal class EvidenceDetailClickHandler(private val activity: EvidenceDetailActivity) :
    Function1<String, Unit> {

    override fun invoke(t: String) {
        EvidenceDetailActivity.updateLookupPager(activity, t.toInt())
    }
}
