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
 * rows, and every cast in g and h relies on that pairing.
 */
public final class ResultListAdapter extends RecyclerView.Adapter
{
    // 0: generated history fragment, 1: history activity, 2: scan result list
    public final int mode;
    public boolean selectable;
    public final Object fragment;
    /**
     * Never reassigned: setItems clears and refills this same list, so holders reading
     * adapter.items see the new contents.
     */
    public final ArrayList items;

    public ResultListAdapter(GeneratedHistoryFragment fragment){
        this.mode = 0;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.items = new ArrayList();
    }
    public ResultListAdapter(HistoryActivity fragment) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.items = new ArrayList();
        // Only the mode 1 constructor starts selectable; setItems then sets the current mode.
        this.selectable = true;
    }
    public ResultListAdapter(ScanResultListActivity fragment) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(fragment, "context");
        this.fragment = fragment;
        this.items = new ArrayList();
    }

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
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        switch (this.mode) {
            case 0:
                {
                    // This cast matches the DayViewHolder that h builds in mode 0, so items must
                    // be DailyHistoryItem here.
                    DayViewHolder dayViewHolder = (DayViewHolder) baseViewHolder;
                    ResultListAdapter result = dayViewHolder.adapter;
                    DailyHistoryItem dailyHistoryItem = (DailyHistoryItem) result.items.get(i);
                    LayoutItemGeneratedBinding binding = dayViewHolder.binding;
                    binding.tvDay.setText(dailyHistoryItem.dateString);
                    GeneratedHistoryFragment generatedHistoryFragment = (GeneratedHistoryFragment) result.fragment;
                    // A new nested adapter is made on every bind, so a recycled row never shows
                    // the previous day's entries.
                    HistoryAdapter historyAdapter = new HistoryAdapter(generatedHistoryFragment);
                    binding.rcvHistoryItem.setAdapter(historyAdapter);
                    ArrayList arrayList = (ArrayList) CollectionsKt.toMutableList((Collection) dailyHistoryItem.listQrCodeInfoItem);
                    boolean z = result.selectable;
                    String str = dailyHistoryItem.dateString;
                    Intrinsics.checkNotNullParameter(str, "day");
                    ArrayList arrayList2 = historyAdapter.items;
                    arrayList2.clear();
                    arrayList2.addAll(arrayList);
                    // Nested rows follow the outer selection mode, and the day string is handed
                    // along with them.
                    historyAdapter.selectionMode = z;
                    historyAdapter.data = str;
                    historyAdapter.notifyDataSetChanged();
                    if (result.selectable) {
                        binding.icSelect.setVisibility(0);
                        // requireContext throws if the fragment is not attached; mode 1 uses the
                        // activity directly instead.
                        binding.icSelect.setImageDrawable(dailyHistoryItem.isSelected ? AppCompatResources.getDrawable(generatedHistoryFragment.requireContext(), R.drawable.ic_selected) : AppCompatResources.getDrawable(generatedHistoryFragment.requireContext(), R.drawable.ic_unselect));
                        binding.icSelect.setOnClickListener(new ItemClickListener(3, result, dailyHistoryItem));
                    } else {
                        binding.icSelect.setVisibility(8);
                    }
                    // Divider and padding view are exclusive. The row equal to CollectionsKt.last(items) gets
                    // padding and no divider, and every other row gets the divider only. 8 is
                    // View.GONE and 0 is View.VISIBLE.
                    if (Intrinsics.areEqual(CollectionsKt.last(result.items), dailyHistoryItem)) {
                        binding.viewLine.setVisibility(8);
                        binding.paddingView.setVisibility(0);
                    } else {
                        binding.viewLine.setVisibility(0);
                        binding.paddingView.setVisibility(8);
                    }
                    return;
                }
            case 1:
                {
                    HistoryViewHolder holder = (HistoryViewHolder) baseViewHolder;
                    ResultListAdapter result = holder.adapter;
                    DailyHistoryItem dailyHistoryItem = (DailyHistoryItem) result.items.get(i);
                    LayoutItemGeneratedBinding binding = holder.binding;
                    binding.tvDay.setText(dailyHistoryItem.dateString);
                    HistoryActivity historyActivity = (HistoryActivity) result.fragment;
                    HistoryAdapter historyAdapter = new HistoryAdapter(historyActivity);
                    binding.rcvHistoryItem.setAdapter(historyAdapter);
                    ArrayList arrayList = (ArrayList) CollectionsKt.toMutableList((Collection) dailyHistoryItem.listQrCodeInfoItem);
                    String str = dailyHistoryItem.dateString;
                    Intrinsics.checkNotNullParameter(str, "day");
                    ArrayList arrayList2 = historyAdapter.items;
                    arrayList2.clear();
                    arrayList2.addAll(arrayList);
                    historyAdapter.selectionMode = result.selectable;
                    historyAdapter.data = str;
                    historyAdapter.notifyDataSetChanged();
                    if (result.selectable) {
                        binding.icSelect.setVisibility(0);
                        binding.icSelect.setImageDrawable(dailyHistoryItem.isSelected ? AppCompatResources.getDrawable(historyActivity, R.drawable.ic_selected) : AppCompatResources.getDrawable(historyActivity, R.drawable.ic_unselect));
                        binding.icSelect.setOnClickListener(new ItemClickListener(4, result, dailyHistoryItem));
                    } else {
                        binding.icSelect.setVisibility(8);
                    }
                    if (Intrinsics.areEqual(CollectionsKt.last(result.items), dailyHistoryItem)) {
                        binding.viewLine.setVisibility(8);
                        binding.paddingView.setVisibility(0);
                    } else {
                        binding.viewLine.setVisibility(0);
                        binding.paddingView.setVisibility(8);
                    }
                    return;
                }
            default:
                {
                    ScanResultItemHolder holder = (ScanResultItemHolder) baseViewHolder;
                    ResultListAdapter result = holder.adapter;
                    QrCodeInfoItem qrCodeInfoItem = (QrCodeInfoItem) result.items.get(i);
                    boolean z = result.selectable;
                    LayoutItemScanResultBinding binding = holder.binding;
                    ScanResultListActivity scanResultListActivity = (ScanResultListActivity) result.fragment;
                    // Selection mode swaps the more icon for the select icon and gives container
                    // taps listener kind 1 instead of 2.
                    if (z) {
                        binding.icSelect.setVisibility(0);
                        binding.icMore.setVisibility(8);
                        Drawable icon2 = qrCodeInfoItem.isSelected ? AppCompatResources.getDrawable(scanResultListActivity, R.drawable.ic_selected) : AppCompatResources.getDrawable(scanResultListActivity, R.drawable.ic_unselect);
                        ImageView imageView4 = binding.icSelect;
                        imageView4.setImageDrawable(icon2);
                        imageView4.setOnClickListener(new ScanResultClickListener(result, qrCodeInfoItem, 0));
                        ScanResultClickListener callback = new ScanResultClickListener(result, qrCodeInfoItem, 1);
                        binding.itemContainer.setOnClickListener(callback);
                    } else {
                        binding.icSelect.setVisibility(8);
                        ImageView imageView4 = binding.icMore;
                        imageView4.setVisibility(0);
                        imageView4.setOnClickListener(new ItemClickListener(14, holder, qrCodeInfoItem));
                        ScanResultClickListener scanResultClickListener = new ScanResultClickListener(result, qrCodeInfoItem, 2);
                        binding.itemContainer.setOnClickListener(scanResultClickListener);
                    }
                    binding.tvType.setText(app.qr.QrUtilsKt.typeLabel(scanResultListActivity, qrCodeInfoItem.resultType));
                    binding.icType.setImageResource(app.qr.QrUtilsKt.getTypeIconResId(qrCodeInfoItem.resultType));
                    // The date pattern carries its own " | " separator, matching the one placed
                    // before the code format.
                    binding.tvDateTime.setText(new StringBuilder(app.qr.QrUtilsKt.formatDate(qrCodeInfoItem.dateTime, "dd/MM/yyyy | HH:mm:ss")).append(" | ").append(qrCodeInfoItem.codeFormat).toString());
                    binding.tvContent.setText(qrCodeInfoItem.qrCodeContent);
                    // Scan result rows have no padding view, so only the divider toggles.
                    if (Intrinsics.areEqual(CollectionsKt.last(result.items), qrCodeInfoItem)) {
                        binding.viewLine.setVisibility(8);
                    } else {
                        binding.viewLine.setVisibility(0);
                    }
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i){
        switch(this.mode) {
                case 0:
                {
                  Intrinsics.checkNotNullParameter(recyclerView, "parent");
                  // attachToRoot is false because RecyclerView attaches the row itself; attaching
                  // it here as well would fail.
                  View inflate = LayoutInflater.from(((GeneratedHistoryFragment) this.fragment).requireContext()).inflate(R.layout.layout_item_generated, recyclerView, false);
                  // i2 always holds the id of the lookup just attempted, so the exception below
                  // names the first view the layout lacks.
                  int i2 = R.id.icSelect;
                  ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i2);
                  if (imageView != null) {
                      i2 = R.id.paddingView;
                      View paddingView = ViewBindings.findChildViewById(inflate, i2);
                      if (paddingView != null) {
                          i2 = R.id.rcvHistoryItem;
                          RecyclerView historyItemList = (RecyclerView) ViewBindings.findChildViewById(inflate, i2);
                          if (historyItemList != null) {
                              i2 = R.id.tvDay;
                              TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                              if (textView != null) {
                                  i2 = R.id.viewLine;
                                  View viewLine = ViewBindings.findChildViewById(inflate, i2);
                                  if (viewLine != null) {
                                      LayoutItemGeneratedBinding dayViewHolder = new LayoutItemGeneratedBinding((LinearLayout) inflate, imageView, paddingView, historyItemList, textView, viewLine, 1);
                                      return new DayViewHolder(this, dayViewHolder);
                                  }
                              }
                          }
                      }
                  }
                  // Reached only when a required view is absent; the message gives that id's
                  // resource name.
                  throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                }
          case 1:
          {
              Intrinsics.checkNotNullParameter(recyclerView, "parent");
              // Modes 1 and 2 inflate through the binding's own inflate, with the activity as
              // context.
              LayoutItemGeneratedBinding historyViewHolder = LayoutItemGeneratedBinding.inflate(LayoutInflater.from((HistoryActivity) this.fragment), recyclerView);
              return new HistoryViewHolder(this, historyViewHolder);
          }
          default:
          {
              Intrinsics.checkNotNullParameter(recyclerView, "parent");
              LayoutItemScanResultBinding binding = LayoutItemScanResultBinding.inflate(LayoutInflater.from((ScanResultListActivity) this.fragment), recyclerView);
              return new ScanResultItemHolder(this, binding);
          }
        }
    }
    
    public final void setItems(ArrayList arrayList, boolean z) {
        switch(this.mode) {
                case 0:
                {
                  Intrinsics.checkNotNullParameter(arrayList, "list");
                  ArrayList arrayList2 = this.items;
                  arrayList2.clear();
                  Iterator it = arrayList.iterator();
                  int i = 0;
                  // The counter runs across all days rather than per day and starts at 3. So the
                  // first flagged item is the 3rd overall (counter 5), then the 8th (10) and the
                  // 13th (15), after which i blocks any more.
                  int i2 = 3;
                  // Flags every fifth item as an ad slot, at most three in total
                  while (it.hasNext()) {
                      DailyHistoryItem dailyHistoryItem = (DailyHistoryItem) it.next();
                      for (QrCodeInfoItem bannerListQrCodeInfoItem : (List<QrCodeInfoItem>) dailyHistoryItem.listQrCodeInfoItem) {
                          if (i2 % 5 != 0 || i >= 3) {
                              // Every non-slot item is reset to false, so flags from an earlier
                              // call never linger. isAds is written on the caller's own item
                              // objects.
                              bannerListQrCodeInfoItem.isAds = false;
                          } else {
                              bannerListQrCodeInfoItem.isAds = true;
                              i++;
                          }
                          i2++;
                      }
                  }
                  // Flags are assigned before the days are added, so the first bind already sees
                  // them.
                  arrayList2.addAll(arrayList);
                  this.selectable = z;
                  notifyDataSetChanged();
                  return;
                }
        case 1:
        {
            Intrinsics.checkNotNullParameter(arrayList, "list");
            ArrayList arrayList_2 = this.items;
            arrayList_2.clear();
            arrayList_2.addAll(arrayList);
            this.selectable = z;
            notifyDataSetChanged();
            return;
        }
        default:
        {
            Intrinsics.checkNotNullParameter(arrayList, "list");
            ArrayList arrayList_3 = this.items;
            arrayList_3.clear();
            arrayList_3.addAll(arrayList);
            this.selectable = z;
            notifyDataSetChanged();
            return;
        }
        }
    }
}
