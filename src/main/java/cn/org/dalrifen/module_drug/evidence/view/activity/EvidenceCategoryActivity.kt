/*
 * Shows one level of the evidence catalogue. It sets up a title bar with back and search actions,
 * binds a category strip from the params list, and puts one content fragment into layout_contain.
 * Params come from parseParams, and bindEvents, parseArguments, getActivityName and getTrackTitle
 * all read them through the inherited params. The fragment reference is saved in
 * onSaveInstanceState and read back in parseArguments, so after recreation the existing fragment
 * is reattached instead of a new one being built. Subclasses choose the content by overriding
 * createFragment.
 */
package cn.org.dalrifen.module_drug.evidence.view.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.params.EvidenceCategoryParams
import com.alibaba.android.arouter.facade.annotation.Route
import app.drug.binding.AbstractTitleNavBinding
import app.router.RouteNavigator
import app.evidence.catalogue.EvidenceCatalogueFragment
import drug.browse.EvidenceClickHandler
import router.ServiceRouter
import app.util2.JsonUtils
import app.util2.ToolLog

@Route(path = "/drug/drug_evidence_category")
open class EvidenceCategoryActivity : BaseParamVMActivity<AbstractTitleNavBinding, EvidenceCategoryParams>() {
    /**
     * Holds the fragment shown in the container so it can be saved with the instance state and
     * reused after recreation.
     */
    private var currentFragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.drug_activity_evidence_catalogue

    override fun bindEvents() {
        (binding!! as AbstractTitleNavBinding).titleBar.apply {
            // If params or their title is missing, the catalogue string resource is used.
            // getTrackTitle uses the same fallback.
            setTitle((params as EvidenceCategoryParams?)?.title ?: getString(R.string.drug_evidence_catalogue))
            setOnLeftClickListener { finish() }
            setOnRightClickListener {
                ServiceRouter.getInstance().getService(ISearchService::class.java)
                    .startActivity(
                        "/search/search_child",
                        SearchParam("ebm", "循证用药目录页")
                    )
            }
        }
    }

    override fun parseArguments(savedInstanceState: Bundle?) {
        super.parseArguments(savedInstanceState)
        (binding!! as AbstractTitleNavBinding).navigateTextView?.apply {
            (params as EvidenceCategoryParams?)?.list?.also {
                bindCategories(it, EvidenceClickHandler(it))
            }
        }
        val fm = supportFragmentManager
        // The fragment is read back under the same "fragment" key that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            currentFragment = fm.getFragment(savedInstanceState, "fragment")
        }
        fm.commit {
            val current = currentFragment
            // On recreation the fragment manager already has the old fragment, so it is attached
            // rather than added. Adding a new one would stack a second fragment in the container.
            if (current != null) {
                this.attach(current)
            } else {
                val fragment = createFragment(params as EvidenceCategoryParams?)
                currentFragment = fragment
                add(R.id.layout_contain, fragment)
            }
        }
    }

    // Params come from the route's JSON extra first, then from the "params" parcelable extra.
    override fun parseParams(savedInstanceState: Bundle?): EvidenceCategoryParams? {
        val json = RouteNavigator.getJsonParams(intent)
        // A null or empty JSON extra skips parsing and goes straight to the parcelable fallback.
        val parsed = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.fromJson(json, EvidenceCategoryParams::class.java)
            } catch (e: Exception) {
                // A parse failure gives null, so the parcelable extra is tried next. The stack
                // trace is printed only when logging is enabled.
                if (ToolLog.enabled) {

                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        // The safe cast gives null when the extra is missing or of another type, so params can be
        // null.
        return parsed ?: (intent.getParcelableExtra<Parcelable>("params") as? EvidenceCategoryParams)
    }

    /**
     * This is a subclass hook. The params are passed under "var1", which is where the fragment is
     * expected to read them.
     */
    open fun createFragment(params: EvidenceCategoryParams?): Fragment =
        EvidenceCatalogueFragment().apply {
            arguments = Bundle().apply {
                putParcelable("var1", params)
            }
        }

    override fun getActivityName(): String {
        // Missing params count as level 2. For example, level 3 puts 三 into the name, while level
        // 12 falls to the else branch and the digits 12 are inserted as they are.
        val level = (params as EvidenceCategoryParams?)?.level ?: 2
        return "循证用药-" + when (level) {
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            7 -> "七"
            8 -> "八"
            9 -> "九"
            else -> level
        } + "级目录页"
    }

    override fun getTrackTitle(): String =
        (params as EvidenceCategoryParams?)?.title ?: getString(R.string.drug_evidence_catalogue)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before a fragment exists, and restore then leaves currentFragment null.
        currentFragment?.let {
            supportFragmentManager.putFragment(outState, "fragment", it)
        }
    }
}
