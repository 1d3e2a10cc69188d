/*
 * Shows the nearest airport, railway and bus station in a fragment: onCreateView reads three
 * "nearby_" strings from the fragment arguments, inflates nearbyservices_layout and writes each
 * into its TextView. Arguments must be set before the view is created.
 */
package com.peltador.ayurveda.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltador.ayurveda.R;

@SuppressLint("NewApi")
public class NearbyServices extends Fragment {

	private TextView txtairport, txtrailway, txtbus;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		String airport = getArguments().getString("nearby_airport");
		String railway = getArguments().getString("nearby_railway");
		String bus = getArguments().getString("nearby_bus");

		// Not attached here; the fragment manager places the returned view in container.
		View view = inflater.inflate(R.layout.nearbyservices_layout, container,
				false);

		txtairport = (TextView) view.findViewById(R.id.textViewairport);
		txtrailway = (TextView) view.findViewById(R.id.textViewrailway);
		// The bus text goes to textViewbusstation, whose id does not follow the other two.
		txtbus = (TextView) view.findViewById(R.id.textViewbusstation);
		
		txtairport.setText(airport);
		txtrailway.setText(railway);
		txtbus.setText(bus);

		return view;

	}

}
