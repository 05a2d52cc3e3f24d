package app.util;

import android.graphics.Bitmap;

import cameracore.ImageProxy;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for CameraX's ImageAnalysis use case under its R8 name: new A_2(config); D(executor,
 * analyzer) is setAnalyzer. Each frame goes to the analyzer on the executor; the backpressure
 * strategy is keep-only-latest (the one the app sets): while the analyzer holds a frame (has not
 * closed it), newer frames are dropped.
 */
public final class A_2 extends cameracore.UseCase {
    private final AtomicBoolean frameOpen = new AtomicBoolean();
    private volatile Executor executor;
    private volatile Analyzer analyzer;

    public A_2(B.X_2 config) {
        super(config);
    }

    public void D(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    protected void onFrame(Bitmap frame) {
        Executor target = executor;
        Analyzer receiver = analyzer;
        if (receiver == null || !frameOpen.compareAndSet(false, true)) {
            return;
        }
        ImageProxy image = new ImageProxy(frame, () -> frameOpen.set(false));
        try {
            target.execute(() -> receiver.analyze(image));
        } catch (RejectedExecutionException shutDown) {
            image.close();
        }
    }

    /** ImageAnalysis.Analyzer: gets each frame and must close it. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
