/*
 * Shows a drug ingredient list. It reuses the catalogue activity's parameter parsing, breadcrumbs,
 * title bar and fragment handling, but hosts a DrugElementFragment. Its page name is fixed instead
 * of depending on crumb depth.
 */
package cn.org.dalrifen.module_drug.drug.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadBean
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadListBean
import com.alibaba.android.arouter.facade.annotation.Route
import drugcatalogue.DrugElementFragment

/**
 * 药品成分列表页
 */
@Route(path = "/drug/drug_element")
class DrugElementActivity : DrugCatalogueActivity() {
    override fun getTrackTitle() = (params as CatalogueBreadBean?)?.title ?: "药品-成分列表页"

    /**
     * This keeps the parent's "var1" argument key, so the fragment reads the same bean.
     */
    override fun createFragment(catalogueListBean: CatalogueBreadListBean): Fragment {
        return DrugElementFragment().apply {
            val args = Bundle().apply { putParcelable("var1", catalogueListBean) }
            arguments = args
        }
    }

    override fun getActivityName() = "药品-成分列表页"
}
