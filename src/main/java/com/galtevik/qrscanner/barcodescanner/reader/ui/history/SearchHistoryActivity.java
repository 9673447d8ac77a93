/*
 * Shows the scan history with a search box that filters entries by their type label and groups the
 * matches by result type. initViews must run after the binding is inflated: it loads or hides the
 * banner, attaches the full-list adapter and the search adapter, asks the QrInfoViewModel to load
 * every saved code and wires the back, clear and text-change handlers. filterHistory rebuilds
 * searchResults from allHistoryItems and searchQuery and pushes them into the search adapter.
 * refreshView picks between redrawing the full list and re-running that filter. Other methods open
 * the delete dialog, share a file or text, and show the text/Excel export popup, pausing app-open
 * ads around outside activities.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.history;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.coderesult.InjectableActivity;
import app.coderesult.LambdaObserver;
import app.coderesult.ListActionHandler;
import app.coderesult.PermissionResultCallback;
import app.coderesult.ViewModelSource;

import app.ui.listing.ActionClickListener;

import androidx.lifecycle.ViewModelLazy;

import app.history.DialogDismissListener;
import app.history.HistoryViewModel;
import app.history.SearchHistoryClickListener;
import app.history.SearchTextWatcher;
import app.history.ShareExportClickListener;

import app.searchhistory.HistoryAdapter;



import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import app.ads.AppState;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.qr.ChoiceData;

import app.ui.binding.SearchHistoryBinding;

import androidx.viewbinding.ViewBinding;


import app.ads.AdHelper;

import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;
import com.skydoves.balloon.Balloon;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.lifecycle.ViewModelProvider;
import app.ui.dialog.DeleteDialogBinding;

import qr.history.HistorySearchParent;
import qr.history.QrCodeInfoItem;

/**
 * Fields are public so the listener and adapter classes built with this activity can reach them.
 */
public final class SearchHistoryActivity extends InjectableActivity {
    /**
     * Lazily created QrInfoViewModel; the instance is built on the first getValue call in
     * initViews.
     */
    public final ViewModelLazy viewModel;
    public HistoryAdapter dailyHistoryAdapter;
    /**
     * Source list that filterHistory scans; it is final, so it is cleared or filled in place
     * rather than replaced.
     */
    public final ArrayList allHistoryItems;
    /**
     * Grouped results, one HistorySearchParent per matching result type; filterHistory replaces
     * the whole list each run.
     */
    public ArrayList searchResults;
    public final ArrayList selectedItems;
    public HistoryAdapter historySearchParentAdapter;
    /**
     * Starts empty, so refreshView takes the full-list branch until a non-blank query is set.
     */
    public String searchQuery;
    public static final int initialPosition = 0;

    public SearchHistoryActivity() {
        super(2);
        ViewModelSource factoryProducer = new ViewModelSource(this, 12);

        // The view model is resolved from three producers (store, factory, extras) and only built
        // when first read.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), new ViewModelSource(this, 13), factoryProducer, new ViewModelSource(this, 14));
        this.allHistoryItems = new ArrayList();
        this.searchResults = new ArrayList();
        this.selectedItems = new ArrayList();
        this.searchQuery = "";
    }

    @Override
    public final void initViews() {
        // The banner loads only if consent allows ads, AppState.bannerAll is set and the user is not premium;
        // otherwise its container is GONE and takes no space.
        if (ConsentHelper.getInstance(this).canRequestAds() && AppState.bannerAll && !isAdFree()) {
            BannerPlugin.Config configBanner = new BannerPlugin.Config();
            // Ad unit id comes from remote config, with the banner_all string resource passed in
            // alongside it.
            configBanner.defaultAdUnitId = AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.banner_all);
            configBanner.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            Admob.getInstance().loadBannerPlugin(this, (ViewGroup) findViewById(R.id.banner), (ViewGroup) findViewById(R.id.shimmer), configBanner);

        } else {
            ((SearchHistoryBinding) getBinding()).banner.setVisibility(View.GONE);
        }
        // Adapter for the unfiltered history list shown by default.
        this.dailyHistoryAdapter = new HistoryAdapter(this, 0);
        ((SearchHistoryBinding) this.getBinding()).rcvListAll.setAdapter(this.dailyHistoryAdapter);
        QrInfoViewModel qrInfoViewModel = (QrInfoViewModel) viewModel.getValue();
        // Loading is started on the view model; results arrive through its observed data, not as a
        // return value.
        qrInfoViewModel.loadAllQrCodes();
        ((SearchHistoryBinding) this.getBinding()).icClear.setVisibility(View.GONE);
        // Second adapter holds the grouped search results; filterHistory replaces its items.
        this.historySearchParentAdapter = new HistoryAdapter(this, 2);
        ((SearchHistoryBinding) this.getBinding()).rcvSearchList.setAdapter(this.historySearchParentAdapter);
        ((SearchHistoryBinding) this.getBinding()).rcvSearchList.setVisibility(View.GONE);
        ((SearchHistoryBinding) this.getBinding()).rcvListAll.setVisibility(View.VISIBLE);
        ListActionHandler function = new ListActionHandler(this, 3);
        // The observer runs the handler each time selectedQrCode changes while this activity is
        // the lifecycle owner.
        qrInfoViewModel.selectedQrCode.observe(this, new LambdaObserver(5, function));

        // Back handling is registered through AppState rather than by overriding it in a listener
        // here.
        AppState.addBackCallback(this, new PermissionResultCallback(this, 10));
        ((SearchHistoryBinding) this.getBinding()).imgBack.setOnClickListener(new SearchHistoryClickListener(this, 0));
        TextView editText = ((SearchHistoryBinding) this.getBinding()).edtSearch;
        // Throws at once if the binding's search field is null, instead of failing later inside
        // the listener setup.
        Intrinsics.checkNotNullExpressionValue(editText, "edtSearch");
        editText.addTextChangedListener(new SearchTextWatcher(this, 0));
        ((SearchHistoryBinding) this.getBinding()).icClear.setOnClickListener(new SearchHistoryClickListener(this, 1));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        new ViewModelProvider((ViewModelStoreOwner) this).get(HistoryViewModel.class);
        // Inflated with no parent and not attached; the activity attaches the returned root
        // itself.
        View rootView = inflater.inflate(R.layout.activity_search_history, null, false);
        
        int id = R.id.banner;
        FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.banner);
        if (banner != null) {
            id = R.id.edt_search;
            EditText edtSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_search);
            if (edtSearch != null) {
                id = R.id.icClear;
                ImageView icClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icClear);
                if (icClear != null) {
                    id = R.id.imgBack;
                    ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBack);
                    if (imgBack != null) {
                        id = R.id.layoutHeader;
                        RelativeLayout layoutHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutHeader);
                        if (layoutHeader != null) {
                            id = R.id.llNoData;
                            LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llNoData);
                            if (llNoData != null) {
                                id = R.id.rcvListAll;
                                RecyclerView rcvListAll = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcvListAll);
                                if (rcvListAll != null) {
                                    id = R.id.rcvSearchList;
                                    RecyclerView rcvSearchList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcvSearchList);
                                    if (rcvSearchList != null) {
                                        id = R.id.rlSelectText;
                                        RelativeLayout rlSelectText = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSelectText);
                                        if (rlSelectText != null) {
                                            id = R.id.shimmer;
                                            View shimmerPlaceholder = ViewBindings.findChildViewById(rootView, R.id.shimmer);
                                            if (shimmerPlaceholder != null) {
                                                id = R.id.tvCountSelected;
                                                TextView tvCountSelected = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCountSelected);
                                                if (tvCountSelected != null) {
                                                    id = R.id.tvSelectAll;
                                                    TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelectAll);
                                                    if (tvSelectAll != null) {
                                                        return new SearchHistoryBinding((ConstraintLayout) rootView, banner, edtSearch, icClear, imgBack , llNoData, rcvListAll, rcvSearchList, shimmerPlaceholder);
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
        // Reached only when one lookup returned null; getResourceName turns the saved id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBackPressed() {
        // Reports RESULT_OK (-1) to the caller before the normal back handling closes the screen.
        this.setResult(-1);
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Banner visibility is rechecked each time the screen returns, so a lost network or
        // changed consent hides it.
        this.updateBannerVisibility();
        // App-open ads come back only once the interstitial interval has passed
        boolean interstitialAdReady = System.currentTimeMillis() - AppState.lastInterTime > AppState.interInterval;
        Log.d("jdoe", "timeShowInterready:" + AppState.interInterval);
        if (interstitialAdReady) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(SearchHistoryActivity.class);
        }

    }

    /**
     * Builds a confirm dialog for one history item; the delete button gets the item, this activity
     * and the dialog, while cancel only dismisses.
     */
    public final void showItemDetailDialog(QrCodeInfoItem qrCodeInfoItem) {
        Intrinsics.checkNotNullParameter(qrCodeInfoItem, "qrCodeInfoItem");
        final Dialog dialog = new Dialog(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        DeleteDialogBinding dialogBinding = DeleteDialogBinding.inflate(layoutInflater);
        dialog.setCancelable(true);
        dialog.setContentView((RelativeLayout) dialogBinding.root);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A zero-colour drawable is fully transparent, so only the layout's own background
            // shows.
            dialogWindow.setBackgroundDrawable(new ColorDrawable( 0));
        }

        Window window = dialog.getWindow();
        if (window != null) {
            // Width fills the screen and height wraps the content; without this the dialog keeps
            // the platform's narrower default.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView tvAction = (TextView) dialogBinding.btnDelete;
        ActionClickListener listener = new ActionClickListener(qrCodeInfoItem, this, dialog, 1);
        tvAction.setOnClickListener(listener);
        DialogDismissListener cancelListener = new DialogDismissListener(dialog, 4);
        ((TextView) dialogBinding.btnCancel).setOnClickListener(cancelListener);
        dialog.show();
    }

    public final void updateBannerVisibility() {
        // Same conditions as the banner load in initViews, with the isNetworkAvailable check added. Called from
        // onResume so the state is re-evaluated each time.
        if (app.util.CommonUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds() && AppState.bannerAll && !isAdFree()) {
            ((SearchHistoryBinding) getBinding()).banner.setVisibility(View.VISIBLE);
        } else {
            ((SearchHistoryBinding) getBinding()).banner.setVisibility(View.GONE);
        }
    }

    /**
     * For example, entries with types A, B, A whose labels all contain the query give two parents:
     * A with the first and third entry, B with the second.
     */
    public final void filterHistory() {
        ArrayList allHistory = this.allHistoryItems;
        ArrayList matches = new ArrayList<>();
        for (Object item : allHistory) {
            QrCodeInfoItem qrItem = (QrCodeInfoItem) item;
            // Matching is on the localized label of the result type, not on the scanned content.
            String typeLabel = app.qr.QrUtilsKt.typeLabel(this, qrItem.resultType);
            // Case-insensitive substring test; an empty query matches every item, so all entries
            // pass.
            if (StringsKt.contains(typeLabel, this.searchQuery, true)) {
                matches.add(item);
            }
        }

        // Group the matching items by result type, keeping first-seen order
        LinkedHashMap groupedMap = new LinkedHashMap<>();
        for (Object group : matches) {
            QrCodeInfoItem item = (QrCodeInfoItem) group;
            String key = item.resultType;
            Object list = groupedMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                groupedMap.put(key, list);
            }
            ((List) list).add(item);
        }

        // Sized to the number of groups, one parent per result type.
        var parentList = new ArrayList<HistorySearchParent>(groupedMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) groupedMap.entrySet()) {
            String key = (String) entry.getKey();
            List valuesList = (List) entry.getValue();
            // Each parent gets its own copy of the group list, so later changes to the map's lists
            // do not reach it.
            var parent = new HistorySearchParent(key, new ArrayList((Collection) valuesList));
            parentList.add(parent);
        }

        this.searchResults = new ArrayList(parentList);
        HistoryAdapter adapter = this.historySearchParentAdapter;
        // The adapter's items are replaced in place, then notifyDataSetChanged redraws every row,
        // since no finer change events are sent.
        adapter.items.clear();
        adapter.items.addAll(this.searchResults);
        adapter.notifyDataSetChanged();
    }


    /**
     * Redraws after a delete: the results again when a query is typed, otherwise the full list.
     */
    public final void refreshView() {
        // isBlank treats a query of only spaces as empty, so the full list is redrawn instead of
        // filtering.
        if (StringsKt.isBlank(searchQuery)) {
            dailyHistoryAdapter.notifyDataSetChanged();
        } else {
            filterHistory();
        }
    }

    /**
     * Shares a saved file through a content URI from FileProvider; getUriForFile throws if the
     * authority or path is not set up as a provider in the manifest.
     */
    public final void shareFile(String filePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        // Lets the receiving app read the content URI without holding storage permission.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing file");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        String authority = this.getPackageName() + ".provider";
        File file = new File(filePath);
        Uri uri = FileProvider.getUriForFile(this, authority, file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        ((SearchHistoryBinding) getBinding()).banner.setVisibility(View.INVISIBLE);
        // App-open ads are turned off before leaving for the share target; onResume turns them
        // back on once the interstitial interval has passed.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SearchHistoryActivity.class);
        this.startActivity(shareIntent);
    }

    /**
     * A null item leaves selectedList empty; the share branch then sends an empty string as the
     * text.
     */
    public final void showShareOrExportMenu(ImageView view, String action, QrCodeInfoItem qrCodeInfoItem) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList selectedList = new ArrayList();
        if (qrCodeInfoItem != null) {
            selectedList.add(qrCodeInfoItem);
        }

        // Any action other than "share" opens the export popup.
        if (Intrinsics.areEqual(action, "share")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, selectedList.isEmpty() ? "" : ((QrCodeInfoItem) selectedList.get(0)).qrCodeContent);
            sendIntent.setType("text/plain");
            // A chooser with no title, so the user picks the target app each time.
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            AppOpenManager.getInstance().disableAppResumeWithActivity(SearchHistoryActivity.class);
            startActivity(shareIntent);
        } else {
            // Set before the popup so the export listeners see the target folder name.
            ChoiceData.folderName = "SavedFile";
            Balloon.Builder balloonBuilder = new Balloon.Builder(this).setLayout(R.layout.layout_kind_of_file_popup).setIsVisibleArrow(false)
                    .setCornerRadius(0f).setDismissWhenTouchOutside(true).setLifecycleOwner(this)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.bg_dialog)).setFocusable(true);
            Balloon balloon = balloonBuilder.build();
            // Shown directly under the clicked view with no offset.
            balloon.showAlignBottom(view, 0, 0);
            TextView textView = balloon.getContentView().findViewById(R.id.tvText);
            // The last argument picks the handler: 0 for plain text here, 1 for Excel below; both
            // get the same list, action and popup.
            ShareExportClickListener textListener = new ShareExportClickListener(this, selectedList, action, balloon, 0);
            textView.setOnClickListener(textListener);
            TextView excelView = balloon.getContentView().findViewById(R.id.tvExcel);
            ShareExportClickListener excelListener = new ShareExportClickListener(this, selectedList, action, balloon, 1);
            excelView.setOnClickListener(excelListener);
        }
    }


}
