// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad.interfaces.ICreativeRendition), which is not served.
package tv.freewheel.ad.interfaces;

public interface ICreativeRendition {
    /** The content type. */
    String a();

    /** Sets the preference. */
    void b(int preference);

    /** The primary asset, or null. */
    ICreativeRenditionAsset f();
}
