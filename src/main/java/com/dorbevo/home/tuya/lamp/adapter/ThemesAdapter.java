/*
 * Shows up to ten theme slots in a RecyclerView. Slot edits are stored in GlobalPrefs under keys
 * made of keyPrefix plus the slot index. addTheme, updateTheme and removeData change the in-memory
 * list and the stored entry for a slot, then redraw every item. removeData can also tell the
 * listener through onThemeChanged. The list is the caller's own object, passed in by setData, so
 * those three methods change the caller's list in place and need setData to have been called
 * first. One slot may be marked selected, and its item shows the ring.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.bean.tuya.ThemeBean;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.util.preference.GlobalPrefs;

import java.util.List;

public class ThemesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String keyPrefix;
    private GlobalPrefs prefs;
    private ThemeItemListener themeListener;
    private List<ThemeBean> themes;
    /**
     * Cap on the slot count. addTheme and removeData use it to find the last slot (9) and the one
     * before it (8).
     */
    public final int maxThemeCount = 10;
    /**
     * -1 means no slot is selected, and then no ring is drawn.
     */
    private int selectedPosition = -1;

    public ThemesAdapter(Context context, String keyPrefix) {
        this.context = context;
        this.keyPrefix = keyPrefix;
        prefs = GlobalPrefs.getInstance(context);
    }

    /**
     * When the list already holds 10 entries, the entry at index 9 is dropped and the new one is
     * appended, so it ends up at index 9 whatever index was passed. Otherwise it is inserted at
     * index and later entries shift right. The stored copy is always written under keyPrefix +
     * index.
     */
    public void addTheme(int index, ThemeBean themeBean) {
        DorbevoLog.errorCaller("--------->>  position " + index + "  mThemeList.size() " + themes.size());
        if (themes.size() == maxThemeCount) {
            themes.remove(maxThemeCount - 1);
            themes.add(themeBean);
        } else {
            themes.add(index, themeBean);
        }
        prefs.putThemeBean(keyPrefix + index, themeBean);
        this.notifyDataSetChanged();
    }

    /**
     * Redraws only when the selection really changes. Passing -1 clears the ring.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition != this.selectedPosition) {
            this.selectedPosition = selectedPosition;
            this.notifyDataSetChanged();
        }
    }

    /**
     * The slot must already have a stored entry, because a null from getThemeBean would throw. The
     * stored copy and the list entry get the same name, color and value, where the value is
     * derived from the color by PowerStripHelper. The list is redrawn before the stored copy is
     * saved.
     */
    public void updateTheme(int position, String themeName, String color) {
        ThemeBean themeBean = prefs.getThemeBean(keyPrefix + position);
        themeBean.setThemeName(themeName);
        themeBean.setColor(color);
        themeBean.setValue(PowerStripHelper.getInstance().getValueByColor(color));
        themes.get(position).setThemeName(themeName);
        themes.get(position).setColor(color);
        themes.get(position).setValue(PowerStripHelper.getInstance().getValueByColor(color));
        this.notifyDataSetChanged();
        prefs.putThemeBean(keyPrefix + position, themeBean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast cannot fail because onCreateViewHolder only creates ThemeHolder.
        ThemeHolder holder = (ThemeHolder) viewHolder;
        holder.tvTheme.setText(themes.get(position).getThemeName());
        holder.tvModify.setText(themes.get(position).getThemeName());
        // Custom themes in the last two slots are drawn as a colored circle
        if (position < 8 || themes.get(position).getType() == 1) {
            holder.tvModify.setVisibility(View.GONE);
            holder.tvTheme.setVisibility(View.VISIBLE);
            holder.ivTheme.setImageResource(themes.get(position).getThemePic());
        } else {
            holder.tvModify.setVisibility(View.VISIBLE);
            holder.tvTheme.setVisibility(View.GONE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Color.parseColor throws IllegalArgumentException for a malformed string, so entries
            // that reach this branch need a valid color.
            gradientDrawable.setColor(Color.parseColor(themes.get(position).getColor()));
            gradientDrawable.setShape(GradientDrawable.OVAL);
            // Sets the circle's intrinsic size to 92 by 92 pixels.
            gradientDrawable.setSize(92, 92);
            holder.ivTheme.setImageDrawable(gradientDrawable);
        }

        // Entries of type 1 never show the selection ring, even when they are at the selected
        // position.
        if ((selectedPosition == position) && (themes.get(position).getType() != 1)) {
            holder.ivCircle.setVisibility(View.VISIBLE);
        } else {
            holder.ivCircle.setVisibility(View.INVISIBLE);
        }

        // Both the container and the frame report onThemeClick with the position captured at bind
        // time.
        holder.llcontainerTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (themeListener != null) {
                    themeListener.onThemeClick(position, themes.get(position));
                }
            }
        });

        holder.flTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (themeListener != null) {
                    themeListener.onThemeClick(position, themes.get(position));
                }
            }
        });
        // The modify area reports onThemeModify instead of a click.
        holder.ctlModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (themeListener != null) {
                    themeListener.onThemeModify(position, themes.get(position));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_theme, viewGroup, false);
        return new ThemeHolder(view);
    }

    /**
     * Acts only on the last two slots, 9 and 8. Any other position leaves the list and prefs
     * unchanged.
     */
    public void removeData(int position) {
        DorbevoLog.errorCaller("=================> removeData position " + position);
        // Slot 9: its entry is replaced by a fresh createAddTheme entry and its stored copy is
        // cleared. If it was selected, the listener is told to fall back to slot 0.
        if (position == (maxThemeCount - 1)) {
            themes.remove(position);
            themes.add(createAddTheme());
            this.notifyDataSetChanged();
            prefs.putThemeBean(keyPrefix + position, null);

            if (themeListener != null && position == selectedPosition ) {
                themeListener.onThemeChanged(0, themes.get(0));
            }
        } else if (position == (maxThemeCount - 2)) {
            // Slot 8 when slot 9 is of type 1: slot 8 is removed, so the list shrinks by one and
            // the type 1 entry moves to index 8.
            if (themes.get(maxThemeCount - 1).getType() == 1) {
                themes.remove(position);
                prefs.putThemeBean(keyPrefix + position, null);

                if (themeListener != null && position == selectedPosition) {
                    themeListener.onThemeChanged(0, themes.get(0));
                }
            } else {
                // Shift the last custom theme into the freed slot
                themes.remove(position);
                // The list keeps its length because the removed entry is replaced at the end.
                themes.add(createAddTheme());
                // The stored copy moves from slot 9 to slot 8, and slot 9 is cleared. Slot 9 must
                // have had a stored entry, or the read on the next line throws.
                prefs.putThemeBean(keyPrefix + position, prefs.getThemeBean(keyPrefix + (position + 1)));
                prefs.putThemeBean(keyPrefix + (position + 1), null);
                DorbevoLog.errorCaller("---------------putThemeBeanStr  value " + prefs.getThemeBean(keyPrefix + position).getValue() + "   POSITION " + position);
                // Reported when either the removed slot or the shifted one was selected. Example:
                // with selectedPosition 9, slot 8 is removed, and the listener gets position 8
                // with the bean read back from prefs.
                if (themeListener != null && (position == selectedPosition || selectedPosition == maxThemeCount - 1)) {
                    themeListener.onThemeChanged(position, prefs.getThemeBean(keyPrefix + position));
                }
            }

            // Both slot 8 branches redraw here. The slot 9 branch redraws above.
            this.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every item.
     */
    public void setData(List<ThemeBean> themes) {
        this.themes = themes;
        this.notifyDataSetChanged();
    }

    /**
     * Builds the entry that refills the end of the list after a removal. It uses the theme string,
     * the theme_add drawable and an empty color.
     */
    public ThemeBean createAddTheme() {
        return new ThemeBean(1, DorbevoApplication.getInstance().getResources().getString(R.string.theme), R.drawable.theme_add, "");
    }

    public void setThemeListener(ThemeItemListener listener) {
        this.themeListener = listener;
    }

    @Override
    public int getItemCount() {
        // Before setData the list is null, so nothing is shown.
        return themes == null ? 0 : themes.size();
    }

    public interface ThemeItemListener {
        void onThemeChanged(int position, ThemeBean themeBean);
        void onThemeModify(int position, ThemeBean themeBean);
        void onThemeClick(int position, ThemeBean themeBean);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and stay null until then.
     */
    public static class ThemeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.containerTheme)
        View llcontainerTheme;
        @BindView(R.id.flTheme)
        FrameLayout flTheme;
        @BindView(R.id.ivTheme)
        ImageView ivTheme;
        @BindView(R.id.ivCircle)
        ImageView ivCircle;
        @BindView(R.id.ctlModify)
        ConstraintLayout ctlModify;
        @BindView(R.id.tvTheme)
        TextView tvTheme;
        @BindView(R.id.tvModify)
        TextView tvModify;

        public ThemeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
