/*
 * Same three-button drill as the regular-form screen, but over 85 rows of a different bundled
 * sheet. onCreate fills seven parallel lists from the sheet, initializeWidgets shows a random one
 * of the row's three sentences with its three forms on the buttons, controlAnswer scores the tap
 * into the shared LevelActivity counters, and nextClicked advances or shows the final score
 * dialog. Unlike that screen, cell text is kept exactly as read, with no lowercasing and no
 * marker, so the comparison is exact and case-sensitive.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class DuzensizFiillerActivity extends Activity {
	/**
	 * Parallel lists indexed by sheet row: columns 0 to 2 in v1, v2 and v3, the meaning in
	 * meanings, and one sentence per form in s1, s2 and s3.
	 */
	ArrayList<String>			v1, v2, v3, meanings, s1, s2, s3;
	/**
	 * index is the row on screen; randomValue (0 to 2) picks the asked column.
	 */
	int							index		= 0,
										randomValue;
	String						currentWord;
	public void addInterstitialAdvert() {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_duzensiz_fiiller);
		// Runs before any answer is counted, because controlAnswer and the end dialog use the
		// shared LevelActivity.dogru and yanlis counters.
		LevelActivity.resetScores();
		readWordsFromXls();
		initializeWidgets();
		if (MainActivity.showAdvert) {
			addInterstitialAdvert();
		}
	}
	/**
	 * Shows the text LevelActivity.messageString returns in a cancelable dialog.
	 */
	public void hesapla(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(LevelActivity.messageString()).setCancelable(true);
		alert.create().show();
	}

	private void initializeWidgets() {
		TextView s = (TextView) findViewById(R.id.sentences);
		Button btn1 = (Button) findViewById(R.id.btn1);
		Button btn2 = (Button) findViewById(R.id.btn2);
		Button btn3 = (Button) findViewById(R.id.btn3);
		Random r = new Random();

		// Example: a draw of 1 shows s2 and expects exactly the v2 text, which the second button
		// also shows.
		randomValue = r.nextInt(3);
		switch (randomValue) {
			case 0:
				s.setText(s1.get(index));
				currentWord = v1.get(index);
				break;
			case 1:
				s.setText(s2.get(index));
				currentWord = v2.get(index);
				break;
			case 2:
				s.setText(s3.get(index));
				currentWord = v3.get(index);
				break;
		}

		// Buttons show the raw cell text, so the expected answer always matches one button's text
		// exactly.
		btn1.setText(v1.get(index));
		btn2.setText(v2.get(index));
		btn3.setText(v3.get(index));

		// Clears the colours, the shown meaning and the locks left by the previous row.
		btn1.setBackgroundResource(android.R.drawable.btn_default);
		btn2.setBackgroundResource(android.R.drawable.btn_default);
		btn3.setBackgroundResource(android.R.drawable.btn_default);

		TextView tv = (TextView) findViewById(R.id.mean);
		tv.setVisibility(View.INVISIBLE);

		btn1.setClickable(true);
		btn2.setClickable(true);
		btn3.setClickable(true);
	}
	/**
	 * Shows the current row's meaning until initializeWidgets hides it on the next row.
	 */
	public void mean(View v) {
		TextView m = (TextView) findViewById(R.id.mean);
		m.setVisibility(View.VISIBLE);
		m.setTextColor(Color.BLACK);
		m.setText(meanings.get(index));
	}
	public void controlAnswer(View v) {
		Button userAnswer = (Button) v;
		String uAnswer = userAnswer.getText().toString();
		// Exact, case-sensitive match: if two columns hold identical text, both buttons count as
		// correct.
		if (uAnswer.equals(currentWord)) {

			LevelActivity.dogru++;

			userAnswer.setBackgroundResource(R.drawable.button_white_green);
		} else {
			LevelActivity.yanlis++;
			userAnswer.setBackgroundResource(R.drawable.button_white_red);
		}
		// Locks the buttons so each row is scored at most once.
		findViewById(R.id.btn1).setClickable(false);
		findViewById(R.id.btn2).setClickable(false);
		findViewById(R.id.btn3).setClickable(false);
	}
	/**
	 * Can be pressed without answering. After row 84, index becomes 85, equal to v1.size, and the
	 * score dialog replaces the next row.
	 */
	public void nextClicked(View v) {
		index++;
		if (index < v1.size()) {
			initializeWidgets();
		} else {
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
							MainActivity.tebrik_tma)
					.setPositiveButton(MainActivity.main_menu,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent in = new Intent(getApplicationContext(), MainActivity.class);
									startActivity(in);
									finish();
								}
							})
					.setNegativeButton("Tekrar et",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Restarting creates a new instance, whose onCreate resets
									// index and rereads the sheet.
									Intent in = new Intent(getApplicationContext(), DuzensizFiillerActivity.class);
									startActivity(in);
									finish();
								}
							});
			alert.create().show();
		}
	}
	@Override
	public void onBackPressed() {
		Intent in = new Intent(getApplicationContext(), KelimeEzberle.class);
		startActivity(in);
		finish();
	}
	/**
	 * Fills the lists from sheet 0; columns beyond 6 are skipped.
	 */
	private void readWordsFromXls() {
		v1 = new ArrayList<String>();
		v2 = new ArrayList<String>();
		v3 = new ArrayList<String>();
		meanings = new ArrayList<String>();
		s1 = new ArrayList<String>();
		s2 = new ArrayList<String>();
		s3 = new ArrayList<String>();

		try {
			WorkbookSettings ws = new WorkbookSettings();
			// Encoding jxl uses to decode cell text.
			ws.setEncoding("8859-9");
			InputStream stream = getApplicationContext().getAssets().open("words/duzensiz.xls");
			Workbook workbook = Workbook.getWorkbook(stream, ws);

			Sheet sheet = workbook.getSheet(0);

			// Reads a fixed 85 rows regardless of the sheet's length.
			for (int i = 0; i < 85; i++) {
				for (int j = 0; j < sheet.getColumns(); j++) {
					Cell walkerCell = sheet.getCell(j, i);
					if (j == 0) {
						v1.add(walkerCell.getContents());
					} else if (j == 1) {
						v2.add(walkerCell.getContents());
					} else if (j == 2) {
						v3.add(walkerCell.getContents());
					} else if (j == 3) {
						meanings.add(walkerCell.getContents());
					} else if (j == 4) {
						s1.add(walkerCell.getContents());
					} else if (j == 5) {
						s2.add(walkerCell.getContents());
					} else if (j == 6) {
						s3.add(walkerCell.getContents());
					}
				}
			}
			workbook.close();
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BiffException e) {
			e.printStackTrace();
		}
	}
}
