/*
 * Holds a source's play and download urls, its referer and user agent, and its flags; isLinkPlayOk
 * and isLinkDownloadOk are true only when that url is not blank.
 */
package com.app.data.model

/** One playable source of a video or episode. */
class LinkModel {
    var title: String? = null
    var lan: String? = null
    var linkPlay: String? = null
    var linkDownload: String? = null
    var referer: String? = null
    var userAgent: String? = null
    var isStopDownload: Boolean = false
    var isStopChromecast: Boolean = false
    val isCopyright: Boolean = false
    val drmLicense: String? = null
    val drmType: String? = null
    val isNeedDecrypt: Boolean = false
    val isXVidUri: Boolean = false

    val isLinkPlayOk: Boolean
        get() = !linkPlay.isNullOrBlank()

    val isLinkDownloadOk: Boolean
        get() = !linkDownload.isNullOrBlank()
}
