package c0;

/** Stand-in for Compose's Arrangement.SpacedAligned (spacedBy) under its R8 name; composecore.Arrangement implements it. */
public interface g_2 {
}
