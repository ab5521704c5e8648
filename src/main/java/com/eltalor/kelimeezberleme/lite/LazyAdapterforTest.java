/*
 * Adapts a list of RowItemForTest to test_list_row views with a title, a question count label and
 * two images. Row views are recycled through a ViewHolder kept in the view's tag, so child lookups
 * happen only on first inflation. The question count is not read from the item but chosen from its
 * title.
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

public class LazyAdapterforTest extends ArrayAdapter<RowItemForTest> {
    Context context;

    public LazyAdapterforTest(Context context, int resourceId, List<RowItemForTest> items) {
        super(context, resourceId, items);
        this.context = context;
    }

    // private view holder class
    private class ViewHolder {
        TextView txtTitle;
        TextView soruSayisi;
        ImageView imageView;
        ImageView imageView2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when available; otherwise inflates test_list_row and caches its four
        // children in the tag.
        ViewHolder holder = null;
        RowItemForTest rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.test_list_row, null);
            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView.findViewById(R.id.title);
            holder.soruSayisi = (TextView) convertView.findViewById(R.id.sorusayisitext);
            holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
            holder.imageView2 = (ImageView) convertView.findViewById(R.id.imgok);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.txtTitle.setText(rowItem.getTitle());
        // A case-sensitive substring test: a title containing "KPDS" is labelled 80 questions,
        // every other title 20.
        if (rowItem.getTitle().contains("KPDS"))
            holder.soruSayisi.setText("80 soru");
        else
            holder.soruSayisi.setText("20 soru");
        holder.imageView.setImageResource(rowItem.getImageId());
        holder.imageView2.setImageResource(rowItem.getImageId2());
        return convertView;
    }
}
