package P;

/** Stand-in for CameraX's PreviewView.ScaleType under its R8 name (the one the app uses). */
public enum i {
    /** Scales the preview to fill the view, cropping what overflows, centred. */
    FILL_CENTER
}
