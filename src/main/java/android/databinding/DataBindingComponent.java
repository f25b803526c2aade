package android.databinding;

/**
 * The binding compiler's component interface. The app's layouts use no binding adapters that
 * need instances, so it has no methods.
 */
public interface DataBindingComponent {
}
