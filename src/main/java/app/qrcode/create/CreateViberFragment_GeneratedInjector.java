package app.qrcode.create;

/** Marker of the injector Hilt generates for this class; implemented by the component that injects it. */
public interface CreateViberFragment_GeneratedInjector {
}
