/*
 * Holds records in insertion order; callers read the public list directly, while add is
 * package-private.
 */
package ir.tapsell.sdk.purchaseUtil;

import java.util.ArrayList;
import java.util.List;

// The records of one inventory upload.
public class b {
    public final List<a> a = new ArrayList<>();

    void add(a record) {
        a.add(record);
    }
}
