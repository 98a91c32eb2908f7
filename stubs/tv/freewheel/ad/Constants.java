// Stand-in for the FreeWheel ad SDK's constants (tv.freewheel.ad.Constants), which is not served.
package tv.freewheel.ad;

import tv.freewheel.ad.interfaces.IConstants;

public class Constants implements IConstants {
    public static final int TIME_POSITION_CLASS_PREROLL = 1;
    public static final int TIME_POSITION_CLASS_MIDROLL = 2;
    public static final int TIME_POSITION_CLASS_POSTROLL = 3;

    @Override public int a() { return 1; }
    @Override public int c() { return 1; }
    @Override public int d() { return 0; }
    @Override public int e() { return 1; }
    @Override public int h() { return 0; }
    @Override public int i() { return 1; }
    @Override public int j() { return 2; }
    @Override public int k() { return 3; }
    @Override public int u() { return TIME_POSITION_CLASS_PREROLL; }

    @Override public String n() { return "requestComplete"; }
    @Override public String r() { return "slotEnded"; }
    @Override public String U() { return "slotStarted"; }
    @Override public String A() { return "defaultImpression"; }
    @Override public String C() { return "firstQuartile"; }
    @Override public String D() { return "midPoint"; }
    @Override public String E() { return "thirdQuartile"; }
    @Override public String F() { return "complete"; }
    @Override public String G() { return "defaultClick"; }
    @Override public String Q() { return "adLoaded"; }
    @Override public String R() { return "adStarted"; }
    @Override public String S() { return "adStopped"; }
    @Override public String V() { return "adError"; }

    @Override public String as() { return "success"; }
    @Override public String ab() { return "customId"; }
    @Override public String ad() { return "extraInfo"; }
    @Override public String ag() { return "errorCode"; }
    @Override public String ah() { return "errorInfo"; }

    @Override public String al() { return "_e_io"; }
    @Override public String ar() { return "_e_null-asset"; }

    @Override public String B() { return "quartileEvents"; }
    @Override public String H() { return "impressionEvent"; }
    @Override public String I() { return "clickEvent"; }
    @Override public String L() { return "completeEvent"; }
    @Override public String M() { return "pauseResume"; }
}
