package b;

/** Stand-in for androidx.activity's EdgeToEdge implementation for API 29 (R8 name). */
public class r_2 extends q_2 {
}
