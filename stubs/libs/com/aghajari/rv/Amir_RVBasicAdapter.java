// Stand-in for the Amir RecyclerView B4A library's basic adapter: EventName_GetItemCount,
// EventName_onCreateViewHolder(viewType) returning a ViewHolderData, EventName_onBindViewHolder(holder, position).
package com.aghajari.rv;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("rawtypes")
public class Amir_RVBasicAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {
	public void Initialize(final BA ba, String EventName) {
		final String ev = EventName.toLowerCase(BA.cul);
		setObject(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public int getItemCount() {
				return Amir_RVAdapter.number(ba.raiseEvent2(null, true, ev + "_getitemcount", false));
			}

			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				return ((ViewHolderData) ba.raiseEvent2(null, true, ev + "_oncreateviewholder", false, viewType)).getObject();
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
				ba.raiseEvent2(h.itemView, true, ev + "_onbindviewholder", false,
						AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(), h), position);
			}
		});
	}
}
