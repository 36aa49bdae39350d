package api

import androidx.annotation.Keep

/**
 * One browse record: contentType is the content kind (1 drug, 2 guide, 3 formula, 4 news, 5 EBM;
 * news pages send their own sub kind) and contentId the content's id.
 */
@Keep
class BrowseRecordSaveBody(var contentType: Int, var contentId: String?)
