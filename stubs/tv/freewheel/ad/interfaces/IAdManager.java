// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad.interfaces.IAdManager), which is not served.
package tv.freewheel.ad.interfaces;

public interface IAdManager {
    /** Sets the network id. */
    void a(int networkId);

    /** Sets the ad server URL. */
    void a(String serverUrl);

    /** A new ad context. */
    IAdContext a();
}
