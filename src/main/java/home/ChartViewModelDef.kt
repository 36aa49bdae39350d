/*
 * Koin definition that creates a TopicDetailViewModel reading from the TopicDetailRepository it
 * resolves.
 */
package home

import app.topic.detail.TopicDetailViewModel
import topic2.TopicDetailRepository
import org.koin.core.definition.Definition

val ChartViewModelDef: Definition<TopicDetailViewModel> = {
    TopicDetailViewModel(get<TopicDetailRepository>())
}
