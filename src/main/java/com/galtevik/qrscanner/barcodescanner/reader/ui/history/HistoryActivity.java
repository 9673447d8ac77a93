/*
 * Runs the screen that lists saved QR codes grouped by day: it inflates and checks the layout,
 * loads codes through two view models, and hands clicks, page changes, results and live data to
 * small handler objects that call back into this activity. The list of day groups in historyGroups
 * and the isSelected flags on its items are the state those handlers share. toggleItemSelection
 * changes that state, and updateSelectedCount, updateEmptyState and updateToolbarVisibility derive
 * the counter, the no-data view and the header from it. Sharing builds plain text, a FileProvider
 * URI or a save popup, and each share launch first turns off the app-open resume behaviour that
 * onResume later re-decides. Hilt's component manager is created lazily, and its saved-state
 * holder is fetched in onCreate and cleared in onDestroy.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.history;

import com.galtevik.qrscanner.barcodescanner.reader.utils.LocaleHelper;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.coderesult.ActivityInjector;
import app.coderesult.LambdaObserver;
import app.coderesult.ViewModelSource;

import androidx.fragment.app.Fragment;

import app.history.ExportClickListener;
import app.history.GeneratedHistoryFragment;
import app.history.HistoryFragment;
import app.history.HistoryActionHandler;
import app.history.HistoryClickListener;
import app.history.HistoryMapper;
import app.history.HistoryPageCallback;
import app.history.HistoryResultHandler;
import app.history.HistoryViewModel;

import app.history.adapter.ResultListAdapter;
import app.history.BackPressCallback;
import historylist.HistoryPagerAdapter;



import kotlin.jvm.internal.Reflection;

import kotlin.collections.CollectionsKt;

import com.google.android.material.tabs.TabLayoutMediator;



import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nlbn.ads.util.AppOpenManager;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;
import com.skydoves.balloon.Balloon;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelLazy;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

import rating.dialog.BaseActivity;

import results.ResultIgnorer;

import app.qr.ChoiceData;

import app.ui.binding.HistoryBinding;

import app.util.CommonUtils;


import listeners.SafeClickListener;

/**
 * Implements GeneratedComponentManager so Hilt can reach this activity's component through
 * generatedComponent, which builds the ActivityComponentManager on first use.
 */
public final class HistoryActivity extends BaseActivity<HistoryBinding> implements GeneratedComponentManager<Object> {
    public static final int defaultTabIndex = 0;
    /**
     * Obtained in initViews through ViewModelProvider, so it stays null until then; it supplies
     * generatedLiveData and dailyLiveData, while getViewModel supplies a separate QrInfoViewModel.
     */
    public HistoryViewModel viewModel;
    /**
     * Read by toggleItemSelection, updateToolbarVisibility and showShareOrSaveMenu, and forced to
     * false by updateEmptyState when there are no groups.
     */
    public boolean isSelectMode;
    public int currentTab;
    public HistoryPagerAdapter viewPagerAdapter;
    /**
     * Final, so handlers and fragments holding a reference to it always see the same list; its
     * items carry the isSelected flags counted by updateSelectedCount.
     */
    public final ArrayList<DailyHistoryItem> historyGroups = new ArrayList<>();
    /**
     * Created in initViews, so toggleItemSelection must not run before initViews or this field is
     * still null.
     */
    public ResultListAdapter dailyHistoryAdapter;
    public boolean showNoDataHint;
    /**
     * Resolves the QrInfoViewModel on the first getViewModel call and returns the same instance
     * after that.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * All four launchers are registered in the constructor, because registerForActivityResult has
     * to be called before the activity reaches the STARTED state.
     */
    public final ActivityResultLauncher<Intent> pageLauncher;
    public final ActivityResultLauncher<Intent> shareLauncher;
    public final ActivityResultLauncher<Intent> fileLauncher;
    public final ActivityResultLauncher<Intent> lookupLauncher;


    public HistoryActivity() {
        // Added in the constructor so the listener runs once a context is available, which
        // ComponentActivity signals during onCreate before subclass setup continues.
        addOnContextAvailableListener(new ActivityInjector(this, 5));
        ViewModelSource factorySource = new ViewModelSource(this, 9);
        // The three ViewModelSource objects differ only in their numeric argument and are given to
        // ViewModelLazy as its three suppliers, with factorySource in the middle position.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), new ViewModelSource(this, 10),
                factorySource, new ViewModelSource(this, 11));
        // Each HistoryResultHandler gets this activity and its own index, so one handler class
        // serves several launchers and the tab mediator below.
        this.pageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HistoryResultHandler(this, 0));
        this.shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HistoryResultHandler(this, 1));
        this.fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HistoryResultHandler(this, 2));
        this.lookupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultIgnorer(10));

    }

    @Override
    public final void initViews() {
        // ViewModelProvider(this) takes the factory from getDefaultViewModelProviderFactory, which
        // is overridden below to wrap Hilt's factory.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        // The load is started on QrInfoViewModel, while the grouped lists are observed on
        // HistoryViewModel further down.
        getViewModel().loadAllQrCodes();
        dailyHistoryAdapter = new ResultListAdapter(this);
        getBinding().rcvHistoryList.setAdapter(dailyHistoryAdapter);


        // The adapter receives the value isSelectMode has at this moment; later changes to the
        // field are not passed to it here.
        viewPagerAdapter = new HistoryPagerAdapter(this, isSelectMode);

        getBinding().viewPager.setAdapter(viewPagerAdapter);


        getBinding().tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        getBinding().tabLayout.setTabMode(TabLayout.MODE_FIXED);

        getBinding().viewPager.registerOnPageChangeCallback(new HistoryPageCallback(this, 0));

        // attach must come after the ViewPager2 adapter is set, because TabLayoutMediator throws
        // when the pager has no adapter yet.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, new HistoryResultHandler(this, 3)).attach();

        int tabColor = ContextCompat.getColor(this, R.color.main_color);
        getBinding().tabLayout.setSelectedTabIndicatorColor(tabColor);

        // Observing with this activity as lifecycle owner means updates are delivered only while
        // it is at least STARTED; onDestroy also removes these observers explicitly.
        getViewModel().selectedQrCode.observe(this, new LambdaObserver(3, new HistoryActionHandler(this, 2)));

        // generatedLiveData and dailyLiveData each get their own HistoryActionHandler index, so
        // the two lists are handled separately.
        viewModel.generatedLiveData.observe(this, new LambdaObserver(3, new HistoryActionHandler(this, 3)));

        viewModel.dailyLiveData.observe(this, new LambdaObserver(3, new HistoryActionHandler(this, 4)));

        getBinding().tvSelect.setOnClickListener(new HistoryClickListener(this, 4));
        getBinding().tvSelectAll.setOnClickListener(new HistoryClickListener(this, 5));

        getBinding().icDelete.setOnClickListener(new HistoryClickListener(this, 0));
        getBinding().icShare.setOnClickListener(new HistoryClickListener(this, 1));

        getBinding().icDownload.setOnClickListener(new HistoryClickListener(this, 2));

        ImageView backButton = getBinding().imgBack;
        backButton.setOnClickListener(new SafeClickListener(new HistoryActionHandler(this, 0)));
        getBinding().icSearch.setOnClickListener(new HistoryClickListener(this, 3));

        // Passing this as lifecycle owner makes the dispatcher add the callback only while the
        // activity is started and remove it when the activity is destroyed.
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        androidx.activity.OnBackPressedCallback onBackPressedCallback =
                new BackPressCallback(true, new HistoryActionHandler(this, 1));

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback);
    }

    @Override
    public final HistoryBinding inflateBinding(LayoutInflater inflater) {
        // A null language falls back to "en", and the locale is applied before inflation so that
        // resources used by the layout resolve in that language.
        String language = getPreferenceHelper().getLanguage();
        if (language == null) {
            language = "en";
        }
        LocaleHelper.setLocale(this, language);

        // Inflated with no parent and without attaching, so the root layout params come only from
        // the layout file.
        View inflate = inflater.inflate(R.layout.fragment_history, null, false);
        // id is updated just before each lookup, so when a lookup returns null it names that view;
        // for example, if icDelete is missing, the chain stops with id equal to R.id.icDelete.
        int id = R.id.cstNoSelect;
        ConstraintLayout cstNoSelect = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cstNoSelect);
        if (cstNoSelect != null) {
            id = R.id.cstSelect;
            ConstraintLayout cstSelect = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cstSelect);
            if (cstSelect != null) {
                id = R.id.icDelete;
                ImageView icDelete = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icDelete);
                if (icDelete != null) {
                    id = R.id.icDownload;
                    ImageView icDownload = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icDownload);
                    if (icDownload != null) {
                        id = R.id.icSearch;
                        ImageView icSearch = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icSearch);
                        if (icSearch != null) {
                            id = R.id.icShare;
                            ImageView icShare = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icShare);
                            if (icShare != null) {
                                id = R.id.imgBack;
                                ImageView imgBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgBack);
                                if (imgBack != null) {
                                    id = R.id.layoutHeader;
                                    ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutHeader);
                                    if (layoutHeader != null) {
                                        id = R.id.llNoData;
                                        LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llNoData);
                                        if (llNoData != null) {
                                            id = R.id.llToolBar;
                                            LinearLayout llToolBar = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llToolBar);
                                            if (llToolBar != null) {
                                                id = R.id.rcvHistoryList;
                                                RecyclerView rcvHistoryList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvHistoryList);
                                                if (rcvHistoryList != null) {
                                                    id = R.id.rlSelectText;
                                                    RelativeLayout rlSelectText = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlSelectText);
                                                    if (rlSelectText != null) {
                                                        id = R.id.tabLayout;
                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
                                                        if (tabLayout != null) {
                                                            id = R.id.tvCountSelected;
                                                            TextView tvCountSelected = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCountSelected);
                                                            if (tvCountSelected != null) {
                                                                id = R.id.tvSelect;
                                                                TextView tvSelect = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSelect);
                                                                if (tvSelect != null) {
                                                                    id = R.id.tvSelectAll;
                                                                    TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSelectAll);
                                                                    if (tvSelectAll != null) {
                                                                        id = R.id.tvTitle;
                                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                                        if (tvTitle != null) {
                                                                            id = R.id.viewPager;
                                                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
                                                                            if (viewPager != null) {
                                                                                // Every child was found, and the root is cast to
                                                                                // ConstraintLayout, so the layout's root element
                                                                                // must be a ConstraintLayout.
                                                                                return new HistoryBinding(
                                                                                        (ConstraintLayout) inflate, cstNoSelect, cstSelect,
                                                                                        icDelete, icDownload, icSearch, icShare,
                                                                                        imgBack, llNoData, llToolBar,
                                                                                        rcvHistoryList, tabLayout, tvCountSelected, tvSelect,
                                                                                        tvSelectAll, tvTitle,
                                                                                        viewPager);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message uses the resource name of the id
        // that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Flips the isSelected flag of every item in the day whose dateString equals day and whose id
     * equals the given item's id, then recomputes that day's flag; if no day matches, nothing
     * changes but the list is still redrawn.
     */
    public final void toggleItemSelection(QrCodeInfoItem qrCodeInfoItem, String day) {
        ArrayList<DailyHistoryItem> groups = this.historyGroups;
        // Objects.equals treats two null dates as equal, so a null day matches groups whose
        // dateString is null.
        for (DailyHistoryItem dailyHistoryItem : groups) {
            if (Objects.equals(dailyHistoryItem.dateString, day)) {
                Iterable<QrCodeInfoItem> list = (Iterable<QrCodeInfoItem>) dailyHistoryItem.listQrCodeInfoItem;
                for (QrCodeInfoItem item : list) {
                    // Each item with a matching id is flipped, so duplicate ids in one day all
                    // toggle together.
                    if (Objects.equals(qrCodeInfoItem.id, item.id)) {
                        item.isSelected = !item.isSelected;
                    }
                }
                // The day group counts as selected only when every item in it is selected
                boolean allSelected = true;
                // For example, a day with three items where two are selected becomes selected when
                // the third is toggled on and unselected again when it is toggled off; an empty
                // day stays true.
                for (QrCodeInfoItem item : list) {
                    if (!item.isSelected) {
                        allSelected = false;
                        break;
                    }
                }
                dailyHistoryItem.isSelected = allSelected;
            }
        }
        // The whole list is handed back to the adapter along with isSelectMode, and
        // notifyDataSetChanged redraws every row rather than only the changed one.
        this.dailyHistoryAdapter.setItems(groups, this.isSelectMode);
        this.dailyHistoryAdapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    /**
     * Volatile so that the double-checked lock in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean isInjected = false;

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /** The component, under the name ActivityInjector uses. */
    public final Object a() {
        return generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, so injected view models can
        // be created by any ViewModelProvider that uses this activity's default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final QrInfoViewModel getViewModel() {
        // ViewModelLazy creates the view model on the first call and caches it for later calls.
        return (QrInfoViewModel) viewModelLazy.getValue();
    }

    public SavedStateHandleHolder savedStateHolder;

    /**
     * Runs the superclass onDestroy and then clears the holder; the holder stays null when
     * onCreate returned early or has not run, and the null check covers that.
     */
    public final void clearSavedStateHolder() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back presses that reach this method go to CommonUtils.showBackAd instead of the
        // superclass handling.
        CommonUtils.showBackAd(this, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a GeneratedComponentManager, the method returns before the
        // holder is fetched, so savedStateHolder stays null.
        if (!(this.getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
        this.savedStateHolder = holder;
        // Default creation extras are stored only when the holder is invalid.
        if (holder.isInvalid()) {
            holder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        // The superclass onDestroy runs inside clearSavedStateHolder, before the observers are
        // removed.
        this.clearSavedStateHolder();
        // Removes every observer this activity registered on selectedQrCode; the other live data
        // observers are tied to the same lifecycle owner.
        getViewModel().selectedQrCode.removeObservers(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Milliseconds since the last interstitial; for example, with lastInterTime 10,000 ms ago
        // and interInterval 30,000, the check 10,000 > 30,000 fails and app resume is disabled.
        long elapsed = System.currentTimeMillis() - app.ads.AppState.lastInterTime;
        long threshold = app.ads.AppState.interInterval;
        // A strict comparison, so an elapsed time equal to the interval still counts as too soon.
        boolean resumeAllowed = elapsed > threshold;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("timeShowInterready:");
        stringBuilder.append(threshold);
        String message = stringBuilder.toString();
        // Only the threshold is logged, not the elapsed time used in the comparison.
        Log.d("alexq", message);
        if (resumeAllowed) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(HistoryActivity.class);
        } else {
            AppOpenManager.getInstance().disableAppResumeWithActivity(HistoryActivity.class);
        }
    }

    /**
     * Select mode shows the selection header and toolbar and hides tvSelect, icSearch and tvTitle;
     * the normal header shows the title and shows tvSelect and icSearch only when there is at
     * least one day group, while imgBack is visible in both modes.
     */
    public final void updateToolbarVisibility() {
        if (isSelectMode) {
            getBinding().cstSelect.setVisibility(View.VISIBLE);
            getBinding().cstNoSelect.setVisibility(View.GONE);
            getBinding().llToolBar.setVisibility(View.VISIBLE);
            getBinding().imgBack.setVisibility(View.VISIBLE);
            getBinding().tvSelect.setVisibility(View.GONE);
            getBinding().icSearch.setVisibility(View.GONE);
            getBinding().tvTitle.setVisibility(View.GONE);
        } else {
            getBinding().cstNoSelect.setVisibility(View.VISIBLE);
            getBinding().cstSelect.setVisibility(View.GONE);
            getBinding().llToolBar.setVisibility(View.GONE);
            getBinding().imgBack.setVisibility(View.VISIBLE);
            getBinding().tvTitle.setVisibility(View.VISIBLE);

            // With an empty list, the select action and search are hidden, because there is
            // nothing to select or search.
            if (historyGroups.isEmpty()) {
                getBinding().tvSelect.setVisibility(View.GONE);
                getBinding().icSearch.setVisibility(View.GONE);
            } else {
                getBinding().tvSelect.setVisibility(View.VISIBLE);
                getBinding().icSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Counts selected items across all days; for example, days with two and one selected items
     * give "Select (3)", and zero gives the plain label.
     */
    public final void updateSelectedCount() {
        int count = 0;
        for (DailyHistoryItem item : historyGroups) {
            int selected = 0;
            for (QrCodeInfoItem info : (Iterable<QrCodeInfoItem>) item.listQrCodeInfoItem) {
                // ++selected becomes negative only when the int wraps past Integer.MAX_VALUE, and
                // throwCountOverflow then throws, so the throw null after it is not reached.
                if (info.isSelected && ++selected < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            count += selected;
        }
        // The count is shown in parentheses only when it is positive.
        if (count > 0) {
            getBinding().tvCountSelected.setText(getString(R.string.Select) + " (" + count + ")");
        } else {
            getBinding().tvCountSelected.setText(getString(R.string.Select));
        }
    }

    /**
     * With no groups, selection mode is forced off so that the call below shows the normal header,
     * and the no-data view is shown.
     */
    public final void updateEmptyState() {
        if (historyGroups.isEmpty()) {
                getBinding().llNoData.setVisibility(View.VISIBLE);
            getBinding().rcvHistoryList.setVisibility(View.GONE);
            isSelectMode = false;
        } else {
            // icSearch is shown here, but updateToolbarVisibility runs last and hides it again in
            // select mode, so its rules take precedence.
            getBinding().icSearch.setVisibility(View.VISIBLE);
            getBinding().llNoData.setVisibility(View.GONE);
            getBinding().rcvHistoryList.setVisibility(View.VISIBLE);

        }
        // Runs after isSelectMode may have been reset, so the header reflects the final mode.
        updateToolbarVisibility();
    }

    /** Takes the given codes (by id) out of both tabs, drops days left empty, and redraws the tabs. */
    public final void removeFromPages(List<QrCodeInfoItem> codes) {
        // Ids are gathered into a set so each item lookup during removal takes constant time
        // instead of scanning codes again.
        HashSet<Integer> ids = new HashSet<>();
        for (QrCodeInfoItem code : codes) {
            ids.add(code.id);
        }
        // Only GeneratedHistoryFragment and HistoryFragment pages are edited; other fragments and
        // pages whose view is null are skipped, and historyGroups in this activity is not changed
        // here.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            ArrayList groups = page instanceof GeneratedHistoryFragment ? ((GeneratedHistoryFragment) page).dailyGroups
                    : page instanceof HistoryFragment ? ((HistoryFragment) page).dayGroups : null;
            if (groups == null || page.getView() == null) {
                continue;
            }
            // An explicit iterator is used so that emptied days can be removed during the loop
            // without a ConcurrentModificationException.
            Iterator days = groups.iterator();
            while (days.hasNext()) {
                List<QrCodeInfoItem> day = ((DailyHistoryItem) days.next()).listQrCodeInfoItem;
                // removeIf needs a mutable list; an unmodifiable listQrCodeInfoItem would throw
                // UnsupportedOperationException here.
                day.removeIf(code -> ids.contains(code.id));
                if (day.isEmpty()) {
                    // A day whose last code was removed is dropped, so no empty date headers are
                    // left behind.
                    days.remove();
                }
            }
            if (page instanceof GeneratedHistoryFragment) {
                ((GeneratedHistoryFragment) page).refreshEmptyState();
            } else {
                ((HistoryFragment) page).updateEmptyState();
            }
        }
    }

    /**
     * setFlags replaces every flag with FLAG_GRANT_READ_URI_PERMISSION, which lets the
     * receiving app read the content URI.
     */
    public final void shareFile(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing file");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        HistoryActivity context = this;
        File file = new File(path);
        // The authority must match a FileProvider declared by the app, and getUriForFile throws
        // IllegalArgumentException when the file lies outside that provider's configured paths.
        String authority = context.getPackageName() + ".provider";
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        // App resume is disabled before the share screen opens; onResume re-decides it from the
        // interstitial timing when the user returns.
        AppOpenManager.getInstance().disableAppResumeWithActivity(HistoryActivity.class);
        shareLauncher.launch(intent);
    }

    /**
     * Builds the list of codes to act on, then either shares them as text or shows a popup of
     * export choices anchored under view.
     */
    public final void showShareOrSaveMenu(ImageView view, String share, QrCodeInfoItem qrCodeInfoItem) {
        ArrayList qrCodeItems = new ArrayList();
        // In select mode, the selected items from every day are taken in day order, and
        // qrCodeInfoItem is ignored; for example, days [x selected, y] and [z selected] give [x,
        // z].
        if (isSelectMode) {
            for (DailyHistoryItem item : historyGroups) {
                ArrayList selectedItems = new ArrayList();
                for (QrCodeInfoItem info : (Iterable<QrCodeInfoItem>) item.listQrCodeInfoItem) {
                    if (info.isSelected) {
                        selectedItems.add(info);
                    }
                }
                qrCodeItems.addAll(selectedItems);
            }
        } else if (qrCodeInfoItem != null) {
            // Outside select mode, a null item leaves the list empty, and the export still
            // proceeds with no codes.
            qrCodeItems.add(qrCodeInfoItem);
        }

        // Objects.equals is null-safe, so a null share value takes the popup branch.
        if (Objects.equals(share, "share")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);

            // Each code is mapped by HistoryMapper(0) and joined with newlines; the limit of -1
            // means the list is never cut short, so the "..." marker is not used.
            String text = CollectionsKt.joinToString(qrCodeItems, "\n", "", "", -1, "...", (kotlin.jvm.functions.Function1) new HistoryMapper(0));

            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");

            // A null title lets the system chooser use its own heading.
            Intent chooser = Intent.createChooser(intent, null);

            AppOpenManager.getInstance().disableAppResumeWithActivity(HistoryActivity.class);
            shareLauncher.launch(chooser);
        } else {
            ChoiceData.folderName = "SavedFile";

            // The popup has no arrow, elevation or corner radius, closes on outside touches and is
            // tied to this activity's lifecycle.
            Balloon.Builder balloonBuilder = new Balloon.Builder(this).setLayout(R.layout.layout_kind_of_file_popup).setElevation(0)
                    .setIsVisibleArrow(false).setCornerRadius(0f).setBackgroundColor(ContextCompat.getColor(this, R.color.bg_dialog))
                    .setDismissWhenTouchOutside(true).setLifecycleOwner(this);

            Balloon balloon = balloonBuilder.build();

            // Shown before its content view is queried, and it is placed directly under the anchor
            // with no offset.
            balloon.showAlignBottom(view, 0, 0);

            TextView tvText = (TextView) balloon.getContentView().findViewById(R.id.tvText);
            // tvText and tvExcel get listeners with the same list, share value and balloon, told
            // apart only by the index 0 or 1.
            tvText.setOnClickListener(new ExportClickListener(this, qrCodeItems, share, balloon, 0));

            TextView tvExcel = (TextView) balloon.getContentView().findViewById(R.id.tvExcel);
            tvExcel.setOnClickListener(new ExportClickListener(this, qrCodeItems, share, balloon, 1));
        }
    }
}
