/*
 * Receives download broadcasts, looks the download up by the id in the intent, and passes its
 * title to the single static listener. The listener is static so it reaches whichever receiver
 * instance the system creates for a broadcast. It stays set until it is replaced.
 */
package advice.rplay.remoteplayps2.reciever;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

/**
 * DownloadBroadcastReceiver tells its listener the title of each finished download
 */
public class DownloadBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "DownloadBroadcastReceiver";
    private static DownloadBroadcastListener listener;

    public static void setListener(DownloadBroadcastListener downloadBroadcastListener) {
        listener = downloadBroadcastListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Falls back to -1 when the intent carries no id.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
            // Nothing is reported when the id has no row or when no listener is set.
            if (cursor.moveToFirst() && listener != null) {
                String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                Log.d(TAG, "Download complete: " + title);
                listener.onDownloadComplete(title);
            }
        } finally {
            // Closed in finally, so the cursor is released whether or not the listener ran.
            cursor.close();
        }
    }

    public interface DownloadBroadcastListener {
        void onDownloadComplete(String trackTitle);
    }
}
