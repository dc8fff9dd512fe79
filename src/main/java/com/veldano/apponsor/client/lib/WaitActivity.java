/*
 * A progress screen that registers itself with the ApponsorManager singleton as a ProgressListener
 * while it is alive. It shows a title and message taken from intent extras. The manager can call
 * close() to unregister it and finish it. The logo and home text get click listeners built with
 * this activity, and openWebsite starts a view intent for the vendor home page.
 */
package com.veldano.apponsor.client.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class WaitActivity extends Activity implements ApponsorManager.ProgressListener {

	private TextView titleView;
	private TextView messageView;

	public final void openWebsite() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://www.vendor-home.example"));
		startActivity(intent);
	}

	@Override
	public void close() {
		// Unregisters before finishing so the manager stops calling this instance. onDestroy
		// removes it once more afterwards.
		ApponsorManager.getInstance().removeProgressListener(this);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wait);

		ImageView logoView = (ImageView) findViewById(R.id.apponsor_wait_imgv_logo);
		logoView.setOnClickListener(new WaitLogoClickListener(this));

		TextView homeView = (TextView) findViewById(R.id.apponsor_wait_txtv_home);
		homeView.setOnClickListener(new WaitHomeClickListener(this));

		titleView = (TextView) findViewById(R.id.apponsor_wait_txtv_msg_title);
		messageView = (TextView) findViewById(R.id.apponsor_wait_txtv_msg_text);

		Bundle extras = getIntent().getExtras();

		if (extras != null) {

			titleView.setText(extras
					.getCharSequence("com.veldano.apponsor.client.context.progress.title"));
			messageView
					.setText(extras
							.getCharSequence("com.veldano.apponsor.client.context.progress.message"));
		}

		ApponsorManager.getInstance().addProgressListener(this);
	}

	@Override
	protected void onRestart() {
		// Registers again on restart; nothing removes the listener on stop, so this
		// relies on the manager ignoring duplicates.
		ApponsorManager.getInstance().addProgressListener(this);
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Removing the listener here keeps the singleton from holding a reference to a destroyed
		// activity.
		ApponsorManager.getInstance().removeProgressListener(this);
		super.onDestroy();
	}
}
