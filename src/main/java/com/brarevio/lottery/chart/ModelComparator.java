/*
 * Orders AllOmissionModel rows by the activity's orderBy code, which is read on every compare, so
 * a changed code applies to the next sort. Odd codes sort descending and even codes ascending.
 * Codes 1/2 use current omission, 3/4 average, 5/6 maximum and 7/8 percent compared as floats.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.model.AllOmissionModel;

import java.util.Comparator;

final class ModelComparator
  implements Comparator
{
  ModelComparator(TrendChartsAllOmissionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final int compare(Object first, Object second)
  {
    AllOmissionModel allModel1 = (AllOmissionModel)first;
    AllOmissionModel allModel2 = (AllOmissionModel)second;
    // Any other code, including null, leaves i at 0, so every pair compares equal.
    int i = 0;
    if ("1".equals(this. activity.orderBy))
      i = Integer.valueOf(allModel2.curo).compareTo(Integer.valueOf(allModel1.curo));
    else if ("2".equals(this. activity.orderBy))
      i = Integer.valueOf(allModel1.curo).compareTo(Integer.valueOf(allModel2.curo));
    else if ("3".equals(this. activity.orderBy))
      i = Integer.valueOf(allModel2.avgo).compareTo(Integer.valueOf(allModel1.avgo));
    else if ("4".equals(this. activity.orderBy))
      i = Integer.valueOf(allModel1.avgo).compareTo(Integer.valueOf(allModel2.avgo));
    else if ("5".equals(this. activity.orderBy))
      i = Integer.valueOf(allModel2.maxo).compareTo(Integer.valueOf(allModel1.maxo));
    else if ("6".equals(this. activity.orderBy))
      i = Integer.valueOf(allModel1.maxo).compareTo(Integer.valueOf(allModel2.maxo));
    else if ("7".equals(this. activity.orderBy))
      i = Float.valueOf(allModel2.percent).compareTo(Float.valueOf(allModel1.percent));
    else if ("8".equals( this.activity.orderBy))
      i = Float.valueOf(allModel1.percent).compareTo(Float.valueOf(allModel2.percent));
    return i;
  }
  
  final TrendChartsAllOmissionActivity activity;
}
