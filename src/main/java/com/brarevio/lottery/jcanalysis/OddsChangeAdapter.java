/*
 * Binds a list of OddsChangeModel entries to rows showing time, home odds, goal value and guest
 * odds, comparing each entry with the one after it. getView reuses rows through an
 * OddsChangeViewHolder kept in the row tag, stripes the rows, and marks each value that differs
 * from the next entry with an arrow and a color. The goal column shows the raw number when type is
 * 2 and otherwise a handicap label from getHandicapText. The list is held by reference, so its
 * order decides what each row is compared with.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.OddsChangeModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 赔率变化列表
 */
public final class OddsChangeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<OddsChangeModel> models;
    /**
     * 2 shows goal as a plain number with arrows; any other value shows it as a handicap label.
     */
    private int type;
    private LayoutInflater inflater;
    /**
     * Formats in the device's default time zone, so a timestamp for 5 March 14:07 local time
     * prints as 03-05 14:07.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    public OddsChangeAdapter(Context context, int type, ArrayList<OddsChangeModel> models) {
		super();
		this.context = context;
		this.models = models;
        this.type = type;
        // The inflater is created once here, so getView does no context lookups per row.
        this.inflater = LayoutInflater.from(context);
	}

    @Override
    public final int getCount() {
        return models.size();
    }

    @Override
    public final Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they do not stay attached to an entry when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OddsChangeViewHolder oddsChangeViewHolder;
        // With no recycled row, inflate one, look up its five views once and store the holder in
        // the tag; otherwise reuse the holder stored in the tag on that earlier pass.
        if (convertView == null) {
            oddsChangeViewHolder = new OddsChangeViewHolder(this, (byte)0);
            // Inflated without a parent, so the layout params on the XML root are not applied.
            convertView = inflater.inflate(R.layout.lanqiu_odds_change_item, null);
            oddsChangeViewHolder.timeView = (TextView)convertView.findViewById(R.id.lanqiu_odds_change_time);
            oddsChangeViewHolder.homeOddsView = (TextView)convertView.findViewById(R.id.lanqiu_odds_change_homeOdds);
            oddsChangeViewHolder.goalView = (TextView)convertView.findViewById(R.id.lanqiu_odds_change_letodds);
            oddsChangeViewHolder.guestOddsView = (TextView)convertView.findViewById(R.id.lanqiu_odds_change_guestOdds);
            oddsChangeViewHolder.divider = convertView.findViewById(R.id.lanqiu_odds_change_divider);
            convertView.setTag(oddsChangeViewHolder);
        } else {
            oddsChangeViewHolder = (OddsChangeViewHolder)convertView.getTag();
        }

        // Even rows get a fully transparent background and odd rows #eeeef0; both branches set a
        // color, so a recycled row never keeps its old stripe.
        if(position % 2 == 0) {
            convertView.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
        else {
            convertView.setBackgroundColor(Color.parseColor("#eeeef0"));
        }

        // Only the last row shows the divider; setting GONE on every other row clears it from
        // recycled rows.
        if (position == models.size() - 1) {
            oddsChangeViewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            oddsChangeViewHolder.divider.setVisibility(View.GONE);
        }

        OddsChangeModel model1 = models.get(position);
        OddsChangeModel model2 = null;

        // model2 stays null for the last row: with 3 entries, position 2 has no position 3 to
        // compare with.
        if (position + 1 <= models.size() - 1) {
            model2 = models.get(position + 1);
        }

        // Reads the text between the first '(' and the first ')' as epoch milliseconds, so
        // "(1700000000000)" gives 1700000000000; if ')' is missing, substring throws, and
        // non-digit text makes parseLong throw.
        String time = model1.time.substring(model1.time.indexOf("(") + 1, model1.time.indexOf(")"));
        Date date = new Date(Long.parseLong(time));
        String formateTime = dateFormat.format(date);
        oddsChangeViewHolder.timeView.setText(formateTime);

        // On the last row all three values use the neutral #404141, and the goal follows the same
        // type rule as below.
        if (model2 == null) { // 最后一条，没有可比较的数据
            oddsChangeViewHolder.homeOddsView.setText(model1.homeOdds + "");
            oddsChangeViewHolder.guestOddsView.setText(model1.guestOdds + "");
            if(type == 2) {
                oddsChangeViewHolder.goalView.setText(model1.goal + "");
            }else {
                // goal is scaled by 100 and truncated to an int, so 0.75 gives 75 and the label
                // 半球/一球, while a value off the 0.25 grid gets an empty label.
                oddsChangeViewHolder.goalView.setText(getHandicapText((int) (model1.goal * 100)));
            }
            oddsChangeViewHolder.homeOddsView.setTextColor(Color.parseColor("#404141"));
            oddsChangeViewHolder.goalView.setTextColor(Color.parseColor("#404141"));
            oddsChangeViewHolder.guestOddsView.setTextColor(Color.parseColor("#404141"));
        } else { // 计算变化数据
            // A lower next value gives ↑ in #D24C0A, a higher one gives ↓ in #429A12, and an equal
            // one gives no arrow in #404141; for example, home odds 1.85 followed by 1.80 shows
            // 1.85↑.
            if (model2.homeOdds < model1.homeOdds) {
                oddsChangeViewHolder.homeOddsView.setText(model1.homeOdds + "↑");
                oddsChangeViewHolder.homeOddsView.setTextColor(Color.parseColor("#D24C0A"));
            } else if(model2.homeOdds > model1.homeOdds) {
                oddsChangeViewHolder.homeOddsView.setText(model1.homeOdds + "↓");
                oddsChangeViewHolder.homeOddsView.setTextColor(Color.parseColor("#429A12"));
            } else {
                oddsChangeViewHolder.homeOddsView.setText(model1.homeOdds + "");
                oddsChangeViewHolder.homeOddsView.setTextColor(Color.parseColor("#404141"));
            }

            if (type == 2) {
                if (model2.goal < model1.goal) {
                    oddsChangeViewHolder.goalView.setText(model1.goal + "↑");
                    oddsChangeViewHolder.goalView.setTextColor(Color.parseColor("#D24C0A"));
                } else if(model2.goal > model1.goal) {
                    oddsChangeViewHolder.goalView.setText(model1.goal + "↓");
                    oddsChangeViewHolder.goalView.setTextColor(Color.parseColor("#429A12"));
                } else {
                    oddsChangeViewHolder.goalView.setText(model1.goal + "");
                    oddsChangeViewHolder.goalView.setTextColor(Color.parseColor("#404141"));
                }
            } else {
                // Unlike the numeric branch, the handicap label is not compared with the next
                // entry and is always colored #D24C0A.
                int index = (int) (model1.goal * 100);
                oddsChangeViewHolder.goalView.setText(getHandicapText(index));
                oddsChangeViewHolder.goalView.setTextColor(Color.parseColor("#D24C0A"));
            }

            // Uses the same three-way comparison as the home odds column.
            if (model2.guestOdds < model1.guestOdds) {
                oddsChangeViewHolder.guestOddsView.setText(model1.guestOdds + "↑");
                oddsChangeViewHolder.guestOddsView.setTextColor(Color.parseColor("#D24C0A"));
            } else if(model2.guestOdds > model1.guestOdds) {
                oddsChangeViewHolder.guestOddsView.setText(model1.guestOdds + "↓");
                oddsChangeViewHolder.guestOddsView.setTextColor(Color.parseColor("#429A12"));
            } else {
                oddsChangeViewHolder.guestOddsView.setText(model1.guestOdds + "");
                oddsChangeViewHolder.guestOddsView.setTextColor(Color.parseColor("#404141"));
            }
        }

        return convertView;
    }

    /**
     * 盘口数值（乘以100后）转换为盘口文本
     * @param type 盘口数值
     * @return 文本，未知数值返回空串
     */
    public static String getHandicapText(int type) {
        String result = "";
        // Covers the 41 multiples of 25 from -500 to 500; each negative case is its positive label
        // with the 受 prefix and 0 is 平手, so -125 gives 受一球/一球半.
        switch (type) {
            case -500:
                result = "受五球";
                break;
            case -475:
                result = "受四球半/五球";
                break;
            case -450:
                result = "受四球半";
                break;
            case -425:
                result = "受四球/四球半";
                break;
            case -400:
                result = "受四球";
                break;
            case -375:
                result = "受三球半/四球";
                break;
            case -350:
                result = "受三球半";
                break;
            case -325:
                result = "受三球/三球半";
                break;
            case -300:
                result = "受三球";
                break;
            case -275:
                result = "受两球半/三球";
                break;
            case -250:
                result = "受两球半";
                break;
            case -225:
                result = "受两球/两球半";
                break;
            case -200:
                result = "受两球";
                break;
            case -175:
                result = "受一球半/两球";
                break;
            case -150:
                result = "受一球半";
                break;
            case -125:
                result = "受一球/一球半";
                break;
            case -100:
                result = "受一球";
                break;
            case -75:
                result = "受半球/一球";
                break;
            case -50:
                result = "受半球";
                break;
            case -25:
                result = "受平手/半球";
                break;
            case 0:
                result = "平手";
                break;
            case 25:
                result = "平手/半球";
                break;
            case 50:
                result = "半球";
                break;
            case 75:
                result = "半球/一球";
                break;
            case 100:
                result = "一球";
                break;
            case 125:
                result = "一球/一球半";
                break;
            case 150:
                result = "一球半";
                break;
            case 175:
                result = "一球半/两球";
                break;
            case 200:
                result = "两球";
                break;
            case 225:
                result = "两球/两球半";
                break;
            case 250:
                result = "两球半";
                break;
            case 275:
                result = "两球半/三球";
                break;
            case 300:
                result = "三球";
                break;
            case 325:
                result = "三球/三球半";
                break;
            case 350:
                result = "三球半";
                break;
            case 375:
                result = "三球半/四球";
                break;
            case 400:
                result = "四球";
                break;
            case 425:
                result = "四球/四球半";
                break;
            case 450:
                result = "四球半";
                break;
            case 475:
                result = "四球半/五球";
                break;
            case 500:
                result = "五球";
                break;
            // Any value off that grid, such as 80 or 525, returns the empty string, which then
            // shows as a blank cell.
            default:
                result = "";
                break;
        }
        return result;
    }
	
}
