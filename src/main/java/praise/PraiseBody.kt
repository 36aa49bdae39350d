package praise

import androidx.annotation.Keep

/**
 * contentType and uuid name the article, as in the share request; state is only sent when
 * liking: 1 like, 0 cancel.
 */
@Keep
class PraiseBody(var contentType: Int, var uuid: String, var state: Int? = null)
