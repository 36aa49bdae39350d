package app.model

/**
 * Holds two mutable flags, both false by default. equals and copy cover both flags.
 */
data class Options(
        var isCreatedAtStart: Boolean = false,
        var override: Boolean = false
)
