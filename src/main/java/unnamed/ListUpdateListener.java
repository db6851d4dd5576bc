/*
 * Callback interface for list changes: the loaded and updated calls hand over a raw List, while
 * removed and cleared carry no data.
 */
package unnamed;

import java.util.List;

public interface ListUpdateListener {
    
    void onItemsLoaded(List list);
    void onItemsUpdated(List list);
    void onItemsRemoved();
    void onItemsCleared();
}
