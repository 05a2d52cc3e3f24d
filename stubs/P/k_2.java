package P;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for CameraX's PreviewView under its R8 name: a view that shows the camera's frames,
 * which its surface provider (getSurfaceProvider, for Preview.setSurfaceProvider) receives;
 * black while there are none.
 */
public final class k_2 extends FrameLayout {
    private final ImageView frameView;
    private final app.util.X_2.SurfaceProvider surfaceProvider;

    public k_2(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceProvider = this::show;
    }

    public void setScaleType(i scaleType) {
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public app.util.X_2.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    private void show(Bitmap frame) {
        if (frame == null) {
            frameView.setImageDrawable(null);
        } else if (frame != frameView.getTag()) {
            frameView.setImageBitmap(frame);
        }
        frameView.setTag(frame);
    }
}
