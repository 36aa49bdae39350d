/*
 * Creates a PhoneCodeApi from the shared Retrofit client each time it is invoked.
 */
package app.phonecode

import app.retrofit.RetrofitClient

object PhoneCodeApiProvider : () -> PhoneCodeApi {
    override fun invoke(): PhoneCodeApi {
        return RetrofitClient.getInstance().create(PhoneCodeApi::class.java)
    }
}
