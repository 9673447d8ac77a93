package app.injection;

import tracking.MetadataWriter;
import tracking.RefreshTask;
import tracking.TrackerClient;

import app.util.ViewFinder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.K_2;
import androidx.lifecycle.w_2;
import androidx.work.CoroutineWorker;

import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FileLruCache;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import emojidata.EmojiMetadata;

/**
 * Runs one of many deferred actions, chosen by taskType. Each case casts target to its own type,
 * so a mismatched pair throws ClassCastException only when run. Any unlisted taskType, including
 * negatives, falls to the default case.
 */
public final class TaskDispatcher implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskDispatcher(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    private final void loadEmojiFonts() {
        androidx.emoji2.text.n_2 target = (androidx.emoji2.text.n_2) this.target;
        Object lock;
        // Both results are delivered only through target.h, read under this same monitor. If it is
        // already null when the task starts, the fetch is skipped entirely.
        lock = target.d;
        synchronized (lock) {
            if (target.h == null) {
                return;
            }
        }
        try {
            fontinfo.FontEntry result = target.d();
            int resultCode = result.resultCode;
            if (resultCode == 2) {
                Object retryLock;
                retryLock = target.d;
                synchronized (retryLock) {
                }
            }
            // Any non-zero result, including 2, throws here and is reported through the failure
            // path at the bottom.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata repo;
            try {
                int traceTag = tracing.TraceSupport.STATE;
                // The trace sections are nested. Each catch ends one section before rethrowing, so
                // the per-thread trace stack stays balanced on success and on failure.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                fontloading.FontFetcher helper = target.c;
                Context appContext = target.a;
                helper.getClass();
                fontinfo.FontEntry[] fonts = {result};
                Typeface typeface = typefaces.TypefaceFactory.INSTANCE.createFromFonts(appContext, fonts, 0);
                MappedByteBuffer buffer = com.bumptech.glide.d_2.x(target.a, result.uri);
                // A missing buffer or typeface becomes an exception, so it reaches the same
                // failure callback as a fetch error.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new EmojiMetadata(typeface, com.bumptech.glide.d_2.B(buffer));
                } catch (Throwable failure) {
                    int traceTagInner = tracing.TraceSupport.STATE;
                    Trace.endSection();
                    throw failure;
                }
                Trace.endSection();
            } catch (Throwable failure) {
                int traceTagOuter = tracing.TraceSupport.STATE;
                Trace.endSection();
                throw failure;
            }
            Trace.endSection();
            // The result is delivered under the same monitor as the early check, and only if
            // target.h is still non-null. target.a() runs afterwards, outside the lock, on both
            // paths.
            synchronized (target.d) {
                com.bumptech.glide.c_2 listener = target.h;
                if (listener != null) {
                    listener.r(repo);
                }
            }
            target.a();
        } catch (Throwable error) {
            synchronized (target.d) {
                com.bumptech.glide.c_2 listener = target.h;
                if (listener != null) {
                    listener.q(error);
                }
            }
            target.a();
        }
    }

    @Override
    public final void run() {
        Map map = null;
        int one = 1;
        switch (this.taskType) {
            case 0: {
                StoreInitializer target = (StoreInitializer) this.target;
                target.getClass();
                app.coderesult.PermissionResultCallback callback = new app.coderesult.PermissionResultCallback(target, 7);
                ((store.EventDatabase) target.eventStore).runLocked(callback);
                return;
            }
            case 1: {
                TrackerClient target = (TrackerClient) this.target;
                // compareAndSet is evaluated before the count check. The first run therefore marks
                // started whether or not it launches anything.
                int flag = target.refCount > 0 ? 1 : 0;
                if (target.started.compareAndSet(false, true) && flag != 0) {
                    scopes.TaskScope scope = target.host.coroutineScope;
                    // A null scope ends the task with an exception instead of launching.
                    if (scope == null) {
                        a7.i.j("coroutineScope");
                        throw null;
                    }
                    RefreshTask block = new RefreshTask(target, null);
                    coroutines.CoroutineLauncher.launch(scope, target.coroutineContext, block, 2);
                }
                return;
            }
            case 2: {
                Activity target = (Activity) this.target;
                if (!target.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // API 28 and later use the plain recreate(). Older levels try the reflective
                    // path below. Every failure or missing reflective member ends in the plain
                    // recreate() at the bottom.
                    if (sdk >= 28) {
                        Class cls = recreate.RecreateHelper.activityThreadClass;
                        target.recreate();
                    } else {
                        Class cls = recreate.RecreateHelper.activityThreadClass;
                        // Only API 26 and 27 need relaunchMethod. If it was not found there, the
                        // reflective path is skipped.
                        int special = sdk != 26 && sdk != 27 ? 0 : one;
                        Method method = recreate.RecreateHelper.relaunchMethod;
                        l1: {
                            if ((special == 0 || method != null) && (recreate.RecreateHelper.performStopMethod != null || recreate.RecreateHelper.performStopLegacyMethod != null)) {
                                l2: {
                                    Object instance;
                                    Throwable error;
                                    Object field;
                                    recreate.RecreationCallbacks callbacks;
                                    Application application;
                                    try {
                                        instance = recreate.RecreateHelper.tokenField.get(target);
                                        // If either reflected field is null, the code falls back
                                        // to plain recreate() without registering callbacks.
                                        if (instance == null) {
                                            break l1;
                                        }
                                        field = recreate.RecreateHelper.mainThreadField.get(target);
                                        if (field == null) {
                                            break l1;
                                        }
                                        application = target.getApplication();
                                        callbacks = new recreate.RecreationCallbacks(target);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break l2;
                                    }
                                    Handler handler = recreate.RecreateHelper.mainHandler;
                                    try {
                                        // The callbacks are registered before the relaunch. The
                                        // paired cleanup post below is queued on success and also
                                        // before any rethrow, so the registration is always
                                        // undone.
                                        handler.post(new tasks.PairedTask(8, callbacks, instance));
                                        l3: {
                                            Throwable rethrown;
                                            l4: {
                                                Integer integer;
                                                Boolean falseValue;
                                                Boolean falseValue2;
                                                try {
                                                    if (sdk != 26 && sdk != 27) {
                                                        target.recreate();
                                                        break l3;
                                                    }
                                                    integer = 0;
                                                    falseValue = Boolean.FALSE;
                                                    falseValue2 = falseValue;
                                                } catch (Throwable caught) {
                                                    rethrown = caught;
                                                    break l4;
                                                }
                                                try {
                                                    // The argument list is fixed for the relaunch
                                                    // signature on API 26 and 27. Its count and order
                                                    // must match the reflected method exactly.
                                                    method.invoke(field, instance, null, null, integer, falseValue, null, null, falseValue2, falseValue);
                                                    break l3;
                                                } catch (Throwable caught) {
                                                    rethrown = caught;
                                                }
                                            }
                                            handler.post(new tasks.PairedTask(9, application, callbacks));
                                            throw rethrown;
                                        }
                                        handler.post(new tasks.PairedTask(9, application, callbacks));
                                        return;
                                    } catch (Throwable caught) {
                                        error = caught;
                                    }
                                }
                            }
                        }
                        target.recreate();
                    }
                }
                return;
            }
            case 3: {
                int defaultIndex = LanguageActivity.DEFAULT_INDEX;
                LanguageActivity target = (LanguageActivity) this.target;
                target.getClass();
                // A native ad is requested only when all three checks pass. Otherwise the
                // container is emptied so no earlier view stays visible.
                if (app.util.CommonUtils.isNetworkAvailable(target) && ConsentHelper.getInstance(target).canRequestAds() && android.support.v4.media.session.AppState.d) {
                    List list = java.util.Collections.singletonList(app.ads.AdHelper.getAdUnitId(ViewFinder.getAdConfig(), target, R.string.native_language));
                    Admob.getInstance().loadNativeAd(target, list, new app.ads.language.LanguageNativeAdCallback(target, 1));
                } else {
                    ((app.ui.binding.LanguageActivityBinding) target.getBinding()).fragAds.removeAllViews();
                }
                return;
            }
            case 4: {
                int defaultValue = MainActivity.defaultIntValue;
                boolean enabled = android.support.v4.media.session.AppState.N;
                MainActivity target = (MainActivity) this.target;
                // 8 is View.GONE, so the banner area takes no space when ads are not shown.
                if (enabled && Admob.getInstance().isLoadFullAds() && !target.isAdFree()) {
                    BannerPlugin.Config config = new BannerPlugin.Config();
                    config.defaultAdUnitId = app.ads.AdHelper.getAdUnitId(ViewFinder.getAdConfig(), target, R.string.banner_all);
                    config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
                    Admob.getInstance()
                          .loadBannerPlugin(target, (ViewGroup) target.findViewById(R.id.banner),
                                            (ViewGroup) target.findViewById(R.id.shimmer), config);
                } else {
                    ((bindings.MainBinding) target.getBinding()).banner.setVisibility(8);
                }
                return;
            }
            case 5: {
                MetadataWriter target = (MetadataWriter) this.target;
                ((AtomicReference) target.pendingWrite).set(null);
                // Only a marked map is written. The copy is made under the map's own lock, and the
                // mark is cleared with the reference kept. The file write then happens outside
                // both locks.
                synchronized (target) {
                    if (((AtomicMarkableReference) target.values).isMarked()) {
                        metadata.KeyValueMap reference;
                        metadata.KeyValueMap keys = reference = (metadata.KeyValueMap) ((AtomicMarkableReference) target.values).getReference();
                        synchronized (reference) {
                            map = Collections.unmodifiableMap(new HashMap<>(keys.entries));
                        }
                        AtomicMarkableReference marked = (AtomicMarkableReference) target.values;
                        marked.set((metadata.KeyValueMap) marked.getReference(), false);
                    }
                }
                // map stays null when nothing was marked, so an unchanged set causes no write.
                if (map != null) {
                    sessions.SessionHandle session = (sessions.SessionHandle) target.session;
                    ((metadata.MetadataFileStore) session.store).writeKeys((String) session.sessionId, map, target.internal);
                }
                return;
            }
            case 6:
                ((CarouselLayoutManager) this.target).i0();
                return;
            case 7: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 8:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 9: {
                androidx.activity.j holder = (androidx.activity.j) this.target;
                Runnable pending = holder.b;
                // The pending runnable is cleared only after it returns. If it throws, it stays
                // set.
                if (pending != null) {
                    pending.run();
                    holder.b = null;
                }
                return;
            }
            case 10:
                androidx.activity.k_2.a((androidx.activity.k_2) this.target);
                return;
            case 11:
                loadEmojiFonts();
                return;
            case 12: {
                K_2 target = (K_2) this.target;
                a7.i.f(target, "this$0");
                int startedCount = target.b;
                w_2 registry = target.f;
                // Order matters. A zero target.b sets target.c first, so the same run can then
                // send ON_STOP when target.a is also zero.
                if (startedCount == 0) {
                    target.c = true;
                    registry.e(androidx.lifecycle.m_2.ON_PAUSE);
                }
                if (target.a == 0 && target.c) {
                    registry.e(androidx.lifecycle.m_2.ON_STOP);
                    target.d = true;
                }
                return;
            }
            case 13: {
                CoroutineWorker target = (CoroutineWorker) this.target;
                a7.i.f(target, "this$0");
                if (target.b.a instanceof futures.CancellationMarker) {
                    target.a.e(null);
                }
                return;
            }
            case 14: {
                overlay.PendingCallback target = (overlay.PendingCallback) this.target;
                selection.SelectionListener listener = (selection.SelectionListener) target.listener;
                // With no listener this is a no-op. Otherwise the selection is reported with the
                // final flag set to true.
                if (listener == null) {
                    return;
                }
                listener.onSelected((selection.SelectionItem) target.item, (View) target.view, true);
                return;
            }
            // Cases 15 to 28 hand target to a library entry point, so each case's cast must match
            // what that call expects.
            case 15:
                AppEventQueue.b((FlushReason) this.target);
                return;
            case 16:
                UserDataStore.a((Bundle) this.target);
                return;
            case 17:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) this.target);
                return;
            case 18:
                CodelessMatcher.a((CodelessMatcher) this.target);
                return;
            case 19:
                CancellationTokenSource.c((CancellationTokenSource) this.target);
                return;
            case 20:
                Task.Companion.f((TaskCompletionSource) this.target);
                return;
            case 21:
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog) this.target);
                return;
            case 22:
                FetchedAppGateKeepersManager.b((FetchedAppGateKeepersManager.Callback) this.target);
                return;
            case 23:
                FetchedAppSettingsManager.b((FetchedAppSettingsManager.FetchedAppSettingsCallback) this.target);
                return;
            case 24:
                FileLruCache.a((File[]) this.target);
                return;
            case 25:
                FileLruCache.b((FileLruCache) this.target);
                return;
            case 26:
                DeviceAuthDialog.l((DeviceAuthDialog) this.target);
                return;
            case 27:
                ToolTipPopup.a((ToolTipPopup) this.target);
                return;
            case 28:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            default: {
                sheet.SettleTracker target = (sheet.SettleTracker) this.target;
                // The scheduled flag is cleared first, so the settleTo call below can schedule
                // this tracker again. While the drag helper is still settling, the tracker is
                // re-armed. Otherwise target state is applied only when behavior.h equals 2.
                target.scheduled = false;
                SideSheetBehavior behavior = (SideSheetBehavior) target.behavior;
                drag.DragHelper dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    target.settleTo(target.targetState);
                    return;
                } else if (behavior.h == 2) {
                    behavior.w(target.targetState);
                }
            }
        }
    }
}
