// Stand-in for henrytao's recyclerview library (me.henrytao.recyclerview.holder), with only what this app
// calls: a view holder for a header row inflated from a layout.
package me.henrytao.recyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class HeaderHolder extends RecyclerView.ViewHolder {

    public HeaderHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater.inflate(layoutId, parent, false));
    }
}
