/*
 * Exposes the About Us query as a suspend call on MineApi.
 */
package app.mine.about

import app.mine.data.MineApi

suspend fun queryAboutUs(service: MineApi) = service.queryAboutUsData()
