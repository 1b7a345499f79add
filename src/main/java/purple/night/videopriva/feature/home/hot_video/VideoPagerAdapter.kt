/*
 * Backs a ViewPager2 in which each page holds a VideoView. The adapter keeps a map from page
 * position to the bound VideoView, so the page-change callback can pause every other page and
 * start the selected one. Binding registers the view and autostarts it only on the current item;
 * recycling stops it and forgets it. The host calls pauseCurrentPlayer, resumeCurrentPlayer and
 * releaseAllPlayers to follow its own lifecycle.
 */
package purple.night.videopriva.feature.home.hot_video

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import purple.night.videopriva.R
import purple.night.videopriva.bean.HotVideoInfo

/**
 * One VideoView per page; only the selected page plays.
 */
class VideoPagerAdapter(
    private val activity: Activity,
    private val viewPager2: ViewPager2
) : RecyclerView.Adapter<VideoPagerAdapter.VideoHolder>() {

    class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playerView: VideoView = itemView.findViewById(R.id.player_view)
    }

    private var videos: List<HotVideoInfo> = emptyList()
    /**
     * Maps position to VideoView for pages currently bound; entries leave on recycle or in
     * releaseAllPlayers.
     */
    private val players = mutableMapOf<Int, VideoView>()

    init {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                players.forEach { (page, player) -> if (page != position) player.pause() }
                players[position]?.start()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<HotVideoInfo>) {
        videos = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoHolder(LayoutInflater.from(activity).inflate(R.layout.item_video_player, parent, false))

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        holder.playerView.apply {
            // Looping is set once the media is prepared, so each clip restarts by itself.
            setOnPreparedListener { it.isLooping = true }
            setVideoURI(Uri.parse(videos[position].videoUrl))
            players[position] = this
            if (position == viewPager2.currentItem) start()
        }
    }

    override fun onViewRecycled(holder: VideoHolder) {
        holder.playerView.stopPlayback()
        // Removes by value, dropping whichever position key points at this view.
        players.values.remove(holder.playerView)
    }

    fun pauseCurrentPlayer() {
        players[viewPager2.currentItem]?.pause()
    }

    fun resumeCurrentPlayer(position: Int) {
        players[position]?.start()
    }

    fun releaseAllPlayers() {
        players.values.forEach { it.stopPlayback() }
        players.clear()
    }
}
