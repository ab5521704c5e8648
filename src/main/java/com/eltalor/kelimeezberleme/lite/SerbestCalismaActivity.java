/*
 * Walks through word cards from the lists held in SplashSerbestActivity (words, wantedWords,
 * sents), showing entry index of each. biliyorum marks the current word through
 * DatabaseHandler.updateWord and advances, bilmiyorum only advances, and updateComponents either
 * shows the next card or leaves for KelimeEzberle. With an empty word list a dialog offers only
 * the way back and no buttons are wired. Speech is set up in stages: onCreate asks for a TTS data
 * check, onActivityResult builds the engine, onInit shows the voice button, and onDestroy shuts
 * the engine down.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class SerbestCalismaActivity extends Activity implements TextToSpeech.OnInitListener {

    private TextToSpeech myTTS;
    /**
     * Request code for the TTS data check; onActivityResult ignores results that carry any other
     * code.
     */
    private int MY_DATA_CHECK_CODE = 0;
    TextView word;
    TextView meaning;
    TextView sentence;
    ImageButton voiceButton;
    Button biliyorum;
    Button bilmiyorum;
    DatabaseHandler dh;
    /**
     * index is the current position in all three SplashSerbestActivity lists and only ever grows.
     */
    int index = 0;
    RelativeLayout rlvy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serbest_calisma);
        if (MainActivity.showAdvert){
            addAdvert();
        }
        word = (TextView) findViewById(R.id.word);
        meaning = (TextView) findViewById(R.id.meaning);
        sentence = (TextView) findViewById(R.id.sentence);
        voiceButton = (ImageButton) findViewById(R.id.voice);
        // The voice button starts hidden. myTTS stays null until the TTS data check passes in
        // onActivityResult, and onInit shows the button.
        voiceButton.setVisibility(View.GONE);
        biliyorum = (Button) findViewById(R.id.biliyorum);
        bilmiyorum = (Button) findViewById(R.id.bilmiyorum);

        dh = new DatabaseHandler(getApplicationContext());
        //Check for TTS data
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        // The check runs as a separate activity, so the rest of onCreate continues before its
        // result arrives.
        startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);

        dh.getLang();
        // An empty list would make get(0) below fail, so this branch shows only the return dialog
        // and leaves the buttons without listeners.
        if (SplashSerbestActivity.words.size()<=0){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(MainActivity.tebrik_message)
                    .setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            goPage(KelimeEzberle.class);
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
        else {
            // The intro dialog opens over the first card, which is filled in right after it.
            showAlertDialog(word);

            word.setText(SplashSerbestActivity.words.get(index));
            meaning.setText(SplashSerbestActivity.wantedWords.get(index));
            sentence.setText(SplashSerbestActivity.sents.get(index));

            biliyorum.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The word is marked with the value yesss before index moves, so the update
                    // applies to the card on screen.
                    dh.updateWord(SplashSerbestActivity.words.get(index), "yesss");
                    index++;
                    updateComponents();
                }
            });

            bilmiyorum.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    index++;
                    updateComponents();
                }
            });

            voiceButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // QUEUE_FLUSH drops any speech still playing or queued and says the current
                    // card's word at once.
                    myTTS.speak(SplashSerbestActivity.words.get(index), TextToSpeech.QUEUE_FLUSH, null);
                }
            });

        }
    }

    private void showAlertDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(MainActivity.serbest_1 + System.getProperty("line.separator")+System.getProperty("line.separator") +
                MainActivity.serbest_2)
                .setPositiveButton(MainActivity.go_on, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Reads all three lists at index, so they must be the same length. Past the last card the
     * study ends in KelimeEzberle.
     */
    private void updateComponents() {
        if (index >= SplashSerbestActivity.words.size()) {
            goPage(KelimeEzberle.class);
            return;
        }
        word.setText(SplashSerbestActivity.words.get(index));
        meaning.setText(SplashSerbestActivity.wantedWords.get(index));
        sentence.setText(SplashSerbestActivity.sents.get(index));
    }


    /**
     * finish removes this screen after the target starts, so Back from the target does not return
     * to this study session.
     */
    private void goPage(Class c){
        Intent intent = new Intent(getApplicationContext(), c);
        startActivity(intent);
        finish();	}
    @Override
    public void onBackPressed() {
        // Back also goes to KelimeEzberle through goPage instead of the default back behaviour.
        goPage(KelimeEzberle.class);
    }
    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MY_DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                //the user has the necessary data - create the TTS
                myTTS = new TextToSpeech(this, this);
            } else {
                //no data - install it now
                Intent installTTSIntent = new Intent();
                // Without voice data the installer is opened; myTTS stays null and the voice
                // button stays hidden on this screen.
                installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installTTSIntent);
            }
        }
    }

    @Override
    public void onInit(int initStatus) {
        //check for successful instantiation
        if (initStatus == TextToSpeech.SUCCESS) {
            // Words are always spoken with the US English locale.
            myTTS.setLanguage(Locale.US);
            voiceButton.setVisibility(View.VISIBLE);
        } else if (initStatus == TextToSpeech.ERROR) {
            Toast.makeText(this, "Sorry! Text To Speech failed...", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    protected void onDestroy() {
        // The null check covers runs where the data check failed or never returned, so no engine
        // was built.
        if (myTTS != null) myTTS.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void addAdvert(){
    }
}
