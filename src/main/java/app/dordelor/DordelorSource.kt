/*
 * Video source that resolves a page URL to video details. It extracts the video id and calls the
 * detail endpoint of FembedApiService through Retrofit, using the base class's HTTP client.
 */
package app.dordelor

import lowcost.BaseVideoSource
import com.app.data.repository.lowcost.model.FVideoModel
import com.app.data.repository.lowcost.sites.fembed.FembedApiService
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap

class DordelorSource : BaseVideoSource<FVideoModel>() {

    /**
     * Adds a Host header on top of the base headers every time they are read.
     */
    override val headers: HashMap<String, String>
        get() {
            val header = super.headers;
            header["Host"] = "www.dordelor.com"
            return header;
        }

    override fun loadVideo(url: String): Observable<FVideoModel> {
        val service = createService()
        // A URL with no extractable id is sent as an empty id instead of failing here.
        return service.getDetailVideo(extractId(url) ?: "")
    }

    /**
     * Builds a new Retrofit instance on every call, with RxJava2 call adapters and Gson conversion
     * over the shared client.
     */
    fun createService(): FembedApiService {
        val httpClient: OkHttpClient = client
        val mRetrofit = Retrofit.Builder()
            .baseUrl("https://www.dordelor.com/api/")
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return mRetrofit.create(FembedApiService::class.java)
    }

    companion object
}
