package w1;

/** Stand-in for Compose's FontFamily under its R8 name (a type of the font-resolving lambda in ComposeItemLambda.kt). */
public interface q_2 {
}
