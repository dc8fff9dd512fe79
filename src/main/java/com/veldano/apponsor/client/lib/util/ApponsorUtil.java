/*
 * Static helpers built on the package manager and the API client. They check permissions, probe
 * the server with a real countries request, look up enum constants by name ignoring case, and show
 * a simple list dialog.
 */
package com.veldano.apponsor.client.lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ListAdapter;

import java.util.List;

import com.veldano.apponsor.client.lib.ApponsorConfig;
import com.veldano.apponsor.client.lib.R;
import com.veldano.apponsor.client.lib.api.ApiClient;
import com.veldano.apponsor.client.lib.exceptions.MessageException;
import com.veldano.apponsor.client.lib.exceptions.MissingPermissionException;
import com.veldano.apponsor.client.lib.profile.ProfileAttribute;

public final class ApponsorUtil {

	private static boolean isGranted(Context context, String permission) {
		return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Whether the app holds every permission of ApponsorConfig.requiredPermissions.
	 */
	public static boolean hasMinimumPermissions(Context context) {
		// An empty requiredPermissions list gives true.
		for(String permission : ApponsorConfig.requiredPermissions) {
			if(!isGranted(context, permission)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Whether the server answers the list of allowed countries.
	 */
	public static boolean isServerReachable(ApiClient client, String locale, String clientLibVersion, String clientType) {
		try {
			client.getAllowedCountries(locale, clientLibVersion, clientType);
			return true;
		} catch(MessageException e) {
			return false;
		}
	}

	/**
	 * The constant of the given name, ignoring case, or null.
	 */
	public static <T extends Enum<T>> T findEnum(T[] values, String name) {
		for(T value : values) {
			// A null name never matches, so it gives null.
			if(value.name().equalsIgnoreCase(name)) {
				return value;
			}
		}
		return null;
	}

	/**
	 * Throw if the app lacks the permission a requested attribute needs.
	 */
	public static void checkAttributes(List<String> requestedAttributes, Context context) throws MissingPermissionException {
		for(String name : requestedAttributes) {
			ProfileAttribute attribute = findEnum(ProfileAttribute.values(), name);
			// Unknown names and attributes that need no permission are skipped. The first missing
			// permission stops the loop and becomes the exception's message.
			if(attribute != null && attribute.getPermission() != null && !isGranted(context, attribute.getPermission())) {
				throw new MissingPermissionException(attribute.getPermission());
			}
		}
	}

	public static void showListDialog(Activity activity, int title, ListAdapter adapter) {
		// With a null click listener, tapping a list item does nothing; the OK button only
		// dismisses the dialog.
		new AlertDialog.Builder(activity).setTitle(title).setAdapter(adapter, null).setPositiveButton(R.string.apponsor_btn_ok, null).show();
	}
}
