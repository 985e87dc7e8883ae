/*
 * Empty marker classes, one for each ad lifecycle callback. They are posted on the event bus so
 * subscribers can react by event type alone.
 */
package advice.rplay.remoteplayps2.event;

public class EventAdController {
    public static class AdClosedEvent {
    }

    public static class AdFailedToLoadEvent {
    }

    public static class AdLeftApplicationEvent {
    }

    public static class AdOpenedEvent {
    }

    public static class AdLoadedEvent {
    }
}
