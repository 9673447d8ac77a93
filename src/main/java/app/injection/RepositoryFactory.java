package app.injection;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a Repository from nine inputs. Seven come from the constructor, and the two clock sources
 * are always the fixed PRIMARY and SECONDARY constants.
 */
public final class RepositoryFactory implements Factory {
    public final Provider cacheProvider;
    public final Provider clientProvider;
    public final Provider configProvider;
    public final Provider contextProvider;
    public final Provider executorProvider;
    public final Provider listenerProvider;
    public final Provider primaryProvider;
    public final Provider secondaryProvider;
    public final Provider workerProvider;

    public RepositoryFactory(Provider contextProvider, Provider configProvider, Provider cacheProvider, Provider workerProvider, Provider executorProvider, Provider clientProvider, Provider listenerProvider) {
        // The clock sources are not constructor parameters, so they cannot be swapped through
        // injection. Callers supply only the other seven providers.
        Provider primary = TimeModule_EventClockFactory.create();
        Provider secondary = TimeModule_UptimeClockFactory.create();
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
        BackendRegistry backendLookup = (BackendRegistry) this.configProvider.get();
        EventStore eventStorage = (EventStore) this.cacheProvider.get();
        WorkScheduler scheduler = (WorkScheduler) this.workerProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        SynchronizationGuard syncGuard = (SynchronizationGuard) this.clientProvider.get();
        Clock primaryClock = (Clock) this.primaryProvider.get();
        Clock secondaryClock = (Clock) this.secondaryProvider.get();
        ClientHealthMetricsStore metricsStore = (ClientHealthMetricsStore) this.listenerProvider.get();
        return new Uploader(context, backendLookup, eventStorage, scheduler, executor, syncGuard, primaryClock, secondaryClock, metricsStore);
    }
}
