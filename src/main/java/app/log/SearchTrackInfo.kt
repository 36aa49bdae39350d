/*
 * Holds one search analytics event's fields, which SearchTracker copies into event properties;
 * activeType and locationNum have defaults.
 */
package app.log

class SearchTrackInfo(var contentID: String? = null, var contentName: String? = null, var contentType: String? = null) {
    var viewSource: String? = null
    var searchWord: String? = null
    var editWord: String? = null
    var isAssociate: Boolean = false
    var expandNums: ArrayList<String>? = null
    var isHotWord: Boolean = false
    var activeType: String = "曝光"
    var searchType: String = ""
    var locationNum = 1
}
