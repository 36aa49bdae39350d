/*
 * Koin definition that creates the HomeApi Retrofit service from the shared RetrofitClient.
 */
package home

import app.retrofit.RetrofitClient
import org.koin.core.definition.Definition

val ApiServiceDef: Definition<HomeApi> = {
    RetrofitClient.getInstance().create(HomeApi::class.java)
}
