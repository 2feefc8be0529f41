/*
 * Looks up one lottery number on a remote web service off the main thread and hands the parsed
 * result to a ConsultaFragment. execute passes the number to doInBackground, which fetches the
 * URL, strips a leading "busqueda=" so the rest parses as a JSON object, and copies its error,
 * status and prize into a Boleto. onPostExecute then delivers that Boleto on the UI thread.
 */
package com.welrotix.json;

import android.os.AsyncTask;
import android.util.Log;

import com.welrotix.loteria.ConsultaFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Request extends AsyncTask<String, Void, Boleto>{

	private ConsultaFragment fragment;

	/**
	 * The queried number is appended directly after n= in doPeticion.
	 */
	private String link = "http://api.elpais.com/ws/LoteriaNavidadPremiados?n=";
		
	public Request(ConsultaFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	protected Boleto doInBackground(String... params) {
		
		return doPeticion(params[0]);
	}

	@Override
	protected void onPostExecute(Boleto result) {
		super.onPostExecute(result);
		// The result is dropped once the fragment has no activity, since update needs getActivity
		// for its toasts and intent.
		if (fragment != null && fragment.getActivity() != null) {
			fragment.update(result); }
	}
	
	private Boleto doPeticion(String numero) {
		
		Boleto boleto;
		try {
			boleto = new Boleto();
			String respuesta = getRespuesta(link + numero).replace("busqueda=", "");
			JSONObject oJson = new JSONObject(respuesta);
			boleto.setError(oJson.getInt("error"));
			boleto.setEstado(oJson.getInt("status"));
			boleto.setPremio(oJson.getInt("premio"));
			// This parse comes after the request and the JSON reads, so a non-numeric entry is
			// still sent to the service before it ends in the error -1 path.
			boleto.setNumero(Integer.valueOf(numero));
			Log.i("url",link);
			Log.i("Respuesta", respuesta);
			Log.i("error",String.valueOf(oJson.getInt("error")));
			Log.i("status",oJson.getString("status"));
			Log.i("premio",oJson.getString("premio"));
		} catch (JSONException | IOException | NumberFormatException e) {
			// Any network, JSON or number failure yields a fresh Boleto with error -1, so
			// onPostExecute always gets a non-null result.
			boleto = new Boleto();
			boleto.setError(-1);
		}
		return boleto;
	}
	
	private String getRespuesta (String link) throws IOException {
		String cadena = "", entrada;
		URL url = new URL(link);
		BufferedReader br = new BufferedReader(new InputStreamReader(
				url.openStream()));
		while ((entrada = br.readLine()) != null) {
			cadena += entrada;
		}
		br.close();
		return cadena;
	}

	
}
