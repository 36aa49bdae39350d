/*
 * Shows one level of the evidence category tree in a list and routes to a deeper level on a tap.
 * The page parameter, cast from param as EvidenceCategoryParams, drives both loading and
 * navigation. loadPage hands its isMain, indexList and id to the view model. observeData then
 * fills the adapter from catalogLiveData or shows the empty state. The click listener builds child
 * parameters that carry the accumulated index path and the list of parent parameters.
 */
package app.evidence.catalogue

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.drug.binding.AbstractRecyclerListBinding
import app.drug.evidence.EvidenceCatalogueAdapter
import app.loading.bindLoadState
import app.router.RouteNavigator
import app.util3.ResourceUtils
import callbacks.BaseFragment3
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.params.EvidenceCategoryParams
import drug.evidence.EvidenceCategoryViewModel
import drug.evidence.loadCategoryList
import app.util2.JsonUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * EvidenceCatalogueFragment 展示证据分类目录，支持多级导航。
 */
class EvidenceCatalogueFragment : BaseFragment3() {

    private val categoryViewModel: EvidenceCategoryViewModel by viewModel()
    private val catalogueAdapter by lazy { EvidenceCatalogueAdapter() }
    override fun getLayoutId(): Int = R.layout.drug_fragment_evidence_catalogue

    override fun initView() {
        (binding!! as AbstractRecyclerListBinding).recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@EvidenceCatalogueFragment.getAdapter()
        }
    }

    override fun initListener() {
        // Builds the child's parameters from the tapped bean; level is the current level plus one,
        // or 2 when there is no current parameter or level. Example: a current indexList of [0, 3]
        // and tapped position 1 give [0, 3, 1]; with a null or empty list it is just [1].
        getAdapter().itemClickListener = { position, bean ->
            val params = EvidenceCategoryParams(
                id = bean.id,
                title = bean.cnName,
                level = (param as EvidenceCategoryParams?)?.level?.plus(1) ?: 2,
                isMain = bean.isPure == true,
                indexList = ArrayList<Int>().apply {
                    if ((param as EvidenceCategoryParams?)?.indexList.isNullOrEmpty()) {
                        add(position)
                    } else {
                        addAll((param as EvidenceCategoryParams?)?.indexList!!)
                        add(position)
                    }
                }
            )
            // 跳转参数携带上级的完整路径
            val target = EvidenceCategoryParams(
                id = params.id,
                title = params.title,
                level = params.level,
                indexList = ArrayList<Int>().apply {
                    if ((param as EvidenceCategoryParams?)?.indexList.isNullOrEmpty()) {
                        add(position)
                    } else {
                        addAll((param as EvidenceCategoryParams?)?.indexList!!)
                        add(position)
                    }
                },
                list = ArrayList<EvidenceCategoryParams>().apply {
                    if ((param as EvidenceCategoryParams?)?.list.isNullOrEmpty()) {
                        add(params)
                    } else {
                        addAll((param as EvidenceCategoryParams?)?.list!!)
                        add(params)
                    }
                },
                isMain = bean.isPure == true
            )
            RouteNavigator.navigate(if (bean.isPure == true) "/drug/drug_evidence_element" else "/drug/drug_evidence_category", JsonUtils.toJson(target))
        }
    }

    override fun initData(view: View?) {
        loadPage(1)
    }

    override fun observeData() {
        bindLoadState(this, categoryViewModel.uiState, this)
        ResourceUtils.observeLiveData(this, categoryViewModel.catalogLiveData) { items ->
            if (items.isNullOrEmpty()) {
                showEmpty()
            } else {
                this@EvidenceCatalogueFragment.showContent()
                catalogueAdapter.setItems(items as ArrayList<EvidenceCatalogBean>)
            }
        }
    }

    override fun loadPage(type: Int) {
        // Passes 2 to the base loadPage whatever type is given; the actual loading follows in the
        // view model coroutine.
        super.loadPage(2)
        val pageParams = param as EvidenceCategoryParams?
        categoryViewModel.launchUI {
            categoryViewModel.loadCategoryList(pageParams?.isMain, pageParams?.indexList, pageParams?.id)
        }
    }

    // 数据跳转进来
    override fun createParams(bundle: Bundle?): EvidenceCategoryParams? {

        // The bundle argument is not read; the parameters come from the fragment's arguments under
        // "var1" and are null when that entry is absent.
        return arguments?.getParcelable<EvidenceCategoryParams>("var1")
    }

    fun getAdapter(): EvidenceCatalogueAdapter {
        return catalogueAdapter
    }

    fun getViewModel(): EvidenceCategoryViewModel {
        return categoryViewModel
    }

    companion object {
        const val INITIAL_LEVEL = 0
    }
}
