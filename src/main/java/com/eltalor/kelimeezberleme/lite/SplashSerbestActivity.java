/*
 * Prepares the word lists for free study, then opens SerbestCalismaActivity while a progress
 * dialog is shown. A background thread asks DatabaseHandler whether the first import has run. If
 * it has not, the thread reads every word spreadsheet into the database and the lists; otherwise
 * it rebuilds the lists from the stored rows. words, sents and wantedWords are public static, so
 * they outlive this activity and other classes can read them. Both paths dismiss the dialog and
 * navigate, and the finally block finishes this activity.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class SplashSerbestActivity extends Activity {

    public static ArrayList<String> words;
    public static ArrayList<String> sents;
    DatabaseHandler dh;
    /**
     * Holds the column selected by MainActivity.langInteger from each sheet row, or the value at
     * key "1" of each stored row.
     */
    public static ArrayList<String> wantedWords;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_serbest);
        // Shown from onCreate on the main thread; both load paths dismiss it from the worker
        // thread just before navigating.
        progressDialog = ProgressDialog.show(this, "Please wait, updating database", "It might take 1-2 minutes for this time only");
        Thread splashThread = new Thread() {
            public void run() {
                try {
                    int waited = 0;
                    // waited rises by 5000 after the first pass, so the body runs exactly once
                    // unless it throws.
                    while (waited < 2000) {
                        // dh must be set before readWordsFromXls, which writes each row through
                        // it.
                        dh = new DatabaseHandler(getApplicationContext());
                        if (dh.getFirst() == 0) {
                            // The import dismisses the dialog and starts the next screen itself,
                            // so updateFirst runs only after the whole read and the screen switch.
                            readWordsFromXls();
                            dh.updateFirst();
                        } else {
                            words = new ArrayList<>();
                            sents = new ArrayList<>();
                            wantedWords = new ArrayList<>();
                            // Each row map holds the word at key "0", the chosen-language text at
                            // "1" and the sentence at "2"; they are copied into the three lists in
                            // row order.
                            ArrayList<HashMap<String, String>> rows = dh.getAllWords(MainActivity.langInteger);
                            for (int i = 0; i < rows.size(); i++) {
                                HashMap<String, String> hm = rows.get(i);
                                words.add(hm.get("0"));
                                wantedWords.add(hm.get("1"));
                                sents.add(hm.get("2"));

                            }
                            progressDialog.dismiss();
                            goPage();
                        }
                        waited += 5000;

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    finish();
                }
            }
        };
        splashThread.start();
    }

    private void goPage() {
        startActivity(new Intent(getApplicationContext(), SerbestCalismaActivity.class));
        finish();
    }

    private void readWordsFromXls() {
        words = new ArrayList<>();
        sents = new ArrayList<>();
        wantedWords = new ArrayList<>();
        try {
            String word = "";
            WorkbookSettings ws = new WorkbookSettings();
            ws.setEncoding("8859-9");

            String turkish = "";
            String spanish = "";
            String sentence = "";
            String spaces = "";
            String russian = "";
            String german = "";
            String chinese = "";
            String japanese = "";
            String french = "";
            String italian = "";
            String arabic = "";
            String portugese = "";
            String hindi = "";


            // Files are named by index from 0: if the difference is 3, words0.xls, words1.xls and
            // words2.xls are read, each through its own sheet 0.
            for (int i = 0; i < MainActivity.ucretsizSeviye - MainActivity.ucretli; i++) {
                InputStream is = getApplicationContext().getAssets().open("words/words" + i + ".xls");
                Workbook wb = Workbook.getWorkbook(is, ws);
                Sheet sheet = wb.getSheet(0);
                for (int row = 0; row < sheet.getRows(); row++) {
                    for (int col = 0; col < sheet.getColumns(); col++) {
                        Cell c = sheet.getCell(col, row);
                        // Column 0 is the word and column 3 is also kept as the sentence. The
                        // other columns are held until the row ends.
                        switch (col) {
                            case 0:
                                word = c.getContents();
                                words.add(word);
                                break;
                            case 1:
                                turkish = c.getContents();
                                break;
                            case 2:
                                spanish = c.getContents();
                                break;
                            case 3:
                                sentence = c.getContents();
                                sents.add(sentence);
                                break;
                            case 4:
                                spaces = c.getContents();
                                break;
                            case 5:
                                russian = c.getContents();
                                break;
                            case 6:
                                german = c.getContents();
                                break;
                            case 7:
                                chinese = c.getContents();
                                break;
                            case 8:
                                japanese = c.getContents();
                                break;
                            case 9:
                                french = c.getContents();
                                break;
                            case 10:
                                italian = c.getContents();
                                break;
                            case 11:
                                arabic = c.getContents();
                                break;
                            case 12:
                                portugese = c.getContents();
                                break;
                            case 13:
                                hindi = c.getContents();
                                break;
                        }


                        // Runs for every column after the switch, so langInteger 1 adds the same
                        // cell stored as turkish, and 0 adds the word a second time.
                        if (col == MainActivity.langInteger) wantedWords.add(c.getContents());


                    }
                    // The locals persist across rows, so a short row reuses the previous row's
                    // values. Arguments follow column order, which is addWords' order.
                    dh.addWords(word, turkish, spanish, sentence, spaces, russian, german, chinese, japanese, french, italian, arabic, portugese, hindi, "false");


                }
                wb.close();
                is.close();
            }

        } catch (IOException e) {
            // An I/O or format error skips the remaining files, but the lists gathered so far
            // still reach the dialog dismiss and goPage below.
            e.printStackTrace();
        } catch (BiffException e) {
            e.printStackTrace();
        }

        progressDialog.dismiss();
        goPage();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
