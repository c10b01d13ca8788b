/*
 * Shows a splash screen whose progress bar fills one step per Handler tick, then opens
 * MainActivity and finishes. On the first run it reads the device's total RAM through
 * ActivityManager and stores it in megabytes under TOTAL_AVAILABLE_RAM. Later reads of that value
 * choose a fast or a slow tick, and decide whether the logo animates and whether the slide
 * transition plays. onResume starts the tick chain and onPause removes it. goToActivity sets
 * unaVez, which stops any further reposting, so navigation happens once.
 */
package pe.garrerix.fallingrocks;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;
import pe.garrerix.fallingrocks.utils.Utils;

public class SplashScreen extends AppCompatActivity {

    private ProgressBar pbSplash;
    private ImageView ivLogo;
    private Animation animation;
    private Runnable runnable;
    private boolean unaVez = false;
    Timer timer = new Timer();
    private String TAG = "SplashScreen";
    private boolean hasInit = false;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setLocale(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // finish() inside reset does not return from onCreate, so the view lookups and tick setup
        // below still run.
        if (getIntent().getBooleanExtra("reset", false)) {
            reset(new MainActivity());
        }
        this.pbSplash = findViewById(R.id.pbSplash);
        this.ivLogo = findViewById(R.id.ivLogo);

        // 1 - Consulta de la capacidad total de RAM del disposito
        //     * Si el dispositivo tiene una capacidad menor a 1.5 GB se utilizará una
        //       animación mínima, caso contrario tendrán animación completa.
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") <= 0) {
            // Reached only while the stored value is 0 or less, so the RAM query normally runs
            // once and later launches reuse the cached figure.
            ActivityManager actManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            long totalMemory = memInfo.totalMem;

            final float bytesToMb = 1024.0f * 1024.0f;
            // Divides bytes by 1,048,576. For example, 2,147,483,648 bytes gives 2048.0 MB, which
            // is above the 1500 threshold used below.
            float totlaemoryInMB = totalMemory / bytesToMb;

            // The cast drops the fractional megabytes before the value is stored as an int.
            SharedPreferencesManager.setIntValue("TOTAL_AVAILABLE_RAM", (int) totlaemoryInMB);

        }

        // Above 1500 MB the bar moves +5 every 50 ms. With a bar max of 100, it fills after 20
        // ticks and navigates on the 21st, about one second in.
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Navigation triggers only once progress exceeds 99, so a full bar waits
                        // one more tick before leaving.
                        if (pbSplash.getProgress() <= 99) {
                            pbSplash.setProgress(pbSplash.getProgress() + 5);
                        }else {
                            if (!unaVez) {

                                goToActivity(new MainActivity());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The tick reposts itself until goToActivity has run.
                    if (!unaVez) handler.postDelayed(runnable, 50);
                }
            };
        } else {
            // At 1500 MB or less the bar moves +25 every 1000 ms. With a max of 100, that is 4
            // fills and navigation on the 5th tick, about four seconds in.
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pbSplash.getProgress() <= 99) {
                            pbSplash.setProgress(pbSplash.getProgress() + 25);
                        } else
                        {
                            if (!unaVez) {

                                goToActivity(new MainActivity());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!unaVez) handler.postDelayed(runnable, 1000);
                }
            };

        }
    }

    private void loadSafety() {

    }



    /**
     * Only the class of origin is used; the passed instance itself is never started or shown.
     */
    public  void reset(AppCompatActivity origin) {
        Intent intent = new Intent(this, origin.getClass());
        startActivity(intent);
        finish();
    }

    private void showLog(String text) {
        Log.d("Achievement", text);
    }



    /**
     * unaVez is set before callbacks are removed, so the tick that called this method sees it and
     * skips its own postDelayed.
     */
    public void goToActivity(AppCompatActivity destiny) {
        System.out.println("GO TO MAIN ACT");
        unaVez =true;
        handler.removeCallbacks(runnable);
        Intent intent=new Intent(this,destiny.getClass());
        startActivity(intent);
        // This check uses >= while the tick choice uses >. A device storing exactly 1500 gets the
        // slow tick but still gets the slide transition.
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM")>= 1500)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending tick stops progress while the screen is hidden; onResume starts a
        // fresh chain.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The logo animation uses the same >1500 rule as the fast tick, so low-RAM devices show a
        // static logo.
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM")> 1500){
        animation = AnimationUtils.loadAnimation(this,R.anim.animation);
        ivLogo.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        // The first tick runs synchronously here and then keeps itself going through postDelayed;
        // onPause removes the chain, so each resume has one.
        runnable.run();
    }
}
