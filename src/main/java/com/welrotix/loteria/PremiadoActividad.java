/*
 * Shows the prize per tenth received from ConsultaFragment and lets the user work out total
 * winnings from the amount they enter.
 */
package com.welrotix.loteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class PremiadoActividad  extends Activity{
private int estado;
private int premio; 
private TextView tvPremio, tvDineroGanado;
private TextView eTeuros;
private int dinero_jugado;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	            setContentView(R.layout.premiado);
	            
	            tvPremio = findViewById(R.id.tVpremio);
	            tvDineroGanado = findViewById(R.id.tVdineroGanado);
	            eTeuros = findViewById(R.id.eTeuros);
	            // Reads the extras written by ConsultaFragment.update under the Utils keys.
	            Bundle datos = this.getIntent().getExtras();
	            premio = datos.getInt(Utils.premio);
	            estado = datos.getInt(Utils.estado);
	            tvPremio.setText("El premio es de: " +premio+"€ por decimo jugado. ");
	            
	      }
	
public void calculo (View v){
	
// Empty or non-numeric text leaves the total as it is.
try {
dinero_jugado= Integer.parseInt(eTeuros.getText().toString());
} catch (NumberFormatException e) {
	return;
}
// The total is the entered amount times the prize, divided by 20 with integer division; for
// example, 40 entered with a prize of 125000 gives 40*125000/20 = 250000.
int dinero_ganado=dinero_jugado*premio/20;
tvDineroGanado.setText("Ha ganado en total: "+dinero_ganado+"€");

}

}
