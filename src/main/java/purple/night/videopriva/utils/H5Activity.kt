/*
 * Shows one of three web pages, chosen by the "url_type" intent extra, in a WebView, with a back
 * button that finishes the activity. The WebView pauses and resumes with the activity and is
 * destroyed before the base class's onDestroy.
 */
package purple.night.videopriva.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebSettings
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.databinding.ActivityH5Binding

class H5Activity : BaseActivity<ActivityH5Binding>() {

    override fun createBinding(inflater: LayoutInflater): ActivityH5Binding {
        return ActivityH5Binding.inflate(inflater)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.backIv.setOnClickListener { finish() }
    }

    override fun initData() {
        // A missing or empty extra closes the screen at once. USER_AGREEMENT and PRIVACY_POLICY
        // pick their own pages, and any other value loads the VIP page.
        val type = intent.getStringExtra("url_type") ?: ""
        if (type.isEmpty()) {
            finish()
            return
        }
        binding.webView.apply {
            // Caching is off, so every open fetches the page again.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            if (type == "USER_AGREEMENT") {
                loadUrl("http://cdn.example/privacy/xiuxiu_user.htm")
            } else if (type == "PRIVACY_POLICY") {
                loadUrl("http://cdn.example/privacy/xiuxiu_privacy.htm")
            } else {
                loadUrl("http://cdn.example/privacy/xiuxiu_vip.htm")
            }
        }
    }

    override fun onDestroy() {
        // Errors from destroying the WebView are ignored so that super.onDestroy still runs.
        try {
            binding.webView.apply {
                destroy()
            }
        } catch (e: Exception) {

        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

}
