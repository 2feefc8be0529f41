/*
 * Screen where the user types a ticket number and checks it. Pressing the button starts a Request
 * with the typed text. When the request finishes, Request calls update on the UI thread, which
 * either shows a toast or opens PremiadoActividad with the prize and status as extras.
 */
package com.welrotix.loteria;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.welrotix.json.Boleto;
import com.welrotix.json.Request;

public class ConsultaFragment extends Fragment {

	private EditText numero;

	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static ConsultaFragment newInstance(int sectionNumber) {
		return new ConsultaFragment();
	}

	public ConsultaFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_consulta, container,
				false);
		numero = rootView.findViewById(R.id.editText1);
		rootView.findViewById(R.id.button1).setOnClickListener(this::resultado);

		displayData();
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();

		displayData();
	}

	public void resultado(View v) {
		// Each click starts a new AsyncTask, since one task instance can run only once. The text
		// is sent as typed, and a non-numeric value comes back as a Boleto with error -1.
		new Request(this).execute(numero.getText().toString());
	}

	/**
	 * Order matters: an error, then status 0, then a zero prize each stop with a toast. Only a
	 * nonzero prize opens PremiadoActividad.
	 */
	public void update(Boleto boleto) {
		if (boleto.getError() != 0) {
			Toast.makeText(getActivity().getApplicationContext(),
					"Concurso no iniciado/Error", Toast.LENGTH_LONG).show();
		} else if (boleto.getEstado() == 0) {
			Toast.makeText(getActivity().getApplicationContext(),
					"Concurso no iniciado", Toast.LENGTH_LONG).show();
		} else if (boleto.getPremio() == 0) {
			Toast.makeText(getActivity().getApplicationContext(),
					"Boleto no premiado", Toast.LENGTH_LONG).show();
		} else {
			Intent intento = new Intent(getActivity(), PremiadoActividad.class);
			// Keys from Utils match the ones PremiadoActividad reads in onCreate.
			intento.putExtra(Utils.premio, boleto.getPremio());
			intento.putExtra(Utils.estado, boleto.getEstado());
			startActivity(intento);
		}
	}

	private void isScreenOn() {
	}

	private void displayData() {

	}

}
