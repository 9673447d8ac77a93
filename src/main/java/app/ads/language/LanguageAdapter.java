/*
 * Shows a list of LanguageModel rows in a RecyclerView, each with a name, a selected or unselected
 * mark and a flag image. Lists passed to submitList are diffed by an AsyncListDiffer on a
 * background pool shared through ExecutorHolder. The differ's AdapterListUpdateCallback then sends
 * the resulting change notifications back to this adapter. getItemCount and onBindViewHolder both
 * read the differ's current list, so they agree with the last applied diff. onCreateViewHolder
 * inflates item_language and wires its child views into a ListRowBinding by hand, and
 * onBindViewHolder fills that binding from the model at the given position.
 */
package app.ads.language;


import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.viewbinding.ViewBindings;

import binding.ListRowBinding;

import com.bumptech.glide.Glide;
import com.galtevik.qrscanner.barcodescanner.reader.R;


import diffing.LanguageDiffCallback;

import kotlin.jvm.functions.Function1;

import java.util.List;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.listing.ActionClickListener;

import app.history.HistoryMapper;

import recycler.ExecutorHolder;


public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the displayed list: submitList feeds it, and every read of items goes through
     * getCurrentList.
     */
    public final AsyncListDiffer differ;
    public Function1<LanguageModel, kotlin.Unit> callback;

    public LanguageAdapter() {
        super();
        LanguageDiffCallback itemCallback = new LanguageDiffCallback(9);
        // Updates computed by the differ reach this adapter through this callback as
        // notifyItem-style calls.
        AdapterListUpdateCallback listProvider = new AdapterListUpdateCallback(this);
        // the background executor is shared and created once
        synchronized (ExecutorHolder.LOCK) {
            if (ExecutorHolder.executor == null) {
                // The null check runs under the lock, so adapters constructed concurrently here do
                // not each create a pool.
                ExecutorHolder.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = ExecutorHolder.executor;
        // Diffing runs on the shared pool instead of the differ's default executor, while results
        // are still applied on the main thread.
        AsyncDifferConfig config = new AsyncDifferConfig.Builder(itemCallback).setBackgroundThreadExecutor(executor).build();
        differ = new AsyncListDiffer(listProvider, config);
        callback = (Function1) new HistoryMapper(5);
    }

    @Override
    public final int getItemCount() {
        // Counts the list last applied by the differ, so a list just passed to submitList is not
        // counted until its diff finishes.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns LanguageViewHolder instances.
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        Object item = this.differ.getCurrentList().get(position);
        LanguageModel languageModel = (LanguageModel) item;
        ListRowBinding lazyViewModel = languageHolder.binding;
        ((TextView) lazyViewModel.txtName).setText(languageModel.name);
        // Both branches set an icon, so a recycled row never keeps the mark of the model it showed
        // before.
        if (languageModel.active) {
            ((ImageView) lazyViewModel.ivSelect).setImageResource(R.drawable.ic_selected);
        } else {
            ((ImageView) lazyViewModel.ivSelect).setImageResource(R.drawable.ic_unselect);
        }
        // A new listener is attached on every bind so that it captures this row's holder and
        // model.
        ActionClickListener clickListener = new ActionClickListener(languageHolder, languageModel, languageHolder.adapter, 7);
        ((LinearLayout) lazyViewModel.container).setOnClickListener(clickListener);
        String code = languageModel.code;
        ImageView flagView = (ImageView) lazyViewModel.icLang;
        View root = (LinearLayout) lazyViewModel.root;
        // The hash case only narrows the choice and equals confirms the code, so "en" reaches case
        // 3241 and loads the English flag; codes outside these seven load no image and leave the
        // view as it was.
        switch (code.hashCode()) {
            case 3201:
                if (code.equals("de")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_german_flag).into(flagView);
                    break;
                }
                break;
            case 3241:
                if (code.equals("en")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_english_flag).into(flagView);
                    break;
                }
                break;
            case 3246:
                if (code.equals("es")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_span_flag).into(flagView);
                    break;
                }
                break;
            case 3276:
                if (code.equals("fr")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_lg_french).into(flagView);
                    break;
                }
                break;
            case 3329:
                if (code.equals("hi")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_hindi_flag).into(flagView);
                    break;
                }
                break;
            case 3365:
                if (code.equals("in")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_indo_flag).into(flagView);
                    break;
                }
                break;
            case 3588:
                if (code.equals("pt")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_por_flag).into(flagView);
                    break;
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches item
        // views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        // missingId always names the next view to be looked up, so the exception reports the first
        // one absent; for example, if icLang is found but iv_select is not, the message carries
        // iv_select's resource name.
        int missingId = R.id.icLang;
        ImageView icLang = (ImageView) ViewBindings.findChildViewById(itemView, R.id.icLang);
        if (icLang != null) {
            missingId = R.id.iv_select;
            ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_select);
            if (ivSelect != null) {
                // The row's root view doubles as the container, so it is passed twice to
                // ListRowBinding.
                LinearLayout container = (LinearLayout) itemView;
                TextView txtName = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtName);
                if (txtName != null) {
                    ListRowBinding lazyViewModel = new ListRowBinding(container, icLang, ivSelect, container, txtName, 5);
                    return new LanguageViewHolder(this, lazyViewModel);
                }
                missingId = R.id.txtName;
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The new list appears only after the background diff completes; until then, counting and
     * binding still use the previous list.
     */
    public final void submitList(List list) {
        this.differ.submitList(list);
    }
}
