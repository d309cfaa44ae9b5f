/*
 * Shows the videos of one album in a two-column grid, loading them page by page from the network
 * and marking each video's download state. initData reads the album from the launching intent and
 * requests page 1. Scrolling to the end calls tryLoadMore for the next page, and getList's
 * callback replaces or extends the shared datas list that the adapter draws from.
 * Download-progress and delete events from the event bus update matching entries in place. A
 * video's downState sets both its button label and what a tap does: 0 starts a download, 1 shows
 * progress, 2 plays.
 */
package com.norbenor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbenor.annotations.IEventBus;
import com.norbenor.base.BaseActivity;
import com.norbenor.base.BaseVH2;
import com.norbenor.manager.MusicManager;
import com.norbenor.net.MusicApi;
import com.norbenor.net.bean.VideoAlbumBean;
import com.norbenor.net.bean.VideoBean;
import com.norbenor.net.bean.VideoListBean;
import com.norbenor.net2.IHttpCallBack;
import com.norbenor.utils.ListUtils;
import com.norbenor.utils.YToast;
import com.norbenor.widget.MyRecyclerView;
import com.example.huoying.DownloadManager;
import com.example.huoying.MyApplication;
import com.example.huoying.databinding.ActivityVideoDetailBinding;
import com.example.huoying.databinding.ItemVideoDetailBinding;
import com.example.huoying.db.DeleteEvent;
import com.example.huoying.download.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@IEventBus
public class VideoDetailActivity extends BaseActivity<ActivityVideoDetailBinding> {
    /**
     * Backing list that the adapter and view holders read by position; page 1 replaces it and
     * later pages are merged into it.
     */
    private List<VideoBean> datas = new ArrayList<>();
    private NetAdapter netAdapter;
    private VideoAlbumBean albumBean;
    /**
     * Page number of the latest request, starting at 1; tryLoadMore advances it before fetching,
     * and a failed fetch rolls it back.
     */
    private int pageNum = 1;
    /**
     * True while a request is in flight, so scroll-triggered load-more calls don't start
     * overlapping requests.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        viewBinding.rv.setEmptyView(viewBinding.empty.getRoot());
        viewBinding.rv.setAdapter(netAdapter = new NetAdapter());
        // The grid calls this when the user scrolls to the end; tryLoadMore decides whether a
        // request is actually sent.
        viewBinding.rv.setLoadMoreInterface(new MyRecyclerView.LoadMoreInterface() {
            @Override
            public void loadMore() {
                tryLoadMore();
            }
        });
    }

    private void tryLoadMore() {
        // Skip while a page is loading, or once as many videos are loaded as the album declares.
        if (loading || !hasMore()) {
            return;
        }
        pageNum++;
        getList();
    }

    private boolean hasMore() {
        // The album's declared video count is the target: with 20 of 45 loaded, more pages remain;
        // with 45 of 45, paging stops.
        return datas.size() < albumBean.getVideo_list_num();
    }


    @Override
    protected void initData() {
        // The album arrives as a serializable extra under "data"; without it there is no album id
        // to request.
        albumBean = (VideoAlbumBean) getIntent().getSerializableExtra("data");
        try {
            if (albumBean == null) {
                YToast.shortToast(MyApplication.getInstance(), "获取信息失败");
                // The return inside the try also skips the getList call below, so no request is
                // made for a missing album.
                finish();
                return;
            }
            viewBinding.tvAlbumName.setText(albumBean.getVideo_list_title());
            viewBinding.tvSongCount.setText("共" + albumBean.getVideo_list_num() + "首");
        } catch (Exception e) {
            e.printStackTrace();
        }
        getList();
    }

    private void getList() {
        // Set before the call and cleared in both callbacks, so tryLoadMore can't start a second
        // request in the meantime.
        loading = true;
        MusicApi.getVideoDetail_new(getContext(), albumBean.getId(), pageNum, new IHttpCallBack<VideoListBean>() {
            @Override
            public void onFail(Call call, Exception e) {
                loading = false;
                // The next load-more asks for the failed page again.
                if (pageNum > 1) {
                    pageNum--;
                }
                YToast.shortToast(getContext(), "加载失败");
            }

            @Override
            public void onSuccess(Call call, VideoListBean listBean) {
                loading = false;
                // Page 1 replaces the list outright; later pages are merged into the existing
                // list, keeping earlier entries.
                if (pageNum == 1) {
                    datas = listBean.getData();
                } else {
                    ListUtils.mergeList(datas, listBean.getData());
                }
                // The whole list is re-checked, not only the new page, so every video already on
                // disk shows the play state.
                checkDownload(datas);
                netAdapter.notifyDataSetChanged();
            }
        });
    }

    private void checkDownload(List<VideoBean> datas) {
        // This only raises entries to state 2; entries not reported as downloaded keep whatever
        // state they already had.
        if (ListUtils.isValid(datas)) {
            for (VideoBean data : datas) {
                if (DownloadManager.getInstance().isDownload(data)) {
                    data.setDownState(2);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadInfo event) {
        // Only type 2 events concern this screen; all others are ignored.
        if (event.getType() != 2) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            VideoBean bean = datas.get(i);
            // Videos are matched by their detail path against the event's URL, and only the first
            // match is updated.
            if (TextUtils.equals(bean.getVideo_detail_path(), event.getUrl())) {
                // Whole-number percent done: 512 of 2048 gives 51200 / 2048 = 25. Multiplying by
                // 100L before dividing keeps the fraction from truncating to 0.
                bean.setProgress((int) (event.getProgress() * 100L / event.getTotal()));
                // A status of "over" marks the video finished (state 2); any other status keeps it
                // in progress (state 1).
                if ("over".equals(event.getDownloadStatus())) {
                    bean.setDownState(2);
                } else {
                    bean.setDownState(1);
                }
                netAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteEvent event) {

        // Resets every video with the deleted id to state 0, redrawing only the rows whose state
        // actually changes.
        if (event.getType() == 2) {
            for (int i = 0; i < datas.size(); i++) {
                if (TextUtils.equals(datas.get(i).getId(), event.getId())) {
                    if (datas.get(i).getDownState() != 0) {
                        datas.get(i).setDownState(0);
                        netAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }


    private void downloadVideo(VideoBean bean) {
        DownloadManager.getInstance().downloadVideo(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class NetAdapter extends RecyclerView.Adapter<VideoVH> {

        @NonNull
        @Override
        public VideoVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoVH(ItemVideoDetailBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoVH holder, int position) {
            holder.update(position);
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }
    }

    private class VideoVH extends BaseVH2<ItemVideoDetailBinding> {

        public VideoVH(ItemVideoDetailBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void update(int position) {
            // The click listeners capture bean and re-read its downState on each tap, so a state
            // change after binding still takes effect.
            final VideoBean bean = datas.get(position);

            viewBinding.tvName.setText(bean.getVideo_detail_title());
            viewBinding.tvDes.setText(bean.getVideo_detail_type());
            // States outside 0..2 leave whatever label the recycled view last showed.
            if (bean.getDownState() == 0) {
                viewBinding.btnDownload.setText("下载");
            } else if (bean.getDownState() == 1) {
                viewBinding.btnDownload.setText(bean.getProgress() + "%");
            } else if (bean.getDownState() == 2) {
                viewBinding.btnDownload.setText("播放");
            }
            viewBinding.btnDownload.setOnClickListener(v -> {
                if (bean.getDownState() == 2) {
                    // Plays just this video: the player queue becomes a one-item list at index 0,
                    // with type 2, before the player opens.
                    MusicManager.getInstance().setMusicType(2);
                    List list = new ArrayList<>();
                    list.add(bean);
                    MusicManager.getInstance().setMusicList(list);
                    MusicManager.getInstance().setCurIndex(0);
                    JumpUtils.jumpVideoPlay(v.getContext(), bean);
                } else if (bean.getDownState() == 0) {
                    downloadVideo(bean);
                }
            });
            viewBinding.getRoot().setOnClickListener(v -> {
                // Row taps never start a download; an undownloaded video only gets a prompt.
                if (bean.getDownState() == 2) {
                    MusicManager.getInstance().setMusicType(2);
                    List list = new ArrayList<>();
                    list.add(bean);
                    MusicManager.getInstance().setMusicList(list);
                    MusicManager.getInstance().setCurIndex(0);
                    JumpUtils.jumpVideoPlay(v.getContext(), bean);
                } else {
                    YToast.shortToast(getContext(), "请先下载");
                }
            });
        }
    }
}
