package com.melletix.android.chenssh.view.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one list of T. Subclasses build the rows in getView; refresh swaps the list
 * and redraws.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    private List<T> list;

    public MyBaseAdapter(List<T> list) {
        this.list = list;
    }

    public void refresh(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
