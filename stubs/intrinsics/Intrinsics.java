package intrinsics;

/** Stand-in name for kotlin.jvm.internal.Intrinsics. */
public class Intrinsics extends G4.Intrinsics {
}
