/*
 * Collects a problem type, a description and an optional contact, posts them as a FeedbackBean
 * through the remote repository and closes on success. The type is chosen from a dialog over the
 * FeedbackProblemType entries and held in problemType until submit reads it. When started with
 * has_feedback true, initData also fetches earlier feedback. It shows that feedback in a list
 * whose rows prefix each description with its type's label.
 */
package purple.night.videopriva.feature.mine.feedback

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import kotlinx.coroutines.launch
import purple.night.videopriva.AppVP
import purple.night.videopriva.R
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.bean.FeedbackBean
import purple.night.videopriva.bean.FeedbackProblemType
import purple.night.videopriva.databinding.ActivityFeedbackBinding
import purple.night.videopriva.utils.ReportUtil
import purple.night.videopriva.utils.showShort
import purple.night.videopriva.utils.visible

/**
 * The feedback form; with has_feedback it also lists the user's earlier feedback below it.
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    companion object {
        private const val ARG_HAS_FEEDBACK = "has_feedback"

        /**
         * This is the entry point that sets has_feedback; without that extra, initData skips the
         * history request.
         */
        fun start(context: Context, hasFeedback: Boolean) {
            context.startActivity(
                Intent(context, FeedbackActivity::class.java).putExtra(ARG_HAS_FEEDBACK, hasFeedback)
            )
        }
    }

    /**
     * Null until the user picks from the dialog; submit refuses to send while it is null.
     */
    private var problemType: FeedbackProblemType? = null

    override fun createBinding(inflater: LayoutInflater): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(inflater)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        ReportUtil.feedback()
        val types = FeedbackProblemType.entries
        binding.selectedProblemTypeTextView.setOnClickListener {
            AlertDialog.Builder(this)
                .setItems(types.map { getString(it.res) }.toTypedArray()) { _, which ->
                    problemType = types[which]
                    binding.selectedProblemTypeTextView.setText(types[which].res)
                }
                .show()
        }
        binding.submitButton.setOnClickListener { submit() }
    }

    override fun initData() {
        // A missing extra counts as false, so no history request is made.
        if (!intent.getBooleanExtra(ARG_HAS_FEEDBACK, false)) return
        lifecycleScope.launch {
            val history = try {
                AppVP.remoteRepository.getFeedbacks()
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the list stays hidden, since visible() is reached only after a
                // successful fetch.
                return@launch
            }
            binding.feedbackHistoryRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = HistoryAdapter(history)
                visible()
            }
        }
    }

    private fun submit() {
        val type = problemType ?: return showShort("请选择问题类型")
        val desc = binding.problemDescEt.text.toString().trim()
        // A description of only whitespace counts as empty after trim; the contact may be empty.
        if (desc.isEmpty()) return showShort("请填写问题描述")
        val contact = binding.contactEmailEt.text.toString().trim()
        // Disabled before the request so repeated taps cannot send twice; it is re-enabled only on
        // failure, since success finishes the screen.
        binding.submitButton.isEnabled = false
        lifecycleScope.launch {
            try {
                AppVP.remoteRepository.submitFeedback(FeedbackBean(type.id, desc, contact))
                ReportUtil.feedbackSubmit(type)
                showShort(getString(R.string.submit_success))
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
                binding.submitButton.isEnabled = true
                showShort("提交失败，请稍后重试")
            }
        }
    }

    private class HistoryAdapter(items: List<FeedbackBean>) :
        BaseQuickAdapter<FeedbackBean, QuickViewHolder>(items) {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            QuickViewHolder(R.layout.item_feedback_history, parent)

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FeedbackBean?) {
            item ?: return
            // An unknown type id leaves the label off; for example, type 99 shows just the
            // description.
            val type = FeedbackProblemType.entries.firstOrNull { it.id == item.type }
            holder.setText(
                R.id.problem_desc_text_view,
                (type?.let { holder.itemView.context.getString(it.res) + "：" } ?: "") + item.desc
            )
        }
    }
}
