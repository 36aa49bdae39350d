package app.di2

import app.drug.DrugRepositoryHolder
import app.viewmodel.ViewModelStoreScope
import kotlin.jvm.functions.Function2

/**
 * DrugRepositoryHolder is built without dependencies; both arguments are unused.
 */
object EmptyDataSourceFactory : Function2<ViewModelStoreScope, Any?, Any> {
    override fun invoke(p1: ViewModelStoreScope, p2: Any?): Any {
       return DrugRepositoryHolder()
    }
}
