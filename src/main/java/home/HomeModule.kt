package home

import org.koin.androidx.viewmodel.dsl.viewModel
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
        viewModel(definition = DistrictViewModelDef)
        viewModel(definition = ChartViewModelDef)
        viewModel(definition = BillingViewModelDef)
    }
}
