/*
 * Drives the history lists. For the day list, a host calls setItems with days of codes; setItems
 * flags ad slots on the codes and stores the days, and RecyclerView then calls getItemCount,
 * onCreateViewHolder and onBindViewHolder. Each bound day row builds a nested type-3 adapter over
 * that day's codes. It passes down selectionMode, and passes the date string in data, which the
 * click listeners later cast back to String. Row taps go to ItemActionListener,
 * HistoryItemListener, ScannedItemListener or ItemClickListener, which reach the host through the
 * adapter's host field. selectionMode must be set before notifyDataSetChanged so that rows bind
 * with it.
 */
package app.history.adapter;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;



import app.ads.AdHelper;
import app.coderesult.NativeAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import databinding.LayoutItemHistoryBinding;
import app.ui.binding.LayoutItemGeneratedBinding;
import app.history.GeneratedHistoryFragment;
import app.history.HistoryFragment;
import app.ui.listing.ItemClickListener;
import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;
import app.qr.QrUtilsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import app.ads.AppState;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import com.google.android.material.internal.NavigationMenuItemView;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * One adapter for five lists, chosen by type: 0 days of scanned codes, 1 generated codes, 2 codes
 * shown in HistoryActivity, 3 the codes of one scanned day, 4 navigation menu entries. What items,
 * host, selectionMode and data hold depends on type, so every method branches on type before
 * casting them.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {
    // Which list this adapter serves; every callback branches on it.
    public final int type;
    // The owning screen, or the checked menu item for the navigation menu type.
    public Object host;
    /**
     * Row data: DailyHistoryItem days for type 0 and QrCodeInfoItem codes for types 1 to 3.
     * getItemCount reports its size and onBindViewHolder casts its entries to match the type.
     */
    public final ArrayList items;
    // Selection mode for the history lists; guards menu rebuilding for the navigation menu type.
    public boolean selectionMode;
    /**
     * Type-dependent extra value: an empty string at construction for types 1 to 3, a type-3
     * adapter for the day list, and a day's date string once a nested type-3 adapter is bound. The
     * listeners cast it to String.
     */
    public Object data;


    /**
     * Builds a type-2 list shown in HistoryActivity. The activity itself serves as the Context
     * when rows are inflated and bound.
     */
    public HistoryAdapter(HistoryActivity host) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(host, "fragment");
        this.host = host;
        this.items = new ArrayList();
        this.data = "";
    }

    /**
     * Builds a type-1 list for GeneratedHistoryFragment. That is the only type whose rows load
     * native ads through AdHelper's remote-config unit id.
     */
    public HistoryAdapter(GeneratedHistoryFragment host) {
        this.type = 1;
        Intrinsics.checkNotNullParameter(host, "fragment");
        this.host = host;
        this.items = new ArrayList();
        this.data = "";
    }

    /**
     * Only type 3 builds a per-day list. Any other value builds a day list holding one nested
     * type-3 adapter in data.
     */
    public HistoryAdapter(HistoryFragment fragment, int type) {
        this.type = type;
        switch (type) {
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                this.host = fragment;
                this.items = new ArrayList();
                this.data = "";
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                this.host = fragment;
                this.items = new ArrayList();
                // This type-3 adapter is kept in data. Bound day rows build their own nested
                // adapters in onBindViewHolder rather than reading this one.
                this.data = new HistoryAdapter(fragment, 3);
                return;
        }
    }

    /**
     * Every type returns the size of items, so an empty list shows no rows, and setItems followed
     * by notifyDataSetChanged changes the count.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0: {
                ArrayList list = this.items;
                return list.size();
            }
            case 1: {
                ArrayList list = this.items;
                return list.size();
            }
            case 2: {
                ArrayList list = this.items;
                return list.size();
            }
            case 3: {
                ArrayList list = this.items;
                return list.size();
            }
            default: {
                ArrayList list = this.items;
                return list.size();
            }
        }
    }

    /**
     * For type 4, viewType is the view type from getItemViewType(): 0 item, 1 subheader, 2 separator, 3 the presenter's
     * own view. Any other value returns null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflates the day row without attaching it to the parent. missingId is updated
                // before each lookup, so the exception below names the first child that was not
                // found.
                View itemView = LayoutInflater.from(((HistoryFragment) this.host).requireContext()).inflate(R.layout.layout_item_scanned, parent, false);
                int missingId = R.id.icSelect;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.icSelect);
                if (imageView != null) {
                    missingId = R.id.paddingView;
                    View paddingView = ViewBindings.findChildViewById(itemView, R.id.paddingView);
                    if (paddingView != null) {
                        missingId = R.id.rcvHistoryItem;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(itemView, R.id.rcvHistoryItem);
                        if (recyclerView != null) {
                            missingId = R.id.tvDay;
                            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDay);
                            if (textView != null) {
                                missingId = R.id.viewLine;
                                View viewLine = ViewBindings.findChildViewById(itemView, R.id.viewLine);
                                if (viewLine != null) {
                                    // The binding gets each child found above, and the holder
                                    // keeps this adapter so bind code can read host and
                                    // selectionMode.
                                    viewHolder = new ItemViewHolder(this, new LayoutItemGeneratedBinding((LinearLayout) itemView, imageView, paddingView, recyclerView, textView, viewLine, 2));
                                    return viewHolder;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, if icSelect is found but
                // paddingView is not, missingId still holds R.id.paddingView when this throws.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Types 1 to 3 all inflate LayoutItemHistoryBinding but wrap it in different
                // holder classes, so each bind case can cast to its own holder.
                viewHolder = new FragmentItemHolder(this, LayoutItemHistoryBinding.inflate(LayoutInflater.from(((GeneratedHistoryFragment) this.host).requireContext()), parent));

                break;
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // HistoryActivity is itself a Context, so it goes straight to LayoutInflater,
                // unlike the fragment hosts, which need requireContext().
                viewHolder = new HistoryItemHolder(this, LayoutItemHistoryBinding.inflate(LayoutInflater.from(((HistoryActivity) this.host)), parent));
                break;
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                viewHolder = new ScannedItemHolder(this, LayoutItemHistoryBinding.inflate(LayoutInflater.from(((HistoryFragment) this.host).requireContext()), parent));
                break;
            default: {
                // Any other type, including the navigation menu type, creates no holder here.
                viewHolder = null;
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.type) {
            case 0: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                HistoryAdapter adapter = itemViewHolder.adapter;
                DailyHistoryItem dailyHistoryItem = (DailyHistoryItem) adapter.items.get(position);
                itemViewHolder.binding.tvDay.setText(dailyHistoryItem.dateString);
                // A new nested adapter per bind, so every day row shows its own codes.
                HistoryAdapter dayAdapter = new HistoryAdapter((HistoryFragment) adapter.host, 3);
                itemViewHolder.binding.rcvHistoryItem.setAdapter(dayAdapter);
                // The day's codes are copied into a new mutable list, but the copy refers to the
                // same QrCodeInfoItem objects, so the isAds flags set by setItems reach the nested
                // rows.
                ArrayList dayItems = (ArrayList) CollectionsKt.toMutableList((Collection) dailyHistoryItem.listQrCodeInfoItem);
                // Hand this day's codes to the nested list
                ArrayList nestedItems = dayAdapter.items;
                nestedItems.clear();
                nestedItems.addAll(dayItems);
                // Selection mode and date are set before notifyDataSetChanged() is called, so the nested rows bind
                // with this day's state.
                dayAdapter.selectionMode = adapter.selectionMode;
                dayAdapter.data = dailyHistoryItem.dateString;
                dayAdapter.notifyDataSetChanged();
                LayoutItemGeneratedBinding dayBinding = itemViewHolder.binding;
                ImageView imageView = dayBinding.icSelect;

                // In selection mode the day row shows a check icon drawn from the day's
                // isSelected, and tapping it hands the whole day to ItemClickListener action 5.
                // Outside selection mode the icon is hidden.
                if (adapter.selectionMode) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(
                            dailyHistoryItem.isSelected
                                    ? AppCompatResources.getDrawable(((HistoryFragment) adapter.host).requireContext(), R.drawable.ic_selected)
                                    : AppCompatResources.getDrawable(((HistoryFragment) adapter.host).requireContext(), R.drawable.ic_unselect)
                    );
                    imageView.setOnClickListener(new ItemClickListener(5, adapter, dailyHistoryItem));
                } else {
                    imageView.setVisibility(View.GONE);
                }
                // The last day row hides its divider and shows bottom padding, while every other
                // row does the opposite. items cannot be empty while a row binds, so last() has an
                // element.
                if (Intrinsics.areEqual(CollectionsKt.last(adapter.items), dailyHistoryItem)) {
                    dayBinding.viewLine.setVisibility(View.GONE);
                    dayBinding.paddingView.setVisibility(View.VISIBLE);
                    return;
                }
                dayBinding.viewLine.setVisibility(View.VISIBLE);
                dayBinding.paddingView.setVisibility(View.GONE);
                return;
            }
            case 1: {
                FragmentItemHolder holder = (FragmentItemHolder) viewHolder;
                HistoryAdapter adapter = holder.adapter;
                QrCodeInfoItem item = (QrCodeInfoItem) adapter.items.get(position);
                LayoutItemHistoryBinding layoutItemHistoryBinding = holder.binding;
                // Selection mode swaps the menu icon for a check icon, and both the icon (action
                // 0) and the row (action 1) toggle the item. Outside selection mode, the menu icon
                // goes to ItemClickListener action 6 and a row tap (action 2) opens the result
                // screen.
                if (adapter.selectionMode) {
                    layoutItemHistoryBinding.icSelect.setVisibility(View.VISIBLE);
                    layoutItemHistoryBinding.menuIcon.setVisibility(View.GONE);
                    Drawable drawable = item.isSelected ? AppCompatResources.getDrawable(((GeneratedHistoryFragment) adapter.host).requireContext(), R.drawable.ic_selected) :
                            AppCompatResources.getDrawable(((GeneratedHistoryFragment) adapter.host).requireContext(), R.drawable.ic_unselect);
                    layoutItemHistoryBinding.icSelect.setImageDrawable(drawable);
                    ImageView selectIcon = layoutItemHistoryBinding.icSelect;
                    selectIcon.setOnClickListener(new ItemActionListener(adapter, item, 0));
                    View clickOverlay = layoutItemHistoryBinding.itemContainer;
                    clickOverlay.setOnClickListener(new ItemActionListener(adapter, item, 1));
                } else {
                    layoutItemHistoryBinding.icSelect.setVisibility(View.GONE);
                    ImageView menuIcon = layoutItemHistoryBinding.menuIcon;
                    menuIcon.setVisibility(View.VISIBLE);
                    // Unlike the other listeners, this one is given the holder rather than the
                    // adapter.
                    menuIcon.setOnClickListener(new ItemClickListener(6, holder, item));
                    View clickOverlay = layoutItemHistoryBinding.itemContainer;
                    clickOverlay.setOnClickListener(new ItemActionListener(adapter, item, 2));
                }
                TextView textView = layoutItemHistoryBinding.tvType;
                Context titleContext = ((GeneratedHistoryFragment) holder.adapter.host).requireContext();
                Intrinsics.checkNotNullExpressionValue(titleContext, "requireContext(...)");
                textView.setText(QrUtilsKt.typeLabel(titleContext, item.resultType));
                // The date pattern already contains " | ", so the line shows date, time and code
                // format as three parts separated by bars.
                layoutItemHistoryBinding.tvDateTime.setText(new StringBuilder(QrUtilsKt.formatDate(item.dateTime, "dd/MM/yyyy | HH:mm:ss")).append(" | ").append(item.codeFormat).toString());
                layoutItemHistoryBinding.tvContent.setText(item.qrCodeContent);
                layoutItemHistoryBinding.icType.setImageResource(QrUtilsKt.getTypeIconResId(item.resultType));
                layoutItemHistoryBinding.viewLine.setVisibility(View.GONE);
                // isAds comes from setItems. When it is false, the ad views are cleared and hidden.
                if (item.isAds) {
                    layoutItemHistoryBinding.layoutAds.setVisibility(View.VISIBLE);
                    FragmentActivity fragmentActivity = ((GeneratedHistoryFragment) adapter.host).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                    // A native ad is requested only when the network is available, consent allows
                    // ad requests and AppState.nativeHistory is set. If any of these fails, the
                    // slot is emptied and hidden.
                    boolean nativeAdsAllowed = CommonUtils.isNetworkAvailable(fragmentActivity);
                    Context rootContext = layoutItemHistoryBinding.root.getContext();
                    if (nativeAdsAllowed && ConsentHelper.getInstance(rootContext).canRequestAds() && AppState.nativeHistory) {
                        Admob instance = Admob.getInstance();
                        FragmentActivity adActivity = ((GeneratedHistoryFragment) adapter.host).requireActivity();
                        FirebaseRemoteConfig adConfig = FirebaseRemoteConfig.getInstance();
                        Context adContext = ((GeneratedHistoryFragment) holder.adapter.host).requireContext();
                        Intrinsics.checkNotNullExpressionValue(adContext, "requireContext(...)");
                        // The ad unit id is looked up from remote config through AdHelper. The
                        // callback is built with 1, the adapter and this holder.
                        instance.loadNativeAdWithAutoReloadWhenClick(adActivity, AdHelper.getAdUnitId(adConfig, adContext, R.string.native_history), new NativeAdLoadCallback(1, adapter, holder));
                        return;
                    }
                    // Holders are reused for other rows, so frAds is emptied whenever this row
                    // shows no ad; otherwise an earlier row's ad could remain visible.
                    layoutItemHistoryBinding.frAds.removeAllViews();
                    layoutItemHistoryBinding.layoutAds.setVisibility(View.GONE);
                    return;
                }
                layoutItemHistoryBinding.frAds.removeAllViews();
                layoutItemHistoryBinding.layoutAds.setVisibility(View.GONE);
                return;
            }
            // Laid out like type 1, but the host is HistoryActivity, clicks go to
            // HistoryItemListener and ItemClickListener action 7, and no ad views are touched.
            case 2: {
                HistoryItemHolder holder = (HistoryItemHolder) viewHolder;
                HistoryAdapter historyAdapter = holder.adapter;
                QrCodeInfoItem qrCodeInfoItem = (QrCodeInfoItem) historyAdapter.items.get(position);
                LayoutItemHistoryBinding layoutItemHistoryBinding = holder.binding;
                if (historyAdapter.selectionMode) {
                    layoutItemHistoryBinding.icSelect.setVisibility(View.VISIBLE);
                    layoutItemHistoryBinding.menuIcon.setVisibility(View.GONE);
                    Drawable drawable = qrCodeInfoItem.isSelected ? AppCompatResources.getDrawable((HistoryActivity) historyAdapter.host, R.drawable.ic_selected) : AppCompatResources.getDrawable((HistoryActivity) historyAdapter.host, R.drawable.ic_unselect);
                    layoutItemHistoryBinding.icSelect.setImageDrawable(drawable);
                    ImageView selectIcon = layoutItemHistoryBinding.icSelect;
                    selectIcon.setOnClickListener(new HistoryItemListener(historyAdapter, qrCodeInfoItem, 0));
                    View clickOverlay = layoutItemHistoryBinding.itemContainer;
                    clickOverlay.setOnClickListener(new HistoryItemListener(historyAdapter, qrCodeInfoItem, 1));
                } else {
                    layoutItemHistoryBinding.icSelect.setVisibility(View.GONE);
                    ImageView menuIcon = layoutItemHistoryBinding.menuIcon;
                    menuIcon.setVisibility(View.VISIBLE);
                    menuIcon.setOnClickListener(new ItemClickListener(7, holder, qrCodeInfoItem));
                    View clickOverlay = layoutItemHistoryBinding.itemContainer;
                    clickOverlay.setOnClickListener(new HistoryItemListener(historyAdapter, qrCodeInfoItem, 2));
                }
                layoutItemHistoryBinding.tvType.setText(QrUtilsKt.typeLabel((HistoryActivity) historyAdapter.host, qrCodeInfoItem.resultType));
                layoutItemHistoryBinding.tvDateTime.setText(new StringBuilder(QrUtilsKt.formatDate(qrCodeInfoItem.dateTime, "dd/MM/yyyy | HH:mm:ss")).append(" | ").append(qrCodeInfoItem.codeFormat).toString());
                layoutItemHistoryBinding.tvContent.setText(qrCodeInfoItem.qrCodeContent);
                layoutItemHistoryBinding.icType.setImageResource(QrUtilsKt.getTypeIconResId(qrCodeInfoItem.resultType));
                layoutItemHistoryBinding.viewLine.setVisibility(View.GONE);
                return;
            }
            // Codes of one scanned day, bound inside a day row. selectionMode and data come from
            // the parent day row's bind, and clicks go to ScannedItemListener and
            // ItemClickListener action 8.
            case 3: {
                ScannedItemHolder holder = (ScannedItemHolder) viewHolder;
                HistoryAdapter scannedAdapter = holder.adapter;
                QrCodeInfoItem qrCodeInfoItem = (QrCodeInfoItem) scannedAdapter.items.get(position);
                LayoutItemHistoryBinding layoutItemHistoryBinding = holder.binding;
                if (scannedAdapter.selectionMode) {
                    layoutItemHistoryBinding.icSelect.setVisibility(View.VISIBLE);
                    layoutItemHistoryBinding.menuIcon.setVisibility(View.GONE);
                    Drawable drawable = qrCodeInfoItem.isSelected ? AppCompatResources.getDrawable(((HistoryFragment) scannedAdapter.host).requireContext(), R.drawable.ic_selected) :
                            AppCompatResources.getDrawable(((HistoryFragment) scannedAdapter.host).requireContext(), R.drawable.ic_unselect);
                    layoutItemHistoryBinding.icSelect.setImageDrawable(drawable);
                    ImageView selectIcon = layoutItemHistoryBinding.icSelect;
                    selectIcon.setOnClickListener(new ScannedItemListener(scannedAdapter, qrCodeInfoItem, 0));
                    View clickOverlay = layoutItemHistoryBinding.itemContainer;
                    clickOverlay.setOnClickListener(new ScannedItemListener(scannedAdapter, qrCodeInfoItem, 1));
                } else {
                    layoutItemHistoryBinding.icSelect.setVisibility(View.GONE);
                    ImageView menuIcon = layoutItemHistoryBinding.menuIcon;
                    menuIcon.setVisibility(View.VISIBLE);
                    menuIcon.setOnClickListener(new ItemClickListener(8, holder, qrCodeInfoItem));
                    View clickOverlay = layoutItemHistoryBinding.itemContainer;
                    clickOverlay.setOnClickListener(new ScannedItemListener(scannedAdapter, qrCodeInfoItem, 2));
                }
                TextView textView = layoutItemHistoryBinding.tvType;
                Context context = ((HistoryFragment) scannedAdapter.host).requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                textView.setText(QrUtilsKt.typeLabel(context, qrCodeInfoItem.resultType));
                layoutItemHistoryBinding.tvDateTime.setText(new StringBuilder(QrUtilsKt.formatDate(qrCodeInfoItem.dateTime, "dd/MM/yyyy | HH:mm:ss")).append(" | ").append(qrCodeInfoItem.codeFormat).toString());
                layoutItemHistoryBinding.tvContent.setText(qrCodeInfoItem.qrCodeContent);
                layoutItemHistoryBinding.icType.setImageResource((QrUtilsKt.getTypeIconResId(qrCodeInfoItem.resultType)));
                layoutItemHistoryBinding.viewLine.setVisibility(View.GONE);
                // Ad slots here come from the isAds flags that setItems set on the parent list's
                // codes.
                if (qrCodeInfoItem.isAds) {
                    layoutItemHistoryBinding.layoutAds.setVisibility(View.VISIBLE);
                    FragmentActivity fragmentActivity = ((HistoryFragment) scannedAdapter.host).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                    boolean nativeAdsAllowed = CommonUtils.isNetworkAvailable(fragmentActivity);
                    Context rootContext = layoutItemHistoryBinding.root.getContext();
                    if (nativeAdsAllowed && ConsentHelper.getInstance(rootContext).canRequestAds() && AppState.nativeHistory) {
                        Log.d("jdoe", "1");
                        Admob instance = Admob.getInstance();
                        Context adContext = ((HistoryFragment) scannedAdapter.host).requireContext();
                        NativeAdLoadCallback activityCallback = new NativeAdLoadCallback(2, scannedAdapter, holder);
                        // Unlike type 1, the ad unit id is read directly from the string resource,
                        // and the callback is built with 2 instead of 1.
                        instance.loadNativeAdWithAutoReloadWhenClick(adContext, ((HistoryFragment) scannedAdapter.host).getString(R.string.native_history), activityCallback);
                        return;
                    }
                    layoutItemHistoryBinding.frAds.removeAllViews();
                    layoutItemHistoryBinding.layoutAds.setVisibility(View.GONE);
                    Log.d("jdoe", "5");
                    return;
                }
                layoutItemHistoryBinding.frAds.removeAllViews();
                layoutItemHistoryBinding.layoutAds.setVisibility(View.GONE);
                return;
            }
        }

    }

    /**
     * Replaces items with the given days and marks ad slots on their codes, counting in order
     * across all days. A code's position is its 1-based index plus 2, so the 3rd code has position
     * 5 and is flagged. The 8th and 13th follow at 10 and 15, and the 18th, at 20, is refused
     * because adCount has reached 3. Every other code has isAds reset to false, which clears flags
     * left from earlier calls.
     */
    public void setItems(ArrayList list, boolean inSelection) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList entries = this.items;
        entries.clear();
        Iterator dayIterator = list.iterator();
        // Flag at most three codes for native ads: the 3rd, 8th and 13th.
        int position = 3;
        int adCount = 0;
        while (dayIterator.hasNext()) {
            Object day = dayIterator.next();
            Iterator codeIterator = ((List) ((DailyHistoryItem) day).listQrCodeInfoItem).iterator();
            while (codeIterator.hasNext()) {
                QrCodeInfoItem qrCodeInfoItem = (QrCodeInfoItem) codeIterator.next();
                // Both checks matter: the modulo picks every fifth position, and adCount caps the
                // total at three.
                if (position % 5 != 0 || adCount >= 3) {
                    qrCodeInfoItem.isAds = false;
                } else {
                    qrCodeInfoItem.isAds = true;
                    adCount++;
                }
                position++;
            }
        }
        // The days are added only after flagging. addAll stores the caller's day objects
        // themselves, so the flags set above are seen through both lists.
        entries.addAll(list);
        // Selection mode is set before notifyDataSetChanged() so the new rows bind with it.
        this.selectionMode = inSelection;
        notifyDataSetChanged();
    }
}
