/*
 * Supplies an event-upload component through dependency injection. The constructor stores seven
 * caller-supplied providers and creates two clock providers itself. get() pulls one value from
 * each of the nine providers and passes them all to the Uploader constructor. Nothing is cached,
 * so each get() call builds a new Uploader and queries every provider again; whether those
 * providers return shared objects is up to them.
 */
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
 * Builds an Uploader from nine inputs. Seven come from the constructor, and the two clock sources
 * are always the fixed EventClock and UptimeClock factories.
 */
public final class RepositoryFactory implements Factory {
    /**
     * Fields are set once in the constructor. Their declaration order matches neither the
     * constructor's parameter order nor the Uploader argument order, so match them by name when
     * editing.
     */
    public final Provider eventStoreProvider;
    public final Provider guardProvider;
    public final Provider backendRegistryProvider;
    public final Provider contextProvider;
    public final Provider executorProvider;
    public final Provider metricsStoreProvider;
    public final Provider eventClockProvider;
    public final Provider uptimeClockProvider;
    public final Provider schedulerProvider;

    /**
     * All parameters are raw Provider types, so swapping two arguments still compiles. The mistake
     * only surfaces later, as a ClassCastException inside get().
     */
    public RepositoryFactory(Provider contextProvider, Provider backendRegistryProvider, Provider eventStoreProvider, Provider schedulerProvider, Provider executorProvider, Provider guardProvider, Provider metricsStoreProvider) {
        // The clock providers are built here rather than passed in, so callers cannot supply
        // different clocks without changing this constructor.
        Provider eventClock = TimeModule_EventClockFactory.create();
        Provider uptimeClock = TimeModule_UptimeClockFactory.create();
        this.contextProvider = contextProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.eventClockProvider = eventClock;
        this.uptimeClockProvider = uptimeClock;
        this.metricsStoreProvider = metricsStoreProvider;
    }

    @Override 
    public final Object get() {
        // Each provider's value is cast to the type the Uploader expects. A provider bound to the
        // wrong type fails here at get() time, not when the factory is constructed.
        Context context = (Context) this.contextProvider.get();
        BackendRegistry backendLookup = (BackendRegistry) this.backendRegistryProvider.get();
        EventStore eventStorage = (EventStore) this.eventStoreProvider.get();
        WorkScheduler scheduler = (WorkScheduler) this.schedulerProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        SynchronizationGuard syncGuard = (SynchronizationGuard) this.guardProvider.get();
        Clock eventClock = (Clock) this.eventClockProvider.get();
        Clock uptimeClock = (Clock) this.uptimeClockProvider.get();
        ClientHealthMetricsStore metricsStore = (ClientHealthMetricsStore) this.metricsStoreProvider.get();
        // Argument order must match the Uploader constructor. eventClock and uptimeClock share the
        // Clock type, so swapping them would compile yet give the Uploader the wrong time source.
        return new Uploader(context, backendLookup, eventStorage, scheduler, executor, syncGuard, eventClock, uptimeClock, metricsStore);
    }
}
