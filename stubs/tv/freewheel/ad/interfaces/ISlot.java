// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad.interfaces.ISlot), which is not served.
package tv.freewheel.ad.interfaces;

import android.view.ViewGroup;

import java.util.List;

public interface ISlot {
    /** Plays the slot (or resumes it). */
    void h();

    /** Pauses the slot. */
    void v();

    /** The ad instances. */
    List<IAdInstance> j();

    /** The total duration, in seconds. */
    double k();

    /** The playhead, in seconds. */
    double l();

    /** The view group the slot plays in. */
    ViewGroup g();

    /** The time position class. */
    int m_();
}
