package com.app.data.repository.lowcost.model

/** The Dordelor API's answer for one video: its files by quality. */
class FVideoModel {
    var success: Boolean = false
    var data: List<File>? = null

    class File {
        var file: String? = null
        var label: String? = null
        var type: String? = null
    }
}
