/*
 * Plain mutable holder of parsed Wi-Fi fields; callers fill the public fields after construction.
 */
package qr;

/** Wi-Fi network read from a "WIFI:" code: name, password and security type (null when absent). */
public final class WifiCredentials {
    public String ssid;
    public String password;
    public String security;

    /** All three values start out absent (the int is the defaults mask of the callers' form). */
    public WifiCredentials(int defaults) {
    }
}
