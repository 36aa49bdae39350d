/*
 * Wraps one mutable list of uuid strings; @Keep stops shrinking from removing or renaming it.
 */
package cn.org.dalrifen.module_home.home.edit

import androidx.annotation.Keep

@Keep
class SaveMenuBody(var uuidList:ArrayList<String>)
