/*
 * Base for view-binding screens. onCreate hides the navigation bar, builds the binding through the
 * subclass, sets its root as content, then calls initialize and initData in that order. The bar is
 * hidden again on every focus change. A lazily built dimmed overlay window is the shared loading
 * indicator.
 */
package purple.night.videopriva.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.hjq.window.EasyWindow

import purple.night.videopriva.R

abstract class BaseActivity<VB : ViewBinding>(private val layoutRes: Int? = null) : AppCompatActivity() {

    /**
     * Assigned in onCreate before initialize runs, so subclasses may use it from initialize
     * onward. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        protected set

    /**
     * Created on the first showLoading or dismissLoading call and reused afterwards, with the
     * background dimmed by 0.5.
     */
    private val loadingDialog by lazy {
        EasyWindow.with(this).apply {
            this.setContentView(R.layout.dialog_loading)
            this.setOutsideTouchable(false)
            this.setBackgroundDimAmount(0.5f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideNavigationBar()
        initViewBinding()
        setContentView(binding.root)
        initialize(savedInstanceState)
        initData()
        actionBar?.hide()
    }

    abstract fun createBinding(inflater: LayoutInflater): VB
    abstract fun initialize(savedInstanceState: Bundle?)
    abstract fun initData()

    private fun initViewBinding() {
        // Both branches call createBinding and differ only in where the inflater comes from. The
        // layoutRes value itself is never inflated here.
        binding = if (this.layoutRes != null) {
            val inflater = LayoutInflater.from(this)
            createBinding(inflater)
        } else {
            createBinding(layoutInflater)
        }
    }

    /**
     * The hiding is re-applied on each gain or loss of focus, not only once in onCreate.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        hideNavigationBar()
        super.onWindowFocusChanged(hasFocus)
    }

    private fun hideNavigationBar() {
        val decorView: View = window.decorView
        val group = decorView as ViewGroup
        val childCount = group.childCount
        for (i in 0 until childCount) {
            val child = group.getChildAt(i)
            val id = child.id
            if (id != View.NO_ID) {
                // A child whose id has no resolvable entry name gets an empty string and stays
                // visible.
                if ("navigationBarBackground" == getResNameById(id)) {
                    child.visibility = View.INVISIBLE
                }
            }
        }
        // Keep the navigation bar hidden in sticky immersive mode
        val uiOptions: Int = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = decorView.systemUiVisibility or uiOptions
    }

    /**
     * Any lookup exception is swallowed, and the empty name is returned in its place.
     */
    private fun getResNameById(id: Int): String {
        var name = ""
        try {
            name = resources.getResourceEntryName(id)
        } catch (e: Exception) {
        }
        return name
    }

    fun showLoading() {
        loadingDialog.show()
    }

    fun dismissLoading() {
        loadingDialog.cancel()
    }
}
