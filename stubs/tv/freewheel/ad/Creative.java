// Stand-in for the FreeWheel ad SDK's Creative (tv.freewheel.ad.Creative), which is not served.
package tv.freewheel.ad;

public class Creative {
    /** The creative id. */
    public int a;
    /** The duration, in seconds. */
    public double duration;

    public Creative(int id, double duration) {
        this.a = id;
        this.duration = duration;
    }
}
