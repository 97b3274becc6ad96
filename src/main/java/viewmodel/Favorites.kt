package viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.data.model.NMVideoModel
import database.DatabaseRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Marks the videos of [list] that are saved as favourites. Reads the database on the calling thread. */
internal fun DatabaseRepository.markFavorites(list: ArrayList<NMVideoModel>?) {
    if (list.isNullOrEmpty()) return
    val ids = getFavoriteIds()
    list.forEach { it.isFavorite = it.id in ids }
}

/** Sets the favourite state of the video of [list] with [id]; returns its index, or -1 when it is not there. */
internal fun updateFavoriteIn(list: ArrayList<NMVideoModel>?, id: Long, isFavorite: Boolean): Int {
    val index = list?.indexOfFirst { it.id == id } ?: -1
    if (index >= 0) {
        list!![index].isFavorite = isFavorite
    }
    return index
}

/** Saves [video]'s favourite state on io, then sets it on the video and emits the video to [events]. */
internal fun DatabaseRepository.saveFavorite(
    video: NMVideoModel,
    isFavorite: Boolean,
    events: MutableLiveData<NMVideoModel>
): Disposable =
    Observable.fromCallable {
        setFavorite(video, isFavorite)
        video
    }
        .ioToMain()
        .subscribe({
            it.isFavorite = isFavorite
            events.value = it
        }, { it.printStackTrace() })
