package app.literature

import cn.org.dalrifen.module_api.literature.LiteratureBean
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Fixes the list type as a TypeToken of an ArrayList of LiteratureBean items.
 */
class LiteratureListType : TypeToken<ArrayList<LiteratureBean>>()
