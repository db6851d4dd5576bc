// Stand-in for the ads SDK's listener type (the SDK can't be had here): the callbacks a banner
// reports through, each doing nothing unless a subclass overrides it.
package unnamed;

public class BannerCallbackBase {
    /** The ad has loaded. */
    public void showBanner() {
    }

    /** The ad failed to load. */
    public void hideBanner() {
    }

    /** The ad was opened. */
    public void recordBannerTime() {
    }

    /** The ad was closed. */
    public void performAction() {
    }
}
