/*
 * Lists 37 story titles and shows the chosen one as a bundled HTML page in a WebView, picking the
 * Turkish or English asset folder from the device locale. onCreate marks rows open or locked by
 * comparing each index with ucretli, binds them through LazyAdapter and handles taps. Back closes
 * an open story before leaving for MainActivity.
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
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class HikayeActivity extends Activity {
	
	ListView listView;

	ArrayList<RowItem> rowList;
	RelativeLayout rlvy;
	int advertIndex=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hikaye);
		
		if(MainActivity.showAdvert){
			addAdvert();
		}
				
		rowList=new ArrayList<RowItem>();
	    for (int i = 0; i < values.length; i++) {
	    	RowItem item;
	    	// Same open or locked split as the story list elsewhere: with 37 titles and ucretli 7,
	    	// rows 0 to 30 get the arrow and 31 to 36 the lock.
	    	if(i<=values.length-MainActivity.ucretli){
	    		item = new RowItem(R.drawable.ikon, values[i], R.drawable.arrow);
		    }
		    else{
		    	item = new RowItem(R.drawable.ikon, values[i], R.drawable.lock);
		    }
		    rowList.add(item);
	    }
	    
		LazyAdapter adapter = new LazyAdapter(getApplicationContext(), R.layout.listview, rowList);
	    
		myweb = (WebView) findViewById(R.id.myweb);		
		
		listView = (ListView) findViewById(R.id.listView);

	    listView.setAdapter(adapter);
	    // A transparent cache color hint keeps the list from drawing a solid fill behind rows
	    // while scrolling.
	    listView.setCacheColorHint(Color.TRANSPARENT);
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	      @Override
	      public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {

	    	  // Positions up to values.length open a page; any other position shows the purchase
	    	  // prompt.
	    	  if(position<=values.length){
	    		  // A locale of exactly "tr" picks the hikayeler folder and any other value picks
	    		  // hikayeler-en, so both folders need a file for every valuesUse name.
	    		  String language=(MainActivity.deviceLocale.equals("tr"))?"hikayeler":"hikayeler-en";  
	    		  myweb.loadUrl("file:///android_asset/"+language+"/"+valuesUse[position]+".html");
	    		  listView.setVisibility(View.GONE);
	    		  myweb.setVisibility(View.VISIBLE);
	    		  // Counts stories opened on this screen.
	    		  advertIndex++;
	    	  }
	    	  else{
	    		 AlertDialog.Builder builder = new AlertDialog.Builder(HikayeActivity.this);
	    		 builder.setMessage(MainActivity.satinal_message)
				           .setNegativeButton(MainActivity.hayir, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
								}
				           })
				           .setPositiveButton(MainActivity.evet, new DialogInterface.OnClickListener() {
							
								public void onClick(DialogInterface dialog, int which) {
									 // Yes opens MainActivity.playUrl through an ACTION_VIEW
									 // intent; no only dismisses.
									 Intent i = new Intent(Intent.ACTION_VIEW);
									 i.setData(Uri.parse(MainActivity.playUrl));
									 startActivity(i);
									}
							});
		   		 			 AlertDialog dialog = builder.create();
		   		 			 dialog.show();
	    	  }
	      }

	    });
	}
	
	/**
	 * Titles in list order; entry i pairs with valuesUse[i]. "FABLE OF OLD WOMAN" appears twice,
	 * and the file name at each index decides which page opens.
	 */
	final String[] values = new String[] {
		      "THE OCTOPUS", 
		      "THE WHITE HOUSE GHOSTS", 
		      "JACKAL", 
		      "CATS AND RATS",
		      "PRETTY BIRD",
		      "OSTRICH WITH THE LION",
		      "TWO DRAGON AND KING",
		      "ELEPHANT BOY",
		      "FABLE OF OLD WOMAN",
		      "POOR AHMET",
		      "POOR FISH",
		      "BRUSH YOUR TEETH, \u015e\u00dcKR\u00dc",
		      "A HAUNTED HOUSE",
		      "THE FIRST TEARS",
		      "THE LOST RING",
		      "KELOGLAN AND NASREDDIN HODJA",
		      "KELO\u011eLAN WITH CLOUDS",
		      "SWALLOW AND SPARROW",
		      "LAME DUCK",
		      "LEOPARD",
		      "MIGRATION",
		      "MONKEY AND THE BOAR FAMILY",
		      "IF I LIVE TO SEE IT",
		      "PUPPETEER",
		      "RUNNING PENGUIN",
		      "JESTER MAN",
		      "CINDRELLA",
		      "RABBIT",
		      "THE BEAR LAKE MONSTER",
		      "THE KANGAROO WITHOUT IT'S CHILD",
		      "THE ROCKING-HORSE WINNER",
		      "FOX",
		      "FOX MARKET",
		      "FABLE OF OLD WOMAN",
		      "YUKA",
		      "ZEBRA WITH WOLF",
		      "ZORRO",
		};
	
	/**
	 * Base file names of the story pages, without the .html suffix; the count must match values.
	 */
	final String[] valuesUse = new String[] {
		      "ahtapot", 
		      "beyazsarayhayaletleri", 
		      "cakal", 
		      "catsandrats",
		      "cicikus",
		      "devekusuileaslan",
		      "dragonking",
		      "elephantboy",
		      "fableofoldwoman",
		      "fakirahmet",
		      "fakirbalik",
		      "fircaladislerinisukru",
		      "hayaletliev",
		      "ilkgozyaslari",
		      "kayipyuzuk",
		      "keloglanilenasreddinhoca",
		      "keloglanwithclouds",
		      "kirlangicileserce",
		      "lameduck",
		      "leopar",
		      "migration",
		      "monkenyand",
		      "omrumyeterse",
		      "puppeteer",
		      "runningpenguins",
		      "sakaciadam",
		      "sindrella",
		      "tavsan",
		      "thebearlake",
		      "thekangaroo",
		      "therockinghorsewinner",
		      "tilki",
		      "tilkimarket",
		      "yaslikadinmasali",
		      "yuka",
		      "zebrailekurt",
		      "zorro",
		};
	
	WebView myweb;
	@Override
	public void onBackPressed() {
		// While a story is showing, back returns to the list instead of leaving the screen.
		if(myweb.getVisibility() == View.VISIBLE) {
			  myweb.setVisibility(View.GONE);
			  listView.setVisibility(View.VISIBLE);
		}else{
			 startActivity(new Intent(getApplicationContext(), MainActivity.class));
			 finish();
		}
	}
	
	public void addAdvert(){
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
}
