/*
 * Covers the first start after Splash, every main-menu button and menu item, the language choice
 * in Settings and the level list. Each test walks the screens through the App helpers, so every
 * screen is created from the intent the previous one started, and stored values are read back
 * through a DatabaseHandler on the same context.
 */
package com.eltalor.kelimeezberleme.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start, the main menu, the language choice and the level list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainWhichSetsUpTheFirstRun() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Sleeps 2.5 s of wall time and drains the main looper; by then Splash must be finishing
        // and must have started MainActivity.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        MainActivity main = App.follow(splash, MainActivity.class);
        DatabaseHandler dh = new DatabaseHandler(main);
        // The first start sets up 40 level rows and the language "en" under the default locale,
        // while labels such as d_sayi still hold the Turkish texts.
        assertEquals(40, dh.getLevelCount());
        assertEquals("en", dh.getLang());
        assertEquals("en", MainActivity.deviceLocale);
        assertEquals("Doğru", MainActivity.d_sayi);
        // Under the default locale the grammar and joke buttons are gone; the menu test that taps
        // them runs with the "tr" qualifier.
        assertEquals(View.GONE, main.findViewById(R.id.konuan).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fikrabtn).getVisibility());
        // A second start keeps 40 rows rather than adding more, and the last level on page 4 still
        // reads not_solved.
        App.main();
        assertEquals(40, dh.getLevelCount());
        assertEquals(MainActivity.not_solved, dh.getEslemeDetail(39, 4));
    }

    @Test
    @Config(qualifiers = "tr")
    public void mainMenuOpensItsScreensAndStorePages() {
        Object[][] screens = {{"Kelime Ezberle", KelimeEzberle.class}, {"Konu Anlatımı", KonularActivity.class},
                {"Testler", TestKonularActivity.class}, {"Hikayeler", HikayeActivity.class}, {"Fıkralar", FikraActivity.class},
                {"Okuma", ReadingActivity.class}, {"Oyunlar", GamesActivity.class}, {"Ayarlar", SettingsActivity.class}};
        // A new MainActivity for each button, since opening a screen finishes the menu.
        for (Object[] screen : screens) {
            MainActivity main = App.main();
            App.open(main, (String) screen[0], (Class<? extends Activity>) screen[1]);
            assertTrue(main.isFinishing());
        }
        MainActivity main = App.main();
        App.tap(main, "Bize Yazın");
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(MainActivity.app_name, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        App.tap(main, "Tam Sürüm");
        assertEquals(MainActivity.playUrl, shadowOf(main).getNextStartedActivity().getDataString());
        // Each language button shows a dialog first; its positive button opens that language's
        // store page.
        App.tap(main, "Rusça");
        assertEquals(MainActivity.russian_desc, App.message());
        App.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.russianStoreUrl, shadowOf(main).getNextStartedActivity().getDataString());
        App.tap(main, "Almanca");
        App.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.germanStoreUrl, shadowOf(main).getNextStartedActivity().getDataString());
        App.tap(main, "İspanyolca");
        App.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.spanishStoreUrl, shadowOf(main).getNextStartedActivity().getDataString());
        App.tap(main, "Facebook");
        assertEquals("fb", shadowOf(main).getNextStartedActivity().getData().getScheme());

        // The options menu items are clicked by id: share wraps a send intent in a chooser whose
        // text is englishStoreUrl, and rate opens the same URL.
        shadowOf(main).clickMenuItem(MainActivity.MENU_SHARE);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(MainActivity.englishStoreUrl,
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(main).clickMenuItem(MainActivity.MENU_RATE);
        assertEquals(MainActivity.englishStoreUrl, shadowOf(main).getNextStartedActivity().getDataString());

        // Back asks before leaving: the negative button keeps the menu, the positive one finishes
        // it.
        main.onBackPressed();
        assertEquals(MainActivity.exit_message, App.message());
        App.answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        App.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void languageChoiceIsStoredAndMappedByTheNextMain() {
        // Spinner position i stores codes[i] in the database and in deviceLocale, and the next
        // MainActivity maps it to langInteger: position 1 gives "ru" and column 5, position 3 "es"
        // and 2, position 0 "tr" and 1.
        String[] codes = {"ru", "es", "tr"};
        int[] positions = {1, 3, 0};
        int[] columns = {5, 2, 1};
        for (int i = 0; i < codes.length; i++) {
            SettingsActivity settings = App.open(App.main(), "Ayarlar", SettingsActivity.class);
            Spinner spinner = (Spinner) settings.findViewById(R.id.spinner1);
            spinner.setSelection(positions[i]);
            assertEquals(codes[i], new DatabaseHandler(settings).getLang());
            assertEquals(codes[i], MainActivity.deviceLocale);
            settings.onBackPressed();
            MainActivity main = App.follow(settings, MainActivity.class);
            assertEquals(columns[i], MainActivity.langInteger);
            SettingsActivity again = App.open(main, "Ayarlar", SettingsActivity.class);
            // Reopening Settings restores the spinner to the stored language's position.
            assertEquals(positions[i], ((Spinner) again.findViewById(R.id.spinner1)).getSelectedItemPosition());
        }
    }

    @Test
    public void levelListShowsSavedResultsAndOpensTheExerciseOfItsPage() {
        // Saves a result for level index 3 on page 1, with 7 and 2 as the counts the matching list
        // shows below.
        new DatabaseHandler(App.main()).updateLevel("3", "7", "2", "100", "yes", 1);
        // Per page: the menu button, the exercise it starts, and row 3's expected detail: the
        // saved counts on page 1, not_solved on page 3 with no result, and an empty detail on page
        // 9, above 4.
        Object[][] pages = {{"Eşleştirme", EslemeActivity.class, "Doğru : 7 Yanlış : 2"},
                {"Cümle Kurma", CumleKurmaActivity.class, MainActivity.not_solved}, {"Seyret", SeyretActivity.class, ""}};
        for (Object[] page : pages) {
            KelimeEzberle menu = App.open(App.main(), "Kelime Ezberle", KelimeEzberle.class);
            LevelActivity levels = App.open(menu, (String) page[0], LevelActivity.class);
            ListView list = (ListView) levels.findViewById(R.id.listView1);
            assertEquals(40, list.getAdapter().getCount());
            RowItemForKelimeler row = (RowItemForKelimeler) list.getAdapter().getItem(3);
            assertEquals("Seviye 4", row.getTitle());
            assertEquals(page[2], row.getSoruSayisi());
            assertEquals(R.drawable.arrow, row.getImageId2());
            // Set beforehand so the check below proves the tap zeroed it.
            LevelActivity.dogru = 4;
            App.row(levels, R.id.listView1, 3);
            assertEquals(3, LevelActivity.mSelectedItem);
            assertEquals(0, LevelActivity.dogru);
            // The tap loads sheet words3 into all four lists, 100 entries each, before the
            // exercise opens.
            assertEquals(100, LevelActivity.words.size());
            assertEquals(100, LevelActivity.meanings.size());
            assertEquals(100, LevelActivity.sentences.size());
            assertEquals(100, LevelActivity.spaceSentences.size());
            App.follow(levels, (Class<? extends Activity>) page[1]);
            assertTrue(levels.isFinishing());
        }
        // Back leads to KelimeEzberle from the list opened by Yazma, but to GamesActivity from the
        // one opened by Adam Asmaca.
        LevelActivity levels = App.open(App.open(App.main(), "Kelime Ezberle", KelimeEzberle.class), "Yazma", LevelActivity.class);
        levels.onBackPressed();
        App.follow(levels, KelimeEzberle.class);
        levels = App.open(App.open(App.main(), "Oyunlar", GamesActivity.class), "Adam Asmaca", LevelActivity.class);
        levels.onBackPressed();
        App.follow(levels, GamesActivity.class);
    }
}
