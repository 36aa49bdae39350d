/*
 * Declares one Koin module that wires the search service and its repositories as shared
 * singletons, plus a set of view models, some of them registered under string qualifiers. Each
 * get() is resolved by type from the definitions of the modules Koin has loaded, so every type a
 * constructor needs must be declared once in one of those modules.
 */
package core

import account.settings.AccountSettingViewModel
import account.settings.CleanCacheViewModel
import account.settings.WeChatRepository
import app.base.vm.BaseViewModel
import app.message.ExchangePrizeRepository
import app.message.ExchangePrizeViewModel
import app.message.MessageListViewModel
import app.mine.about.AboutUsViewModel
import app.mine.opinion.OpinionFeedbackAdapter
import app.mine.opinion.OpinionFeedbackListViewModel
import app.mine.opinion.OpinionFeedbackRepository
import app.phonecode.PhoneCodeViewModel
import app.profile.ProfileViewModel
import app.retrofit.RetrofitClient
import app.upload.UploadViewModel
import app.zone.ZoneAdapter
import app.zone.ZoneListDataSource
import app.zone.ZoneRepository
import collect.CollectViewModel
import app.search.result.JournalResultFragment
import mine.browse.BrowseRepository
import mine.browse.BrowseViewModel
import mine.phone.ModifyPhoneRepository
import mine.phone.ModifyPhoneViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import search.api.SearchService
import search.repo.SearchRepository
import search.viewmodel.BaseSearchViewModel
import search.viewmodel.HistorySearchViewModel
import search.viewmodel.JournalSearchListViewModel

/**
 * Koin module of what the other modules leave out: search, and the account area's screens.
 */
object CoreModule {

    val module = module {
        // Koin creates a single on first request and then hands out the same instance, so the
        // Retrofit service is built once from the shared client.
        single { RetrofitClient.getInstance().create(SearchService::class.java) }
        single { SearchRepository(get()) }
        single { ModifyPhoneRepository(get()) }
        single { ExchangePrizeRepository(get()) }
        single { WeChatRepository(get()) }

        viewModel { BaseSearchViewModel(get()) }
        viewModel { HistorySearchViewModel() }
        viewModel { AboutUsViewModel(get()) }
        viewModel { MessageListViewModel(get()) }
        viewModel { ExchangePrizeViewModel(get()) }
        viewModel { ModifyPhoneViewModel(get()) }
        viewModel { PhoneCodeViewModel(get()) }
        viewModel { AccountSettingViewModel(get()) }
        viewModel { CleanCacheViewModel() }
        viewModel { ProfileViewModel(get()) }
        viewModel { CollectViewModel(get()) }
        // Registered as BaseViewModel under a class name as qualifier, so a caller must ask for
        // that type with the same StringQualifier; the qualifiers keep these three BaseViewModel
        // definitions apart.
        viewModel<BaseViewModel>(StringQualifier(JournalResultFragment::class.java.name)) { JournalSearchListViewModel(get()) }
        // The repository is built inside the factory, so each new view model gets its own
        // repository rather than a shared single.
        viewModel { BrowseViewModel(BrowseRepository(get())) }
        viewModel { UploadViewModel() }
        viewModel<BaseViewModel>(StringQualifier(ZoneAdapter::class.java.name)) { ZoneListDataSource(ZoneRepository(get())) }
        viewModel<BaseViewModel>(StringQualifier(OpinionFeedbackAdapter::class.java.name)) { OpinionFeedbackListViewModel(OpinionFeedbackRepository(get())) }
    }
}
