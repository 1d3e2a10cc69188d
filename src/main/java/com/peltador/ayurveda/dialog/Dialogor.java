package com.peltador.ayurveda.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.peltador.ayurveda.R;

import java.util.ArrayList;

public class Dialogor {
	private final Activity activity;

	public Dialogor(Activity activity) {
		this.activity = activity;
	}

	/** Tells the user that there is no network connection. */
	public void dialogAlert() {
		new AlertDialog.Builder(activity).setMessage(R.string.no_network_connection_toast)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** Lists the given strings; a tap closes the dialog. */
	public void dialogList(ArrayList<String> list) {
		new AlertDialog.Builder(activity)
				.setItems(list.toArray(new String[list.size()]), null).show();
	}

	/**
	 * Shows a title, a message and an OK button; status picks the connection icon, a null status
	 * none.
	 */
	public void showAlertDialog(Context context, String title, String message, Boolean status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
				.setMessage(message).setPositiveButton(android.R.string.ok, null);
		if (status != null) {
			builder.setIcon(status ? R.drawable.netconnectionok : R.drawable.netconnectionno);
		}
		builder.show();
	}
}
