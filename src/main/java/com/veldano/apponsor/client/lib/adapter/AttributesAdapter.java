/*
 * Shows a profile's plain attribute values in a list. The constructor copies the name/value
 * entries into a fixed list, in the map's iteration order. getView fills one row per entry, using
 * the localized label of a known ProfileAttribute or else the raw attribute name.
 */
package com.veldano.apponsor.client.lib.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.veldano.apponsor.client.lib.R;
import com.veldano.apponsor.client.lib.RegisterActivity;
import com.veldano.apponsor.client.lib.messages.sponsor.ProfileAttributes;
import com.veldano.apponsor.client.lib.profile.ProfileAttribute;
import com.veldano.apponsor.client.lib.util.ApponsorUtil;

/**
 * One profile_attribute_row per attribute: label, divider, value.
 */
public class AttributesAdapter extends BaseAdapter {

	private final RegisterActivity activity;
	private final List<Map.Entry<String, String>> rows;

	public AttributesAdapter(RegisterActivity activity, ProfileAttributes attributes) {
		this.activity = activity;
		// The list is a copy, so entries added to the map later change neither getCount nor the
		// rows shown.
		this.rows = new ArrayList<Map.Entry<String, String>>(attributes.getAttributes().entrySet());
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when the list passes one, so a row is inflated only when none
		// can be reused.
		View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.profile_attribute_row, parent, false);
		Map.Entry<String, String> entry = rows.get(position);
		// Matches the key against constant names, ignoring case, so "email" finds EMAIL; an
		// unknown key gives null and the key itself becomes the label.
		ProfileAttribute attribute = ApponsorUtil.findEnum(ProfileAttribute.values(), entry.getKey());
		((TextView) row.findViewById(R.id.apoProfAttrListRowColumnName)).setText(attribute != null ? activity.getString(attribute.getLabel()) : entry.getKey());
		((TextView) row.findViewById(R.id.apoProfAttrListRowColumnValue)).setText(entry.getValue());
		return row;
	}
}
