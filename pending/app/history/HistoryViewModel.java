package app.history;

import androidx.lifecycle.E_2;

import rating.dialog.BaseViewModel;

/**
 * Each field is its own E_2 instance, created once per view model.
 */
public final class HistoryViewModel extends BaseViewModel {
    public final E_2 scannedLiveData = new E_2();
    public final E_2 generatedLiveData = new E_2();
    public final E_2 dailyLiveData = new E_2();
    public final E_2 selectionLiveData = new E_2();
}
