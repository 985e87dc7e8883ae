/*
 * Feeds a list of Track objects into a RecyclerView, filling one item_sound_cloud row per track
 * with its title, like count, formatted duration, user name and artwork. Click handling lives in
 * the view holder: taps on the row or on its download button report the holder's adapter position
 * to a RecyclerClickListener. The listener then looks up the track itself, for example through
 * getValueAt. The list is handed in by setTracks and must be set before the view asks for a count.
 */
package advice.rplay.remoteplayps2.view.adapter;

import advice.rplay.remoteplayps2.data.Track;
import advice.rplay.remoteplayps2.view.R;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SoundCloudAdapter extends RecyclerView.Adapter<SoundCloudAdapter.SoundCloudHolder> {

    public final static String TAG = "SoundCloudAdapter";
    /**
     * Null until setTracks runs; getItemCount, getValueAt and onBindViewHolder all dereference it.
     */
    private List<Track> songs;
    private RecyclerClickListener listener;

    public SoundCloudAdapter(RecyclerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through. Callers still
     * need notifyDataSetChanged to redraw.
     */
    public void setTracks(List<Track> songs) {
        this.songs = songs;
    }

    public Track getValueAt(int position) {
        return songs.get(position);
    }

    @Override
    public SoundCloudHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sound_cloud, parent, false);
        return new SoundCloudHolder(v, listener);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Splits milliseconds into hours, then the minutes left over after whole hours, then the
     * seconds left over after whole minutes. For example, 3725000 ms gives 1 h, 62 - 60 = 2 min
     * and 3725 - 3720 = 5 s, so "01:02:05". Hours above 99 print with more digits.
     */
    private String formatDuration(int milli) {
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(milli),
                TimeUnit.MILLISECONDS.toMinutes(milli) - TimeUnit.HOURS.
                        toMinutes(TimeUnit.MILLISECONDS.toHours(milli)),
                TimeUnit.MILLISECONDS.toSeconds(milli) - TimeUnit.MINUTES.
                        toSeconds(TimeUnit.MILLISECONDS.toMinutes(milli)));
    }

    @Override
    public void onBindViewHolder(SoundCloudHolder holder, int position) {
        Track track = songs.get(position);
        holder.mTextView.setText(track.getTitle());
        holder.mFavoritesCount.setText(String.valueOf(track.getLikesCount()));
        holder.mDuration.setText(formatDuration(track.getDuration()));
        holder.mUser.setText(track.getUser().getUserName());

        // Without an artwork URL the launcher icon is set directly, which also replaces any image
        // left in a recycled row.
        if (track.getArtworkURL() != null) {
            Picasso.with(holder.mImageView.getContext())
                    .load(track.getArtworkURL())
                    .into(holder.mImageView);
        } else {
            holder.mImageView.setImageResource(R.mipmap.ic_launcher1);
        }
    }

    public static class SoundCloudHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mParentLayout;
        private final ImageView mImageView;
        private final TextView mTextView;
        private final TextView mFavoritesCount;
        private final TextView mDuration;
        private final TextView mUser;
        private final FloatingActionButton downloadBtn;

        public SoundCloudHolder(View view, final RecyclerClickListener listener) {
            super(view);
            mParentLayout = view.findViewById(R.id.content_layout_outer);
            mImageView = view.findViewById(R.id.user_profile_image_inner);
            mTextView = view.findViewById(R.id.track_title);
            mFavoritesCount = view.findViewById(R.id.favorites);
            mDuration = view.findViewById(R.id.duration);
            mUser = view.findViewById(R.id.user_name);

            downloadBtn = view.findViewById(R.id.btn_download);

            // getAdapterPosition is read at click time, so the index reflects the row's current
            // place in the adapter rather than where it was first bound. A null listener makes
            // both clicks do nothing.
            downloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDownloadClicked(getAdapterPosition());
                    }
                }
            });

            mParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSongClicked(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface RecyclerClickListener {
        void onDownloadClicked(int position);
        void onSongClicked(int position);
    }
}
