/*
 * Runs the main menu screen and sets up state that the rest of the app reads through public static
 * fields. onCreate first copies localized texts from string resources into those fields. It then
 * makes sure the database holds 40 level rows, settles the interface language from the stored
 * setting or the device locale, maps that language to langInteger, and starts loading an
 * interstitial advert. ReadingActivity and other screens read fields like ucretli, evet, hayir and
 * satinal_message, so these hold real values only after this onCreate has run. Button handlers
 * either show a dialog that opens a store page or move to another screen through goPage, which
 * finishes this activity.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;
import java.util.Random;

/**
 * Handlers that take a single View have the signature Android uses for onClick attributes in
 * layouts; share, rate and the no-argument buy are called from onOptionsItemSelected instead.
 */
public class MainActivity extends Activity {

    /**
     * Created in onCreate; the listener reads this field again to show the advert once loading
     * finishes.
     */
    private InterstitialAd mInterstitialAd;
    private RelativeLayout rlvy;
    /**
     * setApplicationsTexts fills these from string resources, so each holds the text for the
     * current locale. Before MainActivity.onCreate runs they are null, except
     * interstitialAdvertUnitId, which keeps its initial value and is passed to the interstitial in
     * onCreate.
     */
    public static String app_name,interstitialAdvertUnitId = "ca-app-pub-0000000000000000/0000000000", german_desc,
            russian_desc, spanish_desc,
            english,turkish,share_where,share,face_message,face_visit,full_tebrik,
            full_hata,go_on,thanks;
    public static String exit_message,puan_ver;
    public static String evet;
    public static String hayir, tamam;
    public static String change_level;
    public static String language_desc;
    /**
     * A random draw of 0, 1 or 2, made each time an interstitial loads. Only 2 shows the advert,
     * and the exit dialog resets it to 0.
     */
    public static int advertMod;
    /**
     * Two-letter language code chosen in onCreate: the stored setting, or on first run the device
     * language when it is supported, else "en".
     */
    public static String deviceLocale;
    /**
     * Numeric language code derived from deviceLocale in onCreate; for example "ru" gives 5. It
     * starts at 1, the same value "tr" sets.
     */
    public static int langInteger = 1;
    public static String d_sayi,y_sayi,b_yuzde;
    /**
     * Store page whose package id matches this app's own package; share, rate and the exit
     * dialog's rating button all send or open it.
     */
    public static String englishStoreUrl = "https://play.google.com/store/apps/details?id=com.eltalor.kelimeezberleme.lite";
    public static String germanStoreUrl = "https://play.google.com/store/apps/details?id=com.easygerman.lite";
    public static String russianStoreUrl = "https://play.google.com/store/apps/details?id=com.easyrussian.lite";
    public static String spanishStoreUrl = "https://play.google.com/store/apps/details?id=com.easyspanish.lite";
    /**
     * Store page of the full version, opened by both buy overloads.
     */
    public static String playUrl = "https://play.google.com/store/apps/details?id=com.eltalor.kelimeezberleme.full";
    /**
     * ReadingActivity leaves a reading open when its index is at most konularXls.length minus
     * ucretli. With 22 names and ucretli 0 every row is open; with ucretli 5 the limit is 17, so
     * rows 18 to 21 show a lock.
     */
    public static int ucretsizSeviye = 40,ucretli = 0;
    /**
     * Cleared in onCreate when the database reports the "full" version.
     */
    public static boolean showAdvert = true;
    public static String tebrik_message,once_kelime,main_menu,satinal_message,
            serbest_1,serbest_2,tebrik_fu,tebrik_tm,tebrik_tma,
            tebrik_reading,reading_change_message,reading_change,
            serbest_alert,please_wait,not_solved,word;
	/**
	 * Item ids added in onCreateOptionsMenu and matched in onOptionsItemSelected; each must stay
	 * distinct for the switch to route correctly.
	 */
	public static final int MENU_SHARE = 1;
	public static final int MENU_BUY = 2;
	public static final int MENU_RATE = 3;
	public static String change_level_s;
	public static long seyretSpeed = 1000;
	public static String repeat;
    public static String show_mistakes;

    public static String code_info;
    public static String tts_alert;
    public static String username_message;
    public static String connection_alert,banned_alert;

	/**
	 * Database handle created in onCreate; it seeds the level rows and keeps the version and
	 * language settings.
	 */
	DatabaseHandler dh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs before anything else, so the static texts exist before any dialog here or any later
        // screen reads them.
        setApplicationsTexts();

		dh = new DatabaseHandler(getApplicationContext());

        // When fewer than 40 levels are stored, adds rows with ids "0" to "39", each starting from
        // "0", "0", an empty string and "false".
        if(dh.getLevelCount() < 40)
            for(int i = 0; i < 40; i++)
                dh.addEslemeLevel(Integer.toString(i), "0", "0", "", "false");

        // The full version turns adverts off and sets ucretli to 0, which makes ReadingActivity
        // treat every reading as open.
        if(dh.getVersion().equals("full")){
            showAdvert = false;
            ucretli = 0;
        }

        // An empty stored language marks the first run. The device language is kept only if it is
        // one of the 11 listed codes; otherwise "en" is stored. For example, a device set to "es"
        // is not listed, so "en" is saved and used, and every later launch reuses the stored
        // value.
        if(dh.getLang().equals("")){
            deviceLocale = Locale.getDefault().getLanguage();
            if (!deviceLocale.equals("tr") && !deviceLocale.equals("en")
                && !deviceLocale.equals("ru") && !deviceLocale.equals("de")
                && !deviceLocale.equals("ar") && !deviceLocale.equals("zh")
                && !deviceLocale.equals("ja") && !deviceLocale.equals("pt")
                && !deviceLocale.equals("fr") && !deviceLocale.equals("it")
                && !deviceLocale.equals("hi"))
            {
                dh.setLang("en");
                deviceLocale = "en";
            }else
                 dh.setLang(deviceLocale);

        }else
            deviceLocale = dh.getLang();

        // The views konuan and fikrabtn are shown only for Turkish and set to GONE, taking no
        // layout space, for every other language.
        if(deviceLocale.equals("tr")){
            findViewById(R.id.konuan).setVisibility(View.VISIBLE);
            findViewById(R.id.fikrabtn).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.konuan).setVisibility(View.GONE);
            findViewById(R.id.fikrabtn).setVisibility(View.GONE);
        }

        // Maps the code to langInteger, for example "de" gives 6 and "hi" gives 13. "en" has no
        // case, so it leaves langInteger at its current value, which is 1 unless an earlier pass
        // in the same process changed it.
        switch (deviceLocale) {
            case "tr":
                langInteger = 1;
                break;
            case "ru":
                langInteger = 5;
                break;
            case "es":
                langInteger = 2;
                break;
            case "de":
                langInteger = 6;
                break;
            case "zh":
                langInteger = 7;
                break;
            case "ja":
                langInteger = 8;
                break;
            case "fr":
                langInteger = 9;
                break;
            case "it":
                langInteger = 10;
                break;
            case "ar":
                langInteger = 11;
                break;
            case "pt":
                langInteger = 12;
                break;
            case "hi":
                langInteger = 13;
                break;
        }

        //AdMob'u reklam için hazırlıyorum.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Creates the interstitial for this activity with the static unit id and starts an
        // asynchronous load; the listener below decides whether to show it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstitialAdvertUnitId);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // nextInt(3) returns 0, 1 or 2 with equal chance, so a loaded advert is shown
                // about one time in three.
                advertMod = new Random().nextInt(3);

                if(advertMod == 2)
                    mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            // Only writes a verbose log entry; the other callbacks are empty.
            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.v("ert", "yok canım");
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Copies each string resource, resolved through the application context, into its static
     * field. Every later read of these fields depends on this having run.
     */
    private void setApplicationsTexts(){
        exit_message = getApplicationContext().getResources().getString(R.string.exit_message);
        app_name = getApplicationContext().getResources().getString(R.string.app_name);
        evet = getApplicationContext().getResources().getString(R.string.evet);
        hayir = getApplicationContext().getResources().getString(R.string.hayir);
        d_sayi = getApplicationContext().getResources().getString(R.string.dogru_sayi);
        y_sayi = getApplicationContext().getResources().getString(R.string.yanlis_sayi);
        b_yuzde = getApplicationContext().getResources().getString(R.string.basari_yuzde);
        tebrik_message = getApplicationContext().getResources().getString(R.string.tebrik_message);
        main_menu = getApplicationContext().getResources().getString(R.string.main_menu);
        change_level_s = getApplicationContext().getResources().getString(R.string.change_level_s);
        change_level = getApplicationContext().getResources().getString(R.string.change_level);
        language_desc = getApplicationContext().getResources().getString(R.string.language_desc);
        english = getApplicationContext().getResources().getString(R.string.english);
        turkish = getApplicationContext().getResources().getString(R.string.turkish);
        once_kelime = getApplicationContext().getResources().getString(R.string.once_kelime);
        satinal_message = getApplicationContext().getResources().getString(R.string.satinal_message);
        serbest_1 = getApplicationContext().getResources().getString(R.string.serbest_1);
        serbest_2 = getApplicationContext().getResources().getString(R.string.serbest_2);
        tebrik_fu = getApplicationContext().getResources().getString(R.string.tebrik_fu);
        tebrik_tm = getApplicationContext().getResources().getString(R.string.tebrik_tm);
        tebrik_tma = getApplicationContext().getResources().getString(R.string.tebrik_tma);
        puan_ver = getApplicationContext().getResources().getString(R.string.puan_ver);
        share_where = getApplicationContext().getResources().getString(R.string.share_where);
        tebrik_reading = getApplicationContext().getResources().getString(R.string.tebrik_reading);
        reading_change_message =getApplicationContext().getResources().getString(R.string.reading_change_message);
        reading_change =getApplicationContext().getResources().getString(R.string.reading_change);
        serbest_alert =getApplicationContext().getResources().getString(R.string.serbest_alert);
        please_wait = getApplicationContext().getResources().getString(R.string.please_wait);
        german_desc =getApplicationContext().getResources().getString(R.string.german_desc);
        russian_desc =getApplicationContext().getResources().getString(R.string.russian_desc);
        spanish_desc =getApplicationContext().getResources().getString(R.string.spanish_desc);
        not_solved =getApplicationContext().getResources().getString(R.string.not_solved);
        word =getApplicationContext().getResources().getString(R.string.word);
        repeat =getApplicationContext().getResources().getString(R.string.repeat);
        show_mistakes =getApplicationContext().getResources().getString(R.string.show_mistakes);
        tamam =getApplicationContext().getResources().getString(R.string.tamam);
        share =getApplicationContext().getResources().getString(R.string.share);
        face_message =getApplicationContext().getResources().getString(R.string.face_message);
        face_visit =getApplicationContext().getResources().getString(R.string.face_visit);
        full_tebrik =getApplicationContext().getResources().getString(R.string.full_tebrik);
        full_hata =getApplicationContext().getResources().getString(R.string.full_hata);
        go_on = getApplicationContext().getResources().getString(R.string.go_on);
        code_info = getApplicationContext().getResources().getString(R.string.code_info);
        tts_alert = getApplicationContext().getResources().getString(R.string.tts_alert);
        username_message = getApplicationContext().getResources().getString(R.string.username_message);
        connection_alert = getApplicationContext().getResources().getString(R.string.connection_alert);
        banned_alert = getApplicationContext().getResources().getString(R.string.banned_alert);
        thanks = getApplicationContext().getResources().getString(R.string.thanks);
    }

    @Override
    public void onResume(){
        super.onResume();
    }
    @Override
    public void onPause(){
        super.onPause();
    }

    public void addInterstitialAdvert(){}
    public void addBannerAdvert(){}
    
    /**
     * Starts a plain-text send intent addressed to the support address, with the app name as the
     * subject. It goes straight to startActivity without a chooser.
     */
    public void mail(View v){
    	Intent email = new Intent(Intent.ACTION_SEND);
    	email.setType("text/plain");
    	email.putExtra(Intent.EXTRA_EMAIL, new String[] { "destek@mail.example" });
    	email.putExtra(Intent.EXTRA_SUBJECT, app_name);
    	startActivity(email);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Asks with russian_desc whether to open the Russian app's store page. Yes sends an
     * ACTION_VIEW for russianStoreUrl, and no only dismisses the dialog.
     */
    public void russian(View v){
        AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
        ald.setMessage(russian_desc);
        ald.setPositiveButton(evet,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        Intent browse = new Intent(
                                Intent.ACTION_VIEW, Uri
                                .parse(russianStoreUrl));
                        startActivity(browse);
                    }
                })
                .setNegativeButton(hayir,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alertDialog = ald.create();
        alertDialog.show();
    }
    /**
     * Same pattern as russian, for the Spanish app's store page.
     */
    public void spanish(View v){
        AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
        ald.setMessage(spanish_desc);
        ald.setPositiveButton(evet,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        Intent browse = new Intent(
                                Intent.ACTION_VIEW, Uri
                                .parse(spanishStoreUrl));
                        startActivity(browse);
                    }
                })
                .setNegativeButton(hayir,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alertDialog = ald.create();
        alertDialog.show();
    }
		/**
		 * Opens settings through goPage with an empty banner flag, so no banner extra is added and
		 * this menu is finished.
		 */
		public void settings(View v){
		goPage(SettingsActivity.class, "");	
	}
	/**
	 * Same pattern as russian, for the German app's store page.
	 */
	public void german(View v){
        AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
        ald.setMessage(german_desc);
        ald.setPositiveButton(evet,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        Intent browse = new Intent(
                                Intent.ACTION_VIEW, Uri
                                .parse(germanStoreUrl));
                        startActivity(browse);
                    }
                })
                .setNegativeButton(hayir,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alertDialog = ald.create();
        alertDialog.show();
	}
    /**
     * Tries the page's app URI first. If no installed app handles it, startActivity throws and the
     * catch opens the same page on the web instead.
     */
    public void facebook(View v){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage")));
        }
    }
    /**
     * The only navigation here that passes a non-empty flag, so KelimeEzberle receives the extra
     * "banner".
     */
    public void kelimeEzberle(View v){
    	goPage(KelimeEzberle.class, "banner");	 	
	 }
	/**
	 * Shares this app's store link as plain text under the app name, through a chooser titled with
	 * share_where.
	 */
	public void share(){
        Intent sharingIntent = new Intent(
                Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                app_name);
		sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                englishStoreUrl);
		startActivity(Intent.createChooser(
                sharingIntent, share_where));
	}
    /**
     * Opens this app's store page for rating; called from the options menu.
     */
    public void rate(){
    	Intent browse = new Intent(
                Intent.ACTION_VIEW, Uri.parse(englishStoreUrl));
        	startActivity(browse);
	}
    /**
     * Button form of buy; the overload below does the same for the options menu.
     */
    public void buy(View v){
    	Intent browse = new Intent(
                Intent.ACTION_VIEW, Uri.parse(playUrl));
        	startActivity(browse);
	}
    public void buy(){
    	 Intent browse = new Intent(
                 Intent.ACTION_VIEW, Uri.parse(playUrl));
         	startActivity(browse);
	}
    public void konuAnlatim(View v){	
    	goPage(KonularActivity.class, "");
	}
    public void test(View v){
    	goPage(TestKonularActivity.class, "");	
	}
    public void hikayeler(View v){
    	goPage(HikayeActivity.class, "");	
	}
    public void fikralar(View v){
    	goPage(FikraActivity.class, "");	
	}
    public void paragraf(View v){
    	goPage(ReadingActivity.class, "");	
	}
    public void games(View v){
        goPage(GamesActivity.class, "");
    }

    /**
     * Starts the given screen and finishes this one, which takes the menu off the back stack;
     * ReadingActivity therefore starts a new MainActivity on back. banner must not be null, since
     * equals is called on it. Any non-empty value adds the extra "banner" with the value "banner".
     */
    public void goPage(Class<?> clas,String banner){
    	Intent i = new Intent(this,clas);
    	if(!banner.equals(""))
    		i.putExtra("banner", "banner");
    	startActivity(i);
    	finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
		menu.add(0, MENU_SHARE, 0, "Payla?");
		menu.add(0, MENU_BUY, 0, "Sat?n Al");
		menu.add(0, MENU_RATE, 0, "Puan ver");
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_SHARE:
                share();
                return true;
            case MENU_BUY:
                buy();
                return true;
            case MENU_RATE:
                rate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Replaces the default back action with a confirmation dialog, and super is never called, so
     * pressing back alone never closes the menu. Yes resets advertMod and finishes. The neutral
     * button opens the store page for rating and finishes. No only dismisses the dialog.
     */
    @Override
	public void onBackPressed() {
    	
    	AlertDialog.Builder ald = new AlertDialog.Builder(this);
	    ald.setMessage(exit_message).setPositiveButton(evet,
	               new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog,
                                   int id) {
                    advertMod = 0;
                    finish();
	           }
	       }).setNeutralButton(puan_ver,
               new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog,
                                       int id) {
                       Intent browse = new Intent(
                               Intent.ACTION_VIEW, Uri
                               .parse(englishStoreUrl));
                       startActivity(browse);
                       finish();
                   }
               })
	   .setNegativeButton(hayir,
	         new DialogInterface.OnClickListener() {
	                 public void onClick(DialogInterface dialog,
                                         int id) {
	                	 	dialog.dismiss();
	                 }
	             });
	    AlertDialog alertDialog = ald.create();
	    alertDialog.show();
	}
}
