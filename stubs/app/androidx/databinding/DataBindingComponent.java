// Stands in for the androidx.databinding runtime (databinding-runtime), which this build does not
// serve. Only what the generated binding classes and the app call is here.
package androidx.databinding;

/**
 * Supplies instance binding adapters; this app has none, so it is always null.
 */
public interface DataBindingComponent {
}
