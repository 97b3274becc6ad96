package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.app.data.model.NMVideoModel
import database.DatabaseRepository
import io.reactivex.disposables.CompositeDisposable

/** The detail screen of a video: saves its favourite state and emits it to [videoLiveData]. */
class VideoDetailViewModel(private val database: DatabaseRepository) : ViewModel() {
    private val videoEvents = SingleLiveEvent<NMVideoModel>()
    private val disposables = CompositeDisposable()

    val videoLiveData: LiveData<NMVideoModel>
        get() = videoEvents

    fun setFavorite(video: NMVideoModel, isFavorite: Boolean) {
        disposables.add(database.saveFavorite(video, isFavorite, videoEvents))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
