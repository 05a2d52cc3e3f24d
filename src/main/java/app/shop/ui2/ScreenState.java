package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import com.google.zxing.MultiFormatReader;
import android.content.Context;
import android.os.SystemClock;

import app.util.AppUtils;

import cameracore.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds the passed references as they are. loading and timestamp are the same atomics the caller
 * holds, so updates made elsewhere are seen here.
 */
public final class ScreenState implements app.util.A_2.Analyzer {
    /** The least time between two decoded frames. */
    private static final long DECODE_INTERVAL_MS = 250;

    public final MultiFormatReader repository;
    public final AtomicBoolean loading;
    public final AtomicLong timestamp;
    public final Context context;
    public final Function1 onSuccess;

    public ScreenState(MultiFormatReader repository, AtomicBoolean loading, AtomicLong timestamp, Context context, Function1 onSuccess) {
        this.repository = repository;
        this.loading = loading;
        this.timestamp = timestamp;
        this.context = context;
        this.onSuccess = onSuccess;
    }

    /**
     * The camera's analyzer: decodes a QR code from the frame's luminance plane with repository,
     * and hands the text to onSuccess on the main thread. Frames are skipped while loading is set (a
     * code is being handled or an image picked) and within DECODE_INTERVAL_MS of the last decoded
     * one, whose time timestamp keeps. Every frame is closed, so the camera sends the next.
     */
    @Override
    public void analyze(ImageProxy image) {
        try {
            long now = SystemClock.uptimeMillis();
            if (loading.get() || now - timestamp.get() < DECODE_INTERVAL_MS) {
                return;
            }
            timestamp.set(now);
            ImageProxy.PlaneProxy luma = image.getPlanes()[0];
            ByteBuffer buffer = luma.getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, luma.getRowStride(), image.getHeight(), 0, 0,
                    image.getWidth(), image.getHeight(), false);
            String text;
            try {
                text = repository.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (Exception noCode) {
                text = null;
            } finally {
                repository.reset();
            }
            if (text != null && !text.trim().isEmpty() && !loading.get()) {
                String found = text.trim();
                AppUtils.getMainThreadExecutor(context).execute(() -> onSuccess.invoke(found));
            }
        } finally {
            image.close();
        }
    }
}
