package androidx.databinding;

/** The component interface the data-binding compiler generates; the app has no binding adapters, so it is empty. */
public interface DataBindingComponent {
}
