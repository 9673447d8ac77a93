package install.state;

/**
 * A part of an InstallState; the state only stores it.
 */
public final class InstallError {
}
