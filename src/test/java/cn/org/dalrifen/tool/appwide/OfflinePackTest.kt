package cn.org.dalrifen.tool.appwide

import cn.org.dalrifen.tool.startMain

import android.content.Context
import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.tool.settleUntil
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The start brings the offline content up to the stand-in's versions. */
@RunWith(RobolectricTestRunner::class)
class OfflinePackTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stop() = stopBackend()

    @Test
    fun anOlderDrugPackIsReplacedByTheNewerOneAndTheDetailScriptsAreCached() {
        val key = app.getString(R.string.common_drug_version)
        MMKV.defaultMMKV()!!.encode(key, "2026.11.01")
        startMain()
        // The pack installed reports its own version, which the app keeps from then on.
        assertEquals("2026.12.01", settleUntil { MMKV.defaultMMKV()!!.decodeString(key, "").takeIf { it != "2026.11.01" } })
        assertEquals(listOf("drug.db"), app.getDir("drug", Context.MODE_PRIVATE).list()!!.filter { it.endsWith(".db") || it.endsWith(".zip") })

        // The detail pages' scripts and styles, each kept under the version the server names.
        val js = File(app.cacheDir, "detail/js")
        val cached = settleUntil { js.walk().filter { it.isFile }.map { it.name }.toList().sorted().takeIf { it.size >= 3 } }
        assertEquals(listOf("1", "2", "3"), cached)
    }
}
