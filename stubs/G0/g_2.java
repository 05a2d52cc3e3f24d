package G0;

import kotlin.jvm.functions.Function1;
import android.content.Context;

/**
 * Stand-in for an R8-merged lambda class; kind 6 is ProcessCameraProvider.getInstance's
 * transform: the initialised CameraX goes into the provider, which it returns.
 */
public final class g_2 implements Function1 {
    public final int kind;
    public final Context context;

    public g_2(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke(Object cameraX) {
        O.d_2 provider = O.d_2.g;
        provider.setCameraX((z.r_2) cameraX);
        return provider;
    }
}
