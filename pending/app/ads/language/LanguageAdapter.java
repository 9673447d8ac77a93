package app.ads.language;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.LazyViewModel;

import com.bumptech.glide.Glide;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import config.ConsentCallback;

import diffing.QueueConfig;

import functions.Callback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.listing.ActionClickListener;

import app.history.HistoryMapper;

import recycler.DailyScannedAdapter;
import recycler.DifferListener;
import recycler.ExecutorHolder;
import recycler.ItemDiffer;
import recycler.ItemViewHolder;
import recycler.ListProvider;

import views.ViewFinder;

public final class LanguageAdapter extends DailyScannedAdapter {
    public final ItemDiffer differ;
    public Callback callback;

    public LanguageAdapter() {
        super();
        QueueConfig itemCallback = new QueueConfig(9);
        DifferListener differListener = new DifferListener(this);
        ListProvider listProvider = new ListProvider(this, 0);
        // the background executor is shared and created once
        synchronized (ExecutorHolder.LOCK) {
            if (ExecutorHolder.executor == null) {
                ExecutorHolder.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = ExecutorHolder.executor;
        ConsentCallback config = new ConsentCallback(3, executor, itemCallback);
        differ = new ItemDiffer(listProvider, config);
        differ.listeners.add(differListener);
        callback = new HistoryMapper(5);
    }

    @Override
    public final int getItemCount() {
        return this.differ.currentList.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int i) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        Object obj = this.differ.currentList.get(i);
        LanguageModel languageModel = (LanguageModel) obj;
        LazyViewModel lazyViewModel = languageHolder.binding;
        ((TextView) lazyViewModel.txtName).setText(languageModel.name);
        if (languageModel.active) {
            ((ImageView) lazyViewModel.ivSelect).setImageResource(R.drawable.ic_selected);
        } else {
            ((ImageView) lazyViewModel.ivSelect).setImageResource(R.drawable.ic_unselect);
        }
        ActionClickListener clickListener = new ActionClickListener(languageHolder, languageModel, languageHolder.adapter, 7);
        ((LinearLayout) lazyViewModel.container).setOnClickListener(clickListener);
        String str = languageModel.code;
        ImageView flagView = (ImageView) lazyViewModel.icLang;
        View root = (LinearLayout) lazyViewModel.root;
        switch (str.hashCode()) {
            case 3201:
                if (str.equals("")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_german_flag).into(flagView);
                    break;
                }
                break;
            case 3241:
                if (str.equals("")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_english_flag).into(flagView);
                    break;
                }
                break;
            case 3246:
                if (str.equals("")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_span_flag).into(flagView);
                    break;
                }
                break;
            case 3276:
                if (str.equals("")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_lg_french).into(flagView);
                    break;
                }
                break;
            case 3329:
                if (str.equals("")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_hindi_flag).into(flagView);
                    break;
                }
                break;
            case 3365:
                if (str.equals("")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_indo_flag).into(flagView);
                    break;
                }
                break;
            case 3588:
                if (str.equals("")) {
                    Glide.with(root.getContext()).asDrawable().load(R.drawable.ic_por_flag).into(flagView);
                    break;
                }
                break;
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(int i, RecyclerView parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        int i2 = R.id.icLang;
        ImageView imageView = (ImageView) ViewFinder.findView(inflate, R.id.icLang);
        if (imageView != null) {
            i2 = R.id.iv_select;
            ImageView imageView2 = (ImageView) ViewFinder.findView(inflate, R.id.iv_select);
            if (imageView2 != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                TextView textView = (TextView) ViewFinder.findView(inflate, R.id.txtName);
                if (textView != null) {
                    LazyViewModel lazyViewModel = new LazyViewModel(linearLayout, imageView, imageView2, linearLayout, textView, 5);
                    return new LanguageViewHolder(this, lazyViewModel);
                }
                i2 = R.id.txtName;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
