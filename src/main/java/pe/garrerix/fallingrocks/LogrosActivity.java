/*
 * Shows the player's achievements from the local database in a RecyclerView, with a header
 * counting the unlocked ones. onCreate loads the stored rows into the adapter, may start a silent
 * Play Games sign-in that opens the Play Games achievements screen on success, and one second
 * later counts unlocked rows for the header. isBackToActivity ties navigation to SongService:
 * onResume starts the music and clears the flag, and the pause, stop and destroy hooks stop it
 * unless a navigation path set the flag first.
 */
package pe.garrerix.fallingrocks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;

import pe.garrerix.fallingrocks.adapter.LogroAdapter;
import pe.garrerix.fallingrocks.model.Logro;
import pe.garrerix.fallingrocks.service.SongService;
import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.MyApplication;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;
import pe.garrerix.fallingrocks.utils.Utils;

public class LogrosActivity extends AppCompatActivity {
    private RecyclerView rvLogros;
    private List<Logro> logros;
    private LogroAdapter adapter;
    /**
     * Set true on a back press or GoBack, so the lifecycle hooks leave the background music service
     * running while the user returns to the previous screen.
     */
    private boolean isBackToActivity;
    //PLAY SERVICE
    private GoogleSignInClient googleSignInClient;
    private AchievementsClient achievementClient;
    private TextView tvLogroTitle;
    /**
     * Running total of unlocked rows; logroCounter adds to it and nothing in this class resets it.
     */
    int logroCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setLocale(LogrosActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logros);

        this.isBackToActivity = false;

        this.rvLogros = findViewById(R.id.rvLogros);
        this.tvLogroTitle = findViewById(R.id.tvLogroTitle);

        this.logros = new ArrayList<>();
        // The new ArrayList is replaced at once by the DAO result, so whether the add calls below
        // work depends on the list the DAO returns.
        this.logros = MyApplication.getDatabaseInstance().logroDao().getAllLogro();

        // Two entries with the same fixed values go into the adapter's list only, one at index 7
        // and one at the end. Adding at index 7 needs at least seven stored rows, or it throws
        // IndexOutOfBoundsException. With 20 stored rows the adapter gets 22 items, while the
        // header count reads the database again and uses 20.
        this.logros.add(7, new Logro(15, "", "", 1, 1L, 1));
        this.logros.add(new Logro(15, "", "", 1, 1L, 1 ));
        this.adapter = new LogroAdapter(this.logros, this);
        this.rvLogros.setAdapter(this.adapter);

        // Play Games sign-in is tried only when the stored TOTAL_AVAILABLE_RAM value is above
        // 1500; otherwise only the local list is shown.
        if(SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500){
            initGoogleClientAndSignin();
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logroCounter();
            }
        },1000 );


    }

    /**
     * Reads the rows again from the database, so the two entries added in onCreate are not
     * counted. It adds one to logroCounter for each row whose estado equals
     * Constants.LOGRO_DESBLOQUEADO.
     */
    private void logroCounter() {
        this.logros = MyApplication.getDatabaseInstance().logroDao().getAllLogro();
        for (Logro logro : logros) {
            if(logro.getEstado() == Constants.LOGRO_DESBLOQUEADO){
                logroCounter++;
            }
        }
        // The header gets both numbers as text; with 5 unlocked rows out of 20 the arguments are
        // "5" and "20".
        tvLogroTitle.setText(getResources().getString(R.string.achievements_Title, ""+logroCounter,""+logros.size()));
    }

    /**
     * Builds a client for the games scope and signs in silently, with no sign-in UI; success and
     * failure are handled by listeners on two separate silentSignIn calls.
     */
    private void initGoogleClientAndSignin() {
        googleSignInClient = GoogleSignIn.getClient(
                this, new GoogleSignInOptions.Builder(
                        GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestScopes(Games.SCOPE_GAMES_LITE).build());

        googleSignInClient.silentSignIn().addOnCompleteListener(
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        try {
                            if (task.isSuccessful()) {
                                // achievementClient must be assigned before showAchievements runs
                                // below. The popup client is built from GoogleSignIn's last
                                // signed-in account, not from the task result.
                                achievementClient = Games.getAchievementsClient(LogrosActivity.this, task.getResult());

                                //CONNECT wiTH GamesClient
                                GamesClient gamesClient = Games.getGamesClient(LogrosActivity.this, GoogleSignIn.getLastSignedInAccount(LogrosActivity.this));
                                // Play Games popups are anchored to this activity's root content
                                // view, at the top centre.
                                gamesClient.setViewForPopups(findViewById(android.R.id.content));
                                gamesClient.setGravityForPopups(Gravity.TOP| Gravity.CENTER_HORIZONTAL);

                                //SHOW ACHIEVEMENTS
                                showAchievements();
                            } else {
                                Log.e("PLAY SERVICE", "signInError", task.getException());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

        googleSignInClient.silentSignIn().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("PLAY SERVICE", e.getMessage());
                // Redraws the header with the current logroCounter and a fresh row count; if this
                // runs before the one-second count, the unlocked number shown is 0.
                tvLogroTitle.setText(getResources().getString(R.string.achievements_Title, ""+logroCounter,""+MyApplication.getDatabaseInstance().logroDao().getAllLogro().size()));
            }
        });
    }

    /**
     * Fetches the Play Games achievements intent and starts it with request code 0; an exception
     * while starting it is only printed.
     */
    private void showAchievements() {
        achievementClient.getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                try {
                    startActivityForResult(intent, 0);
                    Log.e("PLAY SERVICE", "LOGROS ESTABLECIDOS");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void GoBack(View v){
        this.isBackToActivity = true;
        goToActivity(new MainActivity());
    }

    public void GoConfig(View v){
        this.isBackToActivity = true;
        goToActivity(new ConfigActivity());
    }

    /**
     * The instance passed in only supplies its class for the Intent. ConfigActivity opens with a
     * fade and any other target with a slide-up, then this activity finishes.
     */
    public void goToActivity(AppCompatActivity app){
        startActivity(new Intent(this, app.getClass()));

        if(app instanceof ConfigActivity){
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }else {
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }

        finish();
    }

    /**
     * The flag is set in the same call as the back press, before the pause and stop callbacks that
     * follow finishing, so those hooks leave SongService running.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.isBackToActivity = true;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isBackToActivity = false;
        startService(new Intent(LogrosActivity.this, SongService.class));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!this.isBackToActivity) {
            this.stopService(new Intent(LogrosActivity.this, SongService.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!this.isBackToActivity) {
            this.stopService(new Intent(LogrosActivity.this, SongService.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!this.isBackToActivity) {
            this.stopService(new Intent(LogrosActivity.this, SongService.class));
        }
    }
}
