package androidx.databinding;

/**
 * What the data binding compiler generates for an app with no instance binding adapters: an empty
 * component interface (every adapter of this app is static).
 */
public interface DataBindingComponent {
}
