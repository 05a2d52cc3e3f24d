package composecore;

/**
 * A CompositionLocal of the Compose stand-in: Composer.consume gives the value of the nearest
 * Composer.provide, else the default. LOCAL_CONTEXT reads the Context of the composition.
 */
public class CompositionLocal {
    public static final CompositionLocal LOCAL_CONTEXT = new CompositionLocal(null) {
        @Override
        Object defaultValue(Composer composer) {
            return composer.getContext();
        }
    };

    /** LocalContentColor: the colour Text and Icon take when given none (a packed Color). */
    public static final CompositionLocal LOCAL_CONTENT_COLOR = new CompositionLocal(Graphics.color(0xFF1C1B1F));

    private final Object defaultValue;

    public CompositionLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    Object defaultValue(Composer composer) {
        return defaultValue;
    }
}
