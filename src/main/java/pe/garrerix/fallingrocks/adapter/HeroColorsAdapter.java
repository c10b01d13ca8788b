/*
 * Shows a hero's color options. Each row draws a locked or unlocked image by the color's estado
 * and shows a cvBG highlight only when its colorId equals that of the selected color. selected is
 * the state shared between binding and equiparColor. equiparColor changes the equipped flags and
 * selected, then calls notifyItemChanged on rows so the next bind redraws the highlight.
 */
package pe.garrerix.fallingrocks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pe.garrerix.fallingrocks.R;
import pe.garrerix.fallingrocks.model.HeroCustomColor;

public class HeroColorsAdapter extends RecyclerView.Adapter<HeroColorsAdapter.ViewHolder> {

    private final List<HeroCustomColor> mValues;
    private Context ctx;
    /**
     * Compared by colorId rather than by reference, and it must be non-null whenever a row is
     * bound.
     */
    private HeroCustomColor selected;

    public HeroColorsAdapter(List<HeroCustomColor> items, HeroCustomColor selected, Context ctx) {
        mValues = items;
        this.ctx = ctx;
        this.selected = selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.heroes_color_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (mValues != null) {
            // Locked colors show getResLockedColor; every other estado shows getResColor.
            if (mValues.get(position).getEstado() == HeroCustomColor.ESTADO_BLOQUEADO) {
                holder.ivColor.setImageDrawable(ContextCompat.getDrawable(ctx, mValues.get(position).getResLockedColor()));
            } else {
                holder.ivColor.setImageDrawable(ContextCompat.getDrawable(ctx, mValues.get(position).getResColor()));
            }

            // Si el héroe actualmente tiene puesto ese color.
            if (selected.getColorId() == mValues.get(position).getColorId()) {
                holder.cvBG.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the card's space in the layout, so highlighting a different
                // color does not shift the rows.
                holder.cvBG.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * First every color is unequipped and each row is refreshed. Then only the first color whose
     * id matches is equipped and highlighted. If no id matches, nothing ends up equipped.
     */
    public void equiparColor(HeroCustomColor color) {
        // Positions are counted in list order, so each notify index matches the element just
        // changed.
        int positionOld = 0;
        for (HeroCustomColor c : mValues) {
            c.setEquiped(false);
            notifyItemChanged(positionOld);
            positionOld += 1;
        }

        int positionNew = 0;
        for (HeroCustomColor c : mValues) {
            if (c.getColorId() == color.getColorId()) {
                c.setEquiped(true);
                // selected is replaced here, so rows rebound after the notify calls compare
                // against the new colorId.
                selected = c;
                mValues.set(positionNew,c);
                notifyItemChanged(positionNew);
                break;
            }
            positionNew += 1;
        }
    }

    /**
     * Holds the color image and the highlight card, found once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public ImageView ivColor;
        public CardView cvBG;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ivColor = mView.findViewById(R.id.ivColor);
            cvBG = mView.findViewById(R.id.cvBG);
        }
    }
}
