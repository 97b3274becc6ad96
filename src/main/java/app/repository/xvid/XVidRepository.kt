/*
 * Turns a page URL into a video link by fetching the page HTML and taking the first downloadUrl
 * value embedded in it. Requests add a desktop browser User-Agent to the base headers, and the
 * resulting model carries the same string. loadModel emits a model with an empty URL when
 * fetchHtml returns null or no URL is found.
 */
package app.repository.xvid

import com.app.data.repository.lowcost.model.XVidModel
import java.util.HashMap
import java.util.regex.Pattern
import source.BaseVideoSource
import utils.Logger
import util.ObservableUtils
import io.reactivex.Observable

class XVidRepository : BaseVideoSource<XVidModel>() {

    override fun getHeaders(): HashMap<String, String> {
        return super.getHeaders().apply {
            put("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
        }
    }

    override fun loadModel(url: String): Observable<XVidModel> {
        return ObservableUtils.create {
            var model: XVidModel? = null
            val htmlSource = fetchHtml(url)
            if (htmlSource != null) {
                val finalUrl = parseDownloadUrl(htmlSource)
                Logger.debug("XVid", "========>XVidRepository finalUrl=$finalUrl")
                if (!finalUrl.isNullOrEmpty()) {
                    model = XVidModel(finalUrl).apply {
                        userAgent = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36"
                    }
                }
            }
            model ?: XVidModel("")
        }
    }

    private fun parseDownloadUrl(html: String): String? {
        try {
            // The lazy group takes the text between downloadUrl":" and the next quote. For
            // example, downloadUrl":"v/a.mp4", yields v/a.mp4.
            val regex = "downloadUrl\":\"(.*?)\""
            val pattern = Pattern.compile(regex, Pattern.MULTILINE)
            val matcher = pattern.matcher(html)
            if (matcher.find()) {
                return matcher.group(1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    companion object

}
