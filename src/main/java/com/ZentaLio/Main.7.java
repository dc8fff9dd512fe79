package com.ZentaLio;
import android.content.SharedPreferences;
import android.util.Log;
import com.veldano.apponsor.client.lib.IApponsorListener;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Activity holding the info and melody menus. It handles their item clicks itself.
 */
public class Main extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener,IApponsorListener
{

	private ITextureRegion InfoBgTextureRegion,TextPrivacyTextureRegion,TextPlayTextureRegion;
	
	protected MenuScene InfoScene;
	private Sprite izgled, PlayOptionsSprite,PrivacySprite; 
	SpriteMenuItem PlayOptions,Privacy;
	Text PlayText, PlayTipsNaslov,PrivacyText,PrivacyNaslovText;
	
	protected ITextureRegion mInfoPlayTextureRegion, mInfoPrivacyTextureRegion;
	
	
	//Melody menu fields
	private ITextureRegion IzgledTextureRegion;
	protected ITextureRegion mMelody1TextureRegion, mMelody2TextureRegion, mMelody3TextureRegion;
	private BitmapTextureAtlas mMelodyMenu1Texture,mMelodyMenu2Texture,mMelodyMenu3Texture;
	protected MenuScene MelodyScene;
	SpriteMenuItem Melody1,Melody2,Melody3;
	Text MelodyMenu1Text,MelodyMenu2Text,MelodyMenu3Text;
	int MelodyAktivna;
	SharedPreferences prefs; 
	String[] arrayOfMelodyNames;
	private Camera camera;
	private Font SettingsFont;
	
	/**
	 * Builds the info menu with two tab items, a draggable text sprite and titles. camera, the
	 * texture regions and SettingsFont must already be loaded.
	 */
	public void createInfoMenu()
	{
		InfoScene = new MenuScene(camera);
		InfoScene.setPosition(0,0);
		// White background, shown because setBackgroundEnabled(true) is called below.
		InfoScene.setBackground(new Background(1f,1f,1f));
		
		izgled = new Sprite(0, 0, InfoBgTextureRegion, getVertexBufferObjectManager());
		
		// Ids 29 and 30 identify the info tabs in onMenuItemClick.
		PlayOptions = new SpriteMenuItem(29, mInfoPlayTextureRegion, getVertexBufferObjectManager());
		// Standard alpha blending so transparent pixels in the item image let the background show
		// through.
		PlayOptions.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
				
		Privacy = new SpriteMenuItem(30, mInfoPrivacyTextureRegion, getVertexBufferObjectManager());
		Privacy.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		InfoScene.buildAnimations();
		
		PlayOptionsSprite = new Sprite(125, 250, TextPlayTextureRegion, this.getVertexBufferObjectManager()) 
		   {
		        @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
		        {
		        	
		        	// Dragging only follows touches with Y in [250, 1000). X stays at 125 and the
		        	// sprite is centred on the finger. For example, a touch at Y 600 with height
		        	// 100 puts the top at 550.
		        	if(pSceneTouchEvent.getY() >= 250 && pSceneTouchEvent.getY() < 1000) 
	                {
		        		setPosition(125, pSceneTouchEvent.getY() - this.getHeight() / 2);
	                    Log.v("Y",Float.toString(this.getY()));
	                }
		        	
		        	if (pSceneTouchEvent.isActionDown()){
		                Log.v("SKROL TEXT", "DOWN");
		            }
		            if (pSceneTouchEvent.isActionUp()){
		                Log.v("SKROL TEXT", "UP");
		            }
		        	
		        	
	                
	                return true;
		        } 
		   }; 
		   
		PrivacySprite = new Sprite(125, 250, TextPrivacyTextureRegion, this.getVertexBufferObjectManager()) 
		   {
		        @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
		        {
		        	// Same vertical drag rule as PlayOptionsSprite.
		        	if(pSceneTouchEvent.getY() >= 250 && pSceneTouchEvent.getY() < 1000) 
	                {
	                    setPosition(125, pSceneTouchEvent.getY() - this.getHeight() / 2);
	                    Log.v("Y",Float.toString(this.getY()));
	                }

		        	
		        	if (pSceneTouchEvent.isActionDown()){
		                Log.v("SKROL TEXT", "DOWN");
		            }
		            if (pSceneTouchEvent.isActionUp()){
		                Log.v("SKROL TEXT", "UP");
		            }
	                
	                return true;
		        } 
		   }; 
		   
		   PlayText = new Text(110, 280, SettingsFont, "PlayText", getVertexBufferObjectManager() ) {

			        @Override
			        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			        {
			        	
			        	// This text has no Y bounds, so it follows any touch position.
			        	setPosition(110, pSceneTouchEvent.getY() - this.getHeight() / 2);
			        	
			         	if (pSceneTouchEvent.isActionDown()){
			                Log.v("SKROL TEXT", "DOWN");
			            }
			            if (pSceneTouchEvent.isActionUp()){
			                Log.v("SKROL TEXT", "UP");
			            }
			            
		                
		                return true;
			        } 
		   	    }; 
		   	    
		InfoScene.attachChild(PlayText);
		
		PrivacyText = new Text (220, 980, SettingsFont, "PrivacyText", getVertexBufferObjectManager() ) {

	        @Override
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	        {

	        	// X is set to the text's own width, so the horizontal position depends on the
	        	// text's length.
	        	setPosition(this.getWidth(), pSceneTouchEvent.getY() - this.getHeight() / 2);
	        	
	         	if (pSceneTouchEvent.isActionDown()){
	                Log.v("SKROL TEXT", "DOWN");
	            }
	            if (pSceneTouchEvent.isActionUp()){
	                Log.v("SKROL TEXT", "UP");
	            }
	            
                
                return true;
	        } 
					    	    
		};
		
		InfoScene.attachChild(PrivacyText);
		
		
		InfoScene.attachChild(PlayOptionsSprite);
		InfoScene.attachChild(PrivacySprite);
		// izgled is attached after the texts and sprites, so it is drawn after them.
		InfoScene.attachChild(izgled);

		
	    PlayOptionsSprite.setVisible(true);
	    // Both sprites sit at the same spot, so only one is shown at a time.
	    PrivacySprite.setVisible(false);
		
		InfoScene.addMenuItem(PlayOptions);
		PlayOptions.setPosition(130, 177.5f);
		
		InfoScene.addMenuItem(Privacy);
		Privacy.setPosition(365, 177.5f);
		
		
		PlayTipsNaslov = new Text(170, 186, SettingsFont, "PlayTips", 
					getVertexBufferObjectManager() );
		

		InfoScene.attachChild(PlayTipsNaslov);

		
		PrivacyNaslovText = new Text(400, 186, SettingsFont, "Privacy",
					getVertexBufferObjectManager() );

		InfoScene.attachChild(PrivacyNaslovText);
		
		InfoScene.setBackgroundEnabled(true);
				
		InfoScene.setOnMenuItemClickListener(this);
		
		// Only PlayOptionsSprite is registered, so only it receives onAreaTouched. The overrides
		// on PrivacySprite and the two texts run only if they are registered too.
		InfoScene.registerTouchArea(PlayOptionsSprite);
		
	}
	
	
    /**
     * Rebuilds the melody menu from the saved selection. prefs, the three atlases and
     * arrayOfMelodyNames must be set before calling.
     */
    public void createMelodyMenu () 
	    {
			
	    	MelodyScene = new MenuScene(camera);
	    	
	    	//postavljanje parametara za trenutno aktivnu melodiju	    	
	    	MelodyAktivna = prefs.getInt("MelodyAktivna", 0);	    	
	    	
	    	MelodyScene.setPosition(0,0);
	
			// This overwrites the izgled field, so it refers to whichever menu was built last.
			izgled = new Sprite(0, 0, IzgledTextureRegion, getVertexBufferObjectManager());
	
			//crtanje melody menu boxova, prvi je obojen ako je trenutno aktivan, drugi ako nije
			
			if(MelodyAktivna == 0) {
				// Clear the atlas first so it holds only this one bitmap at 0,0.
				// mMelody1TextureRegion points into the same atlas, so the box shows the selected
				// or plain image depending on the saved choice.
				mMelodyMenu1Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu1Texture, this, "box za melody sel.png", 0, 0);
			
			// Ids 5, 6 and 7 are what onMenuItemClick receives for the three melody boxes.
			Melody1 = new SpriteMenuItem(5, mMelody1TextureRegion, getVertexBufferObjectManager());
			Melody1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			else {
				mMelodyMenu1Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu1Texture, this, "box za melody.png", 0, 0);
			
			Melody1 = new SpriteMenuItem(5, mMelody1TextureRegion, getVertexBufferObjectManager());
			Melody1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			
			if(MelodyAktivna == 1) {
				// Same reload as the first box: only the box whose index equals MelodyAktivna gets
				// the "sel" image.
				mMelodyMenu2Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu2Texture, this, "box za melody sel.png", 0, 0);
			
				Melody2 = new SpriteMenuItem(6, mMelody2TextureRegion, getVertexBufferObjectManager());
			Melody2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			else{
				mMelodyMenu2Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu2Texture, this, "box za melody.png", 0, 0);
			
				Melody2 = new SpriteMenuItem(6, mMelody2TextureRegion, getVertexBufferObjectManager());
			Melody2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			
			
			if(MelodyAktivna == 2) {
				mMelodyMenu3Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu3Texture, this, "box za melody sel.png", 0, 0);
			
 			Melody3 = new SpriteMenuItem(7, mMelody3TextureRegion, getVertexBufferObjectManager());
			Melody3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			else {
				mMelodyMenu3Texture.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMelodyMenu3Texture, this, "box za melody.png", 0, 0);
			
 			Melody3 = new SpriteMenuItem(7, mMelody3TextureRegion, getVertexBufferObjectManager());
			Melody3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);}
			
			// Called before any item is added, so the layout comes from the explicit setPosition
			// calls that follow each addMenuItem.
			MelodyScene.buildAnimations();
	
			// Here the background is attached before the items and texts, so they draw over it.
			MelodyScene.attachChild(izgled);
			MelodyScene.addMenuItem(Melody1);
			Melody1.setPosition(70, 308);
			MelodyScene.addMenuItem(Melody2);
			Melody2.setPosition(70, 473);
			MelodyScene.addMenuItem(Melody3);
			Melody3.setPosition(70, 638);
			
			//postavljanje teksta
			MelodyMenu1Text = new Text(250, 350, SettingsFont, arrayOfMelodyNames[0], getVertexBufferObjectManager());
			MelodyScene.attachChild(MelodyMenu1Text);
			MelodyMenu1Text.setScale(1.5f);
			MelodyMenu2Text = new Text(215, 520, SettingsFont, arrayOfMelodyNames[1], getVertexBufferObjectManager());
			MelodyScene.attachChild(MelodyMenu2Text);
			MelodyMenu2Text.setScale(1.5f);
			MelodyMenu3Text = new Text(170, 680, SettingsFont, arrayOfMelodyNames[2], getVertexBufferObjectManager());
			MelodyScene.attachChild(MelodyMenu3Text);
			// The third name is scaled smaller than the other two.
			MelodyMenu3Text.setScale(1.3f);
			
			//postavljanje boje teksta prema aktivnoj melodiji
			if(MelodyAktivna==0){
				// Highlight colour as 0–1 RGB. These are 119/255, 59/255 and 7/255; the others
				// stay white.
				MelodyMenu1Text.setColor(0.46667f,0.23137f,0.02745f);
				MelodyMenu2Text.setColor(1,1,1);
				MelodyMenu3Text.setColor(1,1,1);}
			else if(MelodyAktivna==1){
				MelodyMenu1Text.setColor(1,1,1);
				MelodyMenu2Text.setColor(0.46667f,0.23137f,0.02745f);
				MelodyMenu3Text.setColor(1,1,1);}
			else {
				MelodyMenu1Text.setColor(1,1,1);
				MelodyMenu2Text.setColor(1,1,1);
				MelodyMenu3Text.setColor(0.46667f,0.23137f,0.02745f);}
				
			
				
			// Background disabled so the scene underneath shows through around izgled.
			MelodyScene.setBackgroundEnabled(false);
			
			MelodyScene.setOnMenuItemClickListener(this);
				
			}

	
}
