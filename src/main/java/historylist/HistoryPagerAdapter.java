/*
 * Gives ViewPager2 exactly two pages and builds a fresh fragment for each position it asks for,
 * passing the same selectMode to both.
 */
package historylist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.history.GeneratedHistoryFragment;
import app.history.HistoryFragment;

/**
 * The two history tabs: page 0 the scanned codes, page 1 the generated codes.
 */
public final class HistoryPagerAdapter extends FragmentStateAdapter {
    public final boolean selectMode;

    public HistoryPagerAdapter(FragmentActivity activity, boolean selectMode) {
        super(activity);
        this.selectMode = selectMode;
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0, not just 1, yields the generated-codes page.
        return position == 0 ? new HistoryFragment(selectMode) : new GeneratedHistoryFragment(selectMode);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
