package android.databinding;

/**
 * The binding component interface the 1.x data binding processor generated beside
 * DataBinderMapper. The app declares no instance binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
