/*
 * Holds one static TagLogger that verification code shares for its log output.
 */
package app.service;

public abstract class VerificationUtils {

    public static final TagLogger LOG = new TagLogger("PhoneskyVerificationUtils", 2);
}
