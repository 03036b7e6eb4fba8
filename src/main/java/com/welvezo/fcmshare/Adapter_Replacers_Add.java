/*
 * Feeds a list view from a list of Model_SelectorList entries, showing each entry's head and msg
 * in a row inflated from xml_listitem_replacer_add. The row count and row data come from the list
 * given to the constructor, not from the ArrayAdapter's own storage. Taps on TVedit call the
 * registered OnDataChangeListener with the row position and code 1. Codes 2 and 3 are wired only
 * when TVdelete or TVshare is non-null in the holder.
 */
package com.welvezo.fcmshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class Adapter_Replacers_Add extends ArrayAdapter<String> {
    OnDataChangeListener mOnDataChangeListener;

    private final Context mContext;
    private final List<Model_SelectorList> items;

    public Adapter_Replacers_Add(Context context, List<Model_SelectorList> items) {
        // Only the layout is passed up, so the superclass holds no items and getCount below has to
        // report the size of items.
        super(context, R.layout.xml_listitem_replacer_add);
        mContext = context;
        this.items = items;
    }

    public class ViewHolder {
        TextView TVhead, TVmsg, TVedit, TVshare, TVdelete;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // The head, message and edit views are looked up once per inflated row and kept in the
            // holder that recycled rows fetch back from the tag.
            convertView = inflater.inflate(R.layout.xml_listitem_replacer_add, parent, false);
            holder.TVhead = convertView.findViewById(R.id.TVhead);
            holder.TVmsg = convertView.findViewById(R.id.TVmsg);
            holder.TVedit = convertView.findViewById(R.id.TVedit);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.TVhead.setText(items.get(position).head);
        holder.TVmsg.setText(items.get(position).msg);


        // Reattached on each call so the lambda captures this row's current position; nothing
        // happens until setOnDataChangeListener has been called.
        holder.TVedit.setOnClickListener(view -> {
            if (mOnDataChangeListener != null)
                mOnDataChangeListener.onDataChanged_POS(position, 1);
        });
        // TVdelete and TVshare are never bound from the layout
        if (holder.TVdelete != null)
            holder.TVdelete.setOnClickListener(view -> {
                if (mOnDataChangeListener != null)
                    mOnDataChangeListener.onDataChanged_POS(position, 2);
            });
        if (holder.TVshare != null)
            holder.TVshare.setOnClickListener(view -> {
                if (mOnDataChangeListener != null)
                    mOnDataChangeListener.onDataChanged_POS(position, 3);
            });
        return convertView;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }
}
