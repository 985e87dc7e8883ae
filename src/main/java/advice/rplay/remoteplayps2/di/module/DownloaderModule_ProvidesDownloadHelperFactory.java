/*
 * Turns a DownloaderModule into a source of DownloadHelper: create wraps a module, and get asks it
 * for its helper and throws with the given message if that helper is null.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.helper.DownloadHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloaderModule_ProvidesDownloadHelperFactory implements Factory<DownloadHelper> {

  private final DownloaderModule module;

  public DownloaderModule_ProvidesDownloadHelperFactory(DownloaderModule module) {
    // This is enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DownloadHelper get() {
    return Preconditions.checkNotNull(
        module.providesDownloadHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadHelper> create(DownloaderModule module) {
    return new DownloaderModule_ProvidesDownloadHelperFactory(module);
  }
}
