package com.ZentaLio;
import android.content.SharedPreferences;
import android.util.Log;
import com.veldano.apponsor.client.lib.IApponsorListener;
import com.google.android.gms.ads.InterstitialAd;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * This is the main activity. It handles every menu item by its numeric ID. Settings are kept in
 * SharedPreferences through prefs and editor, and button highlights are made by reloading images
 * into fixed texture atlases.
 */
public class Main extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener, IApponsorListener {


    /**
     * This is static, so the single loaded interstitial is shared by every use in this class,
     * including the Runnables below.
     */
    public static InterstitialAd interstitial;


    private BitmapTextureAtlas BackgroundTextureAtlas;


    private Sprite PlayOptionsSprite;
    private Sprite PrivacySprite;


    private BitmapTextureAtlas SettingsTimer5TextureAtlas;
    private BitmapTextureAtlas SettingsTimer10TextureAtlas;
    private BitmapTextureAtlas SettingsTimer15TextureAtlas;
    private BitmapTextureAtlas SettingsTimer30TextureAtlas;
    private BitmapTextureAtlas SettingsTimerEndleesTextureAtlas;
    private BitmapTextureAtlas SettingsMelody1TextureAtlas;
    private BitmapTextureAtlas SettingsMelody2TextureAtlas;
    private BitmapTextureAtlas SettingsMelody3TextureAtlas;
    private BitmapTextureAtlas SettingsBg1TextureAtlas;
    private BitmapTextureAtlas SettingsBg2TextureAtlas;
    private BitmapTextureAtlas SettingsPtr1TextureAtlas;
    private BitmapTextureAtlas SettingsPtr2TextureAtlas;
    private BitmapTextureAtlas SettingsPtr3TextureAtlas;
    private BitmapTextureAtlas mInfoMenuPlayTexture;
    private BitmapTextureAtlas mInfoMenuPrivacyTexture;
    Text elapsedText;
    private SceneType currentScene;
    protected MenuScene TimeScene;
    protected MenuScene InfoScene;
    protected MenuScene MelodyScene;
    protected MenuScene SettingsScene;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    private Sprite TimeTextSpriteHolder;
    /**
     * The length of the current timer in seconds. In loop mode it is the length of one cycle.
     */
    public int VremeIzvrsenja; // Trajanje timera u sekundama;
    // Ostale promenljive potrebne za izvrsnje zadataka;
    int TimerAktivan; // Indikator koji timer je aktivan;
    /**
     * When true, the timer repeats its cycle instead of ending.
     */
    boolean Loop; // Promenljiva koja govori da li je timer u stalnom loopu
    int MelodyAktivna;
    int BgAktivan;
    int PartikleAktivan;
    private Scene mainScene;

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
        // IDs 0-4 are the timer menu, 5-7 the melody menu, 8-9 background, 10-12 particles, 13-15
        // melodies in settings, 17-21 timers in settings, 22-25 social and rating links, 26-28 ads
        // and info, and 29-30 the info tabs.
        switch (pMenuItem.getID()) {

            // Timer 5 min
            case 0:
                // Any running playback is stopped before the duration changes, so the old timer
                // does not keep counting with the new length.
                StopirajPrekoDugmeta();

                Loop = false;
                TimeTextSpriteHolder.setVisible(true);
                elapsedText.setVisible(true);
                // The menu is closed and reset so the next time it opens it starts from its
                // initial state. Cases 2-4 do the same steps after saving, so the order relative
                // to saving does not matter.
                mainScene.clearChildScene();
                TimeScene.reset();
                // Durations are in seconds, so 5 minutes is 5 * 60 = 300. The other cases use 600,
                // 900 and 1800.
                VremeIzvrsenja = 300;
                // PrikazTimera is called after VremeIzvrsenja is assigned, so it sees the new
                // duration.
                PrikazTimera();

                editor.putBoolean("Loop", Loop);
                // The key is spelled "VremeIZvrsenja" with a capital Z, and every reader of this
                // value must use that exact spelling or it will get its default.
                editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                // TimerAktivan uses 1-5 for 5, 10, 15 and 30 minutes and endless. These values
                // must match the checks in cases 17-21, which treat 1 as the default when nothing
                // is stored.
                editor.putInt("TimerAktivan", 1);
                editor.commit();
                editor.apply();

                currentScene = SceneType.MAIN;
                Log.v("Duzina", Integer.toString(VremeIzvrsenja));
                return true;

            // Timer 10 min
            case 1:
                StopirajPrekoDugmeta();

                Loop = false;
                TimeTextSpriteHolder.setVisible(true);
                elapsedText.setVisible(true);
                mainScene.clearChildScene();
                TimeScene.reset();
                VremeIzvrsenja = 600;
                PrikazTimera();

                editor.putBoolean("Loop", Loop);
                editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                editor.putInt("TimerAktivan", 2);
                editor.commit();
                editor.apply();

                currentScene = SceneType.MAIN;
                Log.v("Duzina", Integer.toString(VremeIzvrsenja));
                return true;

            // Timer 15 min
            case 2:
                StopirajPrekoDugmeta();

                Loop = false;
                TimeTextSpriteHolder.setVisible(true);
                elapsedText.setVisible(true);
                VremeIzvrsenja = 900;
                PrikazTimera();

                editor.putBoolean("Loop", Loop);
                editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                editor.putInt("TimerAktivan", 3);
                editor.commit();
                editor.apply();

                mainScene.clearChildScene();
                TimeScene.reset();
                currentScene = SceneType.MAIN;
                Log.v("Duzina", Integer.toString(VremeIzvrsenja));
                return true;

            // Timer 30 min
            case 3:
                StopirajPrekoDugmeta();

                Loop = false;
                TimeTextSpriteHolder.setVisible(true);
                elapsedText.setVisible(true);
                VremeIzvrsenja = 1800;
                PrikazTimera();

                editor.putBoolean("Loop", Loop);
                editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                editor.putInt("TimerAktivan", 4);
                editor.commit();
                editor.apply();

                mainScene.clearChildScene();
                TimeScene.reset();
                currentScene = SceneType.MAIN;
                Log.v("Duzina", Integer.toString(VremeIzvrsenja));
                return true;

            // Beskonacni timer (loop od 60 sekundi)
            case 4:
                StopirajPrekoDugmeta();

                // In endless mode the timer runs a 60-second cycle, set below, and restarts
                // instead of ending. The countdown text is hidden because its value would only
                // show the current cycle.
                Loop = true; // Signapirati da ce da loopuje
                TimeTextSpriteHolder.setVisible(false);
                elapsedText.setVisible(false);
                // 60 seconds is the length of one loop cycle, not a total duration.
                VremeIzvrsenja = 60;
                PrikazTimera();

                editor.putBoolean("Loop", Loop);
                editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                editor.putInt("TimerAktivan", 5);
                editor.commit();
                editor.apply();

                mainScene.clearChildScene();
                TimeScene.reset();
                currentScene = SceneType.MAIN;
                Log.v("Duzina", Integer.toString(VremeIzvrsenja));
                return true;

            case 5:
                // The melody is only switched when it differs from the current one. Picking the
                // playing melody just closes the menu without restarting it.
                if (MelodyAktivna != 0) {
                    StopirajPrekoDugmeta();
                    MelodyAktivna = 0;

                    // PlayerControl(1) is called after MelodyAktivna is updated, so playback uses
                    // the newly chosen melody.
                    PlayerControl(1);

                    // MelodyAktivna uses 0-2. The same values are shared by the melody menu cases
                    // (5-7) and the settings cases (13-15).
                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();

                }

                mainScene.clearChildScene();
                MelodyScene.reset();
                currentScene = SceneType.MAIN;
                return true;

            case 6:
                if (MelodyAktivna != 1) {
                    StopirajPrekoDugmeta();
                    MelodyAktivna = 1;

                    PlayerControl(1);

                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();
                }

                mainScene.clearChildScene();
                MelodyScene.reset();
                currentScene = SceneType.MAIN;
                return true;

            case 7:
                if (MelodyAktivna != 2) {
                    StopirajPrekoDugmeta();
                    MelodyAktivna = 2;

                    PlayerControl(1);

                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();
                }

                mainScene.clearChildScene();
                MelodyScene.reset();
                currentScene = SceneType.MAIN;
                return true;


            case 8:
                // Picking the background that is already active leaves the textures and
                // preferences unchanged.
                if (BgAktivan != 1) {
                    // Each button's atlas is cleared before the new image is loaded into it at
                    // 0,0. The existing texture region keeps pointing at the same place, so the
                    // sprite shows the new image without being rebuilt.
                    SettingsBg1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg1TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsBg2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg2TextureAtlas, this, "button_5.png", 0, 0);


                    BgAktivan = 1;


                    // The background is swapped in the same way, by reloading a new image into the
                    // same atlas. BgAktivan uses 1 for "bg1.png" and 2 for "bg2.png".
                    BackgroundTextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BackgroundTextureAtlas, this, "bg1.png", 0, 0);


                    editor.putInt("BgAktivan", BgAktivan);
                    editor.commit();
                    editor.apply();
                }
                return true;


            case 9:
                // The second background works like case 8, with the selected and unselected button
                // images swapped.
                if (BgAktivan != 2) {
                    SettingsBg1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg1TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsBg2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsBg2TextureAtlas, this, "button_5sel.png", 0, 0);


                    BgAktivan = 2;


                    BackgroundTextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.BackgroundTextureAtlas, this, "bg2.png", 0, 0);


                    editor.putInt("BgAktivan", BgAktivan);
                    editor.commit();
                    editor.apply();
                }
                return true;


            case 10:
                // PartikleAktivan uses 1-3. Exactly one of the three particle buttons gets the
                // "sel" image.
                if (PartikleAktivan != 1) {
                    SettingsPtr1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr1TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsPtr2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr2TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsPtr3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr3TextureAtlas, this, "button_5.png", 0, 0);


                    PartikleAktivan = 1;


                    editor.putInt("PartikleAktivan", PartikleAktivan);
                    editor.commit();
                    editor.apply();

                    // setParticles runs after PartikleAktivan is assigned, so it builds the newly
                    // chosen particle set.
                    setParticles();
                }
                return true;


            case 11:
                if (PartikleAktivan != 2) {
                    SettingsPtr1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr1TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsPtr2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr2TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsPtr3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr3TextureAtlas, this, "button_5.png", 0, 0);


                    PartikleAktivan = 2;


                    editor.putInt("PartikleAktivan", PartikleAktivan);
                    editor.commit();
                    editor.apply();

                    setParticles();
                }
                return true;


            case 12:
                if (PartikleAktivan != 3) {
                    SettingsPtr1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr1TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsPtr2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr2TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsPtr3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsPtr3TextureAtlas, this, "button_5sel.png", 0, 0);


                    PartikleAktivan = 3;


                    editor.putInt("PartikleAktivan", PartikleAktivan);
                    editor.commit();
                    editor.apply();

                    setParticles();
                }
                return true;


            case 13:
                // This settings version of the melody choice also redraws the three melody
                // buttons, with "button_3sel.png" marking the chosen one. The melody menu cases
                // 5-7 do not touch these textures.
                if (MelodyAktivna != 0) {
                    StopirajPrekoDugmeta();

                    SettingsMelody1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody1TextureAtlas, this, "button_3sel.png", 0, 0);

                    SettingsMelody2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody2TextureAtlas, this, "button_3.png", 0, 0);


                    SettingsMelody3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody3TextureAtlas, this, "button_3.png", 0, 0);


                    MelodyAktivna = 0;

                    PlayerControl(1);


                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();

                }
                return true;

            case 14:
                if (MelodyAktivna != 1) {
                    StopirajPrekoDugmeta();


                    SettingsMelody1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody1TextureAtlas, this, "button_3.png", 0, 0);

                    SettingsMelody2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody2TextureAtlas, this, "button_3sel.png", 0, 0);


                    SettingsMelody3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody3TextureAtlas, this, "button_3.png", 0, 0);


                    MelodyAktivna = 1;


                    PlayerControl(1);


                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();
                }
                return true;

            case 15:
                if (MelodyAktivna != 2) {
                    StopirajPrekoDugmeta();


                    SettingsMelody1TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody1TextureAtlas, this, "button_3.png", 0, 0);

                    SettingsMelody2TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody2TextureAtlas, this, "button_3.png", 0, 0);


                    SettingsMelody3TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsMelody3TextureAtlas, this, "button_3sel.png", 0, 0);


                    MelodyAktivna = 2;


                    PlayerControl(1);


                    editor.putInt("MelodyAktivna", MelodyAktivna);
                    editor.commit();
                    editor.apply();
                }
                return true;

            // Channel
            case 16:
                PozoviKanal();
                return true;


            // Promene timera iz Options menija;

            case 17:
                // The Options-menu timer cases read TimerAktivan back from preferences instead of
                // trusting the field. Cases 0-4 only write the preference, so the stored value is
                // what both menus share.
                TimerAktivan = prefs.getInt("TimerAktivan", 1);

                // Picking the timer that is already active does nothing. Playback is not stopped,
                // and the buttons and preferences stay as they are.
                if (TimerAktivan != 1) {
                    StopirajPrekoDugmeta();

                    Loop = false;
                    TimeTextSpriteHolder.setVisible(true);
                    elapsedText.setVisible(true);
                    VremeIzvrsenja = 300;
                    PrikazTimera();


                    editor.putBoolean("Loop", Loop);
                    editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                    editor.commit();
                    editor.apply();


                    // Dizajn i podesavanje ispravnih vrednosi TimerAktivan;
                    SettingsTimer5TextureAtlas.clearTextureAtlasSources();
                    // Exactly one of the five timer buttons shows "button_5sel.png". The other
                    // four are reset to "button_5.png" so an earlier selection does not stay
                    // highlighted.
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsTimer10TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer15TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer30TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimerEndleesTextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndleesTextureAtlas, this, "button_5.png", 0, 0);


                    editor.putInt("TimerAktivan", 1);
                    editor.commit();
                    editor.apply();
                }


                return true;

            case 18:
                TimerAktivan = prefs.getInt("TimerAktivan", 1);

                if (TimerAktivan != 2) {
                    StopirajPrekoDugmeta();

                    Loop = false;
                    TimeTextSpriteHolder.setVisible(true);
                    elapsedText.setVisible(true);
                    VremeIzvrsenja = 600;
                    PrikazTimera();


                    editor.putBoolean("Loop", Loop);
                    editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                    editor.commit();
                    editor.apply();


                    // Dizajn i podesavanje ispravnih vrednosi TimerAktivan;
                    SettingsTimer5TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer10TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsTimer15TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer30TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimerEndleesTextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndleesTextureAtlas, this, "button_5.png", 0, 0);


                    editor.putInt("TimerAktivan", 2);
                    editor.commit();
                    editor.apply();
                }


                return true;

            case 19:
                TimerAktivan = prefs.getInt("TimerAktivan", 1);

                if (TimerAktivan != 3) {
                    StopirajPrekoDugmeta();

                    Loop = false;
                    TimeTextSpriteHolder.setVisible(true);
                    elapsedText.setVisible(true);
                    VremeIzvrsenja = 900;
                    PrikazTimera();


                    editor.putBoolean("Loop", Loop);
                    editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                    editor.commit();
                    editor.apply();


                    // Dizajn i podesavanje ispravnih vrednosi TimerAktivan;
                    SettingsTimer5TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer10TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimer15TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5sel.png", 0, 0);

                    SettingsTimer30TextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5.png", 0, 0);

                    SettingsTimerEndleesTextureAtlas.clearTextureAtlasSources();
                    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndleesTextureAtlas, this, "button_5.png", 0, 0);


                    editor.putInt("TimerAktivan", 3);
                    editor.commit();
                    editor.apply();
                }


                return true;

                    case 20:
                        TimerAktivan = prefs.getInt("TimerAktivan", 1);

                        if (TimerAktivan != 4) {
                            StopirajPrekoDugmeta();

                            Loop = false;
                            TimeTextSpriteHolder.setVisible(true);
                            elapsedText.setVisible(true);
                            VremeIzvrsenja = 1800;
                            PrikazTimera();


                            editor.putBoolean("Loop", Loop);
                            editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                            editor.commit();
                            editor.apply();


                            // Dizajn i podesavanje ispravnih vrednosi TimerAktivan;
                            SettingsTimer5TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer10TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer15TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer30TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5sel.png", 0, 0);

                            SettingsTimerEndleesTextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndleesTextureAtlas, this, "button_5.png", 0, 0);


                            editor.putInt("TimerAktivan", 4);
                            editor.commit();
                            editor.apply();
                        }


                        return true;

                    case 21:
                        TimerAktivan = prefs.getInt("TimerAktivan", 1);

                        if (TimerAktivan != 5) {
                            StopirajPrekoDugmeta();

                            // This mirrors case 4. It turns on looping with a 60-second cycle and
                            // hides the countdown, then also marks the endless button as selected.
                            Loop = true;
                            TimeTextSpriteHolder.setVisible(false);
                            elapsedText.setVisible(false);

                            VremeIzvrsenja = 60;
                            PrikazTimera();


                            editor.putBoolean("Loop", Loop);
                            editor.putInt("VremeIZvrsenja", VremeIzvrsenja);
                            editor.commit();
                            editor.apply();


                            // Dizajn i podesavanje ispravnih vrednosi TimerAktivan;
                            SettingsTimer5TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer5TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer10TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer10TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer15TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer15TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimer30TextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimer30TextureAtlas, this, "button_5.png", 0, 0);

                            SettingsTimerEndleesTextureAtlas.clearTextureAtlasSources();
                            BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SettingsTimerEndleesTextureAtlas, this, "button_5sel.png", 0, 0);


                            editor.putInt("TimerAktivan", 5);
                            editor.commit();
                            editor.apply();
                        }


                        return true;

                    case 22:
                        Facebook();
                        return true;

                    case 23:
                        PozoviTvitter();
                        return true;

                    case 24:
                        PozoviGooglePlus();
                        return true;

                    case 25:
                        RateApp();
                        return true;

                    case 26:
                        // The interstitial is checked and shown inside runOnUiThread because the
                        // ad object has to be used from the UI thread. Menu clicks arrive on the
                        // engine's thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The ad is shown only when it has finished loading and the user
                                // is not registered. Otherwise the click just logs and shows
                                // nothing.
                                if (interstitial.isLoaded() && !checkIfIsRegisteredUser(getApplicationContext())) {
                                    Log.v("googleAds", " Reklama loaded");
                                    interstitial.show();
                                } else {
                                    Log.v("googleAds", " Reklama failed to load ");
                                }
                            }
                        });

                        return true;
                    case 27:
                        // currentScene is set to INFO before the info menu is built and attached,
                        // so code that checks the scene type sees INFO while the menu is open.
                        currentScene = SceneType.INFO;
                        // createInfoMenu is called every time this item is picked, so the info
                        // menu is built again for each opening.
                        this.createInfoMenu();
                        // The info menu is attached as a child of mainScene and sits on top of it
                        // until clearChildScene is called.
                        this.mainScene.setChildScene(this.InfoScene, false, true, true);

                        return true;
                    case 28:
                        // Closing the settings menu shows the same conditional interstitial as
                        // case 26. The menu is then cleared right away, without waiting for the
                        // ad.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (interstitial.isLoaded() && !checkIfIsRegisteredUser(getApplicationContext())) {
                                    Log.v("googleAds", " Reklama loaded");
                                    interstitial.show();
                                } else {
                                    Log.v("googleAds", " Reklama failed to load ");
                                }
                            }
                        });
                        mainScene.clearChildScene();
                        SettingsScene.reset();
                        currentScene = SceneType.MAIN;

                        return true;
                    case 29: {
                        // Cases 29 and 30 switch between two info pages. One tab image gets the
                        // "sel" variant, and only the matching sprite is visible.
                        this.mInfoMenuPlayTexture.clearTextureAtlasSources();
                        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPlayTexture, this, "button_info_naslov_sel.png", 0, 0);

                        this.mInfoMenuPrivacyTexture.clearTextureAtlasSources();
                        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPrivacyTexture, this, "button_info_naslov.png", 0, 0);

                        PlayOptionsSprite.setVisible(true);
                        PrivacySprite.setVisible(false);
                        return true;
                    }

                    case 30: {
                        this.mInfoMenuPlayTexture.clearTextureAtlasSources();
                        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPlayTexture, this, "button_info_naslov.png", 0, 0);

                        this.mInfoMenuPrivacyTexture.clearTextureAtlasSources();
                        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mInfoMenuPrivacyTexture, this, "button_info_naslov_sel.png", 0, 0);

                        PlayOptionsSprite.setVisible(false);
                        PrivacySprite.setVisible(true);
                        return true;
                    }
                    // Any ID outside 0-30 is reported as not handled.
                    default:
                        return false;
                }
            }


            /**
             * These are the screens the activity tracks in currentScene. Menu handlers set it back
             * to MAIN when they close a child menu.
             */
            private enum SceneType{
                SPLASH,
                MAIN,
                SETTINGS,
                MELODY,
                INFO,
                TIMER
            }


}
