/*
 * Dialog listing the user's requested songs, fetched page by page and appended as the list
 * scrolls. onInit wires the close button, starts the first load and installs the adapter. The
 * load-more hook calls the same loadData, whose callback grows the shared datas list that the
 * adapter reads.
 */
package com.norbenor.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbenor.annotation.XClickUtil;
import com.norbenor.base.BaseDialog;
import com.norbenor.base.BaseVH2;
import com.norbenor.net.MusicApi;
import com.norbenor.net.bean.BaseListBean;
import com.norbenor.net.bean.RequestListBean;
import com.norbenor.net2.IHttpCallBack;
import com.norbenor.utils.YLog;
import com.norbenor.utils.YToast;
import com.norbenor.widget.MyRecyclerView;
import com.example.huoying.MyApplication;
import com.example.huoying.databinding.DialogMyrequestBinding;
import com.example.huoying.databinding.ItemMyrequestListBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @description: 我的点歌列表
 */
public class MyRequestDialog extends BaseDialog<DialogMyrequestBinding> {
	private RAdapter adapter;
	/**
	 * Next page to request; it advances only after a successful, non-empty page.
	 */
	int pageNum = 1;
	private List<RequestListBean> datas = new ArrayList<>();
	/**
	 * Blocks a second request while one is still pending.
	 */
	private boolean loading;

	public MyRequestDialog(Context context) {
		super(context);
	}

	@Override
	protected void onInit() {
		viewBinding.ivCancle.setOnClickListener(v -> {
			YLog.d("aroundJoinPoint");
			// ignore rapid repeated clicks
			if (v != null && !XClickUtil.isFastDoubleClick(v, 650L)) {
				cancel();
			}
		});
		loadData();
		viewBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
		viewBinding.rv.setAdapter(adapter = new RAdapter());
		viewBinding.rv.setLoadMoreInterface(new MyRecyclerView.LoadMoreInterface() {
			@Override
			public void loadMore() {
				loadData();
			}
		});
		adapter.notifyDataSetChanged();
	}

	private void loadData() {
		if (loading) {
			return;
		}
		loading = true;
		MusicApi.getMyRequestList(getContext(), pageNum, new IHttpCallBack<BaseListBean<RequestListBean>>() {
			@Override
			public void onSuccess(Call call, BaseListBean<RequestListBean> requestListBaseListBean) {
				loading = false;
				// An unsuccessful or empty response leaves pageNum unchanged, so the next scroll
				// to the end asks for the same page again.
				if (!requestListBaseListBean.isSuccess()) {
					return;
				}
				if (requestListBaseListBean.getData().size() <= 0) {
					return;
				}
				pageNum++;
				// Pages are appended, never replaced, so rows keep the order in which the pages
				// arrived.
				datas.addAll(requestListBaseListBean.getData());
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFail(Call call, Exception e) {
				// A failure also keeps pageNum, so the same page is retried on the next load-more.
				loading = false;
				YToast.shortToast(MyApplication.getInstance(), "获取失败");
			}
		});
	}

	private class RAdapter extends RecyclerView.Adapter<SongVH> {

		@NonNull
		@Override
		public SongVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new SongVH(ItemMyrequestListBinding.inflate(LayoutInflater.from(getContext()), parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull SongVH holder, int position) {
			holder.update(position);
		}

		@Override
		public int getItemCount() {
			return datas.size();
		}
	}

	private class SongVH extends BaseVH2<ItemMyrequestListBinding> {

		public SongVH(ItemMyrequestListBinding viewBinding) {
			super(viewBinding);
		}

		@Override
		public void update(int position) {
			RequestListBean mBaseBean = datas.get(position);
			// Concatenating with "" turns each field, numbers included, into text; a null field
			// shows as "null".
			viewBinding.tvName.setText(mBaseBean.name + "");
			viewBinding.tvNum.setText(mBaseBean.id + "");
			viewBinding.tvType.setText(mBaseBean.type + "");
			viewBinding.tvReward.setText(mBaseBean.integral + "");
			viewBinding.tvMode.setText(mBaseBean.transfer + "");
			viewBinding.tvAuthor.setText(mBaseBean.singer + "");
			viewBinding.tvHot.setText(mBaseBean.praiseCount + "");
		}
	}


	@Override
	public void show() {
		super.show();
		// Re-centers the dialog in the window after the base show, on every call.
		showOnWindowCenter();
	}
}
