package B;

import java.util.HashMap;

/** Stand-in for CameraX's MutableOptionsBundle under its R8 name: v(option, value) is insertOption. */
public final class j0_2 extends p0 {
    public j0_2() {
        super(new HashMap<>());
    }

    public void v(Object option, Object value) {
        options.put(option, value);
    }
}
