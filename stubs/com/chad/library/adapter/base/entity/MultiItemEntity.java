package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's MultiItemEntity: a row that names its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
