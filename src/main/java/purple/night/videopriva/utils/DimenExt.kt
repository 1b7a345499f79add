/*
 * Converts dp to unrounded px: 3 at density 2.5 gives 7.5.
 */
package purple.night.videopriva.utils

import android.content.res.Resources

fun Int.getDpToPx(): Float = this * Resources.getSystem().displayMetrics.density
