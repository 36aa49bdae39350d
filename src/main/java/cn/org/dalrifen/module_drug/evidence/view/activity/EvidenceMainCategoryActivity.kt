/*
 * Hosts the first-level evidence catalogue inside a title bar whose right button opens the child
 * search scoped to "ebm". parseArguments binds two fixed breadcrumbs at levels 0 and 1 to the
 * navigation text view. It then either reattaches the fragment restored from saved state under the
 * key "fragment", or creates an EvidenceCatalogueFragment whose arguments carry those breadcrumbs
 * as main, level-1 params under "var1". onSaveInstanceState stores the current fragment under the
 * same key, so a recreated activity reuses it instead of adding a second one.
 */
package cn.org.dalrifen.module_drug.evidence.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.drug.binding.AbstractTitleNavBinding
import app.evidence.catalogue.EvidenceCatalogueFragment
import router.ServiceRouter
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.params.EvidenceCategoryParams
import com.alibaba.android.arouter.facade.annotation.Route
import drug.browse.EvidenceClickHandler
import java.util.ArrayList

@Route(path = "/drug/drug_evidence_main_category")
class EvidenceMainCategoryActivity : BaseContentActivity<AbstractTitleNavBinding>() {

    /**
     * Holds the hosted catalogue fragment between parseArguments and onSaveInstanceState.
     */
    private var categoryFragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.drug_activity_evidence_catalogue

    override fun bindEvents() {
        val binding = mBinding
        binding.titleBar.apply {
            setOnLeftClickListener { finish() }
            setOnRightClickListener {
                ServiceRouter.getInstance().getService(ISearchService::class.java)
                    .startActivity("/search/search_child", SearchParam("ebm", "循证用药目录页"))
            }
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        val items = ArrayList<EvidenceCategoryParams>()
        items.add(EvidenceCategoryParams(title = getString(R.string.drug_evidence_catalogue_main), level = 0))
        items.add(EvidenceCategoryParams(title = getString(R.string.drug_catalogue), level = 1))

        // 初始化导航按钮
        mBinding.navigateTextView?.bindCategories(items, EvidenceClickHandler(items))

        bundle?.let {
            // On recreation, the saved fragment reference is looked up before deciding whether to
            // create a new one.
            categoryFragment = supportFragmentManager.getFragment(it, "fragment")
        }

        val transaction = supportFragmentManager.beginTransaction()
        val handle = categoryFragment
        // A fresh start adds a new fragment into layout_contain; a restored one is only attached.
        if (handle == null) {
            val params = EvidenceCategoryParams(list = items, isMain = true, level = 1)
            val instance = EvidenceCatalogueFragment()
            instance.arguments = Bundle().apply {
                putParcelable("var1", params)
            }
            categoryFragment = instance
            transaction.add(R.id.layout_contain, instance)
        } else {
            transaction.attach(handle)
        }
        transaction.commit()

    }

    override fun getActivityName(): String {
        // The pieces concatenate to a single page name used by the base activity.
        return "循证用药" + '-' + "一" + "级目录页"
    }

    override fun getTrackTitle(): String {
        return getString(R.string.drug_evidence_catalogue)
    }

    override fun onSaveInstanceState(outBundle: Bundle) {
        super.onSaveInstanceState(outBundle)
        // Saved only when a fragment exists; the key must match the lookup in parseArguments.
        categoryFragment?.let {
            supportFragmentManager.putFragment(outBundle, "fragment", it)
        }
    }
}
