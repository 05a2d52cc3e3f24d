package F4;

/** Stand-in name for kotlin.jvm.functions.Function3. */
public interface Function3 extends f_2 {
}
