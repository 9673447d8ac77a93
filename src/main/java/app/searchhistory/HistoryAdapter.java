/*
 * Drives four kinds of RecyclerView list from one adapter class, chosen by the type fixed at
 * construction: type 0 lists DailyHistoryItem day headers, type 2 lists HistorySearchParent
 * groups, and types 1 and 3 list QrCodeInfoItem rows. Each day-header or group bind creates a
 * nested adapter, type 3 for a day and type 1 for a group, and fills it with that entry's items.
 * onCreateViewHolder and onBindViewHolder both switch on type and ignore viewType, so every row in
 * one adapter is the same kind. items is an untyped list the owner fills; its element class must
 * match the type or the casts in onBindViewHolder fail.
 */
package app.searchhistory;

import androidx.viewbinding.ViewBindings;


import kotlin.collections.CollectionsKt;



import binding.ListRowBinding;

import kotlin.jvm.internal.Intrinsics;

import app.qr.QrUtilsKt;

import app.ui.binding.DayHeaderBinding;
import app.ui.binding.QrItemBinding;

import app.ui.listing.ItemClickListener;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity;

import java.util.ArrayList;
import java.util.Collection;

import qr.history.DailyHistoryItem;
import qr.history.HistorySearchParent;
import qr.history.QrCodeInfoItem;

public final class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and resolve type labels, and handed on to every nested adapter.
     */
    public final SearchHistoryActivity activity;

    /**
     * Raw list read by position in onBindViewHolder; a nested adapter's list is cleared and
     * refilled by its parent's bind.
     */
    public final ArrayList items;

    /**
     * Selects the row kind for the adapter's whole life; 0 and 2 are parent lists, 1 and 3 are
     * item lists, and any other value behaves like 3.
     */
    public final int type;

    /**
     * Every type stores the activity and starts with an empty list. The owner fills items, as the
     * nested cases in onBindViewHolder do.
     */
    public HistoryAdapter(SearchHistoryActivity activity, int type) {
        this.type = type;

        // All branches do the same work; type 0 has no case of its own and takes the default
        // branch.
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                this.activity = activity;
                items = new ArrayList<>();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                this.activity = activity;
                items = new ArrayList<>();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "activity");
                this.activity = activity;
                items = new ArrayList<>();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                this.activity = activity;
                items = new ArrayList<>();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), so the row count follows one rule for all types and
        // is 0 until the list is filled.
        switch (type) {
            case 0:
                return items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
        }
        return this.items.size();
    }

    /**
     * Binds by adapter type, not by view type. The holder cast must match what onCreateViewHolder creates for the
     * same type, or it throws ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0: {
                DayViewHolder dayHolder = (DayViewHolder) holder;
                // The holder's adapter is this adapter, because onCreateViewHolder passes this
                // when it builds the holder.
                HistoryAdapter adapter = dayHolder.adapter;
                DailyHistoryItem dayItem = (DailyHistoryItem) adapter.items.get(position);
                DayHeaderBinding binding = dayHolder.binding;

                // Set day of history
                binding.tvDay.setText(dayItem.dateString);

                // Child list with the items of the day
                HistoryAdapter childAdapter = new HistoryAdapter(adapter.activity, 3);
                // A fresh type-3 adapter is made on every bind and replaces whatever adapter the
                // nested list got from an earlier bind of this holder.
                binding.rcvHistoryItem.setAdapter(childAdapter);
                // Kotlin's toMutableList copies the day's items into a new list, so the child
                // adapter does not share its list with dayItem.
                ArrayList list = (ArrayList) CollectionsKt.toMutableList((Collection) dayItem.listQrCodeInfoItem);
                // Fails with an exception when the day item's dateString is null, before the child
                // list is filled.
                Intrinsics.checkNotNullParameter(dayItem.dateString, "day");
                ArrayList childItems = childAdapter.items;
                // The child adapter is new, so clear removes nothing; notifyDataSetChanged makes
                // the nested list pick up the added rows.
                childItems.clear();
                childItems.addAll(list);
                childAdapter.notifyDataSetChanged();

                // Day headers never show the selection icon.
                binding.icSelect.setVisibility(View.GONE);

                Log.d("qrlog", "search day co");

                // Comparison is by equality, so any item equal to the value from CollectionsKt.last also counts
                // as the edge item and shows the collapse icon.
                boolean isEdgeItem = Intrinsics.areEqual(CollectionsKt.last(adapter.items), dayItem);

                // The final day shows the bottom padding instead of the divider line, and every
                // other day gets the line. Both branches set both views because a recycled holder
                // may carry the other state.
                if (isEdgeItem) {
                    binding.viewLine.setVisibility(View.GONE);
                    binding.paddingView.setVisibility(View.VISIBLE);
                } else {
                    binding.viewLine.setVisibility(View.VISIBLE);
                    binding.paddingView.setVisibility(View.GONE);
                }

                return;
            }

            case 1: {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                HistoryAdapter adapter = itemHolder.adapter;
                QrCodeInfoItem item = (QrCodeInfoItem) adapter.items.get(position);
                QrItemBinding binding = itemHolder.binding;

                // Type-1 rows give ItemClickListener code 9 with the holder and code 10 with the
                // adapter; type-3 rows use codes 11 and 12 on the same views.
                binding.icOpenMenu.setOnClickListener(new ItemClickListener(9, itemHolder, item));

                ItemClickListener shareListener = new ItemClickListener(10, adapter, item);

                binding.itemContainer.setOnClickListener(shareListener);

                // The type label needs the activity as context, while the icon below comes from
                // resultType alone.
                String title = app.qr.QrUtilsKt.typeLabel(adapter.activity, item.resultType);
                binding.tvType.setText(title);
                // The pattern already holds one " | ", so the line has three parts: date, time,
                // then codeFormat, each separated by " | ".
                String dateLine = new StringBuilder(app.qr.QrUtilsKt.formatDate(item.dateTime, "dd/MM/yyyy | HH:mm:ss")).append(" | ").append(item.codeFormat).toString();
                binding.tvDateTime.setText(dateLine);

                String content = item.qrCodeContent;
                binding.tvContent.setText(content);

                int iconRes = QrUtilsKt.getTypeIconResId(item.resultType);
                binding.icType.setImageResource(iconRes);
                // Item rows in a grouped list hide their own divider line.
                binding.viewLine.setVisibility(View.GONE);

                return;
            }
            case 2: {
                // These rows use the layout bound by hand in onCreateViewHolder. Here firstView is the padding,
                // secondView the child list, thirdView the type label and fourthView the line.
                TypeViewHolder typeHolder = (TypeViewHolder) holder;
                HistoryAdapter adapter = typeHolder.adapter;
                // Group rows carry a HistorySearchParent; its qrType gives the header label and
                // its listQrCodeInfoItem fills a nested type-1 list.
                HistorySearchParent parentItem = (HistorySearchParent) adapter.items.get(position);
                ListRowBinding binding = typeHolder.binding;
                TextView typeView = (TextView) binding.thirdView;
                String qrType = parentItem.qrType;
                SearchHistoryActivity activity = adapter.activity;
                typeView.setText(app.qr.QrUtilsKt.typeLabel(activity, qrType));

                HistoryAdapter childAdapter = new HistoryAdapter(activity, 1);
                ((RecyclerView) binding.secondView).setAdapter(childAdapter);
                ArrayList list = (ArrayList) CollectionsKt.toMutableList((Collection) parentItem.listQrCodeInfoItem);
                // Fails with an exception when qrType is null; by this point the label has already
                // been set from it.
                Intrinsics.checkNotNullParameter(parentItem.qrType, "type");
                ArrayList childItems = childAdapter.items;
                childItems.clear();
                childItems.addAll(list);
                childAdapter.notifyDataSetChanged();

                // Same edge rule as for day headers: only the group equal to the list's last
                // element shows padding instead of the line.
                boolean isEdgeItem = Intrinsics.areEqual(CollectionsKt.last(adapter.items), parentItem);
                View paddingView = (View) binding.firstView;
                View lineView = (View) binding.fourthView;
                if (isEdgeItem) {
                    lineView.setVisibility(View.GONE);
                    paddingView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                    paddingView.setVisibility(View.GONE);
                }
                return;
            }

            default: {
                ExtraItemViewHolder extraHolder = (ExtraItemViewHolder) holder;
                HistoryAdapter adapter = extraHolder.adapter;
                QrCodeInfoItem item = (QrCodeInfoItem) adapter.items.get(position);
                QrItemBinding binding = extraHolder.binding;

                // QrItemBinding is shared with type 1, so type-3 rows set icSelect and the menu
                // button explicitly.
                binding.icSelect.setVisibility(View.GONE);
                ImageView menuButton = binding.icOpenMenu;
                menuButton.setVisibility(View.VISIBLE);
                // Code 12 takes the item before the adapter, the reverse of code 10's argument
                // order in type-1 rows.
                menuButton.setOnClickListener(new ItemClickListener(11, extraHolder, item));
                ItemClickListener shareListener = new ItemClickListener(12, item, adapter);

                binding.itemContainer.setOnClickListener(shareListener);

                String title = app.qr.QrUtilsKt.typeLabel(adapter.activity, item.resultType);
                binding.tvType.setText(title);
                String dateLine = new StringBuilder(app.qr.QrUtilsKt.formatDate(item.dateTime, "dd/MM/yyyy | HH:mm:ss")).append(" | ").append(item.codeFormat).toString();
                binding.tvDateTime.setText(dateLine);

                String content = item.qrCodeContent;
                binding.tvContent.setText(content);

                int iconRes = QrUtilsKt.getTypeIconResId(item.resultType);
                binding.icType.setImageResource(iconRes);

                // As in type-1 rows, the divider line stays hidden.
                binding.viewLine.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kotlin null check on parent, which every branch uses as the inflation parent.
        Intrinsics.checkNotNullParameter(parent, "parent");

        // viewType is never read: the holder class comes from the adapter's type and must match
        // the cast in onBindViewHolder for the same type.
        switch (type) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(activity);
                DayHeaderBinding binding = DayHeaderBinding.inflate(inflater, parent);
                return new DayViewHolder(this, binding);
            }

            case 1: {
                LayoutInflater inflater = LayoutInflater.from(activity);
                QrItemBinding binding = QrItemBinding.inflate(inflater, parent);
                return new ItemViewHolder(this, binding);
            }

            case 2: {
                // attachToRoot is false because RecyclerView attaches row views itself; parent is
                // passed only so the layout params are resolved.
                View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_item_history_search_parent, parent, false);
                // missingId always names the view currently being looked up, so the exception
                // names the first absent child; for example, with paddingView present but
                // rcvHistoryItem absent, the message names the rcvHistoryItem resource.
                int missingId = R.id.paddingView;
                View paddingView = ViewBindings.findChildViewById(itemView, R.id.paddingView);
                if (paddingView != null) {
                    missingId = R.id.rcvHistoryItem;
                    RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(itemView, R.id.rcvHistoryItem);
                    if (historyList != null) {
                        missingId = R.id.tvType;
                        TextView typeView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvType);
                        if (typeView != null) {
                            missingId = R.id.viewLine;
                            View lineView = ViewBindings.findChildViewById(itemView, R.id.viewLine);
                            if (lineView != null) {
                                // The root is cast to LinearLayout, so the layout's root element
                                // must be one, or this throws ClassCastException.
                                ListRowBinding binding = new ListRowBinding((LinearLayout) itemView, paddingView, historyList, typeView, lineView, 6);
                                return new TypeViewHolder(this, binding);
                            }
                        }
                    }
                }
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // Type 3 and every other unlisted type get an ExtraItemViewHolder on the shared item
            // layout.
            default: {
                LayoutInflater inflater = LayoutInflater.from(activity);
                QrItemBinding binding = QrItemBinding.inflate(inflater, parent);
                return new ExtraItemViewHolder(this, binding);
            }
        }
    }
}
