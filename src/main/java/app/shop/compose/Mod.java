package app.shop.compose;

import composecore.Graphics;
import composecore.Modifier;

/**
 * A modifier chain written left to right, as Compose code reads (Mod.of().fillMaxWidth().padding(16)
 * ...). Each step hands on to the one Modifier of the Compose stand-in; get() gives the chain. Sizes
 * are in dp.
 */
public final class Mod {
    private final Modifier chain;

    private Mod(Modifier chain) {
        this.chain = chain;
    }

    /** The empty modifier (Modifier.Companion). */
    public static Mod of() {
        return new Mod(Modifier.EMPTY);
    }

    /** Continues a modifier handed in by a caller (any of the code's modifier names, or null). */
    public static Mod of(Object modifier) {
        return new Mod(Modifier.of(modifier));
    }

    public Modifier get() {
        return chain;
    }

    public Mod fillMaxWidth() {
        return new Mod(Modifier.fill(chain, true, false, 1f));
    }

    public Mod fillMaxSize() {
        return new Mod(Modifier.fill(chain, true, true, 1f));
    }

    public Mod width(float dp) {
        return new Mod(Modifier.width(chain, dp));
    }

    public Mod height(float dp) {
        return new Mod(Modifier.height(chain, dp));
    }

    public Mod size(float dp) {
        return new Mod(Modifier.size(chain, dp, dp));
    }

    public Mod size(float width, float height) {
        return new Mod(Modifier.size(chain, width, height));
    }

    public Mod heightIn(float min, float max) {
        return new Mod(Modifier.sizeIn(chain, Float.NaN, min, Float.NaN, max));
    }

    public Mod aspectRatio(float ratio) {
        return new Mod(Modifier.aspectRatio(chain, ratio));
    }

    public Mod padding(float all) {
        return new Mod(Modifier.padding(chain, all, all, all, all));
    }

    public Mod padding(float horizontal, float vertical) {
        return new Mod(Modifier.padding(chain, horizontal, vertical, horizontal, vertical));
    }

    public Mod padding(float start, float top, float end, float bottom) {
        return new Mod(Modifier.padding(chain, start, top, end, bottom));
    }

    /** A rectangle of color. */
    public Mod background(long color) {
        return new Mod(Modifier.background(chain, color, Graphics.Shape.RECTANGLE));
    }

    /** Rounded corners of radius dp, clipped, filled with color. */
    public Mod background(long color, float radius) {
        Graphics.Shape shape = Graphics.Shape.rounded(radius);
        return new Mod(Modifier.background(Modifier.clip(chain, shape), color, shape));
    }

    /** A circle (or pill) filled with color. */
    public Mod circle(long color) {
        return new Mod(Modifier.background(Modifier.clip(chain, Graphics.Shape.CIRCLE), color, Graphics.Shape.CIRCLE));
    }

    public Mod clip(float radius) {
        return new Mod(Modifier.clip(chain, Graphics.Shape.rounded(radius)));
    }

    public Mod border(float width, long color, float radius) {
        return new Mod(Modifier.border(chain, width, color, Graphics.Shape.rounded(radius)));
    }

    /** clickable(onClick): onClick is a Function0 of any of the code's names. */
    public Mod clickable(Object onClick) {
        return new Mod(Modifier.clickable(chain, true, onClick));
    }

    /** RowScope/ColumnScope.weight. */
    public Mod weight(float weight) {
        return new Mod(Modifier.weight(chain, weight, true));
    }

    /** BoxScope.align. */
    public Mod align(Object alignment) {
        return new Mod(Modifier.align(chain, alignment));
    }

    public Mod offset(float x, float y) {
        return new Mod(Modifier.offset(chain, x, y));
    }
}
