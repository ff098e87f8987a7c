/*
 * Copies a sequence into a new ArrayList in iteration order. An empty sequence gives an empty
 * list, and a once-only sequence is used up.
 */
package sequences;

import java.util.ArrayList;
import java.util.List;

public final class SequenceUtils {

    /** The sequence's elements in a new list. */
    public static List<Object> toList(Iterable<Object> sequence) {
        List<Object> list = new ArrayList<>();
        for (Object element : sequence) {
            list.add(element);
        }
        return list;
    }
}
