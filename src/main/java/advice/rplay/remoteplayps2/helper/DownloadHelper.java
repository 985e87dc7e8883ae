/*
 * Hands a track URL to the system DownloadManager, which saves it as an .mp3 in the public Music
 * folder. The helper then polls that download once a second on the main looper. Outcomes go out on
 * EventBus as started, progress and failed events. On success, polling just stops and no event is
 * posted here.
 */
package advice.rplay.remoteplayps2.helper;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.event.EventDownloadController;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerSection public class DownloadHelper {

  private static final String TAG = "DownloadHelper";
  private Context context;
  /**
   * Bound to the main looper, so every poll runs on the UI thread and posts its events from there.
   */
  private Handler progressHandler = new Handler(Looper.getMainLooper());

  @Inject public DownloadHelper(Context context) {
    this.context = context;
  }

  public void downloadTrack(String url, String title) {
    try {
      Log.d(TAG, "Download: " + url);
      // Characters not allowed in file names become underscores, so "AC/DC: Live" is saved as
      // "AC_DC_ Live.mp3". A null title throws here and ends in the failed event.
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
          .setTitle(title)
          .setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC,
              title.replaceAll("[/\\\\:*?\"<>|]", "_") + ".mp3");
      DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
      // The first poll starts from progress 0, so any positive percentage gets posted.
      followProgress(downloadManager, downloadManager.enqueue(request), 0);
      // Posted only after enqueue has returned. The first poll waits one second, so this event
      // comes before any progress event.
      EventBus.getDefault().post(new EventDownloadController.DownloadStartedEvent());
    } catch (Exception e) {
      Log.d(TAG, "Download failed: " + e);
      EventBus.getDefault().post(new EventDownloadController.DownloadFailedEvent());
    }
  }

  private void followProgress(final DownloadManager downloadManager, final long downloadId, final int lastProgress) {
    progressHandler.postDelayed(new Runnable() {
      public void run() {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
          // If there is no row for the id, polling ends and no event is posted.
          if (!cursor.moveToFirst()) {
            return;
          }
          int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
          long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
          long soFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
          // The total is not positive until DownloadManager knows the size; until then the last
          // value is kept. Example: 2,500,000 of 10,000,000 bytes gives 25.
          int progress = total > 0 ? (int) (soFar * 100 / total) : lastProgress;
          // Only a rise is posted, so a stalled download sends no repeated values.
          if (progress > lastProgress) {
            EventBus.getDefault().post(new EventDownloadController.DownloadProgressEvent(progress));
          }
          if (status == DownloadManager.STATUS_FAILED) {
            Log.d(TAG, "Download failed: " + downloadId);
            EventBus.getDefault().post(new EventDownloadController.DownloadFailedEvent());
          } else if (status != DownloadManager.STATUS_SUCCESSFUL) {
            followProgress(downloadManager, downloadId, Math.max(progress, lastProgress));
          }
        } finally {
          // Closed in finally, so the early return on an empty cursor also releases it.
          cursor.close();
        }
      }
    }, 1000);
  }
}
