/*
 * Fetches the draw summary off the main thread and turns it into a list of Boletos for
 * ResumenFragment. The response has its "premios=" prefix removed and is parsed as one JSON object
 * whose fields numero1 to numero13 become thirteen Boletos, each also carrying the shared error
 * and status values.
 */
package com.welrotix.json;

import android.os.AsyncTask;

import com.welrotix.loteria.ResumenFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestResumen extends AsyncTask<String, Void, ArrayList<Boleto>> {

	private ResumenFragment fragment;

	private String link = "http://api.elpais.com/ws/LoteriaNavidadPremiados?n=resumen";

	public RequestResumen(ResumenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected ArrayList<Boleto> doInBackground(String... params) {
		// The execute arguments are ignored; the URL is fixed.
		return doPeticion();
	}

	@Override
	protected void onPostExecute(ArrayList<Boleto> result) {
		super.onPostExecute(result);
		if (fragment != null) {
			fragment.update(result);
		}
	}

	private ArrayList<Boleto> doPeticion() {
		Boleto boleto;
		ArrayList<Boleto> listBoleto = new ArrayList<Boleto>();
		try {
			String respuesta = getRespuesta(link).replace("premios=", "");
			JSONObject oJson = new JSONObject(respuesta);
			// If a field is missing, the JSON exception ends the loop and the Boletos already
			// added are still returned, so the list may hold anywhere from 0 to 13 entries.
			for (int i = 0; i < 13; i++) {
				boleto = new Boleto();
				boleto.setError(oJson.getInt("error"));
				boleto.setEstado(oJson.getInt("status"));
				boleto.setNumero(oJson.getInt("numero" + (i + 1)));
				listBoleto.add(boleto);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return listBoleto;
	}

	private String getRespuesta(String link) throws IOException {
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
