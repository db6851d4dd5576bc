// Stand-in for the ads SDK's ad request (the SDK can't be had here): it holds the test devices named.
package unnamed;

import java.util.List;

public final class BannerAdRequest {
    final List<String> testDevices;

    BannerAdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
