/*
 * Runs a typing quiz in which the screen shows a meaning from LevelActivity.meanings and the user
 * types the matching entry of LevelActivity.words at the same index. control checks the answer
 * once per question and adds to the shared static counters dogru or yanlis. nextClicked moves
 * soruIndex forward and rebuilds the screen through prepareContent until 100 questions are done,
 * then offers MainActivity or LevelActivity. Text-to-speech reads the current word aloud.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;
import java.util.Random;

public class WritingActivity extends Activity {

    /**
     * Zero-based index shared by words and meanings; both lists need at least 100 entries, since
     * the index reaches 99 and get throws past the end.
     */
    public int soruIndex = 0;
    TextToSpeech ttobj;
    ImageView imageView;
    TextView word;
    TextView answord;
    RelativeLayout relativeLayout;
    public int randomInt;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing);
        // Counters are static on LevelActivity, so they are cleared before the first question to
        // keep earlier sessions out of this summary.
        LevelActivity.resetScores();
        prepareContent();
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        if(MainActivity.showAdvert){
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            // Load ads into Interstitial Ads
            mInterstitialAd.loadAd(adRequest);
        }
        Random random = new Random();
        randomInt = 5+random.nextInt(15);
        ttobj=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                // US English is set only when the engine reports anything other than ERROR.
                if(status != TextToSpeech.ERROR){
                    ttobj.setLanguage(Locale.US);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // ttobj is always assigned in onCreate, so the engine can be released here without a null
        // check.
        ttobj.shutdown();
        super.onDestroy();
    }

    public void voice(View target){
        // QUEUE_FLUSH drops speech still playing, so repeated taps restart the word instead of
        // queuing it.
        ttobj.speak(LevelActivity.words.get(soruIndex),TextToSpeech.QUEUE_FLUSH,null);
    }

    public void addInterstitialAdvert(){
    }

    public void addAdvert(){
    }

    private void prepareContent() {



        imageView = (ImageView) findViewById(R.id.imgresult);
        word = (TextView) findViewById(R.id.word);
        answord = (TextView) findViewById(R.id.answord);
        // Hiding the result image resets the state that control's early return tests, so the new
        // question can be checked.
        answord.setVisibility(View.GONE);
        // For soruIndex 0 this reads "1 / 100 - " followed by the first meaning.
        word.setText(Integer.toString(soruIndex + 1) + " / 100 - " + LevelActivity.meanings.get(soruIndex));
        imageView.setVisibility(View.INVISIBLE);

        EditText editText =(EditText) findViewById(R.id.editText1);
        // Clears the previous question's typed answer.
        editText.setText("");



    }

    public void control(View target){
        // The result shown means this question is already checked.
        if (imageView.getVisibility() == View.VISIBLE) return;

        EditText editText =(EditText) findViewById(R.id.editText1);


        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before the result is shown.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        String word = editText.getText().toString();

        // Exact, case-sensitive match, so extra spaces count as wrong. Only the first check of a
        // question adds to a counter.
        if(LevelActivity.words.get(soruIndex).equals(word)){

            LevelActivity.dogru++;
            imageView.setBackgroundResource(R.drawable.truebtn);
            imageView.setVisibility(View.VISIBLE);

        }
        else{
            LevelActivity.yanlis++;
            imageView.setBackgroundResource(R.drawable.falsebtn);
            imageView.setVisibility(View.VISIBLE);
            // The correct word appears only after a wrong answer.
            answord.setText(LevelActivity.words.get(soruIndex));
            answord.setVisibility(View.VISIBLE);

        }
    }

    public void hesapla(View target){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancelable, so the back key closes the score dialog without leaving the quiz.
        builder.setMessage(LevelActivity.messageString()).setCancelable(
                true);
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // Back returns to LevelActivity and finishes this screen, so progress in this quiz is
        // dropped.
        goPage(LevelActivity.class);
    }

    public void goPage(Class targetClass){
        startActivity(new Intent(this, targetClass));
        // Finishing removes this activity from the back stack after the target starts.
        finish();
    }

    public void nextClicked(View target){


        // The index still advances past 99, but prepareContent is skipped then, so words.get(100)
        // is never read.
        soruIndex++;

        // After answering question 100 (index 99), the next click makes the index 100 and shows
        // the summary. Further clicks show it again.
        if(soruIndex >=100){
            AlertDialog.Builder builder = new AlertDialog.Builder(target.getContext());
            // Blank lines separate the congratulation, the correct and wrong counts, and the
            // level-change text.
            builder.setMessage(MainActivity.tebrik_message + System.getProperty("line.separator") + System.getProperty("line.separator") + MainActivity.d_sayi + " :" + LevelActivity.dogru + System.getProperty("line.separator") + System.getProperty("line.separator") + MainActivity.y_sayi + " :" +  LevelActivity.yanlis + System.getProperty
                    ("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator") + MainActivity.change_level)
                    .setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            goPage(MainActivity.class);
                        }
                    })
                    .setNegativeButton(MainActivity.change_level_s, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            goPage(LevelActivity.class);
                        }
                    });


            AlertDialog alert = builder.create();
            alert.show();
        }
        else {
            prepareContent();
        }
    }
}
