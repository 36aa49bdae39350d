package event

/**
 * Posted on the default EventBus to make the search history pages load their browse history again.
 */
class RefreshHistoryEvent
