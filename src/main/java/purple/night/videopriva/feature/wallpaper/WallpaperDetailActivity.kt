/*
 * Shows one bundled wallpaper image, passed as a drawable resource id in res_id. It offers two
 * actions: set the image as the device wallpaper through WallpaperManager, or save it as a PNG
 * into the shared Pictures collection. Below Android 10, saving first needs storage write
 * permission. That permission is requested through a launcher that continues into the same save
 * when granted.
 */
package purple.night.videopriva.feature.wallpaper

import android.Manifest
import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.databinding.ActivityImageDetailBinding
import purple.night.videopriva.utils.ReportUtil
import purple.night.videopriva.utils.showShort

class WallpaperDetailActivity : BaseActivity<ActivityImageDetailBinding>() {

    /**
     * Read once on first use; a missing extra gives 0.
     */
    private val resId by lazy { intent.getIntExtra("res_id", 0) }

    /**
     * Decodes the resource afresh on every call rather than keeping a bitmap in a field.
     */
    private fun bitmap() = BitmapFactory.decodeResource(resources, resId)

    override fun createBinding(inflater: LayoutInflater) = ActivityImageDetailBinding.inflate(inflater)

    override fun initialize(savedInstanceState: Bundle?) {
        binding.wallpaperDetailImageView.setImageResource(resId)
        binding.backArrow.setOnClickListener { finish() }
        binding.setWallpaperButton.setOnClickListener {
            WallpaperManager.getInstance(this).setBitmap(bitmap())
            ReportUtil.wallpaperSet()
            showShort("设置成功")
        }
        binding.saveButton.setOnClickListener {
            // Android 10 以下写入相册需要存储权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                saveToPictures()
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * activity result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) saveToPictures() else showShort("权限已拒绝")
        }

    private fun saveToPictures() {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // RELATIVE_PATH is set only from Android 10, where it places the file under Pictures.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        // A null insert result means no row was created, so nothing is written.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return showShort("保存失败")
        // PNG is lossless, so the quality argument 100 does not change the output.
        contentResolver.openOutputStream(uri)?.use { bitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        ReportUtil.wallpaperSave()
        showShort("保存成功")
    }

    override fun initData() {
        ReportUtil.wallpaperDetail()
    }

    companion object {
        fun start(context: Context, resId: Int) {
            context.startActivity(Intent(context, WallpaperDetailActivity::class.java).putExtra("res_id", resId))
        }
    }
}
