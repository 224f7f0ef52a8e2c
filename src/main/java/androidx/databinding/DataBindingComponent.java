package androidx.databinding;

/**
 * The app has no instance binding adapters, so the component the bindings name has no getters.
 */
public interface DataBindingComponent {
}
