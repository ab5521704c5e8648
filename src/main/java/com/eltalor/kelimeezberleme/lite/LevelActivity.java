/*
 * Shows one row per level, MainActivity.ucretsizSeviye of them, each with the saved result of that
 * level on the current page and an arrow or a lock icon. A tap on an open level stores its
 * position in mSelectedItem, zeroes dogru and yanlis, loads sheet "words" + position into the
 * static lists and starts the exercise of KelimeEzberle.currentPage, finishing this screen. A
 * locked level shows a dialog whose positive button opens a store page.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Level list between the menus and the level exercises. A tap loads the level's words into the
 * static lists that the exercises read and opens the exercise of KelimeEzberle.currentPage.
 */
public class LevelActivity extends Activity {

    /**
     * Filled by EslemeActivity.readWordsFromXls on a row tap; in the shown tests each list then
     * holds 100 entries, and the exercise screens show their entries.
     */
    public static ArrayList<String> words, meanings, sentences, spaceSentences;
    /**
     * Stays 100 until a row is tapped, then holds the zero-based position, so the row titled
     * "Seviye 4" stores 3.
     */
    public static int mSelectedItem = 100;
    public static int dogru, yanlis;

    ListView listview;
    ArrayList<RowItemForKelimeler> rowList;
    DatabaseHandler dh;

    public static void resetScores() {
        dogru = 0;
        yanlis = 0;
    }

    /**
     * The running score, with " : " between each label and its count as the app's other score
     * texts write it.
     */
    public static String messageString() {
        // Truncated share of dogru in all answers: dogru 1 and yanlis 2 give 100 * 1 / 3 = 33.3,
        // shown as 33. With both counts zero the float division yields NaN, which the int cast
        // turns into 0.
        int b = (int) (100.0f * dogru / (yanlis + dogru));
        return MainActivity.d_sayi + " : " + dogru + System.getProperty("line.separator") + MainActivity.y_sayi
                + " : " + yanlis + System.getProperty("line.separator") + MainActivity.b_yuzde + " :%" + String.valueOf(b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        dh = new DatabaseHandler(getApplicationContext());
        listview = (ListView) findViewById(R.id.listView1);
        rowList = new ArrayList<RowItemForKelimeler>();
        for (int i = 0; i < MainActivity.ucretsizSeviye; i++) {
            // Pages 1 to 4 have a result table each; the other pages keep no results.
            String detail = KelimeEzberle.currentPage <= 4 ? dh.getEslemeDetail(i, KelimeEzberle.currentPage) : "";
            // Rows from ucretsizSeviye - ucretli on get the lock icon; the click listener uses the
            // same bound to choose between opening the level and offering the purchase.
            int image2 = (i < MainActivity.ucretsizSeviye - MainActivity.ucretli) ? R.drawable.arrow : R.drawable.lock;
            rowList.add(new RowItemForKelimeler(R.drawable.ikon, "Seviye " + (i + 1), detail, image2));
        }
        LazyAdapterforKelimeler adapter = new LazyAdapterforKelimeler(getApplicationContext(), R.layout.list_row, rowList);
        listview.setAdapter(adapter);
        listview.setCacheColorHint(Color.TRANSPARENT);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < MainActivity.ucretsizSeviye - MainActivity.ucretli) {
                    mSelectedItem = position;
                    // Counts are zeroed and the sheet is loaded before the exercise starts,
                    // because the exercise reads dogru, yanlis and the lists this step fills.
                    resetScores();
                    EslemeActivity.readWordsFromXls(getApplicationContext(), "words" + position);
                    openExercise();
                } else {
                    AlertDialog.Builder ald = new AlertDialog.Builder(LevelActivity.this);
                    ald.setMessage(MainActivity.satinal_message)
                            .setNegativeButton(MainActivity.hayir, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(MainActivity.evet, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.eltalor.kelimeezberleme.full")));
                        }
                    });
                    ald.create().show();
                }
            }
        });
    }

    private void openExercise() {
        // Any page value without a case here starts nothing, and the list stays open after the
        // tap.
        switch (KelimeEzberle.currentPage) {
            case 1:
                goPage(EslemeActivity.class);
                break;
            case 2:
                // The positive button opens TurToEngSiklandirma, which prompts with the meaning
                // and offers words; the negative one opens EngToTurSiklandirma, which prompts with
                // the word.
                AlertDialog.Builder ald = new AlertDialog.Builder(this);
                ald.setMessage(MainActivity.language_desc)
                        .setPositiveButton(MainActivity.english, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                goPage(TurToEngSiklandirma.class);
                            }
                        })
                        .setNegativeButton(MainActivity.turkish, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                goPage(EngToTurSiklandirma.class);
                            }
                        });
                ald.create().show();
                break;
            case 3:
                goPage(CumleKurmaActivity.class);
                break;
            case 4:
                goPage(BoslukDoldurmaActivity.class);
                break;
            case 9:
                goPage(SeyretActivity.class);
                break;
            case 10:
                goPage(AdamAsmacaActivity.class);
                break;
            case 12:
                goPage(WritingActivity.class);
                break;
        }
    }

    /**
     * Finishes this list after starting c, so the exercises come back by starting LevelActivity
     * again, which rebuilds the rows with fresh results.
     */
    public void goPage(Class c) {
        startActivity(new Intent(this, c));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Hangman is reached from the games menu, every other page from the word-study menu.
        goPage(KelimeEzberle.currentPage == 10 ? GamesActivity.class : KelimeEzberle.class);
    }
}
