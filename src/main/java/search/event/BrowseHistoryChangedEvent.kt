package search.event

/**
 * Posted on the default EventBus after the local browse history was written or deleted, so pages
 * showing it reload.
 */
class BrowseHistoryChangedEvent
