package app.injection;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Builds a Repository from nine inputs. Seven come from the constructor, and the two clock sources
 * are always the fixed PRIMARY and SECONDARY constants.
 */
public final class RepositoryFactory implements factory.ObjectFactory {
    public final provide.ValueProvider cacheProvider;
    public final provide.ValueProvider clientProvider;
    public final provide.ValueProvider configProvider;
    public final provide.ValueProvider contextProvider;
    public final provide.ValueProvider executorProvider;
    public final provide.ValueProvider listenerProvider;
    public final provide.ValueProvider primaryProvider;
    public final provide.ValueProvider secondaryProvider;
    public final provide.ValueProvider workerProvider;

    public RepositoryFactory(provide.ValueProvider contextProvider, provide.ValueProvider configProvider, provide.ValueProvider cacheProvider, scheduling.SchedulerProvider workerProvider, provide.ValueProvider executorProvider, provide.ValueProvider clientProvider, provide.ValueProvider listenerProvider) {
        // The clock sources are not constructor parameters, so they cannot be swapped through
        // injection. Callers supply only the other seven providers.
        store.ConstantProvider primary = clock.TimeSources.PRIMARY;
        store.ConstantProvider secondary = clock.TimeSources.SECONDARY;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.workerProvider = workerProvider;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.primaryProvider = primary;
        this.secondaryProvider = secondary;
        this.listenerProvider = listenerProvider;
    }

    @Override 
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        backends.BackendLookup backendLookup = (backends.BackendLookup) this.configProvider.get();
        store.EventStorage eventStorage = (store.EventStorage) this.cacheProvider.get();
        TaskScheduler scheduler = (TaskScheduler) this.workerProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        guard.SyncGuard syncGuard = (guard.SyncGuard) this.clientProvider.get();
        clock.TimeSource primaryClock = (clock.TimeSource) this.primaryProvider.get();
        clock.TimeSource secondaryClock = (clock.TimeSource) this.secondaryProvider.get();
        store.MetricsStore metricsStore = (store.MetricsStore) this.listenerProvider.get();
        return new Repository(context, backendLookup, eventStorage, scheduler, executor, syncGuard, primaryClock, secondaryClock, metricsStore);
    }
}
