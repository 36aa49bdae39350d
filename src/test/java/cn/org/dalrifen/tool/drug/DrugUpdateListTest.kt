/*
 * From the drug home's tipView, opens the update list. It checks the list's items: seven entries,
 * the newest date first, and per-date header texts. Then it checks that tapping a row starts the
 * insert page for a drug. The headers are compared against the app's own format resources filled
 * with counts, so the test does not depend on their wording.
 */
package cn.org.dalrifen.tool.drug

import cn.org.dalrifen.tool.startMain

import app.util2.JsonUtils
import cn.org.dalrifen.module_api.drug.param.DrugParam
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity
import cn.org.dalrifen.module_drug.drug.view.activity.DrugUpdateListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: the recent updates of the drug home's "more", by date, each opening its package insert. */
@RunWith(RobolectricTestRunner::class)
class DrugUpdateListTest : AgainstBackend() {

    @Test
    fun theUpdateListGroupsTheUpdatesByDate() {
        val home = openRoute<DrugMainActivity>(startMain(), "/drug/drug_main")
        home.mBinding.tipView.performClick()
        val page = buildStarted<DrugUpdateListActivity>(home)
        settle { page.adapter.itemCount > 0 }
        val items = page.adapter.items
        // Seven items in all, with the first dated 2026-12-11.
        assertEquals(7, items.size)
        assertEquals("2026-12-11", items[0].updateDate)
        // Each date's header counts its additions and updates; the last date has one of each.
        assertEquals(page.getString(cn.org.dalrifen.module_drug.R.string.drug_update_drug, 1), items[0].updateDataText)
        assertEquals(page.getString(cn.org.dalrifen.module_drug.R.string.drug_add_drug, 1), items[1].updateDataText)
        // The last date's header takes two counts, one addition and one update.
        assertEquals(page.getString(cn.org.dalrifen.module_drug.R.string.drug_add_update_evidence, 1, 1), items[6].updateDataText)
        assertEquals("阿莫西林胶囊", items[6].showName)

        // tapRow lays the list out before clicking, so row 1 exists as a child view.
        tapRow(page.mBinding.recyclerView, 1)
        val opened = shadowOf(page.application).nextStartedActivity
        assertEquals(DrugInstructionActivity::class.java.name, opened.component!!.className)
        // The insert receives its DrugParam as JSON in "rk", carrying the tapped drug's uuid.
        assertEquals("drug-amoxicillin-capsule", JsonUtils.fromJson(opened.getStringExtra("rk"), DrugParam::class.java)!!.uuid)
    }
}
