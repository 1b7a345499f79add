/*
 * Application class that publishes itself through the global sAppContext and the companion
 * instance. It stores the whole days since install, and it starts the SDK at launch only when
 * privacy consent is already stored; otherwise it does not start the SDK here. Its companion holds
 * an IO coroutine scope and a RemoteRepository that is built lazily.
 */
package purple.night.videopriva

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.solrarex.shuge_sdk_v1.ShugeSdk
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import purple.night.videopriva.repo.RemoteRepository
import purple.night.videopriva.utils.MetaDataUtil
import purple.night.videopriva.utils.getBoolMkv
import purple.night.videopriva.utils.mkvSet

@SuppressLint("StaticFieldLeak")
lateinit var sAppContext: Context

class AppVP : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        sAppContext = this
        // 安装至今的整天数，作为每个事件的 lifetime 上报
        val installedAt = packageManager.getPackageInfo(packageName, 0).firstInstallTime
        // toDays truncates. For example, an app installed 50 hours ago stores 2.
        mkvSet("KEY_LIFE_TIME", TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installedAt).toInt())
        // 已同意隐私协议时，启动页会直接用到 SDK
        if (getBoolMkv("KEY_PRIVACY_AGREE", false)) {
            initThirdSdk()
        }
    }

    fun initThirdSdk() {
        ShugeSdk.init(this)
    }

    companion object {
        private lateinit var instance: AppVP

        fun getInstance(): AppVP = instance

        /**
         * SupervisorJob stops one failed child from cancelling the other coroutines in this scope.
         */
        val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * Built on first access, which reads sAppContext, so it must not be touched before
         * onCreate has run.
         */
        val remoteRepository by lazy { RemoteRepository(MetaDataUtil.getBackendUrl(sAppContext)) }
    }
}
