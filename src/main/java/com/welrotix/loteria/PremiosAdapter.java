/*
 * Backs the summary ListView with a growing list of Boletos, one row per prize. Rows are added one
 * at a time through add, which refreshes the list, and getView labels each row by its position and
 * shows its number.
 */
package com.welrotix.loteria;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrotix.json.Boleto;

import java.util.ArrayList;
import java.util.List;

public class PremiosAdapter extends BaseAdapter {

	private List<Boleto> mItems = new ArrayList<>();
	private Context mContext;

	public PremiosAdapter(Context context) {
		mContext = context;
	}

	public void add(Boleto boleto) {
		mItems.add(boleto);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int pos) {
		return mItems.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// Views are inflated only when the list passes none to recycle.
		if (v == null) {
			LayoutInflater vi;
			vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.row, null, true);

		}
		Boleto boleto = mItems.get(position);
		TextView orden = v.findViewById(R.id.txtOrden);
		TextView numero = v.findViewById(R.id.txtNumero);
		LinearLayout rowPremio = v.findViewById(R.id.rowPremio);
		rowPremio.setBackgroundColor(Color.rgb(79, 213, 214));
		// Labels follow position only: 0 is the first prize, 1 and 2 are the second and third, 3
		// and 4 are both fourth, and 5 and above are fifth. Since every position gets a label, a
		// recycled row never keeps a stale one.
		if (position == 0) {
			orden.setText("El gordo");
		}
		if (position == 1) {
			orden.setText("2º Premio");
		}
		if (position == 2) {
			orden.setText("3º Premio");		
		}
		if (position == 3) {
			orden.setText("4º Premio");	
		}
		if (position == 4) {
			orden.setText("4º Premio");	
		}
		if (position > 4) {
			orden.setText("5º Premio");	
		}
		if (boleto.getNumero() ==-1){
			numero.setText("--------");
		}else{
			numero.setText(String.valueOf(boleto.getNumero()));	
		}
		

		return v;
	}

}
