package app.literature

import cn.org.dalrifen.module_api.literature.LiteratureBean
import app.common.BaseList
import java.util.ArrayList

/**
 * Fixes the list type as a BaseList of LiteratureBean items.
 */
class LiteratureListType : BaseList<ArrayList<LiteratureBean>>()
