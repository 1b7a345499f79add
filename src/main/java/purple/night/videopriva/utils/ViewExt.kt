/*
 * Small view and context helpers: visibility shortcuts, a rounding dp-to-px conversion, short
 * toasts, reading a raw resource as text and the default locale's country code.
 */
package purple.night.videopriva.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.Toast
import java.util.Locale

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Context.showShort(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun loadJSONFromRaw(context: Context, rawRes: Int): String =
    context.resources.openRawResource(rawRes).bufferedReader().use { it.readText() }

fun getCountryCode(): String = Locale.getDefault().country
