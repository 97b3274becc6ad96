package com.app.data.repository.database.model

/** One #EXTINF entry of an M3U playlist: its title, logo, group-title and stream url. */
class LocalM3uModel(
    var name: String? = null,
    var logo: String? = null,
    var group: String? = null,
    var url: String? = null
) {
    var id: Long = 0
    var packageId: Long = 0
}
