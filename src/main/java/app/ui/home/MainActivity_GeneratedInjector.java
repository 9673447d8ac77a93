package app.ui.home;

/** Marker of the injector Hilt generates for this class; implemented by the component that injects it. */
public interface MainActivity_GeneratedInjector {
}
