/*
 * Singleton function object that builds a new GalteFenRepository each time it is invoked, which
 * lets it serve as a lazy initializer.
 */
package app.bradalia

import app.galtefen.GalteFenRepository

internal object ClientFactory : () -> GalteFenRepository {
    override fun invoke(): GalteFenRepository {
        return GalteFenRepository()
    }
}
