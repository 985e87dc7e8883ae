/*
 * Copies references to the activity's views out of a layout source into the fields of a
 * SoundCloudActivity, and clears those same fields again on unbind. Each field is looked up by its
 * resource id with findRequiredView and then cast to the field's declared type with castView. If a
 * layout lacks one of these ids, or holds a view of another type under it, Butter Knife throws
 * during bind rather than leaving the field null. The bind and unbind lists name the same eighteen
 * fields, so both must change together when a field is added or removed.
 */
package advice.rplay.remoteplayps2.view.activity;

import advice.rplay.remoteplayps2.view.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * The generic bound T lets the same binder serve SoundCloudActivity and its subclasses, because it
 * only touches fields declared on SoundCloudActivity.
 */
public class SoundCloudActivity$$ViewBinder<T extends SoundCloudActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears in the error raised when the id is missing or the cast fails.
    // It names the target field, so keep it in step with the field name.
    view = finder.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.main_view, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.onboarding_layout, "field 'onboardingLayout'");
    // There is no cast here: this field receives the found view as a plain View.
    target.onboardingLayout = view;
    view = finder.findRequiredView(source, R.id.login_onboarding_layout, "field 'facebookSigninBtn'");
    // This field is filled from the view with id login_onboarding_layout, so its declared type
    // must match whatever element that id names in the layout.
    target.facebookSigninBtn = finder.castView(view, R.id.login_onboarding_layout, "field 'facebookSigninBtn'");
    view = finder.findRequiredView(source, R.id.signup_button_email, "field 'signinEmailBtn'");
    target.signinEmailBtn = finder.castView(view, R.id.signup_button_email, "field 'signinEmailBtn'");
    view = finder.findRequiredView(source, R.id.appbar_main_top, "field 'ablTop'");
    target.ablTop = finder.castView(view, R.id.appbar_main_top, "field 'ablTop'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.genre_tab_layout, "field 'genreTab'");
    target.genreTab = finder.castView(view, R.id.genre_tab_layout, "field 'genreTab'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.search_image, "field 'searchImage'");
    target.searchImage = finder.castView(view, R.id.search_image, "field 'searchImage'");
    view = finder.findRequiredView(source, R.id.edit_text_search, "field 'searchInput'");
    target.searchInput = finder.castView(view, R.id.edit_text_search, "field 'searchInput'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'nvDrawer'");
    target.nvDrawer = finder.castView(view, R.id.nav_view, "field 'nvDrawer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.play_bar_image, "field 'playBarImage'");
    target.playBarImage = finder.castView(view, R.id.play_bar_image, "field 'playBarImage'");
    view = finder.findRequiredView(source, R.id.play_bar_title, "field 'playBarTitle'");
    target.playBarTitle = finder.castView(view, R.id.play_bar_title, "field 'playBarTitle'");
    view = finder.findRequiredView(source, R.id.play_bar_duration, "field 'playBarDuration'");
    target.playBarDuration = finder.castView(view, R.id.play_bar_duration, "field 'playBarDuration'");
    view = finder.findRequiredView(source, R.id.play_bar_control, "field 'playBarControl'");
    target.playBarControl = finder.castView(view, R.id.play_bar_control, "field 'playBarControl'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.progressBar1, "field 'spinner'");
  }

  /**
   * Drops every view reference set in bind, so the activity no longer holds its views after
   * unbinding. It does not check whether bind ran first.
   */
  @Override public void unbind(T target) {
    target.mainView = null;
    target.viewPager = null;
    target.onboardingLayout = null;
    target.facebookSigninBtn = null;
    target.signinEmailBtn = null;
    target.ablTop = null;
    target.menu = null;
    target.genreTab = null;
    target.tabLayout = null;
    target.searchImage = null;
    target.searchInput = null;
    target.nvDrawer = null;
    target.drawerLayout = null;
    target.playBarImage = null;
    target.playBarTitle = null;
    target.playBarDuration = null;
    target.playBarControl = null;
    target.spinner = null;
  }
}
