/*
 * Runs a word-matching quiz over the level's word list, five pairs at a time, until 100 words are
 * done. onCreate builds five word buttons, five meaning buttons and five result icons, then fills
 * them from the static LevelActivity.words and meanings lists starting at soruIndex. The player
 * taps a word (setSelectedWord) and then a meaning (controlAnswer), which updates the shared
 * static dogru and yanlis counters and records wrong answers. nextClicked advances by five and, at
 * 100, saves the results and shows the score. readWordsFromXls refills those static lists from a
 * spreadsheet asset, and nextlevel calls it before restarting this screen.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class EslemeActivity extends Activity {

	
	DatabaseHandler dh;
	TextToSpeech ttobj;
	
	
	ArrayList<Button> buttons;
	ArrayList<Button> means;
	ArrayList<Button> meansRandom;
	
	ArrayList<ImageView> images;
	
	/**
	 * Indices into LevelActivity.words and meanings taken from wrongly tapped meanings; mistakes()
	 * turns them into its message.
	 */
	ArrayList<Integer> mistakes;
	
	/**
	 * Offset of the first of the five pairs on screen; it moves in steps of 5 from 0 and ends the
	 * quiz once it reaches 100.
	 */
	private int soruIndex=0;
	private int voiceBtn=0;
	private boolean speaker=false;
	/**
	 * Random value from 0 to 99, drawn once per screen in onCreate.
	 */
	int advertMod;

	RelativeLayout rlvy;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_esleme);
	
		if(MainActivity.showAdvert){
			addAdvert();
			addInterstitialAdvert();
		}
		
		Random rand=new Random();
		advertMod=rand.nextInt(100);
		
		
		// The engine is set to US English only when initialisation did not report ERROR;
		// setSelectedWord speaks only while the speaker toggle is on.
		ttobj = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if(status != TextToSpeech.ERROR){
					ttobj.setLanguage(Locale.US);
				}				
			}
		});
		
		// Scores are reset before the first batch so dogru and yanlis count only this run.
		LevelActivity.resetScores();
		
		// The widget lists must exist before setButtonsContent indexes into them, so this order
		// cannot be swapped.
		initializeVidgets();
		setButtonsContent();
		
		}

	@Override
	protected void onDestroy() {
		ttobj.shutdown();
		super.onDestroy();
	}
	
	private void updateLevelResults(){
		
		// Called only from nextClicked after soruIndex reaches 100, so the progress value stored
		// is at least 100 and the level is marked "yes".
		dh=new DatabaseHandler(getApplicationContext());
		dh.updateLevel(Integer.toString(LevelActivity.mSelectedItem), 
				Integer.toString(LevelActivity.dogru), 
				Integer.toString(LevelActivity.yanlis), 
				Integer.toString(soruIndex),
				"yes", 1);
		
	}
	
	private void setButtonsContent(){
		
		// meansRandom is the same list object as means (see initializeVidgets), so shuffling
		// reorders means too: afterwards means.get(i) is the button showing meaning i+soruIndex,
		// which pairs it with word button i, and controlAnswer relies on that pairing.
		Collections.shuffle(meansRandom);
		
		// Both lists need at least soruIndex+5 entries. Icons are hidden and word buttons
		// re-enabled so each new batch starts without earlier verdicts.
		for (int i = 0; i < 5; i++) {
			buttons.get(i).setText(LevelActivity.words.get(i+soruIndex));
			meansRandom.get(i).setText(LevelActivity.meanings.get(i+soruIndex));
			buttons.get(i).setBackgroundResource(R.drawable.button_white);
			means.get(i).setBackgroundResource(R.drawable.button_white);
			images.get(i).setVisibility(View.INVISIBLE);
			images.get(i).setEnabled(true);
			buttons.get(i).setEnabled(true);
		}

		// Shows the last word number of the batch, e.g. soruIndex 10 gives "15 / 100".
		word.setText(Integer.toString(5+soruIndex)+" / 100");
	}
	
	
	Button mean1;
	Button mean2;
	Button mean3;
	Button mean4;
	Button mean5;
	
	Button word1;
	Button word2;
	Button word3;
	Button word4;
	Button word5;
	
	ImageView img1;
	ImageView img2;
	ImageView img3;
	ImageView img4;
	ImageView img5;
	
	TextView word;
	
	private void initializeVidgets(){
		
		word1=(Button) findViewById(R.id.button1);
		word2=(Button) findViewById(R.id.button2);
		word3=(Button) findViewById(R.id.button3);
		word4=(Button) findViewById(R.id.button4);
		word5=(Button) findViewById(R.id.button5);

		mean1=(Button) findViewById(R.id.mean1);
		mean2=(Button) findViewById(R.id.mean2);
		mean3=(Button) findViewById(R.id.mean3);
		mean4=(Button) findViewById(R.id.mean4);
		mean5=(Button) findViewById(R.id.mean5);

		img1=(ImageView) findViewById(R.id.imageView1);
		img2=(ImageView) findViewById(R.id.imageView2);
		img3=(ImageView) findViewById(R.id.imageView3);
		img4=(ImageView) findViewById(R.id.imageView4);
		img5=(ImageView) findViewById(R.id.imageView5);

		word=(TextView) findViewById(R.id.textView11);
		
		buttons=new ArrayList<Button>();
		means=new ArrayList<Button>();
		meansRandom=new ArrayList<Button>();
		images=new ArrayList<ImageView>();
		mistakes= new ArrayList<Integer>();
		
		buttons.add(word1);
		buttons.add(word2);
		buttons.add(word3);
		buttons.add(word4);
		buttons.add(word5);

		means.add(mean1);
		means.add(mean2);
		means.add(mean3);
		means.add(mean4);
		means.add(mean5);

		images.add(img1);
		images.add(img2);
		images.add(img3);
		images.add(img4);
		images.add(img5);
		
		// Makes meansRandom refer to means itself rather than a separate list; the empty list
		// created above is dropped.
		meansRandom=means;
	}
	
	private Button selectedButton;
	
	/**
	 * Only one word is highlighted at a time: the previous selection goes back to white. Speech
	 * errors are swallowed, so a TTS failure never stops a selection.
	 */
	public void setSelectedWord(View view){
		
		if(selectedButton!=null) selectedButton.setBackgroundResource(R.drawable.button_white);
		selectedButton=(Button) view;
		selectedButton.setBackgroundResource(R.drawable.button_white_green);
		if(speaker==true){
			try {
				ttobj.speak(selectedButton.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
			}				
			    catch (Exception e) { 
			} 
		}
	}
	
	public void nextClicked(View view){

		// After the step, 100 or more ends the quiz; anything less shows the next five pairs.
		soruIndex=soruIndex+5;
		
		if(soruIndex>=100){
			updateLevelResults();
			
			Dialog dialog = new Dialog(view.getContext());
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflater = this.getLayoutInflater();
			View view1 = inflater.inflate(R.layout.custom, null);
			dialog.setContentView(view1);
			
			TextView score = (TextView) dialog.findViewById(R.id.scores);
			// Labels come from MainActivity strings and counts from the shared LevelActivity
			// counters, each separated by blank lines.
			score.setText(System.getProperty("line.separator")+System.getProperty("line.separator")+
					MainActivity.d_sayi+" : "+LevelActivity.dogru+System.getProperty("line.separator")+System.getProperty("line.separator")+
					MainActivity.y_sayi+" : "+LevelActivity.yanlis+System.getProperty("line.separator"));
			
			
			dialog.show();
		}
		else{
			setButtonsContent();
		}
		
	}
	
	public void voice(View view){
		ImageButton pl=(ImageButton) view;
		if(speaker==false){
			pl.setBackgroundResource(R.drawable.speakeron);
		}
		else{
			pl.setBackgroundResource(R.drawable.speaker);
		}
		// Flipped after the icon change, so the icon always shows the state being switched to.
		speaker=!speaker;
	}
	
	public void repeat(View v){
		// Restarts this screen as a new activity, so every per-run field starts over.
		startActivity(new Intent(getApplicationContext(), EslemeActivity.class));
		 finish();
	}
	
	public void changelevel(View v){
		startActivity(new Intent(getApplicationContext(), LevelActivity.class));
		 finish();
	}
	
	public void mistakes(View view){
		
		AlertDialog.Builder builder= new AlertDialog.Builder(view.getContext());
		
		// Each recorded index adds one "word - meaning" line; the dialog is shown only when at
		// least one mistake exists.
		Iterator<Integer> itr=mistakes.iterator();
		
		String message=new String();
		
		while(itr.hasNext()){
			Integer element = itr.next();
			message=message+LevelActivity.words.get(element)+" - "+LevelActivity.meanings.get(element)+
					System.getProperty("line.separator");
		}
				
					builder.setMessage(message)
	           .setPositiveButton(MainActivity.tamam,new DialogInterface.OnClickListener() {
	 			
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog dialog = builder.create();
			
			if(mistakes.size()>0)
	         dialog.show();
	}
	
	/**
	 * Moves on only while a next open level exists (mSelectedItem + 1 < ucretsizSeviye - ucretli);
	 * otherwise it returns to the level list. The new level's words are loaded before the restart,
	 * so the new screen reads the new lists.
	 */
	public void nextlevel(View view){

		if(LevelActivity.mSelectedItem+1<MainActivity.ucretsizSeviye-MainActivity.ucretli){
			LevelActivity.mSelectedItem++;
			readWordsFromXls(getApplicationContext(), "words"+LevelActivity.mSelectedItem);
			startActivity(new Intent(getApplicationContext(), EslemeActivity.class));
		    finish();
		}else{
			startActivity(new Intent(getApplicationContext(), LevelActivity.class));
			finish();
		}
	}
	
	public void hesapla(View view){
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setMessage(LevelActivity.messageString())
		.setCancelable(true);
		AlertDialog dialog=builder.create();
		dialog.show();
	}
	
	public void controlAnswer(View view){
		// A meaning tap counts only after a word has been selected; otherwise a toast asks for a
		// word first.
		if(selectedButton==null) Toast.makeText(getApplicationContext(), MainActivity.once_kelime, Toast.LENGTH_LONG).show();
		else{
			
			Button btn =(Button) view;
			
			// buttonId is the position of the selected word, and its icon shows the verdict.
			int buttonId=getIdFromArray();
			
			if(btn.getText().toString()==means.get(buttonId).getText().toString()){
				images.get(buttonId).setBackgroundResource(R.drawable.truebtn);
				LevelActivity.dogru++;
			}
			else{
				images.get(buttonId).setBackgroundResource(R.drawable.falsebtn);
				LevelActivity.yanlis++;
				mistakes.add(getWordsIndex(btn.getText().toString()));
			}
			// The tapped meaning turns red and the word dark either way; only the word button is
			// disabled, so the same word cannot be answered twice.
			btn.setBackgroundResource(R.drawable.button_white_red);
			images.get(buttonId).setVisibility(View.VISIBLE);
			selectedButton.setBackgroundResource(R.drawable.button_white_dark);
			selectedButton=null;
			buttons.get(buttonId).setEnabled(false);
		}
	}
	
	/**
	 * Scans all meanings and returns the last index whose text equals btnText, or 0 when none
	 * matches.
	 */
	private Integer getWordsIndex(String btnText){
		Integer index=0;
		
		for (int i = 0; i < LevelActivity.meanings.size(); i++) 
		{
			if(btnText.equals(LevelActivity.meanings.get(i)))
			{
				index=i;
			}
		}
		return index;
	}
	
	
	/**
	 * Keeps the last of the five positions whose text matches the selected word, falling back to
	 * 0.
	 */
	public int getIdFromArray(){
		int id=0;
		for (int i = 0; i < 5; i++) {
			if(selectedButton.getText().toString()==buttons.get(i).getText().toString()){
				id=i;
			}
		}
		return id;
	}
	
	
	
	//Interstitial Advertisement
		public void addInterstitialAdvert(){
		}
	
	public void addAdvert(){
		rlvy=(RelativeLayout) findViewById(R.id.rlvy);
	}
	
	
	//Settings Button menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.esleme, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	@Override
	public void onBackPressed() {
		 startActivity(new Intent(getApplicationContext(), LevelActivity.class));
		 finish();
	}
	
	/**
	 * Replaces all four static lists before reading, so a failed read leaves them empty or partly
	 * filled; IO and format errors are only printed.
	 */
	static void readWordsFromXls(Context context, String dosyaAdi){
		LevelActivity.words=new ArrayList<String>();
		LevelActivity.meanings=new ArrayList<String>();
		LevelActivity.sentences=new ArrayList<String>();
		LevelActivity.spaceSentences=new ArrayList<String>();
		
		
		 try
		 { 
		       WorkbookSettings ws = new WorkbookSettings();
		        ws.setEncoding("8859-9");
		     
		     // Opens assets/words/<dosyaAdi>.xls; nextlevel passes "words" plus the level number,
		     // e.g. "words3".
		     InputStream is= context.getAssets().open("words/"+dosyaAdi+".xls");  	       
		      
		      Workbook wb = Workbook.getWorkbook(is,ws); 
		      
		      Sheet s = wb.getSheet(0);
		      
		      int row = s.getRows();
		      int col = s.getColumns();
		      
		      DatabaseHandler dh=new DatabaseHandler(context);
		      dh.getLang(); 
		      
		      // Each row is one entry: column 0 the word, 3 a sentence, 4 the blank-space
		      // sentence, and column MainActivity.langInteger the meaning. Because the checks run
		      // in that order, a langInteger of 0, 3 or 4 adds no meanings.
		      for(int i=0; i<row; i++)
			      {
			    	  for(int j=0; j<col;j++)
					{
			    		  Cell cell = s.getCell(j,i);
			    		  if(j==0 )LevelActivity.words.add(cell.getContents());
			    		  else if(j==3) 
			    		  {
			    			  LevelActivity.sentences.add(cell.getContents());
			    		  }
			    		  else if(j==4 )LevelActivity.spaceSentences.add(cell.getContents());
			    		  else if(j==MainActivity.langInteger)LevelActivity.meanings.add(cell.getContents());
					  }
			      }
		      wb.close();
		      is.close();
		 
		  }
		 catch(IOException ioe){  ioe.printStackTrace();  }
		 catch(BiffException e) {  e.printStackTrace();  }
		 }
	
}
