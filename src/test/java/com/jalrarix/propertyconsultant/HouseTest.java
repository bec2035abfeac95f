/*
 * Covers the consultant's own house, the house detail screen with its tabs and the screens it
 * opens, the map and navigation, and the house-change request, all against a stub server. Text
 * checks go through shown, which walks only the front activity's decor view and skips hidden
 * views. As a result, texts on screens behind it or in views not shown do not count. Where no
 * visible state shows the result, some tests read private fields by reflection, namely a
 * RecyclerView's scroll listeners and the map screen's marker. tearDown also clears any device
 * position a test gave LocationClient.
 */
package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity;
import com.jalrarix.propertyconsultant.ui.activity.certify.CertificationHouseListActivity;
import com.jalrarix.propertyconsultant.ui.activity.house.ApartmentDetailActivity;
import com.jalrarix.propertyconsultant.ui.activity.house.ApartmentListActivity;
import com.jalrarix.propertyconsultant.ui.activity.house.HouseDetailActivity;
import com.jalrarix.propertyconsultant.ui.activity.house.HouseDetailAlumnActivity;
import com.jalrarix.propertyconsultant.ui.activity.house.HouseDetailImagePreviewActivity;
import com.jalrarix.propertyconsultant.ui.activity.house.HouseListActivity;
import com.jalrarix.propertyconsultant.ui.activity.house.MapHouseActivity;
import com.jalrarix.propertyconsultant.ui.activity.house.ProjectDetailActivity;
import com.jalrarix.propertyconsultant.ui.activity.my.UpdateHouseActivity;
import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity;
import com.lanberen.imagelibrary.camera.CameraActivity;
import com.lanberen.imagelibrary.camera.CameraPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** J14 my house and its change request; J15 house detail and what it opens (album, preview, map, project facts, house types). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class HouseTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
        LocationClient.clearDevicePosition();
    }

    /** The texts shown by the screen in front (its own window only). */
    private static List<String> shown() {
        List<String> out = new ArrayList<>();
        collect(AppHost.top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // cut off at its root.
        if (!v.isShown()) {
            return;
        }
        // Empty labels are skipped, so the list holds only texts that actually appear.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Signs in as the certified consultant and opens his house from the workbench shortcut. */
    private static void openOwnHouse(StubServer server) {
        SignInFlow.signIn(server, "13800000000");
        AppHost.click(R.id.layout_house);
        // Returns only once the detail screen is in front and its house name is drawn.
        AppHost.runUntil(() -> AppHost.top() instanceof HouseDetailActivity && shown().contains("西湖云庭"), 10000);
    }

    /** Taps the shown text in the top-most window without running the app after it. */
    private static void tap(String text) {
        // The last root view is taken as the top-most window, so a dialog or popup over the
        // activity is searched instead of the activity itself.
        List<View> roots = AppHost.rootViews();
        ArrayList<View> found = new ArrayList<>();
        roots.get(roots.size() - 1).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match without running the looper. The caller can then read the intent
        // it started straight away.
        found.get(0).performClick();
    }

    /**
     * The preview screen uses the nav title for the picture position, such as "4/7".
     */
    private static String title() {
        return ((TextView) AppHost.top().findViewById(R.id.tv_nav_title)).getText().toString();
    }

    @Test
    public void detailOfTwoHousesWithTheirTabs() {
        openOwnHouse(server);
        // The news and the developer name come from separate loads, so both are awaited before the
        // texts are read.
        AppHost.runUntil(() -> shown().contains("端午节期间售楼处正常开放。") && shown().contains("杭州安居地产有限公司"), 10000);
        List<String> texts = shown();
        assertTrue(texts.containsAll(List.of("45000元/㎡", "地铁口精装三房，首付低至60万", "2024-09-30", "杭州市西湖区文三路100号",
                "VR看房", "7", "项目动态", "项目详情", "总户数：1200户", "2室2厅1卫", "400万元/套")));
        // three tags at most
        assertTrue(texts.contains("品牌开发商"));
        assertFalse(texts.contains("学区房"));
        // the first page of news holds the 5 newest of 6
        assertFalse(texts.contains("西湖云庭3号楼已封顶，预计年底交付样板段。"));

        // a house without news, selling text or open time (started as an IM house card does)
        AppHost.top().startActivity(new Intent(AppHost.top(), HouseDetailActivity.class)
                .putExtra("lp_id", 1002).putExtra("channel", "xf"));
        AppHost.runUntil(() -> shown().contains("湖滨雅苑") && shown().contains("湖滨置业"), 10000);
        texts = shown();
        // Each section without data is left out entirely rather than shown empty.
        assertFalse(texts.contains("项目动态"));
        assertFalse(texts.contains("开盘时间："));
        assertFalse(texts.contains("VR看房"));
        // A house with no household count shows 待定 in place of a number.
        assertTrue(texts.containsAll(List.of("项目详情", "52000元/㎡", "湖景房", "总户数：待定", "4室2厅2卫")));
    }

    @Test
    public void pictureAndAlbumOpenThePreviewAtThatPicture() {
        openOwnHouse(server);
        // the picker starts with the VR tour, then the first photo
        RecyclerView picker = AppHost.top().findViewById(R.id.picker_housedetail);
        // Position 0 of the picker is the VR entry, so position 1 is the first photo. The preview
        // then counts 7 pictures.
        picker.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof HouseDetailImagePreviewActivity, 10000);
        assertEquals("1/7", title());

        AppHost.click(R.id.ib_nav_right);
        AppHost.runUntil(() -> AppHost.top() instanceof HouseDetailAlumnActivity && shown().contains("实景图（2）"), 10000);
        assertTrue(shown().containsAll(List.of("效果图（3）", "样板间（2）")));
        // The VR entry has no album of its own.
        assertFalse(shown().contains("VR看房（1）"));
        // the first picture of the second album is the 4th of all
        ViewGroup albums = AppHost.top().findViewById(R.id.layout_housedetail_alumn_root);
        ((ViewGroup) albums.getChildAt(3)).getChildAt(0).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof HouseDetailImagePreviewActivity && title().equals("4/7"), 10000);
        ViewGroup tabs = AppHost.top().findViewById(R.id.layout_housedetail_imagepreview);
        // The tab at index 1 carries the 0xFF333333 background once the preview opens at a picture
        // of the second album.
        assertEquals(0xFF333333, ((ColorDrawable) tabs.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void rotatedDetailShowsItsPagesOnceAndOpensNoPicture() {
        openOwnHouse(server);
        RecyclerView picker = AppHost.top().findViewById(R.id.picker_housedetail);
        picker.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof HouseDetailImagePreviewActivity, 10000);
        AppHost.click(R.id.ib_nav_left);
        Activity before = AppHost.top();
        // recreate replays a configuration change such as rotation. The new instance must restore
        // its pages without adding them again.
        before.recreate();
        // the kept picture list comes back at once; the pages are restored and the detail loaded again
        AppHost.runUntil(() -> AppHost.top() != before && shown().contains("端午节期间售楼处正常开放。"), 10000);
        // The extra run gives any stray picture launch time to appear before the front screen is
        // checked.
        AppHost.run(1000);
        assertTrue(AppHost.top() instanceof HouseDetailActivity);
        // Exactly two tabs shows that the restored pages were not added a second time.
        assertEquals(2, ((TabLayout) AppHost.top().findViewById(R.id.tab_housedetail)).getTabCount());
    }

    @Test
    public void detailPagesRedrawnInPlace() throws Exception {
        openOwnHouse(server);
        AppHost.runUntil(() -> shown().contains("端午节期间售楼处正常开放。"), 10000);
        // the news list keeps its one load-more listener when its page arrives
        for (Fragment f : ((FragmentActivity) AppHost.top()).getSupportFragmentManager().getFragments()) {
            // Selects the news page by its "type" argument. Every fragment in the manager must
            // have arguments, or getArguments returns null and the loop throws.
            if (f.getArguments().getInt("type") == 2) {
                // mScrollListeners is RecyclerView's private listener list. A size of 1 shows that
                // no second listener was added when the page arrived.
                Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
                listeners.setAccessible(true);
                assertEquals(1, ((List<?>) listeners.get(f.getView().findViewById(R.id.rv_housedetail))).size());
            }
        }
        // the facts page drawn again holds each house type once
        ((TabLayout) AppHost.top().findViewById(R.id.tab_housedetail)).getTabAt(1).select();
        AppHost.runUntil(() -> shown().contains("更多楼盘信息"), 10000);
        ViewGroup cards = AppHost.top().findViewById(R.id.tv_housedetail_projectinfo_house);
        View list = cards;
        // The facts page is itself a list row, so the loop climbs to the RecyclerView that holds
        // the cards.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).getAdapter().notifyDataSetChanged();
        AppHost.run(500);
        assertEquals(2, cards.getChildCount());
    }

    @Test
    public void houseTypeWithoutAreaIsShownWithoutIt() {
        SignInFlow.signIn(server, "13800000000");
        AppHost.top().startActivity(new Intent(AppHost.top(), HouseDetailActivity.class)
                .putExtra("lp_id", 1002).putExtra("channel", "xf"));
        AppHost.runUntil(() -> shown().contains("湖滨置业") && shown().contains("3室2厅1卫"), 10000);
        AppHost.click(R.id.tv_housedetail_projectinfo_house_more);
        AppHost.runUntil(() -> AppHost.top() instanceof ApartmentListActivity && shown().contains("D户型 三室两厅一卫 面积待测"), 10000);
        // The area 143㎡ belongs to another type. No view holds a bare ㎡, so the type without an
        // area shows no empty unit.
        assertTrue(shown().contains("143㎡"));
        assertFalse(shown().contains("㎡"));
    }

    @Test
    public void mapNavigatesOnlyFromARealFix() {
        // no position yet: the first fixes fail
        openOwnHouse(server);
        // With no device position set, the location fixes of this test fail at first.
        AppHost.click(R.id.tv_housedetail_address);
        AppHost.runUntil(() -> AppHost.top() instanceof MapHouseActivity, 5000);
        AppHost.run(300);
        AppHost.click(R.id.house_map_daohang);
        // Without a fix, navigation stops at the failure toast.
        assertEquals("当前位置获取失败，无法导航", SignInFlow.lastToast());
        LocationClient.setDevicePosition(30.27, 120.13, "杭州");
        // After a position is set, 1.5 s lets a fix arrive. Navigation then reaches the check for
        // an installed map app, which fails because none is installed.
        AppHost.run(1500);
        AppHost.click(R.id.house_map_daohang);
        assertEquals("请安装地图软件后再使用此功能", SignInFlow.lastToast());
    }

    @Test
    public void mapShowsTheHouseAndNavigatesWithAnInstalledMapApp() throws Exception {
        LocationClient.setDevicePosition(30.27, 120.13, "杭州");
        openOwnHouse(server);
        AppHost.click(R.id.tv_housedetail_address);
        AppHost.runUntil(() -> AppHost.top() instanceof MapHouseActivity, 5000);
        assertTrue(shown().contains("杭州市西湖区文三路100号"));
        // houseMarker and Marker.position are private, so the pin's coordinates are read by
        // reflection.
        Field marker = MapHouseActivity.class.getDeclaredField("houseMarker");
        marker.setAccessible(true);
        Field position = Marker.class.getDeclaredField("position");
        position.setAccessible(true);
        LatLng at = (LatLng) position.get(marker.get(AppHost.top()));
        assertEquals(30.280125, at.latitude, 1e-9);
        assertEquals(120.140321, at.longitude, 1e-9);

        AppHost.click(R.id.house_map_daohang);
        assertEquals("请安装地图软件后再使用此功能", SignInFlow.lastToast());
        // Registers a package with a map app's package name in the shadow package manager, so the
        // app's check for installed map apps finds one.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        amap.applicationInfo.enabled = true;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        AppHost.click(R.id.house_map_daohang);
        // The tap runs no looper, so the route intent is read right after the choice in the sheet.
        tap("高德地图");
        Intent route = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // Passing the data string as the assertion message shows the URI when the prefix check
        // fails.
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/?"));
    }

    @Test
    public void projectFactsAndHouseTypes() {
        openOwnHouse(server);
        TabLayout tabs = AppHost.top().findViewById(R.id.tab_housedetail);
        // Tab 1 is the project facts page, which holds the links to the facts and the house types.
        tabs.getTabAt(1).select();
        AppHost.runUntil(() -> shown().contains("更多楼盘信息"), 10000);
        AppHost.click(R.id.tv_housedetail_projectinfo_more);
        AppHost.runUntil(() -> AppHost.top() instanceof ProjectDetailActivity, 5000);
        assertTrue(shown().containsAll(List.of("2026-06-30", "高层", "35%", "安居物业服务有限公司", "1200户")));
        AppHost.click(R.id.ib_nav_left);

        AppHost.click(R.id.tv_housedetail_projectinfo_house_more);
        AppHost.runUntil(() -> AppHost.top() instanceof ApartmentListActivity && shown().contains("3室2厅2卫"), 10000);
        assertTrue(shown().containsAll(List.of("2室2厅1卫", "A户型 两室两厅一卫 89㎡", "118㎡")));
        RecyclerView list = AppHost.top().findViewById(R.id.rv_apartmentlist);
        // Row 1 is the type whose detail shows 118㎡ and 530万元/套.
        list.getChildAt(1).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof ApartmentDetailActivity && shown().contains("530万元/套"), 10000);
        assertTrue(shown().containsAll(List.of("B户型 三室两厅两卫 118㎡", "118㎡", "5号楼", "三开间朝南，主卧套房设计。")));
        // the VR tour comes first
        RecyclerView picker = AppHost.top().findViewById(R.id.picker_apartmentdetail);
        // Position 0 of the apartment picker is the VR tour, which opens the web screen with its
        // url.
        picker.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof MyX5WebActivity, 5000);
        assertEquals("http://api.example/page/vr.html", AppHost.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void houseChangeIsSentThenMyHousesSaysUnderReview() {
        // With automatic approval off, the change stays pending, so my houses later reports it as
        // under review.
        server.autoApprove(false);
        SignInFlow.signIn(server, "13800000000");
        AppHost.click(R.id.tv_index_my);
        AppHost.click(R.id.layout_myhouselist);
        AppHost.runUntil(() -> AppHost.top() instanceof HouseListActivity && shown().contains("西湖云庭"), 10000);
        assertTrue(shown().containsAll(List.of("我的楼盘", "45000元/㎡", "品牌开发商")));

        AppHost.click(R.id.tv_nav_right);
        AppHost.runUntil(() -> AppHost.top() instanceof UpdateHouseActivity, 5000);
        AppHost.click(R.id.iv_fragment_certification3_avatar);
        SignInFlow.clickText("拍照");
        AppHost.runUntil(() -> AppHost.top() instanceof CameraActivity, 5000);
        AppHost.click(R.id.imagelib_camera_shutter);
        AppHost.runUntil(() -> AppHost.top() instanceof CameraPreviewActivity, 5000);
        AppHost.click(R.id.imagelib_preview_confirm);
        AppHost.runUntil(() -> AppHost.top() instanceof UpdateHouseActivity, 5000);
        AppHost.click(R.id.tv_fragment_certification3_house);
        AppHost.runUntil(() -> AppHost.top() instanceof CertificationHouseListActivity && shown().contains("湖滨雅苑"), 10000);
        RecyclerView houses = AppHost.top().findViewById(R.id.rv_cetificationhouselist);
        // Row 1 of the house list is the house the form then shows.
        houses.getChildAt(1).performClick();
        AppHost.runUntil(() -> AppHost.top() instanceof UpdateHouseActivity, 5000);
        assertTrue(shown().contains("湖滨雅苑"));
        AppHost.click(R.id.tv_fragment_certification3_commit);
        // sent and closed (the app toasts the empty result's message)
        AppHost.runUntil(() -> AppHost.top() instanceof HouseListActivity, 10000);

        AppHost.click(R.id.ib_nav_left);
        AppHost.click(R.id.layout_myhouselist);
        // Opening my houses again during the review is refused with this toast, and the main
        // screen stays in front.
        AppHost.runUntil(() -> "资料修改审核中，请耐心等待！".equals(SignInFlow.lastToast()), 10000);
        assertTrue(AppHost.top() instanceof IndexActivity);
    }
}
