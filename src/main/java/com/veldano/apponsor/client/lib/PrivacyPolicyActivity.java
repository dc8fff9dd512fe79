/*
 * Shows a privacy policy passed in the launching intent, which RegisterActivity sends from its
 * menu, rendered as HTML in a text view. When no policy text arrives, a bundled default string is
 * shown instead. The close button gets a PrivacyPolicyCloseListener built with this activity.
 */
package com.veldano.apponsor.client.lib;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.Button;
import android.widget.TextView;

public class PrivacyPolicyActivity extends Activity {

	private String privacyPolicyText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		setContentView(R.layout.privacy_policy);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Yields null when extras exist but lack this key; the default text is used only when
			// there are no extras or no policy.
			privacyPolicyText = extras
					.getString("com.veldano.apponsor.client.context.sponsor.privacy.policy");
			if (privacyPolicyText == null) {
				privacyPolicyText = getString(R.string.apponsor_default_privacy_policy_text);
			}
		} else {
			privacyPolicyText = getString(R.string.apponsor_default_privacy_policy_text);
		}
		
		TextView privacyPolicyTextview = (TextView) findViewById(R.id.textPrivacyPolicy);
		// The warning is suppressed because this one-argument overload of fromHtml is deprecated
		// on newer platforms, where a flags variant exists.
		@SuppressWarnings("deprecation")
		Spanned spanned = Html.fromHtml(privacyPolicyText);
		privacyPolicyTextview.setText(spanned);
		
		Button closeButton = (Button) findViewById(R.id.btnPrivacyPolicyOk);
		closeButton.setOnClickListener(new PrivacyPolicyCloseListener(this));

	}

}
