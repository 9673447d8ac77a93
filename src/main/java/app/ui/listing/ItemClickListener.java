/*
 * Handles every click for the lists and pickers in these screens, choosing one of fifteen branches
 * (0 to 14) by the integer type and casting target and payload to whatever that branch expects, so
 * a type paired with the wrong objects fails with ClassCastException. Branches 0 and 1 change the
 * sample preview in SamplingActivity. Branches 2 and 13 delete the selected items and dismiss the
 * Dialog passed as payload. Branches 3 to 5 toggle a whole day group on three history screens.
 * Branches 6 to 9, 11 and 14 open a popup menu on an item's menu icon, and 10 and 12 start a
 * result activity.
 */
package app.ui.listing;

import app.history.GeneratedHistoryFragment;
import app.history.HistoryMapper;
import app.history.HistoryPredicate;
import app.history.HistoryViewModel;
import app.history.HistoryFragment;
import app.history.adapter.FragmentItemHolder;
import app.history.adapter.HistoryAdapter;
import app.history.adapter.HistoryItemHolder;
import app.history.adapter.HistoryMenuListener;
import app.history.adapter.ResultListAdapter;
import app.history.adapter.ScannedItemHolder;
import app.history.adapter.ScannedMenuListener;
import app.history.adapter.ShareMenuListener;
import app.qr.ChoiceData;
import app.scanresult.ScanResultItemHolder;
import app.scanresult.ScanResultMenuListener;
import app.searchhistory.ExtraItemViewHolder;
import app.searchhistory.ItemViewHolder;
import app.searchhistory.SaveShareClickListener;
import app.searchhistory.SaveShareClickListenerAlt;
import app.ui.binding.HistoryBinding;
import app.ui.binding.ScanResultListBinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import com.skydoves.balloon.Balloon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;

import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each instance is fixed at construction: type selects the branch, target is the object acted on
 * (an adapter, holder, activity or item) and payload is the value the tap carries (a color string,
 * logo id, dialog, day group, item or adapter).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object payload;
    public final Object target;

    /**
     * The constructor takes target before payload; ColorAdapter, for example, builds new
     * ItemClickListener(0, adapter, color).
     */
    public ItemClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        // With no default branch, a type outside 0 to 14 makes the click do nothing.
        switch (this.type) {
            case 0:
                ColorAdapter colorAdapter = (ColorAdapter) target;
                // Only the exact folder string "bgColor" routes the tapped color to footerText;
                // any other value, including the empty string ColorAdapter starts with, sends it
                // to headerText. A blank color string from the no-color swatch is passed through
                // unchanged.
                if (kotlin.jvm.internal.Intrinsics.areEqual(colorAdapter.currentFolder, "bgColor")) {
                    SamplingActivity samplingActivity = colorAdapter.activity;
                    String footerColor = (String) payload;
                    // Calling getClass() on the activity throws NullPointerException if the
                    // reference is null, before any field is written.
                    samplingActivity.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(footerColor, "selectedColor");
                    samplingActivity.footerText = footerColor;
                    // The current logoResId is passed so the logo already chosen stays in the
                    // preview while only the color changes.
                    samplingActivity.showPreview(samplingActivity.logoResId);
                    // The selection is recorded after the preview refresh, then notifyDataSetChanged() rebinds so the
                    // check mark follows the tapped swatch.
                    colorAdapter.selectedColor = (String) payload;
                    colorAdapter.notifyDataSetChanged();
                    return;
                }
                SamplingActivity samplingActivity2 = colorAdapter.activity;
                String headerColor = (String) payload;
                samplingActivity2.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerColor, "selectedColor");
                samplingActivity2.headerText = headerColor;
                samplingActivity2.showPreview(samplingActivity2.logoResId);
                colorAdapter.selectedColor = (String) payload;
                colorAdapter.notifyDataSetChanged();
                return;
            // The new logo id is stored on the activity before showPreview, so both this preview
            // and later color taps, which also pass logoResId, draw the same logo.
            // notifyDataSetChanged then rebinds every design item.
            case 1:
                DesignItemAdapter designItemAdapter = (DesignItemAdapter) target;
                SamplingActivity samplingActivity3 = designItemAdapter.activity;
                samplingActivity3.logoResId = (Integer) payload;
                samplingActivity3.showPreview(samplingActivity3.logoResId);
                designItemAdapter.notifyDataSetChanged();
                return;
            case 2:
                // The viewModel check comes before any deletion, so if the property was never
                // initialized the click throws and nothing is deleted.
                HistoryActivity historyActivity = (HistoryActivity) target;
                HistoryViewModel historyViewModel = historyActivity.viewModel;
                if (historyViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Selected items are gathered across all day groups in group order; with groups A
                // = [x selected, y] and B = [z selected], selectedItems ends as [x, z].
                ArrayList selectedItems = new ArrayList();
                ArrayList groups = historyActivity.historyGroups;
                Iterator it = groups.iterator();
                while (it.hasNext()) {
                    Object group = (DailyHistoryItem) it.next();
                    Iterable items = (Iterable) ((DailyHistoryItem) group).listQrCodeInfoItem;
                    ArrayList selectedInGroup = new ArrayList();
                    Iterator it2 = items.iterator();
                    while (it2.hasNext()) {
                        Object element = it2.next();
                        if (((QrCodeInfoItem) element).isSelected) {
                            selectedInGroup.add(element);
                        }
                    }
                    selectedItems.addAll(selectedInGroup);
                }
                Iterator it3 = selectedItems.iterator();
                while (it3.hasNext()) {
                    // An item whose id is null gets no deleteQrCode call, but it stays in
                    // selectedItems and is still handed to removeFromPages.
                    QrCodeInfoItem selectedItem = (QrCodeInfoItem) it3.next();
                    Integer id = selectedItem.id;
                    if (id != null) {
                        int intValue = id.intValue();
                        historyActivity.getViewModel().deleteQrCode(intValue);
                    }
                }
                // The tabs drop them at once: a reload now could still read them.
                historyActivity.removeFromPages(selectedItems);
                // Each day group has its isSelected flag cleared and its item list filtered in
                // place by removeIf with HistoryPredicate(0, HistoryMapper(1)); the Boolean
                // results are collected per group.
                int groupCount = CollectionsKt.collectionSizeOrDefault(groups, 10);
                ArrayList removalResults = new ArrayList(groupCount);
                Iterator it4 = groups.iterator();
                while (it4.hasNext()) {
                    DailyHistoryItem dailyGroup = (DailyHistoryItem) it4.next();
                    dailyGroup.isSelected = false;
                    HistoryMapper simpleFunction = new HistoryMapper(1);
                    HistoryPredicate historyPredicate = new HistoryPredicate(0, simpleFunction);
                    removalResults.add(Boolean.valueOf(dailyGroup.listQrCodeInfoItem.removeIf(historyPredicate)));
                }
                // Groups are filtered only after their item lists were pruned, so this second
                // predicate sees each group with its items already removed.
                HistoryMapper simpleFunction2 = new HistoryMapper(2);
                HistoryPredicate historyPredicate2 = new HistoryPredicate(1, simpleFunction2);
                groups.removeIf(historyPredicate2);
                // This check runs after the database deletes and list pruning, so if the adapter
                // was never initialized those changes have already been made when it throws.
                ResultListAdapter resultListAdapter = historyActivity.dailyHistoryAdapter;
                if (resultListAdapter != null) {
                    // The adapter gets the pruned list before notifyDataSetChanged() rebinds it.
                    resultListAdapter.setItems(groups, historyActivity.isSelectMode);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dailyHistoryAdapter");
                    throw null;
                }
                // The same field is read again, typed as a plain RecyclerView.Adapter, to trigger
                // the full rebind.
                RecyclerView.Adapter recyclerAdapter = historyActivity.dailyHistoryAdapter;
                if (recyclerAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dailyHistoryAdapter");
                    throw null;
                }
                recyclerAdapter.notifyDataSetChanged();
                ((Dialog) payload).dismiss();
                // The counter is refreshed only after the dialog is dismissed and the list
                // rebound, so it counts the pruned groups.
                historyActivity.updateSelectedCount();
                // When showNoDataHint is set the selection bar is hidden; updateEmptyState runs in
                // either case.
                if (historyActivity.showNoDataHint) {
                    ((HistoryBinding) historyActivity.getBinding()).cstSelect.setVisibility(View.GONE);
                }
                historyActivity.updateEmptyState();
                return;
            case 3:
                // The target is the day-group adapter, whose host is cast to
                // GeneratedHistoryFragment; the payload is the tapped day group, and only its
                // dateString is used to find matching groups.
                GeneratedHistoryFragment generatedHistoryFragment = (GeneratedHistoryFragment) ((ResultListAdapter) target).host;
                String generatedDay = ((DailyHistoryItem) payload).dateString;
                generatedHistoryFragment.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(generatedDay, "day");
                ArrayList generatedGroups = generatedHistoryFragment.dailyGroups;
                int generatedGroupCount = CollectionsKt.collectionSizeOrDefault(generatedGroups, 10);
                ArrayList generatedToggles = new ArrayList(generatedGroupCount);
                Iterator it5 = generatedGroups.iterator();
                while (it5.hasNext()) {
                    DailyHistoryItem generatedGroup = (DailyHistoryItem) it5.next();
                    Object generatedGroupDay = generatedGroup.dateString;
                    // Every group whose dateString equals the tapped day is toggled, so two groups
                    // sharing a day string flip together, each from its own flag.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(generatedGroupDay, generatedDay)) {
                        // The toggle reads only the group flag, not its items: a group flagged
                        // false with 2 of its 5 items selected becomes flagged true with all 5
                        // selected, and a second tap clears all 5.
                        if (generatedGroup.isSelected) {
                            generatedGroup.isSelected = false;
                            Iterable iterable = (Iterable) generatedGroup.listQrCodeInfoItem;
                            int itemCount = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                            ArrayList results = new ArrayList(itemCount);
                            Iterator it6 = iterable.iterator();
                            while (it6.hasNext()) {
                                ((QrCodeInfoItem) it6.next()).isSelected = false;
                                results.add(unitValue);
                            }
                        } else {
                            generatedGroup.isSelected = true;
                            Iterable iterable2 = (Iterable) generatedGroup.listQrCodeInfoItem;
                            int itemCount = CollectionsKt.collectionSizeOrDefault(iterable2, 10);
                            ArrayList results = new ArrayList(itemCount);
                            Iterator it6 = iterable2.iterator();
                            while (it6.hasNext()) {
                                ((QrCodeInfoItem) it6.next()).isSelected = true;
                                results.add(unitValue);
                            }
                        }
                    }
                    generatedToggles.add(unitValue);
                }
                // setItems gets the same list that was just changed in place, together with the
                // fragment's selectionMode; the selected count is refreshed afterwards.
                ResultListAdapter dailyGeneratedAdapter = generatedHistoryFragment.adapter;
                if (dailyGeneratedAdapter != null) {
                    dailyGeneratedAdapter.setItems(generatedGroups, generatedHistoryFragment.selectionMode);
                    generatedHistoryFragment.updateSelectedCount();
                    return;
                } else {
                    // If the adapter was never initialized, the groups have already been toggled
                    // when this throws.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dailyGeneratedAdapter");
                    throw null;
                }
            case 4:
                // Same day-group toggle as branch 3, but the host is HistoryActivity and the list
                // is historyGroups; a group flagged true clears itself and all its items,
                // otherwise it sets itself and all its items.
                HistoryActivity historyActivity2 = (HistoryActivity) ((ResultListAdapter) target).host;
                String historyDay = ((DailyHistoryItem) payload).dateString;
                historyActivity2.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyDay, "day");
                ArrayList historyGroups = historyActivity2.historyGroups;
                int historyGroupCount = CollectionsKt.collectionSizeOrDefault(historyGroups, 10);
                ArrayList groupResults = new ArrayList(historyGroupCount);
                Iterator it7 = historyGroups.iterator();

                while (it7.hasNext()) {
                    DailyHistoryItem historyGroup = (DailyHistoryItem) it7.next();
                    Object historyGroupDay = historyGroup.dateString;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(historyGroupDay, historyDay)) {
                        if (historyGroup.isSelected) {
                            historyGroup.isSelected = false;
                            Iterable iterable3 = (Iterable) historyGroup.listQrCodeInfoItem;
                            int itemCount = CollectionsKt.collectionSizeOrDefault(iterable3, 10);
                            ArrayList results = new ArrayList(itemCount);
                            Iterator it8 = iterable3.iterator();
                            while (it8.hasNext()) {
                                ((QrCodeInfoItem) it8.next()).isSelected = false;
                                results.add(unitValue);
                            }
                        } else {
                            historyGroup.isSelected = true;
                            Iterable iterable4 = (Iterable) historyGroup.listQrCodeInfoItem;
                            int itemCount = CollectionsKt.collectionSizeOrDefault(iterable4, 10);
                            ArrayList results = new ArrayList(itemCount);
                            Iterator it9 = iterable4.iterator();
                            while (it9.hasNext()) {
                                ((QrCodeInfoItem) it9.next()).isSelected = true;
                                results.add(unitValue);
                            }
                        }
                    }
                    groupResults.add(unitValue);
                }
                // The groups are toggled before this check, so an uninitialized adapter leaves the
                // flags changed but not shown.
                ResultListAdapter dailyHistoryAdapter = historyActivity2.dailyHistoryAdapter;
                if (dailyHistoryAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dailyHistoryAdapter");
                    throw null;
                }
                // The activity's isSelectMode is passed so the rebound rows keep their current
                // selection-mode layout.
                dailyHistoryAdapter.setItems(historyGroups, historyActivity2.isSelectMode);
                RecyclerView.Adapter recyclerAdapter2 = historyActivity2.dailyHistoryAdapter;
                if (recyclerAdapter2 != null) {
                    // Only this screen also calls notifyItemRangeChanged() with the group count after setItems.
                    recyclerAdapter2.notifyItemRangeChanged(0, historyGroups.size());
                    historyActivity2.updateSelectedCount();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dailyHistoryAdapter");
                    throw null;
                }
            case 5:
                // Same toggle again for the scanned-history screen: the HistoryAdapter's host is
                // cast to HistoryFragment and its dayGroups list is changed in place.
                HistoryFragment scannedHistoryFragment = (HistoryFragment) ((HistoryAdapter) target).host;
                String scannedDay = ((DailyHistoryItem) payload).dateString;
                scannedHistoryFragment.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scannedDay, "day");
                ArrayList scannedGroups = scannedHistoryFragment.dayGroups;
                int scannedGroupCount = CollectionsKt.collectionSizeOrDefault(scannedGroups, 10);
                ArrayList scannedToggles = new ArrayList(scannedGroupCount);
                Iterator it10 = scannedGroups.iterator();
                // The loop stops when the iterator is exhausted; each group is read once and
                // compared by dateString, as in branches 3 and 4.
                while (true) {
                    DailyHistoryItem scannedGroup;
                    if (!it10.hasNext()) {
                        break;
                    }
                    Object nextGroup = it10.next();
                    scannedGroup = (DailyHistoryItem) nextGroup;
                    Object scannedGroupDay = scannedGroup.dateString;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(scannedGroupDay, scannedDay)) {
                        if (scannedGroup.isSelected) {
                            scannedGroup.isSelected = false;
                            Iterable iterable5 = (Iterable) scannedGroup.listQrCodeInfoItem;
                            int itemCount = CollectionsKt.collectionSizeOrDefault(iterable5, 10);
                            ArrayList results = new ArrayList(itemCount);
                            Iterator it11 = iterable5.iterator();
                            while (it11.hasNext()) {
                                ((QrCodeInfoItem) it11.next()).isSelected = false;
                                results.add(unitValue);
                            }
                        } else {
                            scannedGroup.isSelected = true;
                            Iterable iterable6 = (Iterable) scannedGroup.listQrCodeInfoItem;
                            int itemCount = CollectionsKt.collectionSizeOrDefault(iterable6, 10);
                            ArrayList results = new ArrayList(itemCount);
                            Iterator it11 = iterable6.iterator();
                            while (it11.hasNext()) {
                                ((QrCodeInfoItem) it11.next()).isSelected = true;
                                results.add(unitValue);
                            }
                        }
                    }
                    scannedToggles.add(unitValue);
                }
                HistoryAdapter dailyScannedAdapter = scannedHistoryFragment.dailyScannedAdapter;
                if (dailyScannedAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dailyScannedAdapter");
                    throw null;
                }
                // The fourth argument is the fragment's selectionMode flag, where the other screens pass
                // their selection mode.
                dailyScannedAdapter.setItems(scannedGroups, scannedHistoryFragment.selectionMode);
                // This screen refreshes its counter through countSelectedItems rather than
                // updateSelectedCount.
                scannedHistoryFragment.countSelectedItems();

                return;
            case 6:
                // Builds a popup anchored on the row's icOpenMenu; the host fragment supplies the
                // context through requireContext, which throws IllegalStateException when the
                // fragment is not attached.
                FragmentItemHolder fragmentItemHolder = (FragmentItemHolder) target;
                ImageView imageView = fragmentItemHolder.binding.icOpenMenu;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "icOpenMenu");
                Context generatedContext = ((GeneratedHistoryFragment) fragmentItemHolder.adapter.host).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(generatedContext, "requireContext(...)");
                // The popup uses the shared action layout with no arrow, square corners, no
                // elevation and no overlay, closes on an outside touch or any click inside it, and
                // takes its background from the bg_dialog color.
                Balloon.Builder builder = new Balloon.Builder(generatedContext);
                builder.setLayout(R.layout.layout_action_option_popup);
                builder.setIsVisibleArrow(false);
                builder.setCornerRadius(0f);
                builder.setElevation(0);
                builder.setDismissWhenTouchOutside(true);
                builder.setDismissWhenClicked(true);
                builder.setBackgroundColor(ContextCompat.getColor(((GeneratedHistoryFragment) fragmentItemHolder.adapter.host).requireContext(), R.color.bg_dialog));
                builder.setIsVisibleOverlay(false);
                Balloon balloon = builder.build();
                // It is shown under the icon, shifted -110 horizontally and not vertically; the
                // same offsets are used by every popup branch.
                balloon.showAlignBottom(imageView, -110, 0);
                // Save and share use ShareMenuListener with modes 0 and 1 on the same item and
                // balloon; delete uses ActionClickListener with code 2. Each popup branch passes
                // its own delete code (2, 3, 4, 5, 6 or 9).
                balloon.getContentView().findViewById(R.id.llSave).setOnClickListener(new ShareMenuListener(fragmentItemHolder.adapter, imageView, (QrCodeInfoItem) payload, balloon, 0));
                balloon.getContentView().findViewById(R.id.llShare).setOnClickListener(new ShareMenuListener(fragmentItemHolder.adapter, imageView, (QrCodeInfoItem) payload, balloon, 1));
                balloon.getContentView().findViewById(R.id.llDelete).setOnClickListener(new ActionClickListener(fragmentItemHolder.adapter, (QrCodeInfoItem) payload, balloon, 2));
                return;
            case 7:
                // Same popup for the history activity's rows; the host is itself an Activity, so
                // it serves directly as the context without requireContext.
                HistoryItemHolder historyItemHolder = (HistoryItemHolder) target;
                ImageView imageView2 = historyItemHolder.binding.icOpenMenu;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "icOpenMenu");
                Balloon.Builder builder2 = new Balloon.Builder((HistoryActivity) historyItemHolder.adapter.host);
                builder2.setLayout(R.layout.layout_action_option_popup);
                builder2.setIsVisibleArrow(false);
                builder2.setCornerRadius(0f);
                builder2.setElevation(0);
                builder2.setDismissWhenTouchOutside(true);
                builder2.setDismissWhenClicked(true);
                builder2.setBackgroundColor(ContextCompat.getColor((HistoryActivity) historyItemHolder.adapter.host, R.color.bg_dialog));
                builder2.setIsVisibleOverlay(false);
                Balloon balloon2 = builder2.build();
                balloon2.showAlignBottom(imageView2, -110, 0);
                // HistoryMenuListener handles save (0) and share (1) here, and delete code 3 goes
                // to ActionClickListener with this holder's adapter.
                balloon2.getContentView().findViewById(R.id.llSave).setOnClickListener(new HistoryMenuListener(historyItemHolder.adapter, imageView2, (QrCodeInfoItem) payload, balloon2, 0));
                balloon2.getContentView().findViewById(R.id.llShare).setOnClickListener(new HistoryMenuListener(historyItemHolder.adapter, imageView2, (QrCodeInfoItem) payload, balloon2, 1));
                balloon2.getContentView().findViewById(R.id.llDelete).setOnClickListener(new ActionClickListener(historyItemHolder.adapter, (QrCodeInfoItem) payload, balloon2, 3));
                return;
            case 8:
                // Same popup for the scanned-history fragment's rows, with the context again taken
                // from requireContext on the host fragment.
                ScannedItemHolder scannedItemHolder = (ScannedItemHolder) target;
                ImageView imageView3 = scannedItemHolder.binding.icOpenMenu;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView3, "icOpenMenu");
                Context scannedContext = ((HistoryFragment) scannedItemHolder.adapter.host).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scannedContext, "requireContext(...)");
                Balloon.Builder builder3 = new Balloon.Builder(scannedContext);
                builder3.setLayout(R.layout.layout_action_option_popup);
                builder3.setIsVisibleArrow(false);
                builder3.setCornerRadius(0f);
                builder3.setElevation(0);
                builder3.setDismissWhenTouchOutside(true);
                builder3.setDismissWhenClicked(true);
                builder3.setBackgroundColor(ContextCompat.getColor(((HistoryFragment) scannedItemHolder.adapter.host).requireContext(), R.color.bg_dialog));
                builder3.setIsVisibleOverlay(false);
                Balloon balloon3 = builder3.build();
                balloon3.showAlignBottom(imageView3, -110, 0);
                // ScannedMenuListener handles save (0) and share (1), and delete uses code 4.
                balloon3.getContentView().findViewById(R.id.llSave).setOnClickListener(new ScannedMenuListener(scannedItemHolder.adapter, imageView3, (QrCodeInfoItem) payload, balloon3, 0));
                balloon3.getContentView().findViewById(R.id.llShare).setOnClickListener(new ScannedMenuListener(scannedItemHolder.adapter, imageView3, (QrCodeInfoItem) payload, balloon3, 1));
                balloon3.getContentView().findViewById(R.id.llDelete).setOnClickListener(new ActionClickListener(scannedItemHolder.adapter, (QrCodeInfoItem) payload, balloon3, 4));
                return;
            case 9:
                // Same popup for the search-history rows; the adapter's activity field is the
                // context, so no fragment lookup is needed.
                ItemViewHolder itemViewHolder = (ItemViewHolder) target;
                ImageView imageView4 = itemViewHolder.binding.icOpenMenu;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView4, "icOpenMenu");
                Balloon.Builder builder4 = new Balloon.Builder(itemViewHolder.adapter.activity);
                builder4.setLayout(R.layout.layout_action_option_popup);
                builder4.setIsVisibleArrow(false);
                builder4.setCornerRadius(0f);
                builder4.setElevation(0);
                builder4.setDismissWhenTouchOutside(true);
                builder4.setDismissWhenClicked(true);
                builder4.setBackgroundColor(ContextCompat.getColor(itemViewHolder.adapter.activity, R.color.bg_dialog));
                builder4.setIsVisibleOverlay(false);
                Balloon balloon4 = builder4.build();
                balloon4.showAlignBottom(imageView4, -110, 0);
                // SaveShareClickListener handles save (0) and share (1), and delete uses code 5.
                balloon4.getContentView().findViewById(R.id.llSave).setOnClickListener(new SaveShareClickListener(itemViewHolder.adapter, imageView4, (QrCodeInfoItem) payload, balloon4, 0));
                balloon4.getContentView().findViewById(R.id.llShare).setOnClickListener(new SaveShareClickListener(itemViewHolder.adapter, imageView4, (QrCodeInfoItem) payload, balloon4, 1));
                balloon4.getContentView().findViewById(R.id.llDelete).setOnClickListener(new ActionClickListener(itemViewHolder.adapter, (QrCodeInfoItem) payload, balloon4, 5));
                return;
            case 10:
                // Opens the generated-code result screen for the payload item's id, passing false
                // for both boolean flags of createIntent and using the adapter's activity as the
                // context that starts it.
                Context searchContext = ((app.searchhistory.HistoryAdapter) target).activity;
                int defaultValue = CodeGenerationResultActivity.DEFAULT_VALUE;
                searchContext.startActivity(CodeGenerationResultActivity.createIntent(searchContext, ((QrCodeInfoItem) payload).id, false, false));
                return;
            case 11:
                // Same popup for the second search-history row type; it differs from branch 9 only
                // in using SaveShareClickListenerAlt and delete code 6.
                ExtraItemViewHolder extraItemViewHolder = (ExtraItemViewHolder) target;
                ImageView imageView5 = extraItemViewHolder.binding.icOpenMenu;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView5, "icOpenMenu");
                Balloon.Builder builder5 = new Balloon.Builder(extraItemViewHolder.adapter.activity);
                builder5.setLayout(R.layout.layout_action_option_popup);
                builder5.setIsVisibleArrow(false);
                builder5.setCornerRadius(0f);
                builder5.setElevation(0);
                builder5.setDismissWhenTouchOutside(true);
                builder5.setDismissWhenClicked(true);
                builder5.setBackgroundColor(ContextCompat.getColor(extraItemViewHolder.adapter.activity, R.color.bg_dialog));
                builder5.setIsVisibleOverlay(false);
                Balloon balloon5 = builder5.build();
                balloon5.showAlignBottom(imageView5, -110, 0);
                balloon5.getContentView().findViewById(R.id.llSave).setOnClickListener(new SaveShareClickListenerAlt(extraItemViewHolder.adapter, imageView5, (QrCodeInfoItem) payload, balloon5, 0));
                balloon5.getContentView().findViewById(R.id.llShare).setOnClickListener(new SaveShareClickListenerAlt(extraItemViewHolder.adapter, imageView5, (QrCodeInfoItem) payload, balloon5, 1));
                balloon5.getContentView().findViewById(R.id.llDelete).setOnClickListener(new ActionClickListener(extraItemViewHolder.adapter, (QrCodeInfoItem) payload, balloon5, 6));
                return;
            case 12:
                // Here target and payload swap roles compared with the other branches: the item is
                // the target and the search-history adapter is the payload.
                QrCodeInfoItem clickedItem = (QrCodeInfoItem) target;
                Object style = clickedItem.style;
                app.searchhistory.HistoryAdapter historyAdapter = (app.searchhistory.HistoryAdapter) payload;
                // The style string decides the screen: "scanned" opens ScanResultActivity with the
                // content, format and date time plus SHOW_HIS set to true, while "generated" opens
                // the result screen by id. Any other style, null included, since areEqual accepts
                // null, does nothing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(style, "scanned")) {
                    Intent intent = new Intent(historyAdapter.activity, ScanResultActivity.class);
                    intent.putExtra("SCAN_RESULT", clickedItem.qrCodeContent);
                    intent.putExtra("BARCODE_FORMAT", clickedItem.codeFormat);
                    intent.putExtra("DATE_TIME", clickedItem.dateTime);
                    intent.putExtra("SHOW_HIS", true);
                    historyAdapter.activity.startActivity(intent);
                    return;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(clickedItem.style, "generated")) {
                    Context resultContext = historyAdapter.activity;
                    int resultDefaultValue = CodeGenerationResultActivity.DEFAULT_VALUE;
                    resultContext.startActivity(CodeGenerationResultActivity.createIntent(resultContext, clickedItem.id, false, false));
                    return;
                } else {
                    return;
                }
            case 13:
                // Deletes the selected entries from ChoiceData.scanResults, a static list changed
                // in place, so every holder of that same list object sees the removal.
                ScanResultListActivity scanResultListActivity = (ScanResultListActivity) target;
                int listDefaultValue = ScanResultListActivity.DEFAULT_VALUE;
                ArrayList scanResults = ChoiceData.scanResults;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanResults, "<this>");
                int lastIndex = CollectionsKt.getLastIndex(scanResults);
                int writeIndex;
                // Compact the unselected items to the front, then drop the tail
                if (lastIndex >= 0) {
                    int readIndex = 0;
                    writeIndex = 0;
                    // A single pass keeps the order of the unselected items. Trace with [a, b*, c,
                    // d*], where * marks selected: a stays at 0 (write index becomes 1), b is
                    // skipped, c is copied to index 1 (write index becomes 2), d is skipped,
                    // leaving [a, c, c, d*] with write index 2.
                    while (true) {
                        Object element2 = scanResults.get(readIndex);
                        QrCodeInfoItem result = (QrCodeInfoItem) element2;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                        if (!result.isSelected) {
                            if (writeIndex != readIndex) {
                                scanResults.set(writeIndex, element2);
                            }
                            writeIndex++;
                        }
                        // The loop ends after checking the last index, so each element is read
                        // exactly once.
                        if (readIndex == lastIndex) {
                            break;
                        }
                        readIndex++;
                    }
                } else {
                    // An empty list gives lastIndex -1, so nothing is read and the write index
                    // stays 0.
                    writeIndex = 0;
                }
                // Removing from the last index down to the write index never shifts the remaining
                // elements; in the trace, indexes 3 and then 2 are removed, leaving [a, c]. When
                // nothing was selected, the write index equals the size and nothing is removed.
                if (writeIndex < scanResults.size()) {
                    int removeIndex = CollectionsKt.getLastIndex(scanResults);
                    if (writeIndex <= removeIndex) {
                        while (true) {
                            scanResults.remove(removeIndex);
                            if (removeIndex != writeIndex) {
                                removeIndex--;
                            } else {
                                break;
                            }
                        }
                    }
                }
                // The adapter check comes after the list was already trimmed, so an uninitialized
                // adapter throws with the items already gone.
                ResultListAdapter scanResultListAdapter = scanResultListActivity.scanResultListAdapter;
                if (scanResultListAdapter != null) {
                    ArrayList remainingResults = ChoiceData.scanResults;
                    // The adapter gets the trimmed shared list and the activity's selectionMode;
                    // the title is then set from the Code_number string with the remaining count,
                    // for example 2 after the trace above.
                    scanResultListAdapter.setItems(remainingResults, scanResultListActivity.selectionMode);
                    ((Dialog) payload).dismiss();
                    ((ScanResultListBinding) scanResultListActivity.getBinding()).tvTitle.setText(scanResultListActivity.getString(R.string.Code_number, Integer.valueOf(remainingResults.size())));
                    // The selection count and empty state are refreshed last, once the list and
                    // title reflect the deletion.
                    scanResultListActivity.updateSelectionCount();
                    scanResultListActivity.updateEmptyState();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scanResultListAdapter");
                    throw null;
                }
            case 14:
                // Same popup for the scan-result list, anchored on the row's icMore view, with the
                // host activity as the context.
                ScanResultItemHolder scanResultItemHolder = (ScanResultItemHolder) target;
                ImageView imageView6 = scanResultItemHolder.binding.icMore;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView6, "icOpenMenu");
                Balloon.Builder builder6 = new Balloon.Builder((ScanResultListActivity) scanResultItemHolder.adapter.host);
                builder6.setLayout(R.layout.layout_action_option_popup);
                builder6.setIsVisibleArrow(false);
                builder6.setCornerRadius(0f);
                builder6.setElevation(0);
                builder6.setDismissWhenTouchOutside(true);
                builder6.setDismissWhenClicked(true);
                builder6.setBackgroundColor(ContextCompat.getColor((ScanResultListActivity) scanResultItemHolder.adapter.host, R.color.bg_dialog));
                builder6.setIsVisibleOverlay(false);
                Balloon balloon6 = builder6.build();
                balloon6.showAlignBottom(imageView6, -110, 0);
                // ScanResultMenuListener takes the item as its first argument, unlike the other
                // menu listeners, and handles save (0) and share (1); delete uses
                // ActionClickListener with code 9.
                balloon6.getContentView().findViewById(R.id.llSave).setOnClickListener(new ScanResultMenuListener((QrCodeInfoItem) payload, scanResultItemHolder.adapter, imageView6, balloon6, 0));
                balloon6.getContentView().findViewById(R.id.llShare).setOnClickListener(new ScanResultMenuListener((QrCodeInfoItem) payload, scanResultItemHolder.adapter, imageView6, balloon6, 1));
                balloon6.getContentView().findViewById(R.id.llDelete).setOnClickListener(new ActionClickListener(scanResultItemHolder.adapter, (QrCodeInfoItem) payload, balloon6, 9));
                return;
        }
    }
}
