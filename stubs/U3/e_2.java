package U3;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * Stand-in for ZXing's MultiFormatReader under its R8 name (the real class is final, so this
 * holds one): c(hints) is setHints - c(null) being the check decodeWithState starts with, which
 * sets the default readers only when none are set; b(image) is decodeWithState; reset.
 */
public final class e_2 {
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean configured;

    public void c(Map hints) {
        if (hints != null || !configured) {
            reader.setHints(hints);
            configured = true;
        }
    }

    public Result b(BinaryBitmap image) throws NotFoundException {
        return reader.decodeWithState(image);
    }

    public void reset() {
        reader.reset();
    }
}
