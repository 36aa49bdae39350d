package app.evidence.dao

import com.google.gson.reflect.TypeToken
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceCatalogBean

/**
 * Fixes TypeToken to a list of EvidenceCatalogBean and has no members of its own.
 */
class EvidenceCatalogList : TypeToken<ArrayList<EvidenceCatalogBean>>(){}
