/*
 * Butter Knife binder for SoundCloudFragment that looks up the recyclerview and no_search_result
 * views in the given source, casts them to the fields' types and stores them; unbind nulls both
 * fields. A missing or mistyped view makes bind throw instead of leaving a field null.
 */
package advice.rplay.remoteplayps2.view.fragment;

import advice.rplay.remoteplayps2.view.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SoundCloudFragment$$ViewBinder<T extends SoundCloudFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_search_result, "field 'noResultText'");
    target.noResultText = finder.castView(view, R.id.no_search_result, "field 'noResultText'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.noResultText = null;
  }
}
