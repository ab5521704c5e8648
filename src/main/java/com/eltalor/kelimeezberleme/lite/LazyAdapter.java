/*
 * Turns each RowItem into a list row: a view is inflated from R.layout.listview only when the list
 * offers none to reuse, its title and two image views are found once and kept in a ViewHolder
 * stored as the view's tag, and every call then sets those three views from the item at that
 * position.
 */
package com.eltalor.kelimeezberleme.lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Topic list rows with a title and two icons.
 */
public class LazyAdapter extends ArrayAdapter<RowItem> {
    Context context;

    public LazyAdapter(Context context, int resourceId, List<RowItem> items) {
        super(context, resourceId, items);
        this.context = context;
    }

    // private view holder class
    private class ViewHolder {
        TextView txtTitle;
        ImageView imageView;
        ImageView imageView2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        RowItem rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view already carries its ViewHolder in its tag, so the lookups by id run for
        // newly inflated rows alone.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listview, null);
            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView.findViewById(R.id.title);
            holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
            holder.imageView2 = (ImageView) convertView.findViewById(R.id.imgok);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // All three views are set on every call, because a reused row still shows the values of
        // the item it held before.
        holder.txtTitle.setText(rowItem.getTitle());
        holder.imageView.setImageResource(rowItem.getImageId());
        holder.imageView2.setImageResource(rowItem.getImageId2());
        return convertView;
    }
}
