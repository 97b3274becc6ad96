/*
 * Keeps the app's local data in one SQLite file. Packages are rows with an autoincrement id and a
 * unique uri, and their M3U entries point back only through package_id, so deletePackage and
 * saveM3u remove entries explicitly by that id. Favorites store a whole video as Gson JSON under
 * the video's own id, and each read closes its cursor through use.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.repository.Repository
import com.app.data.model.NMVideoModel
import com.app.data.model.PackageModel
import com.app.data.repository.database.model.LocalM3uModel
import com.app.data.repository.database.model.LocalPackageModel
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

/** The local repository on SQLite: saved packages, their M3U entries, and favorite videos. */
@Singleton
class DatabaseRepository @Inject constructor(context: Context) :
    SQLiteOpenHelper(context, NAME, null, VERSION), Repository {

    private val gson = Gson()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE package (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, uri TEXT UNIQUE, is_m3u INTEGER, api_key TEXT, sha1 TEXT, version_code INTEGER)")
        db.execSQL("CREATE TABLE m3u (id INTEGER PRIMARY KEY AUTOINCREMENT, package_id INTEGER, name TEXT, logo TEXT, group_title TEXT, url TEXT)")
        // favorite.id is not autoincrement: it is the video's own id, so each video has at most
        // one row.
        db.execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY, video TEXT, added INTEGER)")
    }

    /**
     * Does nothing, so raising VERSION leaves existing tables as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * moveToFirst is true only when the query found a row, meaning the uri is already saved.
     */
    fun hasPackage(uri: String): Boolean =
        readableDatabase.rawQuery("SELECT 1 FROM package WHERE uri = ?", arrayOf(uri)).use { it.moveToFirst() }

    /** The new package's id, or -1 when its uri is already saved. */
    fun insertPackage(pkg: LocalPackageModel): Long = writableDatabase.insert("package", null, ContentValues().apply {
        // SQLiteDatabase.insert reports a failed row as -1 rather than throwing, for example a
        // duplicate uri that hits the UNIQUE constraint.
        put("name", pkg.name)
        put("uri", pkg.uri)
        put("is_m3u", pkg.isM3u)
        put("api_key", pkg.apiKey)
        put("sha1", pkg.sha1)
        put("version_code", pkg.versionCode)
    })

    fun getPackages(): ArrayList<PackageModel> =
        readableDatabase.rawQuery("SELECT id, name, uri, is_m3u, api_key, sha1, version_code FROM package ORDER BY id", null).use { c ->
            ArrayList<PackageModel>().apply {
                // Column indexes follow the SELECT list, from 0 for id to 6 for version_code, and
                // ORDER BY id returns packages in insertion order.
                while (c.moveToNext()) add(PackageModel().apply {
                    id = c.getLong(0)
                    name = c.getString(1)
                    uri = c.getString(2)
                    isM3u = c.getInt(3)
                    apiKey = c.getString(4)
                    sha1 = c.getString(5)
                    versionCode = c.getInt(6)
                })
            }
        }

    fun deletePackage(id: Long) {
        writableDatabase.run {
            // The m3u rows go first, by package_id, because no foreign key removes them along with
            // the package.
            delete("m3u", "package_id = ?", arrayOf(id.toString()))
            delete("package", "id = ?", arrayOf(id.toString()))
        }
    }

    /** Replaces the package's M3U entries with [entries]; returns how many were stored. */
    fun saveM3u(packageId: Long, entries: List<LocalM3uModel>): Int {
        val db = writableDatabase
        // If any step throws, endTransaction runs without setTransactionSuccessful and rolls back,
        // so the old entries stay.
        db.beginTransaction()
        try {
            db.delete("m3u", "package_id = ?", arrayOf(packageId.toString()))
            entries.forEach {
                // The caller's entry objects are updated in place with the package id and their
                // new row id.
                it.packageId = packageId
                it.id = db.insert("m3u", null, ContentValues().apply {
                    put("package_id", packageId)
                    put("name", it.name)
                    put("logo", it.logo)
                    put("group_title", it.group)
                    put("url", it.url)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return entries.size
    }

    /** The package's entries, of one [group] and matching [keyword] when given, a page of [pageSize]. */
    fun getM3u(packageId: Long, group: String?, keyword: String?, page: Int, pageSize: Int): ArrayList<LocalM3uModel> {
        val where = StringBuilder("package_id = ?")
        val args = arrayListOf(packageId.toString())
        if (group != null) where.append(" AND group_title = ?").also { args.add(group) }
        // A null group means every group, and a null or empty keyword adds no filter; otherwise
        // the keyword matches anywhere in the name.
        if (!keyword.isNullOrEmpty()) where.append(" AND name LIKE ?").also { args.add("%$keyword%") }
        // The limit string is offset,count, so page 3 with pageSize 20 gives 40,20, which is rows
        // 41 to 60 in id order; pages therefore start at 1.
        return readableDatabase.query("m3u", arrayOf("id", "name", "logo", "group_title", "url"), where.toString(),
            args.toTypedArray(), null, null, "id", "${(page - 1) * pageSize},$pageSize").use { c ->
            ArrayList<LocalM3uModel>().apply {
                // Cursor columns 1 to 4 are name, logo, group_title and url, passed to the
                // constructor in that order.
                while (c.moveToNext()) add(LocalM3uModel(c.getString(1), c.getString(2), c.getString(3), c.getString(4)).also {
                    it.id = c.getLong(0)
                    it.packageId = packageId
                })
            }
        }
    }

    fun getM3uGroups(packageId: Long): ArrayList<String> =
        readableDatabase.rawQuery("SELECT DISTINCT group_title FROM m3u WHERE package_id = ? AND group_title IS NOT NULL ORDER BY group_title",
            arrayOf(packageId.toString())).use { c -> ArrayList<String>().apply { while (c.moveToNext()) add(c.getString(0)) } }

    fun setFavorite(video: NMVideoModel, favorite: Boolean) {
        if (favorite) {
            // The flag is set before serializing, so the stored JSON already marks the video as a
            // favorite.
            video.isFavorite = true
            // CONFLICT_REPLACE overwrites an existing row with the same id, refreshing its JSON
            // and added time, which moves it to the top of getFavorites.
            writableDatabase.insertWithOnConflict("favorite", null, ContentValues().apply {
                put("id", video.id)
                put("video", gson.toJson(video))
                put("added", System.currentTimeMillis())
            }, SQLiteDatabase.CONFLICT_REPLACE)
        } else {
            // Removing only deletes the row; the passed model's isFavorite is left as it was.
            writableDatabase.delete("favorite", "id = ?", arrayOf(video.id.toString()))
        }
    }

    /**
     * Newest first; each model is the JSON snapshot taken when the video was last marked as a
     * favorite.
     */
    fun getFavorites(): ArrayList<NMVideoModel> =
        readableDatabase.rawQuery("SELECT video FROM favorite ORDER BY added DESC", null).use { c ->
            ArrayList<NMVideoModel>().apply { while (c.moveToNext()) add(gson.fromJson(c.getString(0), NMVideoModel::class.java)) }
        }

    fun getFavoriteIds(): Set<Long> =
        readableDatabase.rawQuery("SELECT id FROM favorite", null).use { c ->
            HashSet<Long>().apply { while (c.moveToNext()) add(c.getLong(0)) }
        }

    companion object {
        const val NAME = "movieye.db"
        const val VERSION = 1
    }
}
