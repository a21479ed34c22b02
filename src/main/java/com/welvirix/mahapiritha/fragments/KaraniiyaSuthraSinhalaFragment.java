/*
 * Builds the Sinhala Karaniiya screen. It inflates the fragment layout, reads the ten strings k1s
 * to k10s from resources in that order, and hands them to a MahamangalaSuthraSinhalaAdapter on the
 * sinhalaKaraniiyaSuthraList ListView. That adapter draws each string with
 * gatha_sinhala_set_layout.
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

public class KaraniiyaSuthraSinhalaFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot set to false, the view is returned unattached, and the fragment
        // manager adds it to container itself.
        View view = inflater.inflate(R.layout.karaniiyasuthra_sinhala_fragment, container, false);

        ListView gathaList = view.findViewById(R.id.sinhalaKaraniiyaSuthraList);

        // Insertion order is display order. k1s becomes row 0 at the top and k10s becomes row 9 at
        // the bottom.
        List<String> gathas = new ArrayList<>();
        gathas.add(getResources().getString(R.string.k1s));
        gathas.add(getResources().getString(R.string.k2s));
        gathas.add(getResources().getString(R.string.k3s));
        gathas.add(getResources().getString(R.string.k4s));
        gathas.add(getResources().getString(R.string.k5s));
        gathas.add(getResources().getString(R.string.k6s));
        gathas.add(getResources().getString(R.string.k7s));
        gathas.add(getResources().getString(R.string.k8s));
        gathas.add(getResources().getString(R.string.k9s));
        gathas.add(getResources().getString(R.string.k10s));


        // The adapter builds its inflater from this context, which is available because
        // onCreateView runs while the fragment is attached.
        gathaList.setAdapter(new MahamangalaSuthraSinhalaAdapter(getContext(), gathas));
        return view;


    }
}
