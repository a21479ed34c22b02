/*
 * Builds the Sinhala Mahamangala screen. It inflates the fragment layout, reads the twelve strings
 * mahas1 to mahas12 from resources in that order, and gives them to a
 * MahamangalaSuthraSinhalaAdapter on the sinhalaMahamangalaSuthraList ListView, one
 * gatha_sinhala_set_layout row per string.
 */
package com.welvirix.mahapiritha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvirix.mahapiritha.R;
import com.welvirix.mahapiritha.adapter.MahamangalaSuthraSinhalaAdapter;

import java.util.ArrayList;
import java.util.List;

public class MahamangalaSuthraSinhalaFragment extends Fragment {
    private static final String TAG = "MahamangalaSuthraSinhalaFragment";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot set to false, the view is returned unattached, and the fragment
        // manager adds it to container itself.
        View view = inflater.inflate(R.layout.mahamagalasuthra_sinhala_fragment, container, false);

        ListView gathaList = view.findViewById(R.id.sinhalaMahamangalaSuthraList);

        // Unlike the Paali list, nothing precedes mahas1, so mahas1 is row 0, mahas12 is row 11,
        // and getCount returns 12.
        List<String> gathas = new ArrayList<>();
        gathas.add(getResources().getString(R.string.mahas1));
        gathas.add(getResources().getString(R.string.mahas2));
        gathas.add(getResources().getString(R.string.mahas3));
        gathas.add(getResources().getString(R.string.mahas4));
        gathas.add(getResources().getString(R.string.mahas5));
        gathas.add(getResources().getString(R.string.mahas6));
        gathas.add(getResources().getString(R.string.mahas7));
        gathas.add(getResources().getString(R.string.mahas8));
        gathas.add(getResources().getString(R.string.mahas9));
        gathas.add(getResources().getString(R.string.mahas10));
        gathas.add(getResources().getString(R.string.mahas11));
        gathas.add(getResources().getString(R.string.mahas12));


        // The adapter builds its inflater from this context, which is available because
        // onCreateView runs while the fragment is attached.
        gathaList.setAdapter(new MahamangalaSuthraSinhalaAdapter(getContext(), gathas));
        return view;


    }
}
