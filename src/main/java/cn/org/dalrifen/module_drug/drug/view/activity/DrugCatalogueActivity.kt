/*
 * Shows a drug catalogue level. Its parameters come from route JSON or a parcelable extra, and it
 * draws the breadcrumb trail and title bar and hosts a list fragment in layout_contain.
 * parseArguments assigns breadBean, which bindEvents then reads. The hosted fragment is saved into
 * the instance-state bundle under "fragment" and is reattached from it instead of being recreated.
 * Subclasses change the hosted fragment through createFragment.
 */
package cn.org.dalrifen.module_drug.drug.view.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadBean
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadListBean
import com.alibaba.android.arouter.facade.annotation.Route
import app.drug.binding.DrugBreadBinding
import app.util.views.ViewUtils
import app.util2.JsonUtils
import app.util2.ToolLog
import app.router.RouteNavigator
import drug.browse.CatalogueClickHandler
import drugcatalogue.DrugCatalogueFragment
import router.ServiceRouter

@Route(path = "/drug/drug_catalogue")
open class DrugCatalogueActivity : BaseParamVMActivity<DrugBreadBinding, CatalogueBreadBean>(){
    /**
     * This keeps the hosted fragment so onSaveInstanceState can store it and a restored bundle can
     * reattach it.
     */
    private var fragment: Fragment?  = null
    private lateinit var breadBean: CatalogueBreadBean

    override fun getLayoutId() = R.layout.drug_activity_drug_catalogue
    override fun bindEvents() {
        // This reads the lateinit breadBean, so it throws unless parseArguments has already run.
        binding!!.run {
            this as DrugBreadBinding
            titleBar.run {
                //设置标题
                setTitle(breadBean.title)
                //添加返回事件
                setOnLeftClickListener { finish() }
                setOnRightClickListener(SearchDrugAction)
            }
        }
    }

    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)
        // This throws if parseParams produced null or if params is not a CatalogueBreadBean.
        breadBean = params!! as CatalogueBreadBean

        binding!!.run {
            this as DrugBreadBinding

            // 地址导航栏
            navigateText.also {
                val crumbList: List<CatalogueBreadBean>? =
                    breadBean.crumbList
                if (it != null && crumbList != null) {
                    // Crumb clicks go to a CatalogueClickHandler built from the same list, so the
                    // clicked index maps to that list.
                    it.bindCrumbs(crumbList, CatalogueClickHandler(crumbList))
                }
            }
            //搜索按钮
            ViewUtils.setVisibleOrGone(titleBar.getRightView(), breadBean.level <= 0)
        }
        if(arguments != null){
            // This gets back the fragment that onSaveInstanceState stored under the same key.
            fragment = supportFragmentManager.getFragment(arguments,"fragment")
        }
        val ft = supportFragmentManager.beginTransaction()
        // An existing fragment is reattached so that a second copy is not added on top of it.
        if(fragment != null)
            ft.attach(fragment!!)
        else{
            val catalogueListBean = CatalogueBreadListBean(breadBean)
            fragment = createFragment(catalogueListBean)
            ft.add(R.id.layout_contain,fragment!!)
        }
        ft.commit()
    }

    /**
     * 页面名
     */
    override fun getActivityName(): String {
        // num is the crumb count minus one, or null when there are no params or no crumb list.
        var num = (params as CatalogueBreadBean?)?.crumbList.run {
            this?.size?.minus(1)
        }
        // Values 1 to 9 map to Chinese numerals, and any other count is used as a number. For
        // example, 3 crumbs give "药品-二级目录页" and 12 crumbs give "药品-11级目录页".
        val numStr = when (num) {
            1 -> "\u4e00" //一
            2 -> "\u4e8c" //二
            3 -> "\u4e09" //三
            4 -> "\u56db" //四
            5 -> "\u4e94" //五
            6 -> "\u516d" //六
            7 -> "\u4e03" //七
            8 -> "\u516b" //八
            9 -> "\u4e5d" //九
            else -> num
        }

        return if (null != num) {
            "药品-" + numStr + "级目录页"
        } else {
            "药品目录页"
        }
    }

    /**
     * 页面标题
     */
    override fun getTrackTitle(): String {
        return (params as CatalogueBreadBean?)?.title ?: "药品目录页"
    }

    /**
     * The route's JSON is tried first, and the parcelable extra "params" is used when the JSON is
     * empty, is malformed or parses to null. A parse failure is printed only when ToolLog.enabled
     * is true.
     */
    override fun parseParams(savedInstanceState: Bundle?): CatalogueBreadBean? {
        val jsonParams = RouteNavigator.getJsonParams(intent)
        val params = if (jsonParams.isNullOrEmpty()) null else {
            try {
                JsonUtils.gson.fromJson(jsonParams, CatalogueBreadBean::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {

                    e.printStackTrace()
                }
                null
            }
        }
        return params ?: intent.getParcelableExtra<Parcelable>("params") as? CatalogueBreadBean
    }
    /**
     * This is an overridable hook, and the list bean is passed under the "var1" argument key.
     */
    open fun createFragment(catalogueListBean: CatalogueBreadListBean):Fragment{
        return DrugCatalogueFragment().apply{
            val args = Bundle().apply { putParcelable( "var1",catalogueListBean) }
            arguments = args
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //保存Fragment
        if(fragment != null)
            // This stores the fragment so parseArguments can find it again when the activity is
            // recreated.
            supportFragmentManager.putFragment(outState,"fragment",fragment!!)
    }

    /**
     * The companion object is itself a no-argument function, so it can be passed directly as the
     * title bar's right-click action. It opens the search screen with the "drug" search type.
     */
    companion object SearchDrugAction : ()->Unit{
        override fun invoke() {
            val bean = SearchParam(
                "drug",
                "药品目录页"
            )
            ServiceRouter.getInstance()
                .getService(ISearchService::class.java)
                .startActivity("/search/search_child", bean)
        }
    }
}
