/*
 * Builds the Paali Rathana screen. It inflates the fragment layout, reads the seventeen strings r1
 * to r17 from resources in that order, and gives them to a MahamangalaSuthraPaaliAdapter on the
 * paaliRathanaSuthraList ListView. It shares that adapter, and so the same gatha_set_layout rows,
 * with the Mahamangala and Karaniiya Paali screens.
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

public class RathanaSuthraPaaliFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot set to false, the view is returned unattached, and the fragment
        // manager adds it to container itself.
        View view = inflater.inflate(R.layout.rathanasuthra_paali_fragment, container, false);

        ListView gathaList = view.findViewById(R.id.paaliRathanaSuthraList);

        // Insertion order is display order. r1 is row 0 and r17 is row 16, so the adapter's
        // getCount returns 17.
        List<String> gathas = new ArrayList<>();
        gathas.add(getResources().getString(R.string.r1));
        gathas.add(getResources().getString(R.string.r2));
        gathas.add(getResources().getString(R.string.r3));
        gathas.add(getResources().getString(R.string.r4));
        gathas.add(getResources().getString(R.string.r5));
        gathas.add(getResources().getString(R.string.r6));
        gathas.add(getResources().getString(R.string.r7));
        gathas.add(getResources().getString(R.string.r8));
        gathas.add(getResources().getString(R.string.r9));
        gathas.add(getResources().getString(R.string.r10));
        gathas.add(getResources().getString(R.string.r11));
        gathas.add(getResources().getString(R.string.r12));
        gathas.add(getResources().getString(R.string.r13));
        gathas.add(getResources().getString(R.string.r14));
        gathas.add(getResources().getString(R.string.r15));
        gathas.add(getResources().getString(R.string.r16));
        gathas.add(getResources().getString(R.string.r17));


        // The adapter does not depend on which suthra it shows; it renders whatever list it is
        // handed. Its inflater comes from this context, which is available while the fragment is
        // attached.
        gathaList.setAdapter(new MahamangalaSuthraPaaliAdapter(getContext(), gathas));
        return view;


    }
}
