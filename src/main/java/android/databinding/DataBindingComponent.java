package android.databinding;

/**
 * Stand-in for the interface the data-binding compiler generates. The app has no instance
 * binding adapters, so the bindings call no member of it; it only travels through the binding
 * runtime and the generated bind methods.
 */
public interface DataBindingComponent {
}
