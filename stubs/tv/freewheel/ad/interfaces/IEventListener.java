// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad.interfaces.IEventListener), which is not served.
package tv.freewheel.ad.interfaces;

public interface IEventListener {
    /** An event happened. */
    void a(IEvent event);
}
