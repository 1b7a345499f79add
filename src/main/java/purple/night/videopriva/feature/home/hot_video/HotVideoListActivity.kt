/*
 * Shows the hot videos of one home tile in a two-column grid and opens a detail screen on tap. The
 * tile position from the intent selects the list through DefaultVideoDataProvider. That same list
 * backs both the adapter and the click handler, so a click position indexes it directly.
 */
package purple.night.videopriva.feature.home.hot_video

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import purple.night.videopriva.R
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.bean.HotVideoInfo
import purple.night.videopriva.databinding.ActivityHotVideoListBinding
import purple.night.videopriva.utils.ReportUtil

class HotVideoListActivity : BaseActivity<ActivityHotVideoListBinding>() {

    /**
     * Registered at construction, as the Activity Result API requires; the result of the detail
     * screen is received and not used.
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun createBinding(inflater: LayoutInflater): ActivityHotVideoListBinding {
        return ActivityHotVideoListBinding.inflate(inflater)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        ReportUtil.hotEnter()
        // The position of the home tile that was clicked picks the category.
        val videos = DefaultVideoDataProvider.getVideosByPosition(intent.getIntExtra("position", 0))
        binding.ivBack.setOnClickListener { finish() }
        binding.rvHotList.layoutManager = GridLayoutManager(this, 2)
        // The adapter is built over videos and the list is never replaced, so item positions
        // always match indexes into videos.
        binding.rvHotList.adapter = object : BaseQuickAdapter<HotVideoInfo, QuickViewHolder>(videos) {
            // Every row uses item_hot_video_preview; viewType is not consulted.
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_hot_video_preview, parent)
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HotVideoInfo?) {
                // Skips binding when the adapter passes no item.
                item ?: return
                holder.setImageResource(R.id.iv_hot_video_cover, item.coverResId)
                holder.setText(R.id.tv_name, item.title)
            }
        }.setOnItemClickListener { _, _, position ->
            HotVideoDetailActivity.launch(this, detailLauncher, videos[position])
        }
    }

    override fun initData() {
    }
}
