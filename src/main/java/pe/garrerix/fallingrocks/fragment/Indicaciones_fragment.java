/*
 * Shows the instructions as a dialog without a title, whose ViewPager swipes through the layouts
 * in PAGINAS. The adapter inflates each page when the pager asks for it and removes it when the
 * pager lets it go.
 */
package pe.garrerix.fallingrocks.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pe.garrerix.fallingrocks.R;

/**
 * Instructions dialog with one page per layout in PAGINAS. Its close button calls CloseDialog on
 * the activity that shows it, which turns the pager back to the first page and dismisses it.
 */
public class Indicaciones_fragment extends DialogFragment {
    private static final int[] PAGINAS = {R.layout.fragment_indicaciones_page1,
            R.layout.fragment_indicaciones_page2, R.layout.fragment_indicaciones_page3};

    /**
     * Null until the dialog's view has been created.
     */
    public ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title bar, and theme 0 lets DialogFragment pick its
        // default dialog theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indicaciones, container, false);
        viewPager = view.findViewById(R.id.vpIndicaciones);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Adding a layout id to PAGINAS is enough to add a page; positions run from 0 to
                // PAGINAS.length minus 1.
                return PAGINAS.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the page view itself, so a plain identity check finds
                // the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // attachToRoot is false so the page takes the pager's layout params, and the page
                // is then added by hand. The returned view is the key that isViewFromObject and
                // destroyItem receive later.
                View pagina = LayoutInflater.from(container.getContext()).inflate(PAGINAS[position], container, false);
                container.addView(pagina);
                return pagina;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes the addView of instantiateItem when the pager lets a page go.
                container.removeView((View) object);
            }
        });
        return view;
    }
}
