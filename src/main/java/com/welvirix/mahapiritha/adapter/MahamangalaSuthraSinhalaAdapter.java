/*
 * Turns a list of strings into ListView rows, one row per string, in list order. The constructor
 * keeps the list and builds an inflater from the context. getCount and getItem read that list, and
 * getView inflates gatha_sinhala_set_layout for a position and puts that position's string into
 * the JustifiedTextView with id text1.
 */
package com.welvirix.mahapiritha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.codesgood.views.JustifiedTextView;
import com.welvirix.mahapiritha.R;

import java.util.List;

public class MahamangalaSuthraSinhalaAdapter extends BaseAdapter {
    LayoutInflater layoutInflater;
    List<String> gathaList;
    Context context;
    /**
     * Every getView call overwrites this field, so it only refers to the most recently built row.
     */
    private JustifiedTextView textView;

    public MahamangalaSuthraSinhalaAdapter(Context context, List<String> gathaList) {
        this.context = context;
        this.gathaList = gathaList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return gathaList.size();
    }

    @Override
    public Object getItem(int i) {
        return gathaList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final String gathaData = gathaList.get(i);

        // A new layout is inflated on each call, so the convertView passed in is replaced rather
        // than filled again.
        convertView = layoutInflater.inflate(R.layout.gatha_sinhala_set_layout, null);
        textView = convertView.findViewById(R.id.text1);
        textView.setText(gathaData);

        // The row handed to the ListView is the text view found inside the layout, not the
        // layout's root.
        return textView;
    }
}
