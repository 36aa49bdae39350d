package h5.web

import app.base.vm.BaseViewModel
import cn.org.dalrifen.module_api.share.bean.ShareContentBean

class ShareViewModel: BaseViewModel() {

    /**
     * Set by ContentNameTracker; ShareResultHandler prefers it over shareContent's title.
     */
    var contentTitle: String? = null
    var shareContent: ShareContentBean? = null
}
