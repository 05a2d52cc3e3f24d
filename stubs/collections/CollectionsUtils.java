package collections;

import java.util.List;

/** Stand-in for an R8 outline class: toRows chunks a list into rows (t4.n_2.v). */
public class CollectionsUtils {
    public static List toRows(List list) {
        return t4.n_2.v(list);
    }
}
