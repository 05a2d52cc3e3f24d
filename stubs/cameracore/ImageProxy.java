package cameracore;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Stand-in for CameraX's ImageProxy: one camera frame in YUV_420_888, of which it gives the
 * luminance (Y) plane, made from the frame's Bitmap when first asked. close() gives the frame back
 * to the camera, which holds the next one back until then.
 */
public final class ImageProxy implements AutoCloseable {
    private final Bitmap frame;
    private final Runnable onClose;
    private PlaneProxy[] planes;
    private boolean closed;

    public ImageProxy(Bitmap frame, Runnable onClose) {
        this.frame = frame;
        this.onClose = onClose;
    }

    public int getWidth() {
        return frame.getWidth();
    }

    public int getHeight() {
        return frame.getHeight();
    }

    /** The planes of the frame: [0] is the Y plane, one byte a pixel. */
    public synchronized PlaneProxy[] getPlanes() {
        if (planes == null) {
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] luma = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                luma[i] = (byte) ((77 * ((p >> 16) & 0xFF) + 150 * ((p >> 8) & 0xFF) + 29 * (p & 0xFF)) >> 8);
            }
            planes = new PlaneProxy[] {new PlaneProxy(luma, width)};
        }
        return planes;
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            onClose.run();
        }
    }

    /** One plane: its bytes, the bytes from one row to the next and from one pixel to the next. */
    public static final class PlaneProxy {
        private final byte[] data;
        private final int rowStride;

        PlaneProxy(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(data).asReadOnlyBuffer();
        }

        public int getRowStride() {
            return rowStride;
        }

        public int getPixelStride() {
            return 1;
        }
    }
}
