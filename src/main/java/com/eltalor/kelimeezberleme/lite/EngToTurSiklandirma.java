/*
 * Runs a 100-question multiple-choice quiz: each question shows an entry from LevelActivity.words
 * and five buttons of meanings, one of them the correct LevelActivity.meanings entry at the same
 * index. fillContents builds each question, controlAnswer scores a tap into the shared
 * LevelActivity counters and records misses, and setNextPage advances, or after question 100 saves
 * the results through DatabaseHandler and offers repeat, a list of mistakes or a level change.
 * Speech is set up in steps: onCreate asks for a voice-data check, onActivityResult creates the
 * TextToSpeech engine only when the check passes, and onInit sets its language; voice uses the
 * engine when pressed.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class EngToTurSiklandirma extends Activity implements
		TextToSpeech.OnInitListener {
	/**
	 * Request code sent with the voice-data check and matched again in onActivityResult.
	 */
	private int					MY_DATA_CHECK_CODE	= 0;
	/**
	 * soruIndex is the question number from 0, also the index of the correct word and meaning;
	 * answerId is the button (0 to 4) holding the correct meaning.
	 */
	int							soruIndex = 0, answerId;
	TextView					word;
	Button						btn1, btn2, btn3, btn4, btn5;
	/**
	 * usedIndex holds the meaning indexes already on buttons for the current question; mistakes
	 * collects the soruIndex of every missed question in the round.
	 */
	ArrayList<Integer>			usedIndex, mistakes;
	ArrayList<String>			randomWords;
	ImageButton					voiceButton;
	ArrayList<Button>			buttons;

	/**
	 * Question number (0 to 99) at which setNextPage calls addInterstitialAdvert.
	 */
	int advertVal=0;
	private TextToSpeech		myTTS;
	RelativeLayout				rlvy;
	DatabaseHandler dh;
	public void addAdvert() {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tur_to_eng_siklandirma);
		Intent checkTTSIntent = new Intent();
		checkTTSIntent.setAction (
				TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);
		advertVal = new Random().nextInt(100);
		LevelActivity.resetScores();
		initializeVidgets();
		fillContents();
		if (MainActivity.showAdvert) {
			addAdvert();
		}
	}
	private void updateLevelResults() {
		// Passes the level, both counters and the question count as strings; on the 100th question
		// the count is 100.
		dh = new DatabaseHandler(getApplicationContext());
		dh.updateLevel(Integer.toString(LevelActivity.mSelectedItem),
				Integer.toString(LevelActivity.dogru),
				Integer.toString(LevelActivity.yanlis),
				Integer.toString(soruIndex), "yes", 2);
	}
	private void fillContents() {
		Random r = new Random();
		// Example: soruIndex 4 shows "5 - " followed by words entry 4.
		word.setText((soruIndex + 1) + " - " +LevelActivity.words.get(soruIndex));

		usedIndex = new ArrayList<Integer>();
		randomWords = new ArrayList<String>();
		for (String s : LevelActivity.meanings) {
			randomWords.add(s);
		}
		Collections.shuffle(randomWords);

		// draw again until an unused index is found for each button
		int i = 0;
		while (i < 5) {
			int randomIndex = r.nextInt(100);
			if (!isUsed(randomIndex)) {
				usedIndex.add(randomIndex);
				// The index matches the button's position in buttons, which initializeVidgets
				// filled in order btn1 to btn5.
				buttons.get(i).setText(LevelActivity.meanings.get(randomIndex));
				i++;
			}
		}

		// The correct meaning overwrites one random button afterwards; because soruIndex is never
		// drawn, the correct text appears only there unless a distractor shares the same text.
		answerId = r.nextInt(5);
		buttons.get(answerId).setText(LevelActivity.meanings.get(soruIndex));

	}

	/**
	 * Checks randomIndex against soruIndex and the indexes listed in usedIndex. fillContents starts
	 * that list empty for every question.
	 */
	private boolean isUsed(int randomIndex) {
		
		// Example: soruIndex 7 and usedIndex [3, 42]: 42 and 7 return true, 10 returns false.
		if (usedIndex.size() == 0 && randomIndex != soruIndex)
			return false;
		boolean used = randomIndex == soruIndex;
		for (Integer i : usedIndex) {
			if (i == randomIndex || i == soruIndex) {
				used = true;
			}
		}
		return used;
	}

	private void initializeVidgets() {
		word = (TextView) findViewById(R.id.textView1);
		voiceButton = (ImageButton) findViewById(R.id.imageButton1);

		// Created once per activity, so mistakes accumulate over all questions of the round.
		mistakes = new ArrayList<Integer>();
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
	public void voice(View v) {
		try {
			// myTTS stays null until the data check passes, so pressing early or without TTS data
			// ends in the catch and shows the toast.
			myTTS.speak(LevelActivity.words.get(soruIndex),
									   TextToSpeech.QUEUE_FLUSH,
									   null);
		} catch (Exception e) {
			Toast.makeText(
					getApplicationContext(),
					"Ses dosyas\u0131 \u00e7al\u00fd\u00fet\u00fdr\u00fdlmad\u00fd. Ba\u00f0lant\u00fdn\u00fdz\u00fd ve ses ayarlar\u00fdn\u00fdz\u00fd kontrol ediniz. ",
					Toast.LENGTH_LONG).show();
		}
	}
	public void controlAnswer(View v) {
		Button userAnswer = (Button) v;
		String uAnswer = userAnswer.getText().toString();

		// Compares text, so a distractor whose meaning equals the correct one also counts as
		// right.
		if (uAnswer.equals(LevelActivity.meanings.get(soruIndex))) {

			LevelActivity.dogru++;

			userAnswer.setBackgroundResource(R.drawable.button_white_green);
		} else {
			LevelActivity.yanlis++;
			// On a miss the correct button is shown green as well as the chosen one red.
			buttons.get(answerId).setBackgroundResource(
					R.drawable.button_white_green);
			userAnswer.setBackgroundResource(R.drawable.button_white_red);
			mistakes.add(soruIndex);
		}
		// Disables every button so a question is scored once; setNextPage enables them again.
		for (Button btn : buttons) {
			btn.setEnabled(false);
		}
	}
	@Override
	public void onBackPressed() {
		goPage(LevelActivity.class);
	}
	public void setNextPage(View v) {
		soruIndex++;
		// Ends after 100 questions, matching the index range fillContents draws from.
		if (soruIndex >= 100) {
			updateLevelResults();
			AlertDialog.Builder mistakesBuilder = new AlertDialog.Builder(v.getContext());
			String mistakesTxt = "";
			// One line per miss, "word - meaning", in the order they were missed.
			for (Integer i : mistakes) {
				mistakesTxt += LevelActivity.words.get(i) + " - "
						+ LevelActivity.meanings.get(i)
						+ System.getProperty("line.separator");
			}
			mistakesBuilder.setMessage(mistakesTxt)
			.setPositiveButton(MainActivity.tamam,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					});
			// Built now so the neutral button of the result dialog can show it.
			final AlertDialog mistakesDialog = mistakesBuilder.create();
			AlertDialog.Builder alert = new AlertDialog.Builder(v.getContext());
			alert.setMessage(
					MainActivity.tebrik_message +
							System.getProperty("line.separator") +
							System.getProperty("line.separator") +
							MainActivity.d_sayi + " : " + LevelActivity.dogru +
							System.getProperty("line.separator") +
							System.getProperty("line.separator") +
							MainActivity.y_sayi + " : " + LevelActivity.yanlis +
							System.getProperty("line.separator") +
							System.getProperty("line.separator") +
							System.getProperty("line.separator") +
							MainActivity.change_level)
					.setPositiveButton(MainActivity.repeat,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// A new instance rereads nothing kept here: soruIndex,
									// mistakes and the counters start over in onCreate.
									Intent in = new Intent(getApplicationContext(), EngToTurSiklandirma.class);
									startActivity(in);
									finish();
								}
							})
					.setNeutralButton(MainActivity.show_mistakes,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									mistakesDialog.show();
								}
							})
					.setNegativeButton(MainActivity.change_level_s,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									goPage(LevelActivity.class);
								}
							});
			alert.create().show();
		} else {
			// Draws the next question, then restores the buttons that controlAnswer disabled and
			// coloured.
			fillContents();
			for (Button btn : buttons) {
				btn.setEnabled(true);
				btn.setBackgroundResource(R.drawable.button_white);
			}
		}
		// Checked on every advance, so it fires once per round when soruIndex reaches the value
		// drawn in onCreate, provided that value is reached.
		if(soruIndex==advertVal && MainActivity.showAdvert)
			addInterstitialAdvert();
	}
	/**
	 * Opens the given activity and finishes this one, so returning does not come back to this
	 * quiz.
	 */
	public void goPage(Class page) {
		Intent in = new Intent(EngToTurSiklandirma.this, page);
		startActivity(in);
		finish();
	}
	public void hesapla(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(LevelActivity.messageString()).setCancelable(true);
		alert.create().show();
	}
	@Override
	protected void onActivityResult (int requestCode, 
									 int resultCode, Intent intent) {
		if (requestCode == MY_DATA_CHECK_CODE) {
			// Only a passing check creates the engine; otherwise the system is asked to install
			// voice data and myTTS stays null.
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				myTTS = new TextToSpeech(this, this);
			} else {
				Intent installIntent = new Intent();
				installIntent.setAction (
						TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installIntent);
			}
		}
	}
	@Override
	protected void onDestroy() {
		// myTTS is null when the voice check failed or has not returned yet.
		if (myTTS != null)
			myTTS.shutdown();
		super.onDestroy();
	}
	@Override
	public void onInit(int initStatus) {
		// The language is set only after the engine reports successful initialization.
		if (initStatus == TextToSpeech.SUCCESS) {
			myTTS.setLanguage(Locale.US);
		} else if (initStatus == TextToSpeech.ERROR) {
			Toast.makeText(this, "Sorry! Text To Speech failed...",
					Toast.LENGTH_LONG).show();
		}
	}
	public void addInterstitialAdvert() {
		
	}

}
