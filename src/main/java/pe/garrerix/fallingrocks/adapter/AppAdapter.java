/*
 * Binds a list of App items to item_more_apps rows, each holding a title section, an app section
 * and a banner frame. An item's tipo decides which section shows: title rows show their text, and
 * other rows show icon, name and description. A title row whose text equals the recommended_apps
 * string also shows the banner frame and requests an AdMob ad, swapping the static image for the
 * ad once it loads. Because rows are recycled, each bind sets the visibility of the sections it
 * uses.
 */
package pe.garrerix.fallingrocks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import pe.garrerix.fallingrocks.R;
import pe.garrerix.fallingrocks.model.App;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {

    /**
     * The list is kept by reference, so changes made through the caller's list show here after a
     * notify call.
     */
    private ArrayList<App> mValues;
    private Context ctx;

    public AppAdapter(ArrayList<App> items, Context ctx) {
        mValues = items;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.item_more_apps, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

            // Any tipo other than TIPO_TITULO is drawn as an app entry.
            if (mValues.get(position).getTipo() == App.TIPO_TITULO) {
                holder.contentTitle.setVisibility(View.VISIBLE);
                holder.flBanner.setVisibility(View.GONE);
                holder.contentApp.setVisibility(View.GONE);
                holder.texttitle.setText(mValues.get(position).getTitulo());

                // The match is on the localized string text, so only a title whose text equals
                // recommended_apps in the current locale gets the banner.
                if (mValues.get(position).getTitulo().equals(ctx.getString(R.string.recommended_apps))) {
                    holder.flBanner.setVisibility(View.VISIBLE);
                    // Each bind of this title row builds a new AdRequest and loads into the row's
                    // AdView.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    holder.adView.loadAd(adRequest);

                    // The listener is attached after loadAd is called. Until an ad loads, the
                    // static garrerixBanner image stays in the frame.
                    holder.adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            holder.flBanner.setVisibility(View.VISIBLE);
                            holder.garrerixBanner.setVisibility(View.GONE);
                            holder.adView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                holder.contentApp.setVisibility(View.GONE);

            }else {
                // App rows hide the banner frame and title, so a recycled view that last showed a
                // title row shows only app content.
                holder.flBanner.setVisibility(View.GONE);
                holder.contentTitle.setVisibility(View.GONE);
                holder.contentApp.setVisibility(View.VISIBLE);

                // getIcon is passed to setImageResource, so it must be a drawable resource id.
                holder.ivicono.setImageResource(mValues.get(position).getIcon());
                holder.tvApp.setText(mValues.get(position).getTitulo_app());
                holder.tvAppDescrip.setText(mValues.get(position).getDescrp_app());
            }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up all nine child views once per inflated row, so binds reuse them without repeated
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        LinearLayout contentTitle;
        TextView texttitle;

        RelativeLayout contentApp;
        ImageView ivicono;
        TextView tvApp;
        TextView tvAppDescrip;

        FrameLayout flBanner;
        AdView adView;
        ImageView garrerixBanner;

        public ViewHolder(View itemView) {
            super(itemView);

            flBanner = itemView.findViewById(R.id.flBanner);
            adView = itemView.findViewById(R.id.adView);
            contentTitle = itemView.findViewById(R.id.contentTitle);
            garrerixBanner = itemView.findViewById(R.id.garrerixBanner);
            texttitle = itemView.findViewById(R.id.texttitle);
            contentApp = itemView.findViewById(R.id.contentApp);
            ivicono = itemView.findViewById(R.id.ivicono);
            tvApp = itemView.findViewById(R.id.tvApp);
            tvAppDescrip = itemView.findViewById(R.id.tvAppDescrip);
        }
    }
}
