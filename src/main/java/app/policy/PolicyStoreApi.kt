package app.policy

interface PolicyStoreApi {

    /**
     * Records that the user agreed to the privacy policy and starts what waited for it.
     */
    fun agreePolicy()
}
