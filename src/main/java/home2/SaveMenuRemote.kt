/*
 * Sends the given string list to the server as the saved home menu.
 */
package home2

import cn.org.dalrifen.module_home.home.edit.SaveMenuBody

suspend fun saveMenuRemote(repository: HomeRepository, arr: ArrayList<String>) =
    repository.service.updateHomeIcon(SaveMenuBody(arr))
