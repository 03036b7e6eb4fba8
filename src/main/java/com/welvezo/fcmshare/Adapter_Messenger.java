/*
 * Feeds a list view with one row per Model_SelectorList entry, showing its head and msg fields and
 * turning taps on each row's three action areas into callbacks. getCount and getView both read the
 * list passed to the constructor, not the ArrayAdapter's own storage, so that list is the real
 * data source. A single OnDataChangeListener, set through setOnDataChangeListener, receives the
 * row position plus an action code: 1 for LLedit, 2 for LLdelete and 3 for LLshare.
 */
package com.welvezo.fcmshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class Adapter_Messenger extends ArrayAdapter<String> {
    OnDataChangeListener mOnDataChangeListener;

    private final Context mContext;
    private final List<Model_SelectorList> items;

    public Adapter_Messenger(Context context, List<Model_SelectorList> items) {
        // The superclass is given only the layout and no objects, so its internal list stays
        // empty; the getCount override supplies the real count from items.
        super(context, R.layout.xml_listitem_messenger);
        mContext = context;
        this.items = items;
    }

    public class ViewHolder {
        TextView TVhead, TVmsg;
        LinearLayout LLedit, LLdelete, LLshare;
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
        // A row is inflated only when no recycled view is offered; its holder is stored as the
        // view's tag so a recycled row reuses the views found here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.xml_listitem_messenger, parent, false);
            holder.TVhead = convertView.findViewById(R.id.TVhead);
            holder.TVmsg = convertView.findViewById(R.id.TVmsg);
            holder.LLedit = convertView.findViewById(R.id.LLedit);
            holder.LLdelete = convertView.findViewById(R.id.LLdelete);
            holder.LLshare = convertView.findViewById(R.id.LLshare);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.TVhead.setText(items.get(position).head);
        holder.TVmsg.setText(items.get(position).msg);

        // Listeners are reattached on every call so that a recycled row reports its current
        // position; while no listener is set, taps do nothing.
        holder.LLedit.setOnClickListener(view -> {
            if (mOnDataChangeListener != null)
                mOnDataChangeListener.onDataChanged_POS(position, 1);
        });
        holder.LLdelete.setOnClickListener(view -> {
            if (mOnDataChangeListener != null)
                mOnDataChangeListener.onDataChanged_POS(position, 2);
        });
        holder.LLshare.setOnClickListener(view -> {
            if (mOnDataChangeListener != null)
                mOnDataChangeListener.onDataChanged_POS(position, 3);
        });
        return convertView;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }
}
