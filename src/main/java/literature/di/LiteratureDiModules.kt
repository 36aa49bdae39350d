/*
 * Koin module for the literature feature: one Retrofit-built LiteratureTrackApi singleton, two
 * repositories that get it injected, and the view models built on them. Two entries register as
 * BaseViewModel under qualifiers made from fragment class names, so those fragments resolve their
 * view model by name.
 */
package literature.di

import app.base.vm.BaseViewModel
import app.literature.repository.LiteratureListRepository
import app.literature.repository.LiteratureTraceRepository
import app.literature.subscribe.LiteratureListFragment
import app.literature.subscribe.PeriodicalFragment
import app.literature.viewmodel.AllPeriodicalViewModel
import app.literature.viewmodel.ListPageFetcher
import app.literature.viewmodel.LiteratureListViewModel
import app.literature.viewmodel.RecommendViewModel
import app.retrofit.RetrofitClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

/**
 * 文献模块 DI 配置
 *
 * 包含文献 API、Repository 和 ViewModel 的依赖定义。
 */
object LiteratureDiModules {

    val literatureModule = module {

        // ==================== API ====================
        single { RetrofitClient.getInstance().create(LiteratureTrackApi::class.java) }

        // ==================== Repository ====================
        single { LiteratureTraceRepository(get()) }

        single { LiteratureListRepository(get()) }

        // ==================== ViewModel ====================

        viewModel {
            RecommendViewModel(get())
        }

        // The qualifier is the fragment's fully qualified class name, so asking for BaseViewModel
        // with PeriodicalFragment's name yields a ListPageFetcher on the trace repository.
        viewModel<BaseViewModel>(StringQualifier(PeriodicalFragment::class.java.name)) { ListPageFetcher(get<LiteratureTraceRepository>()) }

        viewModel<BaseViewModel>(StringQualifier(LiteratureListFragment::class.java.name)) { LiteratureListViewModel(get()) }


        // This unqualified entry serves requests for LiteratureListViewModel by its own type,
        // separate from the qualified BaseViewModel entry above.
        viewModel {
            LiteratureListViewModel(get())
        }

        viewModel {
            AllPeriodicalViewModel(get())
        }

    }
}
