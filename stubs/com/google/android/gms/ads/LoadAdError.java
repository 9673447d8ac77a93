// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not used here): the stand-in
// ads SDK (com.nlbn.ads) hands one to InterCallback/AdCallback when a load fails. No ad ever loads.
package com.google.android.gms.ads;

/**
 * Only a code and a message are kept, unlike Google Mobile Ads' LoadAdError, which also carries a
 * domain, cause and response info.
 */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
