// Stand-in for the Amir RecyclerView B4A library's adapter: items come from the events
// EventName_GetItemCount, _GetItemViewType(position), _onCreateViewHolder(holder As Panel, viewType),
// _onBindViewHolder(holder As Panel, position), _onItemClick / _onItemLongClick(holder, position).
package com.aghajari.rv;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

@SuppressWarnings("rawtypes")
public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {
	/** LOOP_FULL repeats the items without end in both directions. */
	public static final int LOOP_NEVER = 0, LOOP_FULL = 1;

	public void Initialize(BA ba, String EventName, int loop) {
		setObject(new Adapter(ba, EventName.toLowerCase(BA.cul), loop == LOOP_FULL));
	}

	public void NotifyDataSetChanged() {
		getObject().notifyDataSetChanged();
	}

	public void NotifyDataItemChanged(int position) {
		getObject().notifyItemChanged(position);
	}

	public void NotifyDataItemInserted(int position) {
		getObject().notifyItemInserted(position);
	}

	public void NotifyDataItemRangeInserted(int start, int count) {
		getObject().notifyItemRangeInserted(start, count);
	}

	public void NotifyDataItemRemoved(int position) {
		getObject().notifyItemRemoved(position);
	}

	static int number(Object o) {
		return o == null ? 0 : (int) BA.ObjectToNumber(o);
	}

	static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		final BA ba;
		final String ev;
		final boolean loop;

		Adapter(BA ba, String ev, boolean loop) {
			this.ba = ba;
			this.ev = ev;
			this.loop = loop;
		}

		int count() {
			return number(ba.raiseEvent2(null, true, ev + "_getitemcount", false));
		}

		int real(int position) {
			return loop ? position % count() : position;
		}

		@Override
		public int getItemCount() {
			int n = count();
			return loop && n > 0 ? Integer.MAX_VALUE : n;
		}

		@Override
		public int getItemViewType(int position) {
			return number(ba.raiseEvent2(null, true, ev + "_getitemviewtype", false, real(position)));
		}

		@Override
		public void onAttachedToRecyclerView(RecyclerView rv) {
			int n = loop ? count() : 0;
			if (n > 0)
				rv.scrollToPosition(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % n);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			final PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, "");
			p.getObject().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			final RecyclerView.ViewHolder h = new RecyclerView.ViewHolder(p.getObject()) {
			};
			ba.raiseEvent2(p.getObject(), true, ev + "_oncreateviewholder", false, p, viewType);
			if (ba.subExists(ev + "_onitemclick"))
				h.itemView.setOnClickListener(v -> ba.raiseEvent(v, ev + "_onitemclick", p, real(h.getAdapterPosition())));
			if (ba.subExists(ev + "_onitemlongclick"))
				h.itemView.setOnLongClickListener(v -> {
					ba.raiseEvent(v, ev + "_onitemlongclick", p, real(h.getAdapterPosition()));
					// not consumed: the item click follows when the finger lifts
					return false;
				});
			return h;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
			ba.raiseEvent2(h.itemView, true, ev + "_onbindviewholder", false,
					AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), h.itemView), real(position));
		}
	}
}
