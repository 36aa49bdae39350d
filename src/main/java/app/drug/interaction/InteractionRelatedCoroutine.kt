/*
 * Runs the related-interaction request through the view model's launcher and reshapes the result
 * like the main index. Unlike the main load, it expands every entry into its pure items, with no
 * hot check.
 */
package app.drug.interaction

import app.interaction.InteractionRelatedLambda

/**
 * 加载含有 [drugName] 的药物相互作用
 */
class InteractionRelatedCoroutine(private val viewModel: InteractionMainViewModel, private val drugName: String) {

    fun load() = viewModel.launchResult {
        val result = viewModel.repository.request(InteractionRelatedLambda(viewModel.repository, drugName))
        viewModel.handleData(result).fold({
            val tagArray = ArrayList<String>()
            val relatedArray = ArrayList<Any>()
            it?.list?.forEach { related ->
                related.initial?.let { initial -> tagArray.add(initial) }
                related.interactionPureList?.let { pureList ->
                    relatedArray.addAll(pureList)
                }
            }
            // 结果同样发布到主索引
            viewModel.interactionMainLiveData.postValue(Pair(tagArray, relatedArray))
        }, {
            // Failure shows the fail page, as the main load does.
            viewModel.showFailPage(it)
        })
    }

}
