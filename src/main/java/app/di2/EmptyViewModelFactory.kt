/*
 * Builds an EvidenceCategoryViewModel with no constructor arguments; neither the scope nor p2 is
 * read.
 */
package app.di2

import org.koin.core.scope.Scope
import drug.evidence.EvidenceCategoryViewModel
import kotlin.jvm.functions.Function2

object EmptyViewModelFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return EvidenceCategoryViewModel()
    }
}
