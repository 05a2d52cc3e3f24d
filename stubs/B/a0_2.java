package B;

import java.util.Objects;

/**
 * Stand-in for CameraX's ImageOutputConfig under its R8 name; s(config) is validateConfig (the
 * stand-in's configs set no target resolution or aspect ratio, so only a missing config fails).
 */
public interface a0_2 {
    static void s(a0_2 config) {
        Objects.requireNonNull(config, "config");
    }
}
