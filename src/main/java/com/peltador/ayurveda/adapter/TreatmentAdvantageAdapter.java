/*
 * Binds a fixed array of advantage strings to a list, writing each string into the advt text view
 * of its own inflated row.
 */
package com.peltador.ayurveda.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.peltador.ayurveda.R;

/**
 * One treatmentadtagesrow per advantage of a treatment.
 */
public class TreatmentAdvantageAdapter extends ArrayAdapter<String> {

	public TreatmentAdvantageAdapter(Activity context, String[] advantages) {
		super(context, R.layout.treatmentadtagesrow, R.id.advt, advantages);
	}
}
