/*
 * Shows a list of Logro achievement records in a RecyclerView, with large ad rows mixed in.
 * getItemViewType marks positions 3, 8 and 16 as ad rows and every other position as content.
 * onCreateViewHolder builds ad rows in code and inflates content rows from a layout, and
 * onBindViewHolder fills in only the content rows. For each content row, configLogroDesc picks the
 * bar drawable and description from the record's id. configProgressBar then reads counters from
 * SharedPreferencesManager to fill the bar and counter text, and when a goal is met it marks the
 * record unlocked and writes it through the database's logroDao.
 */
package pe.garrerix.fallingrocks.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

import pe.garrerix.fallingrocks.R;
import pe.garrerix.fallingrocks.model.Logro;
import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.MyApplication;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;

public class LogroAdapter extends RecyclerView.Adapter<LogroAdapter.ViewHolder> {

    boolean isFirst = true;
    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder. AD_TYPE builds a
     * leaderboard-size banner row and BIG_AD_TYPE a medium-rectangle row; anything else inflates a
     * content row. onBindViewHolder puts data only into CONTENT_TYPE rows.
     */
    private final static int AD_TYPE = 1;
    private final static int CONTENT_TYPE = 2;
    private final static int BIG_AD_TYPE = 3;

    /**
     * Held by reference, not copied. Its size drives both the extra slot in getItemCount and the
     * index mapping in onBindViewHolder.
     */
    private final List<Logro> mValues;
    /**
     * Used to create views and ad views and to read colors, strings and drawables. It must stay
     * valid for as long as the adapter binds rows.
     */
    private Context ctx;

    public LogroAdapter(List<Logro> items, Context ctx) {
        mValues = items;
        this.ctx = ctx;
    }

    /**
     * Builds the row view for a type. Ad rows are assembled in code from a placeholder image and
     * an AdView, and they start loading their ad here, once per holder. A holder that RecyclerView
     * reuses keeps its ad and is not reloaded in onBindViewHolder.
     */
    @Override
    public LogroAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == AD_TYPE) {
            // Converts dp to px by hand. At a density of 2.0 the 250dp row becomes 500px and the
            // 50dp placeholder becomes 100px.
            final float scale = ctx.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(ctx);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, (int) (250 * scale));
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * scale));
            // Centre the row horizontally and the placeholder image within its own box.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            imgParams.gravity = Gravity.CENTER;
            layout.setLayoutParams(layoutParams);
            layout.setBackgroundColor(ctx.getResources().getColor(R.color.white));

            // applyDimension returns a float that is truncated, so 8dp at density 2.0 gives 16px.
            // These margins are set on the same params object the layout already holds.
            int marginbottompx = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ctx.getResources().getDisplayMetrics()));
            layoutParams.setMargins(0, 0, 0, marginbottompx);

            // Create placeholder image shown until the ad loads
            final ImageView imageView = new ImageView(ctx);
            // A fixed splash image stays in the row until the ad reports it has loaded.
            imageView.setLayoutParams(imgParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.garrerix_splash));
            imageView.setPadding(8,8,8,8);

            // Create Banner Ad and hide it
            final AdView finalAdView = new AdView(ctx);
            // The banner uses the fixed leaderboard size; the unit id comes from the string
            // resources.
            finalAdView.setAdSize(AdSize.LEADERBOARD);
            finalAdView.setAdUnitId(ctx.getResources().getString(R.string.AD_BANNER_LOGROS));
            // Ad height in px is the ad size's dp height times density, rounded. The leaderboard's
            // 90dp height at density 2.0 gives 180px.
            int adHeightPx = Math.round(AdSize.LEADERBOARD.getHeight() * scale);
            finalAdView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.FILL_PARENT,
                    adHeightPx));

            // Kept GONE so that it takes no space while the placeholder shows.
            finalAdView.setVisibility(View.GONE);

            // The request carries no extra targeting. Loading starts right away and the result
            // arrives later through the listener.
            AdRequest adRequest = new AdRequest.Builder().build();
            if(adRequest != null) {
                finalAdView.loadAd(adRequest);
            }

            // On a successful load the ad is shown and the placeholder hidden. No failure callback
            // is overridden, so if loading fails the placeholder stays.
            finalAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    finalAdView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                }
            });

            // Both views sit side by side in a horizontal layout. Whichever one is GONE takes no
            // width, so only one is seen at a time.
            layout.addView(imageView);
            layout.addView(finalAdView);
            return new ViewHolder(layout);

        } else if (viewType == BIG_AD_TYPE) {
            // Built the same way as the AD_TYPE row, except that the ad size is the medium
            // rectangle.
            final float scale = ctx.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(ctx);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, (int) (250 * scale));
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * scale));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            imgParams.gravity = Gravity.CENTER;
            layout.setLayoutParams(layoutParams);
            layout.setBackgroundColor(ctx.getResources().getColor(R.color.white));

            int marginbottompx = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ctx.getResources().getDisplayMetrics()));
            layoutParams.setMargins(0, 0, 0, marginbottompx);

            // Create placeholder image shown until the ad loads
            final ImageView imageView = new ImageView(ctx);
            imageView.setLayoutParams(imgParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.garrerix_splash));
            imageView.setPadding(8,8,8,8);

            // Create Banner Ad and hide it
            final AdView finalAdView = new AdView(ctx);
            // The medium rectangle is 300x250dp, so it matches the 250dp height given to the row.
            finalAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            finalAdView.setAdUnitId(ctx.getResources().getString(R.string.AD_BANNER_LOGROS));
            // At density 2.0 this is 500px, equal to the row's height.
            int adHeightPx = Math.round(AdSize.MEDIUM_RECTANGLE.getHeight() * scale);
            finalAdView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.FILL_PARENT,
                    adHeightPx));

            finalAdView.setVisibility(View.GONE);

            AdRequest adRequest = new AdRequest.Builder().build();
            if(adRequest != null) {
                finalAdView.loadAd(adRequest);
            }

            finalAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    finalAdView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                }
            });

            layout.addView(imageView);
            layout.addView(finalAdView);
            return new ViewHolder(layout);

        } else {
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.logro_list_item, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Fills content rows only; ad rows need nothing at bind time. The order of calls matters:
     * configLogroDesc sets the bar's drawable, then configProgressBar sets its max and progress,
     * then the icon is set last.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        System.out.println("Cargando logros");
        // With an empty list getItemCount still reports 1, so position 0 would be bound. This
        // guard stops a get(0) call on the empty list.
        if(mValues.size() > 0) {
            int type = getItemViewType(position);

            if (type == CONTENT_TYPE) {

                // The -20dp bottom margin lets each row overlap the one below. At density 2.0 this
                // gives -40px bottom and 32px right.
                int marginbottompx = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -20, ctx.getResources().getDisplayMetrics()));
                int marginrightpx = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, ctx.getResources().getDisplayMetrics()));
                ViewGroup.LayoutParams layoutParams = holder.logroContainer.getLayoutParams();
                // The copy keeps the width and height of the inflated params and replaces only the
                // margins with the values above.
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(layoutParams);
                linearLayoutParams.setMargins(0, 0, marginrightpx, marginbottompx);
                holder.logroContainer.setLayoutParams(linearLayoutParams);

                // From position 4 on, the index drops by one to skip the ad slot at position 3.
                // For example, position 4 shows item 3 and position 2 shows item 2.
                if (position > 2) {
                    // Any exception, such as an index past the end of the list or a missing icon
                    // resource, is printed. The row then keeps whatever values it had from before
                    // the failing call.
                    try {
                        holder.tvLogroTitle.setText(" " + (mValues.get(position - 1).getTitulo()) + " ");
                        configLogroDesc(holder, mValues.get(position - 1));
                        configProgressBar(holder, mValues.get(position - 1));
                        holder.ivLogroImg.setImageDrawable(ContextCompat.getDrawable(this.ctx, mValues.get(position - 1).getResIcon()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        holder.tvLogroTitle.setText(" " + (mValues.get(position).getTitulo()) + " ");
                        configLogroDesc(holder, mValues.get(position));
                        configProgressBar(holder, mValues.get(position));
                        holder.ivLogroImg.setImageDrawable(ContextCompat.getDrawable(this.ctx, mValues.get(position).getResIcon()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Maps a record id from 0 to 13 to a progress drawable and a description string. Drawables
     * bar1 to bar5 repeat for ids 0 to 4 and 5 to 9, and bar6 covers ids 10 to 13. Any other id
     * changes nothing, so a reused row keeps its old drawable and text.
     */
    private void configLogroDesc(ViewHolder holder, Logro logro) {
        switch (logro.getId()) {
            case 0:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar1));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro1_desc));
                break;
            case 1:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar2));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro2_desc));
                break;
            case 2:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar3));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro3_desc));
                break;
            case 3:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar4));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro4_desc));
                break;
            case 4:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar5));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro5_desc));
                break;
            case 5:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar1));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro6_desc));
                break;
            case 6:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar2));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro7_desc));
                break;
            case 7:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar3));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro8_desc));
                break;
            case 8:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar4));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro9_desc));
                break;
            case 9:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar5));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro10_desc));
                break;
            case 10:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar6));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro11_desc));
                break;
            case 11:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar6));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro12_desc));
                break;
            case 12:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar6));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro13_desc));
                break;
            case 13:
                holder.pbLogro.setProgressDrawable(ContextCompat.getDrawable(this.ctx, R.drawable.custom_progress_drawable_bar6));
                holder.tvLogroDesc.setText(ctx.getResources().getString(R.string.logro14_desc));
                break;
        }
    }

    /**
     * Sets the bar's max and progress and the counter text from stored counters, chosen by the
     * record id. Coins and score progress is scaled down by a tier factor so the bar's max stays
     * small. When a goal counts as met, the record's estado becomes LOGRO_DESBLOQUEADO and the
     * record is written to the database. This write repeats on every bind of a completed row.
     */
    private void configProgressBar(ViewHolder holder, Logro logro) {
        switch (logro.getId()) {
            case 0:
                // A single flag turns the bar full or empty on a 1-step bar.
                if (SharedPreferencesManager.getBooleanValue("FIRST_TIME_DEAD")) {
                    holder.pbLogro.setMax(1);
                    holder.pbLogro.setProgress(1);
                    holder.tvLogroCounter.setText(ctx.getResources().getString(R.string.completed));
                    // Changes the Logro object in the list and persists it in the same step.
                    logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                    MyApplication.getDatabaseInstance().logroDao().update(logro);
                } else {
                    holder.pbLogro.setMax(1);
                    holder.pbLogro.setProgress(0);
                    holder.tvLogroCounter.setText(" 0/1 ");
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                // Cases 1 to 4 track TOTAL_GAME_COINS. The tier is picked from the objective's
                // size: up to 100 unscaled, then from 1000 divided by 10, from 10000 divided by
                // 100, and from 100000 divided by 1000.
                if (logro.getObjetivo() <= 100) {
                    holder.pbLogro.setMax((int) logro.getObjetivo());
                    // Completion in this tier is tested against its fixed bound of 100 coins. At
                    // or below it, the raw coin count is shown as, for example, " 40/100 ".
                    if (SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") <= 100) {
                        holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS"));
                        holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") + "/" + logro.getObjetivo() + " ");
                    } else {
                        // ProgressBar clamps progress to its max, so with an objective of 50 this
                        // 100 fills the 50-step bar.
                        holder.pbLogro.setProgress(100);
                        holder.tvLogroCounter.setText(ctx.getResources().getString(R.string.completed));
                        // Only record 1 is persisted from this tier, even though cases 2 to 4 can
                        // also reach it.
                        if (logro.getId() == 1) {
                            logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                            MyApplication.getDatabaseInstance().logroDao().update(logro);
                        }
                    }
                } else if (logro.getObjetivo() >= 1000 && logro.getObjetivo() < 10000) {
                    // For example, an objective of 5000 gives a max of 500, and 730 coins give a
                    // progress of 73 with the counter " 730/5000 ".
                    holder.pbLogro.setMax((int) (logro.getObjetivo() / 10));
                    // Completion in this tier is decided against its fixed bound of 1000 coins,
                    // and only record 2 is persisted here.
                    if (SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") <= 1000) {
                        holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") / 10);
                        holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") + "/" + logro.getObjetivo() + " ");
                    } else {
                        holder.pbLogro.setProgress(100);
                        holder.tvLogroCounter.setText(ctx.getResources().getString(R.string.completed));
                        if (logro.getId() == 2) {
                            logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                            MyApplication.getDatabaseInstance().logroDao().update(logro);
                        }
                    }
                } else if (logro.getObjetivo() >= 10000 && logro.getObjetivo() < 100000) {
                    // For example, an objective of 20000 gives a max of 200, and 4500 coins give
                    // 45. The fixed bound here is 10000 coins, and only record 3 is persisted.
                    holder.pbLogro.setMax((int) (logro.getObjetivo() / 100));
                    if (SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") <= 10000) {
                        holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") / 100);
                        holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") + "/" + logro.getObjetivo() + " ");
                    } else {
                        holder.pbLogro.setProgress(100);
                        holder.tvLogroCounter.setText(ctx.getResources().getString(R.string.completed));
                        if (logro.getId() == 3) {
                            logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                            MyApplication.getDatabaseInstance().logroDao().update(logro);
                        }
                    }
                } else if (logro.getObjetivo() >= 100000) {
                    // For example, an objective of 250000 gives a max of 250, and 60000 coins give
                    // 60. The fixed bound here is 100000 coins, and only record 4 is persisted.
                    holder.pbLogro.setMax((int) (logro.getObjetivo() / 1000));
                    if (SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") <= 100000) {
                        holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") / 1000);
                        holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") + "/" + logro.getObjetivo() + " ");
                    } else {
                        holder.pbLogro.setProgress(100);
                        holder.tvLogroCounter.setText(ctx.getResources().getString(R.string.completed));
                        if (logro.getId() == 4) {
                            logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                            MyApplication.getDatabaseInstance().logroDao().update(logro);
                        }
                    }
                }
                break;
            case 5:
            case 6:
            case 7:
                // Cases 5 to 7 track TOTAL_GAME_SCORE in three tiers. Up to 10000 the score is
                // divided by 100, up to 100000 by 1000, and up to 1000000 by 10000. Each tier
                // tests completion against its own upper bound.
                if (logro.getObjetivo() <= 10000) {
                    // For example, an objective of 8000 gives a max of 80, and a score of 2300
                    // gives 23 with the counter " 2300/8000 ".
                    holder.pbLogro.setMax((int) (logro.getObjetivo() / 100));
                    if (SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") <= 10000) {
                        holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") / 100);
                        holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") + "/" + logro.getObjetivo() + " ");
                    } else {
                        holder.pbLogro.setProgress(100);
                        holder.tvLogroCounter.setText(ctx.getResources().getString(R.string.completed));
                        if (logro.getId() == 5) {
                            logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                            MyApplication.getDatabaseInstance().logroDao().update(logro);
                        }
                    }
                } else if (logro.getObjetivo() <= 100000) {
                    // For example, an objective of 50000 gives a max of 50, and a score of 23000
                    // gives 23. Only record 6 is persisted from this tier.
                    holder.pbLogro.setMax((int) (logro.getObjetivo() / 1000));
                    if (SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") <= 100000) {
                        holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") / 1000);
                        holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") + "/" + logro.getObjetivo() + " ");
                    } else {
                        holder.pbLogro.setProgress(100);
                        holder.tvLogroCounter.setText(ctx.getResources().getString(R.string.completed));
                        if (logro.getId() == 6) {
                            logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                            MyApplication.getDatabaseInstance().logroDao().update(logro);
                        }
                    }
                } else if (logro.getObjetivo() <= 1000000) {
                    // For example, an objective of 500000 gives a max of 50, and a score of 120000
                    // gives 12. Only record 7 is persisted from this tier.
                    holder.pbLogro.setMax((int) (logro.getObjetivo() / 10000));
                    if (SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") <= 1000000) {
                        holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") / 10000);
                        holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") + "/" + logro.getObjetivo() + " ");
                    } else {
                        holder.pbLogro.setProgress(100);
                        holder.tvLogroCounter.setText(ctx.getResources().getString(R.string.completed));
                        if (logro.getId() == 7) {
                            logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                            MyApplication.getDatabaseInstance().logroDao().update(logro);
                        }
                    }
                }
                break;
            case 8:
                // Same single-flag pattern as case 0, read from the COLECCIONISTA_LV1V2 key.
                if (SharedPreferencesManager.getBooleanValue("COLECCIONISTA_LV1V2")) {
                    holder.pbLogro.setMax(1);
                    holder.pbLogro.setProgress(1);
                    holder.tvLogroCounter.setText(ctx.getResources().getString(R.string.completed));
                    if (logro.getId() == 8) {
                        logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                        MyApplication.getDatabaseInstance().logroDao().update(logro);
                    }
                } else {
                    holder.pbLogro.setMax(1);
                    holder.pbLogro.setProgress(0);
                    holder.tvLogroCounter.setText(" 0/1 ");
                }
                break;
            // Completion needs 3 or more, the counter below reads out of 3 against a bar max of 3.
            case 9: // Cambiar y ponerlo con el numero de coleccionable lv2 que quieras
                if (SharedPreferencesManager.getIntValue("COLECCIONISTA_LV2V2") >= 3) {
                    holder.pbLogro.setMax(3);
                    holder.pbLogro.setProgress(3);
                    holder.tvLogroCounter.setText(ctx.getResources().getString(R.string.completed));
                    if (logro.getId() == 9) {
                        logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                        MyApplication.getDatabaseInstance().logroDao().update(logro);
                    }
                } else {
                    holder.pbLogro.setMax(3);
                    // If reading the count throws, the bar and counter fall back to showing 0 of
                    // 3.
                    try {
                        holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("COLECCIONISTA_LV2V2"));
                        holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("COLECCIONISTA_LV2V2") + "/3 ");
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.pbLogro.setProgress(0);
                        holder.tvLogroCounter.setText("0/3");
                    }

                }
                break;
            case 10:
                // Cases 10 to 13 use the same pattern, each with its own counter key. The bar's
                // max is the objective, and the raw count is the progress.
                holder.pbLogro.setMax((int) logro.getObjetivo());
                holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("COLORES_CHAVINV2"));
                holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("COLORES_CHAVINV2") + "/" + logro.getObjetivo() + " ");
                // The fixed threshold of 5 decides completion, not the objective. On completion
                // only the counter text changes to the completed string; the bar keeps the raw
                // count.
                if (SharedPreferencesManager.getIntValue("COLORES_CHAVINV2") >= 5) {
                    holder.tvLogroCounter.setText(this.ctx.getResources().getString(R.string.completed));
                    if (logro.getId() == 10) {
                        logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                        MyApplication.getDatabaseInstance().logroDao().update(logro);
                    }
                }
                break;
            case 11:
                // Same as case 10, reading COLORES_MALLKUV2 and persisting record 11.
                holder.pbLogro.setMax((int) logro.getObjetivo());
                holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("COLORES_MALLKUV2"));
                holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("COLORES_MALLKUV2") + "/" + logro.getObjetivo() + " ");
                if (SharedPreferencesManager.getIntValue("COLORES_MALLKUV2") >= 5) {
                    holder.tvLogroCounter.setText(this.ctx.getResources().getString(R.string.completed));
                    if (logro.getId() == 11) {
                        logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                        MyApplication.getDatabaseInstance().logroDao().update(logro);
                    }
                }
                break;
            case 12:
                // Same as case 10, reading COLORES_PUMAV2 and persisting record 12.
                holder.pbLogro.setMax((int) logro.getObjetivo());
                holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("COLORES_PUMAV2"));
                holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("COLORES_PUMAV2") + "/" + logro.getObjetivo() + " ");
                if (SharedPreferencesManager.getIntValue("COLORES_PUMAV2") >= 5) {
                    holder.tvLogroCounter.setText(this.ctx.getResources().getString(R.string.completed));
                    if (logro.getId() == 12) {
                        logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                        MyApplication.getDatabaseInstance().logroDao().update(logro);
                    }
                }
                break;
            case 13:
                // Same as case 10, reading COLORES_AMARUV2 and persisting record 13.
                holder.pbLogro.setMax((int) logro.getObjetivo());
                holder.pbLogro.setProgress(SharedPreferencesManager.getIntValue("COLORES_AMARUV2"));
                holder.tvLogroCounter.setText(" " + SharedPreferencesManager.getIntValue("COLORES_AMARUV2") + "/" + logro.getObjetivo() + " ");
                if (SharedPreferencesManager.getIntValue("COLORES_AMARUV2") >= 5) {
                    holder.tvLogroCounter.setText(this.ctx.getResources().getString(R.string.completed));
                    if (logro.getId() == 13) {
                        logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
                        MyApplication.getDatabaseInstance().logroDao().update(logro);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row more than the list size, for the ad slot at position 3. A list of 14 records
        // gives 15 rows.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Ad positions are fixed by index. Positions 8 and 16 are ad rows only when the row count
        // reaches 9 and 17.
        if(position == 3){
            return BIG_AD_TYPE;
        }else if(position == 8){
            return BIG_AD_TYPE;
        }else if(position == 16){
            return BIG_AD_TYPE;
        }else{
            return CONTENT_TYPE;
        }

    }

    /**
     * Holds the views of a content row, looked up once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tvLogroTitle;
        public final TextView tvLogroDesc;
        public final TextView tvLogroCounter;
        private final ProgressBar pbLogro;
        private final LinearLayout logroContainer;
        public final ImageView ivLogroImg;
        public final AdView adView;

        /**
         * The fields are looked up by id in whatever view is passed in. onBindViewHolder reads
         * them only for CONTENT_TYPE rows, whose inflated logro_list_item layout holds those ids.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvLogroTitle = view.findViewById(R.id.tvLogroTitle);
            tvLogroDesc = view.findViewById(R.id.tvLogroDesc);
            tvLogroCounter = view.findViewById(R.id.tvLogroCounter);
            pbLogro = view.findViewById(R.id.pbLogro);
            logroContainer = view.findViewById(R.id.logroContainer);
            ivLogroImg = view.findViewById(R.id.ivLogroImg);
            adView = view.findViewById(R.id.adView);
        }

    }
}
