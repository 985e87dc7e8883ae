/*
 * Dagger factory: each get() builds a new GenrePickerHelper, and therefore a new dialog, from the
 * provider's current Context.
 */
package advice.rplay.remoteplayps2.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenrePickerHelper_Factory implements Factory<GenrePickerHelper> {
  private final Provider<Context> contextProvider;

  public GenrePickerHelper_Factory(Provider<Context> contextProvider) {
    // This check runs only when Java assertions are enabled at run time.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GenrePickerHelper get() {
    return new GenrePickerHelper(contextProvider.get());
  }

  public static Factory<GenrePickerHelper> create(Provider<Context> contextProvider) {
    return new GenrePickerHelper_Factory(contextProvider);
  }
}
