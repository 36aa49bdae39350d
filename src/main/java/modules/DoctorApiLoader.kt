/*
 * Runs the startup data loads in a fixed order: both database version checks, the evidence
 * catalog, H5 resource directory setup with a version check, app config, and last a user info
 * refresh, only when a user is logged in.
 */
package modules

import app.dbupdate.CheckDBHelper
import app.evidence.EvidenceCatalogRepository
import app.bradalia.GalteFenVersionManager
import app.user.UserInfoRepository
import app.user2.UserUtils
import cn.org.dalrifen.lib_common.repo.js.GalteFenBody
import cn.org.dalrifen.tool.DoctorApp
import config.AppConfigLoader
import text.mask.MaskHelper

suspend fun loadApiData(app: DoctorApp) {
    //<editor-fold desc="获取、检查数据库版本">
    CheckDBHelper(app).checkDBVersion(1)
    CheckDBHelper(app).checkDBVersion(2)
    //</editor-fold>
    EvidenceCatalogRepository().evidenceCategory()

    // ======== H5预加载资源 ========
    GalteFenVersionManager(app.scope).apply {
        // Stored as the shared instance before cleaning starts, so code that reads
        // GalteFenVersionManager.instance gets this manager.
        GalteFenVersionManager.instance = this
        cleanDirectory(MaskHelper.buildResourcePath(appContext, "detail", "js"))
        cleanDirectory(MaskHelper.buildResourcePath(appContext, "detail", "css"))
        MaskHelper.prepareDir(MaskHelper.buildResourcePath(appContext, "detail", "other"), true, null)
        checkLastVersion(GalteFenBody(0, 0))
    }

    AppConfigLoader().load()

    if (UserUtils.currentUser != null) {
        UserInfoRepository().updateUserInfo()
    }
}
