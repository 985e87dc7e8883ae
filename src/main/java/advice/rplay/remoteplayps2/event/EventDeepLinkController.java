/*
 * Carries a deep link string from an app invitation result to event bus subscribers.
 */
package advice.rplay.remoteplayps2.event;

public class EventDeepLinkController {
    public static class DeepLinkEvent {
        public String deepLink;

        public DeepLinkEvent(String deepLink) {
            this.deepLink = deepLink;
        }
    }
}
