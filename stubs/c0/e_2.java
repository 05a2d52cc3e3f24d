package c0;

/** Stand-in for Compose's Arrangement.HorizontalOrVertical under its R8 name; composecore.Arrangement implements it. */
public interface e_2 {
}
