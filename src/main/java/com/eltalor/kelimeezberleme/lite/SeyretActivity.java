/*
 * Plays a timed, hands-free walk through the word lists held statically by LevelActivity,
 * revealing each word, then its meaning, then its sentence, one step at a time. A java.util.Timer
 * ticks on a background thread and posts each step to the main thread through the handler. On the
 * main thread the status counter chooses the action and soruIndex picks the word. Lifecycle
 * callbacks and the speed buttons cancel the timer and start a fresh one, while status and
 * soruIndex carry over, so the show resumes where it stopped. After the last word's final step, a
 * dialog offers the main menu or the level screen.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SeyretActivity extends Activity {
    TextView word, mean, sentence;
    private boolean speaker = false;
    private TextToSpeech ttobj;
    /**
     * Created on the main thread along with the activity, so runnables posted to it run on the UI
     * thread, where the TextViews may be touched.
     */
    final Handler handler = new Handler();
    Timer timer;
    TimerTask timerTask;
    /**
     * Index into the LevelActivity lists; it starts at -1 so that the invisibleAll call in
     * onCreate moves it to 0, the first word.
     */
    public int soruIndex = -1;
    /**
     * Step within the current word, from 0 to 8; the timer task raises it once per tick and case 8
     * resets it, so each word spans nine ticks.
     */
    public int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seyret);
        word = (TextView) findViewById(R.id.word);
        mean = (TextView) findViewById(R.id.meaning);
        sentence = (TextView) findViewById(R.id.sentence);
        // Advances soruIndex from -1 to 0 and loads the first word into the views, hidden, so the
        // first tick only has to reveal it.
        invisibleAll();

        if (MainActivity.showAdvert == true) addInterstitialAdvert();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The listener sets US English once the engine reports any status other than ERROR.
        ttobj = new TextToSpeech(this.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    ttobj.setLanguage(Locale.US); // default language
                }
            }
        });
    }

    private void setWidgets() {
        // The three static lists are read at the same index, so they must be parallel and at least
        // soruIndex + 1 long.
        word.setText(LevelActivity.words.get(soruIndex));
        mean.setText(LevelActivity.meanings.get(soruIndex));
        sentence.setText(LevelActivity.sentences.get(soruIndex));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The show goes on unless it has ended on the last word.
        if (status < 8 || soruIndex < LevelActivity.words.size() - 1) startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here stops ticks while the screen is away; onResume builds a new Timer, which
        // again waits 2000 ms before its first tick.
        if (timer != null) timer.cancel();
    }

    @Override
    protected void onDestroy() {
        ttobj.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // Lowers the period by 200 ms but does not reschedule, so the running Timer keeps
                // its old period until the next startTimer, for example after onResume.
                if (MainActivity.seyretSpeed >= 200L)
                    MainActivity.seyretSpeed -= 200L;
                else Toast.makeText(getApplicationContext(), "Maksimum seviyedesiniz.", Toast.LENGTH_LONG).show();
                return true;
            case 2:

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (timer != null) timer.cancel();
        startActivity(new Intent(this.getApplicationContext(), KelimeEzberle.class));
        finish();
    }

    public void voice(View view) {
        ImageButton ib = (ImageButton) view;
        // The icon is chosen from the value before the flip: off turns on with the speakeron
        // image, and on turns off with the speaker image.
        if (speaker == false)
            ib.setBackgroundResource(R.drawable.speakeron);
        else ib.setBackgroundResource(R.drawable.speaker);
        speaker = !speaker;
    }

    /**
     * The first tick fires after 2000 ms, then every seyretSpeed ms. The period is fixed when the
     * task is scheduled, so a speed change needs a new Timer.
     */
    public void startTimer() {
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 2000, MainActivity.seyretSpeed);
    }

    public void up(View v) {
        // A step of 100 ms with a test at 200 makes 100 ms the fastest reachable period: 200
        // becomes 100, and the next press shows the toast.
        if (MainActivity.seyretSpeed >= 200L) {
            MainActivity.seyretSpeed -= 100L;
            // The old Timer must be cancelled before startTimer replaces the field, or both timers
            // would keep ticking and posting steps.
            if (timer != null) timer.cancel();
            startTimer();
        } else
            Toast.makeText(v.getContext(), "Maksimum seviyedesiniz.", Toast.LENGTH_LONG).show();
    }

    public void down(View v) {
        // Mirrors up: 2900 becomes 3000, and any press at 3000 or more shows the toast instead.
        if (MainActivity.seyretSpeed < 3000L) {
            MainActivity.seyretSpeed += 100L;
            if (timer != null) timer.cancel();
            startTimer();
        } else Toast.makeText(v.getContext(), "Minimum seviyedesiniz.", Toast.LENGTH_LONG).show();
    }

    public void stoptimertask(View v) {
        // Nulling the field lets onPause and onBackPressed skip their cancel; a later up or down
        // press, or onResume, schedules a new Timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void invisibleAll() {
        // Each call moves to the next word before hiding, so it serves as both the first-word
        // setup and the per-word advance at status 8.
        soruIndex++;
        setWidgets();
        word.setVisibility(View.INVISIBLE);
        mean.setVisibility(View.INVISIBLE);
        sentence.setVisibility(View.INVISIBLE);
    }

    public void initializeTimerTask() {
        // A TimerTask can be scheduled only once, so startTimer creates a new one for every new
        // Timer.
        timerTask = new TimerTask() {
            public void run() {
                // run executes on the Timer's thread; posting moves the step onto the main thread.
                handler.post(new Runnable() {
                    public void run() {
                        // The last word runs its ticks too; where it would move on, the session
                        // ends.
                        if (status < 8 || soruIndex < LevelActivity.words.size() - 1) {
                            // Trace at a 1000 ms period: tick 1 (at 2 s) shows the word, tick 2
                            // speaks it if the speaker is on, tick 4 shows the meaning, and tick 5
                            // the sentence. Ticks 3 and 6 to 8 only count, and tick 9, at status
                            // 8, loads the next word.
                            switch (status) {
                                case 0:
                                    word.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    if (speaker == true) {
                                        try {
                                            ttobj.speak(LevelActivity.words.get(soruIndex), TextToSpeech.QUEUE_FLUSH, null);
                                        } catch (Exception ex) {
                                        }

                                    }
                                    break;
                                case 3:
                                    mean.setVisibility(View.VISIBLE);
                                    break;
                                case 4:
                                    sentence.setVisibility(View.VISIBLE);
                                    break;
                                case 8:
                                    // Set to -1 so that the status++ below makes it 0, and the
                                    // next tick reveals the new word.
                                    status = -1;
                                    invisibleAll();
                                    break;
                                default:
                            }
                            status++;
                        } else {
                            // Reached at status 8 on the last word: the timer stops and status
                            // stays at 8, which also keeps onResume from restarting it.
                            timer.cancel();
                            timer = null;
                            AlertDialog.Builder dialog = new AlertDialog.Builder(SeyretActivity.this);
                            dialog.setMessage(MainActivity.tebrik_message + " " + MainActivity.change_level)
                                    .setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Both buttons finish this activity after starting the
                                            // next screen, so Back does not return to the ended
                                            // show.
                                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }).setNegativeButton(MainActivity.change_level_s, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(getApplicationContext(), LevelActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            dialog.create().show();
                        }
                    }
                });
            }
        };
    }

    public void addInterstitialAdvert() {
    }
}
