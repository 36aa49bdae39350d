/*
 * Shows the privacy settings page with photo and camera permission rows. After initViews fills the
 * row list, and again on every onResume, each row is labelled by whether its permission is
 * granted. Each row is also given a click handler that opens the permission page.
 */
package cn.org.dalrifen.module_mine.setting

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.click.dispatch.ClickDispatcher
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R
import mine.databinding.PrivacySettingBinding

class PrivacySettingActivity : BaseContentActivity<PrivacySettingBinding>() {

    /**
     * Order must match permissions: index 0 is pvPhoto for READ_EXTERNAL_STORAGE and index 1 is
     * pvCamera for CAMERA.
     */
    private val itemViews = mutableListOf<PrivacyItemView>()

    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_privacy_setting
    }

    override fun getActivityName(): String = "我的-设置-隐私设置页"

    override fun initViews() {
        mBinding.run {
            itemViews.add(pvPhoto)
            itemViews.add(pvCamera)
        }

        updatePermissionState()

    }

    override fun bindEvents() {
        mBinding.titleBar.setOnLeftClickListener { finish() }
    }

    /**
     * 更新隐私设置状态
     */
    private fun updatePermissionState() {
        // Loops over permission indices, so itemViews needs at least that many entries; the click
        // listener is set again on each call.
        permissions.indices.forEach { index ->
            val item = itemViews[index]
            // ClickDispatcher kind 22 opens the vendor's permission page (app details as fallback).
            item.setOnClickListener(ClickDispatcher(this, 22))
            // Granted gives code 0, shown as allowed; denied gives 2, shown as go to settings.
            if (ContextCompat.checkSelfPermission(
                    this,
                    permissions[index]
                )==PackageManager.PERMISSION_GRANTED) {
                item.setPermissionText(0)
            } else {
                item.setPermissionText(2)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updatePermissionState()
    }
}
