/*
 * Two events requesting content loads, one keyed by a genre string and one by a category string,
 * each stored unchanged.
 */
package advice.rplay.remoteplayps2.event;

public class EventGenreController {
    public static class LoadGenreEvent {
        public String genre;

        public LoadGenreEvent(String genre) {
            this.genre = genre;
        }
    }

    public static class LoadGenreCategoryEvent {
        public String category;

        public LoadGenreCategoryEvent(String category) {
            this.category = category;
        }
    }
}
