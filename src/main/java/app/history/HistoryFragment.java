/*
 * Shows scan history as day groups in a RecyclerView, with a no-data view when there are no
 * groups. onViewCreated asks the QrInfoViewModel to load codes, installs the adapter and observes
 * two LiveData sources through handler objects bound to the view lifecycle. The dayGroups list is
 * the shared state. toggleScannedItem flips selection flags inside it and resubmits the same list.
 * showShareMenu gathers items from it to share as text or to hand to an export popup. shareFile
 * sends an exported file through a FileProvider content URI.
 */
package app.history;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.coderesult.LambdaObserver;
import app.history.adapter.HistoryAdapter;
import app.qr.ChoiceData;
import app.qrcode.create.DefaultFactoryProvider;
import app.qrcode.create.FragmentOwnerLambda;
import app.qrcode.create.OwnerProvider;
import app.qrcode.create.ViewModelLambda;
import app.ui.binding.RecyclerListBinding;
import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.nlbn.ads.util.AppOpenManager;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;
import com.skydoves.balloon.Balloon;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Lists scan history grouped by day. When selectionMode is true, sharing and export act on every
 * selected item across all day groups; otherwise they act only on the single item passed to
 * showShareMenu.
 */
public final class HistoryFragment extends BaseHiltFragmentAlt {
    /**
     * Kotlin Lazy for the QrInfoViewModel, built from the owner and factory providers set up in
     * the constructor. The view model is created on the first getViewModel call, not at
     * construction.
     */
    public final Lazy viewModelDelegate;
    public final ActivityResultLauncher resultLauncher;
    /**
     * The HistoryViewModel is assigned in createBinding. Until then it is null, and onViewCreated
     * throws an uninitialized-property exception if it reads it first.
     */
    public HistoryViewModel viewModel;
    /**
     * updateEmptyState forces this to false whenever dayGroups is empty, so multi-select cannot
     * outlive an empty history.
     */
    public boolean selectionMode = false;
    /**
     * This same list instance is what updateEmptyState and toggleScannedItem pass to the adapter.
     * Selection changes are made on its items in place rather than by building a new list.
     */
    public final ArrayList dayGroups = new ArrayList<>();

    /**
     * Created in onViewCreated. Every method that reads it before then throws an
     * uninitialized-property exception instead of a plain NullPointerException.
     */
    public HistoryAdapter dailyScannedAdapter;

    @Override
    public final ViewBinding createBinding() {
        HistoryViewModel viewModel;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Scoped to the host activity, so other fragments of the same activity that ask for
        // HistoryViewModel get this same instance.
        viewModel = (HistoryViewModel) new ViewModelProvider(activity).get(HistoryViewModel.class);
        this.viewModel = viewModel;
        View view = getLayoutInflater().inflate(R.layout.fragment_scanned_history, null, false);
        // id records which lookup is in progress, so the exception below names the first child
        // that was not found.
        int id = R.id.llNoData;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llNoData);
        if (linearLayout != null) {
            id = R.id.rcvHistoryList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvHistoryList);
            if (recyclerView != null) {
                return new RecyclerListBinding((ConstraintLayout) view, linearLayout, recyclerView);
            }
        }
        // Reached when either llNoData or rcvHistoryList is absent from the inflated layout. No
        // binding is returned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public HistoryFragment(boolean selectionMode) {
        FragmentOwnerLambda ownerLambda = new FragmentOwnerLambda(this, 18);
        Lazy ownerLazy = LazyKt.lazy(new OwnerProvider(ownerLambda, 18));
        // Nothing is resolved here. Both ownerLazy and the returned delegate defer their work
        // until getViewModel first reads the value.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), new ViewModelLambda(ownerLazy, 6), new ViewModelLambda(ownerLazy, 7), new DefaultFactoryProvider(this, ownerLazy, 18));
        this.selectionMode = selectionMode;
        // The first launcher opens a scanned code and reloads on its result. AndroidX requires registerForActivityResult to be called before the fragment is
        // created, which is why it happens in the constructor.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this,0));
        // A second launcher is registered with callback index 1. Its return value is only checked
        // for null.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this,1)), "registerForActivityResult(...)");
    }

    /** The system re-creates the tab with this constructor; the tab starts outside select mode. */
    public HistoryFragment() {
        this(false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Loading starts before the observers attach. LiveData hands its latest value to an
        // observer once that observer becomes active, so a value set early is still delivered.
        getViewModel().loadAllQrCodes();
        // The adapter is created per view. It is replaced each time the view is re-created.
        this.dailyScannedAdapter = new HistoryAdapter(this, 0);
        ((RecyclerListBinding) getBinding()).rcvHistoryList.setAdapter(this.dailyScannedAdapter);
        LiveData liveData = getViewModel().selectedQrCode;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DailyScannedHandler handler = new DailyScannedHandler(this,0);
        // Bound to the view lifecycle owner, so the observer stops receiving updates when the view
        // is destroyed, even if the fragment itself survives.
        liveData.observe(viewLifecycleOwner, new LambdaObserver(4, handler));
        HistoryViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData scannedLiveData = viewModel.scannedLiveData;
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        DailyScannedHandler handler1 = new DailyScannedHandler(this,1);
        scannedLiveData.observe(viewLifecycleOwner1, new LambdaObserver(4, handler1));
    }

    public final QrInfoViewModel getViewModel() {
        return (QrInfoViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only selectedQrCode observers are removed explicitly. Observers added with the view
        // lifecycle owner are also dropped by LiveData once that owner is destroyed.
        LiveData selectedLiveData = getViewModel().selectedQrCode;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        selectedLiveData.removeObservers(viewLifecycleOwner);
    }

    @Override
    public void onResume() {
        super.onResume();
        // paused is an inherited flag. When it is set, the whole list is redrawn once and the flag
        // is cleared, so later resumes skip the redraw.
        if (paused) {
            paused = false;
            HistoryAdapter historyAdapter = dailyScannedAdapter;
            if (historyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyScannedAdapter");
                throw null;
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty dayGroups shows the no-data view, hides the list and forces selectionMode to false, so an
     * empty history always leaves multi-select mode. Both branches below amount to
     * setItems(dayGroups, selectionMode).
     */
    public final void updateEmptyState() {
        ArrayList dayGroups = this.dayGroups;
        if (dayGroups.isEmpty()) {
            ((RecyclerListBinding) getBinding()).llNoData.setVisibility(View.VISIBLE);
            ((RecyclerListBinding) getBinding()).rcvHistoryList.setVisibility(View.GONE);
            selectionMode = false;
        } else {
            ((RecyclerListBinding) getBinding()).llNoData.setVisibility(View.GONE);
            ((RecyclerListBinding) getBinding()).rcvHistoryList.setVisibility(View.VISIBLE);
        }
        if (this.selectionMode) {
            HistoryAdapter historyAdapter = dailyScannedAdapter;
            if (historyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyScannedAdapter");
                throw null;
            }
            historyAdapter.setItems(dayGroups, true);
            return;
        }
        HistoryAdapter historyAdapter2 = dailyScannedAdapter;
        if (historyAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyScannedAdapter");
            throw null;
        }
        historyAdapter2.setItems(dayGroups, false);
    }

    /**
     * Flips isSelected on each item whose id equals the given item's id, but only inside groups
     * whose dateString equals day. It then sets that group's flag to whether all its items are
     * selected. Example: a group holds A (selected) and B (not); toggling B selects the group, and
     * toggling B again clears it. Ids are compared with areEqual, so two null ids match. If no
     * group matches, nothing changes, but the list is still resubmitted.
     */
    public final void toggleScannedItem(QrCodeInfoItem qrCodeInfoItem, String day) {
        Intrinsics.checkNotNullParameter(qrCodeInfoItem, "qrCodeInfoItem");
        Intrinsics.checkNotNullParameter(day, "day");
        ArrayList dayGroups = this.dayGroups;
        ArrayList groupResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dayGroups, 10));
        Iterator it = dayGroups.iterator();
        while (it.hasNext()) {
            DailyHistoryItem dailyHistoryItem = (DailyHistoryItem)it.next();
            // The loop never breaks, so every group with a matching dateString is processed, not
            // just the first one.
            if (Intrinsics.areEqual(dailyHistoryItem.dateString, day)) {
                Object items = dailyHistoryItem.listQrCodeInfoItem;
                ArrayList itemResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) items, 10));
                Iterator itemIterator = ((Iterable) items).iterator();
                while (itemIterator.hasNext()) {
                    QrCodeInfoItem qrCodeInfo = (QrCodeInfoItem)itemIterator.next();
                    if (Intrinsics.areEqual(qrCodeInfoItem.id, qrCodeInfo.id)) {
                        qrCodeInfo.isSelected = !qrCodeInfo.isSelected;
                        itemResults.add(Unit.INSTANCE);
                    } else {
                        itemResults.add(Unit.INSTANCE);
                    }
                }
                // allSelected starts true, so a group with no items counts as all selected.
                boolean allSelected = true;
                if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                    Iterator selectionIterator = ((Iterable) items).iterator();
                    while (selectionIterator.hasNext()) {
                        // The check runs after toggling, so it sees the new state, and it stops at
                        // the first unselected item.
                        if (!((QrCodeInfoItem) selectionIterator.next()).isSelected) {
                            allSelected = false;
                            break;
                        }
                    }
                }
                dailyHistoryItem.isSelected = allSelected;
                groupResults.add(Unit.INSTANCE);
            } else {
                groupResults.add(Unit.INSTANCE);
            }
        }
        HistoryAdapter historyAdapter = dailyScannedAdapter;
        if (historyAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyScannedAdapter");
            throw null;
        }
        // The list instance is unchanged and only its items were mutated, so it is resubmitted
        // with the current selectionMode mode.
        historyAdapter.setItems(dayGroups, selectionMode);
        countSelectedItems();
    }

    public final void countSelectedItems() {
        // Counts selected items group by group. The counter restarts at zero for each group.
        Iterator it = dayGroups.iterator();
        while (it.hasNext()) {
            DailyHistoryItem dailyHistoryItem = (DailyHistoryItem)it.next();
            Iterable iterable = (Iterable) dailyHistoryItem.listQrCodeInfoItem;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                int i = 0;
                for (Object element : iterable) {
                    QrCodeInfoItem item = (QrCodeInfoItem) element;
                    // ++i < 0 catches int overflow after the increment, in which case the Kotlin
                    // helper throws.
                    if (item.isSelected && ++i < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * If action is "share", the content of the first collected item is sent as plain text. Any other
     * value opens a popup offering text or Excel export and passes action on. With selectionMode and nothing
     * selected, or with a null item, nothing is collected and the shared text is empty.
     */
    public final void showShareMenu(ImageView view, String action, QrCodeInfoItem qrCodeInfoItem) {

        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList collected = new ArrayList<>();
        // In selection mode the qrCodeInfoItem argument is ignored. Selected items are gathered in
        // group order, then in item order within each group.
        if (this.selectionMode) {
            Iterator it = dayGroups.iterator();
            while (it.hasNext()) {
                Iterable items = (Iterable) ((DailyHistoryItem) it.next()).listQrCodeInfoItem;
                ArrayList selectedItems = new ArrayList<>();
                for (Object element : items) {
                    if (((QrCodeInfoItem) element).isSelected) {
                        selectedItems.add(element);
                    }
                }
                collected.addAll(selectedItems);

            }
        } else if (qrCodeInfoItem != null) {
            collected.add(qrCodeInfoItem);
        }
        // areEqual allows a null action, and that case falls through to the export popup.
        if (Intrinsics.areEqual(action, "share")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Only the first collected item's content is sent. Example: with A and B selected, the
            // text is A's qrCodeContent alone.
            intent.putExtra(Intent.EXTRA_TEXT, collected.isEmpty() ? "" : ((QrCodeInfoItem) collected.get(0)).qrCodeContent);
            intent.setType("text/plain");

            Intent chooser = Intent.createChooser(intent, null);
            AppOpenManager.getInstance().disableAppResumeWithActivity(requireContext().getClass());
            startActivity(chooser);

        } else {
            // The static folder name is set before the popup appears, so it is already in place
            // when either export option is tapped.
            ChoiceData.folderName = "SavedFile";
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // The popup closes on an outside touch and is tied to the view lifecycle owner rather
            // than to the fragment.
            Balloon balloon = new Balloon.Builder(context).setLayout(R.layout.layout_kind_of_file_popup).setIsVisibleArrow(false)
                    .setCornerRadius(0f).setElevation(0).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_dialog))
                    .setDismissWhenTouchOutside(true).setLifecycleOwner(getViewLifecycleOwner()).build();
            // anchor the balloon to the clicked view
            balloon.showAlignBottom(view, 0, 0);
            // Both option views are looked up in the popup's own content view, not in the fragment
            // layout.
            TextView textOption = (TextView) balloon.getContentView().findViewById(R.id.tvText);
            // Both options receive the same collected list and the same action. Only the index
            // differs: 0 for the text option and 1 for the Excel option.
            textOption.setOnClickListener(new FragmentExportClickListener(this, collected, action, balloon, 0));

            TextView excelOption = (TextView) balloon.getContentView().findViewById(R.id.tvExcel);
            excelOption.setOnClickListener(new FragmentExportClickListener(this, collected, action, balloon, 1));
        }
    }

    /**
     * filePath must be a file path covered by the FileProvider registered under the authority "<package
     * name>.provider". FileProvider.getUriForFile throws IllegalArgumentException for a path
     * outside its configured roots.
     */
    public final void shareFile(String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard MIME type leaves target matching open, whatever kind of file filePath
        // points to.
        intent.setType("*/*");
        // The read-permission flag lets the receiving app read the
        // content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing file");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        Context context = requireContext();
        // The authority is built at runtime from the package name, so it must match the provider
        // authority declared for the app.
        String authority = requireContext().getPackageName() + ".provider";
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, new File(filePath)));
        AppOpenManager.getInstance().disableAppResumeWithActivity(requireContext().getClass());
        startActivity(intent);
    }
}
