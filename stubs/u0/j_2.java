package u0;

/** Stand-in for Compose Material3's ButtonColors under its R8 name; composecore.Widgets.ButtonColors implements it. */
public interface j_2 {
}
