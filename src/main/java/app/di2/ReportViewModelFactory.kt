package app.di2

import org.koin.core.scope.Scope
import quabeza.GlobalNewDrugReposition
import drug.global.viewmodel.GlobalNewDrugViewModel
import kotlin.jvm.functions.Function2

/**
 * Builds GlobalNewDrugViewModel from the GlobalNewDrugReposition resolved in p1; p2 is ignored.
 */
object ReportViewModelFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return GlobalNewDrugViewModel(
           p1.get(GlobalNewDrugReposition::class, null, null)
       )
    }
}
