package r2;

/** Stand-in for Coil's AsyncImagePainter.State under its R8 name (the type of the identity state transform). */
public interface h_2 {
}
