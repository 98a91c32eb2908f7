// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad.interfaces.IConstants), which is not served.
package tv.freewheel.ad.interfaces;

public interface IConstants {
    /** CAPABILITY_STATUS_ON */
    int a();
    /** ID_TYPE_CUSTOM */
    int c();
    /** VIDEO_ASSET_DURATION_TYPE_EXACT */
    int d();
    /** VIDEO_ASSET_AUTO_PLAY_TYPE_ATTENDED */
    int e();
    /** ACTIVITY_STATE_START */
    int h();
    /** ACTIVITY_STATE_PAUSE */
    int i();
    /** ACTIVITY_STATE_RESUME */
    int j();
    /** ACTIVITY_STATE_STOP */
    int k();
    /** TIME_POSITION_CLASS_PREROLL */
    int u();

    /** EVENT_REQUEST_COMPLETE */
    String n();
    /** EVENT_SLOT_ENDED */
    String r();
    /** EVENT_SLOT_STARTED */
    String U();
    /** EVENT_AD_IMPRESSION */
    String A();
    /** EVENT_AD_FIRST_QUARTILE */
    String C();
    /** EVENT_AD_MIDPOINT */
    String D();
    /** EVENT_AD_THIRD_QUARTILE */
    String E();
    /** EVENT_AD_COMPLETE */
    String F();
    /** EVENT_AD_CLICK */
    String G();
    /** EVENT_AD_LOADED (from a renderer) */
    String Q();
    /** EVENT_AD_STARTED (from a renderer) */
    String R();
    /** EVENT_AD_STOPPED (from a renderer) */
    String S();
    /** EVENT_ERROR */
    String V();

    /** INFO_KEY_SUCCESS */
    String as();
    /** INFO_KEY_CUSTOM_ID */
    String ab();
    /** INFO_KEY_EXTRA_INFO */
    String ad();
    /** INFO_KEY_ERROR_CODE */
    String ag();
    /** INFO_KEY_ERROR_INFO */
    String ah();

    /** ERROR_IO */
    String al();
    /** ERROR_NULL_ASSET */
    String ar();

    /** Renderer capabilities. */
    String B();
    String H();
    String I();
    String L();
    String M();
}
