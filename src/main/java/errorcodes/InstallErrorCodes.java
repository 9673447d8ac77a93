/*
 * Two static lookup tables map Play Core install error codes, one to a readable message and one to
 * the constant's name, filled once at class load. Every code goes through put, so both maps always
 * hold the same keys.
 */
package errorcodes;

import com.google.android.play.core.install.model.InstallErrorCode;

import java.util.HashMap;

/**
 * Play Core's install error tables, which the library keeps private: the message of each
 * InstallErrorCode (names) and its documentation anchor (anchors).
 */
public final class InstallErrorCodes {
  /**
   * Raw HashMaps with Integer keys from autoboxing; get with an unlisted code returns null, and a
   * reader must cast values to String.
   */
  public static final HashMap names = new HashMap();
  public static final HashMap anchors = new HashMap();

  static {
    put(InstallErrorCode.ERROR_UNKNOWN, "An unknown error occurred.", "ERROR_UNKNOWN");
    put(InstallErrorCode.ERROR_API_NOT_AVAILABLE, "The API is not available on this device.",
        "ERROR_API_NOT_AVAILABLE");
    put(InstallErrorCode.ERROR_INVALID_REQUEST, "The request that was sent by the app is malformed.",
        "ERROR_INVALID_REQUEST");
    put(InstallErrorCode.ERROR_INSTALL_UNAVAILABLE, "The install is unavailable to this user or device.",
        "ERROR_INSTALL_UNAVAILABLE");
    put(InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED, "The download/install is not allowed, due to the"
        + " current device state (e.g. low battery, low disk space, ...).", "ERROR_INSTALL_NOT_ALLOWED");
    put(InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT, "The install/update has not been (fully) downloaded yet.",
        "ERROR_DOWNLOAD_NOT_PRESENT");
    put(-8, "The install is already in progress and there is no UI flow to resume.",
        "ERROR_INSTALL_IN_PROGRESS");
    put(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, "The Play Store app is either not installed or not"
        + " the official version.", "ERROR_PLAY_STORE_NOT_FOUND");
    put(InstallErrorCode.ERROR_APP_NOT_OWNED, "The app is not owned by any user on this device. An app is"
        + " \"owned\" if it has been acquired from Play.", "ERROR_APP_NOT_OWNED");
    put(InstallErrorCode.ERROR_INTERNAL_ERROR, "An internal error happened in the Play Store.",
        "ERROR_INTERNAL_ERROR");
  }

  /**
   * Writes both maps in one step; a repeated code would replace its earlier message and name
   * together.
   */
  private static void put(int code, String name, String anchor) {
    names.put(code, name);
    anchors.put(code, anchor);
  }

  /**
   * Private, so the class is used only through its static fields.
   */
  private InstallErrorCodes() {
  }
}
