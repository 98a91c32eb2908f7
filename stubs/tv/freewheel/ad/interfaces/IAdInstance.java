// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad.interfaces.IAdInstance), which is not served.
package tv.freewheel.ad.interfaces;

import java.util.List;

public interface IAdInstance {
    /** The ad id. */
    int z();

    /** The creative renditions. */
    List<ICreativeRendition> n();

    /** The renditions that have an asset to play. */
    List<ICreativeRendition> o();

    /** Sets the rendition to play. */
    void a(ICreativeRendition rendition);

    /** The slot. */
    ISlot q();
}
