/*
 * Runs a timed word game: ten random letter buttons are shown, the player types words that are
 * collected, and when the countdown ends each typed word found in the word list read from the
 * spreadsheet assets adds points. onCreate builds the letters and loads the word list. onResume
 * starts a Timer whose ticks are posted through the Handler to the UI thread, and onPause cancels
 * it. The tick that reaches -1 calls finito, which scores addedWords against words and shows the
 * result in a dialog.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class KelibulActivity extends Activity {

    /**
     * Accumulates across finito calls and is never reset here.
     */
    public int score = 0;
    /**
     * Seconds left; it is decremented after it is displayed, so the first tick shows 60 and the
     * game ends on the tick that shows 0.
     */
    int timerValue = 60;
    /**
     * Created with the activity, so it posts to the UI thread; timer ticks run on the Timer's own
     * thread and must go through it to touch views.
     */
    final Handler handler = new Handler();
    /**
     * Replaced with a new Timer on every resume; a cancelled Timer cannot be scheduled again.
     */
    Timer timer;
    TimerTask timerTask;
    TextView timerText;
    ArrayList<TextView> textviews;
    ArrayList<Integer> randoms;
    /**
     * Dictionary from column 0 of every loaded sheet; finito matches against it.
     */
    ArrayList<String> words;
    /**
     * Words typed by the player, in entry order and including duplicates and empty strings.
     */
    ArrayList<String> addedWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kelibul);
        timerText = (TextView) findViewById(R.id.timer);
        prepareLetters();
        readAllWords();
    }

    /**
     * Loads column 0 of sheet 0 from assets words/words0.xls up to
     * words/words(ucretsizSeviye-1).xls into words; with ucretsizSeviye at 0 or less the list
     * stays empty. On an IOException or BiffException the stack trace is printed, the remaining
     * files are skipped, and words keeps whatever was read before the failure.
     */
    private void readAllWords() {
        try {
            words = new ArrayList<>();
            WorkbookSettings wbs = new WorkbookSettings();
            // jxl decodes the sheet text with this ISO 8859-9 encoding.
            wbs.setEncoding("8859-9");
            for (int i = 0; i < MainActivity.ucretsizSeviye; i++) {
                InputStream is = getApplicationContext().getAssets().open("words/words" + i + ".xls");
                Workbook wb = Workbook.getWorkbook(is, wbs);
                Sheet sheet = wb.getSheet(0);
                for (int row = 0; row < sheet.getRows(); row++) {
                    // Only col == 0 is kept, so later columns are visited but ignored.
                    for (int col = 0; col < sheet.getColumns(); col++) {
                        Cell cell = sheet.getCell(col, row);
                        if (col == 0)
                            words.add(cell.getContents());
                    }
                }
                wb.close();
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (BiffException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Timer starts on every resume until the game ends; timerValue is not reset, so the
        // countdown continues.
        if (timerValue >= 0) startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        timer.cancel();
    }

    public void startTimer() {
        timer = new Timer();
        initializeTimerTask();
        // First tick after one second, then one tick per second.
        timer.schedule(timerTask, 1000, 1000);
    }

    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        timerText.setText(Integer.toString(timerValue));
                        timerValue--;
                        // Only the step from 0 to -1 ends the game, so finito runs once per
                        // countdown; afterwards onResume sees a negative value and starts no new
                        // timer.
                        if (timerValue == -1) {
                            finito();
                        }
                    }
                });
            }
        };
    }

    /**
     * Scores 3 points per character for each added word that equals some dictionary word ignoring
     * case, e.g. "Cat" matching "cat" adds 9. The inner break counts a match once even if the
     * dictionary holds it twice, but a word added twice is scored twice.
     */
    private void finito() {
        timer.cancel();
        for (String addedWord : addedWords) {
            for (String word : words) {
                if (word.toLowerCase().equals(addedWord.toLowerCase())) {
                    score += 3 * addedWord.length();
                    break;
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Skorunuz : " + score);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Clears the letters row, resets textviews, randoms and addedWords, then adds one square
     * button per random letter.
     */
    private void prepareLetters() {
        LinearLayout lettersLayout = (LinearLayout) findViewById(R.id.letters);
        lettersLayout.removeAllViews();
        textviews = new ArrayList<>();
        randoms = new ArrayList<Integer>();
        addedWords = new ArrayList<String>();
        Random rand = new Random();
        // Pick 10 random character codes in the range 66..90 (uppercase letters)
        while (randoms.size() < 10) {
            // nextInt(91) yields 0..90; values of 65 or below are thrown away and drawn again, so
            // the loop runs until ten codes are kept, and letters may repeat.
            int random = rand.nextInt(91);
            if (random > 65)
                randoms.add(random);
        }
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // Each button is a square of one eleventh of the screen width, so all ten fit on a single
        // row; e.g. a 1080 px wide display gives 98 px buttons.
        int buttonSize = width / 11;
        // One LayoutParams object is shared by all ten buttons.
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        for (Integer randomInteger : randoms) {
            // Each code 66..90 is cast to the matching uppercase ASCII letter.
            char c = (char) randomInteger.intValue();
            String s = Character.toString(c);
            Button newButton = new Button(getApplicationContext());
            newButton.setLayoutParams(buttonParams);
            newButton.setText(s);
            newButton.setTextColor(Color.BLACK);
            newButton.setPadding(3, 3, 3, 3);
            newButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            lettersLayout.addView(newButton);
        }
    }

    /**
     * Appends the EditText's current text exactly as typed; the field is not cleared, so adding
     * again stores the same text again.
     */
    public void addWord(View view) {
        EditText girilen = (EditText) findViewById(R.id.girilen);
        String girileniAl = girilen.getText().toString();
        addedWords.add(girileniAl);
    }
}
