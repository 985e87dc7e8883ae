/*
 * Drives the play bar without holding a reference to it: each method posts one event to the
 * default EventBus, and a subscriber applies the title, artwork or open request. Nothing is
 * returned, and events posted while no subscriber is registered reach no one.
 */
package advice.rplay.remoteplayps2.helper;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.event.EventPlayBarController;

import android.content.Context;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerSection
public class PlayBarHelper {

  private Context context;

  @Inject public PlayBarHelper(Context context) {
    this.context = context;
  }

  public void setTitle(String title) {
    EventBus.getDefault().post(new EventPlayBarController.PlayBarChangeTitle(title));
  }

  /**
   * The artwork URL is posted unchanged; loading the image is left to the subscriber.
   */
  public void setImage(String artworkURL) {
    EventBus.getDefault().post(new EventPlayBarController.PlayBarChangeImage(artworkURL));
  }

  public void open() {
    EventBus.getDefault().post(new EventPlayBarController.PlayBarOpenEvent());
  }
}
