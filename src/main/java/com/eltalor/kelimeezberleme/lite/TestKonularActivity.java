/*
 * Shows the list of test topics and starts TestActivity for the one tapped. konular holds the
 * display titles and konularXls the matching asset keys at the same index, so both arrays must
 * keep the same order and length. Each title becomes a RowItemForKelimeler row with a shared icon
 * and a "25soru" subtitle, rendered by LazyAdapterforKelimeler. A click passes
 * konularXls[position] as the "konu" extra, which TestActivity uses to pick its spreadsheet and
 * question count. Back goes to MainActivity.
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
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Random;

public class TestKonularActivity extends Activity {
	ListView listview;//Listview'imizi tanımladık
	ArrayList<RowItemForKelimeler> rowList;
	int secilen;
	DatabaseHandler db;
	ArrayList<Integer> kullanilanlar;
	Random random;
	RelativeLayout rlvy;
	
	ArrayList<String> questions;
	ArrayList<String> optionsA;
	ArrayList<String> optionsB;
	ArrayList<String> optionsC;
	ArrayList<String> optionsD;
	ArrayList<String> optionsE;
	ArrayList<String> answers;
	
	/**
	 * Display titles; the entry at index i pairs with konularXls[i].
	 */
	final String[] konular = new String[] {"Articles", "Verbs", "Adjectives", "Nouns", "Adverbs", "Prepositions", 
							"Pronouns", "Modals", "Conjunctions", "Simple Present Tense", "Present Continious Tense", 
							"Present Perfect Tense", "Present Perfect Continious Tense", "Simple Past Tense", 
							"Simple Past Continious Tense", "Past Perfect Tense", "Simple Future Tense", 
							"Simple Future Continious Tense", "Future Perfect Tense", "KPDS 2007 Sonbahar", 
							"KPDS 2007 \u0130lkbahar", "KPDS 2008 Sonbahar", "KPDS 2008 \u0130lkbahar", "KPDS 2009 Sonbahar", 
							"KPDS 2009 \u0130lkbahar", "KPDS 2010 Sonbahar", "KPDS 2010 \u0130lkbahar", "KPDS 2011 Sonbahar", 
							"KPDS 2012 Sonbahar", "KPDS 2012 \u0130lkbahar"
	};
	
	/**
	 * Asset keys under tests/ without the .xls suffix. TestActivity reads meaning from their text:
	 * a key containing "4" is a four-choice test, and one containing "20" runs to 80 questions.
	 */
	final String[] konularXls = new String[] {"articles4", "verbs", "adjectives", "nouns", "adverbs", "prepositions", 
							"pronouns", "modals", "conjunctions", "simplepresenttense", "presentcontinioustense", 
							"presentperfecttense", "presentperfectcontinioustense", "simplepasttense", 
							"simplepastcontinioustense", "pastperfecttense", "simplefuturetense", 
							"simplefuturecontinioustense", "futureperfecttense", "2007sonbahar", 
							"2007ilkbahar", "2008sonbahar", "2008ilkbahar", "2009sonbahar", 
							"2009ilkbahar", "2010sonbahar", "2010ilkbahar", "2011sonbahar", 
							"2012sonbahar", "2012ilkbahar"
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_konular);
		
		if(MainActivity.showAdvert){
		    addAdvert();
		}
		
		kullanilanlar = new ArrayList<Integer>();

		listview = (ListView) findViewById(R.id.listView1);
		rowList = new ArrayList<RowItemForKelimeler>();
		int resim = R.drawable.ikon;
		String metin2 = "25soru";
		// One row per topic in array order, so a list position equals the index into both arrays.
		for(int i=0;i<konular.length;i++) {
			RowItemForKelimeler row;
			if(i <= konular.length) row = new RowItemForKelimeler(resim, konular[i], metin2, R.drawable.arrow);
			else row = new RowItemForKelimeler(resim, konular[i], metin2, R.drawable.lock);
			rowList.add(row);
		}
        
        LazyAdapterforKelimeler adapter1 = new LazyAdapterforKelimeler(getApplicationContext(), R.layout.list_row, rowList);
        listview.setAdapter(adapter1);
        // A transparent cache colour hint keeps the list from drawing a solid background while
        // scrolling.
        listview.setCacheColorHint(Color.TRANSPARENT);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				if(position <= konular.length) {
            		Intent intent = new Intent(getApplicationContext(), TestActivity.class);       
            		// The extra name must match the "konu" key that TestActivity reads in
            		// initializeVidgets.
            		intent.putExtra("konu", konularXls[position]);
            		startActivity(intent);
				}
				else {
		           AlertDialog.Builder builder1 = new AlertDialog.Builder(TestKonularActivity.this);
		           builder1.setMessage(MainActivity.satinal_message);
		           builder1.setNegativeButton(MainActivity.hayir, new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int id) {
					    	dialog.dismiss();
					    }
					});
					builder1.setPositiveButton(MainActivity.evet, new DialogInterface.OnClickListener() {            
				        public void onClick(DialogInterface dialog, int id) {
				        	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.eltalor.kelimeezberleme.full"));
				        	startActivity(browserIntent);
				        }  
				    });

					AlertDialog alert11 = builder1.create();
					alert11.show();
				}
			}

		});
        
	}

	public void addAdvert(){
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.test, menu);
		return true;
	}
	@Override
	public void onBackPressed(){
		// Back always opens MainActivity, and finish() removes this screen from the back stack.
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);       
		startActivity(intent);
		finish();
	}
}
