/*
 * Runs a multiple-choice test read from an Excel sheet in the app assets, one question at a time.
 * initializeVidgets reads the topic key from the launching intent, and getQuestionsAndAnswers
 * loads row-aligned lists of questions, options and answer letters. fillContents then shows the
 * row at soruIndex. A tap on a choice goes to controlAnswer, which colours the result, increments
 * LevelActivity's shared dogru or yanlis counter and disables the choices until yeniSoru advances.
 * A topic key containing "4" means four choices, and one containing "20" allows 80 questions
 * instead of 20.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class TestActivity extends Activity {
	private TextView question;
	private TextView choice1;
	private TextView choice2;
	private TextView choice3;
	private TextView choice4;
	private TextView choice5;
	/**
	 * Choice views in a-to-e order; the position matches the currentResult index that getAnswer
	 * sets, so choises.get(currentResult) is the correct choice.
	 */
	ArrayList<TextView> choises;
	
	ArrayList<String> questions;
	ArrayList<String> optionsA;
	ArrayList<String> optionsB;
	ArrayList<String> optionsC;
	ArrayList<String> optionsD;
	ArrayList<String> optionsE;
	
	/**
	 * Answer letters "A" to "E", one per sheet row, aligned by index with questions and the option
	 * lists.
	 */
	ArrayList<String> answers;
	
	String Cevap;
	/**
	 * Index 0 to 4 of the correct choice, written by getAnswer as a side effect and read
	 * afterwards in controlAnswer.
	 */
	int currentResult;
	/**
	 * Zero-based row of the current question; the question label shows it plus one.
	 */
	int soruIndex = 0;
	String konu;
	
	RelativeLayout rlvy;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_test);

		// Must run before fillContents: it reads konu, loads the lists and binds the views that
		// fillContents writes to.
		initializeVidgets();		
		fillContents();	
		LevelActivity.resetScores();

		if(MainActivity.showAdvert){
		    addInterstitialAdvert();
		    addAdvert();
		}
	}
	
	public void addAdvert(){
	}
	
	public void addInterstitialAdvert(){
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	public void yeniSoru(View view) {
		// Incremented before the bounds check, so after the 20th question the value is 20 and the
		// first branch no longer applies.
		soruIndex++;
		
		if(soruIndex <= 19) {
			// Resets the colours and enabled state that controlAnswer changed for the previous
			// question.
			for(TextView cho : choises) {
				cho.setTextColor(Color.BLACK);
				cho.setEnabled(true);
			}	
			fillContents();
		}
		else if(soruIndex <= 79 && konu.contains("20")) {
			for(TextView cho : choises) {
				cho.setTextColor(Color.BLACK);
				cho.setEnabled(true);
			}
			fillContents();
		}
		else {
            // Past the last question: shows the totals from LevelActivity's counters and offers a
            // way to the main menu or back to the topic list.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            
            builder.setMessage(
            		MainActivity.tebrik_message + 
            		System.getProperty("line.separator")+
            		System.getProperty("line.separator")+
            		MainActivity.d_sayi + LevelActivity.dogru + 
            		System.getProperty("line.separator") + 
            		System.getProperty("line.separator") +
            		MainActivity.y_sayi + LevelActivity.yanlis +
            		System.getProperty("line.separator") + 
            		System.getProperty("line.separator") +
            		System.getProperty("line.separator") + 
            		MainActivity.change_level)
            		.setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {
            			public void onClick(DialogInterface dialog, int id) {
                    		Intent intent = new Intent(getApplicationContext(), MainActivity.class);       
                    		startActivity(intent);
            			}
            		})
            		.setNegativeButton(MainActivity.change_level_s, new DialogInterface.OnClickListener() {
            			public void onClick(DialogInterface dialog, int id) {
                    		Intent intent = new Intent(getApplicationContext(), TestKonularActivity.class);       
                    		startActivity(intent);
            			}
            		});
            AlertDialog alert = builder.create();
            alert.show();
		}
	}
	
	public void hesapla(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(LevelActivity.messageString())
				.setCancelable(true);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	private void fillContents() {
		// Every list is read at soruIndex, so each must hold at least soruIndex + 1 rows or get
		// throws.
		question.setText((soruIndex + 1) + " . " + questions.get(soruIndex));
		choice1.setText("a) " + optionsA.get(soruIndex));
		choice2.setText("b) " + optionsB.get(soruIndex));
		choice3.setText("c) " + optionsC.get(soruIndex));
		choice4.setText("d) " + optionsD.get(soruIndex));
		// Four-choice topics have no optionsE entries, so the fifth view is left untouched; it was
		// hidden in initializeVidgets.
		if(!konu.contains("4")) choice5.setText("e) " + optionsE.get(soruIndex));
	}
	
	private void initializeVidgets() {
		// The key comes from the "konu" extra and names tests/<konu>.xls in the assets.
		konu = getIntent().getExtras().getString("konu");
		getQuestionsAndAnswers(konu);
		choises = new ArrayList<TextView>();
		rlvy = (RelativeLayout) findViewById(R.id.rlvy);
		question = (TextView) findViewById(R.id.textView1);
		choice1 = (TextView) findViewById(R.id.textView2);
		choice2 = (TextView) findViewById(R.id.textView3);
		choice3 = (TextView) findViewById(R.id.textView4);
		choice4 = (TextView) findViewById(R.id.textView5);
		choice5 = (TextView) findViewById(R.id.textView6);
		choises.add(choice1);
		choises.add(choice2);
		choises.add(choice3);
		choises.add(choice4);
		choises.add(choice5);
		if(konu.contains("4")) choice5.setVisibility(View.INVISIBLE);
	}
	
	private String getAnswer() {
		String ctext = "";
		// Maps the letter to a choice. For "C", currentResult becomes 2 and the text is optionsC
		// at this row. Any other letter leaves ctext empty and currentResult unchanged.
		if(answers.get(soruIndex).equals("A")) {
			currentResult = 0;
			ctext = optionsA.get(soruIndex);
		}
		else if(answers.get(soruIndex).equals("B")) {
			currentResult = 1;
			ctext = optionsB.get(soruIndex);
		}
		else if(answers.get(soruIndex).equals("C")) {
			currentResult = 2;
			ctext = optionsC.get(soruIndex);
		}
		else if(answers.get(soruIndex).equals("D")) {
			currentResult = 3;
			ctext = optionsD.get(soruIndex);
		}
		else if(answers.get(soruIndex).equals("E")) {
			currentResult = 4;
			ctext = optionsE.get(soruIndex);
		}
		return ctext;
	}
	
	public void controlAnswer(View view) {
		TextView rslt = (TextView) view;
		// substring(3) strips the three-character prefix such as "b) " that fillContents adds, so
		// the bare option text is compared with the answer text; getAnswer must run here, before
		// currentResult is read below.
		if(rslt.getText().toString().substring(3).equals(getAnswer())) {
			rslt.setTextColor(Color.GREEN);
			LevelActivity.dogru++;
		}
		else {
			rslt.setTextColor(Color.RED);
			// On a wrong pick the correct choice is also marked green, using the index getAnswer
			// just set.
			choises.get(currentResult).setTextColor(Color.GREEN);
			LevelActivity.yanlis++;
		}
		// Disabling every choice allows only one answer per question until yeniSoru enables them
		// again.
		for(TextView cho : choises) {
			cho.setEnabled(false);
		}
	}
	
	private void getQuestionsAndAnswers(String konu) {
		questions = new ArrayList<String>();
		optionsA = new ArrayList<String>();
		optionsB = new ArrayList<String>();
		optionsC = new ArrayList<String>();
		optionsD = new ArrayList<String>();
		optionsE = new ArrayList<String>();
		answers = new ArrayList<String>();
		
		try {

	        // Reads sheet 0 of tests/<konu>.xls, adding one value per row to each list so they
	        // stay aligned by row index. On IOException or BiffException the trace is printed and
	        // the lists keep whatever was read before the failure.
	        InputStream inputstream = getApplicationContext().getAssets().open("tests/" + konu + ".xls");
	        Workbook workbook = null;
	        Sheet sheet;
	        Cell cell;
	        
	        workbook = Workbook.getWorkbook(inputstream);
	        sheet = workbook.getSheet(0);
	        
	        // four-choice tests have no "e" column
	        if(konu.contains("4")) {
		        for (int row = 0; row < sheet.getRows(); row++) {
		        	// Columns beyond the switch cases are ignored, so every row must fill all the
		        	// listed columns to keep the lists aligned.
		        	for (int col = 0; col < sheet.getColumns(); col++) {
		        		cell = sheet.getCell(col, row);
		        		switch(col) {
		        		case 0: questions.add(cell.getContents());
		        			break;
		        		case 1: optionsA.add(cell.getContents());
		        			break;
		        		case 2: optionsB.add(cell.getContents());
		        			break;
		        		case 3: optionsC.add(cell.getContents());
		        			break;
		        		case 4: optionsD.add(cell.getContents());
		        			break;
		        		case 5: answers.add(cell.getContents());
		        			break;
		        		}
		        	}
		        }
	        }else {
		        for (int row = 0; row < sheet.getRows(); row++) {
		        	for (int col = 0; col < sheet.getColumns(); col++) {
		        		cell = sheet.getCell(col, row);
		        		switch(col) {
		        		case 0: questions.add(cell.getContents());
		        			break;
		        		case 1: optionsA.add(cell.getContents());
		        			break;
		        		case 2: optionsB.add(cell.getContents());
		        			break;
		        		case 3: optionsC.add(cell.getContents());
		        			break;
		        		case 4: optionsD.add(cell.getContents());
		        			break;
		        		case 5: optionsE.add(cell.getContents());
		        			break;
		        		case 6: answers.add(cell.getContents());
		        			break;
		        		}
		        	}
		        }
	        }   
	        workbook.close();
	        inputstream.close();
		} catch (IOException e) {
            e.printStackTrace();  
        } catch (BiffException e) {
            e.printStackTrace();  
        }
	}
}
