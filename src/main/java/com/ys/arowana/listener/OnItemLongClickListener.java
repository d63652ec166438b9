/*
 * Callback for a long press on a RecyclerView item; it receives the item's holder, its adapter
 * position and the view that was pressed.
 */
package com.ys.arowana.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 类名：OnItemLongClickListener
 */
public interface OnItemLongClickListener {

    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View view);
}
