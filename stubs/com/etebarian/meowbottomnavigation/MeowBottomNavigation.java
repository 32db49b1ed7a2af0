// Stand-in for the MeowBottomNavigation widget (not served): a row of icon cells; a tap on a
// cell shows it (selected) and calls the click, show and reselect listeners as the widget does.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MeowBottomNavigation extends LinearLayout {

    public static class Model {
        private final int id;
        private final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public int getIcon() {
            return icon;
        }
    }

    public interface ClickListener {
        void onClickItem(Model item);
    }

    public interface ShowListener {
        void onShowItem(Model item);
    }

    public interface ReselectListener {
        void onReselectItem(Model item);
    }

    private final List<Model> models = new ArrayList<>();
    private final List<ImageView> cells = new ArrayList<>();
    private int selectedId = -1;
    private ClickListener clickListener;
    private ShowListener showListener;
    private ReselectListener reselectListener;

    public MeowBottomNavigation(Context context) {
        this(context, null);
    }

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Attributes in attrs are not read in this stub, so the background and circle colours are
        // fixed, unlike the real widget, which takes its colours from XML attributes.
        setBackgroundColor(Color.parseColor("#3F3A7A"));
    }

    public void add(Model model) {
        ImageView cell = new ImageView(getContext());
        cell.setImageResource(model.getIcon());
        cell.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setOnClickListener(v -> {
            if (selectedId == model.getId()) {
                if (reselectListener != null) reselectListener.onReselectItem(model);
                return;
            }
            show(model.getId(), true);
            if (clickListener != null) clickListener.onClickItem(model);
        });
        models.add(model);
        cells.add(cell);
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * enableAnimation is ignored in this stub, which only swaps the circles behind the cells,
     * while the real widget animates the move to the new item when it is true.
     */
    public void show(int id, boolean enableAnimation) {
        for (int i = 0; i < models.size(); i++) {
            boolean selected = models.get(i).getId() == id;
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor(selected ? "#6157BA" : "#003F3A7A"));
            cells.get(i).setBackground(circle);
            if (selected) {
                selectedId = id;
                if (showListener != null) showListener.onShowItem(models.get(i));
            }
        }
    }

    public boolean isShowing(int id) {
        return selectedId == id;
    }

    public void setOnClickMenuListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setOnShowListener(ShowListener listener) {
        showListener = listener;
    }

    public void setOnReselectListener(ReselectListener listener) {
        reselectListener = listener;
    }
}
