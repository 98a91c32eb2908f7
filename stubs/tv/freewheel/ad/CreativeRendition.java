// Stand-in for the FreeWheel ad SDK's CreativeRendition (tv.freewheel.ad), which is not served.
package tv.freewheel.ad;

import tv.freewheel.ad.interfaces.ICreativeRendition;
import tv.freewheel.ad.interfaces.ICreativeRenditionAsset;

public class CreativeRendition implements ICreativeRendition {
    private final String contentType;
    private final ICreativeRenditionAsset asset;
    public int preference;

    public CreativeRendition(String contentType, ICreativeRenditionAsset asset) {
        this.contentType = contentType;
        this.asset = asset;
    }

    @Override public String a() { return contentType; }

    @Override public void b(int preference) { this.preference = preference; }

    @Override public ICreativeRenditionAsset f() { return asset; }
}
