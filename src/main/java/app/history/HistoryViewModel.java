package app.history;

import androidx.lifecycle.MutableLiveData;

import rating.dialog.BaseViewModel;

/**
 * Each field is its own MutableLiveData instance, created once per view model.
 */
public final class HistoryViewModel extends BaseViewModel {
    public final MutableLiveData scannedLiveData = new MutableLiveData();
    public final MutableLiveData generatedLiveData = new MutableLiveData();
    public final MutableLiveData dailyLiveData = new MutableLiveData();
    public final MutableLiveData selectionLiveData = new MutableLiveData();
}
