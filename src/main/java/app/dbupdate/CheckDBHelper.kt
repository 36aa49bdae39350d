/*
 * Checks whether the drug database (type 1) or the guide database (any other type) needs an
 * update, and starts the download when one is needed. It first reads the known version from MMKV,
 * or decrypts the version reported by the module service, and sends it through
 * CheckVersionRepository. If the response carries a URL, it downloads a zip with a timestamp in
 * its name into the app-private "drug" or "guide" directory. The matching callback later calls
 * installDatabase, which unzips the file, renames the first entry, deletes the zip, resets the
 * module database and reopens it through DatabaseManager.
 */
package app.dbupdate

import android.content.Context
import app.base.BaseApplication
import app.download.DownloadManager2
import app.download2.DownloadListener
import app.ui.util.CommonUtils
import app.util2.AesCipher
import app.util2.ToolLog
import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.lib_common.db.other.DBVersionBean
import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_api.guide.IGuideService
import com.tencent.mmkv.MMKV
import app.util3.ResourceUtils.Companion.getString
import app.util3.ResourceUtils.Companion.handleResult
import java.io.File
import router.ServiceRouter
import text.mask.TextMaskUtils

class CheckDBHelper {

    val context: Context

    constructor(context: Context) {
        this.context = context
    }

    /**
     * The MMKV key is the text of a string resource chosen by type. Type 1 uses the drug key and
     * every other value uses the guide key.
     */
    suspend fun checkDBVersion(type: Int) {
        val param: String

        param = if (type == 1) {
            getString(R.string.common_drug_version)
        } else {
            getString(R.string.common_guide_version)
        }

        // A version cached in MMKV wins. The module service is asked only when the cached value is
        // missing or blank, which includes the case where defaultMMKV() returns null.
        var version: String? = MMKV.defaultMMKV()?.decodeString(param, "")
        if (version.isNullOrBlank()) {
            version = getStoredVersion(type)
        }

        ToolLog.logInfoWithTag("TAG", "checkDBVersion:" + type + ":" + "  " + version)

        var repository = CheckVersionRepository()
        val result = repository.checkDB(type, version)
        // No download starts when the body is null or has no url, so an up-to-date response ends
        // the check here.
        result.handleResult<DBVersionBean> { requestBean ->
            if (requestBean == null) {
                return@handleResult
            }

            var url: String = requestBean.url ?: return@handleResult
            if (type == 1) {
                var downloadPath = context.getDir("drug", Context.MODE_PRIVATE).absolutePath
                // Only a file name is built here, and startDownload joins it to downloadPath. The
                // millisecond prefix gives each download its own zip name.
                var savePath = "${System.currentTimeMillis()}_drug.zip"
                // The listener is kept in a companion field, so a later check of the same type
                // replaces the one stored here.
                drugCallback = DrugDownloadCallback(type, this, downloadPath, savePath)
                startDownload(url, downloadPath, savePath, drugCallback!!)
            } else {
                var savePath: String = "${System.currentTimeMillis()}_guide.zip"
                var downloadPath = context.getDir("guide", Context.MODE_PRIVATE).absolutePath
                guideCallback = GuideDownloadCallback(type, this, downloadPath, savePath)
                startDownload(url, downloadPath, savePath, guideCallback!!)
            }
        }
    }

    /**
     * Returns "" when the service reports no version or when decryption throws. In both of those
     * cases nothing useful is cached. After a decryption failure, "" is still written to MMKV, so
     * the next checkDBVersion sees a blank value and calls this method again.
     */
    fun getStoredVersion(type: Int): String {
        var encryptVer: String?

        var version = ""
        var param: String = ""
        if (type == 1) {
            param = getString(R.string.common_drug_version)
            encryptVer = ServiceRouter.getInstance().getService(IDrugService::class.java).getVersion()
        } else {
            param = getString(R.string.common_guide_version)
            encryptVer = ServiceRouter.getInstance().getService(IGuideService::class.java).getVersion()
        }

        if (!encryptVer.isNullOrBlank()) {
            try {
                version = AesCipher.instance.decrypt("REPLACE_WITH_KEY".toByteArray(Charsets.UTF_8), encryptVer)
            } catch (e: Exception) {

            }

            // Writes to the same key that checkDBVersion reads first, so later checks skip the
            // service call while the cached value is not blank.
            MMKV.defaultMMKV()?.encode(param, version)
        }

        return version
    }

    companion object {
        var drugCallback: DownloadListener? = null
        var guideCallback: DownloadListener? = null

        @JvmStatic
        fun installDatabase(helper: CheckDBHelper, type: Int, dirPath: String, fileName: String) {
            try{
                var installedFile = CommonUtils.unzipAndListEntries(dirPath + File.separator + fileName)
                if (installedFile.isNotEmpty() == true) {
                    var installFileName = installedFile.get(0)
                    if (type == 1) {
                        if (installFileName != "drug.db") {
                            var file = File(dirPath, installFileName)
                            TextMaskUtils.getInstance().clear(dirPath, false, "drug")
                            file.renameTo(File(dirPath, "drug.db"))
                        }
                    } else {
                        if (installFileName != "guide.db") {
                            var file = File(dirPath, installFileName)
                            TextMaskUtils.getInstance().clear(dirPath, false, "guide")
                            file.renameTo(File(dirPath, "guide.db"))
                        }
                    }
                }

                // The zip is deleted only if it exists and its name ends in ".zip", so a missing
                // file is skipped without error.
                var deleteFile = File(dirPath, fileName)
                if (deleteFile.exists() == true && deleteFile.name.endsWith(".zip")) {
                    deleteFile.delete()
                }

                // The module database is reset before openDatabase, so the service is given the
                // new file only after its old instance has been dropped.
                if (type == 1) {
                    ServiceRouter.getInstance().getService(IDrugService::class.java).resetDataBase()
                } else {
                    ServiceRouter.getInstance().getService(IGuideService::class.java).resetDataBase()
                }

                DatabaseManager.getInstance().openDatabase(type, helper.context.applicationContext)

                // Calling getStoredVersion here re-reads the service version and writes it back to
                // MMKV, so the cache follows whatever version the newly opened database reports.
                ToolLog.logInfoWithTag("TAG", "checkDBVersion C- " + type + ": " + helper.getStoredVersion(type))
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        private fun startDownload(url: String, destDirPath: String, destFileName: String, callback: DownloadListener) {

            val context = BaseApplication.getInstance()
            val downloadManager = DownloadManager2.getInstance(context)

            downloadManager.startDownload(
                url,
                destDirPath + File.separator + destFileName,
                downLoadListener = callback
            )
        }
    }
}
