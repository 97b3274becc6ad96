package viewmodel

import androidx.lifecycle.LiveData
import app.usecase.UseCaseParams
import cache.CacheManager
import com.app.data.model.LinkModel
import com.app.data.model.NMVideoModel
import com.app.data.repository.database.model.LocalM3uModel
import com.app.domain.entity.AppResult
import database.DatabaseRepository
import io.reactivex.Observable

/** The saved entries of one M3U package as videos, cut to a group and a keyword when given. */
class M3uVM(database: DatabaseRepository, cacheManager: CacheManager) :
    VideoVM<DatabaseRepository>(database, cacheManager, database) {
    private val input = M3UInput()
    private val groupsLive = SingleLiveEvent<ArrayList<String>?>()

    override fun getInput(): M3UInput = input

    /** The package's group names; null when they could not be read. */
    fun getGroupsLiveData(): LiveData<ArrayList<String>?> = groupsLive

    fun loadGroups() {
        val params = UseCaseParams().also { input.applyTo(it) }
        disposables.add(
            Observable.fromCallable { database.getM3uGroups(params.id) }
                .ioToMain()
                .subscribe({ groupsLive.value = it }, {
                    it.printStackTrace()
                    groupsLive.value = null
                })
        )
    }

    override fun loadRemote(repository: DatabaseRepository, params: UseCaseParams): Observable<AppResult<NMVideoModel>> =
        Observable.fromCallable {
            val entries = repository.getM3u(params.id, params.topic, params.keyword, params.page, PAGE_SIZE)
            AppResult<NMVideoModel>(200, "OK").apply { datas = entries.mapTo(ArrayList()) { it.toVideo() } }
        }

    /** The id is negated so it never equals a catalogue video's. */
    private fun LocalM3uModel.toVideo() = NMVideoModel().also { video ->
        video.id = -id
        video.name = name
        video.img = logo
        video.genres = group
        video.links = mutableListOf(LinkModel().apply { linkPlay = url })
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
