package event

/**
 * Posted on the default EventBus once a login has succeeded and the user is saved, so pages
 * showing signed-in content load it again.
 */
class LoginEvent
