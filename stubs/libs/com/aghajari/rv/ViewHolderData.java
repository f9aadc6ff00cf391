// Stand-in for the Amir RecyclerView B4A library's ViewHolderData: a RecyclerView.ViewHolder made from a view.
package com.aghajari.rv;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewHolderData extends AbsObjectWrapper<RecyclerView.ViewHolder> {
	public void Initialize2(View itemView) {
		setObject(new RecyclerView.ViewHolder(itemView) {
		});
	}

	public View getItemView() {
		return getObject().itemView;
	}
}
