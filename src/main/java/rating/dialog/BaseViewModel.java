/*
 * Common base type for the app's view models; it adds no behaviour.
 */
package rating.dialog;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
