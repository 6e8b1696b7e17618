// Stand-in for the ad SDK's AdSize: only the banner size that the app names.
package com.google.android.gms.ads;

public final class AdSize {

    /** The banner size. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
