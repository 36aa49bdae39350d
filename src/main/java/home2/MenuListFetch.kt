/*
 * Requests the full district list from the home service and returns the raw response.
 */
package home2

suspend fun menuList(repository: HomeRepository) = repository.service.queryAllDistricts()
