package app.event

/**
 * Posted on the default EventBus when a request was refused because the session is no longer
 * valid, so pages that show signed-in content reload.
 */
class LoginInvalidEvent
