/*
 * Keeps the items in a list and leaves view creation and binding to subclasses through
 * onCreateBaseViewHolder and onBindBaseViewHolder, which the RecyclerView callbacks forward to
 * unchanged. The item count is the list size, so every change to the list must be followed by a
 * notify call, as appendItem does.
 */
package com.privebex.zhibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list adapter over its own list (an empty one when given null), with items added at the end.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final ArrayList<T> list;
    protected final LayoutInflater layoutInflater;

    public BaseAdapter(ArrayList<T> list, Context context) {
        // A non-null list is stored as given, not copied, so the caller and the adapter share it.
        this.list = list == null ? new ArrayList<T>() : list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public abstract RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBaseViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindBaseViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** The item at position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public void appendItem(T item) {
        list.add(item);
        // After the add the new item is last: a list of 2 grows to 3, and position 2 is announced.
        notifyItemInserted(list.size() - 1);
    }
}
