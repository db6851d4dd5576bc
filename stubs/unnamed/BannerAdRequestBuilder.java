// Stand-in for the ads SDK's ad request builder (the SDK can't be had here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BannerAdRequestBuilder {
    private final List<String> testDevices = new ArrayList<>();

    public BannerAdRequestBuilder addTestDevice(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    public BannerAdRequest build() {
        return new BannerAdRequest(testDevices);
    }
}
