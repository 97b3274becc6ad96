/*
 * Retrofit GET on "app" that sends the hash, package name and platform as query parameters and
 * returns the answer envelope of packages.
 */
package com.app.data.repository.pkg

import com.app.data.model.PackageModel
import com.app.domain.entity.AppResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface PackageApiService {
    @GET("app")
    fun getIptvApp(
        @Query("hash") hash: String,
        @Query("package_name") packageName: String,
        @Query("platform") platform: String
    ): Observable<AppResult<PackageModel>>
}
