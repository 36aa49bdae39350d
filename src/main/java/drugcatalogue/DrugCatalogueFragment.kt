package drugcatalogue

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.drug.binding.AbstractListBinding
import app.router.RouteNavigator
import app.util2.toJson
import app.util3.ResourceUtils
import callbacks.BaseFragment3
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadBean
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadListBean
import cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean
import drug.adapter.CatalogueAdapter
import drug.model.DrugCategoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 药品分类目录：列出参数（fragment 参数 "var1" 中的 [CatalogueBreadListBean]）所指分类的下级分类。
 *
 * The sub-categories come from the local drug database, whose catalog rows point at their parent
 * through pid, so the parent's (encrypted) id is the query. A click opens the next level with the
 * crumb trail extended by the clicked category: an end category opens its drug list
 * ("/drug/drug_element"), any other one the next catalogue page ("/drug/drug_catalogue").
 */
class DrugCatalogueFragment : BaseFragment3() {

    private val viewModel: DrugCategoryViewModel by viewModel()
    private val adapter by lazy { CatalogueAdapter() }

    override val contentId: Int
        get() = R.layout.drug_fragment_drug_catalogue

    override fun createParams(savedInstanceState: Bundle?): Parcelable? =
        arguments?.getParcelable<CatalogueBreadListBean>("var1")

    /** The category this page lists, with the trail that leads to it. */
    private val breadBean: CatalogueBreadBean?
        get() = (param as CatalogueBreadListBean?)?.params

    override fun initView() {
        (mBinding as AbstractListBinding).list.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DrugCatalogueFragment.adapter
        }
    }

    override fun initListener() {
        adapter.itemClickListener = { _, bean -> openCategory(bean) }
    }

    override fun observeData() {
        ResourceUtils.observeLiveData(viewLifecycleOwner, viewModel.categoryLiveData) {
            adapter.setItems(it)
        }
    }

    override fun initData(view: View?) {
        breadBean?.let { viewModel.categoryList(it.typeId) }
    }

    private fun openCategory(bean: DrugCategoryListBean) {
        val current = breadBean ?: return
        val level = bean.level?.toIntOrNull() ?: (current.level + 1)
        // The trail so far (or the current entry alone when it has none), then the clicked one;
        // the page opened gets a copy of the clicked entry carrying the whole trail, as the drug
        // home builds it (an entry holding itself in its own trail could not be sent as JSON).
        val crumbs = ArrayList(current.crumbList ?: listOf(current))
        crumbs.add(CatalogueBreadBean(bean.id.orEmpty(), bean.name, level, categoryId = bean.componentId, uuid = bean.uuid))
        val next = CatalogueBreadBean(bean.id.orEmpty(), bean.name, level, crumbs, bean.componentId, bean.uuid)
        val path = if (bean.isEnd == "1") "/drug/drug_element" else "/drug/drug_catalogue"
        RouteNavigator.navigate(path, next.toJson())
    }
}
