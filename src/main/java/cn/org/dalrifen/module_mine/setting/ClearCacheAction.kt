/*
 * Clears cache when invoked: shows loading, starts the view model's cleanAll, deletes the guide
 * directory under filesDir, then schedules a page task.
 */
package cn.org.dalrifen.module_mine.setting

import account.settings.cleanAll
import app.listener3.ShowPageTask
import mine.databinding.SettingBinding
import java.io.File
import text.mask.FileCleaner

/**
 * 清理缓存功能实现的类
 *
 * @描述 删除缓存
 */
class ClearCacheAction(private var activity: SettingActivity, private var binding: SettingBinding) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        
        var viewModel = activity.viewModel
        viewModel.launchResult { viewModel.cleanAll() }

        FileCleaner.deleteFile(
            activity.filesDir.toString() + File.separator + "guide",
            true
        )
        // The task is posted on the cache row's view, so it runs on the main thread about 1000 ms
        // later.
        binding.clearCacheText.postDelayed(ShowPageTask(activity, 6), 1000)
    }
}
