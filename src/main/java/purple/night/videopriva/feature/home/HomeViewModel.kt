package purple.night.videopriva.feature.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import kotlin.random.Random
import purple.night.videopriva.utils.getStrMkv
import purple.night.videopriva.utils.mkvSet

class HomeViewModel : ViewModel() {
    data class VideoTaskInfo(
        val progress: Double = 0.0,
        val rewardedCount: Int = 0
    )

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text

    private val _videoTaskInfo =
        MutableLiveData<VideoTaskInfo>(VideoTaskInfo()).apply {
            value = getVideoTaskInfoFromLocal()
        }

    val videoTaskInfo: LiveData<VideoTaskInfo> = _videoTaskInfo

    fun rewardVideoTaskProgress() {
        val videoTaskInfo = _videoTaskInfo.value ?: VideoTaskInfo()
        Log.e("HomeViewModel", "rewardVideoTaskProgress: ${videoTaskInfo}")
        val newRewardedCount = videoTaskInfo.rewardedCount + 1
        val newVideoTaskInfo = when (newRewardedCount) {
            1 -> videoTaskInfo.copy(progress = 50.0, rewardedCount = newRewardedCount)
            2 -> videoTaskInfo.copy(progress = 90.0, rewardedCount = newRewardedCount)
            3 -> videoTaskInfo.copy(progress = 97.0, rewardedCount = newRewardedCount)
            4 -> videoTaskInfo.copy(progress = 99.8, rewardedCount = newRewardedCount)
            5 -> videoTaskInfo.copy(progress = 99.99, rewardedCount = newRewardedCount)
            else -> videoTaskInfo.copy(progress = calculateProgress(videoTaskInfo.progress), rewardedCount = newRewardedCount)
        }
        Log.d("HomeViewModel", "rewardVideoTaskProgress: $newVideoTaskInfo")
        _videoTaskInfo.value = newVideoTaskInfo
        saveVideoTaskInfoToLocal(newVideoTaskInfo)
    }

    private fun calculateProgress(currentProgress: Double): Double {
        // 1. 获取进度值
        val progressStr = currentProgress.toString()

        // 2. 判断是否有小数部分，拆分整数与小数部分
        val hasDecimal = progressStr.contains('.')
        val decimalPart = if (hasDecimal) progressStr.substringAfter('.') else ""
        val integerPart = if (hasDecimal) progressStr.substringBefore('.') else progressStr
        // 3. 小数位数少于 8 位时继续递增，否则保持原值
        return if (decimalPart.length < 8) {
            // 小数部分为空时，添加一位随机小数（1-9）
            if (decimalPart.isEmpty()) {
                "$integerPart.${Random.nextInt(1, 10)}".toDouble()
            } else {
                val lastChar = decimalPart.last().toString().toInt()
                if (lastChar < 9) {
                    (integerPart + "." + decimalPart.dropLast(1) + (lastChar + 1)).toDouble()
                } else {
                    // 末位为 9 时追加一位随机数字；已有 7 位小数则保持原值
                    if (decimalPart.length == 7) {
                        currentProgress
                    } else {
                        (progressStr + Random.nextInt(1, 10)).toDouble()
                    }
                }
            }

        } else {
            currentProgress
        }
    }

    companion object {
        private const val VIDEO_TASK_INFO_KEY = "video_task_progress"

        private fun getVideoTaskInfoFromLocal(): VideoTaskInfo {
            val videoTaskProgressJson = getStrMkv(VIDEO_TASK_INFO_KEY)
            return if (videoTaskProgressJson.isEmpty()) {
                VideoTaskInfo()
            } else {
                Gson().fromJson(videoTaskProgressJson, VideoTaskInfo::class.java)
            }
        }

        private fun saveVideoTaskInfoToLocal(videoTaskInfo: VideoTaskInfo) {
            val videoTaskProgressJson = Gson().toJson(videoTaskInfo)
            mkvSet(VIDEO_TASK_INFO_KEY, videoTaskProgressJson)
        }
    }
}
