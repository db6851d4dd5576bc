/*
 * Plain mutable holder for a single raw List, null until assigned.
 */
package unnamed;

import java.util.List;

public class ItemListHolder {

    public List  items;
}
