/*
 * Gives subclass activities one Navigator, Toaster and Dialogor, each built in onCreate with this
 * activity as its argument and set back to null in onDestroy. The protected methods pass straight
 * through to those helpers, so they only work between onCreate and onDestroy; a call before or
 * after reaches a null field and throws.
 */
package com.peltador.ayurveda.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.peltador.ayurveda.dialog.Dialogor;
import com.peltador.ayurveda.navigator.Navigator;
import com.peltador.ayurveda.toaster.Toaster;

import java.util.ArrayList;

public class BaseActivity extends Activity {

	private Navigator navigator;
	private Toaster toaster;
	private Dialogor dialogor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		navigator = new Navigator(this);
		toaster = new Toaster(this);
		dialogor = new Dialogor(this);

	}

	protected Navigator navigate() {
		return navigator;
	}

	protected void popToast(String msg) {
		toaster.popToast(msg);
	}

	protected void dialogAlert() {
		dialogor.dialogAlert();

	}

	protected void dialogList(ArrayList<String> list) {
		dialogor.dialogList(list);
	}

	protected void showAlertDialog(Context context, String title,
			String message, Boolean status) {
		dialogor.showAlertDialog(context, title, message, status);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Dropping the references ends this activity's hold on the helpers once it is destroyed.
		navigator = null;
		toaster = null;
		dialogor = null;
	}

}
