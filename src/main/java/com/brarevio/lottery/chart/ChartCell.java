/*
 * Value holder for one cell of the trend chart, filled through whichever constructor fits the cell
 * kind and read back through getters. The trailing byte marker arguments are never stored; they
 * only pick an overload. The constructors that take a span set highlighted to true and store their
 * boolean argument as filled. The four-argument byte form sets the flag that isFlagged returns.
 */
package com.brarevio.lottery.chart;

import android.view.Gravity;

public final class ChartCell
{
  private String text;
  private boolean highlighted = false;
  private boolean filled = false;
  private boolean emphasized = false;
  private int background;
  private int span;
  private int index;
  /**
   * A float; TrendChartsSsqActivity passes cell widths here.
   */
  private float value = 0;
  private boolean hasOpponent = false;
  private int opponentValue = 0;
  private int opponentType = 0;
  public int gravity = Gravity.CENTER; // 17

  public ChartCell()
  {
  }

  public ChartCell(String number, int background, boolean emphasized, int index, float value)
  {
    this.text = number;
    this.background = background;
    this.emphasized = emphasized;
    this.index = index;
    this.value = value;
  }

  public ChartCell(String number, int background, float value)
  {
    this.text = number;
    this.background = background;
    this.value = value;
  }

  public ChartCell(String number, int background, boolean highlighted, int span, float value, byte marker)
  {
    this.text = number;
    this.background = background;
    this.filled = highlighted;
    this.highlighted = true;
    // span is set only here and in the seven-argument constructor; in every other case it stays 0.
    this.span = span;
    this.value = value;
  }

  public ChartCell(String number, int background, float value, byte marker)
  {
    this.text = number;
    this.background = background;
    this.value = value;
    this.hasOpponent = true;
  }

  public ChartCell(String number, int background, boolean highlighted, int span, float value, int opponentValue, int opponentType)
  {
    this.text = number;
    this.background = background;
    this.filled = highlighted;
    this.highlighted = true;
    this.span = span;
    this.value = value;
    this.opponentValue = opponentValue;
    this.opponentType = opponentType;
  }

  /**
   * Null text shows as "-". Otherwise commas become spaces, so "01,05,12" displays as "01 05 12".
   */
  public final String getDisplayText()
  {
    if (this.text == null) {
      return "-";
    }
    return this.text.replace(",", " ");
  }

  public final String getText()
  {
    if (this.text == null) {
      return "-";
    }
    return this.text;
  }

  public final boolean isHighlighted()
  {
    return this.highlighted;
  }

  public final boolean isFilled()
  {
    return this.filled;
  }

  public final boolean isEmphasized()
  {
    return this.emphasized;
  }

  public final int getBackground()
  {
    return this.background;
  }

  public final int getSpan()
  {
    return this.span;
  }

  public final int getIndex()
  {
    return this.index;
  }

  public final float getValue()
  {
    return this.value;
  }

  public final boolean isFlagged()
  {
    return this.hasOpponent;
  }

  public final int getExtra()
  {
    return this.opponentValue;
  }

  public final int getExtra2()
  {
    return this.opponentType;
  }
}
