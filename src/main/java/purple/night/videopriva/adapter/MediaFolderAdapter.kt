/*
 * Lists folders. For each File it binds the name and a localized count of its direct entries.
 */
package purple.night.videopriva.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import purple.night.videopriva.R

import java.io.File

class MediaFolderAdapter : BaseQuickAdapter<File, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_media_folder, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: File?) {
        item ?: return
        holder.setText(R.id.nameTv, item.name)
        // listFiles returns null when the path is not a readable directory, so the count falls
        // back to 0. Files and subfolders are counted alike.
        holder.setText(R.id.fileDesTv, holder.itemView.context.getString(R.string.text_file_des_1, item.listFiles()?.size ?: 0))
    }
}
