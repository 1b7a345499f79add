/*
 * The media_type extra picks a directory under filesDir; its subdirectories are listed as folders,
 * and tapping one copies picked files into it. initData first checks for a stored player password.
 * If one exists, the screen stays invisible while PlayerEncryptActivity asks for it, and any
 * outcome but success closes this screen. A folder tap requests file access, records the folder in
 * importFolder and launches a content picker. The picked files are copied on the IO dispatcher
 * before the list refreshes.
 */
package purple.night.videopriva.feature.home.folder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.window.EasyWindow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import purple.night.videopriva.R
import purple.night.videopriva.adapter.MediaFolderAdapter
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.databinding.ActivityVideoFoldersBinding
import purple.night.videopriva.utils.PermissionManager
import purple.night.videopriva.utils.getStrMkv
import purple.night.videopriva.utils.gone
import purple.night.videopriva.utils.invisible
import purple.night.videopriva.utils.showShort
import purple.night.videopriva.utils.visible

import java.io.File

/**
 * The private space of one media type ("film_privacy" for videos, "gallery_privacy" for pictures):
 * folders under filesDir/<media_type>, each filled with copies of the media picked for it.
 */
class MediaFoldersActivity : BaseActivity<ActivityVideoFoldersBinding>() {

    private val mediaType by lazy { intent.getStringExtra("media_type") ?: "film_privacy" }
    private val rootDir by lazy { File(filesDir, mediaType) }
    private val folderAdapter = MediaFolderAdapter()

    // The folder the picked media are copied into.
    private var importFolder: File? = null

    /**
     * Registered at construction, as the Activity Result API requires; the result arrives after
     * importInto has set importFolder.
     */
    private val pickLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val folder = importFolder ?: return@registerForActivityResult
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                uris.forEachIndexed { i, uri ->
                    val name = "${System.currentTimeMillis()}_${i}_${uri.lastPathSegment?.substringAfterLast('/')}"
                    // A URI whose stream cannot be opened yields null and is skipped without
                    // creating a file.
                    contentResolver.openInputStream(uri)?.use { input ->
                        File(folder, name).outputStream().use { input.copyTo(it) }
                    }
                }
            }
            // Runs back on the main thread after withContext returns, and runs even when the
            // picker returned no URIs.
            refreshFolders()
        }
    }

    private val passwordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result other than RESULT_OK, including backing out of PlayerEncryptActivity, closes
        // this screen.
        if (it.resultCode == RESULT_OK) showSpace() else finish()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityVideoFoldersBinding {
        return ActivityVideoFoldersBinding.inflate(inflater)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { finish() }
        binding.addFoldersIv.setOnClickListener { showCreateFolderDialog() }
        binding.bucketRv.layoutManager = LinearLayoutManager(this)
        binding.bucketRv.adapter = folderAdapter
        folderAdapter.setOnItemClickListener { _, _, position -> importInto(folderAdapter.items[position]) }
    }

    override fun initData() {
        // With a player password set, the space stays hidden until the password is given.
        if (getStrMkv(PlayerEncryptActivity.KEY_PLAYER_PASSWORD).isEmpty()) {
            showSpace()
        } else {
            binding.root.invisible()
            passwordLauncher.launch(Intent(this, PlayerEncryptActivity::class.java))
        }
    }

    private fun showSpace() {
        binding.root.visible()
        refreshFolders()
    }

    private fun refreshFolders() {
        // Only directories count, sorted by name; if rootDir does not exist yet, listFiles returns
        // null and the list is empty.
        val folders = rootDir.listFiles()?.filter { it.isDirectory }?.sortedBy { it.name } ?: emptyList()
        folderAdapter.submitList(folders)
        if (folders.isEmpty()) binding.emptyIv.visible() else binding.emptyIv.gone()
    }

    private fun showCreateFolderDialog() {
        EasyWindow.with(this)
            .setContentView(R.layout.dialog_create_folders)
            .setBackgroundDimAmount(0.5f)
            .setOnClickListener(R.id.cancelTv) { window, _ -> window.cancel() }
            .setOnClickListener(R.id.submitTv) { window, _ ->
                val name = window.findViewById<EditText>(R.id.inputEt).text.toString().trim()
                if (name.isEmpty()) {
                    showShort("文件夹名称不能为空")
                } else {
                    // mkdirs also creates rootDir when the first folder is made; an existing name
                    // leaves the list unchanged.
                    File(rootDir, name).mkdirs()
                    window.cancel()
                    refreshFolders()
                }
            }
            .show()
    }

    private fun importInto(folder: File) {
        PermissionManager.requestFileAccessPermission(this) { granted ->
            if (granted) {
                importFolder = folder
                // Set before launching so the picker callback knows the target; a later tap
                // replaces it.
                pickLauncher.launch(if (mediaType == "film_privacy") "video/*" else "image/*")
            } else {
                PermissionManager.showPermissionDeniedDialog(this)
            }
        }
    }
}
