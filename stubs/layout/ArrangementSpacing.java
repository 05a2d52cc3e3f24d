package layout;

/** Stand-in for Compose's Arrangement.SpacedAligned (spacedBy) under an invented name; composecore.Arrangement implements it. */
public interface ArrangementSpacing {
}
