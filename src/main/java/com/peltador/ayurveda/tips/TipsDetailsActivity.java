/*
 * Shows one tip: the disease and remedy texts passed as the "diseases" and "remedies" intent
 * extras are read in onCreate after the views are looked up, then written into two TextViews, with
 * the remedies text given the VIJAYA font and made scrollable.
 */
package com.peltador.ayurveda.tips;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.TextView;

import com.peltador.ayurveda.R;
import com.peltador.ayurveda.base.BaseActivity;

public class TipsDetailsActivity extends BaseActivity {

    private TextView mTipDiseases,mTipRemedies;
    private String mDiseases,mRemedies;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tipsdetails_layout);
        get_UI();
        // The extras must be read before set_UI runs, since set_UI only copies mDiseases and
        // mRemedies into the views and would show nothing otherwise.
        Bundle bundle=getIntent().getExtras();
        mDiseases = bundle.getString("diseases");
        mRemedies = bundle.getString("remedies");
        set_UI();
    }

    private void get_UI(){
        mTipDiseases=(TextView)findViewById(R.id.tipdetails_layout_diseases);
        mTipRemedies=(TextView)findViewById(R.id.tipsdetails_layout_remedies);
    }

    private void set_UI(){
        mTipDiseases.setText(mDiseases);
        mTipRemedies.setText(mRemedies);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/VIJAYA.TTF");
        mTipRemedies.setTypeface(font);
        mTipRemedies.setMovementMethod(new ScrollingMovementMethod());
    }
}
