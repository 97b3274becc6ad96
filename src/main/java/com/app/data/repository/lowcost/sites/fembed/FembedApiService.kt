/*
 * Retrofit GET on source/{id} that returns the video's files as an observable FVideoModel.
 */
package com.app.data.repository.lowcost.sites.fembed

import com.app.data.repository.lowcost.model.FVideoModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface FembedApiService {
    @GET("source/{id}")
    fun getDetailVideo(@Path("id") id: String): Observable<FVideoModel>
}
