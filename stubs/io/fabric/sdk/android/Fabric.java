// Stand-in for Fabric (io.fabric.sdk.android.Fabric), which is not served: it keeps the kits it is
// started with.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static Fabric singleton;

    public final Context context;
    public final List<Object> kits;

    private Fabric(Context context, Object[] kits) {
        this.context = context;
        this.kits = Arrays.asList(kits);
    }

    public static Fabric with(Context context, Object... kits) {
        // Replaces it; Fabric keeps the first.
        singleton = new Fabric(context, kits);
        return singleton;
    }
}
