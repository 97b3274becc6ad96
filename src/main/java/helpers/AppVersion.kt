/*
 * Both functions read this app's own PackageInfo with no flags. PackageInfoCompat gives the
 * version code as a long, and a null version name becomes an empty string.
 */
package helpers

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The installed app's version. */
object AppVersion {
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
