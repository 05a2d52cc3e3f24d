package A;

/**
 * Stand-in for an R8-merged lambda class; kind 2 is the resolver of ProcessCameraProvider's
 * CameraX initialisation (owner the provider, arg the CameraX): it completes the future with
 * the CameraX, which is ready at once.
 */
public final class k_2 implements a1.c_2.Resolver {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public k_2(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object attachCompleter(I1.l_2 completer) {
        completer.set(arg);
        return "ProcessCameraProvider-initializeCameraX";
    }
}
