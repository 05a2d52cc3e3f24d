package effects;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for what Compose's DisposableEffectScope.onDispose returns, under an invented name, with
 * the dispose block R8 merged in by kind: kind 2 shuts down the camera's analysis executor
 * (app.shop.ui2.ActionLambda kind 0).
 */
public final class DisposeLambda implements composecore.Effects.DisposableEffectResult {
    private final int kind;
    private final Object payload;

    public DisposeLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void dispose() {
        if (kind == 2) {
            ((ExecutorService) payload).shutdown();
        }
    }
}
