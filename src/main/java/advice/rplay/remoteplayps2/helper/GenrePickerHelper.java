/*
 * Builds the genre picker dialog and turns taps inside it into event-bus messages. Construction
 * gets the dialog from a DialogHandler, then looks up every genre card and the two floating action
 * buttons in that dialog and attaches listeners, so all view lookups happen once, when the helper
 * is injected. A card tap posts a LoadGenreEvent carrying a fixed genre key string. A button tap
 * posts a LoadGenreCategoryEvent with "trending" or "top", recolors the pair so only the tapped
 * one shows the accent tint, and shows a short snackbar. Nothing is returned to callers, and
 * results reach other code only through the default EventBus.
 */
package advice.rplay.remoteplayps2.helper;

import advice.rplay.remoteplayps2.R;
import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.event.EventGenreController;
import advice.rplay.remoteplayps2.utils.DialogHandler;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Scope annotation for the injector. Because the constructor builds the dialog, every new instance
 * also means a new dialog and a fresh set of listeners.
 */
@PerSection
public class GenrePickerHelper {

    /**
     * Kept after construction because the FAB click handlers resolve color resources through it
     * long after the constructor has returned.
     */
    private Context context;
    /**
     * Assigned once in initialGenrePicker, and every findViewById below searches this dialog, so
     * it must be set before either listener method runs.
     */
    private Dialog genreDialog;
    /**
     * Both buttons are held in fields rather than locals because each button's click handler
     * recolors the other one.
     */
    private FloatingActionButton topRatedBtn;
    private FloatingActionButton trendingBtn;

    /**
     * These fields only hold the looked-up cards. The listeners capture nothing from them and post
     * fixed strings instead.
     */
    private CardView allMusic, allAudio, alternativeRock, ambient, classical, country, danceEdm, danceHall, deepHouse, disco
            , drumBass, dubstep, electronic, folkSinger, hipHop, house, indie, jazzBlues, latin, metal, piano, pop,
            rbsoul, reggae, reggaeton, rock, soundTrack, techno, trance, trap, triphop, world, audioBooks, business,
            comedy, entertainment, learning, newsPolitics, religionSpirit, science, sports, storyTelling, technology;

    /**
     * Dagger calls this with the bound Context (see GenrePickerHelper_Factory). All dialog setup
     * runs here, so creating the helper also builds the dialog and attaches every listener.
     */
    @Inject
    public GenrePickerHelper(Context context) {
        this.context = context;
        initialGenrePicker(context);
    }

    /**
     * The order matters: genreDialog is assigned first because both listener methods dereference
     * it immediately. The Context parameter is the same object the constructor stored in the
     * field.
     */
    private void initialGenrePicker(Context context) {
        // A fresh DialogHandler is created per helper, and only its genre dialog is kept. The
        // handler itself is not retained after this method.
        DialogHandler dialogHandler = new DialogHandler(context);
        genreDialog = dialogHandler.getGenreDialog();

        // add click listeners to the genre cards
        addBtnListeners();

        // add click listeners to the trending and top fabs
        addFabListeners();

    }

    /**
     * Looks up each genre card in genreDialog and gives it a listener that posts a LoadGenreEvent
     * with that card's key string. Every id used here must exist in the dialog's layout, because
     * findViewById returns null for a missing id and the following setOnClickListener call would
     * then throw a NullPointerException. Since setOnClickListener replaces any earlier listener,
     * calling this method again leaves one listener per card rather than stacking them.
     */
    public void addBtnListeners() {
        allMusic = genreDialog.findViewById(R.id.all_music_genre);
        allMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Posting on the default bus delivers the event to subscribers of LoadGenreEvent.
                // The string is the only data that tells one card's event from another's, so two
                // cards given the same string could not be told apart by a subscriber.
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:all-music"));
            }
        });
        allAudio = genreDialog.findViewById(R.id.all_audio_genre);
        allAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:all-audio"));
            }
        });
        alternativeRock = genreDialog.findViewById(R.id.alternative_rock_genre);
        alternativeRock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:alternativerock"));
            }
        });
        ambient = genreDialog.findViewById(R.id.ambient_genre);
        ambient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:ambient"));
            }
        });
        classical = genreDialog.findViewById(R.id.classical_genre);
        classical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:classical"));
            }
        });
        country = genreDialog.findViewById(R.id.country_genre);
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:country"));
            }
        });
        danceEdm = genreDialog.findViewById(R.id.dance_edm_genre);
        danceEdm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:danceedm"));
            }
        });
        danceHall = genreDialog.findViewById(R.id.dance_hall_genre);
        danceHall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:dancehall"));
            }
        });
        deepHouse = genreDialog.findViewById(R.id.deep_house_genre);
        deepHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:deephouse"));
            }
        });
        disco = genreDialog.findViewById(R.id.disco_genre);
        disco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:disco"));
            }
        });
        drumBass = genreDialog.findViewById(R.id.drum_bass_genre);
        drumBass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:drumbass"));
            }
        });
        dubstep = genreDialog.findViewById(R.id.dubstep_genre);
        dubstep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:dubstep"));
            }
        });
        electronic = genreDialog.findViewById(R.id.electronic_genre);
        electronic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:electronic"));
            }
        });
        folkSinger = genreDialog.findViewById(R.id.folk_singer_genre);
        folkSinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Here the key does not match the field name: it is folksingersongwriter, not
                // folksinger. Keys are not derived from names, so renaming a field or view id must
                // leave the string unchanged.
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:folksingersongwriter"));
            }
        });
        hipHop = genreDialog.findViewById(R.id.hip_hop_genre);
        hipHop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Another key that differs from its field: the hipHop card posts hiphoprap.
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:hiphoprap"));
            }
        });
        house = genreDialog.findViewById(R.id.house_genre);
        house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:house"));
            }
        });
        indie = genreDialog.findViewById(R.id.indie_genre);
        indie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:indie"));
            }
        });
        // The view id is jazz_genre, while the field and key both include blues. The id has to
        // match the layout, but the key is independent of it.
        jazzBlues = genreDialog.findViewById(R.id.jazz_genre);
        jazzBlues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:jazzblues"));
            }
        });
        latin = genreDialog.findViewById(R.id.latin_genre);
        latin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:latin"));
            }
        });
        metal = genreDialog.findViewById(R.id.metal_genre);
        metal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:metal"));
            }
        });
        piano = genreDialog.findViewById(R.id.piano_genre);
        piano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:piano"));
            }
        });
        pop = genreDialog.findViewById(R.id.pop_genre);
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:pop"));
            }
        });
        rbsoul = genreDialog.findViewById(R.id.rbsoul_genre);
        rbsoul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:rbsoul"));
            }
        });
        reggae = genreDialog.findViewById(R.id.reggae_genre);
        reggae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:reggae"));
            }
        });
        reggaeton = genreDialog.findViewById(R.id.reggaeton_genre);
        reggaeton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:reggaeton"));
            }
        });
        rock = genreDialog.findViewById(R.id.rock_genre);
        rock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:rock"));
            }
        });
        soundTrack = genreDialog.findViewById(R.id.sound_track_genre);
        soundTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:soundtrack"));
            }
        });
        techno = genreDialog.findViewById(R.id.techno_genre);
        techno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:techno"));
            }
        });
        trance = genreDialog.findViewById(R.id.trance_genre);
        trance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:trance"));
            }
        });
        trap = genreDialog.findViewById(R.id.trap_genre);
        trap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:trap"));
            }
        });
        triphop = genreDialog.findViewById(R.id.trip_hop_genre);
        triphop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:triphop"));
            }
        });
        world = genreDialog.findViewById(R.id.world_genre);
        world.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:world"));
            }
        });
        // The remaining cards follow the same lookup-then-listen pattern. Their order here affects
        // only the order of lookups, not behavior, because each card's listener is independent of
        // the others.
        audioBooks = genreDialog.findViewById(R.id.audio_books_genre);
        audioBooks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:audiobooks"));
            }
        });
        business = genreDialog.findViewById(R.id.business_genre);
        business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:business"));
            }
        });
        comedy = genreDialog.findViewById(R.id.comedy_genre);
        comedy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:comedy"));
            }
        });
        entertainment = genreDialog.findViewById(R.id.entertainment_genre);
        entertainment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:entertainment"));
            }
        });
        learning = genreDialog.findViewById(R.id.learning_genre);
        learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:learning"));
            }
        });
        newsPolitics = genreDialog.findViewById(R.id.news_politics_genre);
        newsPolitics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:newspolitics"));
            }
        });
        religionSpirit = genreDialog.findViewById(R.id.religion_genre);
        religionSpirit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The religionSpirit card posts religionspirituality; like every other key, it is
                // passed to the event unchanged.
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:religionspirituality"));
            }
        });
        science = genreDialog.findViewById(R.id.science_genre);
        science.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:science"));
            }
        });
        sports = genreDialog.findViewById(R.id.sports_genre);
        sports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:sports"));
            }
        });
        storyTelling = genreDialog.findViewById(R.id.story_telling_genre);
        storyTelling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:storytelling"));
            }
        });
        technology = genreDialog.findViewById(R.id.technology_genre);
        technology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // This is the last card wired. Any card present in the layout but not looked up in
                // this method gets no listener and does nothing when tapped.
                EventBus.getDefault().post(new EventGenreController.LoadGenreEvent("soundcloud:genres:technology"));
            }
        });
    }

    /**
     * Wires the two category buttons as a pair: the tapped one is tinted colorAccent and the other
     * is reset to white. Both start white, so neither appears selected until the first tap. For
     * example, tapping trending turns trending accent and top white, posts a "trending"
     * LoadGenreCategoryEvent and shows a "Trending" snackbar. Tapping top afterwards reverses the
     * colors and posts "top". Tapping the button that is already selected repeats its event and
     * snackbar.
     */
    public void addFabListeners() {
        trendingBtn = genreDialog.findViewById(R.id.trending);
        // The initial tint and ripple are both white so the button reads as unselected. The ripple
        // is set together with the tint so touch feedback matches the current state.
        trendingBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
        trendingBtn.setRippleColor(context.getResources().getColor(R.color.white));
        // This handler uses topRatedBtn, which is assigned only further down. That works because
        // onClick cannot run until addFabListeners has returned, and by then both fields are set.
        trendingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected state: accent background and accent ripple.
                trendingBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorAccent)));
                trendingBtn.setRippleColor(context.getResources().getColor(R.color.colorAccent));

                // Deselects the other button so that at most one of the pair carries the accent
                // tint.
                topRatedBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
                topRatedBtn.setRippleColor(context.getResources().getColor(R.color.white));

                // Category events are a separate type from genre events, so subscribers can react
                // to a category change apart from the genre selection.
                EventBus.getDefault().post(new EventGenreController.LoadGenreCategoryEvent("trending"));
                // The snackbar is anchored on the tapped button's view, and Snackbar.make walks up
                // the view hierarchy from it to find a parent to show in.
                Snackbar.make(v, "Trending", Snackbar.LENGTH_SHORT).show();
            }
        });

        // Looked up after the trending listener is attached; see that listener's note for why the
        // forward reference is fine.
        topRatedBtn = genreDialog.findViewById(R.id.top);

        topRatedBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
        topRatedBtn.setRippleColor(context.getResources().getColor(R.color.white));
        // Mirror image of the trending handler, with the two buttons' roles swapped.
        topRatedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topRatedBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorAccent)));
                topRatedBtn.setRippleColor(context.getResources().getColor(R.color.colorAccent));

                trendingBtn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
                trendingBtn.setRippleColor(context.getResources().getColor(R.color.white));


                // Posts "top". Together with "trending", these are the only two category strings
                // this class sends.
                EventBus.getDefault().post(new EventGenreController.LoadGenreCategoryEvent("top"));

                // Anchored the same way as the trending snackbar, with different text and an
                // action text color taken from the success color resource.
                Snackbar.make(v, "Top Hits", Snackbar.LENGTH_SHORT).setActionTextColor(ContextCompat.getColor(context, R.color.success)).show();
            }
        });
    }
}
