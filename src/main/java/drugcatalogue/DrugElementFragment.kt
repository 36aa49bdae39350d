package drugcatalogue

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.crypto.DrugCrypto
import app.drug.binding.AbstractListBinding
import app.router.RouteNavigator
import app.util2.toJson
import app.util3.ResourceUtils
import callbacks.BaseFragment3
import cn.org.dalrifen.module_api.drug.param.DrugParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadBean
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadListBean
import drug.adapter.DrugElementAdapter
import drug.model.DrugCategoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 药品成分列表：末级分类（fragment 参数 "var1" 中的 [CatalogueBreadListBean]）下的药品。
 *
 * The drugs are read from the local drug database by the category's component id and kept when
 * their category list names this category's uuid. A click opens the drug's instruction page.
 */
class DrugElementFragment : BaseFragment3() {

    private val viewModel: DrugCategoryViewModel by viewModel()
    private val adapter by lazy { DrugElementAdapter() }

    override val contentId: Int
        get() = R.layout.drug_fragment_drug_catalogue

    override fun createParams(savedInstanceState: Bundle?): Parcelable? =
        arguments?.getParcelable<CatalogueBreadListBean>("var1")

    private val breadBean: CatalogueBreadBean?
        get() = (param as CatalogueBreadListBean?)?.params

    override fun initView() {
        (mBinding as AbstractListBinding).list.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DrugElementFragment.adapter
        }
    }

    override fun initListener() {
        adapter.itemClickListener = { _, bean ->
            val drugParam = DrugParam(bean.uuid, bean.linkUrl, bean.name, null, "药品成分列表页")
            RouteNavigator.navigate("/drug/drug_detail", drugParam.toJson())
        }
    }

    override fun observeData() {
        ResourceUtils.observeLiveData(viewLifecycleOwner, viewModel.elementLiveData) {
            adapter.setItems(it)
        }
    }

    override fun initData(view: View?) {
        // The element rows keep the component id as stored; their category list is compared in
        // plain text, so the category's uuid is decrypted first.
        breadBean?.let {
            viewModel.drugElement(it.categoryId.orEmpty(), DrugCrypto.decryptDrugText(it.uuid))
        }
    }
}
