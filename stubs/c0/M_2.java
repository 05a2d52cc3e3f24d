package c0;

/** Stand-in for Compose's PaddingValues under its R8 name; composecore.Widgets.PaddingValues implements it. */
public interface M_2 {
}
