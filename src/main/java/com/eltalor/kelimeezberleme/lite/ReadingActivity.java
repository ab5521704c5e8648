/*
 * Shows a list of readings and opens the chosen one. onCreate builds one row per title in konular
 * and draws a lock on rows past a cutoff taken from MainActivity.ucretli. The click listener
 * applies the same cutoff: an open row starts ReadingActivityKonular with the matching konularXls
 * key as the extra "konu", and a locked row offers the full version in the store. Dialog texts and
 * the cutoff come from MainActivity's static fields, so MainActivity must have set them first.
 * Back starts a new MainActivity, since that screen finished itself when it opened this one.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Random;

public class ReadingActivity extends Activity {

    ArrayList<String> answers,listA;
    ArrayList<String> listB;
    ArrayList<String> listC;
    ArrayList<String> listD;
    ArrayList<String> listE;
    Random random;
    ArrayList<String> questions;
    ListView listview;
    ArrayList<RowItem> rowList;
    ArrayList<Integer> kullanilanlar = new ArrayList<>();
    DatabaseHandler db;
    int secilen;
    /**
     * Shown titles, parallel to konularXls: a tapped row's position indexes both, so the two keep
     * the same length and order.
     */
    final String[] konular = {"Didier Drogba's Career","Fight Against Cancer","Storm Cookies","Making Pancakes",
            "Mc Donalds","Easy Way to Lose Weight","The Lion and The Mouse","Kiwi","Birth Control","Happiness","Henry Aaron",
            "Garage Sale","Patrick Henry","Poetry and Story","My Father and the Coach","Breaking Bad",
    "Alice In Wonderland","Hard Times","No Talking In The Restaurant","Paris in China","Soldiers do Shopping","The Brain"};
    /**
     * File keys sent as the "konu" extra, looked up by the tapped row's position.
     */
    final String[] konularXls = {"didierdrogba","kanserekarsi","stormcookies","makingpancakes","mcdonalds",
            "easywaystoloseweight","thelion","kiwi","birthcontrol","happiness","henryaron","garagesale","patrickhenry","poetryandstory","myfather",
    "breakingbad","aliceinwonderland","hardtimes","notalkingintherestaurant","parisinchina","soldiersdoshopping","thebrain"};
        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);

        listview = (ListView) findViewById(R.id.listView1);
            rowList = new ArrayList<>();
            // Each row gets the same icon and its title, with an arrow drawable when open or a
            // lock drawable when past the cutoff.
            for (int i = 0; i < konular.length; i++) {
                //Kilitli konular kilit ikonuyla gösteriliyor.
                RowItem items = (i <= konularXls.length - MainActivity.ucretli) ? new RowItem(R.drawable.ikon, konular[i],R.drawable.arrow) : new RowItem(R.drawable.ikon, konular[i], R.drawable.lock);
                rowList.add(items);
            }
            // LazyAdapter renders rowList using the R.layout.listview row layout.
            LazyAdapter adapter = new LazyAdapter(getApplicationContext(),
                    R.layout.listview, rowList);
            listview.setAdapter(adapter);
            listview.setCacheColorHint(Color.TRANSPARENT);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Same test as the row icons, so a row drawn as open always opens, and a
                        // locked row always leads to the purchase dialog.
                        if (position <= (konularXls.length - MainActivity.ucretli)) {
                            Intent i = new Intent(getApplicationContext(), ReadingActivityKonular.class);
                            i.putExtra("konu", konularXls[position]);
                            startActivity(i);
                        } else {
                            // The builder takes the activity, not the application context, because
                            // a dialog needs an activity window to be shown in.
                            AlertDialog.Builder ald = new AlertDialog.Builder(ReadingActivity.this);
                            ald.setMessage(MainActivity.satinal_message)
                                    .setNegativeButton(MainActivity.hayir, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton(MainActivity.evet, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Yes opens the full version's store entry through a market
                                    // URI.
                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                            .setData(Uri.parse("market://details?id=com.eltalor.kelimeezberleme.full"));
                                    startActivity(goToMarket);
                                }
                            });
                            AlertDialog alertDialog = ald.create();
                            alertDialog.show();
                        }
                    }
                });
    }

    /**
     * MainActivity is started explicitly because the menu is no longer on the back stack. finish
     * keeps this list from staying underneath it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.test, menu);
        return true;
    }

}
