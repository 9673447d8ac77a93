/*
 * Backs three list screens with one RecyclerView adapter whose behavior branches on mode. A host
 * calls setItems to replace the shared items list and the selectable flag, then
 * notifyDataSetChanged makes RecyclerView call onCreateViewHolder, which inflates the mode's row
 * layout into a holder carrying this adapter, and onBindViewHolder, which reads the row back
 * through that holder. In modes 0 and 1 each day row builds a nested HistoryAdapter and hands it a
 * copy of that day's QrCodeInfoItem list, while in mode 2 each row shows one scan result. Click
 * handling goes to ItemClickListener and ScanResultClickListener.
 */
package app.history.adapter;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.GeneratedHistoryFragment;
import app.ui.binding.LayoutItemGeneratedBinding;
import app.ui.binding.LayoutItemScanResultBinding;
import app.ui.listing.ItemClickListener;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;

import app.scanresult.ScanResultItemHolder;
import app.scanresult.ScanResultClickListener;

import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * One adapter serving three hosts. Mode, fixed by the constructor used, picks the layout, holder
 * type and item type. Modes 0 and 1 hold DailyHistoryItem rows and mode 2 holds QrCodeInfoItem
 * rows, and every cast in onBindViewHolder and onCreateViewHolder relies on that pairing.
 */
public final class ResultListAdapter extends RecyclerView.Adapter
{
    // 0: generated history fragment, 1: history activity, 2: scan result list
    public final int mode;
    /**
     * Read on every bind: it shows or hides the select icon, and in modes 0 and 1 it is also
     * copied into each nested HistoryAdapter as selectionMode.
     */
    public boolean selectable;
    /**
     * Typed as Object so one field serves all three hosts; create and bind cast it back to the
     * concrete type for the current mode.
     */
    public final Object host;
    /**
     * Replaced as a whole by setItems; the list object itself is never swapped, only cleared and
     * refilled.
     */
    public final ArrayList items;

    public ResultListAdapter(GeneratedHistoryFragment host){
        this.mode = 0;
        // A null host throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(host, "fragment");
        this.host = host;
        this.items = new ArrayList();
    }
    public ResultListAdapter(HistoryActivity host) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(host, "fragment");
        this.host = host;
        this.items = new ArrayList();
        // Only the mode 1 constructor starts selectable; setItems then sets the current mode.
        this.selectable = true;
    }
    public ResultListAdapter(ScanResultListActivity host) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(host, "context");
        this.host = host;
        this.items = new ArrayList();
    }

    /**
     * Every branch returns the size of items, so the row count does not depend on mode.
     */
    @Override
    public final int getItemCount() {
        switch(this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                {
                    // This cast matches the DayViewHolder that onCreateViewHolder builds in mode 0, so items must
                    // be DailyHistoryItem here.
                    DayViewHolder dayViewHolder = (DayViewHolder) viewHolder;
                    // Reads through the holder's adapter; holders built in onCreateViewHolder
                    // always receive this, so it is the same instance.
                    ResultListAdapter adapter = dayViewHolder.adapter;
                    DailyHistoryItem dailyHistoryItem = (DailyHistoryItem) adapter.items.get(position);
                    LayoutItemGeneratedBinding binding = dayViewHolder.binding;
                    binding.tvDay.setText(dailyHistoryItem.dateString);
                    GeneratedHistoryFragment generatedHistoryFragment = (GeneratedHistoryFragment) adapter.host;
                    // A fresh nested adapter is made on each bind, so its contents and flags are
                    // rebuilt from the day item every time a recycled row is reused.
                    HistoryAdapter dayAdapter = new HistoryAdapter(generatedHistoryFragment);
                    binding.rcvHistoryItem.setAdapter(dayAdapter);
                    // toMutableList gives a new list, so clearing or filling the nested adapter
                    // never touches the day item's own list.
                    ArrayList dayItems = (ArrayList) CollectionsKt.toMutableList((Collection) dailyHistoryItem.listQrCodeInfoItem);
                    boolean selectable = adapter.selectable;
                    String day = dailyHistoryItem.dateString;
                    // A null date throws here, before the nested adapter receives any items.
                    Intrinsics.checkNotNullParameter(day, "day");
                    ArrayList nestedItems = dayAdapter.items;
                    nestedItems.clear();
                    nestedItems.addAll(dayItems);
                    // selectionMode and data are set before notifyDataSetChanged so the nested
                    // rows bind with the current values.
                    dayAdapter.selectionMode = selectable;
                    dayAdapter.data = day;
                    dayAdapter.notifyDataSetChanged();
                    if (adapter.selectable) {
                        binding.icSelect.setVisibility(View.VISIBLE);
                        // requireContext needs the fragment to be attached; the drawable reflects
                        // the day's isSelected flag.
                        binding.icSelect.setImageDrawable(dailyHistoryItem.isSelected ? AppCompatResources.getDrawable(generatedHistoryFragment.requireContext(), R.drawable.ic_selected) : AppCompatResources.getDrawable(generatedHistoryFragment.requireContext(), R.drawable.ic_unselect));
                        // Tag 3 is used here and tag 4 in mode 1; the listener also receives the
                        // adapter and the day item.
                        binding.icSelect.setOnClickListener(new ItemClickListener(3, adapter, dailyHistoryItem));
                    } else {
                        // Visibility is set in both branches because recycled rows may still carry
                        // the other state.
                        binding.icSelect.setVisibility(View.GONE);
                    }
                    // Divider and padding view are exclusive. The row equal to CollectionsKt.last(items) gets
                    // padding and no divider, and every other row gets the divider only.
                    if (Intrinsics.areEqual(CollectionsKt.last(adapter.items), dailyHistoryItem)) {
                        binding.viewLine.setVisibility(View.GONE);
                        binding.paddingView.setVisibility(View.VISIBLE);
                    } else {
                        binding.viewLine.setVisibility(View.VISIBLE);
                        binding.paddingView.setVisibility(View.GONE);
                    }
                    return;
                }
            case 1:
                {
                    // Mirrors mode 0, except the activity serves directly as context and the
                    // select listener is tagged 4.
                    HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
                    ResultListAdapter adapter = holder.adapter;
                    DailyHistoryItem dailyHistoryItem = (DailyHistoryItem) adapter.items.get(position);
                    LayoutItemGeneratedBinding binding = holder.binding;
                    binding.tvDay.setText(dailyHistoryItem.dateString);
                    HistoryActivity historyActivity = (HistoryActivity) adapter.host;
                    HistoryAdapter dayAdapter = new HistoryAdapter(historyActivity);
                    binding.rcvHistoryItem.setAdapter(dayAdapter);
                    ArrayList dayItems = (ArrayList) CollectionsKt.toMutableList((Collection) dailyHistoryItem.listQrCodeInfoItem);
                    String day = dailyHistoryItem.dateString;
                    Intrinsics.checkNotNullParameter(day, "day");
                    ArrayList nestedItems = dayAdapter.items;
                    nestedItems.clear();
                    nestedItems.addAll(dayItems);
                    dayAdapter.selectionMode = adapter.selectable;
                    dayAdapter.data = day;
                    dayAdapter.notifyDataSetChanged();
                    if (adapter.selectable) {
                        binding.icSelect.setVisibility(View.VISIBLE);
                        binding.icSelect.setImageDrawable(dailyHistoryItem.isSelected ? AppCompatResources.getDrawable(historyActivity, R.drawable.ic_selected) : AppCompatResources.getDrawable(historyActivity, R.drawable.ic_unselect));
                        binding.icSelect.setOnClickListener(new ItemClickListener(4, adapter, dailyHistoryItem));
                    } else {
                        binding.icSelect.setVisibility(View.GONE);
                    }
                    if (Intrinsics.areEqual(CollectionsKt.last(adapter.items), dailyHistoryItem)) {
                        binding.viewLine.setVisibility(View.GONE);
                        binding.paddingView.setVisibility(View.VISIBLE);
                    } else {
                        binding.viewLine.setVisibility(View.VISIBLE);
                        binding.paddingView.setVisibility(View.GONE);
                    }
                    return;
                }
            default:
                {
                    // Mode 2 binds a single QrCodeInfoItem per row instead of a nested list.
                    ScanResultItemHolder holder = (ScanResultItemHolder) viewHolder;
                    ResultListAdapter adapter = holder.adapter;
                    QrCodeInfoItem qrCodeInfoItem = (QrCodeInfoItem) adapter.items.get(position);
                    boolean selectable = adapter.selectable;
                    LayoutItemScanResultBinding binding = holder.binding;
                    ScanResultListActivity scanResultListActivity = (ScanResultListActivity) adapter.host;
                    // Selectable rows swap the more icon for the select icon, wiring the icon with
                    // code 0 and the whole row with code 1; otherwise the more icon gets an
                    // ItemClickListener and the row gets code 2.
                    if (selectable) {
                        binding.icSelect.setVisibility(View.VISIBLE);
                        binding.icMore.setVisibility(View.GONE);
                        Drawable selectDrawable = qrCodeInfoItem.isSelected ? AppCompatResources.getDrawable(scanResultListActivity, R.drawable.ic_selected) : AppCompatResources.getDrawable(scanResultListActivity, R.drawable.ic_unselect);
                        ImageView icon = binding.icSelect;
                        icon.setImageDrawable(selectDrawable);
                        icon.setOnClickListener(new ScanResultClickListener(adapter, qrCodeInfoItem, 0));
                        ScanResultClickListener callback = new ScanResultClickListener(adapter, qrCodeInfoItem, 1);
                        binding.itemContainer.setOnClickListener(callback);
                    } else {
                        binding.icSelect.setVisibility(View.GONE);
                        ImageView icon = binding.icMore;
                        icon.setVisibility(View.VISIBLE);
                        // Unlike the other listeners, this one is given the holder rather than the
                        // adapter.
                        icon.setOnClickListener(new ItemClickListener(14, holder, qrCodeInfoItem));
                        ScanResultClickListener scanResultClickListener = new ScanResultClickListener(adapter, qrCodeInfoItem, 2);
                        binding.itemContainer.setOnClickListener(scanResultClickListener);
                    }
                    binding.tvType.setText(app.qr.QrUtilsKt.typeLabel(scanResultListActivity, qrCodeInfoItem.resultType));
                    binding.icType.setImageResource(app.qr.QrUtilsKt.getTypeIconResId(qrCodeInfoItem.resultType));
                    // The line reads as the date in dd/MM/yyyy | HH:mm:ss form, then " | ", then
                    // the codeFormat value.
                    binding.tvDateTime.setText(new StringBuilder(app.qr.QrUtilsKt.formatDate(qrCodeInfoItem.dateTime, "dd/MM/yyyy | HH:mm:ss")).append(" | ").append(qrCodeInfoItem.codeFormat).toString());
                    binding.tvContent.setText(qrCodeInfoItem.qrCodeContent);
                    // Scan adapter rows have no padding view, so only the divider toggles.
                    if (Intrinsics.areEqual(CollectionsKt.last(adapter.items), qrCodeInfoItem)) {
                        binding.viewLine.setVisibility(View.GONE);
                    } else {
                        binding.viewLine.setVisibility(View.VISIBLE);
                    }
                    return;
                }
        }
    }

    /**
     * viewType is ignored; mode alone decides which layout and holder type come back.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        switch(this.mode) {
                case 0:
                {
                  Intrinsics.checkNotNullParameter(parent, "parent");
                  // attachToRoot is false because RecyclerView attaches rows itself; the parent
                  // only supplies layout parameters.
                  View itemView = LayoutInflater.from(((GeneratedHistoryFragment) this.host).requireContext()).inflate(R.layout.layout_item_generated, parent, false);
                  // missingId always holds the id of the lookup just attempted, so the exception below
                  // names the first view the layout lacks.
                  int missingId = R.id.icSelect;
                  ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
                  if (imageView != null) {
                      missingId = R.id.paddingView;
                      View paddingView = ViewBindings.findChildViewById(itemView, missingId);
                      if (paddingView != null) {
                          missingId = R.id.rcvHistoryItem;
                          RecyclerView historyItemList = (RecyclerView) ViewBindings.findChildViewById(itemView, missingId);
                          if (historyItemList != null) {
                              missingId = R.id.tvDay;
                              TextView textView = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                              if (textView != null) {
                                  missingId = R.id.viewLine;
                                  View viewLine = ViewBindings.findChildViewById(itemView, missingId);
                                  if (viewLine != null) {
                                      // The layout root must be a LinearLayout, or this cast
                                      // throws a ClassCastException.
                                      LayoutItemGeneratedBinding dayBinding = new LayoutItemGeneratedBinding((LinearLayout) itemView, imageView, paddingView, historyItemList, textView, viewLine, 1);
                                      return new DayViewHolder(this, dayBinding);
                                  }
                              }
                          }
                      }
                  }
                  // Reached only when a lookup returned null, and getResourceName turns the id
                  // into the view's resource name for the message.
                  throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
                }
          case 1:
          {
              Intrinsics.checkNotNullParameter(parent, "parent");
              // Modes 1 and 2 itemView through the binding's own itemView, with the activity as
              // context.
              LayoutItemGeneratedBinding dayBinding = LayoutItemGeneratedBinding.inflate(LayoutInflater.from((HistoryActivity) this.host), parent);
              return new HistoryViewHolder(this, dayBinding);
          }
          default:
          {
              Intrinsics.checkNotNullParameter(parent, "parent");
              LayoutItemScanResultBinding binding = LayoutItemScanResultBinding.inflate(LayoutInflater.from((ScanResultListActivity) this.host), parent);
              // The holder gets this adapter so mode 2 binding can read items, selectable and host
              // through it.
              return new ScanResultItemHolder(this, binding);
          }
        }
    }
    
    /**
     * Copies the elements of list into items, so the caller's list is not kept, but the item
     * objects are shared and mode 0 sets their isAds flags in place.
     */
    public final void setItems(ArrayList list, boolean selectable) {
        switch(this.mode) {
                case 0:
                {
                  Intrinsics.checkNotNullParameter(list, "list");
                  ArrayList entries = this.items;
                  // Clearing first makes each call a full replacement rather than an append.
                  entries.clear();
                  Iterator it = list.iterator();
                  int adCount = 0;
                  // The counter runs across all days rather than per day and starts at 3. So the
                  // first flagged item is the 3rd overall (counter 5), then the 8th (10) and the
                  // 13th (15), after which adCount blocks any more.
                  int position = 3;
                  // Flags every fifth item as an ad slot, at most three in total
                  while (it.hasNext()) {
                      DailyHistoryItem dailyHistoryItem = (DailyHistoryItem) it.next();
                      for (QrCodeInfoItem item : (List<QrCodeInfoItem>) dailyHistoryItem.listQrCodeInfoItem) {
                          // Every other item is reset to false, so flags left by an earlier call
                          // do not survive a new list.
                          if (position % 5 != 0 || adCount >= 3) {
                              item.isAds = false;
                          } else {
                              item.isAds = true;
                              adCount++;
                          }
                          position++;
                      }
                  }
                  // Items are added only after flagging, and selectable is set before
                  // notifyDataSetChanged so the rebind sees both.
                  entries.addAll(list);
                  this.selectable = selectable;
                  notifyDataSetChanged();
                  return;
                }
        case 1:
        {
            // Modes 1 and 2 skip ad flagging and leave each item's isAds unchanged.
            Intrinsics.checkNotNullParameter(list, "list");
            ArrayList entries = this.items;
            entries.clear();
            entries.addAll(list);
            this.selectable = selectable;
            notifyDataSetChanged();
            return;
        }
        default:
        {
            Intrinsics.checkNotNullParameter(list, "list");
            ArrayList entries = this.items;
            entries.clear();
            entries.addAll(list);
            this.selectable = selectable;
            notifyDataSetChanged();
            return;
        }
        }
    }
}
