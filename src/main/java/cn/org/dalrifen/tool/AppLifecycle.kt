package cn.org.dalrifen.tool

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import app.base.BaseApplication
import app.click.dispatch.ErrorCallback
import app.click.dispatch.LoadingCallback
import app.click.dispatch.RetryCallback
import app.lifecycle.IApplicationLifecycle
import app.literature2.SubscribeEmptyCallback
import app.retrofit.ApiHost
import app.retrofit.RetrofitClient
import app.splash.ReportAppRepositoryJob
import app.splash.SplashRepository
import app.splash.SplashService
import cn.org.dalrifen.tool.push.PushBody
import com.igexin.sdk.PushManager
import pushutil.KotlinUtils
import app.util2.ToolLog
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.tencent.mmkv.MMKV
import device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loadstate.EmptyCallback
import modules.DiModules
import modules.loadApiData
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The app's start-up, registered in META-INF/services for ApplicationLifecycleDispatcher: storage
 * and toasts at attach, then, once the privacy policy is agreed, the backend client, routing,
 * page states and dependency injection, and last the start-up data from the server.
 */
class AppLifecycle : IApplicationLifecycle {

    private lateinit var app: DoctorApp

    override fun onAppAttach(baseContext: Context) {
        MMKV.initialize(baseContext)
        Toaster.init(BaseApplication.instance)
    }

    override fun onAppCreate(application: Application) {
        app = application as DoctorApp
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        DeviceInfo.versionName = info.versionName ?: ""
        DeviceInfo.versionCode = info.versionCode
        ApiHost.install(application)
        registerRouteTables(application, info)
        ARouter.init(application)
        // The page states that pages switch between (LoadService.showCallback).
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(RetryCallback())
            .addCallback(EmptyCallback())
            .addCallback(SubscribeEmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        startKoin {
            androidContext(application)
            modules(DiModules.allModules)
        }
        // Push: the client id Getui hands over is reported, so that pushes for the user reach this device.
        KotlinUtils.listener = KotlinUtils.ClientIdListener { cid ->
            app.scope.launch(Dispatchers.IO) {
                val repo = SplashRepository(RetrofitClient.getInstance().create(SplashService::class.java))
                repo.apiCall { ReportAppRepositoryJob(repo, PushBody(cid)).run() }
            }
        }
        PushManager.getInstance().initialize(application)
    }

    override fun onAppStart() {
        app.scope.launch(Dispatchers.IO) {
            try {
                loadApiData(app)
            } catch (e: Exception) {
                ToolLog.logThrowable(e)
            }
        }
    }

    override fun onAppInit(application: Application) {
        stopKoin()
    }

    /**
     * ARouter finds its generated tables by scanning the APK's dex files, or, for an installed
     * version it has seen before, in its own cache. There are no dex files here, so the tables are
     * put in that cache under the app's version.
     */
    private fun registerRouteTables(context: Context, info: PackageInfo) {
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", ROUTE_TABLES)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .apply()
    }

    companion object {
        /** ARouter's generated Root, Providers and Interceptors tables: its own (arouterapi) and the app's. */
        val ROUTE_TABLES = setOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
        )
    }
}
