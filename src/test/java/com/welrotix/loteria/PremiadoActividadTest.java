/*
 * Opens PremiadoActividad with a prize of 1250 and estado 1. It checks that the prize line keeps
 * its text while the button writes the total winnings from the euros typed in.
 */
package com.welrotix.loteria;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiadoActividadTest {

	@Test
	public void calculaElTotalSinTocarLaLineaDelPremio() {
		Intent intento = new Intent().putExtra(Utils.premio, 1250).putExtra(Utils.estado, 1);
		PremiadoActividad actividad = Robolectric.buildActivity(PremiadoActividad.class, intento)
				.setup().get();
		TextView premio = actividad.findViewById(R.id.tVpremio);
		assertEquals("El premio es de: 1250€ por decimo jugado. ", premio.getText().toString());

		((TextView) actividad.findViewById(R.id.eTeuros)).setText("40");
		// 40 euros give 2500, twice the 1250 per décimo.
		actividad.findViewById(R.id.button1).performClick();

		TextView ganado = actividad.findViewById(R.id.tVdineroGanado);
		assertEquals("Ha ganado en total: 2500€", ganado.getText().toString());
		assertEquals("El premio es de: 1250€ por decimo jugado. ", premio.getText().toString());

		((TextView) actividad.findViewById(R.id.eTeuros)).setText("");
		// An empty amount leaves the previous total in place.
		actividad.findViewById(R.id.button1).performClick();
		assertEquals("Ha ganado en total: 2500€", ganado.getText().toString());
	}

}
