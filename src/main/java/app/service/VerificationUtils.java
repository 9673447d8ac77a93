package app.service;

import I1.TagLogger;

public abstract class VerificationUtils {

    /**
     * One shared logger for this class, created once at class load.
     */
    public static final TagLogger LOG = new TagLogger("PhoneskyVerificationUtils", 2);
}
