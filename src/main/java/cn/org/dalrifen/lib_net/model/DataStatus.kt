/*
 * Marks data as still loading, loaded successfully, or failed.
 */
package cn.org.dalrifen.lib_net.model

/**
 * 数据加载状态
 */
enum class DataStatus {

    STATE_LOADING,
    STATE_SUCCESS,
    STATE_ERROR
}
