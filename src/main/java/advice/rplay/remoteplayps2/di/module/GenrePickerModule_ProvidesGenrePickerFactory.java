/*
 * Wraps a GenrePickerModule as a Factory: get calls providesGenrePicker and passes the helper
 * through a not-null check that throws with the given message, and create builds a new wrapper.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.helper.GenrePickerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GenrePickerModule_ProvidesGenrePickerFactory implements Factory<GenrePickerHelper> {

  private final GenrePickerModule module;

  public GenrePickerModule_ProvidesGenrePickerFactory(GenrePickerModule module) {
    // This is evaluated only when assertions are enabled, so a null module otherwise reaches get.
    assert module != null;
    this.module = module;
  }

  @Override
  public GenrePickerHelper get() {
    return Preconditions.checkNotNull(
        module.providesGenrePicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GenrePickerHelper> create(GenrePickerModule module) {
    return new GenrePickerModule_ProvidesGenrePickerFactory(module);
  }
}
