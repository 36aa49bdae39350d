/*
 * Top-level drug catalogue screen. parseArguments builds a two-entry breadcrumb trail, binds it to
 * the crumb view and hosts a DrugCatalogueFragment. The fragment gets the same trail inside a
 * CatalogueBreadListBean stored under "var1". The title bar's left button closes the page, and the
 * right button opens the drug search by route.
 */
package cn.org.dalrifen.module_drug.drug.view.activity

import android.os.Bundle
import app.drug.binding.DrugBreadBinding
import drug.browse.CatalogueClickHandler
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadBean
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadListBean
import com.alibaba.android.arouter.facade.annotation.Route
import app.crypto.DrugCrypto
import drugcatalogue.DrugCatalogueFragment
import router.ServiceRouter

/**
 *  药品目录页
 */
@Route(path = "/drug/drug_mainCatalogue")
class DrugMainCatalogueActivity : BaseContentActivity<DrugBreadBinding>() {
    override fun getLayoutId(): Int = R.layout.drug_activity_drug_catalogue

    override fun bindEvents() {
        mBinding.titleBar.setOnLeftClickListener { finish() }
        //进入到搜索页
        mBinding.titleBar.setOnRightClickListener {
            val searchParam = SearchParam("drug", "药品目录页")
            val iSearchService = ServiceRouter.getInstance().getService(ISearchService::class.java)
            // Uses the route-string overload of startActivity with the search child path.
            iSearchService.startActivity("/search/search_child", searchParam)
        }
    }

    /**
     * 这里需要构建一个标题栏的路线，全部数据由一个实体类传递
     */
    override fun parseArguments(savedInstanceState: Bundle?) {
        // The same two fixed entries that the main page puts at the head of its trail.
        val mSelectedBreadList = ArrayList<CatalogueBreadBean>()
        val typeId = DrugCrypto.encryptDrugText("0")
        mSelectedBreadList.add(
            CatalogueBreadBean(
                typeId,
                getString(R.string.drug_category_drug_main),
                -1
            )
        )
        mSelectedBreadList.add(
            CatalogueBreadBean(
                typeId,
                getString(R.string.drug_category_level_none),
                0
            )
        )
        // navigateText is nullable, so the crumbs are skipped when it is absent. The click handler
        // gets the same list instance as the crumb view.
        mBinding.navigateText?.bindCrumbs(mSelectedBreadList, CatalogueClickHandler(mSelectedBreadList))

        // Root entry: encrypted id "0", no title, level 1, holding the list instance that is
        // shared with the crumb handler.
        val bean = CatalogueBreadListBean(
            CatalogueBreadBean(
                DrugCrypto.encryptDrugText("0"),
                null,
                1,
                mSelectedBreadList
            )
        )

        val transaction = supportFragmentManager.beginTransaction()
        val drugCatalogueFragment = DrugCatalogueFragment()
        val arguments = Bundle()
        // The fragment receives the bean only through this argument key.
        arguments.putParcelable("var1", bean)
        drugCatalogueFragment.arguments = arguments
        // replace removes any fragment already in the container, and commit runs asynchronously.
        transaction.replace(R.id.layout_contain, drugCatalogueFragment)
        transaction.commit()
    }

    override fun getActivityName(): String = "药品-一级目录页"

    /**
     * The tracking title differs from the activity name above.
     */
    override fun getTrackTitle(): String = "药品目录页"
}
