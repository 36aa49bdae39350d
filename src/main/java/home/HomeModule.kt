package home

import app.base.vm.BaseViewModel
import home.journal.JournalMainFragment
import home.topic.TopicAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

/**
 * Koin module of the home screen, its topics and journals, from the definitions beside it.
 */
object HomeModule {

    val module = module {
        single(definition = ApiServiceDef)
        single(definition = ApiProviderDef)
        single(definition = MenuRepositoryDef)
        single(definition = ListRepositoryDef)
        single(definition = DetailRepositoryDef)

        viewModel(definition = MenuViewModelDef)
        viewModel(definition = TopicViewModelDef)
        viewModel(definition = ColumnViewModelDef)
        // JournalMainFragment, a BaseFragment2 list, asks for its model by its own class name.
        viewModel<BaseViewModel>(StringQualifier(JournalMainFragment::class.java.name), definition = DistrictViewModelDef)
        viewModel(definition = ChartViewModelDef)
        viewModel<BaseViewModel>(StringQualifier(TopicAdapter::class.java.name), definition = BillingViewModelDef)
    }
}
