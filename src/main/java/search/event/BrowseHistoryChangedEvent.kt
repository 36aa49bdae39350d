package search.event

import event.RefreshHistoryEvent

/**
 * Posted on the default EventBus after the local browse history was written or deleted: the
 * event the search history pages reload on.
 */
typealias BrowseHistoryChangedEvent = RefreshHistoryEvent
