/*
 * Lists evidence-center entries for a pureId in a recycler view. parseArguments wires the adapter
 * and starts the first load. onLoadingAction asks the view model to run evidenceCenterListTask,
 * and initData observes viewModel.updates, switching to the content state and handing each emitted
 * list to the adapter. Tapping an item navigates to that item's routeUrl. Loading and error states
 * are drawn over the recycler view.
 */
package cn.org.dalrifen.module_drug.evidence.view.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.drug.evidence.EvidenceCenterAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.params.EvidenceCenterParams
import com.alibaba.android.arouter.facade.annotation.Route
import app.drug.binding.AbstractTitleListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.router.RouteNavigator
import app.util2.JsonUtils
import app.util2.ToolLog
import app.util3.ResourceUtils
import drug.evidence.EvidenceUpdateViewModel
import drug.evidence.evidenceCenterListTask

@Route(path = "/drug/drug_evidence_list")
class EvidenceCenterActivity : BaseParamVMActivity<AbstractTitleListBinding, EvidenceCenterParams>() {
    private val viewModel by viewModel<EvidenceUpdateViewModel>()
    val adapter by lazy { EvidenceCenterAdapter() }

    override fun getLayoutId(): Int = R.layout.drug_activity_evidence_center

    override fun bindEvents() {
        (binding!! as AbstractTitleListBinding).titleBar.setOnLeftClickListener { finish() }
        adapter.itemClickListener = { _, bean ->
            RouteNavigator.navigateByUrl(bean.routeUrl)
        }
    }

    override fun parseArguments(savedInstanceState: Bundle?) {
        super.parseArguments(savedInstanceState)
        val recyclerView = (binding!! as AbstractTitleListBinding).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The first load starts here, once the layout manager and adapter are set.
        onLoadingAction(2)
    }

    override fun initData() {
        // Every emitted list switches the page from the loading state to content, then goes to the
        // adapter.
        ResourceUtils.observeLiveData(this, viewModel.updates) {
            showContent()
            adapter.setItems(it)
        }
    }

    override fun onLoadingAction(status: Int) {
        // The base class always gets status 2, whatever value was passed in, so every reload takes
        // the same path.
        super.onLoadingAction(2)
        viewModel.launchUI {
            // If params are missing, a null pureId is passed to the task.
            viewModel.evidenceCenterListTask((params as EvidenceCenterParams?)?.pureId)
        }
    }

    /**
     * The loading and error views cover only the list, so the title bar and its back action stay
     * usable.
     */
    override fun getLoadSirTargetView(): View = (binding!! as AbstractTitleListBinding).recyclerView

    // Params come from the route's JSON extra first, then from the "params" parcelable extra.
    override fun parseParams(savedInstanceState: Bundle?): EvidenceCenterParams? {
        val json = RouteNavigator.getJsonParams(intent)
        // A null or empty JSON extra skips parsing. A failed parse also gives null, and either way
        // the parcelable extra is tried next.
        val parsed = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.fromJson(json, EvidenceCenterParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {

                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        return parsed ?: (intent.getParcelableExtra<Parcelable>("params") as? EvidenceCenterParams)
    }

    override fun getActivityName(): String = "药品-循证用药列表页"
}
