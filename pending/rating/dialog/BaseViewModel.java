package rating.dialog;

import androidx.lifecycle.a0_2;

/**
 * Empty abstract base; subclasses get only what the superclass provides.
 */
public abstract class BaseViewModel extends a0_2 {
}
