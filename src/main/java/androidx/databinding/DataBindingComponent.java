package androidx.databinding;

/**
 * Normally generated into the app; the app has no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
