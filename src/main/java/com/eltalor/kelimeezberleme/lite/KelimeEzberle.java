/*
 * Serves as a menu screen: each button handler records a mode number in the static currentPage and
 * replaces this screen with the target activity. Every creation bumps a static counter that
 * decides when to call the interstitial hook while MainActivity.showAdvert is set. The options
 * menu offers share, buy and rate, which open a share chooser or store links taken from
 * MainActivity. Back resets the counter and returns to MainActivity.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

public class KelimeEzberle extends Activity {
    /**
     * Counts creations of this screen since the counter was last reset by a back press.
     */
    public static int adMod = 0;
    /**
     * Static, so the chosen mode outlives this activity's finish(); the values used here are 1, 2,
     * 3, 4, 6, 7, 8, 9 and 12.
     */
    public static int currentPage;

    private RelativeLayout rlvy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kelime_ezberle);
        adMod++;
        if (MainActivity.showAdvert) {
            // True on the 4th, 9th, 14th and so on creation.
            if (adMod % 5 == 4)
                addInterstitialAdvert();
        }
        findViewById(R.id.fikrabtn).setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The ids match the cases in onOptionsItemSelected.
        menu.add(0, MainActivity.MENU_SHARE, 0, "Paylaş");
        menu.add(0, MainActivity.MENU_BUY, 0, "Satın Al");
        menu.add(0, MainActivity.MENU_RATE, 0, "Puan ver");
        return true;
    }

    public void eslestirme(View view) {
        currentPage = 1;
        goPage(LevelActivity.class);
    }

    public void siklandirma(View view) {
        currentPage = 2;
        goPage(LevelActivity.class);
    }

    public void cumleKurma(View view) {
        currentPage = 3;
        goPage(LevelActivity.class);
    }

    public void boslukDoldurma(View view) {
        currentPage = 4;
        goPage(LevelActivity.class);
    }

    public void duzensiz(View view) {
        currentPage = 7;
        goPage(DuzensizFiillerActivity.class);
    }

    public void duzenli(View view) {
        currentPage = 8;
        goPage(DuzenliFiillerActivity.class);
    }

    public void seyret(View view) {
        currentPage = 9;
        goPage(LevelActivity.class);
    }

    public void write(View view) {
        currentPage = 12;
        goPage(LevelActivity.class);
    }

    /**
     * Does not set currentPage, so it keeps the value left by the previous choice.
     */
    public void sikKullanilanlar(View view) {
        startActivity(new Intent(this, SplashSerbestActivity.class));
        finish();
    }

    public void serbestCalisma(View view) {
        currentPage = 6;
        goPage(SikKullanilanlarActivity.class);
    }

    /**
     * Also leaves currentPage unchanged.
     */
    public void settings(View view) {
        goPage(SettingsActivity.class);
    }


    /**
     * Finishing after starting means back in the target activity does not return to this screen.
     */
    public void goPage(Class p) {
        startActivity(new Intent(this, p));
        finish();
    }

    @Override
    public void onBackPressed() {
        adMod = 0;
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    public void addBannerAdvert() {
    }

    public void addInterstitialAdvert() {
    }

    public void share() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, MainActivity.app_name);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, MainActivity.englishStoreUrl);
        // The chooser title comes from MainActivity.share_where, and the shared text is the store
        // URL.
        startActivity(Intent.createChooser(sharingIntent, MainActivity.share_where));
    }

    public void rate() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(MainActivity.englishStoreUrl));
        startActivity(intent);
    }

    public void buy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(MainActivity.playUrl));
        startActivity(intent);
    }

    /**
     * Handles the three ids added in onCreateOptionsMenu and passes anything else to the
     * framework.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case MainActivity.MENU_SHARE:
                share();
                return true;
            case MainActivity.MENU_BUY:
                buy();
                return true;
            case MainActivity.MENU_RATE:
                rate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
