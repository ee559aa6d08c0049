/*
 * Feeds a RecyclerView with a mixed list of devices and groups and picks one of three row layouts
 * per item. An empty list gets a placeholder row, lamp devices and lamp groups get a lamp row with
 * a brightness bar, and everything else gets a plain device row. getItemViewType and
 * onCreateViewHolder agree on the codes 1, 2 and 3. onBindViewHolder then dispatches on the holder
 * class, and on whether the bean is a group, to one of four bind methods. Those methods read the
 * dps map of the device or group to set the switch, button and slider state, and pass user actions
 * to the single optional DeviceItemListener. The items list is shared by every method and changes
 * through setData, removeItem and updateItem, which also notify the RecyclerView.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.MixDeviceBean;
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.listener.CustomClickListener;
import com.suke.widget.SwitchHomeButton;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class MixDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * When false, an empty list still yields one placeholder row, but that row's root view is
	 * hidden with GONE.
	 */
	private boolean showEmptyHint = true;
	/**
	 * Backing list for every row. setData copies the given elements into it, but getData hands out
	 * this same list, so changes made through that reference reach the adapter without any notify
	 * call.
	 */
	private List<MixDeviceBean> items = new ArrayList<>();
	/**
	 * Optional. Every callback site checks it for null, so rows work with no listener set; they
	 * just report no actions.
	 */
	private DeviceItemListener listener;

	public MixDeviceAdapter() {
	}

	/**
	 * Pass false to keep the empty placeholder row from showing any content.
	 */
	public MixDeviceAdapter(boolean showEmptyHint) {
		this.showEmptyHint = showEmptyHint;
	}

	/**
	 * Replaces all rows with the elements of data and rebinds the whole list. An empty data list
	 * switches the adapter to its single placeholder row.
	 */
	public void setData(List<MixDeviceBean> data) {
		items.clear();
		items.addAll(data);
		notifyDataSetChanged();
	}

	public List<MixDeviceBean> getData() {
		return items;
	}

	/**
	 * Removes the row at position and rebinds every row, not just the removed one. Removing the
	 * last item leaves an empty list, which then shows the placeholder. A position outside the
	 * list throws IndexOutOfBoundsException from List.remove.
	 */
	public void removeItem(int position){
		items.remove(position);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the bean in place and rebinds only that row. getItemViewType runs again for it, so
	 * a bean that moved between lamp and non-lamp gets a holder of the new type.
	 */
	public void updateItem(int position, MixDeviceBean item){
		items.set(position, item);
		notifyItemChanged(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Type 2 is the placeholder. Its add-device listener is set once here because the row
		// never depends on position and onBindViewHolder does nothing for it.
		if (viewType == 2) {
			View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_home_empty, parent, false);
			EmptyViewHolder holder = new EmptyViewHolder(view);
			bindAddDeviceButton(holder.btnAddDevice);
			if (showEmptyHint) {
				holder.rootView.setVisibility(View.VISIBLE);
			} else {
				holder.rootView.setVisibility(View.GONE);
			}

			return holder;
		} else if (viewType == 3) {
			View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_lamp,parent,false);
			LampViewHolder holder = new LampViewHolder(view);
			return holder;
		} else {
			View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_dorbevo_device,parent,false);
			DeviceViewHolder holder = new DeviceViewHolder(view);
			return holder;
		}
	}

	// 1: device or group, 2: empty placeholder, 3: lamp or lamp group
	@Override
	public int getItemViewType(int position) {
		// An empty list reports type 2 for its single row, matching getItemCount returning 1.
		if (CollectionUtil.isEmpty(items)) {
			return 2;
		} else {
			// Groups are classified by GroupHelper and single devices by PowerStripHelper. Either
			// kind that counts as a lamp gets type 3, otherwise type 1.
			if (items.get(position).isGroupBean()) {
			    if (GroupHelper.getInstance().isLampGroup(items.get(position).getGroupBean())) {
					return 3;
				} else {
					return 1;
				}
			} else {
                if (PowerStripHelper.getInstance().isLampDevice(items.get(position).getDeviceBean())) {
                	return 3;
				} else {
					return 1;
				}
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Listeners are set again on each bind because holders are recycled, and each click
		// handler captures the bean bound at this moment. Placeholder holders match neither branch
		// and are left untouched.
		if (holder instanceof LampViewHolder) {
			LampViewHolder viewHolder = (LampViewHolder) holder;
			final MixDeviceBean bean = items.get(position);
			if (bean.isGroupBean()) {
				bindGroupLamp(viewHolder, bean);
			} else {
				bindLampItem(viewHolder, bean);
			}
			viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClicked(bean);
					}
				}
			});
		} else if (holder instanceof DeviceViewHolder) {
			DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
			final MixDeviceBean bean = items.get(position);
			if (bean.isGroupBean()) {
				bindGroupDevice(viewHolder, bean);
			} else {
				bindDeviceItem(viewHolder, bean);
			}
			viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClicked(bean);
					}
				}
			});
		}
	}

	/**
	 * A non-lamp group shows only the group container with its on/off buttons. Its state comes
	 * from dps key "1": a missing map or key means off, and a present value is cast to boolean, so
	 * it must be a Boolean. With a null GroupBean only the three visibilities change, and the text
	 * and listeners from the holder's previous bind remain.
	 */
	private void bindGroupDevice(DeviceViewHolder viewHolder, final MixDeviceBean bean) {
		viewHolder.deviceContainer.setVisibility(View.GONE);
		viewHolder.groupContainer.setVisibility(View.VISIBLE);
		viewHolder.backgroundOffline.setVisibility(View.GONE);
		GroupBean groupBean = bean.getGroupBean();
		if (groupBean != null) {
			viewHolder.tvGroupName.setText(groupBean.getName());
			boolean isOn = false;
			if (groupBean.getDps() != null && groupBean.getDps().containsKey("1")) {
				isOn = (boolean) groupBean.getDps().get("1");
			}
			viewHolder.updateGroupButtons(isOn ? viewHolder.tagOn : viewHolder.tagOff);
			viewHolder.btnGroupOn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The highlight switches before the listener runs, so it shows the requested
					// state whatever the listener does next.
					viewHolder.updateGroupButtons(viewHolder.tagOn);
					if (listener != null) {
						listener.onSwitchChanged(bean, true);
					}
				}
			});
			viewHolder.btnGroupOff.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewHolder.updateGroupButtons(viewHolder.tagOff);
					if (listener != null) {
						listener.onSwitchChanged(bean, false);
					}
				}
			});
		}
	}

	/**
	 * Works like bindGroupDevice, but lamp groups carry their on/off state under dps key "20"
	 * instead of "1".
	 */
	private void bindGroupLamp(LampViewHolder viewHolder, final MixDeviceBean bean) {
		viewHolder.deviceContainer.setVisibility(View.GONE);
		viewHolder.groupContainer.setVisibility(View.VISIBLE);
		viewHolder.backgroundOffline.setVisibility(View.GONE);
		GroupBean groupBean = bean.getGroupBean();
		if (groupBean != null) {
			viewHolder.tvGroupName.setText(groupBean.getName());
			boolean isOn = false;
			if (groupBean.getDps() != null && groupBean.getDps().containsKey("20")) {
				isOn = (boolean) groupBean.getDps().get("20");
			}
			viewHolder.updateGroupButtons(isOn ? viewHolder.tagOn : viewHolder.tagOff);
			viewHolder.btnGroupOn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewHolder.updateGroupButtons(viewHolder.tagOn);
					if (listener != null) {
						listener.onSwitchChanged(bean, true);
					}
				}
			});
			viewHolder.btnGroupOff.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewHolder.updateGroupButtons(viewHolder.tagOff);
					if (listener != null) {
						listener.onSwitchChanged(bean, false);
					}
				}
			});
		}
	}

	/**
	 * A single lamp row: icon, name, online state, a power switch, and a brightness bar whose tint
	 * and position follow the lamp's work mode.
	 */
	private void bindLampItem(LampViewHolder viewHolder, final MixDeviceBean bean) {
		viewHolder.deviceContainer.setVisibility(View.VISIBLE);
		viewHolder.groupContainer.setVisibility(View.GONE);
		DeviceBean deviceBean = bean.getDeviceBean();
		if (deviceBean != null) {
			DrawableCrossFadeFactory drawableCrossFadeFactory =
					new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
			// Loads the icon with a 300 ms cross-fade. The lamp drawable shows while loading and
			// also if loading fails.
			Glide.with(BaseApplication.mCtx)
					.load(deviceBean.getIconUrl())
					.apply(new RequestOptions().placeholder(R.drawable.dorbevo_home_lamp_net).error(R.drawable.dorbevo_home_lamp_net))
					.transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
					.into(viewHolder.ivDeviceIcon);
			viewHolder.tvDeviceName.setText(deviceBean.getName());
			if (deviceBean.getIsOnline()) {
				viewHolder.backgroundOffline.setVisibility(View.GONE);
				viewHolder.deviceContainer.setBackgroundResource(R.drawable.item_white_state_list_radius);
			} else {
				viewHolder.backgroundOffline.setVisibility(View.VISIBLE);
			}

			// When online, the switch and its overlay vSwitch are shown and kept in step with
			// isDeviceOn.
			if (deviceBean.getIsOnline()) {
				viewHolder.backgroundOffline.setVisibility(View.GONE);
				viewHolder.deviceContainer.setBackgroundResource(R.drawable.item_white_state_list_radius);
				viewHolder.tvOffline.setVisibility(View.GONE);
				viewHolder.btnDeviceSwitch.setVisibility(View.VISIBLE);
				viewHolder.vSwitch.setVisibility(View.VISIBLE);
				boolean isOpen = PowerStripHelper.getInstance().isDeviceOn(deviceBean);
				// toggleNoCallback flips the switch only when it disagrees with the device, so
				// syncing during a bind sends no onSwitchChanged. A recycled holder may arrive in
				// either state.
				if (viewHolder.btnDeviceSwitch.isChecked() != isOpen) {
					viewHolder.btnDeviceSwitch.toggleNoCallback();
				}
				// Taps on the vSwitch overlay are forwarded to the switch as a click; calls that
				// land in onFastClick do nothing.
				CustomClickListener onSwitchClickListener = new CustomClickListener() {
					@Override
					protected void onSingleClick() {
						viewHolder.btnDeviceSwitch.onClickChange();
					}

					@Override
					protected void onFastClick() {

					}
				};
				viewHolder.vSwitch.setOnClickListener(onSwitchClickListener);
				viewHolder.btnDeviceSwitch.setOnClickChangeListener(new SwitchHomeButton.OnClickChangeListener() {
					@Override
					public void onClickChanged(SwitchHomeButton sb, boolean isChecked) {
						if (listener != null) {
							// The listener receives the inverse of the isChecked value that the
							// switch passes to this callback.
							listener.onSwitchChanged(bean, !isChecked);
						}
					}
				});
				// White mode tints the third layer of the progress drawable and the thumb grey, so
				// the drawable must be a LayerDrawable with at least three layers. The brightness
				// dp is turned into text and cut at the first dot, so 255.0 gives "255" and
				// progress 255. A missing brightness dp becomes the text "null", which
				// Integer.valueOf rejects with NumberFormatException.
				if (deviceBean.getDps() != null
						&& "white".equals(deviceBean.getDps().get(PowerStripHelper.getInstance().getWorkModeDpId()))) {
					Drawable progressDrawable = viewHolder.sbBrightBar.getProgressDrawable();
					LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
					Drawable firstDrawable = layerDrawable.getDrawable(2);
					firstDrawable.setColorFilter(Color.parseColor("#EDEDED"), PorterDuff.Mode.SRC);
					viewHolder.sbBrightBar.getThumb().setColorFilter(Color.parseColor("#EDEDED"), PorterDuff.Mode.SRC);
					viewHolder.sbBrightBar.invalidate();
					int value = Integer.valueOf(String.valueOf(deviceBean.getDps().get(PowerStripHelper.getInstance().getBrightnessDpId())).split("\\.")[0]);
					viewHolder.sbBrightBar.setProgress(value);
				} else if (deviceBean.getDps() != null
						&& "colour".equals(deviceBean.getDps().get(PowerStripHelper.getInstance().getWorkModeDpId()))){
					// set seekbar
					Drawable progressDrawable = viewHolder.sbBrightBar.getProgressDrawable();
					LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
					Drawable firstDrawable = layerDrawable.getDrawable(2);
					// The colour dp string is read through PowerStripHelper, and three specific
					// values are swapped for others before conversion; the first is swapped for
					// itself.
					String colorValue = PowerStripHelper.getInstance().getColourValue(deviceBean.getDps());
					String tmpColorValue = colorValue;
					// some preset colour values are shown with a different hue
					if (colorValue.equalsIgnoreCase("000003E803E8")) {
						tmpColorValue = "000003E803E8";
					} else if (colorValue.equalsIgnoreCase("000B03E803E8")) {
						tmpColorValue = "002103E803E8";
					} else if (colorValue.equalsIgnoreCase("002003E803E8")) {
						tmpColorValue = "003C03E803E8";
					}
					firstDrawable.setColorFilter(PowerStripHelper.getInstance().colourValueToColor(tmpColorValue), PorterDuff.Mode.SRC);
					viewHolder.sbBrightBar.getThumb().setColorFilter(PowerStripHelper.getInstance().colourValueToColor(tmpColorValue), PorterDuff.Mode.SRC);
					viewHolder.sbBrightBar.invalidate();
					// Progress is the third component of the converted array times 1000,
					// truncated, so 0.5 gives 500.
					float[] hsvValues = PowerStripHelper.getInstance().colourValueToHsv(tmpColorValue);
					float calcValue = (float)hsvValues[2] * 1000.0F;
					viewHolder.sbBrightBar.setProgress((int) (calcValue));
				} else if (deviceBean.getDps() != null
						&& "scene".equals(deviceBean.getDps().get(PowerStripHelper.getInstance().getWorkModeDpId()))) {
					// Scene mode greys the bar like white mode and sets it to zero.
					Drawable progressDrawable = viewHolder.sbBrightBar.getProgressDrawable();
					LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
					Drawable firstDrawable = layerDrawable.getDrawable(2);
					firstDrawable.setColorFilter(Color.parseColor("#EDEDED"), PorterDuff.Mode.SRC);
					viewHolder.sbBrightBar.getThumb().setColorFilter(Color.parseColor("#EDEDED"), PorterDuff.Mode.SRC);
					viewHolder.sbBrightBar.invalidate();
					viewHolder.sbBrightBar.setProgress(0);
				}

				// The slider is enabled only when PowerStripHelper reports brightness as
				// adjustable and the mode is not scene. A null dps map skips the scene test,
				// leaving only the first condition.
				if (PowerStripHelper.getInstance().isBrightnessAdjustable(deviceBean.getDps())
						&& (deviceBean.getDps() == null
						|| !"scene".equals(deviceBean.getDps().get(PowerStripHelper.getInstance().getWorkModeDpId())))) {
					viewHolder.sbBrightBar.setEnabled(true);
				} else {
					viewHolder.sbBrightBar.setEnabled(false);
				}

				// Only onStopTrackingTouch reports, so a drag sends one onBrightnessChanged with
				// the final progress rather than one call per step.
				viewHolder.sbBrightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						if (listener != null) {
							listener.onBrightnessChanged(bean, seekBar.getProgress());
						}
					}
				});
			} else {
				// Offline lamps hide the switch with INVISIBLE, which keeps its space, and disable
				// the slider; plain device rows use GONE instead.
				viewHolder.backgroundOffline.setVisibility(View.VISIBLE);
				viewHolder.tvOffline.setVisibility(View.VISIBLE);
				viewHolder.btnDeviceSwitch.setVisibility(View.INVISIBLE);
				viewHolder.vSwitch.setVisibility(View.INVISIBLE);
				viewHolder.sbBrightBar.setEnabled(false);
			}
		}
	}

	/**
	 * A single non-lamp device row: an icon placeholder by device kind, the name, the online state
	 * and, except for pet feeders, a power switch.
	 */
	private void bindDeviceItem(DeviceViewHolder viewHolder, final MixDeviceBean bean) {
		viewHolder.deviceContainer.setVisibility(View.VISIBLE);
		viewHolder.groupContainer.setVisibility(View.GONE);
		DeviceBean deviceBean = bean.getDeviceBean();
		if (deviceBean != null) {
			DrawableCrossFadeFactory drawableCrossFadeFactory =
				new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
			RequestOptions options;
			// The placeholder and error drawable follow the device kind: lamp, pet feeder, or plug
			// for anything else.
			if (PowerStripHelper.getInstance().isLampDevice(deviceBean)) {
				options = new RequestOptions()
						.placeholder(R.drawable.dorbevo_home_lamp_net)
						.error(R.drawable.dorbevo_home_lamp_net);
			} else if (PowerStripHelper.getInstance().isPetFeederDevice(deviceBean)) {
                options = new RequestOptions()
						.placeholder(R.drawable.dorbevo_pet_feeder)
						.error(R.drawable.dorbevo_pet_feeder);
            } else {
				options = new RequestOptions()
						.placeholder(R.drawable.dorbevo_home_plug_net)
						.error(R.drawable.dorbevo_home_plug_net);
			}
			Glide.with(BaseApplication.mCtx)
					.load(deviceBean.getIconUrl())
					.apply(options)
					.transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
					.into(viewHolder.ivDeviceIcon);
			viewHolder.tvDeviceName.setText(deviceBean.getName());

			if (deviceBean.getIsOnline()) {
				viewHolder.backgroundOffline.setVisibility(View.GONE);
				viewHolder.deviceContainer.setBackgroundResource(R.drawable.item_white_state_list_radius);
				viewHolder.tvOffline.setVisibility(View.GONE);

				// The pet feeder test rereads the bean from items at the holder's binding adapter
				// position rather than using deviceBean. Pet feeders get no switch at all.
				if (PowerStripHelper.getInstance().isPetFeederDevice(items.get(viewHolder.getBindingAdapterPosition()).getDeviceBean())) {
					viewHolder.btnDeviceSwitch.setVisibility(View.GONE);
					viewHolder.vSwitch.setVisibility(View.GONE);
				} else {
					viewHolder.btnDeviceSwitch.setVisibility(View.VISIBLE);
					viewHolder.vSwitch.setVisibility(View.VISIBLE);
					boolean isOpen = PowerStripHelper.getInstance().isDeviceOn(deviceBean);
					if (viewHolder.btnDeviceSwitch.isChecked() != isOpen) {
						viewHolder.btnDeviceSwitch.toggleNoCallback();
					}
					CustomClickListener onSwitchClickListener = new CustomClickListener() {
						@Override
						protected void onSingleClick() {
							viewHolder.btnDeviceSwitch.onClickChange();
						}

						@Override
						protected void onFastClick() {

						}
					};
					viewHolder.vSwitch.setOnClickListener(onSwitchClickListener);
					viewHolder.btnDeviceSwitch.setOnClickChangeListener(new SwitchHomeButton.OnClickChangeListener() {
						@Override
						public void onClickChanged(SwitchHomeButton sb, boolean isChecked) {
							if (listener != null) {
								listener.onSwitchChanged(bean, !isChecked);
							}
						}
					});
				}
			} else {
				// Offline devices show the offline label and overlay and hide the switch with
				// GONE.
				viewHolder.backgroundOffline.setVisibility(View.VISIBLE);
				viewHolder.tvOffline.setVisibility(View.VISIBLE);
				viewHolder.btnDeviceSwitch.setVisibility(View.GONE);
				viewHolder.vSwitch.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getItemCount() {
		// Reports one row for an empty list so the placeholder has a slot.
		return CollectionUtil.isEmpty(items) ? 1 : items.size();
	}

	/**
	 * Called once per placeholder holder from onCreateViewHolder. The listener field is read at
	 * click time, so calling setListener after creation still takes effect.
	 */
	private void bindAddDeviceButton(TextView view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onAddDeviceClicked();
				}
			}
		});
	}

	/**
	 * May be called at any time or with null, because every listener made during a bind reads the
	 * field only when clicked.
	 */
	public void setListener(DeviceItemListener l) {
		listener = l;
	}

	/**
	 * Callbacks for row actions. onSwitchChanged serves both single-device switches and group
	 * on/off buttons, and onBrightnessChanged gets the slider progress when a drag ends.
	 */
	public interface DeviceItemListener {
		void onAddDeviceClicked();
		void onItemClicked(MixDeviceBean bean);
		void onSwitchChanged(MixDeviceBean bean, boolean on);
		void onBrightnessChanged(MixDeviceBean bean, int progress);
	}

	/**
	 * Holder for the placeholder row. rootView is the inflated item view, whose visibility
	 * onCreateViewHolder sets from showEmptyHint.
	 */
	public class EmptyViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tvContent) TextView tvContent;
		@BindView(R.id.btnAddDevice) FButton btnAddDevice;
		View rootView;

		public EmptyViewHolder(View v) {
			super(v);
			ButterKnife.bind(this, v);
			rootView = v;
		}
	}
	
	/**
	 * Holder for plain device rows and non-lamp group rows. Both layouts live in one view, and the
	 * bind methods show one container and hide the other.
	 */
	public class DeviceViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.ivDeviceIcon) ImageView ivDeviceIcon;
		@BindView(R.id.tvDeviceName) TextView tvDeviceName;
		@BindView(R.id.btnDeviceSwitch) SwitchHomeButton btnDeviceSwitch;
		@BindView(R.id.tvOffline) TextView tvOffline;
		@BindView(R.id.tvGroupName) TextView tvGroupName;
		@BindView(R.id.btnGroupOn) TextView btnGroupOn;
		@BindView(R.id.btnGroupOff) TextView btnGroupOff;
		@BindView(R.id.deviceContainer) View deviceContainer;
		@BindView(R.id.groupContainer) View groupContainer;
		@BindView(R.id.background_offline) View backgroundOffline;
		@BindView(R.id.vSwitch) View vSwitch;

		/**
		 * Codes stored as the tag of btnGroupOn to mark which group button is highlighted.
		 */
		public int tagOn = 0;
		public int tagOff = 1;

		View rootView;

		public DeviceViewHolder(View v) {
			super(v);
			ButterKnife.bind(this, v);
			rootView = v;
			// The tag starts as tagOff, so it holds an Integer before any bind.
			btnGroupOn.setTag(tagOff);
		}

		/**
		 * Stores tag on btnGroupOn and colours the buttons. tagOn makes On blue and Off plain; any
		 * other value makes Off blue and On plain.
		 */
		public void updateGroupButtons(int tag) {
			btnGroupOn.setTag(tag);
			if ((int)btnGroupOn.getTag() == tagOn) {
				btnGroupOn.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_blue));
				btnGroupOff.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_text));
			} else {
				btnGroupOn.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_text));
				btnGroupOff.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_blue));
			}
		}
	}

	/**
	 * Holder for lamp and lamp group rows, with the same fields and group-button logic as
	 * DeviceViewHolder plus the brightness SeekBar.
	 */
	public class LampViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.ivDeviceIcon) ImageView ivDeviceIcon;
		@BindView(R.id.tvDeviceName) TextView tvDeviceName;
		@BindView(R.id.btnDeviceSwitch) SwitchHomeButton btnDeviceSwitch;
		@BindView(R.id.tvOffline) TextView tvOffline;
		@BindView(R.id.brightBar) SeekBar sbBrightBar;
		@BindView(R.id.tvGroupName) TextView tvGroupName;
		@BindView(R.id.btnGroupOn) TextView btnGroupOn;
		@BindView(R.id.btnGroupOff) TextView btnGroupOff;
		@BindView(R.id.deviceContainer) View deviceContainer;
		@BindView(R.id.groupContainer) View groupContainer;
		@BindView(R.id.background_offline) View backgroundOffline;
		@BindView(R.id.vSwitch) View vSwitch;

		public int tagOn = 0;
		public int tagOff = 1;

		View rootView;

		public LampViewHolder(View v) {
			super(v);
			ButterKnife.bind(this, v);
			rootView = v;
			btnGroupOn.setTag(tagOff);
		}

		/**
		 * Uses the same colouring rule as DeviceViewHolder.updateGroupButtons.
		 */
		public void updateGroupButtons(int tag) {
			btnGroupOn.setTag(tag);
			if ((int)btnGroupOn.getTag() == tagOn) {
				btnGroupOn.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_blue));
				btnGroupOff.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_text));
			} else {
				btnGroupOn.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_text));
				btnGroupOff.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_blue));
			}
		}
	}
}
