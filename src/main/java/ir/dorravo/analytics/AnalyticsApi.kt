/*
 * Retrofit interface with one call that POSTs a parcel to the path "parcels" under the base URL.
 */
package ir.dorravo.analytics

import ir.dorravo.internal.messaging.Parcel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AnalyticsApi {
    @POST("parcels")
    fun sendParcel(@Body parcel: Parcel): Call<ResponseBody>
}
