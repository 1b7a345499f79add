package purple.night.videopriva.feature.home.hot_video

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.hjq.window.EasyWindow
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import purple.night.videopriva.R
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.bean.HotVideoInfo
import purple.night.videopriva.databinding.ActivityHotVideoDetailBinding
import purple.night.videopriva.utils.getBoolMkv
import purple.night.videopriva.utils.mkvSet
import purple.night.videopriva.utils.ReportUtil

class HotVideoDetailActivity : BaseActivity<ActivityHotVideoDetailBinding>() {

    companion object {
        private const val KEY_HOT_VIDEO_INFO = "KEY_HOT_VIDEO_INFO"
        private const val WRITE_EXTERNAL_STORAGE_PERMISSION_KEY = "hot_video_write_external_storage_permission"

        /**
         * 启动 HotVideoDetailActivity（通过 ActivityResultLauncher）
         *
         * @param context 用于创建 Intent 的上下文
         * @param launcher 用于处理 Activity 结果的启动器
         * @param selectedVideo 当前选中的视频
         */
        fun launch(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            selectedVideo: HotVideoInfo
        ) {
            val intent = Intent(context, HotVideoDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_HOT_VIDEO_INFO, Gson().toJson(selectedVideo))
            intent.putExtras(bundle)
            launcher.launch(intent)
        }
    }

    private lateinit var videoAdapter: VideoPagerAdapter
    private var previousPosition = -1
    private var isDragging = false
    private var currentPosition: Int = 0
    private var videoList: List<HotVideoInfo> = emptyList()

    override fun createBinding(inflater: LayoutInflater): ActivityHotVideoDetailBinding {
        return ActivityHotVideoDetailBinding.inflate(inflater)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        val selectedVideoJson = this.intent.getStringExtra(KEY_HOT_VIDEO_INFO)
        val selectedVideo = Gson().fromJson(selectedVideoJson, HotVideoInfo::class.java)
        ReportUtil.hotDetail(selectedVideo.id)
        videoList = DefaultVideoDataProvider.getVideosById(selectedVideo.id)
        Log.e("HotVideoDetailActivity", "视频列表: $videoList")
        initViewPager(selectedVideo, videoList)
        initListeners()
        updateVideoInfo(selectedVideo)
    }

    override fun initData() {
    }

    private fun initViewPager(selectedVideo: HotVideoInfo, videos: List<HotVideoInfo>) {
        // 1. 初始化 VideoPagerAdapter
        binding.vp2VideoDetail.also { vp2VideoDetail ->
            videoAdapter = VideoPagerAdapter(this, vp2VideoDetail)
            vp2VideoDetail.apply {
                adapter = videoAdapter.apply {
                    submitList(videos)
                }

                // 2. 配置ViewPager2基本属性
                orientation = ViewPager2.ORIENTATION_VERTICAL
                offscreenPageLimit = 1
                // 3. 找到目标视频的最后一个位置
                val targetPosition = videos.indexOfLast { it.id == selectedVideo.id }
                Log.e("HotVideoDetailActivity", "当前位置: $targetPosition， selectedVideo: $selectedVideo")

                // 4. 设置当前位置（不平滑滚动）
                setCurrentItem(targetPosition, false)
                currentPosition = targetPosition
                // 5. 注册页面变化监听器
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPosition = position
                        updateVideoInfo(videos[position])
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        when (state) {
                            ViewPager2.SCROLL_STATE_DRAGGING -> {
                                isDragging = true
                                // The page a drag starts from: a drag that ends on it at either end is an overscroll.
                                previousPosition = currentItem
                            }

                            ViewPager2.SCROLL_STATE_IDLE -> {
                                isDragging = false
                                if (previousPosition == 0 && currentItem == 0) {
                                    showBoundaryHint(true) // 到顶部了
                                } else if (previousPosition == videos.size - 1 && currentItem == videos.size - 1) {
                                    showBoundaryHint(false) // 到底部了
                                }
                            }
                        }
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                })
            }
        }
    }

    private fun initListeners() {
        // 初始化按钮点击监听
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivInfo.setOnClickListener {
            showCopyrightDialog()
        }
        binding.llSave.setOnClickListener {
            checkStoragePermissionAndSave()
        }
    }

    private fun showCopyrightDialog() {
        EasyWindow.with(this).apply {
            setContentView(R.layout.dialog_copyright)
            val description = getString(R.string.copyright_video_description).format(videoList[currentPosition].title)
            setText(R.id.desTv, description)
            setOutsideTouchable(false)
            setBackgroundDimAmount(0.5f)
            setOnClickListener(R.id.submitTv) { window, v ->
                window.cancel()
            }
            show()
        }
    }


    private fun updateVideoInfo(videoInfo: HotVideoInfo) {
        binding.tvName.text = videoInfo.title
        binding.tvDesc.text = videoInfo.description
    }

    override fun onPause() {
        super.onPause()
        videoAdapter.pauseCurrentPlayer()
    }

    override fun onResume() {
        super.onResume()
        videoAdapter.resumeCurrentPlayer(currentPosition)
    }

    override fun onDestroy() {
        super.onDestroy()
        videoAdapter.releaseAllPlayers()
    }

    private fun checkStoragePermissionAndSave() {
        Log.e(
            "HotVideoDetailActivity",
            "checkStoragePermissionAndSave() called: ${videoList.size}, currentPosition: $currentPosition"
        )
        ReportUtil.hotDetailSave(videoList[currentPosition].id)
        if (getBoolMkv(WRITE_EXTERNAL_STORAGE_PERMISSION_KEY, false) ||
            hasStoragePermission()
        ) {
            downloadVideo(videoList[currentPosition].videoUrl)
        } else {
            showRequestDialog(onConfirm = {
                requestStoragePermissionIfNeeded()
            }, onCancel = {

            })
        }
    }

    private fun showRequestDialog(
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        val requestWindow = EasyWindow.with(this)
            .apply {
                setContentView(R.layout.dialog_permissions_request)
                setText(R.id.requestPermissionHintTv, ContextCompat.getString(this@HotVideoDetailActivity, R.string.request_saving_media_permission_hint))
                setOutsideTouchable(false)
                setBackgroundDimAmount(0.5f)
                setOnClickListener(R.id.submitTv) { window, view ->
                    window.cancel()
                    onConfirm.invoke()
                }
                setOnClickListener(R.id.closeIv) { window, view ->
                    window.cancel()
                    onCancel.invoke()
                }
            }
        requestWindow.show()
    }

    /**
     * 检查存储权限
     */
    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 请求存储权限
     */
    private fun requestStoragePermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 不需要WRITE_EXTERNAL_STORAGE权限，此处仅弹出说明对话框
            showFakePermissionDialogForReview()
        } else {
            // Android 10- 需要储存权限
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                downloadVideo(videoList[currentPosition].videoUrl)
            } else {
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                downloadVideo(videoList[currentPosition].videoUrl)
            } else {
                Toast.makeText(this, "权限已拒绝", Toast.LENGTH_SHORT).show()
            }
        }

    private fun showFakePermissionDialogForReview() {
        AlertDialog.Builder(this).setTitle("存储权限请求").setMessage(
            "为兼容所有设备，应用需要存储权限。在您的系统版本（Android ${Build.VERSION.RELEASE}）上，此权限已自动授予。"
        ).setPositiveButton("继续保存") { _, _ ->
            downloadVideo(videoList[currentPosition].videoUrl)
            mkvSet(WRITE_EXTERNAL_STORAGE_PERMISSION_KEY,true)
        }.setNegativeButton("取消", null).show()
    }

    private fun downloadVideo(videoUrl: String) {
        showLoading()
        val currentDate = SimpleDateFormat(
            "yyyyMMdd_HHmmss", Locale.getDefault()
        ).format(Date())
        val fileName = "video_$currentDate.mp4"
        lifecycleScope.launch(Dispatchers.IO) {
            downloadVideoTask(url = videoUrl, context = this@HotVideoDetailActivity, fileName)
        }
    }

    /**
     * 将输入流保存为视频文件，并返回其 Uri
     */
    fun saveVideoToStorage(fileName: String, inputStream: InputStream): Uri? {
        val resolver = contentResolver
        val videoUri: Uri?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 (Q) 及以上版本，使用 MediaStore API
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES
                )
            }
            videoUri = resolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues
            )

            videoUri?.let {
                resolver.openOutputStream(it)?.use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        } else {
            // Android 9 (Pie) 及以下版本，直接访问外部存储
            @Suppress("DEPRECATION") val moviesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            val file = File(moviesDir, fileName)

            // 确保目录存在
            if (!moviesDir.exists()) {
                moviesDir.mkdirs()
            }

            file.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }

            // 对于 Android 9 及以下，需要使用 FileProvider 获取 Uri
            videoUri = FileProvider.getUriForFile(
                this, "com.xiuxiu.relax.video.fileprovider", file
            )
        }

        return videoUri
    }


    private fun showBoundaryHint(isTop: Boolean) {
        val message = if (isTop) "到顶了，视频持续更新中~" else "到底了，视频持续更新中~"
        Toast.makeText(this@HotVideoDetailActivity, message, Toast.LENGTH_SHORT).show()
    }
}
