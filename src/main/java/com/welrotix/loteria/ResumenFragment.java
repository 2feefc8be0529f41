/*
 * Shows the draw summary as a list. Creating the view starts a RequestResumen, whose result
 * arrives later on the UI thread through update and is appended to the adapter row by row.
 */
package com.welrotix.loteria;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welrotix.json.Boleto;
import com.welrotix.json.RequestResumen;

import java.util.ArrayList;

public class ResumenFragment extends Fragment {

	private ListView viewListPremios;
	private PremiosAdapter adapter;

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static ResumenFragment newInstance(int sectionNumber) {
        return new ResumenFragment();
    }

    public ResumenFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_resumen, container, false);
        viewListPremios = rootView.findViewById(R.id.listPremios);
        adapter = new PremiosAdapter(getActivity());
        

            // Starting the task before setAdapter still works, since onPostExecute runs on the UI
            // thread only after onCreateView has returned.
            new RequestResumen(this).execute("");
        
        viewListPremios.setAdapter(adapter);
        
        return rootView;
    }
    
	/**
	 * Each call appends to the current adapter, so an empty list adds no rows.
	 */
	public void update(ArrayList<Boleto> resultado) {
		for (int i = 0; i < resultado.size(); i++) {
			adapter.add(resultado.get(i));
		}
	}
    @Override
    public void onStart() {
    	
		super.onStart();
	}

}
