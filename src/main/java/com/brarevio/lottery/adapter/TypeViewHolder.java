/*
 * Holds the title label of one TypeAdapter grid cell and is stored as that cell's tag for reuse.
 */
package com.brarevio.lottery.adapter;

import android.widget.TextView;

final class TypeViewHolder 
{
	public TextView label;
    final TypeAdapter adapter;

    private TypeViewHolder(TypeAdapter adapter)
    {
        this.adapter = adapter;
    }

    TypeViewHolder(TypeAdapter adapter, byte marker)
    {
        this(adapter);
    }
}
