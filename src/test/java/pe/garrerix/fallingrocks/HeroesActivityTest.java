/*
 * Drives the heroes screen under Robolectric along the app's own route: it opens the scoreboard,
 * clicks its hero button and builds the activity from the intent that click started. Tests then
 * click, tap and advance the paused main looper's clock, and check coins, hero and colour
 * unlocking, rewarded videos, store packs, promo codes, navigation and the music service. State
 * reaches the activity through SharedPreferencesManager values and the database from
 * MyApplication, and assertions read the same stores back. setUp seeds these values and resets the
 * static billing and achievement switches before every test, because static state would otherwise
 * carry from one test into the next.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.games.AchievementsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import pe.garrerix.fallingrocks.adapter.HeroAdapter;
import pe.garrerix.fallingrocks.adapter.HeroColorsAdapter;
import pe.garrerix.fallingrocks.listener.RecyclerItemClickListener;
import pe.garrerix.fallingrocks.model.Hero;
import pe.garrerix.fallingrocks.model.HeroCustomColor;
import pe.garrerix.fallingrocks.model.HeroWithCustomColors;
import pe.garrerix.fallingrocks.model.dao.HeroDao;
import pe.garrerix.fallingrocks.promoserver.PromoServer;
import pe.garrerix.fallingrocks.retrofit.ApiServiceClient;
import pe.garrerix.fallingrocks.service.SongService;
import pe.garrerix.fallingrocks.utils.MyApplication;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class HeroesActivityTest {

    @Before
    public void setUp() throws Exception {
        // Registers media info for the background track's android.resource URI, so that
        // ShadowMediaPlayer accepts that URI as a data source when the music plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://pe.garrerix.fallingrocks/"
                + R.raw.musica_fondo), new ShadowMediaPlayer.MediaInfo());
        // What SplashScreen stores on a device with more than 1500 MB.
        SharedPreferencesManager.setIntValue("TOTAL_AVAILABLE_RAM", 4096);
        // Retrofit picks its callback thread when retrofit2.Platform loads: the main looper on Dalvik.
        String vm = System.getProperty("java.vm.name");
        // java.vm.name reports Dalvik only while retrofit2.Platform is loaded here, so its
        // one-time static platform choice is made under that name. The finally block puts the real
        // value back even if loading fails.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // Both switches are static: purchases start unpaid and the unlocked set starts empty, so
        // no test sees what an earlier test bought or unlocked.
        BillingClient.setTestPurchasesPaid(false);
        AchievementsClient.unlocked.clear();
    }

    /** Opens the heroes screen as the app does: the scoreboard's hero button. */
    private static ActivityController<HeroesActivity> openController() {
        // Setting up the board, then building HeroesActivity from the board's next started intent,
        // gives the heroes screen exactly the intent the button sends. The controller is returned
        // so callers can also drive pause, stop and destroy.
        ScoreBoardActivity board = Robolectric.buildActivity(ScoreBoardActivity.class).setup().get();
        board.findViewById(R.id.btnHero).performClick();
        return Robolectric.buildActivity(HeroesActivity.class, shadowOf(board).getNextStartedActivity()).setup();
    }

    private static HeroesActivity open() {
        HeroesActivity activity = openController().get();
        // Three seconds of looper time let delayed work posted during setup run before any
        // assertion reads the screen.
        idle(3);
        return activity;
    }

    private static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /**
     * Polls at most 500 rounds: each round runs pending main-looper tasks, then sleeps 20 ms of
     * real time, about 10 seconds in all. This covers work done on other threads that posts its
     * result back to the main looper. On timeout it returns quietly, so the caller's assertions
     * report the failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int res(Drawable drawable) {
        // Gives the resource id Robolectric recorded when the drawable was inflated, so tests
        // compare images by resource id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static int coins() {
        return SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS");
    }

    private static HeroDao dao() {
        return MyApplication.getDatabaseInstance().heroDao();
    }

    private static HeroCustomColor colour(int heroId, int index) {
        // heroId is used as a list index into getHeroesWithCustomColors, so this assumes the DAO
        // returns heroes in id order starting at 0.
        return dao().getHeroesWithCustomColors().get(heroId).getColors().get(index);
    }

    private static View item(RecyclerView list, int position) {
        // Returns null for a position that is not laid out on screen; touch scrolls to the
        // position first for that reason.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger on the list item: down, then up after holdMillis. */
    private static void touch(RecyclerView list, int position, long holdMillis) {
        // Scrolling plus one second of idling lays the target row out, so item() finds a child
        // view to aim at.
        list.scrollToPosition(position);
        idle(1);
        View child = item(list, position);
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        // Down and up share the same down time, so the two events form one gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the looper clock for holdMillis between down and up decides the gesture type: 50
        // ms is read as a tap and 1500 ms as a long press, as itemListenerTellsTapsFromLongPresses
        // checks.
        ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The trailing idle runs any click handling posted after ACTION_UP before the caller
        // asserts.
        idle(2);
    }

    private static void tap(HeroesActivity activity, int position) {
        // A 50 ms hold on the colour list counts as a tap on that colour.
        touch(activity.findViewById(R.id.rvColorList), position, 50);
    }

    @Test
    public void openingShowsCoinsCarouselListAndTheSelectedHero() {
        // 2500 coins must show with a grouping separator as "2,500"; the first carousel hero has
        // its own background, while the other five show fondo_destellos.
        SharedPreferencesManager.setIntValue("TOTAL_GAME_COINS", 2500);
        HeroesActivity a = open();
        View root = a.getWindow().getDecorView();
        assertEquals("2,500", text(root, R.id.tvCoin));
        ViewGroup carousel = a.findViewById(R.id.heroesslide);
        assertEquals(6, carousel.getChildCount());
        assertEquals(R.drawable.fondo_chavin, res(((ViewGroup) carousel.getChildAt(0)).getChildAt(0).getBackground()));
        for (int i = 1; i < 6; i++) {
            assertEquals(R.drawable.fondo_destellos, res(((ViewGroup) carousel.getChildAt(i)).getChildAt(0).getBackground()));
        }
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.rvList)).getAdapter().getItemCount());
        assertEquals(a.getString(R.string.chavin), text(root, R.id.tvName));
        assertEquals(R.drawable.ic_chavin, res(((ImageView) a.findViewById(R.id.ivHero)).getDrawable()));
        assertEquals(a.getString(R.string.hero_chavin_desc), text(root, R.id.tvHeroDesc));
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.rvColorList)).getAdapter().getItemCount());
        // The counter string is filled with "1" and "6": the first of six heroes is selected.
        assertEquals(a.getString(R.string.hero_count, "1", "6"), text(root, R.id.tvHeroCounter));
    }

    @Test
    public void tappingACarouselHeroSelectsItAndAnOwnedColourDressesThePlayer() {
        // Marks hero 0's second colour as owned in the database before the screen opens, so the
        // tap below equips it rather than offering it for sale.
        HeroCustomColor pink = colour(0, 1);
        pink.setEstado(HeroCustomColor.ESTADO_DESBLOQUEADO);
        dao().updateHeroColor(pink);
        HeroesActivity a = open();
        // Clicking the carousel moves to the next hero, which is locked, so its locked description
        // becomes visible; the left arrow returns to the first hero.
        a.findViewById(R.id.heroesslide).performClick();
        idle(2);
        assertEquals(a.getString(R.string.mallku), text(a.getWindow().getDecorView(), R.id.tvName));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvHeroDescBloq).getVisibility());
        a.findViewById(R.id.heroesslideleft).performClick();
        idle(2);
        assertEquals(a.getString(R.string.chavin), text(a.getWindow().getDecorView(), R.id.tvName));
        tap(a, 1);
        // Equipping writes the hero id and colour id to preferences and swaps the hero image to
        // that colour's drawable.
        assertEquals(0, SharedPreferencesManager.getIntValue("HERO_ID"));
        assertEquals(pink.getColorId(), SharedPreferencesManager.getIntValue("HERO_COLOR_ID"));
        assertEquals(pink.getResHeroColor(), res(((ImageView) a.findViewById(R.id.ivHero)).getDrawable()));
        // each rebuild of the colour list replaces its touch listener
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(a.findViewById(R.id.rvColorList), "mOnItemTouchListeners")).size());
    }

    @Test
    public void buyingAColourTakesItsPriceOrShowsTheNotEnoughCoinsDialog() {
        // With 1500 coins, the 1000-coin colour leaves 500. The purchase marks the colour unlocked
        // in the database, swaps its row icon and raises the hero's colour counter to 1.
        SharedPreferencesManager.setIntValue("TOTAL_GAME_COINS", 1500);
        HeroesActivity a = open();
        tap(a, 1);
        TextView buy = a.findViewById(R.id.btnComprarColor);
        assertEquals("1000", buy.getText().toString());
        buy.performClick();
        idle(1);
        assertEquals(500, coins());
        assertEquals("500", text(a.getWindow().getDecorView(), R.id.tvCoin));
        assertEquals(HeroCustomColor.ESTADO_DESBLOQUEADO, colour(0, 1).getEstado());
        RecyclerView colours = a.findViewById(R.id.rvColorList);
        assertEquals(R.drawable.ic_colordegrarosa, res(((ImageView) item(colours, 1).findViewById(R.id.ivColor)).getDrawable()));
        assertEquals(1, SharedPreferencesManager.getIntValue("COLORES_CHAVINV2"));

        // With 500 coins left, buying the next colour opens the not-enough-coins dialog instead;
        // it shows the current coins and the three pack prices.
        tap(a, 2);
        buy.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View view = dialog.getWindow().getDecorView();
        assertEquals("500", text(view, R.id.txtcoinsactuales));
        assertEquals(Arrays.asList("US$0.99", "US$2.49", "US$4.99"), Arrays.asList(text(view, R.id.tvBtnBuy1dialog),
                text(view, R.id.tvBtnBuy2dialog), text(view, R.id.tvBtnBuy3dialog)));
        // Closing the dialog by its back button spends nothing and leaves the colour locked.
        view.findViewById(R.id.btnvolversinmonedas).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(500, coins());
        assertEquals(HeroCustomColor.ESTADO_BLOQUEADO, colour(0, 2).getEstado());
    }

    @Test
    public void videosUnlockAHeroOncePerDayAndGiveCoinsOncePerHour() {
        HeroesActivity a = open();
        // RewardedAd.shows is a static count of shown videos, so the test compares against its
        // value at the start rather than against zero.
        int shows = RewardedAd.shows;
        a.findViewById(R.id.heroesslide).performClick();
        idle(2);
        // A single video unlocks hero 1. That changes its carousel background, sets the collector
        // counter to 1 and unlocks achievement 9.
        a.findViewById(R.id.btnVerPublicidad).performClick();
        idle(2);
        assertEquals(shows + 1, RewardedAd.shows);
        assertEquals(Hero.ESTADO_DESBLOQUEADO, dao().getAllHero().get(1).getEstado());
        ViewGroup carousel = a.findViewById(R.id.heroesslide);
        assertEquals(R.drawable.fondo_hannan, res(((ViewGroup) carousel.getChildAt(1)).getChildAt(0).getBackground()));
        assertEquals(1, SharedPreferencesManager.getIntValue("COLECCIONISTA_LV2V2"));
        assertTrue(AchievementsClient.unlocked.contains("YOUR_ACHIEVEMENT_ID_9"));

        // The same day, the video button for the next locked hero shows no ad: shows stays at one
        // more than at the start, steps stay at 0, and the button shows an hh:mm:ss countdown.
        carousel.performClick();   // hero 2, still locked: its video waits for tomorrow
        idle(2);
        a.findViewById(R.id.btnVerPublicidad).performClick();
        idle(2);
        assertEquals(shows + 1, RewardedAd.shows);
        assertEquals(0, dao().getAllHero().get(2).getStepsToUnlock());
        assertTrue(text(a.getWindow().getDecorView(), R.id.btnVerPublicidad).matches("\\d\\d:\\d\\d:\\d\\d"));

        int before = coins();
        // The coin video grants between 100 and 500 coins and reports the exact amount in a
        // dialog. A second press inside the hour adds nothing, and the button shows an mm:ss
        // countdown.
        a.findViewById(R.id.btnVerPublicidadMonedas).performClick();
        idle(2);
        int won = coins() - before;
        assertTrue(won >= 100 && won <= 500);
        assertEquals(String.valueOf(won), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtcoinsganadas));
        a.findViewById(R.id.btnVerPublicidadMonedas).performClick();
        idle(2);
        assertEquals(before + won, coins());
        assertTrue(text(a.getWindow().getDecorView(), R.id.btnVerPublicidadMonedas).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void aVideoCountsTowardAHeroThatNeedsSeveral() {
        Hero mallku = dao().getAllHero().get(1);
        // Setting the hero's price to 2 means a single video only takes stepsToUnlock from 0 to 1
        // and leaves the hero locked.
        mallku.setPrecio(2);
        dao().update(mallku);
        HeroesActivity a = open();
        a.findViewById(R.id.heroesslide).performClick();
        idle(2);
        a.findViewById(R.id.btnVerPublicidad).performClick();
        idle(2);
        assertEquals(Hero.ESTADO_BLOQUEADO, dao().getAllHero().get(1).getEstado());
        assertEquals(1, dao().getAllHero().get(1).getStepsToUnlock());
    }

    @Test
    public void coinPacksGoThroughTheStore() {
        SharedPreferencesManager.setIntValue("TOTAL_GAME_COINS", 100);
        // openController without idling: the click lands before the store's prices are loaded,
        // which shows the purchase_cancelled toast and keeps the 100 coins.
        HeroesActivity a = openController().get();
        a.findViewById(R.id.tvBtnBuy2).performClick();   // before the prices show
        idle(3);
        assertEquals(a.getString(R.string.purchase_cancelled), ShadowToast.getTextOfLatestToast());
        assertEquals(100, coins());
        assertEquals("US$0.99", text(a.getWindow().getDecorView(), R.id.tvBtnBuy1));
        BillingClient.setTestPurchasesPaid(true);
        // Once purchases report as paid, each click adds its pack's coins, and pack 1 can be
        // bought twice: 100 + 1000 + 3000 + 8000 + 1000 gives 13,100.
        for (int id : new int[]{R.id.tvBtnBuy1, R.id.tvBtnBuy2, R.id.tvBtnBuy3, R.id.tvBtnBuy1}) {
            a.findViewById(id).performClick();
            idle(1);
        }
        assertEquals(100 + 1000 + 3000 + 8000 + 1000, coins());
        assertEquals("13,100", text(a.getWindow().getDecorView(), R.id.tvCoin));
    }

    @Test
    public void promoCodeIsRedeemedOnceThroughThePromoServer() throws Exception {
        // The base-URL system property points ApiServiceClient at the local PromoServer; the
        // finally block stops the server and clears the property so later tests are unaffected.
        PromoServer server = new PromoServer(0);
        System.setProperty(ApiServiceClient.BASE_URL_PROPERTY, server.url());
        try {
            SharedPreferencesManager.setIntValue("TOTAL_GAME_COINS", 100);
            HeroesActivity a = open();
            EditText field = a.findViewById(R.id.etPromoCode);
            View send = a.findViewById(R.id.btnPromoCode);
            // Sending with an empty field must not reach the server: after the valid code,
            // requests is exactly 1.
            send.performClick();
            field.setText("ROCAS500");
            send.performClick();
            // A successful redemption clears the field, so waiting for an empty field means the
            // callback has run; ROCAS500 takes 100 coins to 600.
            await(() -> field.getText().length() == 0);
            assertEquals(600, coins());
            assertEquals("600", text(a.getWindow().getDecorView(), R.id.tvCoin));
            assertEquals(1, server.requests);
            // Each repeat must end in the server's error text as a toast and leave the coins at
            // 600.
            for (String[] code : new String[][]{{"ROCAS500", "Error: Code already used"}, {"NOPE", "Error: Unknown code"}}) {
                field.setText(code[0]);
                send.performClick();
                await(() -> code[1].equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(code[1], ShadowToast.getTextOfLatestToast());
            }
            assertEquals(600, coins());
        } finally {
            server.stop();
            System.clearProperty(ApiServiceClient.BASE_URL_PROPERTY);
        }
    }

    @Test
    public void buttonsOpenTheirScreensAndTheMusicPlaysUntilTheAppIsLeft() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A 0 entry stands for the GoBack control, which has no id and is reached as the first
        // child of the first child of the content's first child. Only the credits screen
        // (AndroidLauncher) gets isCreditLv true.
        int[] buttons = {R.id.btnPlay, R.id.btnPuntaje, R.id.ivConfig, R.id.ivLogros, R.id.ivCreditos, 0};
        Class<?>[] screens = {MainActivity.class, ScoreBoardActivity.class, ConfigActivity.class, LogrosActivity.class,
                AndroidLauncher.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            ActivityController<HeroesActivity> c = openController();
            // Every opening starts SongService; the drain loop below clears stops recorded while
            // the earlier screens were torn down.
            assertEquals(SongService.class.getName(), app.peekNextStartedService().getComponent().getClassName());
            while (app.getNextStoppedService() != null) {
                // forget the screens before
            }
            ViewGroup content = c.get().findViewById(android.R.id.content);
            View button = buttons[i] != 0 ? c.get().findViewById(buttons[i])
                    : ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);   // GoBack
            button.performClick();
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(screens[i] == AndroidLauncher.class, next.getBooleanExtra("isCreditLv", false));
            // Tearing the screen down after one of its buttons has started the next screen must
            // not stop the music.
            c.pause().stop().destroy();
            assertNull(app.getNextStoppedService());
        }

        ActivityController<HeroesActivity> c = openController();
        // The instructions dialog is a DialogFragment tagged "Indicaciones"; its close button
        // removes the fragment.
        c.get().findViewById(R.id.ivIndicaciones).performClick();
        idle(1);
        DialogFragment instructions = (DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("Indicaciones");
        assertTrue(instructions.getDialog().isShowing());
        instructions.getDialog().findViewById(R.id.btnCerrarIndicaciones).performClick();
        idle(1);
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("Indicaciones"));
        // Pausing and stopping without opening another screen stands for leaving the app, and this
        // must stop SongService.
        c.pause().stop();   // home: the app is left
        assertEquals(SongService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void timersCountDownToTheNextVideo() throws Exception {
        HeroesActivity a = open();
        View root = a.getWindow().getDecorView();
        // Fixed dates make the countdown text deterministic. With an empty mode, printDifference
        // writes hh:mm:ss to the hero video button; for example, 12:03:04 against a last video at
        // 10:00:00 shows 21:56:55, and equal dates show zeros.
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        java.util.Date last = f.parse("01-01-2024 10:00:00");
        a.printDifference(f.parse("01-01-2024 12:03:04"), last, "");
        assertEquals("21:56:55", text(root, R.id.btnVerPublicidad));
        a.printDifference(last, last, "");
        assertEquals("00:00:00", text(root, R.id.btnVerPublicidad));
        // A full day after the last video, the button goes back to the watch_video label.
        a.printDifference(f.parse("02-01-2024 10:00:00"), last, "");
        assertEquals(a.getString(R.string.watch_video), text(root, R.id.btnVerPublicidad));
        // "CONTADOR_MINUTOS" writes mm:ss to the coin video button instead: 10:10:05 shows 49:54,
        // equal dates show 00:00, and a full hour restores watch_video.
        a.printDifference(f.parse("01-01-2024 10:10:05"), last, "CONTADOR_MINUTOS");
        assertEquals("49:54", text(root, R.id.btnVerPublicidadMonedas));
        a.printDifference(last, last, "CONTADOR_MINUTOS");
        assertEquals("00:00", text(root, R.id.btnVerPublicidadMonedas));
        a.printDifference(f.parse("01-01-2024 11:00:00"), last, "CONTADOR_MINUTOS");
        assertEquals(a.getString(R.string.watch_video), text(root, R.id.btnVerPublicidadMonedas));
    }

    @Test
    public void buyingEveryColourOfAHeroUnlocksItsColourAchievement() {
        // 4000 coins buy hero 0's four locked colours with nothing left over. Buying all of them
        // unlocks achievement 11 but not achievement 12.
        SharedPreferencesManager.setIntValue("TOTAL_GAME_COINS", 4000);
        HeroesActivity a = open();
        for (int i = 1; i <= 4; i++) {
            tap(a, i);
            a.findViewById(R.id.btnComprarColor).performClick();
            idle(1);
        }
        assertEquals(0, coins());
        assertEquals(4, SharedPreferencesManager.getIntValue("COLORES_CHAVINV2"));
        assertTrue(AchievementsClient.unlocked.contains("YOUR_ACHIEVEMENT_ID_11"));
        assertFalse(AchievementsClient.unlocked.contains("YOUR_ACHIEVEMENT_ID_12"));
    }

    @Test
    public void equiparColorEquipsOnlyTheMatchingColour() {
        // A standalone list of three colours whose first constructor argument is the id matched by
        // equiparColor.
        List<HeroCustomColor> colours = new ArrayList<>();
        for (int id = 1; id <= 3; id++) {
            colours.add(new HeroCustomColor(id, 0, "c" + id, 0, 1));
        }
        colours.get(0).setEquiped(true);
        HeroColorsAdapter adapter = new HeroColorsAdapter(colours, colours.get(0), RuntimeEnvironment.getApplication());
        // Equipping id 3 clears the first colour's flag and sets only the third; an id with no
        // match clears every flag.
        adapter.equiparColor(new HeroCustomColor(3, 0, "other", 0, 1));
        assertEquals(Arrays.asList(false, false, true), Arrays.asList(colours.get(0).isEquiped(),
                colours.get(1).isEquiped(), colours.get(2).isEquiped()));
        adapter.equiparColor(new HeroCustomColor(9, 0, "none", 0, 1));
        assertFalse(colours.get(2).isEquiped());
    }

    @Test
    public void reboundRowsDropWhatTheirLastBindShowed() {
        HeroesActivity a = open();
        List<HeroWithCustomColors> heroes = dao().getHeroesWithCustomColors();
        // Hero 0 is made non-playable, so binding it hides the background. Rebinding the same
        // holder to hero 1 must show it again, which proves bind sets both states.
        heroes.get(0).getHero().setTipo(Hero.NO_JUGABLE);
        HeroAdapter heroAdapter = new HeroAdapter(heroes, a);
        HeroAdapter.ViewHolder holder = heroAdapter.onCreateViewHolder(new FrameLayout(a), 0);
        heroAdapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.heroBackground.getVisibility());
        heroAdapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.heroBackground.getVisibility());

        // the highlight moves with the equipped colour
        RecyclerView colours = a.findViewById(R.id.rvColorList);
        // With no item animator, the rebound rows take their final state at once, so the highlight
        // can be read after one second of idling.
        colours.setItemAnimator(null);
        ((HeroColorsAdapter) colours.getAdapter()).equiparColor(colour(0, 2));
        idle(1);
        // Equipping colour 2 hides row 0's highlight and shows row 2's.
        assertEquals(View.INVISIBLE, item(colours, 0).findViewById(R.id.cvBG).getVisibility());
        assertEquals(View.VISIBLE, item(colours, 2).findViewById(R.id.cvBG).getVisibility());
    }

    @Test
    public void itemListenerTellsTapsFromLongPresses() {
        HeroesActivity a = open();
        // A fresh list with its own RecyclerItemClickListener, so only that listener's callbacks
        // are recorded.
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(new HeroAdapter(dao().getHeroesWithCustomColors(), a));
        a.setContentView(list);
        List<String> seen = new ArrayList<>();
        list.addOnItemTouchListener(new RecyclerItemClickListener(a, list, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                seen.add("tap " + position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
                seen.add("long " + position);
            }
        }));
        touch(list, 1, 50);
        touch(list, 2, 1500);
        // Each gesture is reported once, with its position: the 50 ms hold as a tap and the 1500
        // ms hold as a long press.
        assertEquals(Arrays.asList("tap 1", "long 2"), seen);
    }
}
