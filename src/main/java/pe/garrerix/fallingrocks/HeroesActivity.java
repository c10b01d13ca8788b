/*
 * Runs the hero-selection screen. It shows a three-window carousel of heroes and a color strip for
 * the current hero. Players unlock locked heroes by watching rewarded ads, buy colors with stored
 * coins, and buy coin packs through Play Billing. onResume binds the views, reloads heroes and
 * colors from the database, rebuilds the carousel, restarts two one-second ticker loops and opens
 * a fresh billing connection each time the screen returns. The fields selectedHero,
 * selectedHeroColor and listaColors hold the current selection; the carousel, the color strip and
 * updateHeroOptions all read and rewrite them. The chosen hero and color, the coin total, both ad
 * cooldown timestamps and the achievement counters persist through SharedPreferencesManager keys,
 * and achievements reach Play Games once a silent sign-in supplies an achievements client.
 */
package pe.garrerix.fallingrocks;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import pe.garrerix.fallingrocks.adapter.HeroAdapter;
import pe.garrerix.fallingrocks.adapter.HeroColorsAdapter;
import pe.garrerix.fallingrocks.fragment.Indicaciones_fragment;
import pe.garrerix.fallingrocks.listener.RecyclerItemClickListener;
import pe.garrerix.fallingrocks.model.Hero;
import pe.garrerix.fallingrocks.model.HeroCustomColor;
import pe.garrerix.fallingrocks.model.HeroWithCustomColors;
import pe.garrerix.fallingrocks.retrofit.ApiService;
import pe.garrerix.fallingrocks.retrofit.ApiServiceClient;
import pe.garrerix.fallingrocks.retrofit.request.OtrosDatos;
import pe.garrerix.fallingrocks.retrofit.request.RequestPromoCode;
import pe.garrerix.fallingrocks.retrofit.response.ResponsePromoCode;
import pe.garrerix.fallingrocks.service.SongService;
import pe.garrerix.fallingrocks.utils.MyApplication;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;
import pe.garrerix.fallingrocks.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class is itself a PurchasesUpdatedListener, used by the client that initBiller builds. The
 * client built by initBilling has its own inner listener and forwards only non-OK results here.
 * Most buttons share the single onClick below, which tells them apart by view id.
 */
public class HeroesActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {

    private RecyclerView rvList;
    private RecyclerView rvColorList;
    /**
     * Each of the three flippers holds a full copy of the hero frames. The left, middle and right
     * windows show consecutive children, and the arrow handlers move all three together so they
     * stay one index apart.
     */
    private ViewFlipper heroesslideleft;
    private ViewFlipper heroesslide;
    private ViewFlipper heroesslideright;
    private ImageButton btnleftslide;
    private ImageButton btnrightslide;
    private TextView tvResult;
    private TextView tvName;
    private TextView tvCoin;
    private TextView tvAdsCounter;

    private TextView tvHeroCounter;
    private TextView tvHeroDesc;
    private TextView tvHeroDescBloq;
    /**
     * This is the hero shown in the detail area. Carousel taps, the rewarded-ad path and every
     * updateHero* method read and reassign it, and the code expects it to be non-null once
     * getHeroData has run.
     */
    private Hero selectedHero;
    /**
     * This is the color being previewed, and it may be locked. It differs from the persisted
     * HERO_COLOR_ID until setPlayer stores it, which happens only for unlocked colors.
     */
    private HeroCustomColor selectedHeroColor;
    private HeroAdapter adapter;
    private ImageView ivHero;
    private TextView btnBuyCoins;
    private ViewGroup btnPlay;
    private ViewGroup btnPuntaje;
    private ViewGroup buyCoinsContent;
    private ViewGroup herosContent;
    private TextView tvBtnBuy1;
    private TextView tvBtnBuy2;
    private TextView tvBtnBuy3;
    private ImageView ivConfig;
    private ImageView ivCreditos;
    private ImageView ivIndicaciones;
    private Button btnVerPublicidad;
    private Button btnVerPublicidadMonedas;
    private Button btnComprar;
    /**
     * purchaseCoins sets this to "true" and a credit resets it to "". The activity's
     * onPurchasesUpdated adds coins only while it equals "true".
     */
    private String compra;
    private ProgressBar pbAds;
    private ViewGroup flBanner;

    private HeroColorsAdapter colorsAdapter;
    private RecyclerItemClickListener colorClickListener;
    private BillingClient billingClient;
    private PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Holds the product details for coins1 to coins3, filled by loadProductsBilling. The buy
     * labels read positions 0, 1 and 2, so it is null until the first product query answers.
     */
    private List<ProductDetails> list_product;
    /**
     * Holds the coins to add on the next completed purchase. The tapped buy label sets it to 1000,
     * 3000 or 8000, and it is reset to 0 once credited.
     */
    private int coinsToPlus;

    private Button btnPromoCode;
    private EditText etPromoCode;
    private GoogleSignInClient googleSignInClient;
    private AchievementsClient achievementClient;
    /**
     * Keeps the last toast so showToast can cancel it before showing the next one.
     */
    private Toast toast;

    private ViewGroup contentAds;
    private ImageView garrerixBanner;
    private AdView adView;
    private AdRequest adRequest;

    private ImageView ivLogros;

    /**
     * Counts whole days since the last hero-unlock ad and is refreshed each tick by
     * printDifference. onClick shows that ad only when the value is 1 or more. It is forced to 1
     * when no timestamp has been stored yet.
     */
    private long adShowElapseDays = 0;
    /**
     * Counts whole hours since the last coin-reward ad. printDifference sets it each tick and
     * onClick requires at least 1; with no stored timestamp it is forced to 1.
     */
    private long monedasAdShowElapseHours = 0;
    /**
     * These are two-digit countdown parts that createTimer formats and then passes to the timer
     * string resources.
     */
    private String remainingHours;
    private String remainingMinutes;
    private String remainingSeconds;

    /**
     * True when this screen is leaving for another screen of the app, so onStop and onDestroy keep
     * SongService playing. While it is false, leaving the foreground stops the music.
     */
    private boolean isBackToActivity;

    /**
     * Passed as tipo to pick the hourly coin-ad paths in showRewardedAd, printDifference and
     * createTimer. Any other string, including "", selects the daily hero-unlock paths.
     */
    private static final String CONTADOR_MINUTOS = "CONTADOR_MINUTOS";

    private AdView adViewBig;
    private ViewGroup flBannerBig;
    private ImageView garrerixBannerBig;

    /**
     * Created during field initialization, so it posts to the looper of the thread building the
     * activity. loadProductsBilling also uses it to apply prices on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Refreshes the daily ad button every second. onResume calls run() once to start it, and each
     * run re-posts itself after 1000 ms even when startAdTimer throws, because the post sits after
     * the catch. onStop and onDestroy remove the pending post.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                startAdTimer();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            handler.postDelayed(this, 1000);
        }
    };

    private final Handler handlerMonedas = new Handler();
    /**
     * This is the hourly counterpart of runnable: it refreshes btnVerPublicidadMonedas each second
     * through startAdTimerMonedas and uses the same start and stop points.
     */
    private Runnable runnableMonedas = new Runnable() {
        @Override
        public void run() {
            try {
                startAdTimerMonedas();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            handlerMonedas.postDelayed(this, 1000);
        }
    };

    /**
     * Holds the heroes with their colors as getHeroData loads them. Several places treat list
     * positions and hero ids as the same number: setDisplayedChild, onclickHeroslide and
     * notifyItemChanged. That holds only while the ids run 0, 1, 2 and so on in list order.
     */
    private List<HeroWithCustomColors> listaHeroes;
    /**
     * This is the color list of the hero currently in the strip. setColorList and
     * updateHeroSelected assign it, and it is null while no hero matches.
     */
    private List<HeroCustomColor> listaColors;

    /**
     * Holds the latest loaded rewarded ad, or null. The load is asynchronous, so a show request
     * made before it finishes only writes a log line.
     */
    private RewardedAd mRewardedAd;

    /**
     * A new instance is created on each onResume, and the instructions icon and CloseDialog use
     * it.
     */
    Indicaciones_fragment indicaciones_fragment;

    //Pago
    private List<String> skuList = new ArrayList<String>() {{
        add("coins1");
        add("coins2");
        add("coins3");
    }};

    /**
     * Only loadAllSKUs fills this, on the initBiller path, and purchaseCoins reads it. It starts
     * empty, and while empty purchaseCoins launches no flow.
     */
    private List<SkuDetails> consoleSkuDetailsList = new ArrayList<>();

    /**
     * retrofitInit sets this before each promo-code request, not at startup.
     */
    ApiService apiService;
    ApiServiceClient apiServiceClient;

    /**
     * Applies the saved locale before super.onCreate and the layout inflation, so resources load
     * in that language. View binding and data loading live in onResume instead, so they repeat
     * every time the screen returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setLocale(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heroes);
        isBackToActivity = false;

    }

    /**
     * Starts an asynchronous load of the ad unit named by the AD_REWARDED_HEROES string. onClick
     * calls this right after every show attempt so a later tap finds an ad ready. A failed load
     * sets mRewardedAd to null.
     */
    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getResources().getString(R.string.AD_REWARDED_HEROES),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("REWARDED", loadAdError.getMessage());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d("REWARDED", "Ad was loaded.");
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("REWARDED", "Ad was shown.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.d("REWARDED", "Ad failed to show.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Don't forget to set the ad reference to null so you
                                // don't show the ad a second time.
                                Log.d("REWARDED", "Ad was dismissed.");
                                // Clears the field only while it still points to this ad. A newer
                                // ad loaded by loadRewardedAd while this one was on screen is
                                // kept.
                                if (mRewardedAd == rewardedAd) mRewardedAd = null;
                            }
                        });
                    }
                });
    }

    /**
     * Shows the loaded ad and stops SongService first so the music does not play over it. Once the
     * reward is earned, tipo picks the branch: CONTADOR_MINUTOS grants random coins and restarts
     * the hourly cooldown, and any other value adds one unlock step to selectedHero and restarts
     * the daily cooldown.
     */
    private void showRewardedAd(final String tipo) {
        if (mRewardedAd != null) {
            stopService(new Intent(this, SongService.class));
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    if (tipo.equals(CONTADOR_MINUTOS)) {

                        // Math.random() lies in [0, 1), so azar is an integer from 1 to 100. The
                        // tiers below pay 100 coins for 1–45 (45%), 200 for 46–70 (25%), 300 for
                        // 71–85 (15%), 400 for 86–95 (10%) and 500 for 96–100 (5%). For example,
                        // azar 88 pays 400.
                        int azar = (int) (Math.random() * 100 + 1);

                        int coin = 0;

                        if (azar > 95) {
                            coin = 500;
                        } else if (azar > 85) {
                            coin = 400;
                        } else if (azar > 70) {
                            coin = 300;
                        } else if (azar > 45) {
                            coin = 200;
                        } else {
                            coin = 100;
                        }

                        // Adds the prize to the persisted total; for example, 1,200 coins plus a
                        // 300 prize become 1,500.
                        SharedPreferencesManager.setIntValue("TOTAL_GAME_COINS", SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") + coin);

                        // Both cooldowns share this flag. The current time is stored and
                        // startAdTimerMonedas is called at once, so the button turns grey with a
                        // countdown now rather than on the next tick.
                        SharedPreferencesManager.setBooleanValue("SHOW_REWARDED_AD_TODAY", false);
                        setLastAdShowDateMonedas();
                        startAdTimerMonedas();

                        Rect displayRectangle = new Rect();
                        Window window = getWindow();
                        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

                        // Builds the prize dialog from monedasgratis_dialog. Both background calls
                        // make the dialog window transparent so only the inflated layout is
                        // visible.
                        AlertDialog.Builder builder = new AlertDialog.Builder(HeroesActivity.this, R.style.CustomAlertDialog);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.monedasgratis_dialog, viewGroup, false);
                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        TextView txtcoinsganadas = dialogView.findViewById(R.id.txtcoinsganadas);
                        txtcoinsganadas.setText(String.valueOf("" + coin));

                        Button btnvolver = dialogView.findViewById(R.id.btnvolver);
                        btnvolver.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();

                        // When the dialog's AdView loads, the image garrerixBannerAcerca is hidden
                        // and the ad is shown. Any exception here is only logged, so the dialog
                        // stays usable without the banner.
                        try {
                            final ImageView garrerixBannerDialog = dialogView.findViewById(R.id.garrerixBannerAcerca);
                            final AdView adViewAcerca = dialogView.findViewById(R.id.adViewAcerca);
                            AdRequest adRequest = new AdRequest.Builder().build();
                            adViewAcerca.loadAd(adRequest);

                            adViewAcerca.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    garrerixBannerDialog.setVisibility(View.INVISIBLE);
                                    adViewAcerca.setVisibility(View.VISIBLE);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Re-checks the achievement thresholds. The coin prize changes none of the
                        // counters this reads.
                        validarLogros();
                    } else {
                        Log.d("REWARDED", "The user earned the reward.");
                        int rewardAmount = rewardItem.getAmount();
                        String rewardType = rewardItem.getType();
                        // Each earned reward counts as one step. The bar's progress rises by one
                        // and is copied into the hero, so the database row and the carousel agree;
                        // for example, a hero priced at 5 with 3 steps reaches 4 here.
                        pbAds.setProgress(pbAds.getProgress() + 1);
                        selectedHero.setStepsToUnlock(pbAds.getProgress());

                        //actualiza el progreso en la ventana de seleccion de heroes
                        MyApplication.getDatabaseInstance().heroDao().update(selectedHero);
                        // Takes the first color whose heroId matches the selected hero as
                        // selectedHeroColor before the buttons are refreshed.
                        for (HeroWithCustomColors h : listaHeroes) {
                            if (selectedHero.getId() == h.getHero().getId()) {
                                for (HeroCustomColor color : h.getColors()) {
                                    if (color.getHeroId() == selectedHero.getId()) {
                                        selectedHeroColor = color;
                                        break;
                                    }
                                }
                            }
                        }

                        updateHeroOptions(selectedHero, selectedHeroColor);

                        // Hides the ad button once progress reaches the price, for example on the
                        // 5th step of a hero priced at 5.
                        if (pbAds.getProgress() >= selectedHero.getPrecio()) {
                            btnVerPublicidad.setVisibility(View.GONE);
                        }


                        // Restarts the daily cooldown from now. startAdTimer immediately sets
                        // adShowElapseDays back to 0, so the next tap is refused until a full day
                        // has passed.
                        SharedPreferencesManager.setBooleanValue("SHOW_REWARDED_AD_TODAY", false);
                        setLastAdShowDate();
                        startAdTimer();

                        selectedHero.setStepsToUnlock(pbAds.getProgress());
                        // When progress reaches the price, the hero is marked unlocked and its
                        // carousel image becomes the first matching color's image, before the row
                        // is saved.
                        if (pbAds.getProgress() >= selectedHero.getPrecio()) {
                            selectedHero.setEstado(Hero.ESTADO_DESBLOQUEADO);
                            for (HeroWithCustomColors h : listaHeroes) {
                                if (h.getHero().getId() == selectedHero.getId()) {
                                    for (HeroCustomColor color : h.getColors()) {
                                        if (color.getHeroId() == selectedHero.getId()) {
                                            selectedHero.setResImage(color.getResHeroColor());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Saves again so the unlocked state and the new image persist.
                        // updateHeroSelected then reloads the detail view from listaHeroes.
                        MyApplication.getDatabaseInstance().heroDao().update(selectedHero);
                        updateHeroSelected(selectedHero);

                        //metodo animacion
                        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
                            YoYo.with(Techniques.Tada)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.ivHero));
                        }

                        for (HeroWithCustomColors h : listaHeroes) {
                            if (selectedHero.getId() == h.getHero().getId()) {  //recorre el arreglo de heroes con colores personalizados
                                for (HeroCustomColor color : h.getColors()) { //recorre el arreglo de colores
                                    if (color.getHeroId() == selectedHero.getId()) { //compara el color con el heroe seleccionado
                                        selectedHeroColor = color;
                                        break;
                                    }
                                }
                            }
                        }

                        updateHeroOptions(selectedHero, selectedHeroColor);
                        // notifyItemChanged receives the hero id as the adapter position, which
                        // relies on ids matching list positions.
                        adapter.notifyItemChanged(selectedHero.getId());

                        int hoeresComprados = 0;

                        // Refreshes the per-hero color counters before validarLogros reads them.
                        updateHeroLogros(listaHeroes);
                        // Counts unlocked heroes from fresh database reads and skips id 0; for
                        // example, heroes 0, 2 and 3 unlocked give 2. The count is stored in
                        // COLECCIONISTA_LV2V2, where 3 or more unlocks achievement 10. Any count
                        // above zero sets COLECCIONISTA_LV1V2, which unlocks achievement 9.
                        for (int i = 0; i < MyApplication.getDatabaseInstance().heroDao().getAllHero().size(); i++) {
                            if (MyApplication.getDatabaseInstance().heroDao().getAllHero().get(i).getEstado() == Hero.ESTADO_DESBLOQUEADO) {
                                if (MyApplication.getDatabaseInstance().heroDao().getAllHero().get(i).getId() != 0) {
                                    hoeresComprados++;
                                }

                            }
                        }
                        SharedPreferencesManager.setIntValue("COLECCIONISTA_LV2V2", hoeresComprados);
                        if (hoeresComprados > 0) {
                            SharedPreferencesManager.setBooleanValue("COLECCIONISTA_LV1V2", true);
                        }
                        validarLogros();
                        // Reselects the hero through the carousel path, passing its id as a list
                        // position. That call already rebuilds the flippers. The removeAllViews
                        // calls below clear them again before setHeroList builds them with the new
                        // unlocked state.
                        onclickHeroslide(selectedHero.getId(), Techniques.Swing);

                        heroesslideleft.removeAllViews();
                        heroesslide.removeAllViews();
                        heroesslideright.removeAllViews();
                        setHeroList();

                    }


                }
            });
        } else {
            // Without a loaded ad the tap does nothing apart from this log line and the reload
            // that onClick starts.
            Log.d("REWARDED", "The rewarded ad wasn't ready yet.");
        }
    }

    //anuncio contador
    private void setLastAdShowDate() {
        // Stores the current time as text in the dd-MM-yyyy HH:mm:ss pattern that startAdTimer
        // parses back. Seconds are the finest unit kept.
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        String reportDate = simpleDateFormat.format(currentDate);
        SharedPreferencesManager.setStringValue("LAST_AD_SHOW_DATE", reportDate);
    }

    //anuncio monedas
    private void setLastAdShowDateMonedas() {
        // Uses its own key, so the coin cooldown runs independently of the hero cooldown stored
        // under LAST_AD_SHOW_DATE.
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        String reportDate = simpleDateFormat.format(currentDate);
        SharedPreferencesManager.setStringValue("LAST_AD_SHOW_DATE_MINUTES", reportDate);
    }

    //anuncio contador
    private void startAdTimer() {
        // runnable calls this every second. Now is formatted and both strings are parsed with the
        // same pattern, so the two Dates differ by whole seconds only. printDifference then sets
        // adShowElapseDays and redraws btnVerPublicidad. With no stored timestamp the ad counts as
        // available at once. A stored string that fails to parse is only logged and the button
        // stays as it was.
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        String reportDate = simpleDateFormat.format(currentDate);
        String lastAdShowDate = null;
        if (SharedPreferencesManager.getStringValue("LAST_AD_SHOW_DATE") != null)
            lastAdShowDate = SharedPreferencesManager.getStringValue("LAST_AD_SHOW_DATE");
        if (lastAdShowDate != null) {
            try {
                SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                Date d1 = dates.parse(lastAdShowDate);
                Date d2 = dates.parse(reportDate);

                printDifference(d2, d1, "");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            SharedPreferencesManager.setBooleanValue("SHOW_REWARDED_AD_TODAY", true);
            adShowElapseDays = 1;
        }

    }

    //anuncio monedas
    private void startAdTimerMonedas() {
        // This is the hourly counterpart of startAdTimer: it reads LAST_AD_SHOW_DATE_MINUTES and
        // passes CONTADOR_MINUTOS so printDifference updates the coin-ad button.
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        String reportDate = simpleDateFormat.format(currentDate);
        String lastAdShowDate = null;
        if (SharedPreferencesManager.getStringValue("LAST_AD_SHOW_DATE_MINUTES") != null)
            lastAdShowDate = SharedPreferencesManager.getStringValue("LAST_AD_SHOW_DATE_MINUTES");
        if (lastAdShowDate != null) {
            try {
                SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                Date d1 = dates.parse(lastAdShowDate);
                Date d2 = dates.parse(reportDate);

                printDifference(d2, d1, CONTADOR_MINUTOS);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            SharedPreferencesManager.setBooleanValue("SHOW_REWARDED_AD_TODAY", true);
            monedasAdShowElapseHours = 1;

        }

    }

    //*********************  timer functions  ********************//
    public void printDifference(Date startDate, Date endDate, String tipo) {

        //milliseconds
        long different = startDate.getTime() - endDate.getTime();

        // different is now minus the last ad time in milliseconds, so startDate must be the later
        // date for the counts to be positive. Worked example: 1 h 30 min 15 s is 5,415,000 ms,
        // which gives elapsedHours 1, elapsedMinutes (5,415,000 % 3,600,000) / 60,000 = 30,
        // elapsedSeconds 15 and elapsedDays 0.
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // total hours, not wrapped to the day
        long elapsedHours = different / hoursInMilli;
        long elapsedMinutes = different % hoursInMilli / minutesInMilli;
        long elapsedSeconds = different % minutesInMilli / secondsInMilli;
        long elapsedDays = different / daysInMilli;

        // The coin ad is ready after one whole hour and the hero ad after one whole day. At that
        // point the button gets the watch-video background and label and the shared
        // SHOW_REWARDED_AD_TODAY flag is set; otherwise createTimer draws the countdown.
        if (tipo.equals(CONTADOR_MINUTOS)) {
            // At 59 min 59 s elapsedHours is still 0, so the countdown stays until the full hour
            // has passed.
            monedasAdShowElapseHours = elapsedHours;
            if (monedasAdShowElapseHours >= 1) {
                SharedPreferencesManager.setBooleanValue("SHOW_REWARDED_AD_TODAY", true);
                btnVerPublicidadMonedas.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_rectangulo_ver_video));
                btnVerPublicidadMonedas.setText(getResources().getString(R.string.watch_video));
            } else {
                createTimer(elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds, startDate, endDate, CONTADOR_MINUTOS);
            }
        } else {
            adShowElapseDays = elapsedDays;
            if (adShowElapseDays >= 1) {
                SharedPreferencesManager.setBooleanValue("SHOW_REWARDED_AD_TODAY", true);
                btnVerPublicidad.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_rectangulo_ver_video));
                btnVerPublicidad.setText(getResources().getString(R.string.watch_video));
            } else {
                createTimer(adShowElapseDays, elapsedHours, elapsedMinutes, elapsedSeconds, startDate, endDate, "");
            }
        }
    }

    /**
     * Formats the remaining time into two-digit strings and greys the button. Normally startDate
     * (now) is later than endDate, and each unit is subtracted from its maximum. When now is not
     * later, the elapsed values are shown as they are; for example, "00" and "00" appear right
     * after the timestamp is written within the same second. Every call from printDifference
     * passes elapsedDays below 1, so the grey countdown branch is the one reached.
     */
    private void createTimer(long elapsedDays, long elapsedHours, long elapsedMinutes, long elapsedSeconds, Date startDate, Date endDate, String tipo) {

        if (tipo.equals(CONTADOR_MINUTOS)) {
            if (startDate.compareTo(endDate) <= 0) {

                // Values below 10 get a leading zero; for example, 7 becomes "07".
                remainingMinutes = (elapsedMinutes < 10) ? "0" + elapsedMinutes : elapsedMinutes + "";
                remainingSeconds = (elapsedSeconds < 10) ? "0" + elapsedSeconds : elapsedSeconds + "";

                if (elapsedDays < 1) {
                    btnVerPublicidadMonedas.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangulo_gris));
                    btnVerPublicidadMonedas.setText(getResources().getString(R.string.timer_ad_count_minutes, remainingMinutes, remainingSeconds));
                } else {
                    SharedPreferencesManager.setBooleanValue("SHOW_REWARDED_AD_TODAY", true);
                }

            } else {
                // Counting down from 59 makes the label run from 59:59 to 00:00 within the hour.
                // For example, 20 min 5 s elapsed shows 39:54, and 0 min 1 s shows 59:58.
                remainingMinutes = ((59 - elapsedMinutes) < 10) ? "0" + (59 - elapsedMinutes) : (59 - elapsedMinutes) + "";
                remainingSeconds = ((59 - elapsedSeconds) < 10) ? "0" + (59 - elapsedSeconds) : (59 - elapsedSeconds) + "";
                if (elapsedDays < 1) {
                    btnVerPublicidadMonedas.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangulo_gris));
                    btnVerPublicidadMonedas.setText(getResources().getString(R.string.timer_ad_count_minutes, remainingMinutes, remainingSeconds));
                } else {
                    SharedPreferencesManager.setBooleanValue("SHOW_REWARDED_AD_TODAY", true);
                }
            }
        } else {
            if (startDate.compareTo(endDate) <= 0) {
                remainingHours = (elapsedHours < 10) ? "0" + elapsedHours : elapsedHours + "";
                remainingMinutes = (elapsedMinutes < 10) ? "0" + elapsedMinutes : elapsedMinutes + "";
                remainingSeconds = (elapsedSeconds < 10) ? "0" + elapsedSeconds : elapsedSeconds + "";
                if (elapsedDays < 1) {
                    btnVerPublicidad.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangulo_gris));
                    btnVerPublicidad.setText(getResources().getString(R.string.timer_ad_count, remainingHours, remainingMinutes, remainingSeconds));
                } else {
                    SharedPreferencesManager.setBooleanValue("SHOW_REWARDED_AD_TODAY", true);
                }
            } else {
                // Hours count down from 23, so 5 h 10 min 0 s elapsed shows 18:49:59 until the day
                // is complete.
                remainingHours = ((23 - elapsedHours) < 10) ? "0" + (23 - elapsedHours) : (23 - elapsedHours) + "";
                remainingMinutes = ((59 - elapsedMinutes) < 10) ? "0" + (59 - elapsedMinutes) : (59 - elapsedMinutes) + "";
                remainingSeconds = ((59 - elapsedSeconds) < 10) ? "0" + (59 - elapsedSeconds) : (59 - elapsedSeconds) + "";
                if (elapsedDays < 1) {
                    btnVerPublicidad.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangulo_gris));
                    btnVerPublicidad.setText(getResources().getString(R.string.timer_ad_count, remainingHours, remainingMinutes, remainingSeconds));
                } else {
                    SharedPreferencesManager.setBooleanValue("SHOW_REWARDED_AD_TODAY", true);
                }
            }
        }

    }

    //*********************  fin timer functions  ********************//

    private void bindViews() {
        // Looks up every view and attaches the listeners. onResume calls this on every resume, so
        // listeners and banner requests are set again each time. It must run before getHeroData
        // and setHeroList, which write to these views.
        this.rvList = findViewById(R.id.rvList);
        this.rvColorList = findViewById(R.id.rvColorList);
        this.heroesslideleft = findViewById(R.id.heroesslideleft);
        this.heroesslide = findViewById(R.id.heroesslide);
        this.heroesslideright = findViewById(R.id.heroesslideright);
        this.btnleftslide = findViewById(R.id.btnleftslide);
        this.btnrightslide = findViewById(R.id.btnrightslide);
        this.tvResult = findViewById(R.id.tvResult);
        this.tvName = findViewById(R.id.tvName);
        this.tvCoin = findViewById(R.id.tvCoin);
        this.tvHeroCounter = findViewById(R.id.tvHeroCounter);
        this.tvAdsCounter = findViewById(R.id.tvAdsCounter);
        // The ads counter label stays hidden on this screen.
        tvAdsCounter.setVisibility(View.GONE);
        this.tvHeroDesc = findViewById(R.id.tvHeroDesc);
        this.tvHeroDescBloq = findViewById(R.id.tvHeroDescBloq);
        this.ivHero = findViewById(R.id.ivHero);
        this.ivConfig = findViewById(R.id.ivConfig);

        this.ivLogros = findViewById(R.id.ivLogros);
        this.ivCreditos = findViewById(R.id.ivCreditos);
        this.ivIndicaciones = findViewById(R.id.ivIndicaciones);

        this.btnPuntaje = findViewById(R.id.btnPuntaje);
        this.btnPlay = findViewById(R.id.btnPlay);
        this.buyCoinsContent = findViewById(R.id.buyCoinsContent);
        this.herosContent = findViewById(R.id.herosContent);
        this.flBanner = findViewById(R.id.flBanner);
        this.flBannerBig = findViewById(R.id.flBannerBig);
        this.btnVerPublicidad = findViewById(R.id.btnVerPublicidad);
        this.btnVerPublicidadMonedas = findViewById(R.id.btnVerPublicidadMonedas);
        this.btnComprar = findViewById(R.id.btnComprarColor);
        this.tvBtnBuy1 = findViewById(R.id.tvBtnBuy1);
        this.tvBtnBuy2 = findViewById(R.id.tvBtnBuy2);
        this.tvBtnBuy3 = findViewById(R.id.tvBtnBuy3);

        this.pbAds = findViewById(R.id.pbAds);
        this.btnPromoCode = findViewById(R.id.btnPromoCode);
        this.etPromoCode = findViewById(R.id.etPromoCode);

        // Pressing Enter in the promo field only hides the keyboard and consumes the key;
        // redemption happens on btnPromoCode. Other keys return false, so normal typing goes
        // through.
        this.etPromoCode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        View viewA = getCurrentFocus();
                        if (viewA != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(viewA.getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });

        //AD BANNER
        this.adView = findViewById(R.id.adView);
        // Banners, animations, Play Games sign-in and color-strip refreshes run only when the
        // stored TOTAL_AVAILABLE_RAM value exceeds 1500. Below that no banner is requested and the
        // image garrerixBanner stays in place.
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
            adRequest = new AdRequest.Builder().build();
            this.adView.loadAd(adRequest);
        }
        this.garrerixBanner = findViewById(R.id.garrerixBanner);
        // The listener swaps the image for the AdView only after an ad has loaded, so a failed or
        // skipped load leaves the image showing.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                garrerixBanner.setVisibility(View.INVISIBLE);
                adView.setVisibility(View.VISIBLE);
            }
        });

        //AD BANNER BIG
        this.adViewBig = findViewById(R.id.adViewBig);
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
            adRequest = new AdRequest.Builder().build();
            this.adViewBig.loadAd(adRequest);
        }
        this.garrerixBannerBig = findViewById(R.id.garrerixBannerBig);
        adViewBig.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                garrerixBannerBig.setVisibility(View.INVISIBLE);
                adViewBig.setVisibility(View.VISIBLE);
            }
        });


        // The carousel arrows and flippers are wired separately in setHeroList. Everything listed
        // here goes to onClick.
        this.btnPuntaje.setOnClickListener(this);
        this.btnComprar.setOnClickListener(this);
        this.btnPlay.setOnClickListener(this);
        this.btnVerPublicidad.setOnClickListener(this);
        this.btnVerPublicidadMonedas.setOnClickListener(this);
        this.ivConfig.setOnClickListener(this);
        this.ivLogros.setOnClickListener(this);
        this.ivCreditos.setOnClickListener(this);
        this.ivIndicaciones.setOnClickListener(this);
        this.tvBtnBuy1.setOnClickListener(this);
        this.tvBtnBuy2.setOnClickListener(this);
        this.tvBtnBuy3.setOnClickListener(this);

        etPromoCode.setOnClickListener(this);
        btnPromoCode.setOnClickListener(this);
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
            initGoogleClientAndSignin();
        }

    }

    /**
     * Shows the persisted coin total, reloads listaHeroes from the database, and selects the hero
     * and color matching the stored HERO_ID and HERO_COLOR_ID. It expects the stored HERO_ID to
     * match a loaded hero, because updateHeroOptions reads selectedHero right after. The hero
     * counter and the color counters are refreshed from the same list.
     */
    private void getHeroData() {
        // Groups digits in threes using the default locale's separator; for example, 1234567 shows
        // as 1,234,567 under an English locale.
        DecimalFormat df = new DecimalFormat("###,###,###");
        tvCoin.setText(df.format(SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS")));

        listaHeroes = MyApplication.getDatabaseInstance().heroDao().getHeroesWithCustomColors();
        for (HeroWithCustomColors h : listaHeroes) {
            if (h.getHero().getId() == SharedPreferencesManager.getIntValue("HERO_ID")) {
                tvName.setText(h.getHero().getNombre());
                setHeroDesc(h.getHero());
                selectedHero = h.getHero();

                for (HeroCustomColor c : h.getColors()) {
                    if (selectedHero.getId() == SharedPreferencesManager.getIntValue("HERO_ID")) {
                        if (c.getColorId() == SharedPreferencesManager.getIntValue("HERO_COLOR_ID")) {
                            selectedHeroColor = c;
                            ivHero.setImageDrawable(ContextCompat.getDrawable(this, c.getResHeroColor()));
                            break;
                        }
                    }

                }
            }

        }
        updateHeroOptions(selectedHero, selectedHeroColor);
        updateHeroCounter();
        updateHeroLogros(listaHeroes);
    }

    /**
     * Stores a count of unlocked colors for hero ids 0 to 3 only. It leaves out the color at index
     * 0 and counts nothing while the hero itself is locked. Example: unlocked hero 1 with colors
     * [any, unlocked, locked, unlocked, unlocked] stores 3 under COLORES_MALLKUV2, and
     * validarLogros unlocks its achievement at 4. Other ids are skipped and their keys keep their
     * earlier values.
     */
    private void updateHeroLogros(List<HeroWithCustomColors> listaHeroes) {
        for (int i = 0; i < listaHeroes.size(); i++) {
            switch (listaHeroes.get(i).getHero().getId()) {
                case 0:
                    int chavinHeroesComprados = 0;
                    for (int j = 0; j < listaHeroes.get(i).getColors().size(); j++) {
                        if (listaHeroes.get(i).getHero().getEstado() == Hero.ESTADO_DESBLOQUEADO) {
                            if (j > 0) {
                                if (listaHeroes.get(i).getColors().get(j).getEstado() == HeroCustomColor.ESTADO_DESBLOQUEADO) {
                                    chavinHeroesComprados++;
                                }
                            }
                        }
                    }
                    SharedPreferencesManager.setIntValue("COLORES_CHAVINV2", chavinHeroesComprados);
                    break;
                case 1:
                    int mallkuHeroesComprados = 0;
                    for (int j = 0; j < listaHeroes.get(i).getColors().size(); j++) {
                        if (listaHeroes.get(i).getHero().getEstado() == Hero.ESTADO_DESBLOQUEADO) {
                            if (j > 0) {
                                if (listaHeroes.get(i).getColors().get(j).getEstado() == HeroCustomColor.ESTADO_DESBLOQUEADO) {
                                    mallkuHeroesComprados++;
                                }
                            }
                        }
                    }
                    SharedPreferencesManager.setIntValue("COLORES_MALLKUV2", mallkuHeroesComprados);
                    break;
                case 2:
                    int pumaHeroesComprados = 0;
                    for (int j = 0; j < listaHeroes.get(i).getColors().size(); j++) {
                        if (listaHeroes.get(i).getHero().getEstado() == Hero.ESTADO_DESBLOQUEADO) {
                            if (j > 0) {
                                if (listaHeroes.get(i).getColors().get(j).getEstado() == HeroCustomColor.ESTADO_DESBLOQUEADO) {
                                    pumaHeroesComprados++;
                                }
                            }
                        }
                    }
                    SharedPreferencesManager.setIntValue("COLORES_PUMAV2", pumaHeroesComprados);
                    break;
                case 3:
                    int amaruHeroesComprados = 0;
                    for (int j = 0; j < listaHeroes.get(i).getColors().size(); j++) {
                        if (listaHeroes.get(i).getHero().getEstado() == Hero.ESTADO_DESBLOQUEADO) {
                            if (j > 0) {
                                if (listaHeroes.get(i).getColors().get(j).getEstado() == HeroCustomColor.ESTADO_DESBLOQUEADO) {
                                    amaruHeroesComprados++;
                                }
                            }
                        }
                    }
                    SharedPreferencesManager.setIntValue("COLORES_AMARUV2", amaruHeroesComprados);
                    break;
            }
        }
    }

    /**
     * Counts unlocked heroes and fills the hero_count string with that count and the list size;
     * for example, 3 unlocked of 6 passes "3" and "6".
     */
    private void updateHeroCounter() {
        int heroNum = 0;
        for (int i = 0; i < listaHeroes.size(); i++) {
            if (listaHeroes.get(i).getHero().getEstado() == Hero.ESTADO_DESBLOQUEADO) {
                heroNum++;
            }
        }
        tvHeroCounter.setText(getResources().getString(R.string.hero_count, "" + heroNum, "" + listaHeroes.size()));
    }

    /**
     * Adds one frame per hero to each of the three flippers, so each flipper's children follow
     * list order. Callers must clear the flippers first or the frames pile up. The method then
     * centers the windows on selectedHero, sizes the views, wires the arrows and taps, and
     * recreates the color strip.
     */
    private void setHeroList() {

        for (int i = 0; i < listaHeroes.size(); i++) {
            // Each copy nests the image inside an inner layout holding the background, which in
            // turn sits inside an outer layout that carries the selection border. A view can have
            // only one parent, so each flipper needs its own set of views.
            final LinearLayout contenedorImagenIzquierda = new LinearLayout(this);
            final LinearLayout contenedorImagenMedio = new LinearLayout(this);
            final LinearLayout contenedorImagenDerecha = new LinearLayout(this);

            final LinearLayout contenedorPadreIzquierda = new LinearLayout(this);
            final LinearLayout contenedorPadreMedio = new LinearLayout(this);
            final LinearLayout contenedorPadreDerecha = new LinearLayout(this);

            final ImageView imagenHeroeIzquierda = new ImageView(this);
            final ImageView imagenHeroeMedio = new ImageView(this);
            final ImageView imagenHeroeDerecha = new ImageView(this);

            imagenHeroeIzquierda.setImageDrawable(ContextCompat.getDrawable(HeroesActivity.this, listaHeroes.get(i).getHero().getResImage()));
            imagenHeroeMedio.setImageDrawable(ContextCompat.getDrawable(HeroesActivity.this, listaHeroes.get(i).getHero().getResImage()));
            imagenHeroeDerecha.setImageDrawable(ContextCompat.getDrawable(HeroesActivity.this, listaHeroes.get(i).getHero().getResImage()));

            // Locked heroes show the sparkle background, and unlocked ones show their own
            // background.
            if (listaHeroes.get(i).getHero().getEstado() == Hero.ESTADO_BLOQUEADO) {
                contenedorImagenIzquierda.setBackground(ContextCompat.getDrawable(HeroesActivity.this, R.drawable.fondo_destellos));
                contenedorImagenMedio.setBackground(ContextCompat.getDrawable(HeroesActivity.this, R.drawable.fondo_destellos));
                contenedorImagenDerecha.setBackground(ContextCompat.getDrawable(HeroesActivity.this, R.drawable.fondo_destellos));
            } else {
                contenedorImagenIzquierda.setBackground(ContextCompat.getDrawable(HeroesActivity.this, listaHeroes.get(i).getHero().getResBackground()));
                contenedorImagenMedio.setBackground(ContextCompat.getDrawable(HeroesActivity.this, listaHeroes.get(i).getHero().getResBackground()));
                contenedorImagenDerecha.setBackground(ContextCompat.getDrawable(HeroesActivity.this, listaHeroes.get(i).getHero().getResBackground()));
            }

            // Only the selected hero's outer frame gets the selected_hero border, in all three
            // flippers.
            if (listaHeroes.get(i).getHero().getId() == selectedHero.getId()) {
                contenedorPadreIzquierda.setBackground(ContextCompat.getDrawable(HeroesActivity.this, R.drawable.selected_hero));
                contenedorPadreMedio.setBackground(ContextCompat.getDrawable(HeroesActivity.this, R.drawable.selected_hero));
                contenedorPadreDerecha.setBackground(ContextCompat.getDrawable(HeroesActivity.this, R.drawable.selected_hero));
            }

            LinearLayout.LayoutParams imagenHeroeIzquierdaParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );

            LinearLayout.LayoutParams imagenHeroeMedioParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );

            LinearLayout.LayoutParams imagenHeroeDerechaParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );

            // The 15 px image margin and the 10 px inner margin leave first the background and
            // then the border visible around the hero. These margins are raw pixels, not dp.
            imagenHeroeIzquierdaParam.setMargins(15, 15, 15, 15);
            contenedorImagenIzquierda.addView(imagenHeroeIzquierda, imagenHeroeIzquierdaParam);

            imagenHeroeMedioParam.setMargins(15, 15, 15, 15);
            contenedorImagenMedio.addView(imagenHeroeMedio, imagenHeroeMedioParam);

            imagenHeroeDerechaParam.setMargins(15, 15, 15, 15);
            contenedorImagenDerecha.addView(imagenHeroeDerecha, imagenHeroeDerechaParam);

            LinearLayout.LayoutParams contenedorPrincipalIzquierdaParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            LinearLayout.LayoutParams contenedorPrincipalMedioParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            LinearLayout.LayoutParams contenedorPrincipalDerechaParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );

            contenedorPrincipalIzquierdaParam.setMargins(10, 10, 10, 10);
            contenedorPadreIzquierda.addView(contenedorImagenIzquierda, contenedorPrincipalIzquierdaParam);

            contenedorPrincipalMedioParam.setMargins(10, 10, 10, 10);
            contenedorPadreMedio.addView(contenedorImagenMedio, contenedorPrincipalMedioParam);

            contenedorPrincipalDerechaParam.setMargins(10, 10, 10, 10);
            contenedorPadreDerecha.addView(contenedorImagenDerecha, contenedorPrincipalDerechaParam);

            LinearLayout.LayoutParams slideParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            slideParam.setMargins(0, 0, 0, 5);

            heroesslideleft.addView(contenedorPadreIzquierda, slideParam);
            heroesslide.addView(contenedorPadreMedio, slideParam);
            heroesslideright.addView(contenedorPadreDerecha, slideParam);
        }

        // Puts the three windows on consecutive children. Id 0 shows 0, 1, 2; the last id shows
        // size-3, size-2, size-1; any other id is centered, so id 3 shows 2, 3, 4. This assumes at
        // least three heroes and ids equal to list positions.
        if (selectedHero.getId() == 0) {
            heroesslideleft.setDisplayedChild(0);
            heroesslide.setDisplayedChild(1);
            heroesslideright.setDisplayedChild(2);
        } else if (selectedHero.getId() == listaHeroes.size() - 1) {
            heroesslideleft.setDisplayedChild(listaHeroes.size() - 3);
            heroesslide.setDisplayedChild(listaHeroes.size() - 2);
            heroesslideright.setDisplayedChild(listaHeroes.size() - 1);
        } else {
            heroesslideleft.setDisplayedChild(selectedHero.getId() - 1);
            heroesslide.setDisplayedChild(selectedHero.getId());
            heroesslideright.setDisplayedChild(selectedHero.getId() + 1);
        }


        // After the middle flipper is laid out, contenedorslide's height is set to that flipper's
        // width so the carousel area is square. The listener then removes itself, so it runs once
        // per setHeroList call.
        this.heroesslide.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int ancho = heroesslide.getWidth();
                LinearLayout contenedordeslide = findViewById(R.id.contenedorslide);
                ViewGroup.LayoutParams params = contenedordeslide.getLayoutParams();

                params.height = ancho;
                contenedordeslide.setLayoutParams(params);
                heroesslide.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // Makes ivHero a square 70% of the screen width; for example, a 1080 px display gives
        // (int)(1080 × 0.70) = 756 px on each side.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels * 0.70);
        int height = width;
        ViewGroup.LayoutParams params = this.ivHero.getLayoutParams();
        params.width = width;
        params.height = height;
        this.ivHero.setLayoutParams(params);

        // Advances all three flippers by one child with slide animations, unless the right window
        // already shows the last hero. The left arrow mirrors this and stops when the left window
        // shows child 0. Scrolling does not change the selection.
        btnrightslide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (heroesslideright.getDisplayedChild() != listaHeroes.size() - 1) {
                    heroesslideleft.setInAnimation(getApplicationContext(), R.anim.slide_in_right);
                    heroesslideleft.setOutAnimation(getApplicationContext(), R.anim.slide_out_left);
                    heroesslideleft.showNext();

                    heroesslide.setInAnimation(getApplicationContext(), R.anim.slide_in_right);
                    heroesslide.setOutAnimation(getApplicationContext(), R.anim.slide_out_left);
                    heroesslide.showNext();

                    heroesslideright.setInAnimation(getApplicationContext(), R.anim.slide_in_right);
                    heroesslideright.setOutAnimation(getApplicationContext(), R.anim.slide_out_left);
                    heroesslideright.showNext();
                }
            }
        });

        btnleftslide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (heroesslideleft.getDisplayedChild() != 0) {
                    heroesslideleft.setInAnimation(getApplicationContext(), R.anim.slide_in_left);
                    heroesslideleft.setOutAnimation(getApplicationContext(), R.anim.slide_out_right);
                    heroesslideleft.showPrevious();

                    heroesslide.setInAnimation(getApplicationContext(), R.anim.slide_in_left);
                    heroesslide.setOutAnimation(getApplicationContext(), R.anim.slide_out_right);
                    heroesslide.showPrevious();

                    heroesslideright.setInAnimation(getApplicationContext(), R.anim.slide_in_left);
                    heroesslideright.setOutAnimation(getApplicationContext(), R.anim.slide_out_right);
                    heroesslideright.showPrevious();
                }
            }
        });

        // Tapping a window selects the hero at that flipper's displayed child, which is a list
        // position.
        heroesslideleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onclickHeroslide(heroesslideleft.getDisplayedChild(), Techniques.Swing);

            }
        });

        heroesslide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickHeroslide(heroesslide.getDisplayedChild(), Techniques.Swing);
            }
        });

        heroesslideright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickHeroslide(heroesslideright.getDisplayedChild(), Techniques.Swing);
            }
        });


        this.btnrightslide = findViewById(R.id.btnrightslide);
        // A new HeroAdapter over listaHeroes is set on every rebuild, and its item-click callbacks
        // do nothing.
        adapter = new HeroAdapter(listaHeroes, this);
        rvList.setAdapter(adapter);
        rvList.addOnItemTouchListener(new RecyclerItemClickListener(this, rvList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        setColorList();

        // Marks the current color in the new color adapter. If that throws, the color that
        // Utils.getDefaultHeroCustomColor returns for 0 becomes selectedHeroColor and is equipped
        // instead.
        try {
            colorsAdapter.equiparColor(selectedHeroColor);
        } catch (Exception e) {
            e.printStackTrace();
            selectedHeroColor = Utils.getDefaultHeroCustomColor(HeroesActivity.this, 0);
            colorsAdapter.equiparColor(selectedHeroColor);
        }
    }

    /**
     * Selects the hero at list position id and ignores heroes whose tipo is NO_JUGABLE. Past the
     * RAM gate, a 300 ms animation plays on ivHero first. For playable heroes the method ends by
     * clearing the flipper animations and rebuilding the carousel, which moves the border and
     * recenters the windows.
     */
    private void onclickHeroslide(int id, Techniques animacion) {
        if (listaHeroes.get(id).getHero().getTipo() != Hero.NO_JUGABLE) {
            if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
                YoYo.with(animacion)
                        .duration(300)
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateHeroSelected(selectedHero);
                                            // For an unlocked hero, the callback persists and
                                            // equips that hero's first color through setPlayer;
                                            // the loop breaks after one color. It then refreshes
                                            // the buttons and bounces the image.
                                            if (listaHeroes.get(id).getHero().getEstado() != Hero.ESTADO_BLOQUEADO) {
                                                for (HeroWithCustomColors h : listaHeroes) {
                                                    if (h.getHero().getId() == selectedHero.getId()) {
                                                        for (HeroCustomColor c : h.getColors()) {
                                                            setPlayer(selectedHero, c);
                                                            colorsAdapter.equiparColor(c);
                                                            break;
                                                        }
                                                    }

                                                }
                                                updateHeroOptions(selectedHero, selectedHeroColor);

                                                //metodo animacion
                                                if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
                                                    YoYo.with(Techniques.Bounce)
                                                            .duration(1000)
                                                            .playOn(findViewById(R.id.ivHero));
                                                }
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .playOn(findViewById(R.id.ivHero));
                // This assignment runs synchronously right after playOn starts the animation, so
                // the end callback above already sees the tapped hero.
                selectedHero = listaHeroes.get(id).getHero();
                updateHeroSelected(selectedHero);
            } else {
                // Below the RAM gate the hero is selected at once, with no animation and no
                // automatic color equip.
                selectedHero = listaHeroes.get(id).getHero();
                updateHeroSelected(selectedHero);
            }

            // For a locked hero the bar shows its saved steps. The ad button is hidden once steps
            // reach the price, for example 5 of 5.
            if (listaHeroes.get(id).getHero().getEstado() == Hero.ESTADO_BLOQUEADO) {
                pbAds.setProgress(listaHeroes.get(id).getHero().getStepsToUnlock());

                if (pbAds.getProgress() >= selectedHero.getPrecio()) {
                    btnVerPublicidad.setVisibility(View.GONE);
                } else {
                    btnVerPublicidad.setVisibility(View.VISIBLE);
                }

            }

            // Rebuilds the color strip for the new hero past the RAM gate. setHeroList below
            // recreates it again for any RAM value.
            if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
                for (HeroWithCustomColors h : listaHeroes) {
                    if (h.getHero().getId() == selectedHero.getId()) {
                        setColorList();
                        break;
                    }
                }
            }

            setHeroDesc(listaHeroes.get(id).getHero());
            // Clearing the in and out animations first keeps the rebuild from animating the jump
            // to the newly centered children.
            heroesslideleft.setInAnimation(null);
            heroesslideleft.setOutAnimation(null);
            heroesslide.setInAnimation(null);
            heroesslide.setOutAnimation(null);
            heroesslideright.setInAnimation(null);
            heroesslideright.setOutAnimation(null);
            heroesslideleft.removeAllViews();
            heroesslide.removeAllViews();
            heroesslideright.removeAllViews();
            setHeroList();

        }
    }

    /**
     * Shows either the normal or the locked description view, depending on the hero's estado. Both
     * texts are then filled from string resources chosen by the exact hero name; a name outside
     * these six cases leaves both texts unchanged. Chavín has no locked text, so its locked view
     * is set to empty.
     */
    private void setHeroDesc(Hero hero) {
        switch (hero.getEstado()) {
            case Hero.ESTADO_BLOQUEADO:
                tvHeroDesc.setVisibility(View.GONE);
                tvHeroDescBloq.setVisibility(View.VISIBLE);
                break;

            default:
                tvHeroDesc.setVisibility(View.VISIBLE);
                tvHeroDescBloq.setVisibility(View.GONE);
                break;
        }
        switch (hero.getNombre()) {
            case "Mallku":
                tvHeroDesc.setText(getResources().getString(R.string.hero_mallku_desc));
                tvHeroDescBloq.setText(getResources().getString(R.string.hero_mallku_b_desc));
                break;
            case "Cuy":
                tvHeroDesc.setText(getResources().getString(R.string.hero_cuy_desc));
                tvHeroDescBloq.setText(getResources().getString(R.string.hero_cuy_b_desc));
                break;
            case "Puma":
                tvHeroDesc.setText(getResources().getString(R.string.hero_puma_desc));
                tvHeroDescBloq.setText(getResources().getString(R.string.hero_puma_b_desc));
                break;
            case "Amaru":
                tvHeroDesc.setText(getResources().getString(R.string.hero_amaru_desc));
                tvHeroDescBloq.setText(getResources().getString(R.string.hero_amaru_b_desc));
                break;
            case "Llama":
                tvHeroDesc.setText(getResources().getString(R.string.hero_llama_desc));
                tvHeroDescBloq.setText(getResources().getString(R.string.hero_llama_b_desc));
                break;
            case "Chavín":
                tvHeroDesc.setText(getResources().getString(R.string.hero_chavin_desc));
                tvHeroDescBloq.setText("");
                break;
        }
    }

    /**
     * Replaces the strip's adapter with a new HeroColorsAdapter over the selected hero's colors;
     * listaColors stays null when no hero matches. The old touch listener is removed before the
     * new one is added, so a tap fires once however often this runs.
     */
    private void setColorList() {
        listaColors = null;
        for (HeroWithCustomColors h : listaHeroes) {
            if (h.getHero().getId() == selectedHero.getId()) {
                listaColors = h.getColors();
                break;
            }
        }
        colorsAdapter = new HeroColorsAdapter(listaColors, selectedHeroColor, this);
        rvColorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColorList.setAdapter(colorsAdapter);
        rvColorList.removeOnItemTouchListener(colorClickListener);
        rvColorList.addOnItemTouchListener(colorClickListener = new RecyclerItemClickListener(this, rvColorList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any tap previews the color. Only an unlocked color is persisted with setPlayer,
                // skipped when it is already the stored one, and then equipped. A locked color
                // stays previewed with the buy button that updateHeroOptions shows. The strip is
                // rebuilt afterward so its adapter reflects the new selection.
                selectedHeroColor = listaColors.get(position);
                updateHeroColorSelected(selectedHeroColor);
                //evento de click
                if (listaColors.get(position).getEstado() == HeroCustomColor.ESTADO_DESBLOQUEADO) {
                    if (SharedPreferencesManager.getIntValue("HERO_COLOR_ID") != selectedHeroColor.getColorId()) {
                        setPlayer(selectedHero, selectedHeroColor);
                    }
                    updateHeroOptions(selectedHero, selectedHeroColor);

                    //metodo animacion
                    if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
                        YoYo.with(Techniques.Swing)
                                .duration(1000)
                                .playOn(findViewById(R.id.ivHero));
                    }
                    colorsAdapter.equiparColor(selectedHeroColor);
                }

                setColorList();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    /**
     * Loads a playable hero's name, base image and colors into the detail area. The stored color's
     * image replaces the base image only when this hero is the persisted player and is unlocked.
     * Non-playable heroes change nothing here, but the buttons and colorsAdapter's equipped mark
     * are still refreshed, so colorsAdapter must exist before the first call.
     */
    private void updateHeroSelected(Hero hero) {
        for (HeroWithCustomColors h : listaHeroes) {
            if (h.getHero().getId() == hero.getId()) {
                if (h.getHero().getTipo() == Hero.JUGABLE) {
                    tvName.setText(h.getHero().getNombre());
                    selectedHero = h.getHero();
                    ivHero.setImageDrawable(ContextCompat.getDrawable(HeroesActivity.this, selectedHero.getResImage()));

                    listaColors = h.getColors();

                    for (HeroCustomColor c : listaColors) {
                        if (selectedHero.getId() == SharedPreferencesManager.getIntValue("HERO_ID")) {
                            if (c.getColorId() == SharedPreferencesManager.getIntValue("HERO_COLOR_ID") && selectedHero.getEstado() == Hero.ESTADO_DESBLOQUEADO) {
                                selectedHeroColor = c;
                                ivHero.setImageDrawable(ContextCompat.getDrawable(HeroesActivity.this, c.getResHeroColor()));
                                break;
                            }
                        }
                    }
                    setHeroDesc(h.getHero());
                }
            }

        }
        updateHeroOptions(selectedHero, selectedHeroColor);
        colorsAdapter.equiparColor(selectedHeroColor);
    }

    /**
     * Previews a color only if it belongs to selectedHero, swapping in that color's image. The
     * buttons are refreshed either way.
     */
    private void updateHeroColorSelected(HeroCustomColor selectedHeroColor) {
        if (selectedHeroColor.getHeroId() == selectedHero.getId()) {
            this.selectedHeroColor = selectedHeroColor;
            ivHero.setImageDrawable(ContextCompat.getDrawable(HeroesActivity.this, selectedHeroColor.getResHeroColor()));
            switch (selectedHeroColor.getEstado()) {
                case HeroCustomColor.ESTADO_BLOQUEADO:
                    break;
                case HeroCustomColor.ESTADO_DESBLOQUEADO:

                    break;
            }
        }
        updateHeroOptions(selectedHero, selectedHeroColor);
    }

    /**
     * Sets which controls are visible for the previewed hero and color. A locked hero shows only
     * the ad progress bar, with its saved steps as progress and its price as the maximum. An
     * unlocked hero shows the color strip. A locked color then shows the buy button labelled with
     * its integer price, so 1500.0 shows as "1500", and an unlocked color hides it. A null color
     * leaves the buy button as it was.
     */
    private void updateHeroOptions(Hero selectedHero, HeroCustomColor selectedHeroColor) {
        if (selectedHero.getEstado() == Hero.ESTADO_BLOQUEADO) {
            rvColorList.setVisibility(View.GONE);
            btnComprar.setVisibility(View.GONE);
            pbAds.setVisibility(View.VISIBLE);
            pbAds.setProgress(selectedHero.getStepsToUnlock());
            pbAds.setMax((int) selectedHero.getPrecio());
        } else {

            if (SharedPreferencesManager.getIntValue("HERO_ID") == selectedHero.getId()) {

            } else {

            }
            btnVerPublicidad.setVisibility(View.GONE);
            pbAds.setVisibility(View.GONE);
            rvColorList.setVisibility(View.VISIBLE);

            if (selectedHeroColor != null) {
                if (selectedHeroColor.getEstado() == HeroCustomColor.ESTADO_BLOQUEADO) {
                    btnComprar.setVisibility(View.VISIBLE);
                    btnComprar.setText((int) selectedHeroColor.getPrecio() + "");
                    btnVerPublicidad.setVisibility(View.INVISIBLE);
                    pbAds.setVisibility(View.GONE);
                } else {
                    btnComprar.setVisibility(View.GONE);
                    if (SharedPreferencesManager.getIntValue("HERO_COLOR_ID") != selectedHeroColor.getColorId()) {
                        btnVerPublicidad.setVisibility(View.GONE);
                        pbAds.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * Tries a silent Play Games sign-in with the games-lite scope. On success it builds
     * achievementClient, anchors Play Games pop-ups to the top center of this screen, and runs
     * validarLogros so thresholds already met are reported. A failed sign-in is only logged, and
     * achievementClient stays null.
     */
    private void initGoogleClientAndSignin() {
        this.googleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestScopes(Games.SCOPE_GAMES_LITE)
                        .build());

        googleSignInClient.silentSignIn().addOnCompleteListener(
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        try {
                            if (task.isSuccessful()) {
                                achievementClient = Games.getAchievementsClient(HeroesActivity.this, task.getResult());
                                GamesClient gamesClient = Games.getGamesClient(HeroesActivity.this, GoogleSignIn.getLastSignedInAccount(HeroesActivity.this));
                                gamesClient.setViewForPopups(findViewById(android.R.id.content));
                                gamesClient.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                                validarLogros();
                            } else {
                                Log.e("PLAY SERVICE", "signInError", task.getException());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // The failure logger is attached to a separate silentSignIn request.
        googleSignInClient.silentSignIn().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("PLAY SERVICE", e.getMessage());
            }
        });

    }


    /**
     * Unlocks the achievement with this id once an achievements intent can be fetched. If
     * achievementClient is still null, the first call throws and the outer catch logs it, so
     * nothing is unlocked. validarLogros calls this again every time a threshold is still met.
     */
    private void unlockById(final String id) {
        try {
            achievementClient.getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                @Override
                public void onSuccess(Intent intent) {
                    try {
                        Log.e("PLAY SERVICE", "LOGROS ESTABLECIDOS");
                        achievementClient.unlock(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            achievementClient.getAchievementsIntent().addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e("PLAY SERVICE", e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the stored counters against their thresholds: the collector flag gives 9, three or
     * more unlocked heroes give 10, and four or more extra colors for Chavín, Mallku, Puma or
     * Amaru give 11 to 14.
     */
    private void validarLogros() {
        if (SharedPreferencesManager.getBooleanValue("COLECCIONISTA_LV1V2")) {
            unlockAchievement(9);
        }
        if (SharedPreferencesManager.getIntValue("COLECCIONISTA_LV2V2") >= 3) {
            unlockAchievement(10);
        }
        if (SharedPreferencesManager.getIntValue("COLORES_CHAVINV2") >= 4) {
            unlockAchievement(11);
        }
        if (SharedPreferencesManager.getIntValue("COLORES_MALLKUV2") >= 4) {
            unlockAchievement(12);
        }
        if (SharedPreferencesManager.getIntValue("COLORES_PUMAV2") >= 4) {
            unlockAchievement(13);
        }
        if (SharedPreferencesManager.getIntValue("COLORES_AMARUV2") >= 4) {
            unlockAchievement(14);
        }
    }

    /**
     * Maps an order number to its achievement id string; numbers other than 9 to 14 do nothing.
     */
    private void unlockAchievement(int order) {
        switch (order) {
            case 9:
                unlockById("YOUR_ACHIEVEMENT_ID_9");
                break;
            case 10:
                unlockById("YOUR_ACHIEVEMENT_ID_10");
                break;
            case 11:
                unlockById("YOUR_ACHIEVEMENT_ID_11");
                break;
            case 12:
                unlockById("YOUR_ACHIEVEMENT_ID_12");
                break;
            case 13:
                unlockById("YOUR_ACHIEVEMENT_ID_13");
                break;
            case 14:
                unlockById("YOUR_ACHIEVEMENT_ID_14");
                break;
        }
    }

    //STORE
    public void initBilling() {
        // Builds a new billing client with an inner purchases listener and then connects it. This
        // runs on every onResume and after every disconnect.
        Log.w("BILLING", "initBilling");
        purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
                // Each completed purchase is consumed so the coin pack can be bought again.
                // coinsToPlus is then added once for each loaded product whose id appears in the
                // purchase. The amount comes from the tapped label, not from the product: tapping
                // tvBtnBuy2 and buying coins2 adds 3000, and coinsToPlus then drops to 0.
                // Purchases not in the PURCHASED state, such as pending ones, are skipped.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {

                    for (Purchase purchase : list) {
                        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                            continue;
                        }
                        List<String> products = purchase.getProducts();
                        Log.w("BILLING", "onPurchasesUpdated");
                        consumePurchase(purchase.getPurchaseToken());
                        for (ProductDetails prodct : list_product) {
                            for (String sku : products) {
                                if (sku.equals(prodct.getProductId())) {
                                    tvResult.append("onPurchasesUpdated BillingResponseCode.OK " +
                                            "Compra correcta " +
                                            "Añadiendo monedas, cantidad a añadir " + coinsToPlus + "\n");
                                    SharedPreferencesManager.setIntValue("TOTAL_GAME_COINS", SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") + coinsToPlus);
                                    coinsToPlus = 0;
                                    compra = "";

                                    DecimalFormat df = new DecimalFormat("###,###,###");
                                    tvCoin.setText(df.format(SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS")));

                                    //metodo animacion
                                    if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
                                        YoYo.with(Techniques.Tada)
                                                .duration(2000)
                                                .delay(100)
                                                .playOn(findViewById(R.id.tvCoin));
                                    }
                                }
                            }

                        }
                    }

                } else {
                    // A non-OK result, or an OK result with a null list, goes to the activity's
                    // onPurchasesUpdated. That method shows the cancel or error toast and
                    // re-enables the buy labels.
                    HeroesActivity.this.onPurchasesUpdated(billingResult, list);
                }
            }
        };
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        initConexionBilling();
    }

    /**
     * Connects the client. A successful setup loads the product details, and a disconnect calls
     * initBilling, which replaces the client with a new one and reconnects.
     */
    public void initConexionBilling() {
        Log.w("BILLING", "initConexionBilling");
        {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.w("BILLING", "initConexionBilling - BillingResponseCode.OK");
                        loadProductsBilling();
                    } else {
                        //Failure
                        Log.w("BILLING", "initConexionBilling - OTHER");
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    //try again
                    Log.w("BILLING", "initConexionBilling - DISCONECTED");
                    initBilling();
                }
            });
        }
    }

    /**
     * Requests details for the in-app products coins1, coins2 and coins3. The reply is stored in
     * list_product. Through handler, the three buy labels then get the formatted prices at
     * positions 0, 1 and 2, so the reply must hold three entries that each have a one-time offer.
     */
    public void loadProductsBilling() {
        Log.w("BILLING", "loadProductsBilling");

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("coins1")
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build(),
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("coins2")
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build(),
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("coins3")
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(
                            BillingResult billingResult,
                            List<ProductDetails> productDetailsList) {
                        HeroesActivity.this.list_product = productDetailsList;
                        // Show the prices after a short delay
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.w("BILLING", "loadProductsBilling - " + productDetailsList.size());
                                tvBtnBuy1.setText(list_product.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                tvBtnBuy2.setText(list_product.get(1).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                tvBtnBuy3.setText(list_product.get(2).getOneTimePurchaseOfferDetails().getFormattedPrice());
                            }
                        }, 2000);

                    }
                }
        );

    }

    //STORE
    private void initBiller() {
        // This alternate setup's client reports to this activity's onPurchasesUpdated and loads
        // prices through the SkuDetails query in loadAllSKUs. Its disconnect handler switches over
        // to initBilling.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                try {
                    initBilling();
                    Log.d("PURCHASE", "onBillingServiceDisconnected ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    loadAllSKUs();
                }
            }
        });
    }

    /**
     * Runs only when the client is ready. An OK, non-empty reply fills consoleSkuDetailsList and
     * the price labels; with fewer than three entries, the missing index throws after the earlier
     * labels are set, and the exception is logged. It then consumes any purchases still owned
     * through queryPurchase.
     */
    private void loadAllSKUs() {
        if (billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams
                    .newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();

            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> list) {

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !list.isEmpty()) {
                        consoleSkuDetailsList = list;

                        try {
                            tvBtnBuy1.setText(list.get(0).getPrice());
                            tvBtnBuy2.setText(list.get(1).getPrice());
                            tvBtnBuy3.setText(list.get(2).getPrice());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            queryPurchase();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }

    }

    /**
     * Disables the three buy labels until onPurchasesUpdated re-enables them. It then launches the
     * flow for the SkuDetails whose id matches, ignoring case, and sets compra to "true" so the
     * completed purchase is credited.
     */
    private void purchaseCoins(String id) {

        tvBtnBuy1.setEnabled(false);
        tvBtnBuy2.setEnabled(false);
        tvBtnBuy3.setEnabled(false);

        for (SkuDetails skuDetails : consoleSkuDetailsList) {
            if (skuDetails.getSku().equalsIgnoreCase(id)) {
                BillingFlowParams billingParams = BillingFlowParams
                        .newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();

                compra = "true";
                billingClient.launchBillingFlow(this, billingParams);
            }
        }
    }

    // -------------------- Listeners -----------------
    @Override
    public void onClick(View v) {
        // Each if tests a single id, so one click triggers at most one branch. For navigation,
        // isBackToActivity is set before onStop runs, even where goToActivity has already called
        // finish, because lifecycle callbacks run after this handler returns.
        if (v.getId() == R.id.btnPuntaje) {
            goToActivity(new ScoreBoardActivity());
            isBackToActivity = true;
            finish();
        }
        if (v.getId() == R.id.btnPlay) {
            isBackToActivity = true;
            goToActivity(new MainActivity());
            finish();
        }

        // The hero ad shows only while the hero still needs steps and a full day has passed.
        // loadRewardedAd runs on every tap either way, preparing the next ad.
        if (v.getId() == R.id.btnVerPublicidad) {
            if (pbAds.getProgress() < selectedHero.getPrecio()) {
                if (adShowElapseDays >= 1) {
                    showRewardedAd("");

                }
            }
            loadRewardedAd();

        } else if (v == btnVerPublicidadMonedas) {
            // The coin ad requires at least one whole hour since the last one.
            if (monedasAdShowElapseHours >= 1) {
                showRewardedAd(CONTADOR_MINUTOS);
            }
            loadRewardedAd();
        }

        if (v.getId() == R.id.btnComprarColor) {
            // Coins are checked and deducted first, with the price truncated to int; for example,
            // 2,500 coins minus a 1500.0 color leave 1,000. updateHeroOptions shows this button
            // only while the color is locked. The unlock is saved to the database and written into
            // listaColors so the strip redraws that item.
            if (SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") >= selectedHeroColor.getPrecio()) {
                SharedPreferencesManager.setIntValue("TOTAL_GAME_COINS", (int) (SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") - (selectedHeroColor.getPrecio())));
                if (selectedHeroColor.getEstado() == HeroCustomColor.ESTADO_BLOQUEADO) {
                    selectedHeroColor.setEstado(HeroCustomColor.ESTADO_DESBLOQUEADO);
                    MyApplication.getDatabaseInstance().heroDao().updateHeroColor(selectedHeroColor);
                    for (int i = 0; i < listaColors.size(); i++) {
                        if (listaColors.get(i).getColorId() == selectedHeroColor.getColorId()) {
                            listaColors.set(i, selectedHeroColor);
                            colorsAdapter.notifyItemChanged(i);

                            DecimalFormat df = new DecimalFormat("###,###,###");
                            tvCoin.setText(df.format(SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS")));

                            if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
                                YoYo.with(Techniques.Tada)
                                        .duration(2000)
                                        .delay(100)
                                        .playOn(findViewById(R.id.tvCoin));
                            }
                            break;
                        }
                    }

                    //metodo animacion
                    if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
                        YoYo.with(Techniques.Tada)
                                .duration(1000)
                                .playOn(findViewById(R.id.ivHero));
                    }

                    updateHeroOptions(selectedHero, selectedHeroColor);

                    // Counts this hero's unlocked colors, including the first one. Reaching 5
                    // stores 5 in the hero's COLORES key and runs validarLogros. Heroes are
                    // matched against localized name resources, so only chavin, mallku, puma and
                    // amaru are counted here.
                    int coloresComprados = 0;

                    if (selectedHero.getNombre().equalsIgnoreCase(getString(R.string.chavin))) {
                        for (HeroCustomColor heroCustomColor : listaColors) {
                            if (heroCustomColor.getHeroId() == selectedHero.getId()) {
                                if (heroCustomColor.getEstado() == HeroCustomColor.ESTADO_DESBLOQUEADO) {
                                    coloresComprados++;
                                    if (coloresComprados == 5) {
                                        SharedPreferencesManager.setIntValue("COLORES_CHAVINV2", 5);
                                        validarLogros();
                                        coloresComprados = 0;
                                    }
                                }
                            }
                        }
                    }

                    if (selectedHero.getNombre().equalsIgnoreCase(getString(R.string.mallku))) {
                        for (HeroCustomColor heroCustomColor : listaColors) {
                            if (heroCustomColor.getHeroId() == selectedHero.getId()) {
                                if (heroCustomColor.getEstado() == HeroCustomColor.ESTADO_DESBLOQUEADO) {
                                    coloresComprados++;
                                    if (coloresComprados == 5) {
                                        SharedPreferencesManager.setIntValue("COLORES_MALLKUV2", 5);
                                        validarLogros();
                                        coloresComprados = 0;
                                    }
                                }
                            }
                        }
                    }

                    if (selectedHero.getNombre().equalsIgnoreCase(getString(R.string.puma))) {
                        for (HeroCustomColor heroCustomColor : listaColors) {
                            if (heroCustomColor.getHeroId() == selectedHero.getId()) {
                                if (heroCustomColor.getEstado() == HeroCustomColor.ESTADO_DESBLOQUEADO) {
                                    coloresComprados++;
                                    if (coloresComprados == 5) {
                                        SharedPreferencesManager.setIntValue("COLORES_PUMAV2", 5);
                                        validarLogros();
                                        coloresComprados = 0;
                                    }
                                }
                            }
                        }
                    }

                    if (selectedHero.getNombre().equalsIgnoreCase(getString(R.string.amaru))) {
                        for (HeroCustomColor heroCustomColor : listaColors) {
                            if (heroCustomColor.getHeroId() == selectedHero.getId()) {
                                if (heroCustomColor.getEstado() == HeroCustomColor.ESTADO_DESBLOQUEADO) {
                                    coloresComprados++;
                                    if (coloresComprados == 5) {
                                        SharedPreferencesManager.setIntValue("COLORES_AMARUV2", 5);
                                        validarLogros();
                                        coloresComprados = 0;
                                    }
                                }
                            }
                        }
                    }
                }
                // updateHeroLogros then recounts from listaHeroes without the first color, so five
                // unlocked colors count as 4 there, which still meets validarLogros's threshold of
                // 4.
                updateHeroLogros(listaHeroes);
            } else {
                // Without enough coins, a dialog shows the current total and three buy labels
                // copying the main labels' prices. They use this onClick, so the tvBtnBuyNdialog
                // ids below start the same purchases, and the dialog stays open after a buy tap.
                Rect displayRectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

                AlertDialog.Builder builder = new AlertDialog.Builder(HeroesActivity.this, R.style.CustomAlertDialog);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sinmonedas_dialog, viewGroup, false);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView txtcoinsactuales = dialogView.findViewById(R.id.txtcoinsactuales);
                DecimalFormat df = new DecimalFormat("###,###,###");
                String moneda = df.format(SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS"));
                txtcoinsactuales.setText(moneda);

                Button btnvolversinmonedas = dialogView.findViewById(R.id.btnvolversinmonedas);

                TextView tvBtnBuy1dialog = dialogView.findViewById(R.id.tvBtnBuy1dialog);
                tvBtnBuy1dialog.setText(tvBtnBuy1.getText());
                tvBtnBuy1dialog.setOnClickListener(this);


                TextView tvBtnBuy2dialog = dialogView.findViewById(R.id.tvBtnBuy2dialog);
                tvBtnBuy2dialog.setText(tvBtnBuy2.getText());
                tvBtnBuy2dialog.setOnClickListener(this);

                TextView tvBtnBuy3dialog = dialogView.findViewById(R.id.tvBtnBuy3dialog);
                tvBtnBuy3dialog.setText(tvBtnBuy3.getText());
                tvBtnBuy3dialog.setOnClickListener(this);

                btnvolversinmonedas.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

                try {
                    final ImageView garrerixBannerDialog = dialogView.findViewById(R.id.garrerixBannerAcerca);
                    final AdView adViewAcerca = dialogView.findViewById(R.id.adViewAcerca);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adViewAcerca.loadAd(adRequest);

                    adViewAcerca.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            garrerixBannerDialog.setVisibility(View.INVISIBLE);
                            adViewAcerca.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        if (v.getId() == R.id.ivConfig) {
            isBackToActivity = true;
            goToActivity(new ConfigActivity());
            finish();
        }

        if (v.getId() == R.id.ivLogros) {
            isBackToActivity = true;
            goToActivity(new LogrosActivity());
            finish();
        }

        if (v.getId() == R.id.ivCreditos) {
            isBackToActivity = true;
            goToCredits(new AndroidLauncher());
            finish();
        }

        // Shows the instructions fragment created in onResume; CloseDialog dismisses it.
        if (v.getId() == R.id.ivIndicaciones) {
            //Abro el fragment/dialog customizado
            indicaciones_fragment.show(getSupportFragmentManager(), "Indicaciones");

        }


        // Each pack sets the amount to credit and launches the flow for list_product at position
        // 0, 1 or 2, worth 1000, 3000 or 8000 coins. list_product must have loaded first. The
        // result reaches initBilling's listener, which credits coinsToPlus without checking
        // compra.
        if (v.getId() == R.id.tvBtnBuy1 || v.getId() == R.id.tvBtnBuy1dialog) {
            coinsToPlus = 1000;
            ImmutableList productList = ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(list_product.get(0))
                            .build());

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productList)
                    .build();

            BillingResult billingResult = billingClient.launchBillingFlow(HeroesActivity.this, billingFlowParams);

        }
        if (v.getId() == R.id.tvBtnBuy2 || v.getId() == R.id.tvBtnBuy2dialog) {
            coinsToPlus = 3000;
            ImmutableList productList = ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(list_product.get(1))
                            .build());

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productList)
                    .build();

            BillingResult billingResult = billingClient.launchBillingFlow(HeroesActivity.this, billingFlowParams);
        }
        if (v.getId() == R.id.tvBtnBuy3 || v.getId() == R.id.tvBtnBuy3dialog) {
            coinsToPlus = 8000;
            ImmutableList productList = ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(list_product.get(2))
                            .build());

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productList)
                    .build();

            BillingResult billingResult = billingClient.launchBillingFlow(HeroesActivity.this, billingFlowParams);

        }

        // Only non-empty promo text is sent to the server.
        if (v.getId() == R.id.btnPromoCode) {
            if (etPromoCode.getText() != null && !TextUtils.isEmpty(etPromoCode.getText().toString())) {
                canjearCodigo(etPromoCode.getText().toString());
            }
        }
    }
    //------------------- Retrofit Call ------------------
    private void retrofitInit() {
        // Gets the client from ApiServiceClient.getInstance() and its service; canjearCodigo calls
        // this before every request.
        apiServiceClient = ApiServiceClient.getInstance();
        apiService = apiServiceClient.getApiService();
    }

    /**
     * Sends the code together with the data filled by OtrosDatos.buildModelo. A successful reply
     * with status COMPLETED adds numeroMonedas to the coin total and clears the field; for
     * example, "250" adds 250. A value that is not an integer shows "Error" and adds nothing. Any
     * other status shows the server's message. With no body, the error body is parsed as JSON and
     * its message field is shown, and a network failure shows "Error".
     */
    private void canjearCodigo(String promoCode) {
        retrofitInit();

        RequestPromoCode request = new RequestPromoCode();
        request.setCodigoPromocional(promoCode);

        OtrosDatos otrosDatos = new OtrosDatos();
        otrosDatos.buildModelo();

        request.setOtrosDatos(otrosDatos);

        apiService.conjearCodigo(request).enqueue(new Callback<ResponsePromoCode>() {
            @Override
            public void onResponse(Call<ResponsePromoCode> call, Response<ResponsePromoCode> response) {
                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equalsIgnoreCase("COMPLETED")) {
                            try {
                                SharedPreferencesManager.setIntValue("TOTAL_GAME_COINS", SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") + Integer.parseInt(response.body().getNumeroMonedas()));
                                DecimalFormat df = new DecimalFormat("###,###,###");
                                tvCoin.setText(df.format(SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS")));
                                if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
                                    YoYo.with(Techniques.Tada)
                                            .duration(2000)
                                            .delay(100)
                                            .playOn(findViewById(R.id.tvCoin));
                                }
                                etPromoCode.setText("");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                showToast("Error");
                            }
                        } else {
                            showToast("Error: " + response.body().getMessage());
                        }
                    }
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());

                        showToast(jObjError.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponsePromoCode> call, Throwable t) {
                showToast("Error");
            }
        });

    }

    /**
     * Opens the Play Store redeem page for the code, URL-encoded as UTF-8, with flags that clear
     * the task, and finishes this screen. A missing handler app or an encoding failure is only
     * logged.
     */
    private void startPromoCodeView(String codigo) {
        try {
            String url = "https://play.google.com/redeem?code=" + URLEncoder.encode(codigo, "UTF-8");
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (ActivityNotFoundException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists the chosen hero and color ids. getHeroData, updateHeroSelected and
     * updateHeroOptions compare against these values on later visits.
     */
    private void setPlayer(Hero h, HeroCustomColor c) {
        try {
            SharedPreferencesManager.setIntValue("HERO_ID", h.getId());
            SharedPreferencesManager.setIntValue("HERO_COLOR_ID", c.getColorId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the passed instance only to get its class for the intent. ConfigActivity opens with a
     * fade and every other target with a slide-up, and this screen finishes.
     */
    public void goToActivity(final AppCompatActivity activity) {
        startActivity(new Intent(this, activity.getClass()));
        if (activity instanceof ConfigActivity) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
        this.finish();
    }

    /**
     * Starts the given libGDX application's class with isCreditLv set to true, slides it in, and
     * finishes this screen.
     */
    public void goToCredits(final AndroidApplication activity) {
        Intent intent = new Intent(this, activity.getClass());
        intent.putExtra("isCreditLv", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        this.finish();
    }

    /**
     * Cancelling the previous toast first means rapid messages replace each other instead of
     * queuing.
     */
    public void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Marks this exit as in-app, so onStop and onDestroy leave SongService running.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_up2, R.anim.slide_out_up2);
        isBackToActivity = true;
        finish();
    }


    /**
     * Runs the full setup on every resume, in the order the methods depend on. Views are bound
     * before data fills them. getHeroData sets listaHeroes and selectedHero before setHeroList
     * reads them, and setHeroList creates the colorsAdapter that later selection methods use. Then
     * the ad load, both tickers, billing and the music service start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindViews();
        tvResult.setVisibility(View.GONE);
        getHeroData();
        setHeroList();
        //metodo animacion
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
            YoYo.with(Techniques.Swing)
                    .duration(1000)
                    .delay(600)
                    .playOn(findViewById(R.id.ivHero));
        }
        loadRewardedAd();
        // Calling run() directly does the first refresh now and schedules the next tick one second
        // later.
        runnable.run();
        runnableMonedas.run();

        indicaciones_fragment = new Indicaciones_fragment();

        initBilling();
        startService((new Intent(this, SongService.class)));

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Music stops only when the screen was not left through in-app navigation; the tickers
        // stop in every case.
        if (!isBackToActivity)
            stopService(new Intent(this, SongService.class));
        handler.removeCallbacks(runnable);
        handlerMonedas.removeCallbacks(runnableMonedas);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isBackToActivity)
            stopService(new Intent(this, SongService.class));
        handler.removeCallbacks(runnable);
        handlerMonedas.removeCallbacks(runnableMonedas);
    }

    public void GoBack(View view) {
        isBackToActivity = true;
        goToActivity(new MainActivity());
    }

    /**
     * Resets the instructions pager to its first page before dismissing, so the next show starts
     * there.
     */
    public void CloseDialog(View view) {
        indicaciones_fragment.viewPager.setCurrentItem(0);
        indicaciones_fragment.dismiss();
    }



    /**
     * Consumes every in-app purchase still owned so it can be bought again; no coins are credited
     * on this path. The results go to tvResult, which onResume hides.
     */
    private void queryPurchase() {
        try {
            billingClient.queryPurchasesAsync(
                    BillingClient.ProductType.INAPP,
                    new PurchasesResponseListener() {
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                                if (purchases != null) {
                                    for (Purchase purchase : purchases) {
                                        try {
                                            tvResult.setText("json" + purchase.getOriginalJson() + "\n");
                                            consumePurchase(purchase.getPurchaseToken());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvResult.append("onQueryPurchasesResponse BillingResponseCode.OK " +
                                                    "Consulta correcta " +
                                                    "Consumiendo monedas\n");
                                        }
                                    });
                                }
                            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvResult.append("onQueryPurchasesResponse BillingResponseCode.USER_CANCELED\n");
                                    }
                                });
                            } else {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvResult.append("onQueryPurchasesResponse ERROR code: " + billingResult.getResponseCode() + " Message: " + billingResult.getDebugMessage() + "\n");
                                        }
                                    });
                                } catch (Exception e) {
                                    //Handle any other error codes.
                                    e.printStackTrace();
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                tvResult.append("Exception" + e.getCause() + "\n");
                                            }
                                        });
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles results from the client built in initBiller and the non-OK results forwarded by
     * initBilling's listener. For OK results each PURCHASED item is consumed. Coins are credited
     * on the main thread only if something was purchased and compra is "true", so a purchase not
     * started through purchaseCoins adds nothing here. The buy labels are re-enabled at the end
     * for every result code.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                boolean purchased = false;
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        consumePurchase(purchase.getPurchaseToken());
                        purchased = true;
                    }
                }
                final boolean hasPurchased = purchased;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (hasPurchased && "true".equals(compra)) {
                            tvResult.append("onPurchasesUpdated BillingResponseCode.OK " +
                                    "Compra correcta " +
                                    "Añadiendo monedas, cantidad a añadir " + coinsToPlus + "\n");
                            SharedPreferencesManager.setIntValue("TOTAL_GAME_COINS", SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") + coinsToPlus);
                            coinsToPlus = 0;
                            compra = "";

                            DecimalFormat df = new DecimalFormat("###,###,###");
                            tvCoin.setText(df.format(SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS")));

                            //metodo animacion
                            if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
                                YoYo.with(Techniques.Tada)
                                        .duration(2000)
                                        .delay(100)
                                        .playOn(findViewById(R.id.tvCoin));
                            }
                        }

                    }
                });
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(getString(R.string.purchase_cancelled));
                    tvResult.append("onPurchasesUpdated BillingResponseCode.USER_CANCELED\n");
                }
            });
        } else {
            showToast(getString(R.string.purchase_error));
            try {
                // Handle any other error codes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvResult.append("onPurchasesUpdated ERROR code: " + billingResult.getResponseCode() + " Message: " + billingResult.getDebugMessage() + "\n");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvResult.append("Exception " + e.getMessage() + "\n");
                    }
                });
            }
        }
        tvBtnBuy1.setEnabled(true);
        tvBtnBuy2.setEnabled(true);
        tvBtnBuy3.setEnabled(true);
    }

    /**
     * Acknowledges a purchase by its token and appends the result code to tvResult.
     */
    private void acknowledgePurchase(String purchaseToken) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Handle the success of the acknowledge operation.
                    String debugMessage = billingResult.getDebugMessage();
                    tvResult.append("onAcknowledgePurchaseResponse BillingResponseCode.OK\n");
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    tvResult.append("onAcknowledgePurchaseResponse BillingResponseCode.USER_CANCELED\n");
                } else {
                    try {
                        tvResult.append("onAcknowledgePurchaseResponse ERROR code " + billingResult.getResponseCode() + " Message " + billingResult.getDebugMessage() + "\n");
                        // Handle any other error codes.
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvResult.append("Exception" + e.getMessage() + "\n");
                    }
                }
            }
        });
    }

    /**
     * Consumes the purchase so the same one-time product can be bought again. The outcome is only
     * appended to tvResult on the main thread, and a failed consume leaves the purchase owned.
     */
    private void consumePurchase(String purchaseToken) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Handle the success of the consume operation.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvResult.append("onConsumeResponse BillingResponseCode.OK\n");
                        }
                    });
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvResult.append("onConsumeResponse BillingResponseCode.USER_CANCELED\n");
                        }
                    });
                } else {
                    try {
                        // Handle any other error codes.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvResult.append("onConsumeResponse ERROR code " + billingResult.getResponseCode() + " Message " + billingResult.getDebugMessage() + "\n");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvResult.append("Exception" + e.getMessage() + "\n");
                            }
                        });
                    }
                }
            }
        });
    }

}
