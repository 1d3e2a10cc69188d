package com.peltador.ayurveda.medicinalplants;

import com.peltador.ayurveda.model.PlantsModel;

/**
 * One plant of the list, filled at once from the web service's fields; the name is PlantsModel's
 * plantsname.
 */
public class MedicinePlantsModel extends PlantsModel {

	public MedicinePlantsModel(String name, String scientific, String english, String details,
			String image, String uses) {
		setPlantsname(name);
		setScientific(scientific);
		setEnglish(english);
		setDetails(details);
		setImage(image);
		setUses(uses);
	}

	public String getName() {
		return getPlantsname();
	}
}
