/*
 * Events for the play bar: one opens it, and two carry a new title or image string to show.
 */
package advice.rplay.remoteplayps2.event;

public class EventPlayBarController {
    public static class PlayBarOpenEvent {
    }

    public static class PlayBarChangeTitle {
        public String title;

        public PlayBarChangeTitle(String title) {
            this.title = title;
        }
    }

    public static class PlayBarChangeImage {
        public String image;

        public PlayBarChangeImage(String image) {
            this.image = image;
        }
    }
}
