package androidx.databinding;

/**
 * The data-binding component type, as the data-binding compiler generates it: the app's layouts
 * use no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
