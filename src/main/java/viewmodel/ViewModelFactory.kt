/*
 * Builds each view model from the four injected dependencies, matching the requested class
 * exactly. Models made by one factory share its CacheManager and repository instances.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.pkg.PackageRepository
import cache.CacheManager
import database.DatabaseRepository
import javax.inject.Inject
import repository.ApiRepository

/** Makes every view model of the app from the repositories Dagger supplies. */
class ViewModelFactory @Inject constructor(
    private val apiRepository: ApiRepository,
    private val databaseRepository: DatabaseRepository,
    private val packageRepository: PackageRepository,
    private val cacheManager: CacheManager
) : ViewModelProvider.Factory {

    /**
     * The when yields a ViewModel; each branch builds exactly the class it matched, so the
     * unchecked cast to T holds for every listed class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // Matching is by exact class, so a subclass of a listed model falls to the else branch and
        // throws IllegalArgumentException.
        CategoryViewModel::class.java -> CategoryViewModel(apiRepository, cacheManager)
        SeriesViewModel::class.java -> SeriesViewModel(apiRepository, cacheManager)
        SeasonVM::class.java -> SeasonVM(apiRepository, cacheManager)
        EpisodeViewModel::class.java -> EpisodeViewModel(apiRepository, cacheManager)
        // Package and M3u lists take the database in place of the API repository.
        ListPackageVM::class.java -> ListPackageVM(databaseRepository, cacheManager)
        // Video lists also get the database, which VideoVM uses for the favourite state.
        FavoriteVideoVM::class.java -> FavoriteVideoVM(apiRepository, cacheManager, databaseRepository)
        TopicVideoVM::class.java -> TopicVideoVM(apiRepository, cacheManager, databaseRepository)
        CategoryVideoVM::class.java -> CategoryVideoVM(apiRepository, cacheManager, databaseRepository)
        TrendingVideoVM::class.java -> TrendingVideoVM(apiRepository, cacheManager, databaseRepository)
        M3uVM::class.java -> M3uVM(databaseRepository, cacheManager)
        HomeViewModel::class.java -> HomeViewModel(apiRepository, databaseRepository, cacheManager)
        // The detail screen needs only the database, to save favourites.
        VideoDetailViewModel::class.java -> VideoDetailViewModel(databaseRepository)
        // Adding a package is the only use of the PackageRepository.
        AddPackageViewModel::class.java -> AddPackageViewModel(databaseRepository, packageRepository)
        MainViewModel::class.java -> MainViewModel(apiRepository, cacheManager)
        // The splash model takes no dependencies.
        SplashViewModel::class.java -> SplashViewModel()
        else -> throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    } as T
}
