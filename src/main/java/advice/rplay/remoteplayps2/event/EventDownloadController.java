/*
 * Events for a download's start, progress and failure. Only the progress event carries data: an
 * int passed through unchanged.
 */
package advice.rplay.remoteplayps2.event;

public class EventDownloadController {
    public static class DownloadFailedEvent {
    }

    public static class DownloadProgressEvent {
        public int progressValue;

        public DownloadProgressEvent(int progressValue) {
            this.progressValue = progressValue;
        }
    }

    public static class DownloadStartedEvent {
    }
}
