package com.ZentaLio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.veldano.apponsor.client.lib.ApponsorManager;
import com.veldano.apponsor.client.lib.IApponsorListener;
import com.veldano.apponsor.client.lib.ResponseEvent;
import com.veldano.apponsor.client.lib.conf.ApponsorConfiguration;
import com.veldano.apponsor.client.lib.exceptions.ApponsorServerNotReachableException;
import com.veldano.apponsor.client.lib.exceptions.ApponsorServiceNotAvailableException;
import com.veldano.apponsor.client.lib.exceptions.CountryNotAllowedException;
import com.veldano.apponsor.client.lib.exceptions.DoRequestException;
import com.veldano.apponsor.client.lib.exceptions.MinimumPermissionsException;
import com.veldano.apponsor.client.lib.exceptions.MissingConfigurationAttributeException;
import com.veldano.apponsor.client.lib.exceptions.MissingPermissionException;
import com.veldano.apponsor.client.lib.exceptions.NoDeviceIdException;
import com.veldano.apponsor.client.lib.exceptions.NoEmailAccountException;
import com.veldano.apponsor.client.lib.exceptions.NoLocaleException;
import com.veldano.apponsor.client.lib.exceptions.NoNetworkConnectionException;
import com.veldano.apponsor.client.lib.exceptions.NoSponsorFoundException;
import com.veldano.apponsor.client.lib.exceptions.UnknownOfflineStateException;
import com.veldano.apponsor.client.lib.messages.ApproveResponse;
import com.veldano.apponsor.client.lib.messages.RegistrationResponse;
import com.veldano.apponsor.client.lib.messages.Response;
import com.veldano.apponsor.client.lib.messages.SponsorResponse;
import com.veldano.apponsor.client.lib.messages.StateResponse;
import com.veldano.apponsor.client.lib.messages.sponsor.Sponsor;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

import junit.framework.Assert;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class Main extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener, IApponsorListener
	{

	public static boolean isRegisteredUser = false;

	
	String[] arrayOfMelodyNames;
	String[] arrayOfMelodyResources;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	int MelodyAktivna;
	public static MediaPlayer mp;
	CountDownTimer timer;
	
    int PLAYER_STATE;
	private Scene mainScene;
	
	//MAIN
	private Sprite kanap;
	private Sprite levaNoga;
	private Sprite desnaNoga;
	private Sprite levaRuka;
	private Sprite desnaRuka;
	private Sprite PauseSprite;
	private Sprite PlaySprite;
	
	Text elapsedText;
	public int VremeIzvrsenja;
	public int VremePauzirano;
	public int PreostaloVreme;
	public int Minuti;
	public int Sekunde;	
	
	//ANIMACIJE
	MoveModifier KanapAnimacija;
	RotationAtModifier desnaNogaAnimacijaDole;
	RotationAtModifier levaNogaAnimacijaDole;
	RotationAtModifier levaRukaAnimacijaDole;
	RotationAtModifier desnaRukaAnimacijaDole;
	RotationAtModifier KanapRotacijaLevo;
	RotationAtModifier KanapRotacijaDesno;
	RotationAtModifier KanapRotacijaLevoNazad;
	RotationAtModifier KanapRotacijaDesnoNazad;
	
	
	public void getAllFilesInAssetByExtension(Context currentContext, final String assetFolder, final String extension) {
		Assert.assertNotNull(currentContext);
        AssetManager assetManager = currentContext.getAssets();
        try {
				// If the list throws IOException, both melody arrays stay as they were (null on
				// first call) and later lookups by index will fail.
				String [] listOfFiles = assetManager.list(assetFolder);
				
				arrayOfMelodyNames = new String[listOfFiles.length];
				arrayOfMelodyResources = new String[listOfFiles.length];
				for (int i = 0; i < listOfFiles.length; i++) 
				{
					String nazivFajla = listOfFiles[i];
					
					arrayOfMelodyResources[i] = assetFolder + "/" + nazivFajla;
	                // Drops the last four characters, assuming a three-letter extension with its
	                // dot; a file name shorter than four characters throws
	                // StringIndexOutOfBoundsException.
	                arrayOfMelodyNames[i] = nazivFajla.substring(0, nazivFajla.length() - 4);
	                Log.v("Naslov", arrayOfMelodyNames[i]);

				}	
        } 
        catch (IOException e) { e.printStackTrace(); }
	}
	
	public void prepareMelody(int i)
	{	
		if(mp != null)
		{
			// State 0 means the player has never been given a data source; any other state needs
			// reset() before setDataSource, which the player rejects otherwise.
			if (PLAYER_STATE != 0)
			{
				mp.reset(); 
			}
			try 
			{
				AssetFileDescriptor descriptor = this.getAssets().openFd(arrayOfMelodyResources[i]);
				mp.setDataSource( descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
				mp.prepare();
				mp.setLooping(true);
				// State 1 is prepared. The descriptor is only closed on success; an exception
				// leaves it open.
				PLAYER_STATE = 1;
				descriptor.close();
	        }
			catch (IOException e){e.printStackTrace();}	
		}
	}
	
	//PLAYER KONTROLA
	public void PlayerControl(int input)
	{
		switch (input) {
		case 1: // PREPARE
			prepareMelody(MelodyAktivna);
			break;
		case 2: // STOP
			// Only a playing (3) or paused (4) player is stopped; in any other state this case
			// does nothing, so a stop before playing leaves PLAYER_STATE unchanged.
			if ((PLAYER_STATE == 3) || (PLAYER_STATE == 4)) // PLAYING || PAUSING
			{
				mp.stop();
					// The countdown display is reset 1.5 seconds after stopping, on the engine
					// update thread, and the handler unregisters itself so it fires once.
					mainScene.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() 
					{
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) 
						{
							mainScene.unregisterUpdateHandler(pTimerHandler);
							// The key read here differs in case from "VremePauzirano" written in
							// onTick, so unless it was stored elsewhere this falls back to 300
							// seconds (shown as 05:00).
							VremeIzvrsenja = prefs.getInt("VremeIZvrsenja", 300);
							PrikazTimera();
						}
					}));
				// State 2 is stopped. A stopped player must be prepared again (case 1) before
				// start() works.
				PLAYER_STATE = 2;
			}
			break;
		case 3: // PLAY
			mp.start(); 
			PLAYER_STATE = 3;
			break;
		case 4://PAUSE
			mp.pause();
			PLAYER_STATE = 4;
			break;
		default:
			break;
		}
	}
	
	private void ResetAppState()
	{
		// State 5 is a fresh player. It is nonzero, so prepareMelody calls reset() on the new
		// player before setting its source.
		PLAYER_STATE=5;
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		if (mp != null)
		{
			// The old player is dropped without release(), so its native resources are only freed
			// when it is collected.
			mp = null;
		}
		mp = new MediaPlayer();
		prepareMelody(MelodyAktivna);
	}
	
	public void PromenaPlayPause()
	{
		mainScene.detachChild(PauseSprite);
		mainScene.detachChild(PlaySprite);
		mainScene.unregisterTouchArea(PauseSprite);
		mainScene.unregisterTouchArea(PlaySprite);
		
		// Pause is shown only while playing (state 3); every other state shows Play. Both sprites
		// are detached and unregistered first so neither is attached or touchable twice.
		if(PLAYER_STATE == 3)
		{
			mainScene.attachChild(PauseSprite);
			mainScene.detachChild(PlaySprite);
			mainScene.unregisterTouchArea(PlaySprite);
			mainScene.registerTouchArea(PauseSprite);
		}
		else if (PLAYER_STATE == 4)
		{
			mainScene.attachChild(PlaySprite);
			mainScene.detachChild(PauseSprite);
			mainScene.unregisterTouchArea(PauseSprite);
			mainScene.registerTouchArea(PlaySprite);
		}
		else if (PLAYER_STATE == 2)
		{
			mainScene.attachChild(PlaySprite);
			mainScene.detachChild(PauseSprite);
			mainScene.unregisterTouchArea(PauseSprite);
			mainScene.registerTouchArea(PlaySprite);	
		}
		else
		{
			mainScene.attachChild(PlaySprite);
			mainScene.detachChild(PauseSprite);
			mainScene.unregisterTouchArea(PauseSprite);
			mainScene.registerTouchArea(PlaySprite);
		}
	}
	
	public void PrikazTimera()
	{
		// Splits seconds into mm:ss with zero padding, e.g. 305 gives 5 and 5, shown as "05:05".
		// Minutes of 100 or more print with three digits.
		PreostaloVreme = VremeIzvrsenja;
		Minuti = PreostaloVreme / 60;
		Sekunde = PreostaloVreme % 60; 
		
		// While paused the text is left untouched so it keeps the time at which playback was
		// paused.
		if (PLAYER_STATE != 4) {
				if (Sekunde >= 0 && Sekunde <= 9)
				{
					if (Minuti < 10)
					{
						elapsedText.setText("0" + Integer.toString(Minuti) + ":" + "0" + Integer.toString(Sekunde));
					}
					else
					{
						elapsedText.setText(Integer.toString(Minuti) + ":" + "0" + Integer.toString(Sekunde));
					}
				}
				else
				{
					if(Minuti < 10)
					{
						elapsedText.setText("0" + Integer.toString(Minuti) + ":" + Integer.toString(Sekunde));
					}
					else
					{
						elapsedText.setText(Integer.toString(Minuti) + ":" + Integer.toString(Sekunde));
					}
				}
		}
	}

	//WHEN PRESS B) STOP WHILE ANIM		
	void StopirajPrekoDugmeta()
	{
		PlayerControl(2);
		PromenaPlayPause();
		
		// Sprites stop updating and lose their modifiers, then are put back at their rest
		// positions; resetting the modifiers lets them run from the start when registered again.
		kanap.setIgnoreUpdate(true);
		levaRuka.setIgnoreUpdate(true);
		desnaRuka.setIgnoreUpdate(true);
		levaNoga.setIgnoreUpdate(true);
		desnaNoga.setIgnoreUpdate(true);
		
		kanap.unregisterEntityModifier(KanapRotacijaLevo);
		kanap.unregisterEntityModifier(KanapRotacijaLevoNazad);
		kanap.unregisterEntityModifier(KanapRotacijaDesno);
		kanap.unregisterEntityModifier(KanapRotacijaDesnoNazad);
		kanap.unregisterEntityModifier(KanapAnimacija);
		levaRuka.unregisterEntityModifier(levaRukaAnimacijaDole);
		desnaRuka.unregisterEntityModifier(desnaRukaAnimacijaDole);
		levaNoga.unregisterEntityModifier(levaNogaAnimacijaDole);
		desnaNoga.unregisterEntityModifier(desnaNogaAnimacijaDole);
		
		kanap.setPosition(340, 360);
		levaRuka.setPosition(111, 516);
		desnaRuka.setPosition(403, 516);
		levaNoga.setPosition(230, 700);
		desnaNoga.setPosition(413, 700);		
		
		KanapAnimacija.reset();
		KanapRotacijaLevo.reset();
		KanapRotacijaLevoNazad.reset();
		KanapRotacijaDesno.reset();
		KanapRotacijaDesnoNazad.reset();
		kanap.setRotation(0);
		levaRukaAnimacijaDole.reset();
		desnaRukaAnimacijaDole.reset();
		levaNogaAnimacijaDole.reset();
		levaNogaAnimacijaDole.reset();
		desnaNogaAnimacijaDole.reset();
		
		StopTimer();
	}
	
	public void StopTimer()
	{
		if(timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}
	
	// TIMER CONTROL
	public void StartTimer(long VremeIzvrsenjaTimera, long frekvencijaMillisecs)
	{
		if(timer == null)
		{
			// Only one countdown runs at a time; a call while one exists is ignored, so the
			// interval and duration of the running timer stay in effect.
			timer = new CountDownTimer(VremeIzvrsenjaTimera,frekvencijaMillisecs)
		      {
		         public void onTick(long millisUntilFinished) 
		         {
		        	 // Remaining time is truncated to whole seconds, e.g. 299999 ms gives 299.
		        	 VremeIzvrsenja = (int)(millisUntilFinished / 1000);
		        	 VremePauzirano = (int)(millisUntilFinished / 1000);
		        	 PrikazTimera();
		        	 // The remaining seconds are saved on every tick so they survive the activity
		        	 // being closed.
		        	 editor.putInt("VremePauzirano", VremePauzirano);
					 editor.commit();
					 editor.apply();
		             Log.d("Vreme", Integer.toString(VremeIzvrsenja));
		         }

		         public void onFinish() 
		         {
		        	 // Cleared before stopping so a later StartTimer can create a new countdown.
		        	 timer = null;
		        	 PlayerControl(2);
		         }
		      };
		      timer.start();
		}
	}
	
	
	private enum SceneType
	{
		SPLASH,
		MAIN,
		SETTINGS,
		MELODY,
		INFO,
		TIMER,
	}	
	
  //APPONSOR
	protected SponsorResponse sponsorResponse;
	AdView mAdView;
	
	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams;

		// The render surface fills the layout and the banner is placed over it at the bottom
		// centre, added after the surface so it draws on top.
		frameLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.FILL);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    	
		 mAdView = new AdView(this);
		 mAdView.setAdUnitId(getString(R.string.addMobBanner));
		 mAdView.setAdSize(AdSize.SMART_BANNER);
		 // The banner starts hidden; it only becomes visible once an ad has loaded, and only for
		 // users not stored as registered.
		 mAdView.setVisibility(View.GONE);
		 mAdView.setBackgroundColor(Color.TRANSPARENT);
	    
		 mAdView.setAdListener(new AdListener() {
	    	    @Override
	    	    public void onAdLoaded() {
	    	        super.onAdLoaded();
	    	        // Visibility is changed on the UI thread because views may only be touched
	    	        // there.
	    	        runOnUiThread(new Runnable() {
	    	            @Override
	    	            public void run() {
	    	                if(mAdView != null && !Main.checkIfIsRegisteredUser(getApplicationContext())) {
	    	                	mAdView.setVisibility(View.VISIBLE);
	    	                } else {
	    	                    if(mAdView != null) {
	    	                    	mAdView.setVisibility(View.INVISIBLE);
	    	                    }
	    	                }
	    	            }
	    	        });
	    	    }
	    	});
		 mAdView.refreshDrawableState();
		 AdRequest adRequest = new AdRequest.Builder().build();
	        
		 mAdView.loadAd(adRequest);
		
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
      			
		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity=Gravity.CENTER; 
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(mAdView, adViewLayoutParams);
		
        this.setContentView(frameLayout, frameLayoutLayoutParams);   
		
		// Unregistered users get the AppOnsor check and the banner is hidden until the ad loads;
		// registered users skip AppOnsor entirely.
		if(!checkIfIsRegisteredUser(getApplicationContext())){
			if(mAdView != null) {
				mAdView.setVisibility(View.INVISIBLE);
			}
			
			ApponsorConfiguration config = new ApponsorConfiguration(
					this.getString(R.string.app_name),
					"YOUR_APPONSOR_APP_ID",
					"YOUR_APPONSOR_PUBLIC_KEY");
			
			config.setAppDescription("Registration is not supported in your country.");
			config.setAppURL("https://play.google.com/store/apps/details?id="+getPackageName());
	
			this.getSharedPreferences("AppOnsorSettings",Context.MODE_PRIVATE);
			
			ApponsorManager.init(this, config);
			ApponsorManager.getInstance().addApponsorListener(this);
			// verify() is skipped while the manager is disabled, so a device disabled by
			// disableManagerFor is not checked again until that date.
			if (!ApponsorManager.getInstance().isManagerDisabled()){
				ApponsorManager.getInstance().verify();
			}
		} else {
			if(mAdView != null) {
				mAdView.setVisibility(View.VISIBLE);
			}
		} 
		
		
	}

	 /**
	  * Also updates the static isRegisteredUser as a side effect, so every caller refreshes the
	  * shared flag from preferences.
	  */
	 public static boolean checkIfIsRegisteredUser(Context context){
		 SharedPreferences settings = context.getSharedPreferences("AppOnsorSettings",Context.MODE_PRIVATE);
		 isRegisteredUser = settings.getBoolean("isRegisteredUser", false);
			return isRegisteredUser;	         
	 }
		
	@Override
	public void onResponse(final ResponseEvent event)
	{
		switch (event.getEventType())
		{

			case response:
				// handle response
				handleResponse(event.getMethod(), event.getResponse());
				break;

			case exception:

				/* ApponsorManager und AppOnsor werden gestoppt,
				* bis die Ursache der Exception behoben wird.
				*/
				if (event.getException() instanceof CountryNotAllowedException){
					/* Ursache wird nie behoben ... */
					disableManagerFor(0, 1);
				}else if (event.getException() instanceof ApponsorServerNotReachableException    ||
						  event.getException() instanceof ApponsorServiceNotAvailableException  ||
						  event.getException() instanceof DoRequestException                    ||
						  event.getException() instanceof NoNetworkConnectionException          ||
						  event.getException() instanceof NoSponsorFoundException               ||
						  event.getException() instanceof UnknownOfflineStateException          ||
						  event.getException() instanceof NoLocaleException )
				{
					/* manager wird für einen Tag deaktiviert */
					disableManagerFor(1, 0);
				}else if (event.getException() instanceof NoEmailAccountException             ||
						  event.getException() instanceof NoDeviceIdException                 ||
						  event.getException() instanceof MissingPermissionException          ||
						  event.getException() instanceof MissingConfigurationAttributeException ||
						  event.getException() instanceof MinimumPermissionsException
				){
					/* Ursache wird nicht behoben ... */
					ApponsorManager.getInstance().disableManager(null);
				}

				break;

			default:
				break;
		}
	}

	/**
	 * commit() writes synchronously, so the flag is on disk before the banner is hidden by the
	 * caller.
	 */
	void saveIfIsRegisteredUserToXML() {
		 SharedPreferences settings = this.getSharedPreferences("AppOnsorSettings",Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = settings.edit();
		 editor.putBoolean("isRegisteredUser", true);
		 editor.commit();
	 }
	 
	/**
	 * Disables the manager until the given number of days and months from now.
	 * @param addDays
	 * @param addMonths
	 */
	private void disableManagerFor(int addDays , int addMonths){
		// Days are added before months, e.g. (1, 0) gives this time tomorrow and (0, 1) the same
		// day next month, with the day clamped to the month's length.
		final java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.add(java.util.Calendar.DATE , addDays);
		cal.add(java.util.Calendar.MONTH , addMonths);

		ApponsorManager.getInstance().disableManager(cal.getTime());
	}

	/**
	 * Shows a simple Dialog with the set title and message of the response.
	 */
	protected void showResponse(Response response){

		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

		dialogBuilder.setTitle(response.getTitle());
		dialogBuilder.setMessage(response.getResourceStringMessage(this));

		// The dialog is built with this activity as its context, so it must be shown while the
		// activity is alive.
		dialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener()
		{
			public void onClick(final DialogInterface dialog, final int which)
			{
				if (dialog != null)
				{
					dialog.dismiss();
				} // if
			} // onClick
		});

		final AlertDialog alert = dialogBuilder.create();
		alert.show();
	}

	
	private void handleResponse(int method, Response response)
	{
	
		switch (method)
		{
			case 2: // approve request
				ApproveResponse approveRsp = (ApproveResponse) response;
				boolean approved = approveRsp.isApproved();
				break;

			case 3: // registration request
				RegistrationResponse registrationRsp = (RegistrationResponse) response;
				switch (registrationRsp.getRegistrationState())
				{
					case KO:
						break;
					case OK:
						// handle the registration success
						isRegisteredUser = true;
						saveIfIsRegisteredUserToXML();
						// mAdView is created in onSetContentView, which runs before AppOnsor is
						// initialised, so it is set when responses arrive.
						mAdView.setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				switch (registrationRsp.getPayment())
				{
					default:
						break;
				}
				break;

			case 1: // sponsor request
				sponsorResponse = (SponsorResponse) response;

				if (sponsorResponse.getSponsorList() != null)
				{
					// Only the first sponsor is read; an empty non-null list throws
					// IndexOutOfBoundsException.
					final Sponsor sponsor = sponsorResponse.getSponsorList().get(0);
				}

				break;

			case 0: // state request

				StateResponse stateRsp = (StateResponse) response;
				switch (stateRsp.getState())
				{
					case OK:
						// handle state OK
						isRegisteredUser = true;
						saveIfIsRegisteredUserToXML();
						mAdView.setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				// A TRIALED payment also counts as registered and hides the banner, the same as
				// state OK.
				switch (stateRsp.getPayment())
				{
					case TRIALED:
						// handle payment trialed
						isRegisteredUser = true;
						saveIfIsRegisteredUserToXML();
						mAdView.setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
			// The state case has no break and falls through to default, which only breaks, so
			// nothing further runs.
			default:
				break;
		}
	}
	}
