/*
 * Holds a single pureId string that can never be null.
 */
package cn.org.dalrifen.module_drug.evidence.body

import androidx.annotation.Keep

@Keep
class EvidenceCenterBody(var pureId: String)
