/*
 * A bottom sheet listing folders in a RecyclerView. It cannot be hidden by dragging, and its
 * height is fixed at 220 dp. initView fills a fixed list of ten entries, one of them with isCreate
 * set. Tapping that entry opens ChangeFolderDialog with a NewFolderCallback, which inserts the
 * typed name at index 0 of the list the adapter draws from. Once the list holds 50 entries or
 * more, a toast is shown instead of the dialog.
 */
package app.folder

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.listener2.DispatchClickListener
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import ui.base.BaseBindingBottomSheet
import app.databinding.FolderListBaseBinding

import cn.org.dalrifen.lib_common.R

import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog

class JoinFolderDialogFragment : BaseBindingBottomSheet<FolderListBaseBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior?.isHideable = false
        return dialog
    }

    /**
     * Public so that NewFolderCallback can insert into this list and notify the adapter.
     */
    val folderList = ArrayList<FolderItem>()
    val adapter = FolderListAdapter(folderList)
    override fun getLayoutId2() = R.layout.common_dialog_join_folder
    override fun initView(view: View) {
        dialog?.apply {
            // design_bottom_sheet is the Material container that holds the sheet content, so its
            // height sets the visible sheet size.
            findViewById<View>(MaterialR.id.design_bottom_sheet)?.layoutParams?.height =
                ViewUtils.dpToPx(220)
        }


        // These entries are appended on every initView call. The create entry starts at index 7
        // and moves down one place for each inserted folder.
        folderList.add(FolderItem(false, "文件夹" + "1", false))
        folderList.add(FolderItem(false, "文件夹" + "2", false))
        folderList.add(FolderItem(false, "文件夹" + "3", false))
        folderList.add(FolderItem(false, "文件夹" + "4", false))
        folderList.add(FolderItem(false, "文件夹" + "5", false))
        folderList.add(FolderItem(false, "文件夹" + "6", false))
        folderList.add(FolderItem(false, "文件夹" + "7", false))
        folderList.add(FolderItem(false, "新建文件夹", true))
        folderList.add(FolderItem(false, "文件夹" + "8", false))
        folderList.add(FolderItem(false, "文件夹" + "9", false))
        with(binding.listView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@JoinFolderDialogFragment.adapter
        }

        adapter.itemClickListener = { _, bean ->
            if (bean.isCreate == true) {
                // The count includes the create entry: 10 starting entries plus 40 added folders
                // reach 50, and then only the toast appears.
                if (folderList.size >= 50) {
                    ResourceUtils.showToastRes(R.string.common_folder_create_more_tip)

                } else {
                    ChangeFolderDialog(requireActivity(), NewFolderCallback(this)).show()
                }
            }
        }


        // Close clicks go to DispatchClickListener with this fragment and code 3.
        binding.closeImageView.setOnClickListener(DispatchClickListener(this, 3))
    }

    companion object {
        private const val DEFAULT_CODE = 0

    }
}
