package guide.di

import app.base.vm.BaseViewModel
import app.department.DepartmentRepository
import app.department.DepartmentViewModel
import guide.detail.GuideDetailRepository
import guide.detail.GuideDetailViewModel
import app.guide.IntroductionViewModel
import guide.list.GuideListFragment
import guide.list.GuideListRepository
import guide.list.GuideListViewModel
import app.guide.make.MakeViewModel
import app.retrofit.RetrofitClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

/**
 * GuideListViewModel is registered as BaseViewModel under GuideListFragment's class name, so
 * lookups must ask for that type with that qualifier (callbacks.BaseFragment2 does). GuideApi and the repositories are singletons
 * shared by every view model.
 */
val guideModule = module {

    // 接口服务
    single { RetrofitClient.getInstance().create(GuideApi::class.java) }

    // RemoteDataSource
    single { GuideListRepository(get()) }

    // 列表科室数据
    single { DepartmentRepository(get()) }

    // 限制访问数据仓库
    single { GuideDetailRepository() }

    // 列表viewModel
    viewModel<BaseViewModel>(
        qualifier = StringQualifier(GuideListFragment::class.java.name)
    ) { GuideListViewModel(get()) }

    // 列表科室
    viewModel { DepartmentViewModel(get()) }

    viewModel { MakeViewModel() }

    viewModel { IntroductionViewModel(get()) }

    viewModel { GuideDetailViewModel(get()) }

}
