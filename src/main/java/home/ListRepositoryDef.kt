package home

import topic2.AllTopicRepository
import org.koin.core.definition.Definition

/**
 * 列表仓库
 */
val ListRepositoryDef: Definition<AllTopicRepository> = {
    AllTopicRepository(get<HomeApi>())
}
