package cn.org.dalrifen.module_drug.evidence.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.org.dalrifen.module_drug.evidence.params.EvidenceCategoryParams
import com.alibaba.android.arouter.facade.annotation.Route
import app.evidence.catalogue.EvidenceCategoryFragment

@Route(path = "/drug/drug_evidence_element")
class EvidenceElementActivity : EvidenceCategoryActivity() {
    override fun createFragment(params: EvidenceCategoryParams?): Fragment =
        EvidenceCategoryFragment().apply { arguments = Bundle().apply { putParcelable("var1", params) } }

    override fun getActivityName(): String = "循证用药-成分列表页"
    /**
     * Reuses the category page's title bar, category strip, param parsing and fragment save and
     * restore, but shows EvidenceCategoryFragment as content. With no title in params, the fixed
     * page name is used instead of the string resource.
     */
    override fun getTrackTitle(): String =
        (params as EvidenceCategoryParams?)?.title ?: "循证用药-成分列表页"
}
