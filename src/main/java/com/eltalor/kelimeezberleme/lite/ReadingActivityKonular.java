/*
 * Runs a multiple-choice reading quiz for one topic. The topic name from the launching intent
 * selects an HTML passage, shown in a WebView, and a spreadsheet whose rows getQuestionsAndAnswers
 * loads into parallel lists indexed by soru. updateViews fills the question and the four choices
 * for the current index, and kontrol arms the choice listeners. A pick updates dogru or yanlis,
 * colours the choices and disarms all four, so each question is scored once. The next-question
 * button advances soru and re-arms the choices, the result button shows the running score, and
 * moving past the last question offers a way to MainActivity or ReadingActivity.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class ReadingActivityKonular extends Activity {

    /**
     * The four choice views match answer letters A to D in order, and answers stores those letters
     * for comparison.
     */
    private TextView choice1;
    private TextView choice2;
    private TextView choice3;
    private TextView choice4;

    /**
     * dogru and yanlis count right and wrong picks across the whole quiz and are never reset
     * between questions, so both dialogs show running totals.
     */
    int dogru = 0;
    int yanlis = 0;
    int yanlisSoru = -1;

    /**
     * soru is the zero-based index into every list; updateViews shows it plus one, so index 0
     * appears as question 1.
     */
    int soru = 0;
    TextView question;
    WebView paragraph;
    String questionsParagraph;

    /**
     * Parallel lists: entry i of each comes from sheet row i, so they must stay the same length
     * for updateViews and the answer checks to line up.
     */
    ArrayList<String> optionATexts;
    ArrayList<String> optionBTexts;
    ArrayList<String> optionCTexts;
    ArrayList<String> optionDTexts;
    ArrayList<String> answers;
    ArrayList<String> questions;
    ArrayList<Integer> yanlisSorularIndex;

    boolean yanlisSorular = false;
    Button sonuc;
    Button yenisoru;

    String Cevap;
    String konu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_activity_konular);

        // The same konu string names both assets, reading/<konu>.html and reading/<konu>.xls, so
        // the two files must share a base name.
        konu = this.getIntent().getExtras().getString("konu");
        getQuestionsAndAnswers(konu);

        paragraph = (WebView) findViewById(R.id.paragraph);
        question = (TextView) findViewById(R.id.soru);
        choice1 = (TextView)findViewById(R.id.a1);
        choice2 = (TextView)findViewById(R.id.a2);
        choice3 = (TextView)findViewById(R.id.a3);
        choice4 = (TextView)findViewById(R.id.a4);

        question.setTextColor(Color.WHITE);
        paragraph.loadUrl("file:///android_asset/reading/" + konu + ".html");

        yenisoru = (Button) findViewById(R.id.button1);
        sonuc = (Button) findViewById(R.id.button2);

        yanlisSorularIndex = new ArrayList<Integer>();


        // The lists are loaded above and the views are found just before this, and updateViews
        // needs both.
        updateViews();
        kontrol();

        yenisoru.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // soru is advanced before the bounds check, so after the last question it points
                // one past the end and every later click shows the dialog again.
                soru += 1;
                if (soru < questions.size() ) {

                    updateViews();
                    kontrol();
                    // Backgrounds are cleared so the green and red marks from the previous pick do
                    // not carry over to the new question.
                    choice1.setBackgroundColor(Color.TRANSPARENT);
                    choice2.setBackgroundColor(Color.TRANSPARENT);
                    choice3.setBackgroundColor(Color.TRANSPARENT);
                    choice4.setBackgroundColor(Color.TRANSPARENT);
                }
                else {


                    // The positive button opens MainActivity and the negative button opens
                    // ReadingActivity; neither calls finish, so this screen stays under the new
                    // one.
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setMessage(MainActivity.tebrik_reading +
                            System.getProperty("line.separator")+System.getProperty("line.separator") + MainActivity.d_sayi + " : " +
                            dogru + System.getProperty("line.separator")+System.getProperty("line.separator")+ MainActivity.y_sayi + " : " + yanlis+System.getProperty("line.separator")+System.getProperty("line.separator")+
                            System.getProperty("line.separator")+ MainActivity.reading_change_message)
                            .setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);

                                }
                            }).setNegativeButton(MainActivity.reading_change, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(getApplicationContext(), ReadingActivity.class);
                                    startActivity(intent);
                                }
                            });

                    builder.create().show();
                }

            }
        });

        sonuc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Float division gives the whole-number percentage of right picks: 3 right and 1
                // wrong give 100*3/4 = 75. Before any pick both counts are 0, 0/0 in float
                // arithmetic is NaN, and the int cast turns NaN into 0.
                int b = (int) (100.0f * dogru / (yanlis + dogru));
                Cevap = MainActivity.d_sayi + dogru + System.getProperty("line.separator") + MainActivity.y_sayi + yanlis;
                Cevap += System.getProperty("line.separator") + MainActivity.b_yuzde + " :%" + String.valueOf(b);

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        ReadingActivityKonular.this);
                builder.setMessage(Cevap).setCancelable(true);
                builder.create().show();
            }
        });
    }

    /**
     * Reads index soru from all five text lists, so soru must be below each list's size; index 2
     * is shown as "3 . " followed by the question.
     */
    private void updateViews() {

        question.setText((soru + 1)+" . " + questions.get(soru));
        choice1.setText("a) " + optionATexts.get(soru));
        choice2.setText("b) " + optionBTexts.get(soru));
        choice3.setText("c) " + optionCTexts.get(soru));
        choice4.setText("d) " + optionDTexts.get(soru));
    }

    /**
     * After a wrong pick, colours green the choice whose letter matches answers at soru; if the
     * stored letter is none of A to D, nothing is highlighted.
     */
    private void dogruyugoster(){
        if (answers.get(soru).equals("A")) {
            choice1.setBackgroundColor(Color.GREEN);
        } else if (answers.get(soru).equals("B")) {
            choice2.setBackgroundColor(Color.GREEN);
        } else if (answers.get(soru).equals("C")) {
            choice3.setBackgroundColor(Color.GREEN);
        } else if (answers.get(soru).equals("D")) {
            choice4.setBackgroundColor(Color.GREEN);
        }
    }

    /**
     * Each listener compares answers at soru with its own letter, counts the pick and colours it
     * green, or red plus the right one through dogruyugoster. CancelClickListener then removes all
     * four listeners, so only the first tap on a question counts until the next-question button
     * calls kontrol again.
     */
    public void kontrol(){
        choice1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (answers.get(soru) =="A"){
                    dogru += 1;
                    choice1.setBackgroundColor(Color.GREEN);
                }
                else {
                    yanlis += 1;
                    choice1.setBackgroundColor(Color.RED);
                    dogruyugoster();
                }
                CancelClickListener();
            }
        });

        choice2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (answers.get(soru) =="B"){
                    dogru += 1;
                    choice2.setBackgroundColor(Color.GREEN);
                }
                else {
                    yanlis += 1;
                    choice2.setBackgroundColor(Color.RED);
                    dogruyugoster();
                }
                CancelClickListener();
            }
        });

        choice3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (answers.get(soru).equals("C")){
                    dogru += 1;
                    choice3.setBackgroundColor(Color.GREEN);
                }
                else {
                    yanlis += 1;
                    choice3.setBackgroundColor(Color.RED);
                    dogruyugoster();
                }
                CancelClickListener();
            }
        });

        choice4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (answers.get(soru).equals("D")){
                    dogru += 1;
                    choice4.setBackgroundColor(Color.GREEN);
                }
                else {
                    yanlis += 1;
                    choice4.setBackgroundColor(Color.RED);
                    dogruyugoster();
                }
                CancelClickListener();
            }
        });
    }

    /**
     * Rebuilds the lists from the first sheet of reading/<topic>.xls. Each cell goes to a list
     * chosen by its column: 0 the question, 1 to 4 the choice texts, 5 the answer letter, and
     * columns past 5 are ignored. On an IOException or BiffException the trace is printed and the
     * lists keep whatever rows were read before it.
     */
    private void getQuestionsAndAnswers(String topic) {

        questions = new ArrayList<String>();
        optionATexts = new ArrayList<String>();
        optionBTexts = new ArrayList<String>();
        optionCTexts = new ArrayList<String>();
        optionDTexts = new ArrayList<String>();
        answers = new ArrayList<String>();

        try {
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("8859-9");
            AssetManager assetManager = getApplicationContext().getAssets();
            InputStream inputStream = assetManager.open("reading/"+topic+".xls");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            Sheet sheet = workbook.getSheet(0);
            for (int row = 0; row < sheet.getRows(); row++) {
                for (int col = 0; col < sheet.getColumns(); col++) {
                    Cell cell = sheet.getCell(col, row);
                    switch (col) {
                        case 0:
                            questions.add(cell.getContents());
                            break;
                        case 1:
                            optionATexts.add(cell.getContents());
                            break;
                        case 2:
                            optionBTexts.add(cell.getContents());
                            break;
                        case 3:
                            optionCTexts.add(cell.getContents());
                            break;
                        case 4:
                            optionDTexts.add(cell.getContents());
                            break;
                        case 5:
                            // the sheet's answer letters are one step ahead of the choices
                            if (cell.getContents().equals("B")) {
                                answers.add("A");
                            } else if (cell.getContents().equals("C")) {
                                answers.add("B");
                            } else if (cell.getContents().equals("D")) {
                                answers.add("C");
                            } else if (cell.getContents().equals("E")) {
                                answers.add("D");
                            }
                            // Any other letter, A included, adds no entry, so answers then has
                            // fewer entries than questions and later indexes reach the letters of
                            // other rows.
                            break;
                    }
                }
            }
            // Both closes are skipped when an exception is thrown above, since they sit inside the
            // try block.
            workbook.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (BiffException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no listeners the choices ignore taps until kontrol runs again for the next question.
     */
    private void CancelClickListener() {

        choice1.setOnClickListener(null);
        choice2.setOnClickListener(null);
        choice3.setOnClickListener(null);
        choice4.setOnClickListener(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
