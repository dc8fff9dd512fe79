/*
 * Shows the sponsor registration screen. It builds the views from intent extras: HTML sponsor text
 * with clickable links, an optional logo and the registration period. It wires an approve checkbox
 * and buttons for the data set, submit and cancel, and its menu opens PrivacyPolicyActivity with
 * the policy it was given. The fields without an access modifier are package-visible, so the
 * listeners built with this activity can reach them. When the activity is destroyed outside a
 * configuration change, it broadcasts the register action intent carrying an approval flag.
 */
package com.veldano.apponsor.client.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldano.apponsor.client.lib.messages.sponsor.ProfileAttributes;

public class RegisterActivity extends Activity {

	
	Button submitButton;
	CheckBox approveCheckBox;
	ProfileAttributes profileAttributes;

	Intent registerIntent;
	private String sponsorText;
	private byte[] sponsorLogoBytes;

	private Button dataSetButton;
	private Button cancelButton;

	private String privacyPolicy;

	private String registrationPeriod;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			sponsorText = extras
					.getString("com.veldano.apponsor.client.context.session.sponsor.text");
			sponsorLogoBytes = extras
					.getByteArray("com.veldano.apponsor.client.context.sponsor.logo");
			profileAttributes = (ProfileAttributes) extras
					.getSerializable("com.veldano.apponsor.client.context.profile.attributes");
			privacyPolicy = extras
					.getString("com.veldano.apponsor.client.context.sponsor.privacy.policy");
			registrationPeriod = extras
					.getString("com.veldano.apponsor.client.context.registration.period");
		} else {
			// Defaults apply only when there are no extras at all. When extras exist, each missing
			// key leaves its field null, and a missing logo simply keeps the layout's placeholder.
			sponsorText = getString(R.string.apponsor_default_sponsortext);
			privacyPolicy = getString(R.string.apponsor_default_privacy_policy_text);
			registrationPeriod = getString(R.string.apponsor_registration_period_default);
		}
		
		TextView sponsorTextView = (TextView) findViewById(R.id.textSponsorText);
		@SuppressWarnings("deprecation")
		Spanned spanned = Html.fromHtml(sponsorText);
		sponsorTextView.setText(spanned);
		sponsorTextView.setMovementMethod(LinkMovementMethod.getInstance());

		ImageView logoImageView = (ImageView) findViewById(R.id.sponsorLogo);
		// Without a logo extra the layout's placeholder stays.
		if (sponsorLogoBytes != null) {
			logoImageView.setImageBitmap(BitmapFactory.decodeByteArray(
					sponsorLogoBytes, 0, sponsorLogoBytes.length));
		}
		
		TextView registrationPeriodTextview = (TextView) findViewById(R.id.apponsor_register_activity_txtv_registrion_period);
		// The period string fills the format argument of the period text resource, and the result
		// is then parsed as HTML, so markup in either part is rendered.
		registrationPeriodTextview.setText(Html.fromHtml(getString(R.string.apponsor_registration_period_text, registrationPeriod)));
		
		submitButton = (Button) findViewById(R.id.btnSubmit);

		approveCheckBox = (CheckBox) findViewById(R.id.chkBoxApprove);
		approveCheckBox.setOnCheckedChangeListener(new RegisterCheckListener(
				this));

		// Built once here and sent from onDestroy. The approval extra put on it records the
		// checkbox state at this moment, before the user has touched it.
		registerIntent = new Intent(
				"com.veldano.apponsor.actions.register");
		registerIntent
				.putExtra(
						"com.veldano.apponsor.registeractivity.extra.register.button.result",
						approveCheckBox.isChecked());

		dataSetButton = (Button) findViewById(R.id.btnShowDataSet);
		dataSetButton.setOnClickListener(new AttributesClickListener(this));

		submitButton.setOnClickListener(new RegisterSubmitListener(this));

		cancelButton = (Button) findViewById(R.id.btnCancel);
		cancelButton.setOnClickListener(new RegisterDeclineListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_register_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Skipping the broadcast while the activity is being recreated, for example on rotation,
		// keeps the register result from being sent for a screen that immediately comes back.
		if (!isChangingConfigurations()) {
			sendBroadcast(registerIntent);
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// This item comes from activity_register_menu. privacyPolicy may be null when extras
		// lacked it, in which case PrivacyPolicyActivity falls back to its default text.
		if (id == R.id.menu_privacy_policys) {
			Intent privacyPolicyIntent = new Intent(this,
					PrivacyPolicyActivity.class);
			privacyPolicyIntent.putExtra(
					"com.veldano.apponsor.client.context.sponsor.privacy.policy",
					privacyPolicy);
			startActivity(privacyPolicyIntent);
		}
		// Falls through to super even after handling the privacy item.
		return super.onOptionsItemSelected(item);
	}

}
