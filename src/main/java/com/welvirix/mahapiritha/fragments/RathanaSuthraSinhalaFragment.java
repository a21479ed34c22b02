/*
 * Builds the Sinhala Rathana screen. It inflates the fragment layout, reads the seventeen strings
 * r1s to r17s from resources in that order, and gives them to a MahamangalaSuthraSinhalaAdapter on
 * the sinhalaRathanaSuthraList ListView. It shares that adapter, and so the same
 * gatha_sinhala_set_layout rows, with the Mahamangala and Karaniiya Sinhala screens.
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

public class RathanaSuthraSinhalaFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot set to false, the view is returned unattached, and the fragment
        // manager adds it to container itself.
        View view = inflater.inflate(R.layout.rathanasuthra_sinhala_fragment, container, false);

        ListView gathaList = view.findViewById(R.id.sinhalaRathanaSuthraList);

        // Insertion order is display order. r1s is row 0 and r17s is row 16, so the adapter's
        // getCount returns 17, the same count as the Paali Rathana list.
        List<String> gathas = new ArrayList<>();
        gathas.add(getResources().getString(R.string.r1s));
        gathas.add(getResources().getString(R.string.r2s));
        gathas.add(getResources().getString(R.string.r3s));
        gathas.add(getResources().getString(R.string.r4s));
        gathas.add(getResources().getString(R.string.r5s));
        gathas.add(getResources().getString(R.string.r6s));
        gathas.add(getResources().getString(R.string.r7s));
        gathas.add(getResources().getString(R.string.r8s));
        gathas.add(getResources().getString(R.string.r9s));
        gathas.add(getResources().getString(R.string.r10s));
        gathas.add(getResources().getString(R.string.r11s));
        gathas.add(getResources().getString(R.string.r12s));
        gathas.add(getResources().getString(R.string.r13s));
        gathas.add(getResources().getString(R.string.r14s));
        gathas.add(getResources().getString(R.string.r15s));
        gathas.add(getResources().getString(R.string.r16s));
        gathas.add(getResources().getString(R.string.r17s));


        // The adapter does not depend on which suthra it shows; it renders whatever list it is
        // handed. Its inflater comes from this context, which is available while the fragment is
        // attached.
        gathaList.setAdapter(new MahamangalaSuthraSinhalaAdapter(getContext(), gathas));
        return view;


    }
}
