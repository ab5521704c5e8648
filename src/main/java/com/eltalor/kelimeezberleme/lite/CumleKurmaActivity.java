/*
 * Runs a sentence-building exercise. Each sentence in LevelActivity.sentences is split on spaces,
 * and its words are shuffled onto up to ten word buttons. The user fills ten slot buttons by
 * tapping a word and then a slot. Once as many slots are filled as the sentence has words, the
 * slots are compared in order with the original words, the shared LevelActivity right and wrong
 * counters are updated, and the result is shown. setNextPage then moves on until the hundredth
 * sentence, saves the level result through DatabaseHandler and offers navigation, while optional
 * text-to-speech reads sentences aloud.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class CumleKurmaActivity extends  Activity {
	
	ImageView resultImage;
	Button listenAgainBtn;
	TextView sentences;
	Button btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10;
	Button spc1,spc2,spc3,spc4,spc5,spc6,spc7,spc8,spc9,spc10;
	/**
	 * buttons and spaces are parallel lists of ten, filled in layout order by initializeVidgets;
	 * slot i in spaces is later compared with word i of the sentence.
	 */
	ArrayList<Button> buttons;
	ArrayList<Button> spaces;
	
	/**
	 * Holds the current sentence's words in their original order and is rebuilt for every
	 * sentence; its size is the number of placements that ends a round.
	 */
	ArrayList<String> cumleninKelimeleri;
	//sorulan cümlenin sırası
	int soruIndex = 0;
	//kullanıcının seçtiği kelimelerin sayısı
	int eklenenIndex = 0;
	
	DatabaseHandler dh;
	
	TextToSpeech ttobj;
	/**
	 * Holds the word button tapped last and not yet placed; while it is null, controlAnswer
	 * refuses to fill a slot and shows a hint instead.
	 */
	Button selectedButton = null;
	/**
	 * When true, the sentence is read aloud automatically after each answer; it starts off and is
	 * flipped by voice.
	 */
	private boolean speaker=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cumle_kurma);
		// The LevelActivity counters are shared statics, so they are cleared each time this screen
		// opens and then count only this run.
		LevelActivity.resetScores();
		initializeVidgets();
		// Must run after initializeVidgets, because it indexes the ten-element lists built there.
		fillContents();
		if(MainActivity.showAdvert) 
		{
			addAdvert();
			addInterstitialAdvert();
		}
		
		// Set-up is asynchronous: the language and rate are only set once onInit reports a status
		// other than ERROR.
		ttobj=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){
		   @Override
		   public void onInit(int status) {
		      if(status != TextToSpeech.ERROR){
		          ttobj.setLanguage(Locale.US);
		          // A rate of 0.7 is slower than the normal rate of 1.0, which suits listening
		          // practice.
		          ttobj.setSpeechRate(0.7f);
		      }				
		   }
		});
	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine; listen must not be reached after this point.
		ttobj.shutdown();
		super.onDestroy();
	}
	
	RelativeLayout rlvy;
	
	private void updateLevelResults() {
		dh = new DatabaseHandler(getApplicationContext());
		// Table code 3 makes updateLevel write to the sentence-making result table. soruIndex is
		// stored as the question count, and "yes" marks the level as solved, which getEslemeDetail
		// checks before showing scores.
		dh.updateLevel(Integer.toString(LevelActivity.mSelectedItem), Integer.toString(LevelActivity.dogru),Integer.toString(LevelActivity.yanlis),
				Integer.toString(soruIndex),"yes",3);
	}
	
	private void fillContents() {
		ArrayList<String> ss = splitAndMixWordsInSentences(soruIndex);
		for(int i = 0;i<10;i++)
		{
			// Each button is re-enabled and whitened, because the previous round left the used
			// ones disabled and darkened.
			buttons.get(i).setEnabled(true);
			spaces.get(i).setEnabled(true);
			buttons.get(i).setBackgroundResource(R.drawable.button_white);
			spaces.get(i).setBackgroundResource(R.drawable.button_white);
			if(i<ss.size())
			{
				buttons.get(i).setText(ss.get(i));
				spaces.get(i).setText(" ..... ");
				buttons.get(i).setVisibility(Button.VISIBLE);
				spaces.get(i).setVisibility(Button.VISIBLE);
			}
			else
			{
				buttons.get(i).setVisibility(Button.GONE);
				spaces.get(i).setVisibility(Button.GONE);
			}
		}
	}

	private void initializeVidgets() {
		
		buttons = new ArrayList<Button>();
		spaces = new ArrayList<Button>();
		
  	  	resultImage = (ImageView) findViewById(R.id.img);
  	  	listenAgainBtn = (Button) findViewById(R.id.listenagain);
  	  	sentences = (TextView) findViewById(R.id.text);
  	  	
  	  	btn1 = (Button) findViewById(R.id.btn1);
  	  	btn2 = (Button) findViewById(R.id.btn2);
  	  	btn3 = (Button) findViewById(R.id.btn3);
  	  	btn4 = (Button) findViewById(R.id.btn4);
  	  	btn5 = (Button) findViewById(R.id.btn5);
  	  	btn6 = (Button) findViewById(R.id.btn6);
  	  	btn7 = (Button) findViewById(R.id.btn7);
  	  	btn8 = (Button) findViewById(R.id.btn8);
  	  	btn9 = (Button) findViewById(R.id.btn9);
  	  	btn10 = (Button) findViewById(R.id.btn10);
  	  	
  	  	spc1 = (Button) findViewById(R.id.spc1);
  	  	spc2 = (Button) findViewById(R.id.spc2);
  	  	spc3 = (Button) findViewById(R.id.spc3);
  	  	spc4 = (Button) findViewById(R.id.spc4);
  	  	spc5 = (Button) findViewById(R.id.spc5);
  	  	spc6 = (Button) findViewById(R.id.spc6);
  	  	spc7 = (Button) findViewById(R.id.spc7);
  	  	spc8 = (Button) findViewById(R.id.spc8);
  	  	spc9 = (Button) findViewById(R.id.spc9);
  	  	spc10 = (Button) findViewById(R.id.spc10);
  	  	
  	  	buttons.add(btn1);
  	  	buttons.add(btn2);
  	  	buttons.add(btn3);
  	  	buttons.add(btn4);
  	  	buttons.add(btn5);
  	  	buttons.add(btn6);
  	  	buttons.add(btn7);
  	  	buttons.add(btn8);
  	  	buttons.add(btn9);
  	  	buttons.add(btn10);
  	  	
  	  	spaces.add(spc1);
  	  	spaces.add(spc2);
  	  	spaces.add(spc3);
  	  	spaces.add(spc4);
  	  	spaces.add(spc5);
  	  	spaces.add(spc6);
  	  	spaces.add(spc7);
  	  	spaces.add(spc8);
  	  	spaces.add(spc9);
  	  	spaces.add(spc10);
	}
	
	public void voice(View v){
		ImageButton ib = (ImageButton) v;
		if(!speaker)
			ib.setBackgroundResource(R.drawable.speakeron );
		else
			ib.setBackgroundResource(R.drawable.speaker );
		speaker=!speaker;
	}
	
	
	/**
	 * Splitting on a single space means two adjacent spaces give an empty word, which also takes a
	 * button and a slot.
	 */
	private ArrayList<String> splitAndMixWordsInSentences(int n) {
		cumleninKelimeleri = new ArrayList<String>();
		ArrayList<String> random = new ArrayList<String>();
		
		String sentence = LevelActivity.sentences.get(n);
		String[] strs = sentence.split(" ");
	    for (int i = 0; i < strs.length; i++) {
			cumleninKelimeleri.add(strs[i]);
			random.add(strs[i]);
	    }
	    // Only the copy is shuffled, so cumleninKelimeleri keeps the correct order for the check
	    // in finishControl.
	    Collections.shuffle(random);
	    return random; 
	}
	
	
	public void listenAgain(View v){
		listen(true);
	}
	
	
	/**
	 * v is the tapped slot; a word has to be chosen first with setSelectedWord.
	 */
	public void controlAnswer(View v){
		if(selectedButton==null) 
			Toast.makeText(getApplicationContext(),R.string.once_kelime, 
					Toast.LENGTH_LONG).show();
		else{
			// Counts placements, not correct ones; correctness is judged only once all slots are
			// used.
			eklenenIndex++;
			Button bt=(Button)v;
			bt.setText(selectedButton.getText());
			selectedButton.setEnabled(false);
			selectedButton.setBackgroundResource(R.drawable.button_white_dark);
			selectedButton=null;
			// Disabling both the word and the slot stops either one being used twice in the same
			// round.
			bt.setEnabled(false);
			bt.setBackgroundResource(R.drawable.button_white_dark);
			
			// Example: for a three-word sentence, the third placement makes eklenenIndex 3 and
			// triggers the check.
			if(cumleninKelimeleri.size()==eklenenIndex){
				finishControl();
			}
		}
	}
	

	private void listen(boolean mustListen){
		// mustListen forces speech for the listen-again button; otherwise speech only happens
		// while speaker is on.
		if(speaker||mustListen) 
		try{
			// QUEUE_FLUSH cuts off any sentence still being spoken, so repeated taps restart it.
			ttobj.speak(LevelActivity.sentences.get(soruIndex),
					TextToSpeech.QUEUE_FLUSH, null);
		}
		catch(Exception e){}
	}
	
	private void finishControl(){
		listen(false);
		boolean isTrue = true;
		
		// Matches position by position, so a right word in the wrong slot, or a difference in
		// case, makes the whole answer wrong.
		for(int i=0; i<cumleninKelimeleri.size(); i++){
			if(!spaces.get(i).getText().toString().equals(cumleninKelimeleri.get(i)))
			{
				isTrue = false;
				break;
			}
		}

		if(isTrue)
		   {
			   LevelActivity.dogru++;
			   resultImage.setBackgroundResource(R.drawable.truebtn );
		   }
		   else
		   {
			   LevelActivity.yanlis++;
			   resultImage.setBackgroundResource(R.drawable.falsebtn );
			   
			   // On a wrong answer the correct sentence is revealed below the result image.
			   sentences.setText(LevelActivity.sentences.get(soruIndex));
			   sentences.setVisibility(TextView.VISIBLE);
		   }

		   resultImage.setVisibility(ImageView.VISIBLE);
		   listenAgainBtn.setVisibility(Button.VISIBLE);
	}
	
	public void hesapla(View view){
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setMessage(LevelActivity.messageString())
			       .setCancelable(true);
		 AlertDialog alert = builder.create();
		 alert.show();
	}

	public void setNextPage(View v){
		
		soruIndex++;
		// Reaching 100 sentences ends the level: results are saved and a summary dialog replaces
		// the next question.
		if (soruIndex  >= 100) {
			updateLevelResults();
			AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
			builder.setMessage(MainActivity.tebrik_message+System.getProperty("line.separator")
				+System.getProperty("line.separator")+ MainActivity.d_sayi+" :" + LevelActivity.dogru+System.getProperty("line.separator")
				+System.getProperty("line.separator")+MainActivity.y_sayi +" :"+ LevelActivity.yanlis+System.getProperty("line.separator")
	        	+System.getProperty("line.separator")+System.getProperty("line.separator")+MainActivity.change_level)
		       .setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		         	  goPage(MainActivity .class);
		           }
		       })
		       .setNegativeButton(MainActivity.change_level_s, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   goPage(LevelActivity .class);
		           }
		       });
		        
			AlertDialog alert = builder.create();
			alert.show();
		}
		else {
			resultImage.setVisibility(ImageView.GONE);
			sentences.setVisibility(TextView.GONE);
			listenAgainBtn.setVisibility(Button.GONE);
			// The placement count and the selection must be reset before the next sentence, or the
			// check would trigger too early.
			eklenenIndex = 0;
			selectedButton = null;
			
			// Rebuilds cumleninKelimeleri and the buttons for the new soruIndex.
			fillContents();
			}
	}
	
	public void goPage(Class page) {
		Intent intent = new Intent(CumleKurmaActivity.this, page);
		startActivity(intent);
		// finish removes this screen from the back stack, so back does not return to a finished
		// level.
		finish();
	}

	public void setSelectedWord(View v){
		// Only one word stays highlighted; picking another puts the previous one back to white.
		if(selectedButton!=null) 
			selectedButton.setBackgroundResource(R.drawable.button_white);
		
		selectedButton=(Button)v;
		selectedButton.setBackgroundResource(R.drawable.button_white_red);
	}
	
	@Override
	public void onBackPressed() {
		// Back always leads to the level list rather than to the previous screen in the stack.
		Intent intent = new Intent(getApplicationContext(),LevelActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Both methods do nothing here; onCreate calls them only when MainActivity.showAdvert is true.
	 */
	public void addAdvert() { }
	public void addInterstitialAdvert(){ }

}
