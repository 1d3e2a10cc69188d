/*
 * Shows one hospital's details in a fragment. onCreateView reads seven strings from the fragment
 * arguments, inflates locationdetails_layout and copies each string into its matching TextView.
 * The arguments must be set before the view is created, since a null getArguments() throws at the
 * first read; a missing key gives null, which TextView shows as empty text.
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
public class LocationDetails extends Fragment {

	/**
	 * Kept as fields but used only inside onCreateView, where each is found and filled once per
	 * view creation.
	 */
	private TextView texthospname, texthospplace, texthospdistrict,
			texthospstate, texthosppin, texthospphone, texthospwebsite;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Each key goes to the TextView of the same name, so "phone" ends up in texthospphone even
		// though it is read second and set sixth.
		String strname = getArguments().getString("name");
		String strphone = getArguments().getString("phone");
		String strplace = getArguments().getString("place");
		String strdistrict = getArguments().getString("district");
		String strstate = getArguments().getString("state");
		String strpin = getArguments().getString("pin");
		String strwebsite = getArguments().getString("website");

		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.locationdetails_layout,
				container, false);

		texthospname = (TextView) view.findViewById(R.id.texthospname);
		texthospplace = (TextView) view.findViewById(R.id.texthospplace);
		texthospdistrict = (TextView) view.findViewById(R.id.texthospdistrict);
		texthospstate = (TextView) view.findViewById(R.id.texthospstate);
		texthosppin = (TextView) view.findViewById(R.id.texthosppin);
		texthospphone = (TextView) view.findViewById(R.id.texthospphone);
		texthospwebsite = (TextView) view.findViewById(R.id.texthospwebsite);

		texthospname.setText(strname);
		texthospplace.setText(strplace);
		texthospdistrict.setText(strdistrict);
		texthospstate.setText(strstate);
		texthosppin.setText(strpin);
		texthospphone.setText(strphone);
		texthospwebsite.setText(strwebsite);

		return view;

	}

}
