/*
 * Binds a MainActivity to the views of its inflated layout using ButterKnife. The constructor
 * looks up each view by resource id, checks its type and stores it in the matching field of the
 * activity. For 28 of those views it also attaches a click listener that forwards to the
 * activity's single onViewClicked method. unbind reverses all of this: it clears the activity's
 * view fields and detaches every listener. The binding object holds the activity and the clickable
 * views between the two calls, so it must be built after the layout exists and unbound at most
 * once.
 */
package com.peltanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanor.R;
import com.peltanor.ui.RegularTextView;

/**
 * Implementing Unbinder lets the activity keep this object and release every binding with one
 * unbind call, without knowing the individual fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is set to null by unbind, and that null is the
     * marker that stops a second unbind.
     */
    private MainActivity target;
    /**
     * Each of these View fields is kept only so unbind can remove the click listener later. Views
     * bound without a listener are stored on the activity alone and get no field here.
     */
    private View ivMenuView;
    private View menuStoryView;
    private View menuMybooksView;
    private View menuBooksView;
    private View menuFreebooksView;
    private View menuGalleryView;
    private View menuVideoView;
    private View menuExclusiveView;
    private View menuPrizescreenView;
    private View llEditprofileView;
    private View llBookpointView;
    private View llRefpointView;
    private View llTokennumView;
    private View llMybooksView;
    private View llNotificationView;
    private View llApplanguageView;
    private View llAboutusView;
    private View llContactusView;
    private View llFeedbackView;
    private View llShareView;
    private View llLogoutView;
    private View llHomeView;
    private View llDailythoughtView;
    private View menuHomeView;
    private View ivYoutubeView;
    private View ivShareappView;
    private View llPaidbookView;
    private View llTermsconditonView;

    /**
     * Convenience constructor for the usual activity case. It searches the whole window rather
     * than one subtree, so it only works once the activity has set its content view.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the root of the window's hierarchy, so every id below can be found no
        // matter where the layout places it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The main binding constructor. Every lookup runs in order, and the first missing or wrongly
     * typed view throws at once. The fields assigned before that point stay set on the activity,
     * while no Unbinder is returned to clear them.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // The target is stored first so that unbind has it. It is also captured by the final
        // parameter that each anonymous listener below uses.
        this.target = target;

        // One local is reused for each clickable view: it is looked up, cast into the activity
        // field, saved in this class's field, and then given its listener.
        View view;
        // findRequiredView throws IllegalStateException when no view with this id exists under
        // source. The quoted text is used only to build that error message, naming the field and
        // method that needed the view.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout declares a
        // different class. The activity field therefore never holds a mismatched type.
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // The uncast reference is kept here so unbind can detach the listener even after the
        // activity field has been nulled.
        ivMenuView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // debounced click is still pending. Quick repeated taps across these views therefore reach
        // the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same method. The View passed in is
                // the only thing that tells the activity which control was tapped, for example
                // through its id.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. No listener is
        // needed here, so the view is not kept in this class.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", RegularTextView.class);
        target.ivBell = Utils.findRequiredViewAsType(source, R.id.iv_bell, "field 'ivBell'", ImageView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        // The layout must declare this view as the support library Toolbar. A framework Toolbar at
        // this id would fail the type check.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabStory = Utils.findRequiredViewAsType(source, R.id.tab_story, "field 'tabStory'", ImageView.class);
        // The menu item and its tab icon above are separate views with separate ids. Only the menu
        // item gets a click listener, so taps on the icon alone reach the activity only if they
        // fall within the menu item.
        view = Utils.findRequiredView(source, R.id.menu_story, "field 'menuStory' and method 'onViewClicked'");
        target.menuStory = Utils.castView(view, R.id.menu_story, "field 'menuStory'", LinearLayout.class);
        menuStoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabMybooks = Utils.findRequiredViewAsType(source, R.id.tab_mybooks, "field 'tabMybooks'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.menu_mybooks, "field 'menuMybooks' and method 'onViewClicked'");
        target.menuMybooks = Utils.castView(view, R.id.menu_mybooks, "field 'menuMybooks'", LinearLayout.class);
        menuMybooksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The lookups below follow the same three patterns: required with type check only,
        // required with cast and click listener, or both for the same id.
        target.tabBooks = Utils.findRequiredViewAsType(source, R.id.tab_books, "field 'tabBooks'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.menu_books, "field 'menuBooks' and method 'onViewClicked'");
        target.menuBooks = Utils.castView(view, R.id.menu_books, "field 'menuBooks'", LinearLayout.class);
        menuBooksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabFreebooks = Utils.findRequiredViewAsType(source, R.id.tab_freebooks, "field 'tabFreebooks'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.menu_freebooks, "field 'menuFreebooks' and method 'onViewClicked'");
        target.menuFreebooks = Utils.castView(view, R.id.menu_freebooks, "field 'menuFreebooks'", LinearLayout.class);
        menuFreebooksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabGallery = Utils.findRequiredViewAsType(source, R.id.tab_gallery, "field 'tabGallery'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.menu_gallery, "field 'menuGallery' and method 'onViewClicked'");
        target.menuGallery = Utils.castView(view, R.id.menu_gallery, "field 'menuGallery'", LinearLayout.class);
        menuGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabVideos = Utils.findRequiredViewAsType(source, R.id.tab_videos, "field 'tabVideos'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.menu_video, "field 'menuVideo' and method 'onViewClicked'");
        target.menuVideo = Utils.castView(view, R.id.menu_video, "field 'menuVideo'", LinearLayout.class);
        menuVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tab icon and the book-name text are bound between the two menu items. No lookup
        // depends on an earlier one, so the order only decides which missing view is reported
        // first.
        target.tabExclusive = Utils.findRequiredViewAsType(source, R.id.tab_exclusive, "field 'tabExclusive'", ImageView.class);
        target.tvBookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tvBookname'", RegularTextView.class);
        view = Utils.findRequiredView(source, R.id.menu_exclusive, "field 'menuExclusive' and method 'onViewClicked'");
        target.menuExclusive = Utils.castView(view, R.id.menu_exclusive, "field 'menuExclusive'", LinearLayout.class);
        menuExclusiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The icon id says prizescheme while the clickable item id says prizescreen. Both have to
        // exist in the layout as written, or binding fails.
        target.tabPrizescheme = Utils.findRequiredViewAsType(source, R.id.tab_prizescheme, "field 'tabPrizescheme'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.menu_prizescreen, "field 'menuPrizescreen' and method 'onViewClicked'");
        target.menuPrizescreen = Utils.castView(view, R.id.menu_prizescreen, "field 'menuPrizescreen'", LinearLayout.class);
        menuPrizescreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These container views have no listener. They are stored only so the activity can change
        // their content or visibility directly.
        target.appMenu = Utils.findRequiredViewAsType(source, R.id.app_menu, "field 'appMenu'", LinearLayout.class);
        // The FrameLayout check means this id must be a FrameLayout or a subclass of it.
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.ivUserprofile = Utils.findRequiredViewAsType(source, R.id.iv_userprofile, "field 'ivUserprofile'", ImageView.class);
        target.tvEditprofile = Utils.findRequiredViewAsType(source, R.id.tv_editprofile, "field 'tvEditprofile'", RegularTextView.class);
        // Drawer entries start here. Each clickable LinearLayout row gets the same forwarding
        // listener as the bottom menu items, and its text views are bound separately without
        // listeners.
        view = Utils.findRequiredView(source, R.id.ll_editprofile, "field 'llEditprofile' and method 'onViewClicked'");
        target.llEditprofile = Utils.castView(view, R.id.ll_editprofile, "field 'llEditprofile'", LinearLayout.class);
        llEditprofileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBookpoint = Utils.findRequiredViewAsType(source, R.id.tv_bookpoint, "field 'tvBookpoint'", RegularTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bookpoint, "field 'llBookpoint' and method 'onViewClicked'");
        target.llBookpoint = Utils.castView(view, R.id.ll_bookpoint, "field 'llBookpoint'", LinearLayout.class);
        llBookpointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRefPoints = Utils.findRequiredViewAsType(source, R.id.tv_ref_points, "field 'tvRefPoints'", RegularTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_refpoint, "field 'llRefpoint' and method 'onViewClicked'");
        target.llRefpoint = Utils.castView(view, R.id.ll_refpoint, "field 'llRefpoint'", LinearLayout.class);
        llRefpointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTokennumber = Utils.findRequiredViewAsType(source, R.id.tv_tokennumber, "field 'tvTokennumber'", RegularTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tokennum, "field 'llTokennum' and method 'onViewClicked'");
        target.llTokennum = Utils.castView(view, R.id.ll_tokennum, "field 'llTokennum'", LinearLayout.class);
        llTokennumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The drawer row ll_mybooks is a different view from menu_mybooks above, even though both
        // forward to onViewClicked. Their ids are what tell them apart.
        view = Utils.findRequiredView(source, R.id.ll_mybooks, "field 'llMybooks' and method 'onViewClicked'");
        target.llMybooks = Utils.castView(view, R.id.ll_mybooks, "field 'llMybooks'", LinearLayout.class);
        llMybooksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Notification, language, about, contact, feedback, share and logout rows are all bound
        // the same way. Each needs its own field below, because unbind detaches listeners one
        // field at a time.
        view = Utils.findRequiredView(source, R.id.ll_notification, "field 'llNotification' and method 'onViewClicked'");
        target.llNotification = Utils.castView(view, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
        llNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_applanguage, "field 'llApplanguage' and method 'onViewClicked'");
        target.llApplanguage = Utils.castView(view, R.id.ll_applanguage, "field 'llApplanguage'", LinearLayout.class);
        llApplanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAboutus = Utils.findRequiredViewAsType(source, R.id.tv_aboutus, "field 'tvAboutus'", RegularTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus' and method 'onViewClicked'");
        target.llAboutus = Utils.castView(view, R.id.ll_aboutus, "field 'llAboutus'", LinearLayout.class);
        llAboutusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContactus = Utils.findRequiredViewAsType(source, R.id.tv_contactus, "field 'tvContactus'", RegularTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_contactus, "field 'llContactus' and method 'onViewClicked'");
        target.llContactus = Utils.castView(view, R.id.ll_contactus, "field 'llContactus'", LinearLayout.class);
        llContactusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
        target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        llFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
        target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
        llLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The drawer container and the DrawerLayout itself are plain typed lookups. The
        // DrawerLayout type check uses the support v4 class imported above.
        target.inDrawer = Utils.findRequiredViewAsType(source, R.id.in_drawer, "field 'inDrawer'", LinearLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // Home appears both as a drawer row here and as a bottom menu item further down. The two
        // are distinct views with distinct listeners that lead to the same handler.
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
        target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        llHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dailythought, "field 'llDailythought' and method 'onViewClicked'");
        target.llDailythought = Utils.castView(view, R.id.ll_dailythought, "field 'llDailythought'", LinearLayout.class);
        llDailythoughtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", RegularTextView.class);
        target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.menu_home, "field 'menuHome' and method 'onViewClicked'");
        target.menuHome = Utils.castView(view, R.id.menu_home, "field 'menuHome'", LinearLayout.class);
        menuHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The image buttons below are bound with a cast to ImageView and also get click listeners,
        // like the LinearLayout rows.
        view = Utils.findRequiredView(source, R.id.iv_youtube, "field 'ivYoutube' and method 'onViewClicked'");
        target.ivYoutube = Utils.castView(view, R.id.iv_youtube, "field 'ivYoutube'", ImageView.class);
        ivYoutubeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shareapp, "field 'ivShareapp' and method 'onViewClicked'");
        target.ivShareapp = Utils.castView(view, R.id.iv_shareapp, "field 'ivShareapp'", ImageView.class);
        ivShareappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_paidbook, "field 'llPaidbook' and method 'onViewClicked'");
        target.llPaidbook = Utils.castView(view, R.id.ll_paidbook, "field 'llPaidbook'", LinearLayout.class);
        llPaidbookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text view is bound without a listener. It is displayed next to the last clickable
        // drawer row, which follows.
        target.tvRefrelcode = Utils.findRequiredViewAsType(source, R.id.tv_refrelcode, "field 'tvRefrelcode'", RegularTextView.class);
        // This is the last lookup, so reaching the end of the constructor means all required views
        // were found with the expected types.
        view = Utils.findRequiredView(source, R.id.ll_termsconditon, "field 'llTermsconditon' and method 'onViewClicked'");
        target.llTermsconditon = Utils.castView(view, R.id.ll_termsconditon, "field 'llTermsconditon'", LinearLayout.class);
        llTermsconditonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local first because it is cleared right after, and the clearing
        // below still needs the activity.
        MainActivity target = this.target;
        // A second call finds the field already null and fails here. The activity fields and
        // listeners are never cleared twice or touched after release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing before the field cleanup makes unbind single-use even if a later step throws.
        this.target = null;

        // Every view field set in the constructor is nulled, including those bound without a
        // listener. The activity then stops pointing at views of a layout it no longer uses.
        target.ivMenu = null;
        target.ivLogo = null;
        target.ivBell = null;
        target.ivSearch = null;
        target.toolbar = null;
        target.tabStory = null;
        target.menuStory = null;
        target.tabMybooks = null;
        target.menuMybooks = null;
        target.tabBooks = null;
        target.menuBooks = null;
        target.tabFreebooks = null;
        target.menuFreebooks = null;
        target.tabGallery = null;
        target.menuGallery = null;
        target.tabVideos = null;
        target.menuVideo = null;
        target.tabExclusive = null;
        target.tvBookname = null;
        target.menuExclusive = null;
        target.tabPrizescheme = null;
        target.menuPrizescreen = null;
        target.appMenu = null;
        target.contentFrame = null;
        target.llTop = null;
        target.ivUserprofile = null;
        target.tvEditprofile = null;
        target.llEditprofile = null;
        target.tvBookpoint = null;
        target.llBookpoint = null;
        target.tvRefPoints = null;
        target.llRefpoint = null;
        target.tvTokennumber = null;
        target.llTokennum = null;
        target.llMybooks = null;
        target.llNotification = null;
        target.llApplanguage = null;
        target.tvAboutus = null;
        target.llAboutus = null;
        target.tvContactus = null;
        target.llContactus = null;
        target.llFeedback = null;
        target.llShare = null;
        target.llLogout = null;
        target.inDrawer = null;
        target.drawerLayout = null;
        target.llHome = null;
        target.llDailythought = null;
        target.tvUsername = null;
        target.tabHome = null;
        target.menuHome = null;
        target.ivYoutube = null;
        target.ivShareapp = null;
        target.llPaidbook = null;
        target.tvRefrelcode = null;
        target.llTermsconditon = null;

        // Removing the listener matters because each anonymous listener holds the activity through
        // the captured target. A view outliving the activity would otherwise keep the activity
        // reachable.
        ivMenuView.setOnClickListener(null);
        // The saved view is dropped after its listener, so this binding object no longer holds any
        // view either.
        ivMenuView = null;
        menuStoryView.setOnClickListener(null);
        menuStoryView = null;
        menuMybooksView.setOnClickListener(null);
        menuMybooksView = null;
        menuBooksView.setOnClickListener(null);
        menuBooksView = null;
        menuFreebooksView.setOnClickListener(null);
        menuFreebooksView = null;
        menuGalleryView.setOnClickListener(null);
        menuGalleryView = null;
        menuVideoView.setOnClickListener(null);
        menuVideoView = null;
        menuExclusiveView.setOnClickListener(null);
        menuExclusiveView = null;
        menuPrizescreenView.setOnClickListener(null);
        menuPrizescreenView = null;
        llEditprofileView.setOnClickListener(null);
        llEditprofileView = null;
        llBookpointView.setOnClickListener(null);
        llBookpointView = null;
        llRefpointView.setOnClickListener(null);
        llRefpointView = null;
        llTokennumView.setOnClickListener(null);
        llTokennumView = null;
        // The drawer-row views are detached in the same order they were bound. Order does not
        // matter here, since no step depends on another.
        llMybooksView.setOnClickListener(null);
        llMybooksView = null;
        llNotificationView.setOnClickListener(null);
        llNotificationView = null;
        llApplanguageView.setOnClickListener(null);
        llApplanguageView = null;
        llAboutusView.setOnClickListener(null);
        llAboutusView = null;
        llContactusView.setOnClickListener(null);
        llContactusView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        llLogoutView.setOnClickListener(null);
        llLogoutView = null;
        llHomeView.setOnClickListener(null);
        llHomeView = null;
        llDailythoughtView.setOnClickListener(null);
        llDailythoughtView = null;
        menuHomeView.setOnClickListener(null);
        menuHomeView = null;
        ivYoutubeView.setOnClickListener(null);
        ivYoutubeView = null;
        ivShareappView.setOnClickListener(null);
        ivShareappView = null;
        llPaidbookView.setOnClickListener(null);
        llPaidbookView = null;
        // The last listener is removed here, which leaves this object holding no references to the
        // activity or its views.
        llTermsconditonView.setOnClickListener(null);
        llTermsconditonView = null;
    }
}
