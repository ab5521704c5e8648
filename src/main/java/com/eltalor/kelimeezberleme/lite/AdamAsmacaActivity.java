/*
 * Runs a hangman game over the words in LevelActivity.words, moving through them by soruIndex.
 * onCreate builds 26 letter buttons and the list of pictures, then setCurrentWord and prepareWord
 * show one blank TextView for each character of the current word. Each letter press goes to
 * controlAnswer, which either reveals the matching letters or moves the hanging picture on, then
 * checks for a win or a loss. rescueMan and killMan lock the keyboard when a word ends. next
 * clears the state for one word and loads the following word; after index 100 it offers to restart
 * or to choose a level.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AdamAsmacaActivity extends Activity {

    LinearLayout row1,row2,row3;
    LinearLayout lny;
    ArrayList<Button> buttons;
    ImageView adam,resultimg;
    /**
     * Pictures aa2 to aa9, shown in turn for wrong guesses; the starting picture aa1 is set
     * separately.
     */
    ArrayList<Integer> drawables;
    String word;
    ArrayList<String> wordChars;
    ArrayList<TextView> textviews;
    TextView answer;
    /**
     * Number of wrong guesses for the current word; next sets it back to 0, and the eighth wrong
     * guess ends the word.
     */
    int falseIndex = 0;
    /**
     * Position of the current word in LevelActivity.words and LevelActivity.meanings.
     */
    int soruIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adam_asmaca);
        // The widgets must exist before prepareWord adds to the word layout, and setCurrentWord
        // must set word before prepareWord splits it.
        initializeWidgets();
        setCurrentWord();
        prepareWord();
    }

    private void initializeWidgets(){

        lny = (LinearLayout) findViewById(R.id.lny);
        row1 = (LinearLayout) findViewById(R.id.row1);
        row2 = (LinearLayout) findViewById(R.id.row2);
        row3 = (LinearLayout) findViewById(R.id.row3);

        adam = (ImageView) findViewById(R.id.imageView1);
        adam.setBackgroundResource(R.drawable.aa1);

        drawables = new ArrayList<Integer>();
        drawables.add(R.drawable.aa2);
        drawables.add(R.drawable.aa3);
        drawables.add(R.drawable.aa4);
        drawables.add(R.drawable.aa5);
        drawables.add(R.drawable.aa6);
        drawables.add(R.drawable.aa7);
        drawables.add(R.drawable.aa8);
        drawables.add(R.drawable.aa9);

        answer = (TextView) findViewById(R.id.answer);
        resultimg = (ImageView) findViewById(R.id.resultimg);

        buttons = new ArrayList<Button>();

        Display display = getWindowManager().getDefaultDisplay();
        // Each letter button is width/11 pixels square, so a row of nine fits on the screen; for
        // example, a width of 1080 gives 98-pixel buttons.
        int width = display.getWidth();

        // One button per letter A-Z, split over three rows
        for (int i = 65; i <= 90; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    width / 11, width / 11);

            String abc = Character.toString((char) i);
            Button t = new Button(getApplicationContext());
            t.setLayoutParams(params);
            t.setText(abc);
            t.setTextColor(Color.BLACK);
            t.setPadding(3, 3, 3, 3);
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controlAnswer(v);
                }
            });
            buttons.add(t);
            // Codes 65-73 (A-I) go to the first row, 74-82 (J-R) to the second and 83-90 (S-Z) to
            // the third, giving rows of 9, 9 and 8 buttons.
            if (i < 74)
                row1.addView(t);
            else if (i <83)
                row2.addView(t);
            else
                row3.addView(t);
        }
    }

    private void setCurrentWord(){
        word = LevelActivity.words.get(soruIndex);
    }

    private void prepareWord(){

        LinearLayout ly = (LinearLayout) findViewById(R.id.wordlayout);
        // Clearing the layout first stops the blanks of the previous word from staying on screen
        // when next calls this again.
        ly.removeAllViews();

        char[] chars = word.toCharArray();
        wordChars = new ArrayList<String>();

        for (char c : chars)
            wordChars.add(Character.toString(c));

        textviews = new ArrayList<TextView>();

        for (int i = 0; i < wordChars.size(); i++) {

            TextView tv = new TextView(getApplicationContext());
            tv.setText("_");
            // The id is the character's position, the same index it has in wordChars and
            // textviews.
            tv.setId(i);
            tv.setTextColor(Color.BLACK);
            tv.setPadding(3, 3, 3, 3);

            textviews.add(tv);

            ly.addView(tv);
        }
    }


    public void next(View view) {
            soruIndex ++;
            // Reaching 100 ends the game with a dialog; repeat starts a new AdamAsmacaActivity,
            // whose soruIndex starts again at 0, and the other button opens LevelActivity.
            if(soruIndex >= 100) {
                AlertDialog.Builder ab = new AlertDialog.Builder(view.getContext());

                ab.setMessage(MainActivity.tebrik_message
                        + System.getProperty("line.separator")
                        + System.getProperty("line.separator") + MainActivity.change_level)
                        .setPositiveButton(MainActivity.repeat, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(), AdamAsmacaActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton(MainActivity.change_level_s, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent i = new Intent(AdamAsmacaActivity.this, LevelActivity.class);
                                startActivity(i);
                                finish();
                            }
                        });
                ab.create().show();

            }
            else{
                // Undoes everything that controlAnswer, rescueMan and killMan changed for the old
                // word before the new word is loaded.
                falseIndex = 0;
                for (Button btn : buttons) {
                    btn.setTextColor(Color.BLACK);
                    btn.setClickable(true);
                }

                adam.setBackgroundResource(R.drawable.aa1);
                answer.setVisibility(View.INVISIBLE);
                resultimg.setVisibility(View.INVISIBLE);
                setCurrentWord();
                prepareWord();
            }
    }

    private void controlAnswer(View v){
        String letter;
        Button letterButton = (Button)v;
        // Each letter can be pressed only once per word; the red text marks it as used.
        letterButton.setClickable(false);
        letterButton.setTextColor(Color.RED);
        // The button text is lowercased with the default locale so it can be compared with the
        // word's characters.
        letter = letterButton.getText().toString().toLowerCase();

        // Under a Turkish locale "I" lowercases to the dotless i
        if (letter.equals("\u0131"))
            letter = letter.replace("\u0131", "i");

        // A hit reveals every position that holds the letter, so one press fills in a repeated
        // letter everywhere it occurs.
        if (word.contains(letter))
            for (int i = 0; i < wordChars.size(); i++) {
                if (letter.equals(wordChars.get(i))) {
                    textviews.get(i).setText(letter);
                }
            }
        else {
            // Only the first seven misses change the picture (aa2 to aa8, indexes 0 to 6); the
            // eighth miss skips this step and killMan shows aa9.
            if(falseIndex < 7)
                adam.setBackgroundResource(drawables.get(falseIndex));
            falseIndex ++;
        }

        // The word is solved once no TextView still shows an underscore.
        boolean ok = true;
        for (TextView textView : textviews)
            if(textView.getText().toString().contains("_"))
                    ok = false;
        if(ok == true){
            resultimg.setBackgroundResource(R.drawable.truebtn);
            resultimg.setVisibility(View.VISIBLE);
            answer.setText(LevelActivity.meanings.get(soruIndex));
            answer.setVisibility(View.VISIBLE);
            rescueMan();
        }
        // With eight pictures this reads 7 == falseIndex - 1, which is true only when falseIndex
        // is 8. After the seventh miss falseIndex is 7 and play goes on; the eighth miss makes it
        // 8, and the word is shown with its meaning.
        if(drawables.size() - 1 == falseIndex - 1){
            resultimg.setBackgroundResource(R.drawable.falsebtn);
            resultimg.setVisibility(View.VISIBLE);
            answer.setText(LevelActivity.words.get(soruIndex) + " - " + LevelActivity.meanings.get(soruIndex));
            answer.setVisibility(View.VISIBLE);
            killMan();
        }
    }

    /**
     * Back opens LevelActivity and finishes this activity.
     */
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), LevelActivity.class);
        startActivity(i);
        finish();
    }

    private void rescueMan(){
        // Disabling every button stops further guesses after a solved word, until next enables
        // them again.
        for (Button btn : buttons)
            btn.setClickable(false);
    }

    private void killMan(){
        // aa9 has to be set here because controlAnswer does not set a picture on the eighth miss.
        adam.setBackgroundResource(R.drawable.aa9);
        for (Button btn : buttons)
            btn.setClickable(false);
    }

}
