/*
 * Runs a sponsorship check for the host app: a singleton built by init drives an asynchronous flow
 * that reads the stored or server state, looks up a sponsor, shows a registration screen and
 * registers. verify swaps the caller's listeners out and makes the manager itself the only
 * listener. Background tasks report back through dispatchEvent, and onResponse moves from step to
 * step by the event's method number: 0 state, 1 sponsor, 2 approve, 3 registration. On a final
 * result the caller's listeners are restored and receive the last event. State, payment, session
 * id and a per-user hash persist in one private SharedPreferences file, and the state is stored
 * only as a hash keyed by that per-user hash.
 */
package com.veldano.apponsor.client.lib;

import android.accounts.Account;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.veldano.apponsor.client.lib.api.ApiClient;
import com.veldano.apponsor.client.lib.conf.ApponsorConfiguration;
import com.veldano.apponsor.client.lib.util.ApponsorUtil;
import com.veldano.apponsor.client.lib.util.CryptoUtil;
import com.veldano.apponsor.client.lib.contacts.ContactsHelper;
import com.veldano.apponsor.client.lib.profile.ProfileAttribute;
import com.veldano.apponsor.client.lib.exceptions.ApponsorManagerNotInitializedException;
import com.veldano.apponsor.client.lib.exceptions.ApponsorServerNotReachableException;
import com.veldano.apponsor.client.lib.exceptions.AttributeEncryptionException;
import com.veldano.apponsor.client.lib.exceptions.CountryNotAllowedException;
import com.veldano.apponsor.client.lib.exceptions.DoRequestException;
import com.veldano.apponsor.client.lib.exceptions.ErrorResponseException;
import com.veldano.apponsor.client.lib.exceptions.InvalidJSONResponseException;
import com.veldano.apponsor.client.lib.exceptions.MessageException;
import com.veldano.apponsor.client.lib.exceptions.MinimumPermissionsException;
import com.veldano.apponsor.client.lib.exceptions.MissingConfigurationAttributeException;
import com.veldano.apponsor.client.lib.exceptions.NoConfigurationException;
import com.veldano.apponsor.client.lib.exceptions.NoContextException;
import com.veldano.apponsor.client.lib.exceptions.NoDeviceIdException;
import com.veldano.apponsor.client.lib.exceptions.NoEmailAccountException;
import com.veldano.apponsor.client.lib.exceptions.NoLocaleException;
import com.veldano.apponsor.client.lib.exceptions.NoNetworkConnectionException;
import com.veldano.apponsor.client.lib.exceptions.NoSponsorSelectedException;
import com.veldano.apponsor.client.lib.messages.AllowedCountry;
import com.veldano.apponsor.client.lib.messages.ApproveResponse;
import com.veldano.apponsor.client.lib.messages.Payment;
import com.veldano.apponsor.client.lib.messages.RegistrationResponse;
import com.veldano.apponsor.client.lib.messages.Response;
import com.veldano.apponsor.client.lib.messages.ResponseType;
import com.veldano.apponsor.client.lib.messages.SponsorResponse;
import com.veldano.apponsor.client.lib.messages.State;
import com.veldano.apponsor.client.lib.messages.StateResponse;
import com.veldano.apponsor.client.lib.messages.sponsor.Sponsor;
import com.veldano.apponsor.client.lib.messages.sponsor.SponsorProfile;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * Apponsor manager singleton.
 * 
 */
public final class ApponsorManager implements IApponsorListener {

	/**
	 * Holds the caller's listeners while verify runs, so intermediate events reach only this
	 * manager; resetListeners puts them back.
	 */
	private HashSet pendingListeners;
	
	/**
	 * Set by updateCountryCode during prepareClient; checkCountryAllowed compares it with the
	 * allowed list and approve passes it to collectAttributes.
	 */
	String countryCode;
	/**
	 * The regarding sponsor.
	 */
	Sponsor sponsor;
	/**
	 * Apponsor client to handle API calls.
	 */
	ApiClient client;
	/**
	 * Android context.
	 */
	Activity activity;
	
	/**
	 * Apponsor configuration instance.
	 */
	ApponsorConfiguration configuration;
	
	/**
	 * Captured once from the default locale; its toString form is sent with server requests.
	 */
	Locale locale;
	
	/**
	 * Current package name of this application.
	 */
	String packageName;
	
	/**
	 * Apponsor manager instance.
	 */
	private static ApponsorManager instance;
	
	/**
	 * Apponsor listeners.
	 */
	Set<IApponsorListener> apponsorListeners = new HashSet<IApponsorListener>();
	
	/**
	 * onResponse ignores every event until verify sets this.
	 */
	private boolean listening = false;
	
	HashSet<ProgressListener> progressListeners = new HashSet<ProgressListener>();
	
	/**
	 * Stops a second verify from starting while one is running; every branch of onResponse that
	 * ends the flow clears it.
	 */
	private boolean busy = false;
	
	/**
	 * Created in approve; kept here so the receiver can unregister this same instance.
	 */
	ApponsorRegistrationBroadcastReceiver registrationReceiver;
	
	/**
	 * Last register-button result delivered by the registration broadcast.
	 */
	boolean registerClicked;

	/**
	 * Private singleton constructor.
	 * @param activity
	 * @param config
	 * @throws NoConfigurationException 
	 * @throws MissingConfigurationAttributeException 
	 * @throws MinimumPermissionsException 
	 * @throws NoContextException 
	 */
	private ApponsorManager(Activity activity, ApponsorConfiguration config) throws MinimumPermissionsException, MissingConfigurationAttributeException, NoConfigurationException, NoContextException {
		// Checked first, because the checks that follow need the activity.
		if(activity == null) {
			throw new NoContextException();
		}
		
		this.activity = activity;
		this.locale = Locale.getDefault();
		
		if(config == null) {
			throw new NoConfigurationException();
		}
		// Both keys must be non-empty: the app key prefixes the per-user hash and the public key
		// encrypts the sponsor text in approve.
		String appKey = config.getAppKey();
		if(appKey == null || !(appKey.length() > 0)) {
			throw new MissingConfigurationAttributeException("com.veldano.apponsor.exception.missing.configuration.attribute.appkey");
		}
		String publicKey = config.getPublicKey();
		if(publicKey == null || !(publicKey.length() > 0)) {
			throw new MissingConfigurationAttributeException("com.veldano.apponsor.exception.missing.configuration.attribute.publickey");
		}
		this.configuration = config;
		
		this.packageName = activity.getPackageName();

		// Checked last; if it throws, init never assigns the instance.
		if(!ApponsorUtil.hasMinimumPermissions(activity)) {
			throw new MinimumPermissionsException();
		}		
	}
	
	/**
	 * Get the shared preferences of the apponsor context.
	 */
	static SharedPreferences getPreferences(ApponsorManager manager) {
		// Every persisted value uses this one private file, and several methods below open the
		// same name directly.
		return manager.activity.getSharedPreferences("com.veldano.apponsor.client.context", Context.MODE_PRIVATE);
	}
	
	/**
	 * Singleton method.
	 * 
	 * @return
	 */
	public synchronized static ApponsorManager getInstance() {	
		// Throws an unchecked exception until init has succeeded once.
		if(instance == null) {
			throw new RuntimeException(new ApponsorManagerNotInitializedException());
		}
		return instance;
	}
	/**
	 * Simple init method.
	 * 
	 * @param activity
	 * @param appKey
	 */
	public synchronized static void init(Activity activity, String appKey, String publicKey, String countryCode) {
		// Builds a configuration from the plain keys, with null as its first argument, and adds
		// the emulator country code.
		init(activity, new ApponsorConfiguration(null, appKey, publicKey).setEmulatorCountryISOCode(countryCode));
	}
	
	/**
	 * Initialize apponsor.
	 */
	public synchronized static void init(Activity activity, ApponsorConfiguration config) {
		// Only the first successful call creates the instance, and later calls are ignored even
		// with another activity or config. A failed constructor leaves instance null, so init can
		// be retried.
		if(instance == null) {
			try {
				instance = new ApponsorManager(activity, config);
			} catch(Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * Get client; the system property apponsor.server (scheme://host:port) names another server.
	 * 
	 * @return
	 */
	ApiClient getClient() {
		// The property is read on every call but only matters while no client has been built;
		// after that the cached client is returned.
		String server = System.getProperty("apponsor.server");
		if(client == null && server != null) {
			client = new ApiClient(Uri.parse(server).getScheme(), Uri.parse(server).getEncodedAuthority(), "/apponsor/rest/apponsor/");
		}
		if(client == null) {
			// Without the property, HTTPS goes to a host chosen from the country ISO code, with
			// the configured emulator code passed along.
			client = new ApiClient("https", ApponsorConfig.getServerHost(ContactsHelper.getCountryIsoCode(activity, this.configuration.getEmulatorCountryISOCode())), "/apponsor/rest/apponsor/");
		}
		return client;
	}
	
	/**
	 * Store the state of a response and start a new session if none is active.
	 */
	static void storeState(ApponsorManager manager, Response response, SharedPreferences pref) {
		// The per-user hash is computed first; if it fails, the MessageException becomes a
		// RuntimeException and the session id below is not stored.
		Editor editor = pref.edit();
		try {
			String code = manager.getApponsorHash(pref);
			if(response instanceof StateResponse) {
				StateResponse stateResponse = (StateResponse) response;
				// Only a REGISTERED state that is online is saved; any other state response leaves
				// the stored values as they were.
				if(stateResponse.getState().equals(State.REGISTERED) && stateResponse.isOnline()) {
					// The state name is saved as a hash keyed by the per-user hash;
					// readStoredState recovers it by hashing each State value and comparing.
					editor.putString("com.veldano.apponsor.client.context.statehash", CryptoUtil.hashWithKey(code, stateResponse.getState().name()));
					editor.putString("com.veldano.apponsor.client.context.payment.state", stateResponse.getPayment().name());
					editor.putLong("com.veldano.apponsor.client.context.state.update", System.currentTimeMillis());
				}
			} else if(response instanceof RegistrationResponse) {
				RegistrationResponse registrationResponse = (RegistrationResponse) response;
				String stateHash;
				// REGISTERED and SUCCESSFUL are both stored as State.REGISTERED; any other
				// registration result stores nothing.
				switch(registrationResponse.getRegistrationState()) {
				case REGISTERED:
					stateHash = CryptoUtil.hashWithKey(code, State.REGISTERED.name());
					break;
				case SUCCESSFUL:
					stateHash = CryptoUtil.hashWithKey(code, State.REGISTERED.name());
					break;
				default:
					stateHash = null;
					break;
				}
				if(stateHash != null) {
					editor.putString("com.veldano.apponsor.client.context.statehash", stateHash);
					editor.putString("com.veldano.apponsor.client.context.payment.state", registrationResponse.getPayment().name());
					editor.putLong("com.veldano.apponsor.client.context.state.update", System.currentTimeMillis());
				}
			}
			// Commits even when nothing was put.
			editor.commit();
		} catch(MessageException e) {
			throw new RuntimeException(e);
		}
		// getSessionId also removes an expired id, so a session older than five minutes is
		// replaced by this response's id.
		String currentSessionId = getSessionId(pref);
		if(currentSessionId == null || !(currentSessionId.length() > 0)) {
			String sessionId = response.getSessionId();
			Editor sessionEditor = pref.edit();
			sessionEditor.putString("com.veldano.apponsor.client.context.session.id", sessionId);
			sessionEditor.putLong("com.veldano.apponsor.client.context.session.state.start", System.currentTimeMillis());
			sessionEditor.commit();
		}
	}
	
	/**
	 * Check that a wifi or mobile connection exists and the server is reachable.
	 */
	static void checkConnection(ApponsorManager manager, Locale locale) throws ApponsorServerNotReachableException, NoNetworkConnectionException {
		// Only wifi and mobile networks count; a connection of any other type still leads to
		// NoNetworkConnectionException.
		NetworkInfo[] networks = ((ConnectivityManager) manager.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
		boolean mobileConnected = false;
		boolean wifiConnected = false;
		for(NetworkInfo info : networks) {
			if(info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected()) {
				wifiConnected = true;
			}
			if(info.getType() == ConnectivityManager.TYPE_MOBILE && info.isConnected()) {
				mobileConnected = true;
			}
		}
		if(!wifiConnected && !mobileConnected) {
			throw new NoNetworkConnectionException();
		}
		// Also caches the client on the field, which updateCountryCode and checkCountryAllowed use
		// afterwards.
		manager.client = manager.getClient();
		// The reachability probe sends the locale string, the library version and the client type.
		if(!ApponsorUtil.isServerReachable(manager.client, locale.toString(), "0.2.4b", ApponsorConfig.CLIENT_TYPE)) {
			throw new ApponsorServerNotReachableException();
		}
	}
	
	/**
	 * This method adds a new apponsor listener.
	 * 
	 * @param listener
	 */
	public void addApponsorListener(IApponsorListener listener) {
		// Null is ignored; the contains check keeps each listener in the set once.
		if(listener != null) {
			if(!apponsorListeners.contains(listener)) {
				apponsorListeners.add(listener);
			}
		}
	}
	/**
	 * Remove an apponsor listener.
	 * 
	 * @param listener
	 */
	public void removeApponsorListener(IApponsorListener listener) {
		if(listener != null) {
			if(apponsorListeners.contains(listener)) {
				apponsorListeners.remove(listener);
			}
		}
	}
	
	/**
	 * Add a new progress listener.
	 *
	 * @param listener
	 */
	public void addProgressListener(ProgressListener listener) {
		// There is no null check here, so a null listener can be stored.
		if(!progressListeners.contains(listener)) {
			progressListeners.add(listener);
		}
	}
	
	/**
	 * Remove a progress listener.
	 * 
	 * @param listener
	 */
	public void removeProgressListener(ProgressListener listener) {
		if(progressListeners.contains(listener)) {
			progressListeners.remove(listener);
		}
	}
	
	
	/**
	 * Dispatch event to all listeners.
	 * 
	 * @param event
	 */
	void dispatchEvent(ResponseEvent event) {
		// Null events are ignored. Delivery always goes through the UI thread, so background tasks
		// can call this directly.
		if(event != null) {
			activity.runOnUiThread(new ResponseNotifier(this, event));
		}
	}
	
	/**
	 * Throw if the response is an error response.
	 */
	static void checkResponse(Response response) throws ErrorResponseException {
		// Only the ERROR type throws, carrying the server's message and message key.
		if(response.getResponseType().equals(ResponseType.ERROR)) {
			throw new ErrorResponseException(response.getMessage(), response.getMessageKey());
		}
	}
	
	private void showProgress(String title, String message) {
		// The progress indicator is a separate activity, and its title and message travel as
		// intent extras.
		Intent waitIntent = new Intent(activity, WaitActivity.class);
		waitIntent.putExtra("com.veldano.apponsor.client.context.progress.title", title);
		waitIntent.putExtra("com.veldano.apponsor.client.context.progress.message", message);
		activity.startActivity(waitIntent);
	}
	
	/**
	 * Reset the listeners. 
	 */
	private void resetListeners() {
		// Clearing also removes the manager itself, so after this only the cached caller
		// listeners, if any, hear later events.
		apponsorListeners.clear();
		if(this.pendingListeners != null) {
			apponsorListeners.addAll(pendingListeners);
			pendingListeners.clear();
		}
	}
	
	/**
	 * Check whether the stored state was updated within the last 14 days.
	 */
	static boolean isStateUpToDate(SharedPreferences pref) {
		long current = System.currentTimeMillis();
		// A missing timestamp defaults to 14 days plus 10 ms ago, so it counts as stale. Example:
		// an update 13 days ago differs by less than 1,209,600,000 ms and returns true.
		return current - pref.getLong("com.veldano.apponsor.client.context.state.update", current - 1209600000L - 10L) <= 1209600000L;
	}
	
	/**
	 * Registered by the stored state, and that state is up to date.
	 */
	boolean isRegisteredOffline(SharedPreferences pref) {
		// Unlike isRegistered, this also requires that the state was saved within the last 14
		// days.
		return isStateUpToDate(pref) && isRegistered();
	}
	
	/**
	 * Connect the client, determine the country and check that it is allowed.
	 */
	void prepareClient() throws MessageException {
		// The order matters: the connection check builds the client, the country lookup uses it,
		// and the allowed-country check needs the resolved code.
		checkConnection(this, locale);
		updateCountryCode(this);
		checkCountryAllowed(this);
	}
	
	void checkLocale(Locale locale) throws NoLocaleException {
		// A locale whose toString is empty is rejected the same way as null.
		if(locale == null || !(locale.toString().length() > 0)) {
			throw new NoLocaleException();
		}
	}
	
	/**
	 * Verify that the session has a user: the apponsor hash, which storing the state needs, can be made.
	 */
	void verifySession() throws NoDeviceIdException, NoEmailAccountException {
		// The result is discarded; the call only computes and caches the hash, or throws when no
		// email or device id is found.
		getApponsorHash(getPreferences(this));
	}

	/**
	 * 
	 * Validate session id from shared preferences an return it if it looks good.
	 * 
	 * Otherwise null.
	 * 
	 * @param pref
	 * @return
	 */
	static String getSessionId(SharedPreferences pref) {
		// A missing start time defaults to 0, which makes any stored id expired.
		String sessionId = pref.getString("com.veldano.apponsor.client.context.session.id", null);
		long start = pref.getLong("com.veldano.apponsor.client.context.session.state.start", 0);
		
		long current = System.currentTimeMillis();
		// A session lasts under 300,000 ms, which is five minutes. For example, an id started 4
		// minutes ago is returned, while one started 5 minutes ago is removed and null is
		// returned.
		if((current - start) >= 300000L || !(sessionId != null && sessionId.length() > 0)) {
			if(sessionId != null && sessionId.length() > 0) {
				Editor e = pref.edit();
				e.remove("com.veldano.apponsor.client.context.session.id");
				e.remove("com.veldano.apponsor.client.context.session.state.start");
				e.commit();
			}
			sessionId = null;
		}
		return sessionId;
	}
	
	/**
	 * Try to read state from shared preferences. 
	 * 
	 * @param pref
	 * @return the current state.
	 * @throws NoEmailAccountException 
	 * @throws NoDeviceIdException 
	 */
	StateResponse readStoredState(SharedPreferences pref) throws NoDeviceIdException, NoEmailAccountException {
		String stateHashed = pref.getString("com.veldano.apponsor.client.context.statehash", null);
		
		// A missing payment value falls back to the name UNKNOWN, which findEnum then resolves.
		Payment payment = (Payment) ApponsorUtil.findEnum(Payment.values(), pref.getString("com.veldano.apponsor.client.context.payment.state", "UNKNOWN"));
		
		// If no State hashes to the stored value, for example because the per-user hash changed,
		// the method returns null, just as it does when nothing is stored.
		if(stateHashed != null && stateHashed.length() > 0) {
			String code = getApponsorHash(pref);
			for(State state : State.values()) {
				String hashed = CryptoUtil.hashWithKey(code, state.name());
				if(stateHashed.equals(hashed)) {
					return new StateResponse(state, payment);
				}
			}
		}
		return null;
	}
	
	
	/**
	 * 
	 * Get the apponsor hash and provide it as the result of this method.
	 * 
	 * @param pref
	 * @return
	 * @throws NoEmailAccountException 
	 * @throws NoDeviceIdException 
	 */
	String getApponsorHash(SharedPreferences pref) throws NoDeviceIdException, NoEmailAccountException {
		
		// Once cached, the hash is reused and the email and device lookups are skipped.
		String apponsorHash = pref.getString("com.veldano.apponsor.client.context.apponsorhash", null);
		
		if(apponsorHash == null || !(apponsorHash.length() > 0)) {
			
			Activity activity = this.activity;
			
			Account account = ContactsHelper.getAccount(activity);
			
			String email;
			
			if(account != null) {
				// Lowercasing with Locale.US keeps the hash the same whatever locale the device
				// uses.
				email = account.name.toLowerCase(Locale.US);
			} else {
				email = ContactsHelper.getEmail(activity);
			}
			
			if(email == null || !(email.length() > 0)) {
				throw new NoEmailAccountException();
			}
			
			Context context = activity;
			String deviceId;

			// Below API 14 the telephony device id is used. From 14 on a fixed non-empty string is
			// used, so the ANDROID_ID fallback runs only when the old path returns nothing.
			if (Build.VERSION.SDK_INT < 14) {
			    final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			    deviceId = tm.getDeviceId();
			} else {
			    deviceId = "NotTrackableDevice";
			}
			
			if(deviceId == null || !(deviceId.length() > 0)) {
				deviceId = Secure.getString(activity.getContentResolver(), Secure.ANDROID_ID);
				if(deviceId == null || !(deviceId.length() > 0)) {					
					throw new NoDeviceIdException();
				}
			}
			
			String appKey = this.configuration.getAppKey();
			
			// The format is app key, then '#', then the hash of the email, then the hash of email
			// plus device id.
			StringBuffer hashBase = new StringBuffer(appKey).append("#").append(CryptoUtil.hash(email)).append(CryptoUtil.hash(email+deviceId));
			
			apponsorHash =  hashBase.toString();
			
			Editor editor = pref.edit();
			editor.putString("com.veldano.apponsor.client.context.apponsorhash", apponsorHash);
			editor.commit();
		}
		
		return apponsorHash;
	}
	
	/**
	 * Determine the country code of this device.
	 */
	static void updateCountryCode(ApponsorManager manager) {
		// The country comes from the device, the emulator override, the locale and the client, and
		// the choice among them is made in ContactsHelper.
		manager.countryCode = ContactsHelper.resolveCountryCode(manager.activity, manager.configuration.getEmulatorCountryISOCode(), manager.locale.toString(), manager.getClient());
	}
	
	/**
	 * Throw if the country of this device is not in the server's list of allowed countries.
	 */
	static void checkCountryAllowed(ApponsorManager manager) throws CountryNotAllowedException, DoRequestException, InvalidJSONResponseException {
		// The comparison ignores case; an empty list or a null countryCode ends in
		// CountryNotAllowedException.
		for(AllowedCountry country : (List<AllowedCountry>) manager.getClient().getAllowedCountries(manager.locale.toString(), "0.2.4b", ApponsorConfig.CLIENT_TYPE)) {
			if(country.getIsoCode().equalsIgnoreCase(manager.countryCode)) {
				return;
			}
		}
		throw new CountryNotAllowedException();
	}
	
	/**
	 * Start apponsor verify.
	 */
	public void verify(boolean initRead) {
		// The flag is ignored and behaves exactly like verify().
		verify();
	}
	
	public void verify() {
		// Does nothing, and dispatches no event, while the manager is disabled or a run is in
		// progress.
		if(!isManagerDisabled() && !this.busy) {
			this.listening = true;
			this.busy = true;
			
			// cache some listeners and reactivate after verify is done
			if(apponsorListeners.size() > 0) {
				// The caller's listeners are cached and cleared so the manager alone handles each
				// step until resetListeners runs.
				pendingListeners = new HashSet(apponsorListeners);
				apponsorListeners.clear();
			}
			
			addApponsorListener(this);
			
			readState();
		}
	}
	/**
	 * Read the current state in a background thread.
	 */
	public void readState() {
		// Each call starts a new thread, and nothing here stops two calls from running at once.
		new Thread(new StateTask(this)).start();
	}
	/**
	 * Find a matching sponsor.
	 */
	public void findSponsor() {
		new Thread(new SponsorLookupTask(this)).start();
	}

	/**
	 * Register a client.
	 */
	public void register() {
		new Thread(new RegistrationTask(this)).start();
	}
	
	/**
	 * Show the registration screen for the given sponsor.
	 */
	public void approve(Sponsor sponsor) {
		// A null sponsor is reported as an exception event with method 2 instead of being thrown.
		if(sponsor == null) {
			this.dispatchEvent(new ResponseEvent(2, new NoSponsorSelectedException()));
		} else {
			this.sponsor = sponsor;
			this.registrationReceiver = new ApponsorRegistrationBroadcastReceiver(this);
			// The receiver is registered before the screen opens, so the register-button broadcast
			// reaches onReceive.
			activity.registerReceiver(registrationReceiver, new IntentFilter(ApponsorRegistrationBroadcastReceiver.APPONSOR_REGISTRATION_ACTION));		
			
			ContactsHelper contactHelper = ContactsHelper.getInstance();
			String sponsorText = null;
			try {
				SponsorProfile profile = this.sponsor.getSponsorProfile();
				// A MessageException from these checks or from the attribute collection is
				// dispatched as a method 2 exception event, and RegisterActivity is not started.
				ApponsorUtil.checkAttributes(profile.getRequestedAttributes(), activity);
				contactHelper.collectAttributes(this.sponsor.getSponsorProfile(), activity, this.configuration.getPublicKey(), countryCode);
					
				String text = this.sponsor.getSponsorText();
				
				ApponsorConfiguration config = this.configuration;
				SponsorProfile pro = this.sponsor.getSponsorProfile();
				
				// replaceAll treats its second argument as a replacement pattern, so the
				// configured and profile values below go through Matcher.quoteReplacement to keep
				// $ and \ literal.
				text = text.replaceAll("\\{apoName\\}", "Apponsor");
				text = text.replaceAll("\\{apoClientLibVersion\\}", "0.2.4b");
				text = text.replaceAll("\\{apoHomepage\\}", "http://www.adlib.example");
				text = text.replaceAll("\\{apoSupportEmail\\}", "support@adlib.example");

				// app config
				String appName = config.getAppName();
				// A null or empty config value becomes empty text, so its placeholder is simply
				// removed.
				if(appName == null || !(appName.length() > 0)) {
					appName = "";
				}
				appName = Matcher.quoteReplacement(appName);
				text = text.replaceAll("\\{appName\\}", appName);
				
				String appDescription = config.getAppDescription();
				if(appDescription == null || !(appDescription.length() > 0)) {
					appDescription = "";
				}
				appDescription = Matcher.quoteReplacement(appDescription);
				text = text.replaceAll("\\{appDescription\\}", appDescription);
				
				String appURL = config.getAppURL();
				if(appURL == null || !(appURL.length() > 0)) {
					appURL = "";
				}
				appURL = Matcher.quoteReplacement(appURL);
				text = text.replaceAll("\\{appURL\\}", appURL);
				
				String appAlternativeMarketLink = config.getAlternativMarketLink();
				if(appAlternativeMarketLink == null || !(appAlternativeMarketLink.length() > 0)) {
					appAlternativeMarketLink = "";
				}
				appAlternativeMarketLink = Matcher.quoteReplacement(appAlternativeMarketLink);
				text = text.replaceAll("\\{appAlternativeMarketLink\\}", appAlternativeMarketLink);
				
				String appEmail = config.getAppEmail();
				if(appEmail == null || !(appEmail.length() > 0)) {
					appEmail = "";
				}
				appEmail = Matcher.quoteReplacement(appEmail);
				text = text.replaceAll("\\{appEmail\\}", appEmail);					
				
				// sponsor profile
				text = text.replaceAll("\\{proName\\}", Matcher.quoteReplacement(pro.getName()));
				
				// Profile attribute values are read by attribute name and cast to String; missing
				// ones become empty text.
				String proDisplayname = (String) pro.getAttributes().get(ProfileAttribute.DISPLAYNAME.getAttributeName());
				if(proDisplayname == null || !(proDisplayname.length() > 0)) {
					proDisplayname = "";
				}					
				proDisplayname = Matcher.quoteReplacement(proDisplayname);
				text = text.replaceAll("\\{proDisplayName\\}", proDisplayname);
			
				// repalce locale 
				String proLocale = (String) pro.getAttributes().get(ProfileAttribute.LOCALE.getAttributeName());
				if(proLocale == null || !(proLocale.length() > 0)) {
					proLocale = "";
				}					
				proLocale = Matcher.quoteReplacement(proLocale);
				text = text.replaceAll("\\{proLocale\\}", proLocale);
				
				// replace email
				String proEmail = (String) pro.getAttributes().get(ProfileAttribute.EMAIL.getAttributeName());
				if(proEmail == null || !(proEmail.length() > 0)) {
					proEmail = "";
				}					
				proEmail = Matcher.quoteReplacement(proEmail);
				text = text.replaceAll("\\{proEmail\\}", proEmail);
				
				String proCarrier = (String) pro.getAttributes().get(ProfileAttribute.CARRIER.getAttributeName());
				if(proCarrier == null || !(proCarrier.length() > 0)) {
					proCarrier = "";
				}
				proCarrier = Matcher.quoteReplacement(proCarrier);
				text = text.replaceAll("\\{proCarrier\\}", proCarrier);

				String proSimOperator = (String) pro.getAttributes().get(ProfileAttribute.SIMOPERATOR.getAttributeName());
				if(proSimOperator == null || !(proSimOperator.length() > 0)) {
					proSimOperator = "";
				}
				proSimOperator = Matcher.quoteReplacement(proSimOperator);
				text = text.replaceAll("\\{proSimOperator\\}", proSimOperator);					

				String proModel = (String) pro.getAttributes().get(ProfileAttribute.MODEL.getAttributeName());
				if(proModel == null || !(proModel.length() > 0)) {
					proModel = "";
				}
				proModel = Matcher.quoteReplacement(proModel);
				text = text.replaceAll("\\{proModel\\}", proModel);

				sponsorText = text;

				profile = this.sponsor.getSponsorProfile();
				String publicKey = this.configuration.getPublicKey();
				
				// set sponsor text
				profile.getAttributes().put(ProfileAttribute.SPONSORTEXT.getAttributeName(), sponsorText);
				try {
					profile.getEncryptedAttributes().put(ProfileAttribute.SPONSORTEXT.getAttributeName(), CryptoUtil.forPublicKey(publicKey).encrypt(sponsorText));
				} catch(Exception e) {
					// An encryption failure is wrapped in AttributeEncryptionException, which the
					// MessageException handler below catches.
					throw new AttributeEncryptionException(e);
				}
			} catch (MessageException e) {
				this.dispatchEvent(new ResponseEvent(2, e));
				return;
			} 
			
			// The whole sponsor profile is sent as an extra, so it must be Parcelable or
			// Serializable.
			Intent intent = new Intent(activity, RegisterActivity.class);
			intent.putExtra("com.veldano.apponsor.client.context.session.sponsor.text", sponsorText);
			intent.putExtra("com.veldano.apponsor.client.context.sponsor.logo", this.sponsor.getLogoData());
			intent.putExtra("com.veldano.apponsor.client.context.sponsor.logo.mimetype", this.sponsor.getLogoMimeType());
			intent.putExtra("com.veldano.apponsor.client.context.profile.attributes", this.sponsor.getSponsorProfile());
			intent.putExtra("com.veldano.apponsor.client.context.sponsor.privacy.policy", this.sponsor.getPrivacyPolicy());
			// The sponsor's registration period is mapped to a string resource id, and the
			// resolved text is sent.
			intent.putExtra("com.veldano.apponsor.client.context.registration.period", activity.getString((Integer) ApponsorConfig.REGISTRATION_PERIODS.get(this.sponsor.getRegistrationPeriod())));
			activity.startActivity(intent);		
		}
	}
	
	public void closeApp() {
		// Progress is closed on the UI thread, then the activity finishes and the process is
		// killed.
		this.activity.runOnUiThread(new ListenerCloser(this));
		this.activity.finish();
	    android.os.Process.killProcess(android.os.Process.myPid());				
	}

	@Override
	public void onResponse(ResponseEvent event) {
		if(this.listening) {
			switch(event.getEventType()) {
			case RESPONSE:
				int method = event.getMethod();
				
				Response response = event.getResponse();
				
				switch(method) {
				// state request
				case 0:
					StateResponse sr = (StateResponse) response;
					
					this.activity.runOnUiThread(new ListenerCloser(this));
					
					switch(sr.getState()) {
					case REGISTERED:
						resetListeners();
						this.dispatchEvent(new ResponseEvent(0, sr));
						this.busy = false;
						break;
					case BLOCKED:
						resetListeners();
						this.dispatchEvent(new ResponseEvent(0, sr));
						this.busy = false;
						break;
					case UNKNOWN:						
						showProgress(activity.getString(R.string.apponsor_dialog_progress_verify_title), activity.getString(R.string.apponsor_dialog_progress_verify_find_sponsor_message));
						findSponsor();
						break;
					case EXPIRED:
						showProgress(activity.getString(R.string.apponsor_dialog_progress_verify_title), activity.getString(R.string.apponsor_dialog_progress_verify_find_sponsor_message));
						findSponsor();
						break;
					}
					break;
					
				// sponsor request
				case 1:
					// Sponsor step: only the first sponsor is offered. An empty or null list ends
					// the run and passes the sponsor response to the caller.
					SponsorResponse sp = (SponsorResponse) response;
					this.activity.runOnUiThread(new ListenerCloser(this));
					
					if(sp.getSponsorList() != null && sp.getSponsorList().size() > 0) {
						Sponsor s = (Sponsor) sp.getSponsorList().get(0);
						approve(s);
					} else {
						resetListeners();
						this.dispatchEvent(new ResponseEvent(1, sp));
						this.busy = false;
					}
					break;

				// approve request
				case 2:
					// Approve step: this event comes from the registration broadcast. Approval
					// moves on to registration; a decline ends the run.
					ApproveResponse ar =  (ApproveResponse) response;
					if(ar.isApproved()) {
						showProgress(activity.getString(R.string.apponsor_dialog_progress_verify_title), activity.getString(R.string.apponsor_dialog_progress_verify_register_message));				
						register();
					} else {
						resetListeners();
						this.activity.runOnUiThread(new ListenerCloser(this));
						this.dispatchEvent(new ResponseEvent(2, ar));
						this.busy = false;
					}
					break;

				// registration request
				case 3:
					// Registration step: the result always ends the run and goes to the caller's
					// listeners.
					RegistrationResponse rr =  (RegistrationResponse) response;
					this.activity.runOnUiThread(new ListenerCloser(this));
					resetListeners();
					this.dispatchEvent(new ResponseEvent(3, rr));
					this.busy = false;
					break;

				}
				break;
			// Any exception event ends the run and reaches the restored listeners unchanged.
			case EXCEPTION:
				this.activity.runOnUiThread(new ListenerCloser(this));
				resetListeners();
				this.dispatchEvent(event);
				this.busy = false;
				break;
			}
		}
	}
	
	/**
	 * Check if client is already registered.
	 * 
	 * @return
	 */
	public boolean isRegistered() {
		boolean registered = false;
		try {
			// Any failure, including the NullPointerException when readStoredState returns null,
			// gives false; the 14-day freshness is not checked here.
			StateResponse state = readStoredState(activity.getSharedPreferences("com.veldano.apponsor.client.context", Context.MODE_PRIVATE));
			if(state.getState().equals(State.REGISTERED)) {
				registered = true;
			}
		} catch (Exception e) {
			registered = false;
		}
		return registered;
	}
	
	/**
	 * Disable apponsor manager by storing a disabled flag in shared preferences.
	 */
	public void disableManager(Date date) {
		SharedPreferences sp = activity.getSharedPreferences("com.veldano.apponsor.client.context", Context.MODE_PRIVATE);
		Editor e = sp.edit();
		// Stores the flag together with an end time, and a null date stores 0. How these values
		// are read is decided by ContactsHelper.isDisabled.
		e.putBoolean("com.veldano.apponsor.client.context.disbale.state", Boolean.TRUE);
		if(date != null) {
			e.putLong("com.veldano.apponsor.client.context.disbale.until", date.getTime());
		} else {
			e.putLong("com.veldano.apponsor.client.context.disbale.until", 0);
		}
		e.commit();
	}
	
	/**
	 * Allow to check if the manager was disabled by calling disableManager.
	 * 
	 * @return true if manager is disabled.
	 */
	public boolean isManagerDisabled() {
		// verify checks this before it starts, so while it returns true no run begins.
		return ContactsHelper.isDisabled(activity.getSharedPreferences("com.veldano.apponsor.client.context", Context.MODE_PRIVATE));
	}
	
	/**
	 * This method enable manager by removing all flags.
	 */
	public void enableManager() {
		ContactsHelper.clearDisabledState(activity.getSharedPreferences("com.veldano.apponsor.client.context", Context.MODE_PRIVATE));
	}	
	
	
	/**
	 * Interface for wait activity.
	 *
	 */
	public interface ProgressListener {
		
		/**
		 * Close the progress dialog.
		 */
		void close();
		
	}
	
	/**
	 * Turns the register-button result from RegisterActivity into the approve step of the flow.
	 */
	public static class ApponsorRegistrationBroadcastReceiver extends BroadcastReceiver {
		
		public static final String APPONSOR_REGISTRATION_ACTION = "com.veldano.apponsor.actions.register";
		private ApponsorManager manager;
		
		public ApponsorRegistrationBroadcastReceiver(ApponsorManager manager) {
			this.manager = manager;
		}

	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	final String action = intent.getAction();
	        // Broadcasts with any other action are ignored.
	        if (action.equals(APPONSOR_REGISTRATION_ACTION)) {
	            Bundle extras = intent.getExtras();
	            // getBoolean gives false if the extra is missing, which counts as a decline.
	            this.manager.registerClicked = extras.getBoolean("com.veldano.apponsor.registeractivity.extra.register.button.result");
	            
	            Log.d("ApponsorManager", "Got broadcast event for apponsor registration actio. Register button is hit? " + manager.registerClicked);
	            
	            // The stored receiver is unregistered, so each approve call handles exactly one
	            // broadcast.
	            context.unregisterReceiver(this.manager.registrationReceiver);
	            // Wraps the click result as an approve response with method 2, which onResponse
	            // handles in its approve step.
	            this.manager.dispatchEvent(new ResponseEvent(2, new ApproveResponse(this.manager.registerClicked)));
	        }
	    }		
	}
}
