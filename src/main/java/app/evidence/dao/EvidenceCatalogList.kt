package app.evidence.dao

import base.BaseList
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceCatalogBean

/**
 * Fixes BaseList to a list of EvidenceCatalogBean and has no members of its own.
 */
class EvidenceCatalogList : BaseList<ArrayList<EvidenceCatalogBean>>(){}
