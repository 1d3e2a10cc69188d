/*
 * Holds one plant record as a plain mutable bean: a plant name, scientific and English names,
 * details, an image name and uses. Each value has a matching getter and setter with no checks,
 * conversions or defaults.
 */
package com.peltador.ayurveda.model;

public class PlantsModel {

	/**
	 * All six fields stay null until their setters are called.
	 */
	private String plantsname;
	private String scientific;
	private String english;
	private String details;
	private String image;
	private String uses;
	
	
	
	public String getPlantsname() {
		return plantsname;
	}
	public void setPlantsname(String plantsname) {
		this.plantsname = plantsname;
	}
	public String getScientific() {
		return scientific;
	}
	public void setScientific(String scientific) {
		this.scientific = scientific;
	}
	public String getEnglish() {
		return english;
	}
	public void setEnglish(String english) {
		this.english = english;
	}
	public String getDetails() {
		return details;
	}
	public void setDetails(String details) {
		this.details = details;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getUses() {
		return uses;
	}
	public void setUses(String uses) {
		this.uses = uses;
	}
	
	
}
