package app.mine.data

import app.retrofit.RetrofitClient
import org.koin.dsl.module

/**
 * Koin module of the account area's data: its API and the repositories over it.
 */
object MineDataModule {

    val module = module {
        single { RetrofitClient.getInstance().create(MineApi::class.java) }
        single(definition = AboutUsRepositoryDefinition)
        single(definition = MessageRepositoryDefinition)
        single(definition = MineRepositoryDefinition)
        single(definition = PhoneCodeRepositoryDefinition)
        single(definition = UploadRepositoryDefinition)
    }
}
