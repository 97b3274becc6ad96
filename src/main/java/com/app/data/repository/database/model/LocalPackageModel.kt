package com.app.data.repository.database.model

/** The package the add form is building, as it is stored. */
class LocalPackageModel {
    var id: Long = 0
    var name: String? = null
    var uri: String? = null
    var isM3u: Int = 0
    var apiKey: String? = null
    var sha1: String? = null
    var versionCode: Int = 0

    fun resetData() {
        id = 0
        name = null
        uri = null
        isM3u = 0
        apiKey = null
        sha1 = null
        versionCode = 0
    }

    override fun toString() = "LocalPackageModel(name=$name, uri=$uri, isM3u=$isM3u)"
}
