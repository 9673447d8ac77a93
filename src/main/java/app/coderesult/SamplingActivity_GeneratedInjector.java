package app.coderesult;

/** Marker of the injector Hilt generates for this class; implemented by the component that injects it. */
public interface SamplingActivity_GeneratedInjector {
}
