package R4;

/** Stand-in name for kotlinx.coroutines' BuildersKt. */
public class BuildersKt extends x {
}
