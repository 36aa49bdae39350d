/*
 * Shows the guides of one maker. parseParams reads MakeGuideParams from the route JSON or from a
 * Parcelable "params" extra, and the title bar shows its navigationTitle. A GuideListFragment
 * built with GuideListParams(1, uuid) fills R.id.layout_contain. The fragment is saved in
 * onSaveInstanceState and reattached on recreation, so it is never added twice.
 */
package cn.org.dalrifen.module_guide.make

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.commit
import app.util2.ToolLog
import app.util2.fromGSON
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.list.GuideListParams
import com.alibaba.android.arouter.facade.annotation.Route
import guide.databinding.GuideTitleBarBinding
import guide.list.GuideListFragment
import app.router.RouteNavigator

@Route(path = "/guide/guide_makerSelectionDetail")
class MakeGuideListActivity : BaseParamVMActivity<GuideTitleBarBinding, MakeGuideParams>(){

    private var listFragment: GuideListFragment?=null



    override fun getLayoutId(): Int = R.layout.guide_activity_make_guide_list

    override fun bindEvents() {




            (mBinding!! as GuideTitleBarBinding).let {binding->
                binding.titleBar.run {
                    // A missing params object or title leaves the title null.
                    setTitle((params as MakeGuideParams?)?.navigationTitle)
                    setOnLeftClickListener {
                        finish()
                    }
                }
            }

    }

    override fun parseArguments(savedInstanceState: Bundle?) {

        super.parseArguments(savedInstanceState)



            savedInstanceState?.let {
                listFragment = supportFragmentManager.getFragment(it, "fragment") as? GuideListFragment
            }

            supportFragmentManager.commit {

                listFragment?.let {
                    attach(it)
                }?:run{
                    // Type 1 queries guides by the maker's uuid, which is null if no params could
                    // be parsed.
                    listFragment = GuideListFragment.newInstance(GuideListParams(1,(params as MakeGuideParams?)?.uuid))
                    listFragment?.let {
                        add(R.id.layout_contain,it)
                    }
                }
            }

    }

    /**
     * Falls back to the class name when there is no navigation title.
     */
    override fun getActivityName(): String=(params as MakeGuideParams?)?.navigationTitle?:"MakeGuideListActivity"


    override fun parseParams(savedInstanceState: Bundle?): MakeGuideParams? {


        var params: MakeGuideParams? = null
        val paramsJson = RouteNavigator.getParamsJson(intent)
        // Route JSON takes priority. A parse failure is swallowed, and its stack trace is printed
        // only when ToolLog.enabled allows it.
        if (!paramsJson.isNullOrEmpty()) {
            try {

                // JSON from the route takes priority over the Intent extra.
                params = paramsJson.fromGSON( MakeGuideParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
            }
        }

        if (params == null) {
            // Used when the JSON is absent or failed to parse. The safe cast yields null if the
            // extra has a different type.
            params = intent.getParcelableExtra<Parcelable>("params") as? MakeGuideParams
        }


        // This can still be null, which is why the callers treat params as nullable.
        return params
    }

    /**
     * Stores the fragment under the "fragment" key that parseArguments reads after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        listFragment?.let {
            supportFragmentManager.putFragment(outState,"fragment",it)
        }
    }
}
