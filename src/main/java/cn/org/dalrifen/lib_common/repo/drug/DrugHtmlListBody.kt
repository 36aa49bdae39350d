/*
 * Wraps a list of DrugHtmlBody items under one named field.
 */
package cn.org.dalrifen.lib_common.repo.drug

import androidx.annotation.Keep

@Keep
class DrugHtmlListBody(val queryDrugInfoHTMLDTOList: List<DrugHtmlBody>)
