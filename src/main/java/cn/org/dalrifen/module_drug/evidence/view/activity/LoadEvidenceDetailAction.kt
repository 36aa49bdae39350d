package cn.org.dalrifen.module_drug.evidence.view.activity

/**
 * 请求循证数据
 */
internal class LoadEvidenceDetailAction(private val activity: EvidenceDetailActivity) :
    Function0<Unit> {

    override fun invoke() {
        // Used as the callback run after a successful login: it collects the evidence.
        activity.viewModel.collection()
    }
}
