/*
 * Backs a RecyclerView of up to ten selectable themes and keeps an in-memory list in step with a
 * preference store. Each slot's ThemeBean is saved under keyPrefix plus its index, so add, update
 * and remove each write both the list and the stored entry for that index. setData must supply the
 * list before add, update or remove run, because they call methods on it directly. A bean of type
 * 1 is the add tile. Slots from index 8 onward that are not type 1 are drawn as colored circles
 * with a modify label. selectedPosition drives the highlight ring, and listener callbacks report
 * taps, modify requests and the removal of the selected theme.
 */
package com.dorbevo.home.tuya.group.adapter;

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

public class GroupThemesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Capacity of the list. Indexes 8 and 9 (max-2 and max-1) are the custom slots that removeData
     * and onBindViewHolder treat separately.
     */
    public final int maxThemeCount = 10;
    private String keyPrefix;
    /**
     * -1 means nothing is selected, so no row shows the ring until setSelectedPosition receives a
     * real index.
     */
    private int selectedPosition = -1;
    /**
     * Holds the exact list reference passed to setData, so edits made here also change the
     * caller's list.
     */
    private List themeList;
    private Context context;
    private ThemeItemListener listener;
    private GlobalPrefs prefs;

    public GroupThemesAdapter(Context context, String keyPrefix) {
        this.context = context;
        this.keyPrefix = keyPrefix;
        prefs = GlobalPrefs.getInstance(context);
    }

    public void addTheme(int position, ThemeBean value) {
        DorbevoLog.debugCaller("--------->>  position " + position + "  mThemeList.size() " + themeList.size());
        // When the list already holds ten entries, the last one is dropped and the new theme is
        // appended instead of inserted at position. For example, with size 10 and position 8 the
        // new bean lands at index 9, while the preference key still uses position.
        if (themeList.size() == maxThemeCount) {
            themeList.remove(maxThemeCount - 1);
            themeList.add(value);
        } else {
            themeList.add(position, value);
        }
        prefs.putThemeBean(keyPrefix + position, value);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Ignoring a repeat of the current position avoids a full redraw when the same row is
        // tapped again.
        if (position != selectedPosition) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void updateTheme(int position, String themeName, String color) {
        // Both the stored bean and the bean in the list get the new name, the new color and the
        // numeric value PowerStripHelper derives from that color. The stored bean is then written
        // back under the same key.
        ThemeBean themeBean = prefs.getThemeBean(keyPrefix + position) ;
        themeBean.setThemeName(themeName);
        themeBean.setColor(color);
        themeBean.setValue(PowerStripHelper.getInstance().getColorValue(color));
        ((ThemeBean) themeList.get(position)).setThemeName(themeName);
        ((ThemeBean) themeList.get(position)).setColor(color);
        ((ThemeBean) themeList.get(position)).setValue(PowerStripHelper.getInstance().getColorValue(color));
        notifyDataSetChanged();
        prefs.putThemeBean(keyPrefix + position, themeBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_theme and viewType is ignored, so the add tile and the custom slots
        // differ only in how onBindViewHolder fills them.
        View itemView = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_theme, parent, false);
        return new ThemeHolder(itemView);
    }

    public void removeData(int position) {
        DorbevoLog.debugCaller("=================> removeData position " + position);
        // Only the last two slots can be removed; any other position matches neither branch and
        // changes nothing. Removing slot 9 appends an add tile so the list stays at ten entries.
        // If that slot was selected, the listener is pointed back at index 0.
        if (position == maxThemeCount - 1) {
            themeList.remove(position);
            themeList.add(createAddBean());
            notifyDataSetChanged();
            prefs.putThemeBean(keyPrefix + position, null);
            if (listener != null && position == selectedPosition) {
                listener.onThemeRemoved(0, (ThemeBean) themeList.get(0));
            }
        } else if (position == maxThemeCount - 2) {
            int positionInAddOrCustom = maxThemeCount - 1;
           // If slot 9 is already the add tile, slot 8 was the only custom theme, so it is removed
           // together with its stored entry.
           if ((((ThemeBean) themeList.get(positionInAddOrCustom)).getType() == 1)) {
                themeList.remove(position);
                prefs.putThemeBean(keyPrefix + position, null);
               if (listener != null && position == selectedPosition) {
                   listener.onThemeRemoved(0, (ThemeBean) themeList.get(0));
               }
            } else {
                // Otherwise slot 9 held a custom theme. Removing index 8 shifts that theme down to
                // 8, and an add tile is appended. The stored entry for key 9 is copied into key 8
                // before key 9 is cleared, which keeps keys aligned with list indexes.
                themeList.remove(position);
                themeList.add(createAddBean());
                prefs.putThemeBean(keyPrefix + position, prefs.getThemeBean(keyPrefix + (position + 1)));
                prefs.putThemeBean(keyPrefix + (position + 1), null);

                DorbevoLog.errorCaller("---------------putThemeBeanStr  value " + prefs.getThemeBean(keyPrefix + position).getValue() + "   POSITION " + position);
                // A selection at either 8 or 9 now maps to the theme at 8, since slot 9 has become
                // the add tile.
                if (listener != null && (position == selectedPosition || selectedPosition == maxThemeCount - 1)) {
                    listener.onThemeRemoved(position, prefs.getThemeBean(keyPrefix + position));
                }
            }
            notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ThemeHolder instances.
        ThemeHolder themeHolder = (ThemeHolder) holder;

        // Both labels get the name; the visibility branch below decides which one is shown.
        themeHolder.tvTheme.setText(((ThemeBean) themeList.get(position)).getThemeName());
        themeHolder.tvModify.setText(((ThemeBean) themeList.get(position)).getThemeName());

        //位置8及以后的自定义主题显示颜色圆点和修改按钮
        if (position < maxThemeCount - 2 || ((ThemeBean) themeList.get(position)).getType() == 1) {
            themeHolder.ivTheme.setImageResource(((ThemeBean) themeList.get(position)).getThemePic());
            themeHolder.tvModify.setVisibility(View.GONE);
            themeHolder.tvTheme.setVisibility(View.VISIBLE);
        } else {
            themeHolder.tvModify.setVisibility(View.VISIBLE);
            themeHolder.tvTheme.setVisibility(View.GONE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
            // custom slots need a valid color string.
            gradientDrawable.setColor(Color.parseColor(((ThemeBean) themeList.get(position)).getColor()));
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setSize(92, 92);     //这里设置大小、单位是像素

            themeHolder.ivTheme.setImageDrawable(gradientDrawable);
        }
        // The add tile never shows the selection ring, even when selectedPosition points at it.
        if (selectedPosition == position && ((ThemeBean) themeList.get(position)).getType() != 1) {
            themeHolder.ivCircle.setVisibility(View.VISIBLE);
        } else {
            themeHolder.ivCircle.setVisibility(View.INVISIBLE);
        }

        // Tapping either the whole row or the theme frame reports a selection; only the modify
        // area reports onThemeModify.
        themeHolder.llcontainerTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onThemeSelected(position, (ThemeBean) themeList.get(position));
                }
            }
        });

        themeHolder.flTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onThemeSelected(position, (ThemeBean) themeList.get(position));
                }
            }
        });

        themeHolder.ctlModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onThemeModify(position, (ThemeBean) themeList.get(position));
                }
            }
        });
    }

    /**
     * Replaces the list reference and redraws everything. A null list leaves getItemCount at 0.
     */
    public void setData(List<ThemeBean> themeBeans) {
        this.themeList = themeBeans;
        notifyDataSetChanged();
    }

    /**
     * Builds the add placeholder that removeData appends to refill the last slot, using the
     * localized theme label and the add icon.
     */
    public ThemeBean createAddBean() {
        return new ThemeBean(1, DorbevoApplication.getInstance().getResources().getString(R.string.theme), R.drawable.theme_add, "");
    }

    public void setListener(ThemeItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // themeList stays null until setData is called.
        if (themeList == null) {
            return 0;
        }
        return themeList.size();
    }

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

    /**
     * Callbacks fire only while a listener is set. onThemeRemoved tells the host which theme to
     * fall back to after the selected one is deleted.
     */
    public interface ThemeItemListener {
        void onThemeSelected(int position, ThemeBean themeBean);

        void onThemeModify(int position, ThemeBean themeBean);

        void onThemeRemoved(int position, ThemeBean themeBean);//删除选中主题

    }
}
