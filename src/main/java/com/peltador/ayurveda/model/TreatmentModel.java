/*
 * Holds one treatment's name and image together with a list of image names.
 */
package com.peltador.ayurveda.model;

import java.util.ArrayList;

public class TreatmentModel {
	
	private String treatmentname;
	private String treatmentimage;
	
	/**
	 * The list starts empty. The getter returns this same list, so callers can add to it directly,
	 * and the setter replaces it with the caller's list without copying.
	 */
	private ArrayList<String> _imagenameArrayList=new ArrayList<String>();
	
	public ArrayList<String> get_imagenameArrayList() {
		return _imagenameArrayList;
	}
	public void set_imagenameArrayList(ArrayList<String> _imagenameArrayList) {
		this._imagenameArrayList = _imagenameArrayList;
	}
	public String getTreatmentname() {
		return treatmentname;
	}
	public void setTreatmentname(String treatmentname) {
		this.treatmentname = treatmentname;
	}
	public String getTreatmentimage() {
		return treatmentimage;
	}
	public void setTreatmentimage(String treatmentimage) {
		this.treatmentimage = treatmentimage;
	}
	

}
