/*
 * Runs a music player screen: it builds a dependency-injection component, hands itself to the
 * injected presenter as its panel, and wires buttons, the two drawers, a tabbed pager and a play
 * bar. After that it reacts to callbacks the presenter routes back, such as media player prepared,
 * completed or error, sign-in results, purchase results and Facebook login. At start it reads a
 * stored signature: if one exists the main pager slides in after 3.5 s, otherwise an onboarding
 * screen appears, and the sign-in flows reveal the pager later. While a track plays, a Runnable on
 * the main-thread Handler polls the presenter's position every 100 ms and updates the time text
 * and circular progress; the circular progress forwards each value to the line progress. Many user
 * actions also request an interstitial ad, and a StartApp ad is shown if that load fails.
 */
package advice.rplay.remoteplayps2.view.activity;

import advice.rplay.remoteplayps2.di.component.DaggerSoundCloudViewComponent;
import advice.rplay.remoteplayps2.di.component.SoundCloudViewComponent;
import advice.rplay.remoteplayps2.di.module.AdModule;
import advice.rplay.remoteplayps2.di.module.DownloaderModule;
import advice.rplay.remoteplayps2.di.module.FacebookModule;
import advice.rplay.remoteplayps2.di.module.FirebaseModule;
import advice.rplay.remoteplayps2.di.module.GenrePickerModule;
import advice.rplay.remoteplayps2.di.module.InAppPurchaseModule;
import advice.rplay.remoteplayps2.di.module.MediaPlayerModule;
import advice.rplay.remoteplayps2.di.module.PlayBarModule;
import advice.rplay.remoteplayps2.di.module.RESTModule;
import advice.rplay.remoteplayps2.presenter.SoundCloudActivityPresenter;
import advice.rplay.remoteplayps2.reciever.DownloadBroadcastReceiver;
import advice.rplay.remoteplayps2.utils.CustomCircularProgress;
import advice.rplay.remoteplayps2.utils.DialogHandler;
import advice.rplay.remoteplayps2.utils.LineProgress;
import advice.rplay.remoteplayps2.utils.MaterialEffects;
import advice.rplay.remoteplayps2.utils.OnProgressTrackListener;
import advice.rplay.remoteplayps2.utils.SharedPreferencesUtils;
import advice.rplay.remoteplayps2.view.R;
import advice.rplay.remoteplayps2.view.adapter.MainPageAdapter;
import advice.rplay.remoteplayps2.view.panel.SoundCloudActivityPanel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.login.LoginResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as the presenter's view (SoundCloudActivityPanel), as the Google API client's
 * connection-failure listener and as the download receiver's listener; every callback touches
 * views, so it assumes it runs on the main thread.
 */
public class SoundCloudActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener,
        DownloadBroadcastReceiver.DownloadBroadcastListener, SoundCloudActivityPanel {

    private static final String TAG = "SoundCloudActivity";
    /**
     * Gates togglePlayPause so the play button can't start a player that hasn't been prepared;
     * this class only ever sets it to true, and because it is static the value outlives any single
     * activity instance.
     */
    public static boolean isMediaPlayerPrepared = false;
    /**
     * Filled by soundCloudViewComponent.inject(this) in initialInjector; it is null until then, so
     * no listener or callback may run before onCreate reaches that call.
     */
    @Inject
    SoundCloudActivityPresenter presenter;
    @Bind(R.id.main_view)
    CoordinatorLayout mainView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.nav_view)
    NavigationView nvDrawer;
    @Bind(R.id.appbar_main_top)
    AppBarLayout ablTop;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.play_bar_title)
    TextView playBarTitle;
    @Bind(R.id.play_bar_image)
    ImageView playBarImage;
    @Bind(R.id.play_bar_duration)
    TextView playBarDuration;
    @Bind(R.id.play_bar_control)
    ImageView playBarControl;
    @Bind(R.id.search_image)
    ImageView searchImage;
    @Bind(R.id.menu)
    ImageView menu;
    @Bind(R.id.edit_text_search)
    EditText searchInput;
    @Bind(R.id.progressBar1)
    ProgressBar spinner;
    @Bind(R.id.onboarding_layout)
    View onboardingLayout;
    @Bind(R.id.genre_tab_layout)
    LinearLayout genreTab;
    @Bind(R.id.login_onboarding_layout)
    RelativeLayout facebookSigninBtn;
    @Bind(R.id.signup_button_email)
    RelativeLayout signinEmailBtn;
    /**
     * Built while fields are initialised, with this activity as its context; used by onCreate and
     * as the fallback when an interstitial fails to load.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    private CustomCircularProgress circularProgress;
    private LineProgress lineProgress;
    private SoundCloudViewComponent soundCloudViewComponent;
    /**
     * Track position and length in milliseconds, taken from the presenter; they are cast to long
     * for formatting and to int for the progress views.
     */
    private double startTime = 0;
    private double finalTime = 0;
    /**
     * Created during construction, so it is bound to the main thread's looper and posted Runnables
     * can touch views.
     */
    private Handler myHandler = new Handler();
    private InterstitialAd mInterstitial;
    /**
     * Created lazily by timerCloseDrawer, reused by later calls, and cancelled in onDestroy.
     */
    private Timer closeDrawerTimer;
    /**
     * Polling loop for the play bar: each run reads the position, redraws, and posts itself again
     * 100 ms later.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            try {
                startTime = presenter.currentPositionMusic();
                // Splits milliseconds into hh:mm:ss by subtracting the larger units already
                // counted; for 3,725,000 ms: hours 1, minutes 62 - 60 = 2, seconds 3725 - 3720 =
                // 5, giving "01:02:05".
                playBarDuration.setText(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours((long) startTime),
                        TimeUnit.MILLISECONDS.toMinutes((long) startTime) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) startTime)),
                        TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
                // The circular view's progress listener copies this value into lineProgress, so
                // both bars stay in step.
                circularProgress.setProgress((int) startTime);
                // Re-posting itself keeps the loop alive; it ends only when onDestroy removes the
                // callback or an exception skips this line.
                myHandler.postDelayed(this, 100);
            } catch (NullPointerException e) {
                // A NullPointerException from the presenter or views skips the re-post, so polling
                // stops until a play call posts the Runnable again.
                Log.d(TAG, "mMediaPlayer.getCurrentPosition(): " + e);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null to super while passing the real savedInstanceState to the splash call below
        // keeps the splash aware of a restore without restoring fragments.
        super.onCreate(null); // no restored fragments: they would inject before initialInjector()
        setContentView(R.layout.activity_main);
        // The StartApp SDK is initialised before the splash and ad calls below use it.
        StartAppSDK.init(this, getString(R.string.startapp_app_id), true);
        SDKAdPreferences sdkAdPreferences = new SDKAdPreferences();
        // Builds ad-targeting preferences that are not passed to any call in this method.
        sdkAdPreferences.setAge(35).setGender(SDKAdPreferences.Gender.FEMALE);
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.BLAZE)
                        .setAppName("Loading.....")
                        .setLogo(R.drawable.ic_startapp)
                        .setOrientation(SplashConfig.Orientation.AUTO)
        );
        // Shows an ad and then requests another load; showInterstitialAd uses the same pair as its
        // fallback.
        startAppAd.showAd();
        startAppAd.loadAd();
        // Views must be bound first, because initialView and the transitions below use the @Bind
        // fields.
        ButterKnife.bind(this);
        // Registers this activity statically with the receiver, so onDownloadComplete gets
        // download callbacks.
        DownloadBroadcastReceiver.setListener(this);
        // Order matters: injection creates the presenter, initialPresenter gives it this panel,
        // and only then may initialView install listeners and start Firebase setup through it.
        initialInjector();
        initialPresenter();
        initialView();
        // A non-null signature means an email was stored by onFirebaseCredentialsCompleted on an
        // earlier sign-in, so onboarding is skipped.
        if (authSignature() != null) {
            Log.d(TAG, "Splash -> Main" + authSignature());
            splashTransition();
        } else {
            Log.d(TAG, "On-boarding -> Main" + authSignature());
            splashToOnboardingTransition();
        }
        // openPlayBar opens the right-hand drawer and requests an interstitial; closeBottomDrawer
        // then closes that drawer straight away, so the screen starts with it shut.
        openPlayBar();
        closeBottomDrawer();
    }

    public void initialInjector() {
        soundCloudViewComponent = DaggerSoundCloudViewComponent.builder()
                .baseSCComponent(getMainApplication().getMainComponent())
                .mediaPlayerModule(new MediaPlayerModule(this))
                .rESTModule(new RESTModule(this))
                .playBarModule(new PlayBarModule(this))
                .firebaseModule(new FirebaseModule(this))
                .inAppPurchaseModule(new InAppPurchaseModule(this))
                .adModule(new AdModule(this))
                .facebookModule(new FacebookModule(this))
                .genrePickerModule(new GenrePickerModule(this))
                .downloaderModule(new DownloaderModule(this))
                .build();
        // After this call the presenter field is set.
        soundCloudViewComponent.inject(this);
    }

    /**
     * The presenter keeps both references and reports back through the SoundCloudActivityPanel
     * methods below.
     */
    private void initialPresenter() {
        presenter.setPanel(this);
        presenter.setActivity(this);
    }

    /**
     * Returns null if called before initialInjector has run.
     */
    public SoundCloudViewComponent getSoundCloudViewComponent() {
        return soundCloudViewComponent;
    }

    private void initialView() {
        // Must run before initialBtnListeners, which attaches a listener to circularProgress that
        // this step looks up.
        initialMusicPlayerBar();
        initialBtnListeners();
        initialDrawer();
        initialViewPager();
        initialFirebase();
    }

    private void initialMusicPlayerBar() {
        setupCircularProgress(this);
        setupLineProgress(this);

    }

    /**
     * Builds a new InterstitialAd on each call and replaces the field, so the listener's
     * mInterstitial refers to the newest request. The ad is shown as soon as it loads, and a
     * StartApp ad is used when the load fails.
     */
    public void showInterstitialAd() {
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        mInterstitial.loadAd(new AdRequest.Builder().build());
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Guards show(): it is only called once the ad reports itself loaded.
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fallback path: show a StartApp ad and queue the next one, as onCreate does.
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });
    }

    private void initialBtnListeners() {
        playBarControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });
        facebookSigninBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The spinner stays visible until a Facebook callback,
                // onFacebookCredentialsCompleted or onActivityResult hides it.
                showSpinner(true);
                presenter.loginWithFacebookAccount(SoundCloudActivity.this);
                Log.d(TAG, "Facebook button clicked");
            }
        });
        signinEmailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                DialogHandler.showSignUpDialog();
                // emailField is a static field of DialogHandler, so the sign-up dialog must be
                // shown first for it to be set.
                DialogHandler.emailField.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
                // Forces the soft keyboard open for the email field in the dialog.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                openLeftDrawer();
            }
        });
        genreTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                DialogHandler.showGenreDialog();
            }
        });
        // Mirrors every circular progress update onto the line progress; no action is taken when
        // the progress finishes.
        circularProgress.setOnProgressTrackListener(new OnProgressTrackListener() {
            @Override
            public void onProgressUpdate(int progress) {
                lineProgress.setProgress(progress);
            }

            @Override
            public void onProgressFinish() {
            }
        });
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the field can't take focus, requestFocus returns false and the keyboard is
                // not shown.
                if (searchInput.requestFocus()) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getMainApplication().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(searchInput, InputMethodManager.SHOW_FORCED);
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so the IME handles every other action
                // itself.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search request shows the spinner and passes the raw typed text to the
                    // presenter, with no trimming or empty check.
                    showInterstitialAd();
                    showSpinner(true);
                    String keyword = searchInput.getText().toString();
                    presenter.search(keyword);
                    // Hides the keyboard from whichever view has focus; if nothing has focus it
                    // stays as it is.
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getMainApplication()
                                .getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void initialDrawer() {
        // Every handled item first requests an interstitial; all but app_invites then close the
        // left drawer.
        nvDrawer.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.soundcloud_search:
                        showInterstitialAd();
                        closeLeftDrawer();
                        searchInput.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        break;
                    case R.id.soundcloud_explore:
                        showInterstitialAd();
                        closeLeftDrawer();
                        DialogHandler.showGenreDialog();
                        break;
                    case R.id.app_invites:
                        showInterstitialAd();
                        presenter.sendInvite();
                        break;
                    case R.id.display_ad:
                        showInterstitialAd();
                        presenter.showAd();
                        closeLeftDrawer();
                        break;
                    case R.id.remove_ads:
                        showInterstitialAd();
                        presenter.buyRemoveAds(SoundCloudActivity.this);
                        closeLeftDrawer();
                        break;
                    case R.id.donate:
                        showInterstitialAd();
                        presenter.giveDonation(SoundCloudActivity.this);
                        closeLeftDrawer();
                        break;
                    case R.id.rate_me:
                        showInterstitialAd();
                        rateMe();
                        closeLeftDrawer();
                        break;
                    default:
                        break;
                }
                // Returning true marks the tapped item as selected, even for unknown ids that fall
                // through to default.
                return true;
            }
        });
    }

    private void initialViewPager() {
        // Uses a single empty tab title, so the tab shows only the icon set below; getTabAt(0)
        // needs the adapter to supply at least one page.
        MainPageAdapter adapter = new MainPageAdapter(getSupportFragmentManager());
        adapter.setTabTitle("");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(R.drawable.soundcloud);
    }

    /**
     * Opens the store app's page for this package; if no app handles the market: scheme, it opens
     * the same page in a browser over http.
     */
    public void rateMe() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Only a failure of the first startActivity reaches this fallback.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    /**
     * Used from mediaPlayerOnPrepared: unlike togglePlayPause it does not check
     * isMediaPlayerPrepared, because that callback has just set it.
     */
    private void togglePauseStart() {
        if (presenter.isPlayMusic()) {
            presenter.pauseMusic();
            playBarControl.setImageResource(R.drawable.ic_play);
        } else {
            presenter.playMusic();
            playBarControl.setImageResource(R.drawable.ic_pause);
            // Reading the duration on each start sets the progress maximums, so both bars scale to
            // the current track's length.
            finalTime = presenter.durationMusic();
            startTime = presenter.currentPositionMusic();
            playBarDuration.setText(String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours((long) startTime),
                    TimeUnit.MILLISECONDS.toMinutes((long) startTime) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) startTime)),
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
            circularProgress.setMaxProgress((int) finalTime);
            lineProgress.setMaxProgress((int) finalTime);
            circularProgress.setProgress((int) startTime);
            // Starts the 100 ms UpdateSongTime polling loop.
            myHandler.postDelayed(UpdateSongTime, 100);
        }
    }

    /**
     * Play-bar button handler: it pauses if playing, resumes only if a player has been prepared,
     * and does nothing else when neither holds.
     */
    private void togglePlayPause() {
        if (presenter.isPlayMusic()) {
            presenter.pauseMusic();
            playBarControl.setImageResource(R.drawable.ic_play);
        } else if (isMediaPlayerPrepared) {
            presenter.playMusic();
            playBarControl.setImageResource(R.drawable.ic_pause);
            // Starting playback here refreshes the maximums and text and restarts polling, in the
            // same steps as togglePauseStart.
            finalTime = presenter.durationMusic();
            startTime = presenter.currentPositionMusic();
            playBarDuration.setText(String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours((long) startTime),
                    TimeUnit.MILLISECONDS.toMinutes((long) startTime) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) startTime)),
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
            circularProgress.setMaxProgress((int) finalTime);
            lineProgress.setMaxProgress((int) finalTime);
            circularProgress.setProgress((int) startTime);
            myHandler.postDelayed(UpdateSongTime, 100);
        }
        Log.d(TAG, "mMediaPlayer - not playing and not previously playing ");
    }

    /**
     * Fetches the view from the given activity and turns off its shadow while rounding its ends;
     * setupLineProgress does the same for the line view.
     */
    public void setupCircularProgress(Activity activity) {
        circularProgress = activity.findViewById(R.id.circular_progress);
        circularProgress.setShadow(false);
        circularProgress.setRoundEdge(true);
    }

    public void setupLineProgress(Activity activity) {
        lineProgress = activity.findViewById(R.id.line_progress);
        lineProgress.setShadow(false);
        lineProgress.setRoundEdge(true);
    }

    /**
     * Each call makes its own Timer, whose background thread waits 3500 ms; the view changes are
     * handed to runOnUiThread because views may only be changed on the main thread.
     */
    private void splashTransition() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Views are made visible and then animated in: the pager slides up from
                        // the bottom and the app bar bounces.
                        viewPager.setVisibility(View.VISIBLE);
                        MaterialEffects.startMotionAnimation(viewPager, SoundCloudActivity.this,
                                SoundCloudActivity.this, 0, R.anim.slide_in_bottom);
                        ablTop.setVisibility(View.VISIBLE);
                        MaterialEffects.startMotionAnimation(ablTop, SoundCloudActivity.this,
                                SoundCloudActivity.this, 0, R.anim.bounce);
                    }
                });
            }
        }, 3500);
    }

    /**
     * Same 3500 ms delay as splashTransition, but this fades in the onboarding layout instead of
     * revealing the pager.
     */
    private void splashToOnboardingTransition() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        MaterialEffects.startMotionAnimation(onboardingLayout, SoundCloudActivity.this,
                                SoundCloudActivity.this, 0, R.anim.fade_in);
                        onboardingLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 3500);
    }

    /**
     * Runs after sign-in: hides onboarding and reveals the pager and app bar with the same
     * animations as splashTransition, after the same 3500 ms delay.
     */
    private void onboardingToMainPageTransition() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        onboardingLayout.setVisibility(View.GONE);
                        MaterialEffects.startMotionAnimation(viewPager, SoundCloudActivity.this,
                                SoundCloudActivity.this, 0, R.anim.slide_in_bottom);
                        viewPager.setVisibility(View.VISIBLE);
                        MaterialEffects.startMotionAnimation(ablTop, SoundCloudActivity.this,
                                SoundCloudActivity.this, 0, R.anim.bounce);
                        ablTop.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 3500);
    }

    /**
     * Only resets the button icon to play.
     */
    @Override
    public void mediaPlayerOnCompletion(MediaPlayer mediaPlayer) {
        playBarControl.setImageResource(R.drawable.ic_play);
    }

    /**
     * Resets the title colour that mediaPlayerOnError may have set to the error colour, marks the
     * player ready, closes the play bar after 10 s, and starts playback at once.
     */
    @Override
    public void mediaPlayerOnPrepared(MediaPlayer mediaPlayer) {
        Log.d(TAG, "Media player prepared");
        playBarTitle.setTextColor(getResources().getColor(R.color.white));
        isMediaPlayerPrepared = true;
        timerCloseDrawer();
        togglePauseStart();
    }

    /**
     * Tells the user, asks the presenter to reset the player, and marks the title in the error
     * colour until the next prepare.
     */
    @Override
    public void mediaPlayerOnError(MediaPlayer mediaPlayer) {
        Snackbar.make(mainView, "Media Player Error - Try Again", Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(this, R.color.success)).show();
        presenter.resetMusic();
        setPlayBarTitle("Loading Error - Try Again");
        playBarTitle.setTextColor(getResources().getColor(R.color.error));
    }

    @Override
    public void setPlayBarTitle(String title) {
        playBarTitle.setText(title);
    }

    /**
     * A null or empty URL falls back to the launcher icon; otherwise Picasso loads the URL into
     * the view.
     */
    @Override
    public void setPlayBarImage(String image) {
        if (image == null || image.isEmpty()) {
            playBarImage.setImageResource(R.mipmap.ic_launcher1);
        } else {
            Picasso.with(this).load(image).into(playBarImage);
        }
    }

    /**
     * The right-hand drawer holds the play bar; the null check guards calls made before views are
     * bound.
     */
    @Override
    public void openPlayBar() {
        showInterstitialAd();
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Hides the spinner the sign-in buttons showed and starts the delayed move from onboarding to
     * the main page.
     */
    @Override
    public void onSignedIn() {
        showSpinner(false);
        onboardingToMainPageTransition();
        Snackbar.make(mainView, "Success to register", Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(this, R.color.success)).show();
    }

    @Override
    public void onSignedOut() {
    }

    /**
     * Two separate checks: a stored signature triggers the main-page transition, and a failed task
     * shows an error, whatever the signature check found; the spinner is hidden in either case.
     */
    @Override
    public void onFacebookCredentialsCompleted(Task<AuthResult> task) {
        if (authSignature() != null) {
            onboardingToMainPageTransition();
            Snackbar.make(mainView, "Success to register", Snackbar.LENGTH_LONG)
                    .setActionTextColor(ContextCompat.getColor(this, R.color.success)).show();
        }
        if (!task.isSuccessful()) {
            Log.w(TAG, "signInWithCredential", task.getException());
            Snackbar.make(mainView, "Authentication failed.", Snackbar.LENGTH_LONG)
                    .setActionTextColor(ContextCompat.getColor(this, R.color.error)).show();
        }
        showSpinner(false);
    }

    /**
     * Stores the email as the signature that authSignature reads, so the next launch skips
     * onboarding.
     */
    @Override
    public void onFirebaseCredentialsCompleted(String email) {
        SharedPreferencesUtils.setEntryPreference(this, SharedPreferencesUtils.KEY_SIGNATURE, email);
    }

    @Override
    public void onFirebaseCredentialsFailed() {
        Snackbar.make(mainView, "Authentication failed.", Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(this, R.color.error)).show();
    }

    /**
     * toggleSoftInput flips the keyboard's state rather than forcing it closed; isActive only
     * checks that the input method is active for some view.
     */
    @Override
    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getMainApplication().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            Log.d(TAG, "Closing keyboard");
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }

    @Override
    public void showSpinner(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        spinner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPurchaseFailed() {
        Toast.makeText(this, "Error purchasing", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConsume() {
        Toast.makeText(this, "Thank you", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConsumeFailed() {
        Toast.makeText(this, "Error while consuming", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onQueryInventoryFailed() {
        Toast.makeText(this, "Error querying inventory. Another async operation in progress.", Toast.LENGTH_LONG).show();
    }

    /**
     * Hands the access token to the presenter, which converts it into a sign-in.
     */
    @Override
    public void onFacebookSuccess(LoginResult loginResult) {
        Log.d(TAG, "facebook:onSuccess:" + loginResult);
        presenter.handleFacebookAccessToken(loginResult.getAccessToken());
    }

    @Override
    public void onFacebookCancel() {
        Log.d(TAG, "facebook:onCancel");
        Snackbar.make(mainView, "facebook:onCancel", Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(this, R.color.error)).show();
        showSpinner(false);
    }

    @Override
    public void onFacebookError() {
        Log.d(TAG, "facebook:onError");
        Snackbar.make(mainView, "facebook:onError", Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(this, R.color.error)).show();
        showSpinner(false);
    }

    /**
     * Stops the polling loop and the pending drawer-close task so they can't touch views after
     * destruction, and then lets the presenter release its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacks(UpdateSongTime);
        if (closeDrawerTimer != null) closeDrawerTimer.cancel();
        presenter.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    private void initialFirebase() {
        presenter.addFirebaseAuthListener();
        presenter.buildGoogleApiClient(this);
    }

    /**
     * Hides the spinner first, since the login and other flows return here; every result is passed
     * to both presenter handlers, which each get the request and result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        showSpinner(false);
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
        presenter.onInviteSentResult(requestCode, resultCode, data);
    }

    /**
     * Null means no signature has been stored; the value is read from shared preferences twice,
     * once for the log and once to return.
     */
    private String authSignature() {
        Log.d(TAG, "authSignature: " + SharedPreferencesUtils.getSignature(this));
        return SharedPreferencesUtils.getSignature(this);
    }

    /**
     * A failed Google API client connection is only logged.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed: " + connectionResult);
    }

    /**
     * The left drawer holds the navigation menu; its items are handled in initialDrawer.
     */
    public void openLeftDrawer() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Closes the right-hand drawer, the play bar that openPlayBar opens.
     */
    public void closeBottomDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    public void closeLeftDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * Every call schedules another task on the shared Timer, so preparing twice within 10 s closes
     * the play bar twice.
     */
    public void timerCloseDrawer() {
        if (closeDrawerTimer == null) closeDrawerTimer = new Timer();
        closeDrawerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        closeBottomDrawer();
                    }
                });
            }
        }, 10000);
    }

    /**
     * A finished download is only logged.
     */
    @Override
    public void onDownloadComplete(String trackTitle) {
        Log.d(TAG, "Downloaded file onDownloadComplete: " + trackTitle);
    }
}
