/*
 * Base fragment for ViewBinding screens. onCreateView inflates the binding through createBinding.
 * onViewCreated then calls initialize and initData, and onDestroyView drops the binding so the
 * fragment holds no views past their lifetime.
 */
package purple.night.videopriva.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Nullable backing field. It is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: VB? = null

    /** Valid only between onCreateView and onDestroyView. */
    val binding: VB get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater)
        return binding.root
    }

    /** initialize always runs before initData, once the view exists. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(savedInstanceState)
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so a fragment kept on the back stack does not hold its old view
        // tree. Reading binding afterwards throws IllegalStateException from checkNotNull.
        _binding = null
    }

    abstract fun createBinding(inflater: LayoutInflater): VB
    abstract fun initialize(savedInstanceState: Bundle?)
    abstract fun initData()
}
