/*
 * Creates the DrugApiService implementation from the Retrofit instance that RetrofitClient
 * returns; neither argument is read.
 */
package app.di2

import app.retrofit.RetrofitClient
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object ApiServiceProvider : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
        return RetrofitClient.getInstance().create(DrugApiService::class.java)
    }
}
