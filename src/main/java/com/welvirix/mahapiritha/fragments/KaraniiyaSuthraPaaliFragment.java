/*
 * Builds the Paali Karaniiya screen. It inflates the fragment layout, reads the ten strings k1 to
 * k10 from resources in that order, and hands them to a MahamangalaSuthraPaaliAdapter on the
 * paaliKaraniiyaSuthraList ListView, which shows one row per string.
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
import com.welvirix.mahapiritha.adapter.MahamangalaSuthraPaaliAdapter;

import java.util.ArrayList;
import java.util.List;

public class KaraniiyaSuthraPaaliFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot set to false, the view is returned unattached, and the fragment
        // manager adds it to container itself.
        View view = inflater.inflate(R.layout.karaniiyasuthra_paali_fragment, container, false);

        ListView gathaList = view.findViewById(R.id.paaliKaraniiyaSuthraList);

        // Insertion order is display order. k1 becomes row 0 at the top and k10 becomes row 9 at
        // the bottom.
        List<String> gathas = new ArrayList<>();
        gathas.add(getResources().getString(R.string.k1));
        gathas.add(getResources().getString(R.string.k2));
        gathas.add(getResources().getString(R.string.k3));
        gathas.add(getResources().getString(R.string.k4));
        gathas.add(getResources().getString(R.string.k5));
        gathas.add(getResources().getString(R.string.k6));
        gathas.add(getResources().getString(R.string.k7));
        gathas.add(getResources().getString(R.string.k8));
        gathas.add(getResources().getString(R.string.k9));
        gathas.add(getResources().getString(R.string.k10));


        // The adapter builds its inflater from this context, which is available because
        // onCreateView runs while the fragment is attached.
        gathaList.setAdapter(new MahamangalaSuthraPaaliAdapter(getContext(), gathas));
        return view;


    }
}
