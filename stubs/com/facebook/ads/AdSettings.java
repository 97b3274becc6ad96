// STAND-IN for com.facebook.ads.AdSettings from the Facebook Audience Network SDK, which is not
// served here. No ad is ever shown; addTestDevice only records the id.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdSettings {
    private static final List<String> TEST_DEVICES = Collections.synchronizedList(new ArrayList<>());

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
        TEST_DEVICES.add(deviceIdHash);
    }

    /** The ids passed to addTestDevice, in order (stand-in only, for tests). */
    public static List<String> getTestDevices() {
        synchronized (TEST_DEVICES) {
            return new ArrayList<>(TEST_DEVICES);
        }
    }
}
