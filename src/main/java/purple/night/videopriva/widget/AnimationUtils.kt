/*
 * Rounds dp to px by the context's density: 10 at 1.5 gives 15.
 */
package purple.night.videopriva.widget

import android.content.Context

object AnimationUtils {
    fun dpToPx(dp: Int, context: Context): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
