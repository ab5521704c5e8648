/*
 * Shows one idiom and its meaning at a time from the asset spreadsheet words/deyimler.xls,
 * stepping forward on each press of the next button. readWordsFromXls fills the parallel words and
 * meanings lists in onCreate, and index marks the current entry. After 40 entries a congratulation
 * dialog offers the main menu or a restart. Text-to-speech is created only when an activity result
 * for request code 0 reports that voice data is present.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class SikKullanilanlarActivity extends Activity implements TextToSpeech.OnInitListener {

    TextView word, meaning;
    ArrayList<String> words;
    ArrayList<String> meanings;
    ArrayList<String> sentences;
    ArrayList<String> learned;
    RelativeLayout rlvy;
    Button sonraki;
    private int MY_DATA_CHECK_CODE = 0;
    private TextToSpeech myTTS;
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sik_kullanilanlar);
        if (MainActivity.showAdvert == true) addAdvert();
        word = (TextView) findViewById(R.id.wordid);
        meaning = (TextView) findViewById(R.id.meaningid);
        sonraki = (Button) findViewById(R.id.button1);
        // The lists must hold at least one row after this call, since words.get(0) is read right
        // after it.
        readWordsFromXls();
        word.setText((index + 1) + " / 110 - " + words.get(index));
        meaning.setText(meanings.get(index));

        sonraki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index runs from 0 to 39 on screen; the press that makes it 40 opens the dialog
                // instead, so the sheet needs at least 40 rows.
                index++;
                if (index < 40) updateComponents();
                else showAlertDialog(v);
            }
        });
    }

    private void showAlertDialog(View view) {
        final AlertDialog.Builder infoDialog = new AlertDialog.Builder(view.getContext());
        // The message joins the strings with the platform line separator, leaving an empty line
        // before the last part.
        final String text = MainActivity.tebrik_fu
                + System.getProperty("line.separator") + MainActivity.tebrik_tm
                + System.getProperty("line.separator") + System.getProperty("line.separator")
                + MainActivity.tebrik_tm;
        infoDialog.setMessage(text)
                .setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        goPage(MainActivity.class);
                    }
                }).setNegativeButton("Tekrar Et", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Starting this activity anew and finishing the current one begins again at index
                // 0, with a fresh read of the sheet.
                goPage(SikKullanilanlarActivity.class);
            }
        });
        infoDialog.create().show();

    }

    private void updateComponents() {
        word.setText((index + 1) + " / 110 - " + words.get(index));
        meaning.setText(meanings.get(index));
    }

    private void goPage(Class page) {
        // Finishing after the start keeps this screen off the back stack.
        startActivity(new Intent(this.getApplicationContext(), page));
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this.getApplicationContext(), KelimeEzberle.class));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private void readWordsFromXls() {
        words = new ArrayList<>();
        meanings = new ArrayList<>();
        sentences = new ArrayList<>();
        try {
            WorkbookSettings ws = new WorkbookSettings();
            ws.setEncoding("8859-9");
            InputStream is = getApplicationContext().getAssets().open("words/deyimler.xls");
            Workbook wb = Workbook.getWorkbook(is, ws);
            Sheet sheet = wb.getSheet(0);
            // Only columns 0 and 1 are kept, so words and meanings stay the same length; sentences
            // is left empty.
            for (int row = 0; row < sheet.getRows(); row++) {
                for (int col = 0; col < sheet.getColumns(); col++) {
                    Cell c = sheet.getCell(col, row);
                    if (col == 0) words.add(c.getContents());
                    else if (col == 1) meanings.add(c.getContents());
                }
            }
            wb.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (BiffException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MY_DATA_CHECK_CODE) {
            // Only a passing voice-data check creates the engine; any other result opens the
            // system installer for voice data and leaves myTTS null.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // success, create the TTS instance
                myTTS = new TextToSpeech(this, this);
            } else {
                // missing data, install it
                Intent installIntent = new Intent();
                installIntent.setAction(
                        TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            }
        }
    }

    public void onInit(int initStatus) {

        //if successful, set locale
        if (initStatus == TextToSpeech.SUCCESS) {
            // US English is set only when the check returns exactly LANG_AVAILABLE; any other
            // result leaves the engine's language unchanged.
            if (myTTS.isLanguageAvailable(Locale.US) == TextToSpeech.LANG_AVAILABLE)
                myTTS.setLanguage(Locale.US);
        } else if (initStatus == TextToSpeech.ERROR) {
            Toast.makeText(this, "Sorry! Text To Speech failed...", Toast.LENGTH_LONG).show();
        }

    }

    public void addAdvert() {
    }
}
