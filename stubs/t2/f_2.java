package t2;

/**
 * Stand-in for an internal of the image loader (Coil, r2.x) whose one-line lambda R8 merged into
 * app.shop.ui2.ActionLambda (its default kind sets the flag k). Nothing in the app makes one.
 */
public class f_2 {
    public boolean k;
}
