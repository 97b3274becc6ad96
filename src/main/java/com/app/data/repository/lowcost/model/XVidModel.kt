package com.app.data.repository.lowcost.model

/** A video resolved from an XVid page: its stream [uri] and how to request it. */
class XVidModel(var uri: String) {
    var referer: String? = null
    var userAgent: String? = null
    var stopDownload: Boolean = false
    var stopChromecast: Boolean = false
}
