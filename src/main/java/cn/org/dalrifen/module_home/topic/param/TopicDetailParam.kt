/*
 * Parcelable arguments for opening a topic detail, generated by the parcelize plugin from the
 * constructor properties.
 */
package cn.org.dalrifen.module_home.topic.param

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class TopicDetailParam(var themeListEnter : Boolean, var typeId : Long,
                            var bpViewSource : String) : Parcelable
