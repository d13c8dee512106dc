/*
 * Feeds a pager from the fragment list it is given: page n is the list's n-th fragment and the
 * count is the list's size. The list is kept by reference, so changes to it show on the next call.
 */
package storm.inc.flashcard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HomeAdapter extends FragmentPagerAdapter {
    private List<Fragment> listFragment;

    public HomeAdapter(FragmentManager fm, List<Fragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }
}
