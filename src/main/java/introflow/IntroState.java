/*
 * As a ViewModel it outlives configuration changes, so these values survive rotation; the two ints
 * are plain fields and notify no one when they change.
 */
package introflow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The intro pager's state, shared by IntroActivity and its pages: the last page index, the page shown, and page
 * requests (a page asks the pager to move by posting to page).
 */
public final class IntroState extends ViewModel {
    public int maxIndex;
    public int currentPage;
    public final MutableLiveData<Integer> page = new MutableLiveData<>();
}
