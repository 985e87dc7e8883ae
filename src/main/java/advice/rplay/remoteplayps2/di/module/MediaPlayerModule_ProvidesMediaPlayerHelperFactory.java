/*
 * Wraps a MediaPlayerModule as a Factory of MediaPlayerHelper: create builds the wrapper, and get
 * returns providesMediaPlayerHelper's helper after a not-null check that throws with the given
 * message.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.helper.MediaPlayerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerModule_ProvidesMediaPlayerHelperFactory implements Factory<MediaPlayerHelper> {

  private final MediaPlayerModule module;

  public MediaPlayerModule_ProvidesMediaPlayerHelperFactory(MediaPlayerModule module) {
    // This is only evaluated when assertions are enabled; a null module otherwise fails on the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public MediaPlayerHelper get() {
    return Preconditions.checkNotNull(
        module.providesMediaPlayerHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayerHelper> create(MediaPlayerModule module) {
    return new MediaPlayerModule_ProvidesMediaPlayerHelperFactory(module);
  }
}
