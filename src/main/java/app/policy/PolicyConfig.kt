package app.policy

/**
 * What the privacy-policy store calls once the user has agreed: the modules that wait for consent start here.
 */
interface PolicyConfig {

    fun initModuleDepends()
}
