/*
 * Shows JcChuanModel options such as 2串1 in two grids: a main grid with at most one option per
 * guan count, and an extra grid with the remaining combinations. setPlayType must run first
 * because it builds modelMap, the table of options for each guan count in the current game
 * category. setData then filters that table into mainList and extraList, which back the two
 * adapters. Selection is kept in each model's isSelected flag. The getters read it back as models,
 * display names or comma-joined play codes.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarevio.lottery.adapter.JcChuanAdapter;
import com.brarevio.lottery.gaopin.R;
import com.brarevio.lottery.listener.ChuanGuanListener;
import com.brarevio.lottery.model.JcChuanModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ChuanGuanView extends LinearLayout {
    	/**
    	 * The main grid gets at most one option per guan count; the extra grid holds the rest, and
    	 * setExtraVisible shows or hides it.
    	 */
    	private NoScrollGridView mainGrid;
    	private NoScrollGridView extraGrid;
    	/**
    	 * Shown and hidden together with extraGrid.
    	 */
    	private ImageView moreImage;

    	private Context context = null;
    	private LayoutInflater inflater = null;
    	/**
    	 * AppUtils.getGameCategory on this value chooses which option table setPlayType builds and
    	 * which list indices setData puts in the main grid.
    	 */
    	private String playType = "";
    	/**
    	 * These are the list objects handed to the two adapters in initView; setData clears and
    	 * refills these same objects instead of assigning new lists, then notifies the adapters.
    	 */
    	ArrayList<JcChuanModel> mainList = new ArrayList<JcChuanModel>();
    	ArrayList<JcChuanModel> extraList = new ArrayList<JcChuanModel>();
    	JcChuanAdapter mainAdapter;
    	JcChuanAdapter extraAdapter;
    	/**
    	 * Options per guan count, keyed by the count as a string ("1", "2", ...) and null until
    	 * setPlayType runs. mainList and extraList hold these same model objects, so isSelected
    	 * flags survive setData calls and are lost only when setPlayType builds new models.
    	 */
    	private HashMap<String, ArrayList<JcChuanModel>> modelMap;
    	ChuanGuanListener listener;
    	
    	private int guanCount;
    	
    	public ChuanGuanView(Context context) {
    		super(context);
    		this.context = context;
    		initView();
    	}
    	
    	public ChuanGuanView(Context context, AttributeSet attrs) {
    		super(context, attrs);
    		this.context = context;
    		initView();
    	}
    	
    	/**
    	 * Inflates view_chuanguan straight into this layout and gives each grid its own adapter.
    	 * Main grid clicks go to ChuanGuanSingleSelectListener and extra grid clicks go to
    	 * ChuanGuanMultiSelectListener, both built with this view.
    	 */
    	private void initView() {
    		inflater = LayoutInflater.from(context);
    		View view = inflater.inflate(R.layout.view_chuanguan, this);
    		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
    		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
    		mainGrid = (NoScrollGridView) view.findViewById(R.id.main_grid);
    		extraGrid = (NoScrollGridView) view.findViewById(R.id.extra_grid);
    		moreImage = (ImageView) view.findViewById(R.id.all_pass_arrow);
    		mainAdapter = new JcChuanAdapter(context, mainList);
    		extraAdapter = new JcChuanAdapter(context, extraList);
    		mainGrid.setAdapter(mainAdapter);
    		extraGrid.setAdapter(extraAdapter);
    		mainGrid.setOnItemClickListener(new ChuanGuanSingleSelectListener(this));
    		extraGrid.setOnItemClickListener(new ChuanGuanMultiSelectListener(this));
    	}
    	
		/**
		 * Marks the last main option selected only when the main grid shows one or two options,
		 * and leaves the other flags alone. For example, category 2 with guan count 2 gives [单关,
		 * 2串1], so 2串1 is selected. The adapter is refreshed in every case.
		 */
		public final void selectLastItem() {
    		if(mainList != null && (mainList.size() == 1 || mainList.size() == 2)) {
    			mainList.get(mainList.size() -1).isSelected = true;
    		}
    		mainAdapter.notifyDataSetChanged();
    	}
    	
    	/**
    	 * Rebuilds both grids from modelMap for counts 1 up to the smaller of guanCount and
    	 * guanLimit. Any exception is logged, including the one raised when setPlayType was never
    	 * called and modelMap is null. The lists then keep whatever was added before the failure,
    	 * and the adapters are still refreshed below.
    	 */
    	public final void setData(int guanCount, int guanSelect, int guanLimit) {
    		try {
    			this.guanCount = guanCount;
    			mainList.clear();
    			extraList.clear();
    			
    			for(int i = 1; i <= guanCount; i ++) {
    				if(i > guanLimit) {
    					//limit
    					continue;
    				}
    				// The loop only builds numeric keys, so the "other" entry is never read here;
    				// a count with no entry, or an empty one, adds nothing.
    				ArrayList<JcChuanModel> list = modelMap.get(i + "");
    				if(list != null && list.size() > 0) {
	    				//list里面的东西全部大于guanSelect才显示
	    				//最简单的过关
						if(AppUtils.getGameCategory(playType) == 2) {
		    				// In category 2 every list starts with a 单关 option. For count 1 that
		    				// option goes to the main grid. For higher counts it is skipped: index
		    				// 1, the N串1 option, goes to main, and indices from 2 on become
		    				// extras.
		    				if(i == 1) {
		    					if(AppUtils.allGreaterThan(list.get(0).selectArr, guanSelect)) {
		    						mainList.add(list.get(0));
		    					}
		    				}
		    				else {
		    					if(AppUtils.allGreaterThan(list.get(1).selectArr, guanSelect)) {
		    						mainList.add(list.get(1));
		    					}
		    					if(list.size() > 2) {
			    					for(int j = 2; j < list.size(); j ++) {
			    						if(AppUtils.allGreaterThan(list.get(j).selectArr, guanSelect)) {
			    							// Extras are offered only when guanSelect is 0.
			    							// Otherwise a qualifying extra is left out and its
			    							// isSelected is cleared, so it does not reappear
			    							// already selected.
			    							if(guanSelect == 0) {
			    								extraList.add(list.get(j));
			    							}
			    							else {
			    	    						list.get(j).isSelected = false;
			    	    					}
			    						}
			    					}
		    					}
		    				}
	    				}
	    				else {
	    					// Other categories put index 0 in main and every later index in extra.
	    					// Example: category 3, guanCount 4, guanLimit 8, guanSelect 0, with
	    					// every check passing, gives main [2串1, 3串1, 4串1] and extras [3串3,
	    					// 3串4, 4串4, 4串5, 4串6, 4串11]. Count 1 adds nothing unless a special
	    					// play type added key "1".
	    					if(AppUtils.allGreaterThan(list.get(0).selectArr, guanSelect)) {
		    					mainList.add(list.get(0));
		    				}
	    					if(list.size() > 1) {
		    					for(int j = 1; j < list.size(); j ++) {
		    						if(AppUtils.allGreaterThan(list.get(j).selectArr, guanSelect)) {
		    							if(guanSelect == 0) {
		    								extraList.add(list.get(j));
		    							}
		    							else {
		    								list.get(j).isSelected = false;
		    							}
		    						}
		    					}
	    					}
	    				}
    				}
    			}
    		}
    		catch(Exception e) {
    			// Logged under tag iws and not rethrown, so callers never see the failure.
    			Log.e("iws", "chuanguanview setdata e:" + e);
    		}
    		mainAdapter.notifyDataSetChanged();
    		extraAdapter.notifyDataSetChanged();
    	}
    	
    	public final void setListener(ChuanGuanListener listener) {
    		this.listener = listener;
    	}
    	
    	/**
    	 * Rebuilds modelMap from fixed tables for the game category of playType, which discards
    	 * the old models and their selection flags; call it before setData.
    	 */
    	public final void setPlayType(String playType) {
    		this.playType = playType;
    		//生成选择 hashmap<String, ArrayList<JcChuanModel>>
    		HashMap<String, ArrayList<JcChuanModel>> map = new HashMap<String, ArrayList<JcChuanModel>>();
    		ArrayList<JcChuanModel> list = null;
    		// Category 2 has keys "1" to "15" plus "other", and every list begins with a 单关
    		// option. Counts 3 to 6 add larger combinations, while counts 2 and 7 to 15 add only
    		// the N串1 option, at index 1 as setData expects.
    		if(AppUtils.getGameCategory(playType) == 2) {
				list= new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				map.put("1", list);
				
				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("2串1", new int[]{2}, "220201"));
				map.put("2", list);
				
				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("3串1", new int[]{3}, "240301"));
				list.add(new JcChuanModel("3串4", new int[]{2,3}, "250304"));
				list.add(new JcChuanModel("3串7", new int[]{1,2,3}, "260307"));
				map.put("3", list);
				
				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("4串1", new int[]{4}, "270401"));
				list.add(new JcChuanModel("4串5", new int[]{3,4}, "280405"));
				list.add(new JcChuanModel("4串11", new int[]{2,3,4}, "290411"));
				list.add(new JcChuanModel("4串15", new int[]{1,2,3,4}, "300415"));
				map.put("4", list);
				
				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("5串1", new int[]{5}, "310501"));
				list.add(new JcChuanModel("5串6", new int[]{4,5}, "320506"));
				list.add(new JcChuanModel("5串16", new int[]{3,4,5}, "330516"));
				list.add(new JcChuanModel("5串26", new int[]{2,3,4,5}, "340526"));
				list.add(new JcChuanModel("5串31", new int[]{1,2,3,4,5}, "350531"));
				map.put("5", list);
				
				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("6串1", new int[]{6}, "360601"));
				list.add(new JcChuanModel("6串7", new int[]{5,6}, "370607"));
				list.add(new JcChuanModel("6串22", new int[]{4,5,6}, "380622"));
				list.add(new JcChuanModel("6串42", new int[]{3,4,5,6}, "390642"));
				list.add(new JcChuanModel("6串57", new int[]{2,3,4,5,6}, "400657"));
				list.add(new JcChuanModel("6串63", new int[]{1,2,3,4,5,6}, "410663"));
				map.put("6", list);
				
				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("7串1", new int[]{7}, "420701"));
				map.put("7", list);
				
				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("8串1", new int[]{8}, "430801"));
				map.put("8", list);
				
				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("9串1", new int[]{9}, "440901"));
				map.put("9", list);
				
				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("10串1", new int[]{10}, "451001"));
				map.put("10", list);
				
				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("11串1", new int[]{11}, "461101"));
				map.put("11", list);

				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("12串1", new int[]{12}, "471201"));
				map.put("12", list);

				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("13串1", new int[]{13}, "481301"));
				map.put("13", list);

				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("14串1", new int[]{14}, "491401"));
				map.put("14", list);

				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				list.add(new JcChuanModel("15串1", new int[]{15}, "501501"));
				map.put("15", list);

				list = new ArrayList<JcChuanModel>();
				list.add(new JcChuanModel("单关", new int[]{1}, "210100"));
				map.put("other", list);
				
    		}
    		else if(AppUtils.getGameCategory(playType) == 3 || AppUtils.getGameCategory(playType) == 4) {
    			// Categories 3 and 4 share one table with keys "2" to "8" and no key "1"; index 0
    			// of each list is the N串1 option that setData puts in the main grid. Any other
    			// category leaves the map empty, so setData then shows nothing.
    			list = new ArrayList<JcChuanModel>();
    			list.add(new JcChuanModel("2串1", new int[]{2}, "20201"));
    			map.put("2", list);
    			
    			list = new ArrayList<JcChuanModel>();
    			list.add(new JcChuanModel("3串1", new int[]{3}, "30301"));
    			list.add(new JcChuanModel("3串3", new int[]{2}, "40303"));
    			list.add(new JcChuanModel("3串4", new int[]{2, 3}, "50304"));
    			map.put("3", list);
    			
    			list = new ArrayList<JcChuanModel>();
    			list.add(new JcChuanModel("4串1", new int[]{4}, "60401"));
    			list.add(new JcChuanModel("4串4", new int[]{3}, "70404"));
    			list.add(new JcChuanModel("4串5", new int[]{3, 4}, "80405"));
    			list.add(new JcChuanModel("4串6", new int[]{2}, "90406"));
    			list.add(new JcChuanModel("4串11", new int[]{2, 3, 4}, "100411"));
    			map.put("4", list);
    			
    			list = new ArrayList<JcChuanModel>();
    			list.add(new JcChuanModel("5串1", new int[]{5}, "110501"));
    			list.add(new JcChuanModel("5串5", new int[]{4}, "120505"));
    			list.add(new JcChuanModel("5串6", new int[]{4, 5}, "130506"));
    			list.add(new JcChuanModel("5串10", new int[]{2}, "140510"));
    			list.add(new JcChuanModel("5串16", new int[]{3, 4, 5}, "150516"));
    			list.add(new JcChuanModel("5串20", new int[]{2, 3}, "160520"));
    			list.add(new JcChuanModel("5串26", new int[]{2, 3, 4, 5}, "170526"));
    			map.put("5", list);
    			
    			list = new ArrayList<JcChuanModel>();
    			list.add(new JcChuanModel("6串1", new int[]{6}, "180601"));
    			list.add(new JcChuanModel("6串6", new int[]{5}, "190606"));
    			list.add(new JcChuanModel("6串7", new int[]{5, 6}, "200607"));
    			list.add(new JcChuanModel("6串15", new int[]{2}, "210615"));
    			list.add(new JcChuanModel("6串20", new int[]{3}, "220620"));
    			list.add(new JcChuanModel("6串22", new int[]{4, 5, 6}, "230622"));
    			list.add(new JcChuanModel("6串35", new int[]{2, 3}, "240635"));
    			list.add(new JcChuanModel("6串42", new int[]{3, 4, 5, 6}, "250642"));
    			list.add(new JcChuanModel("6串50", new int[]{2, 3, 4}, "260650"));
    			list.add(new JcChuanModel("6串57", new int[]{2, 3, 4, 5, 6}, "270657"));
    			map.put("6", list);
    			
    			list = new ArrayList<JcChuanModel>();
    			list.add(new JcChuanModel("7串1", new int[]{7}, "280701"));
    			list.add(new JcChuanModel("7串7", new int[]{6}, "290707"));
    			list.add(new JcChuanModel("7串8", new int[]{6, 7}, "300708"));
    			list.add(new JcChuanModel("7串21", new int[]{5}, "310721"));
    			list.add(new JcChuanModel("7串35", new int[]{4}, "320735"));
    			list.add(new JcChuanModel("7串120", new int[]{2, 3, 4, 5, 6, 7}, "3307120"));
    			map.put("7", list);

    			list = new ArrayList<JcChuanModel>();
    			list.add(new JcChuanModel("8串1", new int[]{8}, "340801"));
    			list.add(new JcChuanModel("8串8", new int[]{7}, "350808"));
    			list.add(new JcChuanModel("8串9", new int[]{7, 8}, "360809"));
    			list.add(new JcChuanModel("8串28", new int[]{6}, "370828"));
    			list.add(new JcChuanModel("8串56", new int[]{5}, "380856"));
    			list.add(new JcChuanModel("8串70", new int[]{4}, "390870"));
    			list.add(new JcChuanModel("8串247", new int[]{2, 3, 4, 5, 6, 7, 8}, "4008247"));
    			map.put("8", list);
    		}
    		
    		modelMap = map;
    		
    		//特殊玩法
			if("Sporttrey302".equals(playType) || "Sporttrey308".equals(playType)
					|| "Sporttrey305_dg".equals(playType)
					|| "Sporttrey305_dg2".equals(playType)
					|| "Sporttrey304_dg".equals(playType)
					|| "Sporttrey_dg".equals(playType)
					|| "Sporttrey310_dg".equals(playType)
					) {
				// For the listed play types, key "1" is set to a single 单关 option with its own
				// play code, on top of whichever table was built. In category 3 or 4 this lets
				// count 1 show 单关 in the main grid.
				list = new ArrayList<JcChuanModel>();
				JcChuanModel model;
				model = new JcChuanModel("单关", new int[]{1}, "10100");
				list.add(model);
				modelMap.put("1", list);
			}
    	}
    	
    	/**
    	 * Shows the arrow and the extra grid only when asked to and when the extra adapter reports
    	 * items; otherwise both go GONE. Call it after setData so it reflects the new extras.
    	 */
    	public final void setExtraVisible(boolean isVisible) {
    		if(isVisible && extraAdapter.getCount() != 0) {
    			moreImage.setVisibility(VISIBLE);
    			extraGrid.setVisibility(VISIBLE);
    		}
    		else {
    			moreImage.setVisibility(GONE);
    			extraGrid.setVisibility(GONE);
    		}
    	}
    	/**
    	 * mainlist的内容优先级比extralist高
    	 */
    	public final ArrayList<JcChuanModel> getSelectedModels() {
    		// Extras are read only when no main option is selected, so extras selected alongside a
    		// main option are left out. A new list is returned, empty when nothing is selected.
    		ArrayList<JcChuanModel> returnModels = new ArrayList<JcChuanModel>();
    		boolean gotSelectedFromMainList = false;
    		
    		for(int i = 0; i < mainList.size(); i ++) {
				if(mainList.get(i).isSelected) {
					returnModels.add(mainList.get(i));
					gotSelectedFromMainList = true;
				}
    		}
    		if(!gotSelectedFromMainList) {
    			//main listst没有选中的，尝试从extra list里获取
    			for(int i = 0; i < extraList.size(); i ++) {
    				if(extraList.get(i).isSelected) {
    					returnModels.add(extraList.get(i));
    				}
    			}
    		}
    		return returnModels;
    	}
    	
    	/**
    	 * Checks the extras regardless of the main grid, so it can return true while
    	 * getSelectedModels returns only main options.
    	 */
    	public final boolean hasSelectedExtra() {
    		boolean has = false;
    		for(int i = 0; i < extraList.size(); i ++) {
    			if(extraList.get(i).isSelected) {
    				has = true;
    				break;
    			}
    		}
    		return has;
    	}
    	
    	/**
    	 * Each name is followed by a space, as in "2串1 3串1 ", and the fallback label 更多过关 is
    	 * returned when nothing is selected.
    	 */
    	public final String getSelectedNames() {
    		ArrayList<JcChuanModel> models =  getSelectedModels();
    		String result = "";
    		for(int i = 0; i < models.size(); i ++) {
    			result += models.get(i).name + " ";
    		}
    		if(result.equals("")) {
    			result = "更多过关";
    		}
    		return result;
    	}
    	
    	/**
    	 * Joins the selected play codes with commas and drops the trailing comma: codes 20201 and
    	 * 30301 give "20201,30301". Returns an empty string when nothing is selected.
    	 */
    	public final String getSelectedPlayCodes() {
    		String result = "";
    		ArrayList<JcChuanModel> models =  getSelectedModels();
    		for(int i = 0; i < models.size(); i ++) {
    			result += models.get(i).playCode + ",";
    		}
    		if(!result.equals("") && result.endsWith(",")) {
    			result = result.substring(0, result.length() - 1);
    		}
    		return result;
    	}
    	
    	/**
    	 * Always equals extraList.size(), because a size is never negative.
    	 */
    	public final int getExtraCount() {
    		return extraList.size() > 0 ? extraList.size() : 0;
    	}
   }
