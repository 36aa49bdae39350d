package home

import topic2.TopicDetailRepository
import org.koin.core.definition.Definition

/**
 * 详情仓库
 */
val DetailRepositoryDef: Definition<TopicDetailRepository> = {
    TopicDetailRepository(get<HomeApi>())
}
