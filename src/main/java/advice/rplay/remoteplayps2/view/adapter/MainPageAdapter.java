/*
 * Pager adapter with one page, a SoundCloudFragment, titled with whatever setTabTitle last stored.
 * The title is null before setTabTitle is called.
 */
package advice.rplay.remoteplayps2.view.adapter;

import advice.rplay.remoteplayps2.view.fragment.SoundCloudFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPageAdapter extends FragmentPagerAdapter {

    private String tabTitle;

    public MainPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for the position, so a
        // new fragment is not built on every visit.
        return new SoundCloudFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle;
    }
}
