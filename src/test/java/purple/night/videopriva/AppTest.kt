package purple.night.videopriva

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import backend.BackendServer
import com.solrarex.shuge_sdk_v1.ta.Analytics
import java.time.Duration
import kotlinx.coroutines.job
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import purple.night.videopriva.utils.ConfigHelper
import purple.night.videopriva.utils.mkvSet

/**
 * Base of the app's tests: each starts with a fresh store, no recorded events, the config caches
 * cleared and the backend stand-in running on the address the manifest names.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startApp() {
        // Objects outlive a test in Robolectric's sandbox: clear what ConfigHelper cached.
        listOf("tempPaidOpenConfig", "tempPaidSkuConfig", "tempPaidStyleConfig", "currentJob").forEach { setField(it, null) }
        setField("tempSaveConfig", false)
        setField("isDotConfigFail", false)
        resetLiveData("_isVip", false)
        resetLiveData("_isOrganic", true)
        Analytics.clear()
        BackendServer.start()
    }

    @After
    fun stopBackend() {
        // The app's background work ends, and its posts land, within the test that started it.
        waitUntil { AppVP.appScope.coroutineContext.job.children.none { it.isActive } }
        BackendServer.stop()
        idle()
    }

    private fun field(name: String): Any? =
        ConfigHelper::class.java.getDeclaredField(name).apply { isAccessible = true }.get(ConfigHelper)

    /** A postValue whose delivery the end of the last test dropped would hold back every later one. */
    private fun resetLiveData(name: String, value: Boolean) = (field(name) as MutableLiveData<Boolean>).let {
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        pending.set(it, LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        it.value = value
    }

    private fun setField(name: String, value: Any?) =
        ConfigHelper::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ConfigHelper, value)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until get gives a value, for work that ends on a background thread. */
    fun <T : Any> waitFor(timeoutMs: Long = 5000, get: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            get()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            idleFor(20)
            Thread.sleep(20)
        }
    }

    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean =
        runCatching { waitFor(timeoutMs) { true.takeIf { condition() } } }.isSuccess

    /** shuDot tracks on a background scope: waits for the latest event of that name that matches. */
    fun awaitEvent(name: String, timeoutMs: Long = 5000, match: (JSONObject) -> Boolean = { true }): Analytics.Event {
        val found = { Analytics.events.lastOrNull { it.name == name && match(it.properties) } }
        waitUntil(timeoutMs) { found() != null }
        return found() ?: throw AssertionError("no matching $name event in ${Analytics.events.map { it.name }}")
    }

    fun agreePrivacy() {
        mkvSet("KEY_PRIVACY_AGREE", true)
        AppVP.getInstance().initThirdSdk()
    }
}
