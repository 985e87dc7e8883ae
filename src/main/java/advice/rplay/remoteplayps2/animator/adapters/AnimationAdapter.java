/*
 * Wraps another RecyclerView adapter, passing it view creation, binding, item count and view type,
 * and after each bind runs the animators a subclass returns for the row's view. A full data-set
 * change in the wrapped adapter is forwarded, so the RecyclerView rebinds through this wrapper.
 * Duration, interpolator and first-only mode apply to animations started after they are set.
 */
package advice.rplay.remoteplayps2.animator.adapters;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * AnimationAdapter wraps a RecyclerView adapter and animates each row when it is bound
 */
public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int duration = 300;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates. It is never
     * reset, so after a data change, positions already passed do not animate again in first-only
     * mode.
     */
    private int lastPosition = -1;
    private boolean isFirstOnly = true;

    @SuppressWarnings("unchecked")
    public AnimationAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        // With first-only on, binding 0, 1 and 2 animates each row. Scrolling back to 1 skips it
        // because 1 is not above 2, and 3 animates next. With first-only off, every bind animates.
        if (!isFirstOnly || position > lastPosition) {
            for (Animator anim : getAnimators(holder.itemView)) {
                anim.setInterpolator(interpolator);
                anim.setDuration(duration).start();
            }
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setFirstOnly(boolean firstOnly) {
        isFirstOnly = firstOnly;
    }

    protected abstract Animator[] getAnimators(View view);
}
