package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.app.domain.entity.AppResponse

/** The splash screen's events: [viewModelEvents] fires when the opening ad is done. */
class SplashViewModel : ViewModel() {
    private val events = SingleLiveEvent<Boolean>()
    private val responses = SingleLiveEvent<AppResponse>()

    fun viewModelEvents(): LiveData<Boolean> = events

    fun appResponses(): LiveData<AppResponse> = responses

    /** May be called from an ad SDK's callback thread. */
    fun onAdComplete() {
        events.postValue(true)
    }
}
