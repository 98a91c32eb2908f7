// Stand-in for the FreeWheel ad SDK (tv.freewheel.renderers.interfaces.IRenderer), which is not served: what an ad renderer does
// when the ad manager drives it.
package tv.freewheel.renderers.interfaces;

public interface IRenderer {
    /** Loads the ad of the renderer context. */
    void a(IRendererContext rendererContext);

    /** Starts. */
    void a();

    /** Pauses. */
    void b();

    /** Resumes. */
    void c();

    /** Stops. */
    void d();

    /** Disposes. */
    void e();

    /** The duration, in seconds. */
    double f();

    /** Resizes. */
    void g();
}
