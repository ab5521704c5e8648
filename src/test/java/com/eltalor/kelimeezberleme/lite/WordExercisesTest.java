/*
 * Runs each word exercise from the app's start on the shipped level sheets, under the "tr"
 * qualifier so buttons are found by their Turkish labels. Most tests answer one question right and
 * one wrong, step through the rest with the next button, then check the closing message and the
 * detail the level list shows, which proves the result was saved. Helpers pick answer buttons by
 * text, check that choices come from the level's rows, destroy a screen as the host would and feed
 * the speech engine's voice check.
 */
package com.eltalor.kelimeezberleme.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The word exercises, each from its own start on the shipped level sheets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr")
public class WordExercisesTest {

    /** The button among {@code ids} that says {@code text}, or, with {@code not}, one that does not. */
    private static Button pick(Activity a, int[] ids, String text, boolean not) {
        // Disabled buttons are passed over, so a pair already matched is never picked again.
        for (int id : ids) {
            Button b = (Button) a.findViewById(id);
            // equals(text) != not is true for a match when not is false and for a non-match when
            // it is true; the latter gives a wrong answer.
            if (b.getText().toString().equals(text) != not && b.isEnabled()) return b;
        }
        throw new AssertionError("no button for " + text);
    }

    private static final int[] FIVE = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};

    private static void tapTimes(Activity a, String button, int times) {
        for (int i = 0; i < times; i++) App.tap(a, button);
    }

    /** Takes the next question {@code times} times, checking first that the five choices are five different rows of {@code rows}. */
    private static void nextWithFiveChoices(Activity a, List<String> rows, int times) {
        for (int i = 0; i < times; i++) {
            List<String> shown = new ArrayList<>();
            for (int id : FIVE) shown.add(((Button) a.findViewById(id)).getText().toString());
            // A text may appear among the choices only as many times as the sheet holds it; a text
            // missing from rows has frequency 0 there and fails.
            for (String choice : shown)
                assertTrue(shown.toString(), Collections.frequency(shown, choice) <= Collections.frequency(rows, choice));
            App.tap(a, "Sonraki");
        }
    }

    /** Destroys {@code a} as the host does once it is left, and checks that its speech engine was shut down. */
    private static void leave(Activity a, TextToSpeech tts) {
        // The controller kept by App.follow plays the host's pause, stop and destroy, after which
        // the screen's TextToSpeech must be shut down.
        App.controllers.get(a).pause().stop().destroy();
        assertTrue(shadowOf(tts).isShutdown());
    }

    /** A cancelled Timer takes no more tasks. */
    private static void assertCancelled(Timer t) {
        try {
            // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled;
            // the 60 s delay keeps an accepted task from running before fail reports it.
            t.schedule(new TimerTask() {
                public void run() {
                }
            }, 60000);
            fail("the timer still runs");
        } catch (IllegalStateException cancelled) {
        }
    }

    /** The speech engine that {@code a} creates once the host's voice data check passes. */
    private static TextToSpeech speechChecked(Activity a) {
        // Answers the ACTION_CHECK_TTS_DATA request with CHECK_VOICE_DATA_PASS; the screen then
        // creates its engine, the last instance Robolectric recorded.
        shadowOf(a).receiveResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        return ShadowTextToSpeech.getLastTextToSpeechInstance();
    }

    /** The detail line the level list shows for {@code level} when opened on {@code page}'s menu button. */
    private static String detail(String menuButton, int level) {
        // Starts again from a new MainActivity, so the list is rebuilt and shows what the exercise
        // saved.
        KelimeEzberle menu = App.open(App.main(), "Kelime Ezberle", KelimeEzberle.class);
        LevelActivity levels = App.open(menu, menuButton, LevelActivity.class);
        ListView list = (ListView) levels.findViewById(R.id.listView1);
        return ((RowItemForKelimeler) list.getAdapter().getItem(level)).getSoruSayisi();
    }

    @Test
    public void matchingScoresRoundsSavesAndMovesOn() {
        EslemeActivity e = App.level("Eşleştirme", 2, EslemeActivity.class);
        String levelTwoFirst = LevelActivity.words.get(0);
        int[] words = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        int[] means = {R.id.mean1, R.id.mean2, R.id.mean3, R.id.mean4, R.id.mean5};
        // Five words per round out of 100, so 20 rounds cover the level.
        assertEquals("5 / 100", App.text(e, R.id.textView11));
        // A meaning tapped before any word gives the once_kelime toast.
        pick(e, means, LevelActivity.meanings.get(0), false).performClick();
        assertEquals(MainActivity.once_kelime, ShadowToast.getTextOfLatestToast());
        Button first = pick(e, words, LevelActivity.words.get(0), false);
        first.performClick();
        pick(e, means, LevelActivity.meanings.get(0), false).performClick();
        // A right pair disables the word button and shows the tick image.
        assertFalse(first.isEnabled());
        assertEquals(View.VISIBLE, e.findViewById(R.id.imageView1).getVisibility());
        pick(e, words, LevelActivity.words.get(1), false).performClick();
        // Word 1 with meaning 2 counts as one wrong answer.
        pick(e, means, LevelActivity.meanings.get(2), false).performClick();
        assertEquals(1, LevelActivity.dogru);
        assertEquals(1, LevelActivity.yanlis);

        // 19 more rounds reach 100 / 100; the tap after them opens the end dialog.
        tapTimes(e, "Sonraki", 19);
        assertEquals("100 / 100", App.text(e, R.id.textView11));
        App.tap(e, "Sonraki");
        Dialog end = ShadowDialog.getLatestDialog();
        String scores = ((TextView) end.findViewById(R.id.scores)).getText().toString();
        assertTrue(scores, scores.contains("Doğru : 1") && scores.contains("Yanlış : 1"));
        App.tap(end.getWindow().getDecorView(), MainActivity.show_mistakes);
        // The mistake list names the pair of the tapped meaning, word 2 with meaning 2, not word 1
        // that was chosen.
        assertEquals(LevelActivity.words.get(2) + " - " + LevelActivity.meanings.get(2) + "\n", App.message());
        // Next level moves mSelectedItem from 2 to 3, reloads the lists from the next sheet and
        // zeroes the counts.
        App.tap(end.getWindow().getDecorView(), "Sonraki seviye");
        assertEquals(3, LevelActivity.mSelectedItem);
        EslemeActivity next = App.follow(e, EslemeActivity.class);
        assertNotEquals(levelTwoFirst, LevelActivity.words.get(0));
        assertEquals(LevelActivity.words.get(0), App.text(next, R.id.button1));
        assertEquals(0, LevelActivity.dogru);
        // Level 2 keeps its result; level 3 was never finished and still reads not_solved.
        assertEquals("Doğru : 1 Yanlış : 1", detail("Eşleştirme", 2));
        assertEquals(MainActivity.not_solved, detail("Eşleştirme", 3));
    }

    @Test
    public void matchingOnTheLastLevelGoesBackToTheLevelList() {
        // On level 39, the last of 40 rows, next level keeps 39 and returns to the level list.
        EslemeActivity e = App.level("Eşleştirme", 39, EslemeActivity.class);
        tapTimes(e, "Sonraki", 20);
        App.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sonraki seviye");
        assertEquals(39, LevelActivity.mSelectedItem);
        App.follow(e, LevelActivity.class);
    }

    @Test
    public void multipleChoiceRunsInBothDirections() {
        KelimeEzberle menu = App.open(App.main(), "Kelime Ezberle", KelimeEzberle.class);
        LevelActivity levels = App.open(menu, "Şıklı Sorular", LevelActivity.class);
        App.row(levels, R.id.listView1, 0);
        // The direction question comes first; its positive button opens the exercise that prompts
        // with the meaning.
        assertEquals(MainActivity.language_desc, App.message());
        App.answer(AlertDialog.BUTTON_POSITIVE);
        TurToEngSiklandirma toEnglish = App.follow(levels, TurToEngSiklandirma.class);
        assertEquals("1 - " + LevelActivity.meanings.get(0), App.text(toEnglish, R.id.textView1));
        pick(toEnglish, FIVE, LevelActivity.words.get(0), false).performClick();
        App.tap(toEnglish, "Sonraki");
        pick(toEnglish, FIVE, LevelActivity.words.get(1), true).performClick();
        // After two answers, 99 taps pass the remaining questions and open the summary, whose
        // neutral button lists the one mistake.
        nextWithFiveChoices(toEnglish, LevelActivity.words, 99);
        String summary = App.message();
        assertTrue(summary, summary.contains("Doğru : 1") && summary.contains("Yanlış : 1"));
        App.answer(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(LevelActivity.words.get(1) + " - " + LevelActivity.meanings.get(1) + "\n", App.message());
        assertEquals("Doğru : 1 Yanlış : 1", detail("Şıklı Sorular", 0));

        levels = App.open(App.open(App.main(), "Kelime Ezberle", KelimeEzberle.class), "Şıklı Sorular", LevelActivity.class);
        App.row(levels, R.id.listView1, 1);
        App.answer(AlertDialog.BUTTON_NEGATIVE);
        EngToTurSiklandirma toTurkish = App.follow(levels, EngToTurSiklandirma.class);
        // The voice check passes before any answer, so the engine exists for leave to check.
        TextToSpeech tts = speechChecked(toTurkish);
        assertEquals("1 - " + LevelActivity.words.get(0), App.text(toTurkish, R.id.textView1));
        pick(toTurkish, FIVE, LevelActivity.meanings.get(0), true).performClick();
        App.tap(toTurkish, "Sonraki");
        pick(toTurkish, FIVE, LevelActivity.meanings.get(1), false).performClick();
        nextWithFiveChoices(toTurkish, LevelActivity.meanings, 99);
        // In this direction's summary the negative button goes back to the level list.
        App.answer(AlertDialog.BUTTON_NEGATIVE);
        App.follow(toTurkish, LevelActivity.class);
        leave(toTurkish, tts);
        assertEquals("Doğru : 1 Yanlış : 1", detail("Şıklı Sorular", 1));
    }

    @Test
    public void sentenceBuildingChecksTheOrderOfTheWords() {
        CumleKurmaActivity c = App.level("Cümle Kurma", 0, CumleKurmaActivity.class);
        int[] words = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10};
        int[] spaces = {R.id.spc1, R.id.spc2, R.id.spc3, R.id.spc4, R.id.spc5, R.id.spc6, R.id.spc7, R.id.spc8, R.id.spc9, R.id.spc10};
        c.findViewById(R.id.spc1).performClick();
        assertEquals(MainActivity.once_kelime, ShadowToast.getTextOfLatestToast());
        List<String> tokens = Arrays.asList(LevelActivity.sentences.get(0).split(" "));
        // There are ten word buttons and ten gaps, so the sentence must split into at most ten
        // words.
        assertTrue(tokens.size() <= 10);
        for (int i = 0; i < tokens.size(); i++) {
            // Each word is picked and placed in the gap of its position; the right order shows the
            // tick and counts one right.
            pick(c, words, tokens.get(i), false).performClick();
            c.findViewById(spaces[i]).performClick();
        }
        assertEquals(View.VISIBLE, c.findViewById(R.id.img).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.text).getVisibility());
        assertEquals(1, LevelActivity.dogru);

        App.tap(c, "Sonraki");
        tokens = new ArrayList<>(Arrays.asList(LevelActivity.sentences.get(1).split(" ")));
        // The gap after the sentence's last word is hidden; when the sentence fills all ten gaps
        // the tick image is checked instead.
        assertEquals(View.GONE, c.findViewById(spaces[tokens.size() - 1] == R.id.spc10 ? R.id.img : spaces[tokens.size()]).getVisibility());
        // Moving the first word to the end gives a wrong order, which counts one wrong and reveals
        // the sentence in R.id.text.
        tokens.add(tokens.remove(0));
        for (int i = 0; i < tokens.size(); i++) {
            pick(c, words, tokens.get(i), false).performClick();
            c.findViewById(spaces[i]).performClick();
        }
        assertEquals(1, LevelActivity.yanlis);
        assertEquals(LevelActivity.sentences.get(1), App.text(c, R.id.text));
        assertEquals(View.VISIBLE, c.findViewById(R.id.text).getVisibility());
        tapTimes(c, "Sonraki", 99);
        assertTrue(App.message().startsWith(MainActivity.tebrik_message));
        leave(c, c.ttobj);
        assertEquals("Doğru : 1 Yanlış : 1", detail("Cümle Kurma", 0));
    }

    @Test
    public void fillTheBlankCountsFromZeroForTheChosenLevel() {
        // Set high beforehand; the level tap must zero it so the result counts from 0.
        LevelActivity.dogru = 7;
        BoslukDoldurmaActivity b = App.level("Boşluk Doldurma", 4, BoslukDoldurmaActivity.class);
        assertEquals("1 - " + LevelActivity.spaceSentences.get(0), App.text(b, R.id.textView1));
        assertTrue(LevelActivity.spaceSentences.get(0).contains("_____"));
        pick(b, FIVE, LevelActivity.words.get(0), false).performClick();
        App.tap(b, "Sonraki");
        pick(b, FIVE, LevelActivity.words.get(1), true).performClick();
        assertEquals(1, LevelActivity.dogru);
        assertEquals(1, LevelActivity.yanlis);
        tapTimes(b, "Sonraki", 99);
        assertTrue(App.message().startsWith(MainActivity.tebrik_message));
        App.answer(AlertDialog.BUTTON_NEGATIVE);
        App.follow(b, LevelActivity.class);
        assertEquals("Doğru : 1 Yanlış : 1", detail("Boşluk Doldurma", 4));
    }

    @Test
    public void watchRevealsWordMeaningAndSentenceThenMovesOnAndChangesSpeedAfterStop() {
        SeyretActivity s = App.level("Seyret", 0, SeyretActivity.class);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ActivityController<?> host = App.controllers.get(s);
        long speed = MainActivity.seyretSpeed;
        // The first stop pauses the show; fast lowers seyretSpeed by 100 and runs a timer again,
        // slow raises it back, and a second stop clears the timer.
        App.tap(s, "Durdur");
        App.tap(s, "Hızlı");
        assertEquals(speed - 100, MainActivity.seyretSpeed);
        assertNotNull(s.timer);
        App.tap(s, "Yavaş");
        assertEquals(speed, MainActivity.seyretSpeed);
        App.tap(s, "Durdur");
        assertNull(s.timer);
        assertEquals(LevelActivity.words.get(0), App.text(s, R.id.word));
        int[] views = {R.id.word, R.id.meaning, R.id.sentence};
        int[] shownAfter = {1, 4, 5};
        // The task is run by hand: the word shows from tick 1, the meaning from tick 4, the
        // sentence from tick 5, and all stay up to tick 8.
        for (int tick = 1; tick <= 8; tick++) {
            s.timerTask.run();
            App.idle();
            for (int v = 0; v < 3; v++)
                assertEquals(tick >= shownAfter[v] ? View.VISIBLE : View.INVISIBLE, s.findViewById(views[v]).getVisibility());
        }
        assertEquals(LevelActivity.meanings.get(0), App.text(s, R.id.meaning));
        assertEquals(LevelActivity.sentences.get(0), App.text(s, R.id.sentence));
        // Tick 9 moves to the next word and hides it, so each word takes nine ticks.
        s.timerTask.run();
        App.idle();
        assertEquals(LevelActivity.words.get(1), App.text(s, R.id.word));
        assertEquals(View.INVISIBLE, s.findViewById(R.id.word).getVisibility());

        // back on the screen the show runs on one timer, which stops while the screen is left
        host.pause().resume();
        Timer running = s.timer;
        host.pause();
        assertCancelled(running);
        String last = LevelActivity.words.get(LevelActivity.words.size() - 1);
        boolean lastShown = false;
        // 100 words at nine ticks each need about 900 ticks, within the bound of 1000 that reaches
        // the closing dialog.
        for (int tick = 0; ShadowAlertDialog.getLatestAlertDialog() == null && tick < 1000; tick++) {
            s.timerTask.run();
            App.idle();
            lastShown |= App.text(s, R.id.word).equals(last) && s.findViewById(R.id.sentence).getVisibility() == View.VISIBLE;
        }
        assertTrue(lastShown);
        assertTrue(App.message().startsWith(MainActivity.tebrik_message));
        // After the show has ended, resume starts no timer.
        host.resume();
        assertNull(s.timer);
        leave(s, tts);
    }

    @Test
    public void writingComparesTheTypedWordAndShowsTheScore() {
        WritingActivity w = App.level("Yazma", 1, WritingActivity.class);
        assertEquals("1 / 100 - " + LevelActivity.meanings.get(0), App.text(w, R.id.word));
        App.tap(w, "Puan");
        assertEquals("Doğru : 0\nYanlış : 0\nBaşarı yüzdesi :%0", App.message());
        ((EditText) w.findViewById(R.id.editText1)).setText(LevelActivity.words.get(0));
        App.tap(w, "Kontrol et");
        assertEquals(View.VISIBLE, w.findViewById(R.id.imgresult).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.answord).getVisibility());
        App.tap(w, "Sonraki");
        assertEquals("", App.text(w, R.id.editText1));
        ((EditText) w.findViewById(R.id.editText1)).setText(LevelActivity.words.get(1) + " ");
        // A trailing space is not trimmed, so the typed word counts wrong and the right word shows
        // in answord.
        App.tap(w, "Kontrol et");
        assertEquals(LevelActivity.words.get(1), App.text(w, R.id.answord));
        App.tap(w, "Sonraki");
        // Checking an empty field is a third, wrong answer: 1 of 3 gives 33 %.
        App.tap(w, "Kontrol et");
        App.tap(w, "Puan");
        assertEquals("Doğru : 1\nYanlış : 2\nBaşarı yüzdesi :%33", App.message());
        // 98 taps from the third word end the level; this closing text writes d_sayi and the count
        // as " :1".
        tapTimes(w, "Sonraki", 98);
        assertTrue(App.message().contains(MainActivity.d_sayi + " :1"));
    }

    private static void letter(Activity a, char c) {
        for (int row : new int[] {R.id.row1, R.id.row2, R.id.row3}) {
            // Letter buttons carry capitals; Locale.ROOT keeps 'i' as 'I', which the Turkish
            // locale would turn into the dotted capital.
            View v = App.find(a.findViewById(row), String.valueOf(c).toUpperCase(java.util.Locale.ROOT));
            if (v != null) {
                v.performClick();
                return;
            }
        }
        fail("no letter " + c);
    }

    private static String slots(Activity a) {
        ViewGroup word = (ViewGroup) a.findViewById(R.id.wordlayout);
        StringBuilder b = new StringBuilder();
        // One TextView per letter; their texts joined give the word as far as it is solved.
        for (int i = 0; i < word.getChildCount(); i++) b.append(((TextView) word.getChildAt(i)).getText());
        return b.toString();
    }

    @Test
    public void hangmanSolvesOneWordAndLosesTheNext() {
        GamesActivity games = App.open(App.main(), "Oyunlar", GamesActivity.class);
        LevelActivity levels = App.open(games, "Adam Asmaca", LevelActivity.class);
        App.row(levels, R.id.listView1, 0);
        AdamAsmacaActivity h = App.follow(levels, AdamAsmacaActivity.class);
        String word = LevelActivity.words.get(0);
        for (char c : word.toCharArray()) {
            assertTrue(word, c >= 'a' && c <= 'z');
            letter(h, c);
        }
        assertEquals(word, slots(h));
        assertEquals(LevelActivity.meanings.get(0), App.text(h, R.id.answer));
        assertEquals(View.VISIBLE, h.findViewById(R.id.answer).getVisibility());

        App.tap(h, "Sonraki");
        word = LevelActivity.words.get(1);
        int misses = 0;
        // Eight letters absent from word 1 lose the round; the answer then shows the word with its
        // meaning while some slots stay "_".
        for (char c = 'a'; misses < 8; c++)
            if (word.indexOf(c) < 0) {
                letter(h, c);
                misses++;
            }
        assertEquals(word + " - " + LevelActivity.meanings.get(1), App.text(h, R.id.answer));
        assertTrue(slots(h).contains("_"));
        tapTimes(h, "Sonraki", 99);
        // After the last word the dialog's positive button starts the game again.
        App.answer(AlertDialog.BUTTON_POSITIVE);
        App.follow(h, AdamAsmacaActivity.class);
    }

    @Test
    public void wordFinderScoresListedWordsOnly() throws Exception {
        GamesActivity games = App.open(App.main(), "Oyunlar", GamesActivity.class);
        KelibulActivity k = App.open(games, "Kelime Bul", KelibulActivity.class);
        ActivityController<?> host = App.controllers.get(k);
        Timer first = k.timer;
        // pause and resume replace the first timer, which must be cancelled.
        host.pause().resume();
        assertCancelled(first);
        // The game holds the words of all 40 sheets, 100 each, so index 3999 is the last.
        assertEquals(40 * 100, k.words.size());
        String known = k.words.get(3999);
        EditText typed = (EditText) k.findViewById(R.id.girilen);
        typed.setText(known);
        App.tap(k, "Ekle");
        typed.setText("qqzzxq");
        App.tap(k, "Ekle");
        // With no time left, the loop polls up to 3 s of real time until the game's timer takes
        // timerValue below 0 and shows the score, three points per letter: a five-letter word
        // gives 15.
        k.timerValue = 0;
        for (int i = 0; i < 30 && k.timerValue >= 0; i++) {
            Thread.sleep(100);
            App.idle();
        }
        assertEquals("Skorunuz : " + 3 * known.length(), App.message());
        Timer ended = k.timer;
        // Once the game has ended, pause and resume keep the same timer.
        host.pause().resume();
        assertSame(ended, k.timer);
    }

    @Test
    public void verbQuizzesCountTheirOwnAnswersAndAskAllThreeForms() throws Exception {
        // Each row: menu button, screen, and its number of questions, all answered before the
        // closing message.
        Object[][] quizzes = {{"Düzensiz Fiiller", DuzensizFiillerActivity.class, 85}, {"Düzenli Fiiller", DuzenliFiillerActivity.class, 154}};
        int[] three = {R.id.btn1, R.id.btn2, R.id.btn3};
        for (Object[] quiz : quizzes) {
            // Preset counts prove the quiz keeps its own: after two answers the score reads 1 and
            // 1.
            LevelActivity.dogru = 5;
            LevelActivity.yanlis = 5;
            KelimeEzberle menu = App.open(App.main(), "Kelime Ezberle", KelimeEzberle.class);
            Activity v = App.open(menu, (String) quiz[0], (Class<? extends Activity>) quiz[1]);
            java.util.Set<Integer> asked = new java.util.HashSet<>();
            for (int q = 0; q < (Integer) quiz[2]; q++) {
                String sentence = App.text(v, R.id.sentences);
                // The shown sentence is looked up by reflection in the screen's lists s1, s2 and
                // s3; the list that holds it at index q tells which form is asked.
                int form = 0;
                for (int f = 1; f <= 3; f++)
                    if (sentence.equals(((List<?>) ((Class<?>) quiz[1]).getDeclaredField("s" + f).get(v)).get(q))) form = f;
                assertTrue(sentence, form > 0);
                asked.add(form);
                // That form's button, without its "(v3)" mark, must be a word of the sentence once
                // non-letters become spaces.
                String word = ((Button) v.findViewById(three[form - 1])).getText().toString().replace("(v3)", "");
                assertTrue(sentence, Arrays.asList(sentence.toLowerCase().replaceAll("[^a-z' ]", " ").split(" +")).contains(word));
                if (q == 2) {
                    App.tap(v, "Puan");
                    assertEquals("Doğru : 1\nYanlış : 1\nBaşarı yüzdesi :%50", App.message());
                }
                for (int id : three) {
                    Button b = (Button) v.findViewById(id);
                    // Taps the right form, except on question 1 where the first button of another
                    // form is tapped.
                    if (b.getText().toString().replace("(v3)", "").equals(word) != (q == 1)) {
                        b.performClick();
                        break;
                    }
                }
                if (q < 2) {
                    App.tap(v, "Anlamı");
                    assertEquals(View.VISIBLE, v.findViewById(R.id.mean).getVisibility());
                }
                App.tap(v, "Sonraki");
            }
            assertEquals(3, asked.size());
            // Every question but question 1 was answered right, hence n - 1 right and 1 wrong.
            assertTrue(App.message().startsWith(MainActivity.tebrik_message + "\n\n" + MainActivity.d_sayi + " : " + ((Integer) quiz[2] - 1)
                    + "\n\n" + MainActivity.y_sayi + " : 1"));
        }
    }

    private static SerbestCalismaActivity freeStudy() throws Exception {
        KelimeEzberle menu = App.open(App.main(), "Kelime Ezberle", KelimeEzberle.class);
        SplashSerbestActivity splash = App.open(menu, "Serbest Çalışma", SplashSerbestActivity.class);
        // the import runs on the screen's own thread; the latest start is the earlier card screen's speech check until then
        for (int i = 0; i < 600; i++) {
            android.content.Intent next = shadowOf(splash).peekNextStartedActivity();
            if (next != null && next.getComponent() != null) break;
            Thread.sleep(100);
        }
        return App.follow(splash, SerbestCalismaActivity.class);
    }

    @Test
    public void freeStudyShowsCardsAndLeavesOutLearnedWords() throws Exception {
        SerbestCalismaActivity cards = freeStudy();
        // Loads sheet words0 into LevelActivity's lists to compare the cards with it; the cards
        // follow its order.
        EslemeActivity.readWordsFromXls(cards, "words0");
        assertEquals(LevelActivity.words.get(0), App.text(cards, R.id.word));
        assertEquals(LevelActivity.meanings.get(0), App.text(cards, R.id.meaning));
        assertEquals(LevelActivity.sentences.get(0), App.text(cards, R.id.sentence));
        App.answer(AlertDialog.BUTTON_POSITIVE);
        TextToSpeech tts = speechChecked(cards);
        // Speech init success makes the voice button visible; tapping it speaks the shown word.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.voice).getVisibility());
        cards.findViewById(R.id.voice).performClick();
        assertEquals(LevelActivity.words.get(0), shadowOf(tts).getLastSpokenText());
        App.tap(cards, "Bilmiyorum");
        assertEquals(LevelActivity.words.get(1), App.text(cards, R.id.word));
        App.tap(cards, "Biliyorum");
        assertEquals(LevelActivity.words.get(2), App.text(cards, R.id.word));

        cards.onBackPressed();
        App.follow(cards, KelimeEzberle.class);
        SerbestCalismaActivity again = freeStudy();
        assertFalse(SplashSerbestActivity.words.contains(LevelActivity.words.get(1)));
        // Word 1, marked known, is left out next time: 4000 less one gives 3999, and the first
        // card is word 0 again.
        assertEquals(3999, SplashSerbestActivity.words.size());
        assertEquals(LevelActivity.words.get(0), App.text(again, R.id.word));
        assertEquals(LevelActivity.meanings.get(0), App.text(again, R.id.meaning));
        assertEquals(LevelActivity.sentences.get(0), App.text(again, R.id.sentence));
        // past the last card the study ends in the word-study menu
        for (int i = 0; i < 3999; i++) again.bilmiyorum.performClick();
        App.follow(again, KelimeEzberle.class);
    }

    @Test
    public void frequentPhrasesShowFortyThenFinish() {
        KelimeEzberle menu = App.open(App.main(), "Kelime Ezberle", KelimeEzberle.class);
        SikKullanilanlarActivity phrases = App.open(menu, "Sık Kullanılanlar", SikKullanilanlarActivity.class);
        // 110 phrases exist, yet the tap after the 40th ends with tebrik_fu, whose positive button
        // returns to MainActivity.
        assertEquals("1 / 110 - " + phrases.words.get(0), App.text(phrases, R.id.wordid));
        assertEquals(phrases.meanings.get(0), App.text(phrases, R.id.meaningid));
        tapTimes(phrases, "Sonraki", 39);
        assertEquals("40 / 110 - " + phrases.words.get(39), App.text(phrases, R.id.wordid));
        App.tap(phrases, "Sonraki");
        assertTrue(App.message().startsWith(MainActivity.tebrik_fu));
        App.answer(AlertDialog.BUTTON_POSITIVE);
        App.follow(phrases, MainActivity.class);
    }

    /** The level sheet's cells in one column, as jxl reads them. */
    private static List<String> column(Activity a, int level, int col) throws Exception {
        WorkbookSettings ws = new WorkbookSettings();
        // Cells are decoded with the ISO 8859-9 charset, and getContents gives each cell's text.
        ws.setEncoding("8859-9");
        try (InputStream in = a.getAssets().open("words/words" + level + ".xls")) {
            Sheet sheet = Workbook.getWorkbook(in, ws).getSheet(0);
            List<String> cells = new ArrayList<>();
            // One entry per sheet row of column col: the tests use 5 and 2 for the meanings after
            // spinner positions 1 and 3, and 4 for the gap sentences.
            for (int row = 0; row < sheet.getRows(); row++) cells.add(sheet.getCell(col, row).getContents());
            return cells;
        }
    }

    @Test
    public void russianAndSpanishChoicesGiveThoseMeanings() throws Exception {
        int[] positions = {1, 3};
        int[] columns = {5, 2};
        for (int i = 0; i < 2; i++) {
            SettingsActivity settings = App.open(App.main(), "Ayarlar", SettingsActivity.class);
            ((android.widget.Spinner) settings.findViewById(R.id.spinner1)).setSelection(positions[i]);
            settings.onBackPressed();
            MainActivity main = App.follow(settings, MainActivity.class);
            LevelActivity levels = App.open(App.open(main, "Kelime Ezberle", KelimeEzberle.class), "Seyret", LevelActivity.class);
            App.row(levels, R.id.listView1, 6);
            SeyretActivity s = App.follow(levels, SeyretActivity.class);
            assertEquals(column(s, 6, columns[i]), LevelActivity.meanings);
            // The gap sentences come from column 4 whatever the language.
            assertEquals(column(s, 6, 4), LevelActivity.spaceSentences);
            assertEquals(LevelActivity.meanings.get(0), App.text(s, R.id.meaning));
        }
        // The meaning left from the last round, on spinner position 3, contains a Latin lowercase
        // letter.
        assertTrue(LevelActivity.meanings.get(0).matches(".*[a-záéíóúñü].*"));
    }
}
