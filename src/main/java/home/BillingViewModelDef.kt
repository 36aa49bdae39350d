/*
 * Koin definition that supplies a TopicListSource built on the AllTopicRepository it resolves.
 */
package home

import app.topic.detail.TopicListSource
import topic2.AllTopicRepository
import org.koin.core.definition.Definition

val BillingViewModelDef: Definition<TopicListSource> = {
    TopicListSource(get<AllTopicRepository>())
}
