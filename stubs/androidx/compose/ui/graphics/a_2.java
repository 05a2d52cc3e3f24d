package androidx.compose.ui.graphics;

/** Stand-in for Compose's GraphicsLayerModifierKt under its R8 name: a(modifier, block) = graphicsLayer. */
public final class a_2 {
    private a_2() {
    }

    public static composecore.Modifier a(Object modifier, Object block) {
        return composecore.Modifier.graphicsLayer(modifier, block);
    }
}
