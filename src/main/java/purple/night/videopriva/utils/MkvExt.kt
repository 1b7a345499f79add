/*
 * Typed get and set helpers over one private SharedPreferences file named mkv, which is looked up
 * again on every access.
 */
package purple.night.videopriva.utils

import android.content.Context
import purple.night.videopriva.sAppContext

private val mkv get() = sAppContext.getSharedPreferences("mkv", Context.MODE_PRIVATE)

fun getStrMkv(key: String, default: String = ""): String = mkv.getString(key, default) ?: default

fun getBoolMkv(key: String, default: Boolean = false): Boolean = mkv.getBoolean(key, default)

fun getIntMkv(key: String, default: Int = 0): Int = mkv.getInt(key, default)

fun mkvSet(key: String, value: Any) {
    mkv.edit().apply {
        // Types without their own put method are stored as text; for example, a Double 1.5 becomes
        // "1.5", which among these helpers only getStrMkv can read. apply writes in the
        // background.
        when (value) {
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, value.toString())
        }
    }.apply()
}
