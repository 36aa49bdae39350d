/*
 * Gathers all Koin modules the app registers into one list: shared modules plus one inline module
 * that binds services, repositories and view models through the factory objects here. Services and
 * repositories are singles; view models use viewModel definitions. Each factory finds its
 * dependency by type, so a repository needs its service registered and a view model needs its
 * repository.
 */
package modules

import app.di2.appModule
import app.formula.module as formulaModule
import app.mine.data.MineDataModule
import core.CoreModule
import di.DiModule
import guide.di.guideModule
import h5.web.H5Module
import home.HomeModule
import literature.di.LiteratureDiModules
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object DiModules {

    // ======== 汇总所有需要注册的 Module ========
    val allModules: List<Module> = listOf(

        DiModule.appModule,

        module {
            // 注册 Service
            single { CollectServiceProvider.get(this, it) }
            single { JournalServiceProvider.get(this, it) }

            // 注册 Repository
            single { CollectRepoFactory.get(this, it) }
            single { JournalRepoFactory.get(this, it) }

            // 注册 ViewModel
            viewModel { CollectViewModelFactory.get(this, it) }
            // Koin finds the VersionUpdateRepository that this view model needs from the
            // JournalRepoFactory single above.
            viewModel { JournalViewModelFactory.get(this, it) }
        },

        HomeModule.module,       // 首页
        MineDataModule.module,   // 我的资料
        appModule,
        formulaModule,
        H5Module.h5Module,       // 网页
        CoreModule.module,
        guideModule,             // 新手引导

        LiteratureDiModules.literatureModule
    )
}
