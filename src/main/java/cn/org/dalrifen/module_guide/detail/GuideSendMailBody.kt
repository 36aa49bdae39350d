/*
 * Holds guide uuid, destination email and an Int type code.
 */
package cn.org.dalrifen.module_guide.detail

import androidx.annotation.Keep

@Keep
class GuideSendMailBody(
    var guideUuid: String?,
    var sendEmail: String?,
    var type: Int
)
