/*
 * Starts the app's other screens from the one Activity passed in. Each method builds an explicit
 * intent for its target and launches it with startActivityForResult and request code 0. Every
 * method except toLaunchActivity then sets a right-in, left-out animation. The two detail methods
 * first copy a caller's Bundle into the intent so the target screen can read it.
 */
package com.peltador.ayurveda.navigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peltador.ayurveda.LaunchActivity;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.about.AboutActivity;
import com.peltador.ayurveda.tips.TipsActivity;
import com.peltador.ayurveda.tips.TipsDetailsActivity;
import com.peltador.ayurveda.treatments.TreatmentActivity;
import com.peltador.ayurveda.treatments.TreatmentAdvantagesActivity;

public class Navigator {
    private final Activity activity;
    public Navigator(Activity activity) {
        this.activity = activity;
    }

    /**
     * No transition is overridden here, so the system's default animation plays.
     */
    public void toLaunchActivity()
    {
        Intent intent = new Intent(activity,LaunchActivity.class);
        activity.startActivityForResult(intent,0);
    }

    public void toAboutActivity() {

        Intent intent = new Intent(activity,AboutActivity.class);
        activity.startActivityForResult(intent,0);
        // overridePendingTransition is called right after the start call, because it applies to
        // the transition that start call begins.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    public void toTreatmentsActivity() {

        Intent intent = new Intent(activity,TreatmentActivity.class);
        activity.startActivityForResult(intent,0);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    public void toTipsActivity() {

        Intent intent = new Intent(activity,TipsActivity.class);
        activity.startActivityForResult(intent,0);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    public void toTipsDetailsActivity(Bundle bundle) {

        Intent intent = new Intent(activity,TipsDetailsActivity.class);
        // putExtras copies the bundle's entries into the intent, and the started activity reads
        // them back from its intent extras.
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    public void toTreatmentAdvantagesActivity(Bundle bundle) {

        Intent intent = new Intent(activity,TreatmentAdvantagesActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }



}
