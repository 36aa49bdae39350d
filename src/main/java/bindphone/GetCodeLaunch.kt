package bindphone

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body the bind-phone page launches to request a code: [getCode] for [phone].
 */
internal class GetCodeCoroutine(
    private val viewModel: BindPhoneViewModel,
    private val phone: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        getCode(viewModel, phone)
    }
}
