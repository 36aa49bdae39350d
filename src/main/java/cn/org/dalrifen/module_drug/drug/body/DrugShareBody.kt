/*
 * Carries one mutable uuid string, and @Keep shields the class from code shrinking and renaming.
 */
package cn.org.dalrifen.module_drug.drug.body

import androidx.annotation.Keep

@Keep
class DrugShareBody(var uuid:String)
