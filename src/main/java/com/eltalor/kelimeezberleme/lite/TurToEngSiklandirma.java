/*
 * Quizzes the user on the current level's vocabulary. It shows the meaning at soruIndex from
 * LevelActivity.meanings and offers five buttons holding English words from LevelActivity.words,
 * one of them correct. fillContents fills the buttons with random distinct words and puts the
 * answer on one of them at random. controlAnswer scores the tap into LevelActivity's shared dogru
 * and yanlis counters and records misses, and setNextPage advances until 100 questions are done.
 * It then saves the totals through DatabaseHandler and shows a summary dialog to repeat, list
 * mistakes or return to LevelActivity.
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
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class TurToEngSiklandirma extends Activity {
    TextView word;
    ArrayList<Button> buttons;
    int soruIndex = 0;
    /**
     * Index 0 to 4 of the button holding the correct word; set in fillContents and used by
     * controlAnswer to highlight it after a wrong pick.
     */
    int answerId;
    ArrayList<String> randomWords;
    ImageButton voiceButton;
    /**
     * Question number 0 to 99 at which setNextPage requests an interstitial advert.
     */
    int advertVal;

    /**
     * Word indexes already placed on buttons for the current question; rebuilt by each
     * fillContents.
     */
    ArrayList<Integer> usedIndex;
    Button btn1, btn2, btn3, btn4, btn5;
    DatabaseHandler dh;
    /**
     * soruIndex of every wrongly answered question, in answer order, listed in the final mistakes
     * dialog.
     */
    ArrayList<Integer> mistakes;
    
	RelativeLayout rlvy;	
	TextToSpeech ttobj;
    /**
     * Toggled by voice; when true, controlAnswer speaks the tapped button's text.
     */
    private boolean speaker = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tur_to_eng_siklandirma);
        
        // Runs before the first question; a restart through the repeat button creates a new
        // instance and passes here again.
        LevelActivity.resetScores();	
        initializeVidgets();
        
        fillContents();

        advertVal = new Random().nextInt(100);
        ttobj = new TextToSpeech(getApplicationContext(),
        		new TextToSpeech.OnInitListener() {
        			@Override
        			public void onInit(int status) {
        				// The US language is set only once the engine reports initialisation
        				// without error; a failing speak call is caught in controlAnswer.
        				if(status != TextToSpeech.ERROR){
        					ttobj.setLanguage(Locale.US);
        				}				
        			}
        });

		if(MainActivity.showAdvert)	    addAdvert();
    }

    @Override
    protected void onDestroy() {
        // Releases the TextToSpeech engine created in onCreate.
        ttobj.shutdown();
        super.onDestroy();
    }
    
	public void checked(View view) {
	    boolean checked = ((CheckBox) view).isChecked();
	    if(checked) {
	    	// Shown only when the box becomes checked; unchecking does nothing.
	    	Toast.makeText(this, "Bro, try Android :)",Toast.LENGTH_LONG).show(); 
	    }
	}
	
	public void voice(View view) {
		ImageButton vButton = (ImageButton) view;
		// The icon is set for the state being switched to, so turning the speaker on shows
		// speakeron.
		if(speaker == false)vButton.setBackgroundResource(R.drawable.speakeron);
		else vButton.setBackgroundResource(R.drawable.speaker); 
		speaker = !speaker;
	}

    private void fillContents() {
    	Random random = new Random();
        word.setText((soruIndex + 1) +  " - " + LevelActivity.meanings.get(soruIndex));
        usedIndex = new ArrayList<Integer>();
        randomWords = new ArrayList<String>();
        for(String s : LevelActivity.words) {
        	randomWords.add(s);
        }
        Collections.shuffle(randomWords);
       
        int i = 0;
        // Draws indexes 0 to 99 until five unused ones are found, so words must hold at least 100
        // entries. isUsed rejects soruIndex and repeats, so no distractor uses the answer's own
        // index.
        while(i<5) {
        	int index = random.nextInt(100);
        	if(!isUsed(index)) {
        		usedIndex.add(index);
        		buttons.get(i).setText(LevelActivity.words.get(index));
        		i++;
        	}
        }
        
        // Overwrites one of the five random buttons with the correct word; for example, answerId 3
        // puts it on btn4.
        answerId = random.nextInt(5);
        buttons.get(answerId).setText(LevelActivity.words.get(soruIndex));
    }

    private void updateLevelResults() {
        // Stores the level from LevelActivity.mSelectedItem, both counters and the question count
        // reached (100 when called from setNextPage), all as strings.
        dh = new DatabaseHandler(getApplicationContext());
        dh.updateLevel(Integer.toString(LevelActivity.mSelectedItem),
                			Integer.toString(LevelActivity.dogru),
                			Integer.toString(LevelActivity.yanlis),
                			Integer.toString(soruIndex), "yes", 2);
    }
    /**
     * Returns true if index equals soruIndex or usedIndex holds it.
     */
    private boolean isUsed(int index) {
    	boolean val = index == soruIndex;
    	// Shortcut for the first draw of a question, when nothing has been placed yet.
    	if(usedIndex.size()==0 && index != soruIndex) return false;
    	for(int i : usedIndex) {
    		if(i == index || i == soruIndex) val = true;
    	}
    	return val;
    }

    private void initializeVidgets() {
	
    	word = (TextView) findViewById(R.id.textView1);
		voiceButton = (ImageButton) findViewById(R.id.voicebtn);
    	buttons = new ArrayList<Button>();

    	mistakes = new ArrayList<Integer>();
    	
        btn1 = (Button) findViewById(R.id.btn1);
        btn2 = (Button) findViewById(R.id.btn2);
        btn3 = (Button) findViewById(R.id.btn3);
        btn4 = (Button) findViewById(R.id.btn4);
        btn5 = (Button) findViewById(R.id.btn5);

        buttons.add(btn1);
        buttons.add(btn2);
        buttons.add(btn3);
        buttons.add(btn4);
        buttons.add(btn5);
    }

    public void controlAnswer(View view) {
        Button btn = (Button) view;

        if(speaker == true){
        	try{
                // QUEUE_FLUSH drops any word still being spoken; any exception from the engine is
                // ignored so scoring continues.
                ttobj.speak(btn.getText().toString(), TextToSpeech.QUEUE_FLUSH,null);
        	}catch(Exception e){}
        }

        // Compares the button's text, not its position, with the word at soruIndex.
        if(btn.getText().toString().equals(LevelActivity.words.get(soruIndex))) {
        	LevelActivity.dogru++;
        	btn.setBackgroundResource(R.drawable.button_white_green);
        }
        else {
		    LevelActivity.yanlis++;
        	// answerId points to the button that fillContents overwrote with the correct word.
        	buttons.get(answerId).setBackgroundResource(R.drawable.button_white_green);
        	btn.setBackgroundResource(R.drawable.button_white_red);    	
            mistakes.add(soruIndex);
        }
        // All buttons stay disabled until setNextPage enables them again, so each question is
        // scored once.
        for(Button button : buttons) {
        	button.setEnabled(false);
        }		 	
	}

    @Override
    public void onBackPressed() {
        goPage(LevelActivity.class);
    }

    public void addAdvert(){
    }

    public void addInterstitialAdvert(){
    }

    
    public void setNextPage(View view) {
        soruIndex++;
        // Checked after the increment: after the 100th answer soruIndex becomes 100 and the quiz
        // ends instead of loading index 100.
        if (soruIndex >= 100) {
            updateLevelResults();
	        
            AlertDialog.Builder builder2 = new AlertDialog.Builder(view.getContext());
	        
            String mistakesTxt = "";
	        // Builds one "word - meaning" line per missed question; with no mistakes the message
	        // is empty.
	        for (int index : mistakes) {
	        	mistakesTxt += (LevelActivity.words.get(index) + " - " 
	        	+ LevelActivity.meanings.get(index)
			      		+ System.getProperty("line.separator"));
	        }
            
            builder2.setMessage(mistakesTxt)
            			.setPositiveButton(MainActivity.tamam, new DialogInterface.OnClickListener() {
            				public void onClick(DialogInterface dialog, int id) {
            					dialog.dismiss();
            				}
            			});
            // Created before the summary dialog so its neutral button can show it; being final
            // lets the listener capture it.
            final AlertDialog mistakesDialog = builder2.create();
          
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            
            builder.setMessage(MainActivity.tebrik_message + 
            		System.getProperty("line.separator")+
            		System.getProperty("line.separator")+
            		MainActivity.d_sayi + " : " 
            		+ LevelActivity.dogru + 
            		System.getProperty("line.separator") + 
            		System.getProperty("line.separator") +
            		MainActivity.y_sayi + " : " 
            		+ LevelActivity.yanlis +
            		System.getProperty("line.separator") + 
            		System.getProperty("line.separator") +
            		System.getProperty("line.separator") + 
            		MainActivity.change_level)
            		.setPositiveButton(MainActivity.repeat, new DialogInterface.OnClickListener() {
            			public void onClick(DialogInterface dialog, int id) {
                    		// Starts a fresh instance, whose onCreate begins again at question 0,
                    		// and finishes this one.
                    		Intent intent = new Intent(getApplicationContext(), TurToEngSiklandirma.class);       
                    		startActivity(intent);
                    		finish();
            			}
            		})
            		.setNeutralButton(MainActivity.show_mistakes, new DialogInterface.OnClickListener() {
            			public void onClick(DialogInterface dialog, int id) {
                    		mistakesDialog.show();
            			}
            		})
            		.setNegativeButton(MainActivity.change_level_s, new DialogInterface.OnClickListener() {
            			public void onClick(DialogInterface dialog, int id) {
                    		goPage(LevelActivity.class);
            			}
            		});
            
            AlertDialog alert = builder.create();
            alert.show();
        } 
        else {
            // Loads the next question first, then restores the buttons that controlAnswer disabled
            // and coloured.
            fillContents();
            for (Button button : buttons) {
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.button_white);
            }
        }
        // Runs after the increment, so advertVal is compared against values 1 to 100.
        if(soruIndex == advertVal && MainActivity.showAdvert)     addInterstitialAdvert();
    }
    public void goPage(Class clss) {
        // finish() keeps this quiz off the back stack after leaving.
        Intent goTo = new Intent(this, clss);
        startActivity(goTo);
        finish();
    }

    public void hesapla(View view) {
		// Shows the text from LevelActivity.messageString in a dialog the user can dismiss with
		// back.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(LevelActivity.messageString())
				.setCancelable(true);
		AlertDialog alert = builder.create();
		alert.show();
	}
}
