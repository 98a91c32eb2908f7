// Stand-in for the FreeWheel ad SDK's CreativeRenditionAsset (tv.freewheel.ad), which is not served.
package tv.freewheel.ad;

import tv.freewheel.ad.interfaces.ICreativeRenditionAsset;

public class CreativeRenditionAsset implements ICreativeRenditionAsset {
    private final String url;
    private final String mimeType;

    public CreativeRenditionAsset(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    @Override public String f() { return mimeType; }

    @Override public String h() { return url; }
}
