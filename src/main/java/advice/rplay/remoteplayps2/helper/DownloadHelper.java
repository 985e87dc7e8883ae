package advice.rplay.remoteplayps2.helper;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.event.EventDownloadController;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerSection public class DownloadHelper {

  private static final String TAG = "DownloadHelper";
  private Context context;

  @Inject public DownloadHelper(Context context) {
    this.context = context;
  }

  public void downloadTrack(String url, String title) {
    try {
      Log.d(TAG, "Download: " + url);
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
          .setTitle(title)
          .setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, title + ".mp3");
      DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
      downloadManager.enqueue(request);
      EventBus.getDefault().post(new EventDownloadController.DownloadStartedEvent());
    } catch (Exception e) {
      Log.d(TAG, "Download failed: " + e);
      EventBus.getDefault().post(new EventDownloadController.DownloadFailedEvent());
    }
  }
}
