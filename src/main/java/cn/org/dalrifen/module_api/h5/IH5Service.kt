/*
 * Service contract, looked up through ARouter, for the web-page module: it starts pages from a
 * Context using H5Param or its subclasses, hands back a Fragment for embedding a page, and exposes
 * prepared web view factories and hosts from app.webview, plus sharing from a fragment.
 */
package cn.org.dalrifen.module_api.h5

import android.content.Context

import androidx.fragment.app.Fragment

import app.webview.ProgressWebHost
import app.webview.WebViewFactory
import app.webview.WebViewHost

import cn.org.dalrifen.module_api.h5.params.CacheH5Param
import cn.org.dalrifen.module_api.h5.params.FormulaH5Param
import cn.org.dalrifen.module_api.h5.params.H5Param

import com.alibaba.android.arouter.facade.template.IProvider

interface IH5Service : IProvider {
    fun start(context: Context?, params: H5Param?)
    fun start2(context: Context?, params: H5Param?)
    fun getFragment(params: H5Param?): Fragment
    fun getPreloadWebView(url: String?): WebViewFactory
    fun getDrugInstruction(anchorFieldId: String?): WebViewHost
    fun share(fragment: Fragment?)

    fun startInformationDetail(context: Context?, params: CacheH5Param?)

    fun startJournalDetail(context: Context?, params: CacheH5Param?)
    fun startFormulaDetail(context: Context?, params: FormulaH5Param?)

    fun getGuideInstruction(): ProgressWebHost
}
