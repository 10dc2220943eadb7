/*
 * Draws one province's sales as a small table. A fixed-width left column holds the province name
 * across all data rows, and the right area has a sales row, a row of three type labels and a row
 * of their values. The constructor scales sizes through _init and then sets the height by mode,
 * and onDraw reuses that height for line lengths and centering. onDraw splits the model's data on
 * '|' and places each string with the centering helpers.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.OpenProvincelistModel;
import com.brarevio.lottery.uitl.AppUtils;

/**
 * 省份销售
 * 
 */
public final class ProvinceSalesView extends View {
	Paint paint;
	float scale = 1.0F;
	int rowHeight = 30;
	int viewHeight = 3 * this.rowHeight;
	int padding = 10;
	int gap = 0;
	int width = 0;
	int leftX = 0;
	int col1X = 0;
	int col2X = 0;
	int col3X = 0;
	int rightX = 0;
	
	int textColor = 0;
	int lineColor = 0;
	int accentColor = 0;  //销售量颜色
	int mode = 0;         //视图模式，0：包含表头（省份、详情），其它：不含表头
	/**
	 * When null, nothing is drawn beyond the white background; otherwise data must split into at
	 * least four '|' fields and province must be non-null.
	 */
	OpenProvincelistModel model;
	
	private Context context;
	Paint.FontMetricsInt fontMetrics;

	public ProvinceSalesView(Context context, OpenProvincelistModel model, int mode) {
		super(context);
		this.model = model;
		this.mode = mode;
		this.context = context;
		
		// 初始化一些常规界面数据
		this._init();

		if(this.mode == 0){
			// Mode 0 adds a header row, so the height is four rows instead of three; at density
			// 3.0 that is 360 or 270 pixels.
			this.viewHeight = (4 * this.rowHeight);
			setLayoutParams(new ViewGroup.LayoutParams(-1, this.viewHeight));// 宽高
		}else{
			this.viewHeight = (3 * this.rowHeight);
			setLayoutParams(new ViewGroup.LayoutParams(-1, this.viewHeight));// 宽高
			
		}
	}
	
	private void _init(){
		this.scale = AppUtils.getDensity(this.context);
		this.width = AppUtils.getScreenWidth(this.context);
		this.rowHeight = ((int) (this.scale * this.rowHeight));
		
		paint = new Paint();
		paint.setTextSize(12.0F * this.scale);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1.0F);
		this.fontMetrics = this.paint.getFontMetricsInt();
		this.textColor = Color.BLACK;
		this.lineColor = this.context.getResources().getColor(R.color.view_line_color);
		this.accentColor = this.context.getResources().getColor(R.color.gold);

	}

	private static int midpoint(float start, float end) {
		return (int) ((end - start) / 2.0F + start);
	}

	private int centerTextX(float start, float end, String text) {
		return (int) ((end - start) / 2.0F + start - this.paint.measureText(text) / 2.0F);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// -1 is opaque white as an ARGB int.
		canvas.drawColor(-1);
		
		if(this.model != null){
			String data = this.model.data;
			// 以“|”分隔：直选、组三、组六、销量
			String[] info = data.split("\\|");
			// The first column is a fixed 60 dp and the rest is split into three equal columns; at
			// width 1080 and density 3.0, col1X is 180, itemWidth 300, col2X 480 and col3X 780.
			int itemWidth = (int) ((this.width - 60.0F * this.scale) / 3);
			
			this.leftX = 0;
			this.col1X = (int) (this.leftX + 60.0F * this.scale);
			this.col2X = this.col1X + itemWidth;
			this.col3X = this.col2X + itemWidth;
			this.rightX = this.width;

			
			//垂直分割线
			this.paint.setColor(this.lineColor);
			canvas.drawLine(this.col1X, 0.0F, this.col1X, this.viewHeight, this.paint);
			
			// Y where the data rows start: 0 without a header, one row height in mode 0.
			int bottom = 0;
			if(this.mode == 0){
				this.paint.setColor(this.lineColor);
				canvas.drawLine(this.leftX, 0, this.rightX, 0, this.paint);
				this.paint.setColor(this.textColor);
				canvas.drawText("省份", centerTextX(this.leftX, this.col1X, "省份"),
						midpoint(0, 0 + this.rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
				this.paint.setColor(this.textColor);
				canvas.drawText("详情", centerTextX(this.col1X, this.rightX, "详情"),
						midpoint(0, 0 + this.rowHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
						
				bottom = this.rowHeight;
			}
			//水平分割线
			this.paint.setColor(this.lineColor);
			canvas.drawLine(this.leftX, this.rowHeight * 0 + bottom, this.rightX, this.rowHeight * 0 + bottom, this.paint);
			// The two inner lines start at col1X, so the province cell on the left stays one
			// merged cell across all three data rows.
			canvas.drawLine(this.col1X, this.rowHeight * 1 + bottom, this.rightX, this.rowHeight * 1 + bottom, this.paint);
			canvas.drawLine(this.col1X, this.rowHeight * 2 + bottom, this.rightX, this.rowHeight * 2 + bottom, this.paint);
			canvas.drawLine(this.leftX, this.rowHeight * 3 + bottom, this.rightX, this.rowHeight * 3 + bottom, this.paint);
			//绘制第一列
			this.paint.setColor(this.textColor);
			String province = this.model.province;
			// Centered vertically over bottom..viewHeight, the full span of the three data rows.
			canvas.drawText(province, centerTextX(this.leftX, this.col1X, province),
					midpoint(bottom, this.viewHeight) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
			
			
			canvas.drawText("销量: ", this.col1X + this.padding, midpoint(bottom, bottom + this.rowHeight)
					- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
			this.paint.setColor(this.accentColor);
			String sales = info[3] + "元";
			// The sales figure starts where the measured '销量: ' label ends and is drawn in the
			// accent color.
			canvas.drawText(sales, (int) (this.col1X + this.padding + this.paint.measureText("销量: ")),
					midpoint(bottom, bottom + this.rowHeight)
							- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
			
			
			int top = bottom + this.rowHeight;
			this.paint.setColor(this.lineColor);
			// Column dividers start below the sales row, which spans the whole right area.
			canvas.drawLine(this.col2X, top, this.col2X, this.viewHeight, this.paint);
			canvas.drawLine(this.col3X, top, this.col3X, this.viewHeight, this.paint);

			
			this.paint.setColor(this.textColor);
			String str = "直选";
			int leftX = centerTextX(this.col1X, this.col2X, str);
			// Labels are centered in the upper two thirds of their row: with rowHeight 90 the band
			// is top..top+60, so the midpoint is top+30, not top+45.
			canvas.drawText("直选", leftX, midpoint(top, top + 2 * this.rowHeight / 3)
					- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
			
			canvas.drawText("组三", centerTextX(this.col2X, this.col3X, "组三"),
					midpoint(top, top + 2 * this.rowHeight / 3) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
			
			canvas.drawText("组六", centerTextX(this.col3X, this.rightX, "组六"),
					midpoint(top, top + 2 * this.rowHeight / 3) - (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);

			this.paint.setColor(this.textColor);
			// Values from fields 0, 1 and 2 go under the labels in the same order, one row lower.
			String zhixuan = info[0];
			int OneType = centerTextX(this.col1X, this.col2X, zhixuan);
			canvas.drawText(zhixuan, OneType,
					midpoint(top + this.rowHeight * 1, top + this.rowHeight * 2)
							- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
			
			String zusan = info[1];
			canvas.drawText(zusan, centerTextX(this.col2X, this.col3X, zusan), 
					midpoint(top + this.rowHeight * 1, top + this.rowHeight * 2) 
							- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
			
			String zuliu = info[2];
			canvas.drawText(zuliu, centerTextX(this.col3X, this.rightX, zuliu), 
					midpoint(top + this.rowHeight * 1, top + this.rowHeight * 2) 
							- (this.fontMetrics.bottom - this.fontMetrics.top) / 2 - this.fontMetrics.top, this.paint);
			
		}

	}


}
