package common

import android.content.Context
import androidx.annotation.StringRes

object QuantityUtils {
    /** [count] in the text for one ([one]) or for several ([many]), each taking the count. */
    fun format(context: Context, count: Int, @StringRes one: Int, @StringRes many: Int): String =
        context.getString(if (count == 1) one else many, count)
}
