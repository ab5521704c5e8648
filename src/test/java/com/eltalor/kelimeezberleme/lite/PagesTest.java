/*
 * Opens the grammar, story and joke lists under the Turkish resource qualifier, taps every row and
 * reads the asset page that row loaded into the WebView. openEveryRow checks that a row swaps the
 * list for the WebView, that back swaps them again, and that a second back leaves for
 * MainActivity; page maps the loaded file URL back to its asset and returns its whole text, which
 * the tests search for the expected heading.
 */
package com.eltalor.kelimeezberleme.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Grammar topics, stories and jokes: each row opens its own page from the assets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr")
public class PagesTest {

    /** Taps every row; each shows an existing page in place of the list, and back shows the list again. */
    private static String[] openEveryRow(Activity a) throws IOException {
        ListView list = (ListView) a.findViewById(R.id.listView);
        WebView web = (WebView) a.findViewById(R.id.myweb);
        // One page per adapter row; the tests compare this count with 29 or with the screen's
        // valuesUse array.
        String[] pages = new String[list.getAdapter().getCount()];
        for (int i = 0; i < pages.length; i++) {
            App.row(a, R.id.listView, i);
            assertEquals(View.VISIBLE, web.getVisibility());
            assertEquals(View.GONE, list.getVisibility());
            pages[i] = page(a, shadowOf(web).getLastLoadedUrl());
            a.onBackPressed();
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, web.getVisibility());
        }
        a.onBackPressed();
        App.follow(a, MainActivity.class);
        return pages;
    }

    private static String page(Activity a, String url) throws IOException {
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (InputStream in = a.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void grammarTopicOpensItsOwnPage() throws IOException {
        KonularActivity konular = App.open(App.main(), "Konu Anlatımı", KonularActivity.class);
        String[] pages = openEveryRow(konular);
        assertEquals(29, pages.length);
        assertTrue(pages[0].contains("<h2>Articles</h2>"));
        assertTrue(pages[28].contains("<h2>Future Perfect Tense</h2>"));
    }

    @Test
    public void storyOpensFromTheFolderOfTheLanguage() throws IOException {
        HikayeActivity tr = App.open(App.main(), "Hikayeler", HikayeActivity.class);
        String[] turkish = openEveryRow(tr);
        assertEquals(tr.valuesUse.length, turkish.length);
        App.row(tr, R.id.listView, 2);
        // Row 2's file in the default folder; after Settings spinner position 1 the same row loads
        // from the hikayeler-en folder.
        assertEquals("file:///android_asset/hikayeler/cakal.html", shadowOf((WebView) tr.findViewById(R.id.myweb)).getLastLoadedUrl());

        SettingsActivity settings = App.open(App.main(), "Ayarlar", SettingsActivity.class);
        Spinner spinner = (Spinner) settings.findViewById(R.id.spinner1);
        spinner.setSelection(1);
        HikayeActivity ru = App.open(App.main(), "Hikayeler", HikayeActivity.class);
        String[] english = openEveryRow(ru);
        App.row(ru, R.id.listView, 2);
        assertEquals("file:///android_asset/hikayeler-en/cakal.html", shadowOf((WebView) ru.findViewById(R.id.myweb)).getLastLoadedUrl());
        // The English page, stripped of its closing tags and trimmed, must be the start of the
        // Turkish page for the same row, so both begin with the same text.
        assertTrue(turkish[2].startsWith(english[2].replace("</body></html>", "").trim()));
    }

    @Test
    public void jokeOpensItsOwnPage() throws IOException {
        FikraActivity fikra = App.open(App.main(), "Fıkralar", FikraActivity.class);
        String[] pages = openEveryRow(fikra);
        assertEquals(fikra.valuesUse.length, pages.length);
        for (int i = 0; i < pages.length; i++)
            assertTrue(fikra.values[i], pages[i].contains("<h2>" + fikra.values[i].replace("\u2019", "'") + "</h2>"));
    }
}
