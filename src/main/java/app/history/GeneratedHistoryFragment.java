/*
 * Shows the generated-codes history tab: a RecyclerView of day groups taken from dailyGroups, with
 * an empty-state panel. createBinding inflates the layout and fetches the activity-scoped
 * HistoryViewModel. onViewCreated then starts a load through the fragment's QrInfoViewModel,
 * builds the adapter and observes two LiveData sources. Selection state lives on the
 * DailyHistoryItem and QrCodeInfoItem objects themselves; toggleItemForDay and refreshEmptyState
 * push dailyGroups to the adapter along with selectionMode. showActionBalloon and shareFile turn
 * the selected items into a file-type popup, a text share or a file share.
 */
package app.history;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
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

import results.ResultIgnorer;
import app.coderesult.LambdaObserver;
import app.coderesult.PermissionResultCallback;
import app.history.adapter.ResultListAdapter;
import app.qr.ChoiceData;
import app.qrcode.create.DefaultFactoryProvider;
import app.qrcode.create.FragmentOwnerLambda;
import app.qrcode.create.OwnerProvider;
import app.qrcode.create.ViewModelLambda;
import app.ui.binding.RecyclerContentBinding;

import com.nlbn.ads.util.AppOpenManager;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.Collection;

import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

public final class GeneratedHistoryFragment extends BaseHiltFragment {
    /**
     * Chooses whether the adapter draws rows in select style; refreshEmptyState forces it to false
     * when there are no groups.
     */
    public boolean selectionMode;
    /**
     * Holds the second StartActivityForResult registration, whose callback is a ResultIgnorer.
     */
    public final ActivityResultLauncher resultLauncher;

    public HistoryViewModel viewModel;

    /**
     * Built in the constructor by createViewModelLazy. The QrInfoViewModel itself is created on
     * the first getValue call, not at construction.
     */
    public final Lazy qrInfoViewModelDelegate;

    public final QrInfoViewModel getQrInfoViewModel() {
        return (QrInfoViewModel) qrInfoViewModelDelegate.getValue();
    }

    /**
     * Day groups for the list. This same list is passed to the adapter's setItems, and selection
     * flags are flipped in place on its items.
     */
    public final ArrayList<DailyHistoryItem> dailyGroups = new ArrayList<>();
    public ResultListAdapter adapter;

    public GeneratedHistoryFragment(boolean selectionMode) {
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 17);
        Lazy ownerLazy = LazyKt.lazy(new OwnerProvider(ownerProducer, 17));
        this.qrInfoViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrInfoViewModel.class),
                new ViewModelLambda(ownerLazy, 4),
                new ViewModelLambda(ownerLazy, 5),
                new DefaultFactoryProvider(this, ownerLazy, 17));
        this.selectionMode = selectionMode;

        // Both registrations run during construction, since registerForActivityResult must be
        // called before the fragment is created. This first launcher is only null-checked; only
        // the second is stored.
        Intrinsics.checkNotNullExpressionValue(this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 9)), "registerForActivityResult(...)");
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultIgnorer(9));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.resultLauncher = launcher;
    }

    /** The system re-creates the tab with this constructor; the tab starts outside select mode. */
    public GeneratedHistoryFragment() {
        this(false);
    }

    @Override
    public final ViewBinding createBinding() {
        final FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Scoped to the host activity, so this fragment shares the HistoryViewModel, and its
        // scannedLiveData, with the activity.
        viewModel = (HistoryViewModel) new ViewModelProvider(activity).get(HistoryViewModel.class);

        // Inflate view thủ công và đưa về ViewBinding
        View rootView = getLayoutInflater().inflate(R.layout.fragment_generated, null, false);

        // id holds the last view looked up: llNoData first, then rcvHistoryList. If a lookup
        // fails, the exception names the resource of the view that was missing.
        int id;
        id = R.id.llNoData;
        LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llNoData != null) {
            id = R.id.rcvHistoryList;
            RecyclerView rcvHistoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvHistoryList != null) {
                // The layout root must be a ConstraintLayout; otherwise the cast throws
                // ClassCastException.
                ConstraintLayout rootConstraint = (ConstraintLayout) rootView;
                return new RecyclerContentBinding(rootConstraint, llNoData, rcvHistoryList);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The observers were registered against the view lifecycle owner in onViewCreated, and
        // that owner can still be read here after super.onDestroyView.
        this.getQrInfoViewModel().selectedQrCode.removeObservers(this.getViewLifecycleOwner());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // paused is inherited. When it is set, coming back to the tab redraws every row once and
        // clears the flag. This path needs the adapter, so onViewCreated must have run first.
        if (paused) {
            paused = false;
            ResultListAdapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyGeneratedAdapter");
                throw null;
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void toggleItemForDay(QrCodeInfoItem qrCodeInfoItem, String day) {
        Intrinsics.checkNotNullParameter(qrCodeInfoItem, "qrCodeInfoItem");
        Intrinsics.checkNotNullParameter(day, "day");
        ArrayList<DailyHistoryItem> dailyGroups = this.dailyGroups;
        ArrayList groupResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(dailyGroups, 10));
        for (DailyHistoryItem item : dailyGroups) {
            // Only the group whose dateString equals day changes. Items in it that match by id
            // have isSelected flipped, so a repeat call for the same item undoes the first.
            if (Intrinsics.areEqual(item.dateString, day)) {
                Iterable<QrCodeInfoItem> listQrCodeInfoItem = item.listQrCodeInfoItem;
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(listQrCodeInfoItem, 10));
                for (QrCodeInfoItem element : listQrCodeInfoItem) {
                    Integer id = element.id;
                    // The ids are boxed Integers compared with areEqual, so two null ids also
                    // count as a match.
                    if (Intrinsics.areEqual(qrCodeInfoItem.id, id)) {
                        // Đảo trạng thái chọn
                        element.isSelected = !element.isSelected;
                    }
                    collection.add(Unit.INSTANCE);
                }

                // Nhóm được chọn khi mọi item trong nhóm đều được chọn
                boolean allSelected = true;
                // An empty group counts as fully selected: the check loop is skipped and
                // allSelected stays true. Example: a group of three items with two selected stays
                // unselected; selecting the third marks the group selected.
                if (!(listQrCodeInfoItem instanceof Collection) || !((Collection) listQrCodeInfoItem).isEmpty()) {
                    for (QrCodeInfoItem element : listQrCodeInfoItem) {
                        if (!element.isSelected) {
                            allSelected = false;
                            break;
                        }
                    }
                }
                item.isSelected = allSelected;
            }
            groupResults.add(Unit.INSTANCE);
        }
        ResultListAdapter adapter = this.adapter;
        // adapter is assigned in onViewCreated. Before that, this reaches the
        // uninitialized-property throw named dailyGeneratedAdapter.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyGeneratedAdapter");
            throw null;
        }
        adapter.setItems(dailyGroups, selectionMode); // Cập nhật UI theo mode
        updateSelectedCount();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The load starts before the observers below are attached. LiveData hands its latest value
        // to an observer when it becomes active, so a result that is already set still reaches it.
        getQrInfoViewModel().loadAllQrCodes();

        // A new adapter is built for each created view, before it is set on the RecyclerView.
        this.adapter = new ResultListAdapter(this);
        RecyclerContentBinding binding = (RecyclerContentBinding) getBinding();
        ResultListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyGeneratedAdapter");
            throw null;
        }
        binding.rcvHistoryList.setAdapter(adapter);
        final LiveData selectedQrCode = getQrInfoViewModel().selectedQrCode;
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final LiveDataObserver observer = new LiveDataObserver(this, 0);
        // Both observers are bound to the view lifecycle owner. LiveData drops them when the view
        // is destroyed, and a re-created view registers new ones.
        selectedQrCode.observe(viewLifecycleOwner, new LambdaObserver(2, observer));
        HistoryViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        final LiveData scannedLiveData = viewModel.scannedLiveData;
        final LifecycleOwner scannedLifecycleOwner = this.getViewLifecycleOwner();
        final LiveDataObserver scannedObserver = new LiveDataObserver(this, 1);
        scannedLiveData.observe(scannedLifecycleOwner, new LambdaObserver(2, scannedObserver));
    }

    /**
     * Counts the selected items in each non-empty group. The ++sum < 0 test catches an int that
     * wraps past Integer.MAX_VALUE and throws through throwCountOverflow.
     */
    public final void updateSelectedCount() {
        for (DailyHistoryItem group : dailyGroups) {
            Iterable<QrCodeInfoItem> items = group.listQrCodeInfoItem;
            if (items instanceof Collection && ((Collection) items).isEmpty()) {
                continue;
            }
            int sum = 0;
            for (QrCodeInfoItem item : items) {
                if (item.isSelected && ++sum < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
    }

    public final void refreshEmptyState() {
        ArrayList<DailyHistoryItem> items = dailyGroups;
        // With no groups, the empty panel replaces the list and select mode is switched off, so an
        // empty list always reaches the adapter with false.
        if (items.isEmpty()) {
            ((RecyclerContentBinding) getBinding()).llNoData.setVisibility(View.VISIBLE);
            ((RecyclerContentBinding) getBinding()).rcvHistoryList.setVisibility(View.GONE);
            selectionMode = false; // Không có dữ liệu thì tắt chế độ chọn
        } else {
            ((RecyclerContentBinding) getBinding()).llNoData.setVisibility(View.GONE);
            ((RecyclerContentBinding) getBinding()).rcvHistoryList.setVisibility(View.VISIBLE);
        }

        // The two branches differ only in the mode flag; either way the adapter receives the whole
        // dailyGroups list.
        if (selectionMode) {
            ResultListAdapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyGeneratedAdapter");
                throw null;
            }
            adapter.setItems(items, true);
        } else {
            ResultListAdapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyGeneratedAdapter");
                throw null;
            }
            adapter.setItems(items, false);
        }
    }

    public final void shareFile(final String filepath) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        // The read-permission flag lets the receiving app read
        // the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing file");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // The content URI uses the authority packageName + ".provider". FileProvider.getUriForFile
        // throws IllegalArgumentException when the file lies outside the paths set up for that
        // provider.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                requireContext(),
                requireContext().getPackageName() + ".provider",
                new java.io.File(filepath)
        ));
        AppOpenManager.getInstance().disableAppResumeWithActivity(requireContext().getClass());
        this.startActivity(intent);
    }

    public final void showActionBalloon(ImageView view, String action, QrCodeInfoItem item) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList<QrCodeInfoItem> listSelected = new ArrayList<>();

        // In select mode the item argument is ignored and every selected item is collected, group
        // by group, in list order. Outside it only item is used, and a null item gives an empty
        // list.
        if (selectionMode) {
            // Chế độ chọn: gom tất cả item đã chọn từ tất cả group
            for (DailyHistoryItem group : dailyGroups) {
                Iterable items = group.listQrCodeInfoItem;
                Collection selectedInGroup = new ArrayList();
                for (Object obj : items) {
                    QrCodeInfoItem code = (QrCodeInfoItem) obj;
                    if (code.isSelected) {
                        selectedInGroup.add(obj);
                    }
                }
                listSelected.addAll((Collection<? extends QrCodeInfoItem>) selectedInGroup);
            }
        } else {
            // Chế độ thường: dùng đúng item được truyền vào
            if (item != null) {
                listSelected.add(item);
            }
        }

        if (!Intrinsics.areEqual(action, "share")) {
            // The static folder name is set before the popup opens, so anything reading
            // ChoiceData.folderName during the export sees SavedFile.
            ChoiceData.folderName = "SavedFile";
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // The popup is bound to the view lifecycle owner, so it goes away with the view; a
            // touch outside it also dismisses it.
            Balloon balloon = new Balloon.Builder(context).setLayout(R.layout.layout_kind_of_file_popup).setIsVisibleArrow(false)
                    .setCornerRadius(0f).setElevation(0).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_dialog))
                    .setDismissWhenTouchOutside(true).setLifecycleOwner(getViewLifecycleOwner()).build();
            balloon.showAlignBottom(view, 0, 0);

            // TXT: xuất toàn bộ selection (hoặc item đơn)
            ((TextView) balloon.getContentView().findViewById(R.id.tvText)).setOnClickListener(new FileTypeClickListener(this, listSelected, action, balloon, 0));

            // XLSX
            ((TextView) balloon.getContentView().findViewById(R.id.tvExcel)).setOnClickListener(new FileTypeClickListener(this, listSelected, action, balloon, 1));

        } else {
            // Share: dùng item đầu tiên trong selection (hoặc item đơn)
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Only the first selected item's content is shared. With an empty selection, such as a
            // null item outside select mode, get(0) throws IndexOutOfBoundsException.
            sendIntent.putExtra(Intent.EXTRA_TEXT, listSelected.get(0).qrCodeContent);
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            AppOpenManager.getInstance().disableAppResumeWithActivity(requireContext().getClass());
            this.startActivity(shareIntent);
        }
    }

}
