package app.di2

import app.drug.DrugInstructionRepository
import app.drug.DrugMainRepository
import app.drug.DrugRepositoryHolder
import app.drug.interaction.CompositionDetailListViewModel
import app.drug.interaction.InteractionDetailViewModel
import app.drug.interaction.InteractionMainViewModel
import app.gardatra.repo.GardaTraReposition
import app.interaction.CompositionDetailListRepository
import app.interaction.InteractionDetailRepository
import app.interaction.InteractionMainRepository
import app.retrofit.RetrofitClient
import drug.evidence.EvidenceCategoryViewModel
import drug.evidence.EvidenceDetailViewModel
import drug.evidence.EvidenceUpdateViewModel
import drug.evidence.repo.EvidenceDetailRepository
import drug.evidence.repo.EvidenceMainRepository
import quabeza.GlobalNewDrugReposition
import drug.global.viewmodel.GlobalNewDrugViewModel
import drug.model.DrugCategoryViewModel
import drug.model.DrugInstructionViewModel
import drug.model.DrugMainViewModel
import gardatra.GardaTraViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// 药品模块定义
val moduleDefinition: Module.() -> Unit = {
    // 接口与仓库（单例）
    single { RetrofitClient.getInstance().create(DrugApiService::class.java) }
    single { DrugMainRepository(get()) }
    single { DrugInstructionRepository(get()) }
    single { DrugRepositoryHolder() }
    single { EvidenceMainRepository(get()) }
    single { EvidenceDetailRepository(get()) }
    single { CompositionDetailListRepository(get()) }
    single { GlobalNewDrugReposition(get()) }
    single { InteractionMainRepository(get()) }
    single { InteractionDetailRepository(get()) }
    single { GardaTraReposition(get()) }
    // ViewModel
    viewModel { DrugMainViewModel(get()) }
    viewModel { DrugCategoryViewModel(get()) }
    viewModel { DrugInstructionViewModel(get()) }
    viewModel { EvidenceUpdateViewModel(get()) }
    viewModel { EvidenceDetailViewModel(get()) }
    viewModel { EvidenceCategoryViewModel() }
    viewModel { InteractionMainViewModel(get()) }
    viewModel { CompositionDetailListViewModel(get()) }
    viewModel { InteractionDetailViewModel(get()) }
    viewModel { GlobalNewDrugViewModel(get()) }
    viewModel { GardaTraViewModel(get()) }
}
