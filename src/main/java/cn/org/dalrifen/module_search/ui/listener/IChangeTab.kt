package cn.org.dalrifen.module_search.ui.listener

/**
 * Implemented by the page holding the result tabs; a tab asks it to show the tab titled [title].
 */
interface IChangeTab {
    fun changeTab(title: String?)
}
