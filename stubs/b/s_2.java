package b;

import android.view.Window;
import android.view.WindowManager;

/** Stand-in for androidx.activity's EdgeToEdge implementation for API 30 and up (R8 name): content may always go into the cutout. */
public class s_2 extends r_2 {
    @Override
    public void a(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
