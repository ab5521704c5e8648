/*
 * Runs a fill-in-the-blank quiz. For each soruIndex it shows a sentence from
 * LevelActivity.spaceSentences and five word buttons, one of which holds LevelActivity.words at
 * the same index. controlAnswer adds each press to the shared LevelActivity.dogru or yanlis
 * counter and locks the buttons, and setNextPage moves on to the next question. After the 100th
 * question it saves the counts through DatabaseHandler, and a dialog offers the main menu or a
 * level choice.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class BoslukDoldurmaActivity extends Activity {

	Button btn1,btn2,btn3,btn4,btn5;
	RelativeLayout rlvy;
	/**
	 * Current question; it indexes both spaceSentences and words, so a sentence and its answer
	 * share the same position.
	 */
	int soruIndex = 0;
	/**
	 * Which of the five buttons holds the correct word; controlAnswer uses it to highlight that
	 * button after a wrong pick.
	 */
	int answerId;
	TextView spaceSentences;
	ArrayList<Button> buttons;
	DatabaseHandler dh;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bosluk_doldurma);
		initializeVidgets();
		fillContents();
	}


    private void updateLevelResults(){

        // Stores the selected level, the correct and wrong counts and the number of questions
        // reached, all as strings, with the fixed values shown. It is called only when soruIndex
        // reaches 100.
        dh = new DatabaseHandler(getApplicationContext());

        dh.updateLevel(Integer.toString(LevelActivity.mSelectedItem),
                Integer.toString(LevelActivity.dogru),
                Integer.toString(LevelActivity.yanlis),
                Integer.toString(soruIndex),
                "yes",4);
    }

	private void initializeVidgets(){
		
		spaceSentences = (TextView) findViewById(R.id.textView1);
		
		buttons = new ArrayList<Button>();
		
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
	
	private void fillContents(){
		
		int index = 0;

		Random r =  new Random();
		// Question numbers are shown starting from 1, so soruIndex 0 is displayed as 1.
		spaceSentences.setText((soruIndex + 1) + " - " + LevelActivity.spaceSentences.get(soruIndex));
		
		// Fill the buttons with random other words, then put the answer on one of them
		for (int i = 0; i < 5; i++) {
			
			// Draws an index from 0 to 99, so LevelActivity.words needs at least 100 entries. A
			// draw equal to soruIndex is retried by stepping i back, which keeps the answer word
			// out of the distractors.
			index = r.nextInt(100); 
			if(!isUsed(index))
				buttons.get(i).setText(LevelActivity.words.get(index));
			else
				i--;
		}
		
		// The answer then overwrites one random button; for example, answerId 2 replaces the third
		// distractor with the correct word.
		answerId = r.nextInt(5);
		buttons.get(answerId).setText(LevelActivity.words.get(soruIndex));
	}
	
	private boolean isUsed(int inx){
		
		// Only the answer's own index counts as used.
		if(inx == soruIndex)
			return true;
		else
			return false;
	}
	
	public void setNextPage(View view){
		
		soruIndex ++;
		if(soruIndex >= 100)
		{
            // The results are saved before the dialog shows the final counts.
            updateLevelResults();
			AlertDialog.Builder ab = new AlertDialog.Builder(view.getContext());
			ab.setMessage(MainActivity.tebrik_message + System.getProperty("line.separator") +
					      System.getProperty("line.separator") + MainActivity.d_sayi + " :" + LevelActivity.dogru +
					      System.getProperty("line.separator") + System.getProperty("line.separator") + MainActivity.y_sayi + " :" + LevelActivity.yanlis + 
					      System.getProperty("line.separator") + System.getProperty("line.separator") +
					      MainActivity.change_level)
                    .setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							goPage(MainActivity.class);			      }
					})
                    .setNegativeButton(MainActivity.change_level_s, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							goPage(LevelActivity.class);
						}
					});
			ab.create().show();
			
		}
		else
		{
			fillContents();
            // controlAnswer disabled and coloured the buttons, so they are restored for the new
            // question.
            for (Button btn:buttons) {
                btn.setEnabled(true);
                btn.setBackgroundResource(R.drawable.button_white);
            }
		}
	}

    public void hesapla(View v){
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        // Shows the text built by LevelActivity.messageString in a dialog that the user can
        // dismiss.
        b.setMessage(LevelActivity.messageString())
                .setCancelable(true);
        b.create().show();
    }
	
	public void goPage(Class classname){
		Intent i = new Intent(this, classname);
		startActivity(i);
		finish();
	}
	
	public void controlAnswer(View view){
		
		Button tmpbtn = (Button) view;

        // Compares the pressed button's text with the answer word, not the button's position.
        if(tmpbtn.getText().toString().equals(LevelActivity.words.get(soruIndex))){
            LevelActivity.dogru ++;
            tmpbtn.setBackgroundResource(R.drawable.button_white_green);
        }
        else{
            LevelActivity.yanlis++;
            buttons.get(answerId).setBackgroundResource(R.drawable.button_white_green);
            tmpbtn.setBackgroundResource(R.drawable.button_white_red);
        }

        // Disabling all the buttons allows one answer per question, so each question adds to dogru
        // or yanlis at most once until setNextPage enables them again.
        for (Button btn : buttons)
            btn.setEnabled(false);
    }

    public void onBackPressed() {
        // Back opens LevelActivity and finishes this quiz.
        Intent i = new Intent(getApplicationContext(), LevelActivity.class);
        startActivity(i);
        finish();
    }

    public void addInterstitialAdvert(){}
    public void addAdvert(){

    }
}
