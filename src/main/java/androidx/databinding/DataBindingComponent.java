package androidx.databinding;

/**
 * Written by hand: the data binding compiler, which generates this interface, is not part of
 * this build. The app declares no binding adapters that need a component.
 */
public interface DataBindingComponent {
}
