// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad.interfaces.ICreativeRenditionAsset), which is not served.
package tv.freewheel.ad.interfaces;

public interface ICreativeRenditionAsset {
    /** The MIME type. */
    String f();

    /** The URL. */
    String h();
}
