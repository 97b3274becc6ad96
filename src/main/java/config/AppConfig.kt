package config

import javax.inject.Inject
import javax.inject.Singleton

/** The app's build settings that services keep a reference to. */
@Singleton
class AppConfig @Inject constructor()
