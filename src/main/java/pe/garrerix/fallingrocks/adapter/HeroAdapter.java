/*
 * Binds a list of HeroWithCustomColors to heroes_list_item rows, reading each hero through
 * getHero(). The name text comes from a string resource picked by matching the hero's stored name.
 * The image always comes from the hero's own resource. A locked hero gets a shared sparkle
 * background instead of its own. Heroes marked NO_JUGABLE have the background container hidden
 * entirely.
 */
package pe.garrerix.fallingrocks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pe.garrerix.fallingrocks.R;
import pe.garrerix.fallingrocks.model.Hero;
import pe.garrerix.fallingrocks.model.HeroWithCustomColors;

public class HeroAdapter extends RecyclerView.Adapter<HeroAdapter.ViewHolder> {

    /**
     * Only getHero() is used from each element here; the custom-color part is not read in this
     * adapter.
     */
    private final List<HeroWithCustomColors> mValues;
    private Context ctx;

    public HeroAdapter(List<HeroWithCustomColors> items, Context ctx) {
        mValues = items;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.heroes_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Names are compared ignoring case against four fixed spellings, and each match sets the
        // localized string for that hero.
        if (mValues.get(position).getHero().getNombre().equalsIgnoreCase("Chavín")) {
            holder.tvName.setText(ctx.getString(R.string.chavin));
        }
        if (mValues.get(position).getHero().getNombre().equalsIgnoreCase("Mallku")) {
            holder.tvName.setText(ctx.getString(R.string.mallku));
        }

        if (mValues.get(position).getHero().getNombre().equalsIgnoreCase("Puma")) {
            holder.tvName.setText(ctx.getString(R.string.puma));
        }

        if (mValues.get(position).getHero().getNombre().equalsIgnoreCase("Amaru")) {
            holder.tvName.setText(ctx.getString(R.string.amaru));
        }

        if (mValues.get(position).getHero().getEstado() == Hero.ESTADO_BLOQUEADO) {
            holder.ivHero.setImageDrawable(ContextCompat.getDrawable(ctx, mValues.get(position).getHero().getResImage()));
        }
        // The hero image is the same resource whether the hero is locked or not; only the
        // background differs by state.
        holder.ivHero.setImageDrawable(ContextCompat.getDrawable(ctx, mValues.get(position).getHero().getResImage()));

        // ESTADO_BLOQUEADO heroes get fondo_destellos; all others use their own getResBackground
        // drawable.
        if ( mValues.get(position).getHero().getEstado() == Hero.ESTADO_BLOQUEADO)
            holder.heroBackground.setBackground(ContextCompat.getDrawable(ctx,R.drawable.fondo_destellos));
        else
            holder.heroBackground.setBackground(ContextCompat.getDrawable(ctx, mValues.get(position).getHero().getResBackground()));
        // The name strip background comes from the hero regardless of its lock state.
        holder.heroNameBackground.setBackground(ContextCompat.getDrawable(ctx,mValues.get(position).getHero().getResColorTextBackground()));


        //Visibilidad del background
        if (mValues.get(position).getHero().getTipo() == Hero.NO_JUGABLE) {
            // GONE removes the container from layout, so non-playable rows also drop the image and
            // name it holds.
            holder.heroBackground.setVisibility(View.GONE);
        } else {
            holder.heroBackground.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds the four views the bind step touches, found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView tvName;


        public final ViewGroup heroBackground;

        public final ViewGroup heroNameBackground;

        public final ImageView ivHero;


        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            tvName = mView.findViewById(R.id.tvName);

            heroBackground = mView.findViewById(R.id.heroBackground);

            heroNameBackground = mView.findViewById(R.id.heroNameBackground);

            ivHero = mView.findViewById(R.id.ivHero);


        }


    }
}
