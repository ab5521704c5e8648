/*
 * Adapts a list of RowItemForKelimeler to list_row views, each with a title, a detail line and two
 * images. Row views are recycled through a ViewHolder kept in the view's tag, so findViewById runs
 * only when a row is first inflated. The row whose position equals LevelActivity.mSelectedItem
 * gets a light grey background, as long as that value is under 100.
 */
package com.eltalor.kelimeezberleme.lite;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class LazyAdapterforKelimeler extends ArrayAdapter<RowItemForKelimeler> {
    Context context;

    public LazyAdapterforKelimeler(Context context, int resourceId,
                                   List<RowItemForKelimeler> items) {
        super(context, resourceId, items);
        this.context = context;
    }

    // private view holder class
    private class ViewHolder {
        TextView txtTitle;
        TextView txtDetail;
        ImageView imageView;
        ImageView imageView2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the list supplies one; otherwise inflates list_row and caches
        // its four child views in a new holder.
        ViewHolder holder = null;
        RowItemForKelimeler rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflated without a parent, so the layout's root parameters are not applied from a
            // container.
            convertView = mInflater.inflate(R.layout.list_row, null);
            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView.findViewById(R.id.title);
            holder.txtDetail = (TextView) convertView.findViewById(R.id.title2);
            holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
            holder.imageView2 = (ImageView) convertView.findViewById(R.id.imgok);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.txtTitle.setText(rowItem.getTitle());
        // The detail line shows the item's getSoruSayisi() value.
        holder.txtDetail.setText(rowItem.getSoruSayisi());
        holder.imageView.setImageResource(rowItem.getImageId());
        holder.imageView2.setImageResource(rowItem.getImageId2());
        // Both branches set the colour because a recycled view may still carry the grey from an
        // earlier selected row.
        if (position == LevelActivity.mSelectedItem && LevelActivity.mSelectedItem < 100)
            convertView.setBackgroundColor(Color.LTGRAY);
        else
            convertView.setBackgroundColor(Color.TRANSPARENT);
        return convertView;
    }
}
