/*
 * Creates a single GenrePickerHelper from a Context when the module is constructed;
 * providesGenrePicker returns that stored instance every time it is called.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.helper.GenrePickerHelper;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class GenrePickerModule {
    private GenrePickerHelper genrePickerHelper;

    public GenrePickerModule(Context context) {
        genrePickerHelper = new GenrePickerHelper(context);
    }

    @Provides @PerSection public GenrePickerHelper providesGenrePicker() {
        return genrePickerHelper;
    }
}
