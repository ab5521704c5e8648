/*
 * Opens each reading and each test from its list and answers a few questions. Readings mark
 * choices by background colour and write scores with no separator between label and count; tests
 * mark them by text colour and use " : ". Both show the right choice in green when a wrong one is
 * picked, and both end in a message that opens with the screen's congratulation text.
 */
package com.eltalor.kelimeezberleme.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.InputStream;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Readings with their questions, and the tests. */
@RunWith(RobolectricTestRunner.class)
public class ReadingAndTestsTest {

    private static int background(View v) {
        // The cast throws ClassCastException unless the background is a plain colour drawable.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void readingRowOpensItsOwnPassageAndCountsAnswers() throws Exception {
        ReadingActivity list = App.open(App.main(), "Okuma", ReadingActivity.class);
        assertEquals(list.konularXls.length, list.konular.length);
        ReadingActivityKonular reading = null;
        for (int i = 0; i < list.konular.length; i++) {
            App.row(list, R.id.listView1, i);
            Intent intent = shadowOf(list).getNextStartedActivity();
            reading = Robolectric.buildActivity(ReadingActivityKonular.class, intent).setup().get();
            String url = shadowOf((WebView) reading.findViewById(R.id.paragraph)).getLastLoadedUrl();
            assertEquals("file:///android_asset/reading/" + list.konularXls[i] + ".html", url);
            try (InputStream in = reading.getAssets().open("reading/" + list.konularXls[i] + ".html")) {
                String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                assertTrue(list.konular[i], page.contains("<h2>" + list.konular[i] + "</h2>"));
            }
            // Each reading must have at least three questions, since the steps below use questions
            // 0 to 2 of the last reading, which stays open after the loop.
            assertTrue(reading.questions.size() >= 3);
            assertEquals(reading.questions.size(), reading.answers.size());
            assertEquals("1 . " + reading.questions.get(0), App.text(reading, R.id.soru));
        }

        TextView[] choices = {(TextView) reading.findViewById(R.id.a1), (TextView) reading.findViewById(R.id.a2),
                (TextView) reading.findViewById(R.id.a3), (TextView) reading.findViewById(R.id.a4)};
        int right = "ABCD".indexOf(reading.answers.get(0));
        choices[right].performClick();
        // A second tap on the same question leaves the score as it was: the result right after
        // still reads one right and none wrong.
        choices[(right + 1) % 4].performClick();
        assertEquals(Color.GREEN, background(choices[right]));
        App.tap(reading, "Sonuç");
        assertEquals("Doğru1\nYanlış0\nBaşarı yüzdesi :%100", App.message());

        App.tap(reading, "Sonraki soru");
        assertEquals("2 . " + reading.questions.get(1), App.text(reading, R.id.soru));
        right = "ABCD".indexOf(reading.answers.get(1));
        choices[(right + 2) % 4].performClick();
        assertEquals(Color.RED, background(choices[(right + 2) % 4]));
        assertEquals(Color.GREEN, background(choices[right]));
        App.tap(reading, "Sonuç");
        assertEquals("Doğru1\nYanlış1\nBaşarı yüzdesi :%50", App.message());

        // With n questions, the loop makes n - 2 taps from the second question and reaches the
        // last; the tap after it passes the last question and brings the closing message.
        for (int q = 2; q < reading.questions.size(); q++)
            App.tap(reading, "Sonraki soru");
        App.tap(reading, "Sonraki soru");
        assertTrue(App.message().startsWith(MainActivity.tebrik_reading));
        App.answer(android.app.AlertDialog.BUTTON_NEGATIVE);
        App.follow(reading, ReadingActivity.class);
    }

    /** Answers right, then wrong, then goes on to the summary; returns how many questions came. */
    private static int run(TestActivity test) {
        // Topic keys containing "4" have four choices, the others five; the wrong pick (right + 1)
        // % choices then stays among the shown ones, so right 3 in a four-choice test gives 0.
        int choices = test.konu.contains("4") ? 4 : 5;
        int right = "ABCDE".indexOf(test.answers.get(0));
        View rightView = test.choises.get(right);
        rightView.performClick();
        assertEquals(Color.GREEN, ((TextView) rightView).getCurrentTextColor());
        App.tap(test, "Sonraki");
        right = "ABCDE".indexOf(test.answers.get(1));
        TextView wrong = test.choises.get((right + 1) % choices);
        wrong.performClick();
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        assertEquals(Color.GREEN, test.choises.get(right).getCurrentTextColor());
        App.tap(test, "Puan");
        assertEquals("Doğru : 1\nYanlış : 1\nBaşarı yüzdesi :%50", App.message());
        // Each tap moves on while the header reads "shown + 1 . "; after question 20 the tap shows
        // no "21 . " header, so 20 is returned.
        int shown = 2;
        while (true) {
            App.tap(test, "Sonraki");
            if (!App.text(test, R.id.textView1).startsWith((shown + 1) + " . ")) break;
            shown++;
        }
        assertTrue(App.message().startsWith(MainActivity.tebrik_message + "\n\n" + MainActivity.d_sayi + "1"));
        return shown;
    }

    @Test
    public void testsRunTwentyQuestionsAndExamSetsEighty() {
        TestKonularActivity topics = App.open(App.main(), "Testler", TestKonularActivity.class);
        for (int i = 0; i < topics.konularXls.length; i++) {
            App.row(topics, R.id.listView1, i);
            TestActivity test = App.follow(topics, TestActivity.class);
            assertEquals(topics.konularXls[i], test.konu);
            assertEquals("1 . " + test.questions.get(0), App.text(test, R.id.textView1));
            // Topic keys containing "20" are the exam sets with at least 80 questions; the others
            // hold at least 20.
            int expected = test.konu.contains("20") ? 80 : 20;
            assertTrue(test.konu, test.questions.size() >= expected);
            // The first two topics and the last are answered to the end; the first has its fifth
            // choice hidden, the second shows an "e) " choice.
            if (i == 0) {
                assertEquals(View.INVISIBLE, test.findViewById(R.id.textView6).getVisibility());
                assertEquals(20, run(test));
            } else if (i == 1) {
                assertTrue(App.text(test, R.id.textView6).startsWith("e) "));
                assertEquals(20, run(test));
            } else if (i == topics.konularXls.length - 1) {
                assertEquals(80, run(test));
            }
        }
    }
}
