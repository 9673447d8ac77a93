package install.error;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

import errorcodes.InstallErrorCodes;

/**
 * An ApiException whose status message is built from the install error code name and anchor
 * tables.
 */
public final class InstallErrorException extends ApiException {
  /**
   * Creates InstallErrorException with the given status code.
   *
   * @param statusCode the status code; must not be 0.
   */
  public InstallErrorException(int statusCode) {
    // The status is built before the zero check runs, because super must be the first statement; a
    // code of 0 still ends in IllegalArgumentException.
    super(new Status(statusCode, getDescription(statusCode)));
    if (statusCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  public InstallErrorException(Status status) {
    super(status);
  }

  // Builds the status message, with a link to the error code's documentation when the code is known.
  private static String getDescription(int errorCode) {
    Locale locale = Locale.getDefault();
    HashMap names = InstallErrorCodes.names;
    HashMap anchors;
    String details;
    if (names.containsKey(errorCode) && (anchors = InstallErrorCodes.anchors).containsKey(errorCode)) {
      details = (String) names.get(errorCode)
          + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
          + (String) anchors.get(errorCode) + ")";
    } else {
      // An unknown code, or one with a name but no anchor, gets empty details, e.g. "Install
      // Error(5): ".
      details = "";
    }
    return String.format(locale, "Install Error(%d): %s", errorCode, details);
  }
}
