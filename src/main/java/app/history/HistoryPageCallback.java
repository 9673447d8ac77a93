/*
 * Adapts ViewPager2 page events to one receiver chosen by kind at construction. The no-argument
 * constructor makes a kind 3 fan-out whose target starts as an empty list, and each event is
 * relayed to every callback in that list in list order. Kind 0 records the selected page as the
 * activity's currentTab, kind 1 records the scrolled position as the intro state's currentPage,
 * and kind 4 passes scroll position and offset to the dots-indicator helper.
 */
package app.history;

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;
import introflow.IntroState;
import androidx.viewpager2.widget.ViewPager2;

import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.intro.IntroActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * One page-change callback whose kind selects the target type. Kind 0 is a HistoryActivity, 1 an
 * IntroActivity, 2 unused, 3 a list of callbacks to forward to, and 4 an OnPageChangeListenerHelper. Events a
 * kind does not list are ignored.
 */
public final class HistoryPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    /**
     * Its runtime type must match kind, because each handler casts it and throws
     * ClassCastException on a mismatch.
     */
    public final Object target;

    public HistoryPageCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public HistoryPageCallback() {
        this.kind = 3;
        // Capacity 3 is only a size hint; events dispatched before any callback is added reach no
        // one.
        this.target = new ArrayList(3);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 3:
                try {
                    // The ArrayList iterator detects most changes a callback makes to the list
                    // during dispatch and throws ConcurrentModificationException. That exception
                    // is rethrown below as IllegalStateException, with the cause kept.
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ViewPager2.OnPageChangeCallback pageChangeCallback = (ViewPager2.OnPageChangeCallback) it.next();
                        pageChangeCallback.onPageScrollStateChanged(state);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Object target = this.target;
        switch (this.kind) {
            case 1:
                ((IntroState) ((IntroActivity) target).viewModel.getValue()).currentPage = position;
                break;
            case 3:
                try {
                    Iterator it = ((ArrayList) target).iterator();
                    while (it.hasNext()) {
                        ViewPager2.OnPageChangeCallback pageChangeCallback = (ViewPager2.OnPageChangeCallback) it.next();
                        pageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 4:
                ((OnPageChangeListenerHelper) target).onPageScrolled(position, positionOffset);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                ((HistoryActivity) this.target).currentTab = position;
                break;
            case 3:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ViewPager2.OnPageChangeCallback pageChangeCallback = (ViewPager2.OnPageChangeCallback) it.next();
                        pageChangeCallback.onPageSelected(position);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }
}
