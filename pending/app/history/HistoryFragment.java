package app.history;

import app.ads.NativeAdBinder;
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.X_2;
import androidx.lifecycle.B_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.g0_2;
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
 * Lists scan history grouped by day. When showAll is true, sharing and export act on every
 * selected item across all day groups; otherwise they act only on the single item passed to
 * showShareMenu.
 */
public final class HistoryFragment extends BaseHiltFragmentAlt {
    public final E1.i viewModelDelegate;
    public HistoryViewModel viewModel;
    public boolean showAll = false;
    public final ArrayList dayGroups = new ArrayList<>();

    public HistoryAdapter dailyScannedAdapter;

    @Override
    public final a1.a_2 createBinding() {
        HistoryViewModel viewModel;
        FragmentActivity activity = requireActivity();
        a7.i.e(activity, "requireActivity(...)");
        viewModel = (HistoryViewModel) new o1.u_2((g0_2) activity).q(HistoryViewModel.class);
        this.viewModel = viewModel;
        View view = getLayoutInflater().inflate(R.layout.fragment_scanned_history, null, false);
        // id is updated before each lookup, so the exception below names the first required view
        // that was not found.
        int id = R.id.llNoData;
        LinearLayout linearLayout = (LinearLayout) R3.v0_2.f(view, R.id.llNoData);
        if (linearLayout != null) {
            id = R.id.rcvHistoryList;
            RecyclerView recyclerView = (RecyclerView) R3.v0_2.f(view, R.id.rcvHistoryList);
            if (recyclerView != null) {
                return new RecyclerListBinding((ConstraintLayout) view, linearLayout, recyclerView);
            }
        }
        // Reached only when llNoData or rcvHistoryList is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public HistoryFragment(boolean showAll) {
        FragmentOwnerLambda ownerLambda = new FragmentOwnerLambda(this, 18);
        L6.d_2 ownerLazy = h8.b_2.v(new OwnerProvider(ownerLambda, 18));
        this.viewModelDelegate = h8.b_2.f(this, a7.r_2.a(QrInfoViewModel.class), new ViewModelLambda(ownerLazy, 6), new ViewModelLambda(ownerLazy, 7), new DefaultFactoryProvider(this, ownerLazy, 18));
        this.showAll = showAll;
        // The returned launchers are not kept; only the registrations and their callbacks take
        // effect. AndroidX requires registerForActivityResult to be called before the fragment is
        // created, which is why it happens in the constructor.
        a7.i.e(registerForActivityResult(new X_2(5), new ResultCallback(this,0)), "registerForActivityResult(...)");
        a7.i.e(registerForActivityResult(new X_2(5), new ResultCallback(this,1)), "registerForActivityResult(...)");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        a7.i.f(view, "view");
        super.onViewCreated(view, bundle);
        getViewModel().loadAllQrCodes();
        // The adapter is assigned before the observers below are registered. Every method here
        // that reads dailyScannedAdapter throws while it is still null.
        this.dailyScannedAdapter = new HistoryAdapter(this, 0);
        ((RecyclerListBinding) getBinding()).rcvHistoryList.setAdapter(this.dailyScannedAdapter);
        B_2 liveData = getViewModel().selectedQrCode;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DailyScannedHandler handler = new DailyScannedHandler(this,0);
        liveData.d(viewLifecycleOwner, new LambdaObserver(4, handler));
        HistoryViewModel viewModel = this.viewModel;
        // viewModel is assigned in createBinding, so it is null here only if the binding was not
        // created first.
        if (viewModel == null) {
            a7.i.j("viewModel");
            throw null;
        }
        B_2 scannedLiveData = viewModel.scannedLiveData;
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        DailyScannedHandler handler1 = new DailyScannedHandler(this,1);
        scannedLiveData.d(viewLifecycleOwner1, new LambdaObserver(4, handler1));
    }

    /**
     * Returns the QrInfoViewModel, which is a different object from the HistoryViewModel held in
     * the viewModel field.
     */
    public final QrInfoViewModel getViewModel() {
        return (QrInfoViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        B_2 selectedLiveData = getViewModel().selectedQrCode;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        selectedLiveData.j(viewLifecycleOwner);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only on the first resume after paused was set. Clearing the flag makes later
        // resumes skip this block.
        if (paused) {
            paused = false;
            HistoryAdapter historyAdapter = dailyScannedAdapter;
            if (historyAdapter == null) {
                a7.i.j("dailyScannedAdapter");
                throw null;
            }
            historyAdapter.e(historyAdapter.items.size());
        }
    }

    /**
     * An empty dayGroups shows the no-data view, hides the list and forces showAll to false, so an
     * empty history always leaves multi-select mode. Both branches below amount to
     * submitData(dayGroups, showAll).
     */
    public final void updateEmptyState() {
        ArrayList dayGroups = this.dayGroups;
        if (dayGroups.isEmpty()) {
            ((RecyclerListBinding) getBinding()).llNoData.setVisibility(View.VISIBLE);
            ((RecyclerListBinding) getBinding()).rcvHistoryList.setVisibility(View.GONE);
            showAll = false;
        } else {
            ((RecyclerListBinding) getBinding()).llNoData.setVisibility(View.GONE);
            ((RecyclerListBinding) getBinding()).rcvHistoryList.setVisibility(View.VISIBLE);
        }
        if (this.showAll) {
            HistoryAdapter historyAdapter = dailyScannedAdapter;
            if (historyAdapter == null) {
                a7.i.j("dailyScannedAdapter");
                throw null;
            }
            historyAdapter.submitData(dayGroups, true);
            return;
        }
        HistoryAdapter historyAdapter2 = dailyScannedAdapter;
        if (historyAdapter2 == null) {
            a7.i.j("dailyScannedAdapter");
            throw null;
        }
        historyAdapter2.submitData(dayGroups, false);
    }

    /**
     * Flips selected on every item whose id equals the given item's id, in every group whose day
     * matches. Items are changed in place, so the same dayGroups list is resubmitted afterwards.
     */
    public final void toggleScannedItem(QrCodeInfoItem qrCodeInfoItem, String day) {
        a7.i.f(qrCodeInfoItem, "qrCodeInfoItem");
        a7.i.f(day, "day");
        ArrayList dayGroups = this.dayGroups;
        ArrayList arrayList = new ArrayList<>(M6.l_2.F(dayGroups));
        Iterator it = dayGroups.iterator();
        while (it.hasNext()) {
            DailyHistoryItem dailyHistoryItem = (DailyHistoryItem)it.next();
            if (a7.i.a(dailyHistoryItem.day, day)) {
                Object obj = dailyHistoryItem.items;
                ArrayList arrayList2 = new ArrayList<>(M6.l_2.F((Iterable) obj));
                Iterator it2 = ((Iterable) obj).iterator();
                while (it2.hasNext()) {
                    QrCodeInfoItem qrCodeInfo = (QrCodeInfoItem)it2.next();
                    if (a7.i.a(qrCodeInfoItem.id, qrCodeInfo.id)) {
                        qrCodeInfo.selected = !qrCodeInfo.selected;
                        arrayList2.add(L6.m_2.a);
                    } else {
                        arrayList2.add(L6.m_2.a);
                    }
                }
                // z starts true, so a group with no items counts as all selected.
                boolean z = true;
                if (!(obj instanceof Collection) || !((Collection) obj).isEmpty()) {
                    Iterator it3 = ((Iterable) obj).iterator();
                    while (it3.hasNext()) {
                        if (!((QrCodeInfoItem) it3.next()).selected) {
                            z = false;
                            break;
                        }
                    }
                }
                dailyHistoryItem.allSelected = z;
                arrayList.add(L6.m_2.a);
            } else {
                arrayList.add(L6.m_2.a);
            }
        }
        HistoryAdapter historyAdapter = dailyScannedAdapter;
        if (historyAdapter == null) {
            a7.i.j("dailyScannedAdapter");
            throw null;
        }
        // The list instance is unchanged and only its items were mutated, so it is resubmitted
        // with the current showAll mode.
        historyAdapter.submitData(dayGroups, showAll);
        countSelectedItems();
    }

    /**
     * Counts selected items per group. The count restarts at zero for each group.
     */
    public final void countSelectedItems() {
        Iterator it = dayGroups.iterator();
        while (it.hasNext()) {
            DailyHistoryItem dailyHistoryItem = (DailyHistoryItem)it.next();
            Iterable iterable = (Iterable) dailyHistoryItem.items;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                int i = 0;
                for (Object element : iterable) {
                    QrCodeInfoItem it2 = (QrCodeInfoItem) element;
                    // The ++i < 0 test catches an int overflow of the count past
                    // Integer.MAX_VALUE.
                    if (it2.selected && ++i < 0) {
                        M6.k_2.E();
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * If str is "share", the content of the first collected item is sent as plain text. Any other
     * value opens a popup offering text or Excel export and passes str on. At least one item must
     * be collected: with showAll and nothing selected, or with a null item, get(0) throws
     * IndexOutOfBoundsException.
     */
    public final void showShareMenu(ImageView view, String str, QrCodeInfoItem qrCodeInfoItem) {

        a7.i.f(view, "view");
        ArrayList mutableList = new ArrayList<>();
        if (this.showAll) {
            Iterator it = dayGroups.iterator();
            while (it.hasNext()) {
                Iterable items = (Iterable) ((DailyHistoryItem) it.next()).items;
                ArrayList selectedItems = new ArrayList<>();
                for (Object element : items) {
                    if (((QrCodeInfoItem) element).selected) {
                        selectedItems.add(element);
                    }
                }
                mutableList.addAll(selectedItems);

            }
        } else if (qrCodeInfoItem != null) {
            mutableList.add(qrCodeInfoItem);
        }
        if (a7.i.a(str, "share")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // Only the first item's content is shared, even when several are selected.
            intent.putExtra("android.intent.extra.TEXT", ((QrCodeInfoItem) mutableList.get(0)).content);
            intent.setType("text/plain");

            Intent Createintent = Intent.createChooser(intent, null);
            AppOpenManager.getInstance().disableAppResumeWithActivity(requireContext().getClass());
            startActivity(Createintent);

        } else {
            // This is a static field, so the value stays set after the popup closes until other
            // code changes it.
            ChoiceData.source = "SavedFile";
            Context requireContext = requireContext();
            a7.i.e(requireContext, "requireContext(...)");
            X5.e_2 builder = new X5.e_2(requireContext);
            builder.r = R.layout.layout_kind_of_file_popup;
            builder.b();
            builder.h = 0.0f;
            builder.f();
            builder.e();
            builder.d();
            builder.j = L.h_2.getColor(requireContext(), R.color.bg_dialog);
            builder.c();
            Balloon balloon = builder.a();
            // anchor the balloon to the clicked view
            View[] anchors = {view};
            View anchor = anchors[0];
            if (balloon.f(anchor)) {
                anchor.post(new X5.k_2(balloon, anchor, anchors, balloon, view, 2));
            } else {
                balloon.b.getClass();
            }
            TextView textView = (TextView) balloon.j().findViewById(R.id.tvText);
            // Both options receive the same collected list and the same str. Only the index
            // differs: 0 for the text option and 1 for the Excel option.
            textView.setOnClickListener(new FragmentExportClickListener(this, mutableList, str, balloon, 0));

            TextView textView2 = (TextView) balloon.j().findViewById(R.id.tvExcel);
            textView2.setOnClickListener(new FragmentExportClickListener(this, mutableList, str, balloon, 1));
        }
    }

    /**
     * str must be a file path covered by the FileProvider registered under the authority "<package
     * name>.provider". FileProvider.getUriForFile throws IllegalArgumentException for a path
     * outside its configured roots.
     */
    public final void shareFile(String str) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. It lets the receiving app read the
        // content URI.
        intent.setFlags(1);
        intent.putExtra("android.intent.extra.SUBJECT", "Sharing file");
        intent.putExtra("android.intent.extra.TEXT", "");
        Context context = requireContext();
        String authority = NativeAdBinder.concat(requireContext().getPackageName(), ".provider");
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, authority, new File(str)));
        AppOpenManager.getInstance().disableAppResumeWithActivity(requireContext().getClass());
        startActivity(intent);
    }
}
