// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad.interfaces.IEvent), which is not served.
package tv.freewheel.ad.interfaces;

import java.util.Map;

public interface IEvent {
    /** The type. */
    String a();

    /** The data. */
    Map<String, Object> b();
}
