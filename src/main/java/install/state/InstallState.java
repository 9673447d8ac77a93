/*
 * Immutable value object holding one snapshot of an install session: its identifiers, status, byte
 * counts, progress, location, error and free-form text. Every field is public and final and is set
 * only by the constructor, so a changed state has to be built as a new instance.
 */
package install.state;

public final class InstallState {

  public final long sessionId;

  public final String packageName;

  public final String installerPackage;

  public final InstallStatus status;

  public final InstallBytes bytes;

  public final String downloadUrl;

  public final String versionName;

  public final int progressPercent;

  public final int totalBytes;

  public final String installPath;

  public final InstallError error;

  public final String message;

  public final String extra;

  /**
   * Stores each argument as given, with no range checks or null checks, so a caller may pass null
   * references or a progressPercent outside 0 to 100.
   */
  public InstallState(
      long sessionId,
      String packageName,
      String installerPackage,
      InstallStatus status,
      InstallBytes bytes,
      String downloadUrl,
      String versionName,
      int progressPercent,
      int totalBytes,
      String installPath,
      InstallError error,
      String message,
      String extra) {
    this.sessionId = sessionId;
    this.packageName = packageName;
    this.installerPackage = installerPackage;
    this.status = status;
    this.bytes = bytes;
    this.downloadUrl = downloadUrl;
    this.versionName = versionName;
    this.progressPercent = progressPercent;
    this.totalBytes = totalBytes;
    this.installPath = installPath;
    this.error = error;
    this.message = message;
    this.extra = extra;
  }
}
