// Stand-in for BaseRecyclerViewAdapterHelper 2.x's IExpandable (not served by Maven Central).
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** 0 for a top section; a deeper item has a higher level. */
    int getLevel();
}
