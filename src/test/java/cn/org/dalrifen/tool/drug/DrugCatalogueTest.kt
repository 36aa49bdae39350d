/*
 * Walks the drug catalogue from the drug home down its levels: top categories, a subcategory, its
 * ingredients and one ingredient's products. It then checks the intent that tapping a product
 * starts. Each level is an activity built from the intent that the previous tap recorded. Each
 * list is read only after its adapter has rows.
 */
package cn.org.dalrifen.tool.drug

import cn.org.dalrifen.tool.startMain

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.util2.JsonUtils
import cn.org.dalrifen.module_api.drug.param.DrugParam
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.view.DrugBreadNavigateTextView
import cn.org.dalrifen.module_drug.drug.view.activity.DrugCatalogueActivity
import cn.org.dalrifen.module_drug.drug.view.activity.DrugElementActivity
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainCatalogueActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job: the drug catalogue over the drug pack the start downloads, category tree -> ingredients ->
 * products -> the package insert.
 */
@RunWith(RobolectricTestRunner::class)
class DrugCatalogueTest : AgainstBackend() {

    /**
     * This helper is named listOf, so inside this class it hides Kotlin's listOf, and the expected
     * lists are written as kotlin.collections.listOf. settle returns without failing after its
     * rounds, so a list that never fills surfaces as a failed assertion later.
     */
    private fun listOf(page: Activity): RecyclerView {
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    @Test
    fun theCatalogueLeadsFromCategoriesThroughIngredientsToProducts() {
        val main = startMain()
        // The catalogue comes from the downloaded drug pack, so the test waits for the pack's
        // version to be stored before opening the drug home.
        awaitDrugPack(main)
        val home = openRoute<DrugMainActivity>(main, "/drug/drug_main")
        home.mBinding.lookupView.performClick()
        val top = buildStarted<DrugMainCatalogueActivity>(home)
        val topList = listOf(top)
        // rows joins a row's visible texts with "|"; substringBefore keeps only the first text,
        // the category name.
        assertEquals(kotlin.collections.listOf("抗感染药物", "心血管系统药物", "消化系统药物", "血液系统药物", "内分泌系统药物"), rows(topList).map { it.substringBefore("|") })

        tapRow(topList, 0)
        val second = buildStarted<DrugCatalogueActivity>(top)
        assertEquals(kotlin.collections.listOf("青霉素类", "头孢菌素类"), rows(listOf(second)).map { it.substringBefore("|") })
        assertTrue(second.findViewById<DrugBreadNavigateTextView>(R.id.tv_navigate_bar).text.contains("抗感染药物"))

        tapRow(listOf(second), 0)
        val ingredients = buildStarted<DrugCatalogueActivity>(second)
        assertEquals(kotlin.collections.listOf("阿莫西林", "氨苄西林"), rows(listOf(ingredients)).map { it.substringBefore("|") })

        tapRow(listOf(ingredients), 0)
        val products = buildStarted<DrugElementActivity>(ingredients)
        val productRows = rows(listOf(products))
        assertEquals(2, productRows.size)
        // The row texts are the failure message. Row order is checked as well as content.
        assertTrue(productRows.toString(), productRows[0].contains("阿莫西林胶囊") && productRows[1].contains("阿莫西林颗粒"))

        tapRow(listOf(products), 1)
        // The insert page is not built; the intent is read from the application's shadow and only
        // its target and extra are checked.
        val opened = shadowOf(products.application).nextStartedActivity
        assertEquals(DrugInstructionActivity::class.java.name, opened.component!!.className)
        // "rk" carries the DrugParam as JSON. Row 1 is the second product, so its uuid must be the
        // granule's.
        assertEquals("drug-amoxicillin-granule", JsonUtils.fromJson(opened.getStringExtra("rk"), DrugParam::class.java)!!.uuid)
    }
}
