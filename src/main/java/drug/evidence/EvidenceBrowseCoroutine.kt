package drug.evidence

import api.ApiService

suspend fun browseEvidence(
    apiSource: Lazy<ApiService>,
    evidenceId: String
) {
    // The Lazy is resolved here, on the first call.
    apiSource.value.browse(contentType = 5, contentId = evidenceId)
}
