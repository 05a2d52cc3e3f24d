package layout;

/** Stand-in for Compose's PaddingValues under an invented name; composecore.Widgets.PaddingValues implements it. */
public interface PaddingValues {
    float getBottom();
}
