/*
 * Lists the scanned codes held in the shared list ChoiceData.scanResults and lets the user select,
 * delete, export and share them. initViews gives the list to ResultListAdapter, titles the screen
 * with the count, wires six controls to ScanResultListClickListener, requests storage access if it
 * is missing and sets up the banner. Selection lives in each QrCodeInfoItem's isSelected flag.
 * toggleSelection, onBackPressed and updateSelectionCount read or change that flag and push the
 * list back to the adapter together with selectionMode. Text sharing builds an intent here, other
 * export types open a balloon popup whose entries go to ScanResultShareListener, and shareFile
 * sends a file through FileProvider.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode;

import android.Manifest;
import app.coderesult.InjectableActivity;
import app.coderesult.PermissionResultCallback;
import app.coderesult.ViewModelSource;

import androidx.lifecycle.ViewModelLazy;

import app.history.adapter.ResultListAdapter;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.scanner.ui.ScanResultListClickListener;
import app.scanner.ui.ScanHistorySaver;
import app.scanner.ui.ScanResultShareListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.qr.QrUtilsKt;
import app.qr.ChoiceData;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import com.skydoves.balloon.BalloonSizeSpec;

import android.content.Intent;
import app.ads.AppState;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;
import com.skydoves.balloon.Balloon;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ui.binding.ScanResultListBinding;

import qr.history.QrCodeInfoItem;

import app.util.NativeAdBinder;

import app.history.HistoryMapper;

import androidx.core.content.ContextCompat;

import app.ads.AdHelper;

import app.util.CommonUtils;

public final class ScanResultListActivity extends InjectableActivity {
   /**
    * Final with no initializer, so the static block below sets it to 0.
    */
   public static final int DEFAULT_VALUE;
   /**
    * Passed to the adapter each time items are set; onBackPressed clears it and resets every item.
    */
   public boolean selectionMode;
   /**
    * Assigned in initViews. Each use checks it for null and throws Kotlin's uninitialized-property
    * exception, so calling toggleSelection or onBackPressed before initViews fails loudly.
    */
   public ResultListAdapter scanResultListAdapter;
   public final ActivityResultLauncher storagePermissionLauncher;
   /**
    * Following ViewModelLazy's argument order, the store comes from ViewModelSource index 19, the
    * factory from 18 and the creation extras from 20. The view model is resolved on first access.
    */
   public final ViewModelLazy viewModelDelegate;

   static {
      DEFAULT_VALUE = 0;
   }

   public ScanResultListActivity() {
      super(5);
      ViewModelSource defaultSource = new ViewModelSource(this, 18);
      this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QrInfoViewModel.class), new ViewModelSource(this, 19), defaultSource, new ViewModelSource(this, 20));
      // Results of the storage request are handed to PermissionResultCallback with index 19.
      ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 19));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.storagePermissionLauncher = launcher;
   }

   @Override
   public final void initViews() {
      this.scanResultListAdapter = new ResultListAdapter(this);
      ScanResultListBinding binding = (ScanResultListBinding)this.getBinding();
      ResultListAdapter listAdapter = this.scanResultListAdapter;
      // Cannot be null right after the assignment above; the check follows the lateinit pattern
      // used at every access.
      if (listAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("scanResultListAdapter");
         throw null;
      }

      binding.rcvScanList.setAdapter(listAdapter);
      ResultListAdapter currentAdapter = this.scanResultListAdapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("scanResultListAdapter");
         throw null;
      }

      Object[] formatArgs = new Object[1];
      // The adapter and the title read the same list object, so the title count matches the rows
      // shown now. For example, with 3 scans the title is Code_number formatted with 3.
      ArrayList scanResults = ChoiceData.scanResults;
      currentAdapter.setItems(scanResults, this.selectionMode);
      ScanResultListBinding titleBinding = (ScanResultListBinding)this.getBinding();
      formatArgs[0] = scanResults.size();
      String title = this.getString(R.string.Code_number, formatArgs);
      titleBinding.tvTitle.setText(title);
      ((ScanResultListBinding)this.getBinding()).tvSelect.setOnClickListener(new ScanResultListClickListener(this, 0));
      ((ScanResultListBinding)this.getBinding()).imgBack.setOnClickListener(new ScanResultListClickListener(this, 1));
      ((ScanResultListBinding)this.getBinding()).tvSelectAll.setOnClickListener(new ScanResultListClickListener(this, 2));
      ((ScanResultListBinding)this.getBinding()).icDelete.setOnClickListener(new ScanResultListClickListener(this, 3));
      ((ScanResultListBinding)this.getBinding()).icDownload.setOnClickListener(new ScanResultListClickListener(this, 4));
      ((ScanResultListBinding)this.getBinding()).icShare.setOnClickListener(new ScanResultListClickListener(this, 5));
      // Requests read and write external storage together, and only when hasStoragePermission
      // reports them missing.
      if (!QrUtilsKt.hasStoragePermission(this)) {
         String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
         this.storagePermissionLauncher.launch(permissions);
      }

      // The banner loads only with consent, flag AppState.bannerAll set and ads not disabled; otherwise it is
      // hidden. onResume applies the same test plus isNetworkAvailable.
      if (ConsentHelper.getInstance(this).canRequestAds() && AppState.bannerAll && !this.isAdFree()) {
         BannerPlugin.Config config = new BannerPlugin.Config();
         config.defaultAdUnitId = AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.banner_all);
         config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
         // The banner and shimmer containers are found by id on the window rather than through the
         // binding.
         Admob.getInstance().loadBannerPlugin(this, (ViewGroup)this.findViewById(R.id.banner), (ViewGroup)this.findViewById(R.id.shimmer), config);
      } else {
         ((ScanResultListBinding)this.getBinding()).banner.setVisibility(View.GONE);
      }

      // Shows the no-data view at once if the shared list is already empty.
      this.updateEmptyState();
   }

   @Override
   public final ViewBinding inflateBinding(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_scan_results_list, null, false);
      // missingId moves ahead of each lookup so the exception at the end names the first view not
      // found. layoutHeader is required but is not kept in the binding.
      int missingId = R.id.banner;
      FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(root, R.id.banner);
      if (banner != null) {
         missingId = R.id.icDelete;
         ImageView icDelete = (ImageView) ViewBindings.findChildViewById(root, R.id.icDelete);
         if (icDelete != null) {
            missingId = R.id.icDownload;
            ImageView icDownload = (ImageView) ViewBindings.findChildViewById(root, R.id.icDownload);
            if (icDownload != null) {
               missingId = R.id.icShare;
               ImageView icShare = (ImageView) ViewBindings.findChildViewById(root, R.id.icShare);
               if (icShare != null) {
                  missingId = R.id.imgBack;
                  ImageView imgBack = (ImageView) ViewBindings.findChildViewById(root, R.id.imgBack);
                  if (imgBack != null) {
                     missingId = R.id.layoutHeader;
                     RelativeLayout layoutHeader = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.layoutHeader);
                     if (layoutHeader != null) {
                        missingId = R.id.llNoData;
                        LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llNoData);
                        if (llNoData != null) {
                           missingId = R.id.llToolBar;
                           LinearLayout llToolBar = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llToolBar);
                           if (llToolBar != null) {
                              missingId = R.id.rcvScanList;
                              RecyclerView rcvScanList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcvScanList);
                              if (rcvScanList != null) {
                                 missingId = R.id.rlSelectText;
                                 RelativeLayout rlSelectText = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlSelectText);
                                 if (rlSelectText != null) {
                                    missingId = R.id.shimmer;
                                    // Looked up as a plain View, so a view of any type with this
                                    // id passes.
                                    View shimmer = ViewBindings.findChildViewById(root, R.id.shimmer);
                                    if (shimmer != null) {
                                       missingId = R.id.tvCountSelected;
                                       TextView tvCountSelected = (TextView) ViewBindings.findChildViewById(root, R.id.tvCountSelected);
                                       if (tvCountSelected != null) {
                                          missingId = R.id.tvSelect;
                                          TextView tvSelect = (TextView) ViewBindings.findChildViewById(root, R.id.tvSelect);
                                          if (tvSelect != null) {
                                             missingId = R.id.tvSelectAll;
                                             TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(root, R.id.tvSelectAll);
                                             if (tvSelectAll != null) {
                                                missingId = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
                                                if (tvTitle != null) {
                                                   return new ScanResultListBinding((ConstraintLayout)root, banner, icDelete, icDownload, icShare, imgBack, llNoData, llToolBar, rcvScanList, rlSelectText, shimmer, tvCountSelected, tvSelect, tvSelectAll, tvTitle);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the full resource name goes into the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onBackPressed() {
      // In selection mode, back leaves selection instead of the screen: every item is deselected,
      // the toolbar and select-all row are hidden and the Select button comes back.
      if (this.selectionMode) {
         this.selectionMode = false;
         ArrayList scanResults = ChoiceData.scanResults;
         Iterator iterator = scanResults.iterator();

         while(iterator.hasNext()) {
            ((QrCodeInfoItem)iterator.next()).isSelected = false;
         }

         ((ScanResultListBinding)this.getBinding()).llToolBar.setVisibility(View.GONE);
         ((ScanResultListBinding)this.getBinding()).tvSelect.setVisibility(View.VISIBLE);
         ((ScanResultListBinding)this.getBinding()).rlSelectText.setVisibility(View.GONE);
         ResultListAdapter listAdapter = this.scanResultListAdapter;
         if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanResultListAdapter");
            throw null;
         }

         // false matches the adapter to the selectionMode just cleared, and the count then falls
         // back to the plain Select text.
         listAdapter.setItems(ChoiceData.scanResults, false);
         this.updateSelectionCount();
      } else {
         // Outside selection mode, super.onBackPressed is not called here. Instead
         // ScanHistorySaver is started on the IO dispatcher in the lifecycle scope, which cancels
         // it if the activity is destroyed first.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScanHistorySaver(this, null));
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // Unlike initViews, this also needs a network. It only toggles visibility and never loads a
      // banner.
      boolean bannerAllowed = CommonUtils.isNetworkAvailable(this);
      if (bannerAllowed && ConsentHelper.getInstance(this).canRequestAds() && AppState.bannerAll && !this.isAdFree()) {
         ((ScanResultListBinding)this.getBinding()).banner.setVisibility(View.VISIBLE);
      } else {
         ((ScanResultListBinding)this.getBinding()).banner.setVisibility(View.GONE);
      }

      // App-open ads come back only when strictly more than AppState.interInterval milliseconds have passed since
      // AppState.lastInterTime. For example, 20,000 elapsed against 15,000 re-enables them, while exactly 15,000
      // does not. shareFile disables them before leaving.
      long elapsed = System.currentTimeMillis() - AppState.lastInterTime;
      long interReadyTime = AppState.interInterval;
      boolean intervalPassed = elapsed > interReadyTime;
      Log.d("alexr", "timeShowInterready:" + interReadyTime);
      if (intervalPassed) {
         AppOpenManager.getInstance().enableAppResumeWithActivity(ScanResultListActivity.class);
      }

   }

   public final void toggleSelection(QrCodeInfoItem qrScanResult) {
      // Throws at once if the item is null.
      Intrinsics.checkNotNullParameter(qrScanResult, "qrScanResult");
      ArrayList scanResults = ChoiceData.scanResults;

      for (QrCodeInfoItem item : (ArrayList<QrCodeInfoItem>) scanResults) {
         // Items are matched by id, so every entry sharing that id flips. Each match gets the
         // negation of the passed item's flag, not of its own, so all matches end up equal; a
         // passed item with isSelected false selects them all.
         if (Intrinsics.areEqual(item.id, qrScanResult.id)) {
            item.isSelected = !qrScanResult.isSelected;
         }
      }

      ResultListAdapter listAdapter = this.scanResultListAdapter;
      if (listAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("scanResultListAdapter");
         throw null;
      }

      // The adapter is refreshed from the whole shared list, not just the changed row.
      listAdapter.setItems(ChoiceData.scanResults, this.selectionMode);
      this.updateSelectionCount();
   }

   public final void updateSelectionCount() {
      ArrayList scanResults = ChoiceData.scanResults;
      // An ArrayList is always a Collection, so this is just a non-empty check; an empty list
      // skips to the plain Select text.
      if (!(scanResults instanceof Collection) || !scanResults.isEmpty()) {
         int shownCount = 0;
         int selectedCount = 0;
         for (QrCodeInfoItem item : (ArrayList<QrCodeInfoItem>) scanResults) {
            // The count goes negative only if the int wraps past Integer.MAX_VALUE, in which case
            // throwCountOverflow raises ArithmeticException.
            if (item.isSelected && ++selectedCount < 0) {
               CollectionsKt.throwCountOverflow();
               throw null;
            }
         }

         if (selectedCount > 0) {
            ScanResultListBinding binding = (ScanResultListBinding)this.getBinding();
            String selectText = this.getString(R.string.Select);
            // The selected items are counted again into shownCount, which gives the same number
            // unless the list changes between the two loops. With 2 of 5 selected the label reads
            // the localized Select word followed by " (2)".
            ArrayList currentResults = ChoiceData.scanResults;
            if (!(currentResults instanceof Collection) || !currentResults.isEmpty()) {
               for (QrCodeInfoItem item : (ArrayList<QrCodeInfoItem>) currentResults) {
                  if (item.isSelected && ++shownCount < 0) {
                     CollectionsKt.throwCountOverflow();
                     throw null;
                  }
               }
            }

            String countText = selectText + " (" + shownCount + ")";
            binding.tvCountSelected.setText(countText);
            return;
         }
      }

      ((ScanResultListBinding)this.getBinding()).tvCountSelected.setText(this.getString(R.string.Select));
   }

   /** Redraws what depends on the shared list after an item is removed: the no-data view and the selection count. */
   public final void refreshView() {
      // Both checks read the shared list, so call this after any removal from
      // ChoiceData.scanResults.
      this.updateEmptyState();
      this.updateSelectionCount();
   }

   public final void updateEmptyState() {
      // An empty list shows the no-data view; the adapter itself is not touched here.
      if (ChoiceData.scanResults.isEmpty()) {
         ((ScanResultListBinding)this.getBinding()).llNoData.setVisibility(View.VISIBLE);
      } else {
         ((ScanResultListBinding)this.getBinding()).llNoData.setVisibility(View.GONE);
      }

   }

   /**
    * The authority is the package name plus ".provider" and must match the manifest's provider.
    * getUriForFile throws IllegalArgumentException for a path outside the provider's configured
    * paths. FLAG_GRANT_READ_URI_PERMISSION grants the receiver read access to the URI.
    */
   public final void shareFile(String filePath) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("*/*");
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing file");
      intent.putExtra(Intent.EXTRA_TEXT, "");
      intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, NativeAdBinder.buildAuthority(this.getPackageName(), ".provider"), new File(filePath)));
      ((ScanResultListBinding)this.getBinding()).banner.setVisibility(View.INVISIBLE);
      // App-open ads are turned off for this activity before leaving; onResume turns them back on
      // only once the interval has passed.
      AppOpenManager.getInstance().disableAppResumeWithActivity(ScanResultListActivity.class);
      this.startActivity(intent);
   }

   public final void showExportPopup(ImageView view, String typeShare) {
      Intrinsics.checkNotNullParameter(view, "view");
      ArrayList scanResults = ChoiceData.scanResults;
      // Collects the items whose isSelected is set, in list order.
      ArrayList selected = new ArrayList<>();

      for (Object item : scanResults) {
         if (((QrCodeInfoItem)item).isSelected) {
            selected.add(item);
         }
      }

      // typeShare "share" sends the selected items as plain text, one per line, each turned into a
      // string by HistoryMapper(6). A limit of -1 means no truncation, so "..." is never added.
      // Any other typeShare opens the file-type popup.
      if (Intrinsics.areEqual(typeShare, "share")) {
         Intent intent = new Intent();
         intent.setAction(Intent.ACTION_SEND);
         intent.putExtra(Intent.EXTRA_TEXT, CollectionsKt.joinToString(selected, "\n", "", "", -1, "...", (kotlin.jvm.functions.Function1) new HistoryMapper(6)));
         intent.setType("text/plain");
         // A chooser with a null title lets the user pick the receiving app each time.
         this.startActivity(Intent.createChooser(intent, null));
      } else {
         // Set on the shared ChoiceData before either popup entry can be tapped.
         ChoiceData.folderName = "SavedFile";
         Balloon.Builder builder = new Balloon.Builder(this);
         builder.setLayout(R.layout.layout_kind_of_file_popup);
         builder.setIsVisibleArrow(true);
         // The arrow position is a fraction of the balloon's width, so 0.0 puts the arrow at its
         // start edge.
         builder.setArrowPosition(0.0F);
         builder.setFocusable(true);
         builder.setDismissWhenTouchOutside(true);
         builder.setWidth(BalloonSizeSpec.WRAP);
         builder.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_dialog));
         builder.setCornerRadius(8.0F);
         Balloon balloon = builder.build();
         // The balloon is shown before its entries get listeners. The tvText entry (index 0) and
         // the tvExcel entry (index 1) pass typeShare and the balloon to ScanResultShareListener.
         balloon.showAlignBottom(view);
         ((TextView)balloon.getContentView().findViewById(R.id.tvText)).setOnClickListener(new ScanResultShareListener(this, typeShare, balloon, 0));
         ((TextView)balloon.getContentView().findViewById(R.id.tvExcel)).setOnClickListener(new ScanResultShareListener(this, typeShare, balloon, 1));
      }

   }
}
