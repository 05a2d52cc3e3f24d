package B;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's OptionsBundle (a use case's configuration) under its R8 name: o(bundle) is OptionsBundle.from, a copy. */
public class p0 {
    final Map<Object, Object> options;

    p0(Map<Object, Object> options) {
        this.options = options;
    }

    public static p0 o(p0 config) {
        return new p0(new HashMap<>(config.options));
    }
}
