/*
 * Shows a scrollable page of formatted text about the five elements and the three doshas, and
 * opens the medicinal plants screen when the plants button is tapped. onCreate does all the work
 * in one pass: it removes the title bar, inflates the layout, looks up the views, fills the text
 * from an HTML string, applies a font loaded from assets, and attaches the button listener.
 */
package com.peltador.ayurveda.about;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.peltador.ayurveda.R;
import com.peltador.ayurveda.base.BaseActivity;
import com.peltador.ayurveda.medicinalplants.MedicinePlants;

public class AboutActivity extends BaseActivity {

	private Button buttonhistory, buttonplants;
	private TextView tv;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_layout);

		buttonhistory = (Button) findViewById(R.id.buttonhistory);
		buttonplants = (Button) findViewById(R.id.buttonplants);
		tv = (TextView) findViewById(R.id.about_layout_text);

		// ScrollingMovementMethod lets the text view scroll its own content when the text is
		// taller than the view.
		tv.setMovementMethod(new ScrollingMovementMethod());
		// Html.fromHtml turns the markup into styled spans, so the heading and h4 paragraphs
		// display formatted instead of as literal tags.
		tv.setText(Html
				.fromHtml("<b>"
						+ "<h3>"
						+ "<u>Ayurveda</u>"
						+ "</h3>"
						+ "</b>"
						+ "<h4>"

						+ "The entire science of Ayurveda is based on the ‘Five Great Elements’ (Panchmahabhuta) theory. These five elements are earth (prithvi), water (jal), fire (agni or tej), air (vayu) and ether or space (akash). "
						+ " </h4> "
						+ "   <p /> <h4>  "
						+ " Ether and air combine to form what is known in Ayurveda as the Vata dosha. Vata governs the principle of movement and therefore can be seen as the force that directs nerve impulses, circulation, respiration, and elimination. "
						+ " </h4> "
						+ " <p /> <h4>  "
						+ " Fire and water are the elements that combine to form the Pitta dosha. The Pitta dosha is the process of transformation or metabolism."
						+ " <p /> <h4> "
						+ " Finally, it is predominantly the water and earth elements that combine to form the Kapha dosha. Kapha is what is responsible for growth, adding structure unit by unit. Another function of the Kapha dosha is to offer protection. These ratios of the doshas vary in each individual; and because of this, Ayurveda sees each person as a special mixture that accounts for our diversity. "
						+ " </h4> "
						
						
						));		
		// The font file is read from the APK's assets folder each time the screen is created.
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/VIJAYA.TTF");
		tv.setTypeface(font);
		
		
		buttonplants.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Intent i = new Intent(AboutActivity.this, MedicinePlants.class);
				startActivity(i);
				// Passing 0, 0 replaces the default activity transition with none, so the switch
				// is immediate.
				overridePendingTransition(0, 0);
				// finish removes this screen from the back stack, so Back from the plants screen
				// skips it.
				finish();
				
			}
		});
		
	

}
}
