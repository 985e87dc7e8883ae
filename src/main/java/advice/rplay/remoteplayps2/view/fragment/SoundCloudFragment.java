/*
 * Shows SoundCloud search results as an animated list and turns row taps into playback or download
 * requests. On creation the fragment gets its presenter from the host activity's component and
 * registers itself as the presenter's panel. Once its view is inflated, it builds the adapters and
 * starts a genre search. The presenter answers through the panel callbacks:
 * soundCloudSuccessCallback renders the tracks, while the other callbacks log, show a snackbar or
 * show a toast. The genre category is a static field, so every instance shares it and it outlives
 * recreation of the fragment.
 */
package advice.rplay.remoteplayps2.view.fragment;

import advice.rplay.remoteplayps2.animator.adapters.AnimationAdapter;
import advice.rplay.remoteplayps2.animator.adapters.ScaleInAnimationAdapter;
import advice.rplay.remoteplayps2.data.Track;
import advice.rplay.remoteplayps2.presenter.SoundCloudFragmentPresenter;
import advice.rplay.remoteplayps2.view.R;
import advice.rplay.remoteplayps2.view.activity.SoundCloudActivity;
import advice.rplay.remoteplayps2.view.adapter.SoundCloudAdapter;
import advice.rplay.remoteplayps2.view.panel.SoundCloudFragmentPanel;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

public class SoundCloudFragment extends Fragment implements SoundCloudFragmentPanel,
        SoundCloudAdapter.RecyclerClickListener {

    private final static String TAG = "SoundCloudFragment";

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.no_search_result)
    TextView noResultText;

    @Inject
    SoundCloudFragmentPresenter presenter;

    private List<Track> songs;

    /**
     * Default category for genre searches. loadGenreCategory overwrites it, and both initialView
     * and loadGenre read it.
     */
    private static String genreCategory = "trending";

    private SoundCloudAdapter adapter;
    private AnimationAdapter animAdapter;

    /**
     * Injection must come before initialPresenter, because presenter stays null until the
     * activity's component fills it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialInjector();
        initialPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sound_cloud, container, false);
        // Views are bound before initialView starts the search, so a result has recyclerView and
        // noResultText to render into.
        ButterKnife.bind(this, view);
        initialAdapter();
        initialView();
        return view;
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any activity other than
     * SoundCloudActivity.
     */
    private void initialInjector() {
        ((SoundCloudActivity) getActivity())
                .getSoundCloudViewComponent()
                .inject(this);
    }

    private void initialPresenter() {
        presenter.setPanel(this);
    }

    private void initialView() {
        presenter.genreSearch(genreCategory, "soundcloud:genres:danceedm");
    }

    /**
     * The recycler gets the animating wrapper while data goes into the inner adapter, which is why
     * renderSongs calls notifyDataSetChanged on the inner one.
     */
    private void initialAdapter() {
        adapter = new SoundCloudAdapter(this);
        animAdapter = new ScaleInAnimationAdapter(adapter);
        animAdapter.setFirstOnly(false);
        animAdapter.setDuration(300);
        animAdapter.setInterpolator(new OvershootInterpolator(1f));
    }

    /**
     * A null or empty result hides the list and shows the no-result text, but leaves songs and the
     * adapter holding the previous tracks.
     */
    private void renderSongs(List<Track> tracks) {
        if (tracks == null || tracks.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noResultText.setVisibility(View.VISIBLE);
        } else {
            songs = tracks;
            noResultText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(animAdapter);
            adapter.setTracks(songs);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The calls run in a fixed order. First the activity's prepared flag is cleared and the play
     * bar is updated, then the current player is stopped and reset. Only after that is the new
     * stream URL loaded and asynchronous preparation started.
     */
    public void playSong(Track song) {
        SoundCloudActivity.isMediaPlayerPrepared = false;
        presenter.setPlayBarTitle(song.getTitle());
        presenter.setPlayBarImage(song.getArtworkURL());
        presenter.stopMusic();
        presenter.resetMusic();
        presenter.openPlayBar();
        presenter.loadMusic(song.getUri() + "/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID");
        presenter.prepareAsyncMusic();
    }

    @Override
    public void soundCloudSuccessCallback(List<Track> songs) {
        renderSongs(songs);
    }

    @Override
    public void soundCloudFailureCallback() {
        Log.d(TAG, "soundCloudFailureCallback");
        Snackbar.make(getView(), "Sound cloud error", Snackbar.LENGTH_SHORT)
                .setActionTextColor(ContextCompat.getColor(getActivity(),
                        R.color.success)).show();
    }

    @Override
    public void mediaPlayerOnCompletion(MediaPlayer mediaPlayer) {
        Log.d(TAG, "mediaPlayerOnCompletion");
    }

    @Override
    public void mediaPlayerOnPrepared(MediaPlayer mediaPlayer) {
        Log.d(TAG, "mediaPlayerOnPrepared");
    }

    @Override
    public void mediaPlayerOnError(MediaPlayer mediaPlayer) {
        Log.d(TAG, "mediaPlayerOnError");
        Snackbar.make(getView(), "Media player error", Snackbar.LENGTH_SHORT)
                .setActionTextColor(ContextCompat.getColor(getActivity(),
                        R.color.success)).show();
    }

    @Override
    public void loadGenre(String genre) {
        presenter.genreSearch(genreCategory, genre);
    }

    /**
     * Only records the category; nothing is searched until the next loadGenre call.
     */
    @Override
    public void loadGenreCategory(String category) {
        genreCategory = category;
    }

    @Override
    public void processDeepLink(String deepLink) {
        Snackbar.make(getView(), "Hello from FireBase Invites", Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void downloadStarted() {
        Toast.makeText(getContext(), "Downloading..", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadFailed() {
        Toast.makeText(getContext(), "Downloading failed..", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadProgress(int progressValue) {
        Toast.makeText(getContext(), "Progress: " + progressValue, Toast.LENGTH_SHORT).show();
    }

    /**
     * getValueAt indexes the adapter's list, so the null check only covers a null element.
     * giveDonation is called whether or not a download was started.
     */
    @Override
    public void onDownloadClicked(int position) {
        Track track = adapter.getValueAt(position);

        if (track != null) {
            presenter.downloadTrack(track.getUri() + "/stream", track.getTitle());
        }

        presenter.giveDonation(getActivity());
    }

    /**
     * songs is the same list given to the adapter in renderSongs, so the clicked position indexes
     * the track shown in that row.
     */
    @Override
    public void onSongClicked(int position) {
        playSong(songs.get(position));
    }
}
