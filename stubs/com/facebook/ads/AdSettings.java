// STAND-IN for com.facebook.ads.AdSettings from the Facebook Audience Network SDK, which is not
// served here. No ad is ever shown, so test devices change nothing.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
