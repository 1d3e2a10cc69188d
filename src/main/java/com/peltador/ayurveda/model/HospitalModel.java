/*
 * Holds one hospital record as fifteen text fields, each with a setter and all but id with a
 * getter. Nothing is parsed, checked or defaulted here, so each getter returns exactly what its
 * setter was given, null included.
 */
package com.peltador.ayurveda.model;

/**
 * Plain holder for one hospital record of the web service; every field stays null until its setter
 * is called.
 */
public class HospitalModel {

	private String id;
	private String name;
	private String phone;
	private String place;
	private String district;
	private String state;
	/**
	 * Kept as text, so a value such as 0123 keeps its leading zero.
	 */
	private String pin;
	/**
	 * The underscore names carry into the accessors, such as getNearby_airport, so renaming a
	 * field means changing every caller of its accessors.
	 */
	private String nearby_airport;
	private String nearby_railway;
	private String nearby_bus;
	/**
	 * Coordinates stay text as received; a caller needing numbers must parse them, and
	 * Double.parseDouble throws on null or malformed text.
	 */
	private String latti;
	private String longi;
	private String treatments;
	private String gallery;
	private String website;

	/**
	 * id can be set but not read back through this class.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getPin() {
		return pin;
	}
	public void setPin(String pin) {
		this.pin = pin;
	}
	public String getNearby_airport() {
		return nearby_airport;
	}
	public void setNearby_airport(String nearby_airport) {
		this.nearby_airport = nearby_airport;
	}
	public String getNearby_railway() {
		return nearby_railway;
	}
	public void setNearby_railway(String nearby_railway) {
		this.nearby_railway = nearby_railway;
	}
	public String getNearby_bus() {
		return nearby_bus;
	}
	public void setNearby_bus(String nearby_bus) {
		this.nearby_bus = nearby_bus;
	}
	public String getLatti() {
		return latti;
	}
	public void setLatti(String latti) {
		this.latti = latti;
	}
	public String getLongi() {
		return longi;
	}
	public void setLongi(String longi) {
		this.longi = longi;
	}
	public String getTreatments() {
		return treatments;
	}
	public void setTreatments(String treatments) {
		this.treatments = treatments;
	}
	public String getGallery() {
		return gallery;
	}
	public void setGallery(String gallery) {
		this.gallery = gallery;
	}
	public String getWebsite() {
		return website;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
}
