/*
 * Full-screen pager for house photos grouped into albums, with one tab per album in a horizontal
 * strip. onCreate flattens every album's thumbnails into urls, records each album's first page in
 * indexes, and builds one ImagePreviewFragment per url. Tapping a tab jumps to its album's first
 * page. Selecting a page updates the title counter, highlights the tab of the album that holds the
 * page, and after 300 ms resizes the neighbouring fragments from the image sizes recorded in
 * point. Disposables collect those timers so onDestroy can cancel them.
 */
package com.jalrarix.propertyconsultant.ui.activity.house;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.facebook.imagepipeline.image.ImageInfo;
import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.bean.NewhousePicResponse;
import com.lanberen.commonlibrary.adapter.ViewPagerFragmentAdapter;
import com.lanberen.commonlibrary.baseact.BaseActivity;
import com.lanberen.imagelibrary.preview.ImagePreviewFragment;
import com.lanberen.imagelibrary.preview.MultiTouchViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class HouseDetailImagePreviewActivity extends BaseActivity {
    // 当前页面
    int currentPosition = 0;
    // 开始页面
    int indexes[];

    ImageButton ib_nav_left;
    ImageButton ib_nav_right;
    TextView tv_nav_title;
    LinearLayout layout_housedetail_imagepreview;
    MultiTouchViewPager imagepreview_viewpager;

    ViewPagerFragmentAdapter adapter;
    ArrayList<TextView> tabs;
    /**
     * Keyed by page index as a string, for example "4". Each entry holds the ImageInfo that
     * fragment reported through its change listener.
     */
    HashMap<String, ImageInfo> point;
    /**
     * Maps each photo's P_id to its thumbnail URL for every album.
     */
    HashMap<String, String> beanMap;
    ArrayList<String> urls;
    ArrayList<Fragment> fragments;
    // The pending neighbour resizes, dropped when the screen closes.
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int initViews() {
        return R.layout.activity_housedetailimagepreview;
    }

    @Override
    public void initParams() {

    }

    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        point = new HashMap<>();

        layout_housedetail_imagepreview = findViewById(R.id.layout_housedetail_imagepreview);
        imagepreview_viewpager = findViewById(R.id.viewpager_housedetail_imagepreview);

        // 标题
        tv_nav_title = findViewById(R.id.tv_nav_title);
        tv_nav_title.setTextColor(Color.WHITE);

        // 左按钮
        ib_nav_left = findViewById(R.id.ib_nav_left);
        ib_nav_left.setImageResource(R.mipmap.ic_arrow_write_left);
        ib_nav_left.setOnClickListener(v -> {
            onBackPressed();
        });
        // 右按钮
        ib_nav_right = findViewById(R.id.ib_nav_right);
        ib_nav_right.setImageResource(R.mipmap.ic_housedetail_alumn);
        ib_nav_right.setOnClickListener(v -> {
            Intent intent = new Intent(HouseDetailImagePreviewActivity.this, HouseDetailAlumnActivity.class);
            // Passes the same album list extra on to the album screen unchanged.
            intent.putExtra("NewhousePicList", getIntent().getSerializableExtra("NewhousePicList"));
            startActivity(intent);
        });

        tabs = new ArrayList<>();
        beanMap = new HashMap<>();
        urls = new ArrayList<>();

        // 算出每个相册集合对应的图的索引（总图的索引）
        // 例如：0-7为相册A，8-15为相册B
        ArrayList<NewhousePicResponse> list = (ArrayList<NewhousePicResponse>) getIntent().getSerializableExtra("NewhousePicList");
        indexes = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                indexes[i] = 0;
            }
            else {
                // A_count is parsed as an integer, so a non-numeric count throws
                // NumberFormatException. With counts "8","5","3" the offsets are 0, 8, 13. The
                // offsets match the pages only if each A_count equals the number of A_photos,
                // because urls is filled from the photos.
                indexes[i] = indexes[i - 1] + Integer.parseInt(list.get(i - 1).getA_count());
            }

            NewhousePicResponse picResponse = list.get(i);
            boolean flag = false;
            for (int j = 0; j < picResponse.getA_photos().size(); j++) {
                NewhousePicResponse.APhotosBean bean = picResponse.getA_photos().get(j);
                beanMap.put(bean.getP_id(), bean.getP_thumb());
                urls.add(bean.getP_thumb());
                // A tab starts highlighted when its album holds a photo whose P_id equals the
                // "finalImageUrl" extra.
                if (bean.getP_id().equals(getIntent().getStringExtra("finalImageUrl"))) {
                    flag = true;
                }
            }

            // 初始化导航
            TextView textView = new TextView(HouseDetailImagePreviewActivity.this);
            textView.setGravity(Gravity.CENTER);
            textView.setText(picResponse.getA_name());
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // This is a final copy of i so the click lambda captures this album's index.
            final int position = i;
            if (flag) {
                textView.setBackgroundColor(Color.parseColor("#333333"));
            }
            else {
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
            textView.setOnClickListener(v -> {
                for (TextView tab : tabs) {
                    tab.setBackgroundColor(Color.TRANSPARENT);
                }
                // The jump is made without smooth scrolling. onPageSelected also fires for the new
                // page and applies the same highlight rules.
                imagepreview_viewpager.setCurrentItem(indexes[position], false);
                textView.setBackgroundColor(Color.parseColor("#333333"));
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(70), LinearLayout.LayoutParams.MATCH_PARENT);
            layout_housedetail_imagepreview.addView(textView, layoutParams);
            tabs.add(textView);
        }

        // If the "position" extra is absent, the start page is 0.
        int position = getIntent().getExtras().getInt("position");

        // 初始化图片显示
        fragments = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            ImagePreviewFragment imagePreviewFragment = ImagePreviewFragment.newInstance(urls.get(i), i);
            // Each fragment reports its loaded image size with its page number; the size is later
            // read back when a neighbouring page is selected.
            imagePreviewFragment.setOnPicChangedListener((page, imageInfo) -> point.put(page + "", imageInfo));
            fragments.add(imagePreviewFragment);
        }
        adapter = new ViewPagerFragmentAdapter(fragments, getSupportFragmentManager());
        imagepreview_viewpager.setAdapter(adapter);
        imagepreview_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                currentPosition = page;
                // Runs on the main thread after 300 ms and refits the previous and next fragments
                // to their recorded sizes. Pages with no entry in point are skipped.
                disposables.add(Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            int previous = page - 1;
                            if (previous >= 0) {
                                if (point.containsKey(previous + "")) {
                                    ((ImagePreviewFragment) fragments.get(previous)).update(point.get(previous + "").getWidth(), point.get(previous + "").getHeight());
                                }
                            }
                            int next = page + 1;
                            if (next <= urls.size()) {
                                if (point.containsKey(next + "")) {
                                    ((ImagePreviewFragment) fragments.get(next)).update(point.get(next + "").getWidth(), point.get(next + "").getHeight());
                                }
                            }
                        }));
                // This shows a one-based counter, so page 2 of 20 photos displays "3/20".
                tv_nav_title.setText((page + 1) + "/" + urls.size());
                boolean flag = false;
                // Finds the album holding the page, where the first offset greater than it marks the
                // album after it. indexes[0] is 0, so the else branch never runs at album == 0. With
                // offsets 0, 8, 16, page 10 highlights tab 1 and page 17 highlights the last tab.
                for (int album = 0; album < indexes.length; album++) {
                    if (page >= indexes[album]) {
                        // 当前页面在最后一个集合
                        if (page >= indexes[indexes.length - 1]) {
                            for (TextView textView : tabs) {
                                textView.setBackgroundColor(Color.TRANSPARENT);
                            }
                            tabs.get(tabs.size() - 1).setBackgroundColor(Color.parseColor("#333333"));
                            flag = true;
                        }
                    }
                    else {
                        for (TextView textView : tabs) {
                            textView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        tabs.get(album - 1).setBackgroundColor(Color.parseColor("#333333"));
                        flag = true;
                        break;
                    }
                }
                // Falls back to the first tab when the loop set no highlight.
                if (!flag) {
                    for (TextView textView : tabs) {
                        textView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    tabs.get(0).setBackgroundColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // If position is 0, ViewPager is already on that page and does not call onPageSelected.
        // For that reason the title is set explicitly on the next line.
        imagepreview_viewpager.setCurrentItem(position);
        tv_nav_title.setText((position + 1) + "/" + urls.size());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 获得当前page的位置
        int position = intent.getIntExtra("position", 0);
        // Only moves the pager; the title and tab highlight then follow through onPageSelected. A
        // missing extra means page 0.
        imagepreview_viewpager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        // Pending resize timers are cancelled before teardown so they cannot touch fragments after
        // the activity is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
