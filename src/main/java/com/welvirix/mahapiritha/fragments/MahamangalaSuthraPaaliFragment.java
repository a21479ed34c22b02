/*
 * Builds the Paali Mahamangala screen. It inflates the fragment layout, reads the strings namo and
 * maha1 to maha13 from resources, and gives those fourteen strings to a
 * MahamangalaSuthraPaaliAdapter on the paaliMahamangalaSuthraList ListView. The adapter turns each
 * string into one gatha_set_layout row, in the order added.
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

public class MahamangalaSuthraPaaliFragment extends Fragment {

    private static final String TAG="MahamangalaSuthrapaaliFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot set to false, the view is returned unattached, and the fragment
        // manager adds it to container itself.
        View view = inflater.inflate(R.layout.mahamagalasuthra_paali_fragment, container, false);

        ListView gathaList = view.findViewById(R.id.paaliMahamangalaSuthraList);

        // namo is added first, so it fills row 0, and maha1 to maha13 fill rows 1 to 13. The
        // adapter's getCount then returns 14.
        List<String> gathas = new ArrayList<>();
        gathas.add(getResources().getString(R.string.namo));
        gathas.add(getResources().getString(R.string.maha1));
        gathas.add(getResources().getString(R.string.maha2));
        gathas.add(getResources().getString(R.string.maha3));
        gathas.add(getResources().getString(R.string.maha4));
        gathas.add(getResources().getString(R.string.maha5));
        gathas.add(getResources().getString(R.string.maha6));
        gathas.add(getResources().getString(R.string.maha7));
        gathas.add(getResources().getString(R.string.maha8));
        gathas.add(getResources().getString(R.string.maha9));
        gathas.add(getResources().getString(R.string.maha10));
        gathas.add(getResources().getString(R.string.maha11));
        gathas.add(getResources().getString(R.string.maha12));
        gathas.add(getResources().getString(R.string.maha13));


        // The adapter builds its inflater from this context, which is available because
        // onCreateView runs while the fragment is attached.
        gathaList.setAdapter(new MahamangalaSuthraPaaliAdapter(getContext(), gathas));
        return view;


    }
}
