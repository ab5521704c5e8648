/*
 * Lists 25 short story titles and opens the chosen one as a bundled HTML page in a WebView on the
 * same screen. onCreate builds a RowItem per title, with an arrow icon for open rows and a lock
 * icon for the rest, hands them to LazyAdapter and wires row taps. Back first closes an open page
 * and returns to the list, then leaves for MainActivity.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class FikraActivity extends Activity {
	
	ListView listView;

	ArrayList<RowItem> rowList;
	RelativeLayout rlvy;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fikra);
		
		if(MainActivity.showAdvert){
			addAdvert();
		}
				
		rowList=new ArrayList<RowItem>();
	    for (int i = 0; i < values.length; i++) {
	    	RowItem item;
	    	
	    	// Open rows are indices 0 to values.length - ucretli inclusive; e.g. with 25 titles
	    	// and ucretli 5, rows 0 to 20 get the arrow and 21 to 24 the lock.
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

	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	      @Override
	      public void onItemClick(AdapterView<?> parent, final View view,
	          int position, long id) {

	    	  // Positions up to values.length load the page named by valuesUse at the same index
	    	  // and swap the list for the WebView; any other position shows the purchase prompt.
	    	  if(position<=values.length){
	    		  myweb.loadUrl("file:///android_asset/fikralar/"+valuesUse[position]+".html");
	    		  listView.setVisibility(View.GONE);
	    		  myweb.setVisibility(View.VISIBLE);
	    		  
	    	  }
	    	  else{
	    		 AlertDialog.Builder builder = new AlertDialog.Builder(FikraActivity.this);
	    		 builder.setMessage(MainActivity.satinal_message)
				           .setNegativeButton(MainActivity.hayir, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
								}
				           })
				           .setPositiveButton(MainActivity.evet, new DialogInterface.OnClickListener() {
							
								public void onClick(DialogInterface dialog, int which) {
									 Intent i = new Intent(Intent.ACTION_VIEW);
									 i.setData(Uri.parse("market://details?id=com.eltalor.kelimeezberleme.full"));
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
	 * Titles in list order; entry i pairs with valuesUse[i], so both arrays must keep the same
	 * length and order.
	 */
	final String[] values = new String[] {
		      "How to be a decent man", 
		      "The Honey and Vinegar", 
		      "I\u2019m A Light Bulb", 
		      "Whose side are you on? Mine or the bear's?",
		      "Only he would understand me",
		      "The Scholar",
		      "The measure of earth",
		      "The Balance of the Earth",
		      "The spectacles",
		      "Bath Tip",
		      "So that everyone would know",
		      "The Turkey",
		      "A Lesson About Blood Circulation",
		      "The Cap",
		      "The Cauldron Gave Birth",
		      "The meal cooked over a candlelight",
		      "Any idiots in the room?",
		      "The Tenth Village",
		      "Professional Advice",
		      "What's that to you?",
		      "I am Running After My Voice",
		      "What if I'd been on it",
		      "What if it does",
		      "The fan",
		      "The steam from the dish and the sound from the coins",
		};
	
	/**
	 * Asset file names under fikralar/, without the .html suffix.
	 */
	final String[] valuesUse = new String[] {
		      "adamolmak", 
		      "balilesirke", 
		      "benbirampulum", 
		      "bendenyanamisin",
		      "beniancakoanlar",
		      "bilgin",
		      "dunyakacmetre",
		      "dunyanindengesi",
		      "gozluk",
		      "hamambahsisi",
		      "herkesanlasindiye",
		      "hindi",
		      "kandolasimi",
		      "kavuk",
		      "kazandogurdu",
		      "mumatesiylepisenyemek",
		      "odadakiaptal",
		      "onuncukoy",
		      "profesyoneltavsiye",
		      "sanane",
		      "sesiminaraksindankosuyorum",
		      "yabenustundeolsaydim",
		      "yatutarsa",
		      "yelpaze",
		      "yemeginbugusuparaninsesi",
		};
	
	WebView myweb;
	@Override
	public void onBackPressed() {
		// While a page is showing, back only hides it and shows the list again.
		if(myweb.getVisibility() == View.VISIBLE) {
			  myweb.setVisibility(View.GONE);
			  listView.setVisibility(View.VISIBLE);
		}else{
			 startActivity(new Intent(getApplicationContext(), MainActivity.class));
			 finish();
		}
	}
	
	ImageButton closebtn;
	
	public void addAdvert(){
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
