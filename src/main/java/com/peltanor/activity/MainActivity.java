/*
 * Runs the app's main screen: a toolbar, a left navigation drawer and a row of tab buttons over
 * one content frame whose fragment is swapped as the user moves around. Every tab and drawer click
 * arrives through one ButterKnife-bound handler, which starts another activity, opens a dialog, or
 * replaces the fragment in contentFrame and records the change on the back stack. Each tab click
 * also sets which tab icons are selected and which tab buttons are visible. The back handler reads
 * whatever fragment is left in the frame after a pop and sets that same state again, so those two
 * tables must stay in step. The static frag field and the "homefragment" tag set in onCreate
 * decide whether back asks before leaving the app.
 */
package com.peltanor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.fragment.BookFragment;
import com.peltanor.fragment.ExclusiveFragment;
import com.peltanor.fragment.FreeBooksFragment;
import com.peltanor.fragment.GalleryFragment;
import com.peltanor.fragment.HomeFragment;
import com.peltanor.fragment.MyBooksFragment;
import com.peltanor.fragment.PrizeSchemeFragment;
import com.peltanor.fragment.StoryFragment;
import com.peltanor.fragment.VideosFragment;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.CircleTransform;
import com.peltanor.utils.Common;
import com.peltanor.utils.customdialogview.Effectstype;
import com.peltanor.utils.customdialogview.NiftyDialogBuilder;
import com.squareup.picasso.Picasso;

/**
 * The screen state lives in the bound views themselves: selected flags on the tab icons and
 * visibility on the menu_* containers. The only other navigation state is the fragment back stack
 * plus the static frag field.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and not read anywhere else in this class.
     */
    Activity activity;
    /**
     * Referral code read once in onCreate and placed into the share text, so a code saved to
     * preferences later is only picked up when the activity is created again.
     */
    String refCode="";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;
    @BindView(R.id.in_drawer)
    LinearLayout inDrawer;
    @BindView(R.id.app_menu)
    LinearLayout appMenu;
    @BindView(R.id.menu_mybooks)
    LinearLayout menuMybooks;
    @BindView(R.id.menu_books)
    LinearLayout menuBooks;
    @BindView(R.id.menu_home)
    LinearLayout menuHome;
    @BindView(R.id.menu_freebooks)
    LinearLayout menuFreebooks;
    @BindView(R.id.menu_story)
    LinearLayout menuStory;
    @BindView(R.id.menu_video)
    LinearLayout menuVideo;
    @BindView(R.id.menu_gallery)
    LinearLayout menuGallery;
    @BindView(R.id.menu_prizescreen)
    LinearLayout menuPrizescreen;
    @BindView(R.id.menu_exclusive)
    LinearLayout menuExclusive;
    @BindView(R.id.tab_home)
    ImageView tabHome;
    @BindView(R.id.tab_mybooks)
    ImageView tabMybooks;
    @BindView(R.id.tab_books)
    ImageView tabBooks;
    @BindView(R.id.tab_freebooks)
    ImageView tabFreebooks;
    @BindView(R.id.tab_story)
    ImageView tabStory;
    @BindView(R.id.tab_videos)
    ImageView tabVideos;
    @BindView(R.id.tab_gallery)
    ImageView tabGallery;
    @BindView(R.id.tab_prizescheme)
    ImageView tabPrizescheme;
    @BindView(R.id.tab_exclusive)
    ImageView tabExclusive;
    @BindView(R.id.iv_logo)
    RegularTextView ivLogo;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_bell)
    ImageView ivBell;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_termsconditon)
    LinearLayout llTermsconditon;
    @BindView(R.id.ll_applanguage)
    LinearLayout llApplanguage;
    @BindView(R.id.ll_contactus)
    LinearLayout llContactus;
    @BindView(R.id.ll_dailythought)
    LinearLayout llDailythought;
    @BindView(R.id.ll_tokennum)
    LinearLayout llTokennum;
    @BindView(R.id.ll_aboutus)
    LinearLayout llAboutus;
    @BindView(R.id.ll_bookpoint)
    LinearLayout llBookpoint;
    @BindView(R.id.ll_mybooks)
    LinearLayout llMybooks;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_editprofile)
    LinearLayout llEditprofile;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.iv_userprofile)
    ImageView ivUserprofile;
    @BindView(R.id.tv_username)
    RegularTextView tvUsername;
    @BindView(R.id.tv_editprofile)
    RegularTextView tvEditprofile;
    @BindView(R.id.ll_refpoint)
    LinearLayout llRefpoint;
    @BindView(R.id.tv_aboutus)
    RegularTextView tvAboutus;
    @BindView(R.id.tv_tokennumber)
    RegularTextView tvTokennumber;
    @BindView(R.id.tv_refrelcode)
    RegularTextView tvRefrelcode;
    @BindView(R.id.tv_bookpoint)
    RegularTextView tvBookpoint;
    @BindView(R.id.tv_ref_points)
    RegularTextView tvRefPoints;
    @BindView(R.id.ll_paidbook)
    LinearLayout llPaidbook;
    @BindView(R.id.tv_contactus)
    RegularTextView tvContactus;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.tv_bookname)
    RegularTextView tvBookname;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Static, so it is shared by every instance and survives the activity being recreated. It is
     * assigned only in onCreate and at the end of onBackPressed, never by openFragment, so between
     * back presses it can name a fragment that is no longer on screen.
     */
    static Fragment frag;
    static boolean active;
    /**
     * Dialog animation for the logout dialog; dialogShow assigns it only when the clicked view is
     * ll_logout.
     */
    private Effectstype effect;
    @BindView(R.id.iv_shareapp)
    ImageView ivShareapp;
    @BindView(R.id.iv_youtube)
    ImageView ivYoutube;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView, because it looks up every @BindView id
        // in the inflated layout; any earlier use of a bound field would find null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        activity = this;
        // The key "refercode" is also read by setData, so the share text and the drawer label show
        // the same stored code.
        refCode=Common.getPreferences(this,"refercode");
        // Assigning frag here makes the first back press test against HomeFragment, which is what
        // lets onBackPressed offer the exit dialog on the start screen.
        frag = new HomeFragment();
        // The first fragment is committed without addToBackStack, so it is the floor of the back
        // stack: popping every entry returns to it. The "homefragment" tag is what onBackPressed
        // looks up, so it must match there.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, frag, "homefragment").commit();

        // Only the home icon is marked here; the menu_* visibility starts as the layout defines it
        // until a tab is clicked.
        tabHome.setSelected(true);
        init();
    }

    /**
     * Wires the drawer's click toggle and a drawer listener that slides the top content along with
     * the drawer.
     */
    private void init() {


        // A click on the DrawerLayout itself flips the left drawer: it closes when open and opens
        // when closed.
        drawerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        // The two 0 arguments are the open and close description string resources. The anonymous
        // subclass is only here to override onDrawerSlide; the other two overrides just call
        // super.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0) {

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // slideOffset runs from 0 (closed) to 1 (fully open), so the top content moves by
                // that fraction of the drawer's width. For example, with a 300 px wide drawer at
                // offset 0.5, llTop is shifted 150 px to the right.
                float moveFactor = (drawerView.getWidth() * slideOffset);
                llTop.setTranslationX(moveFactor);
                // Runs on every slide step, so the drawer stays drawn above the shifted llTop;
                // requestLayout then has the new child order applied.
                drawerLayout.bringChildToFront(drawerView);
                drawerLayout.requestLayout();

            }
        };
        // Registers the toggle as the drawer's only listener; without this the slide callback
        // above is never called.
        drawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Shows the given fragment in contentFrame and pushes the swap on the back stack, so each call
     * adds one entry. Pressing the same tab twice stacks two entries, and back unwinds them one at
     * a time. A null argument only logs and changes nothing.
     */
    private void openFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // Only writes the id of each current back-stack entry to the error log; it does not affect
        // navigation.
        for (int entry = 0; entry < fm.getBackStackEntryCount(); entry++) {
            Log.e("ENTRY", "Found fragment: " + fm.getBackStackEntryAt(entry).getId());
        }
        // replace removes whatever fragment is in contentFrame, including the first HomeFragment.
        // Because that fragment was not on the back stack, it is restored only when every entry is
        // popped.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrame, fragment).addToBackStack(null).commit();
        }
    }

    // toggle Drawer
    private void closeDrawer() {
        // Flips the drawer rather than only closing it. The drawer-item branches that call it are
        // tapped while the drawer is open, so for them it closes the drawer; called while the
        // drawer is closed, it opens it.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }


    @OnClick({R.id.iv_shareapp, R.id.iv_youtube, R.id.ll_editprofile, R.id.ll_contactus, R.id.ll_bookpoint, R.id.ll_tokennum, R.id.ll_aboutus, R.id.ll_termsconditon, R.id.ll_applanguage, R.id.ll_share, R.id.ll_feedback, R.id.ll_logout,
            R.id.menu_mybooks, R.id.menu_freebooks, R.id.ll_home, R.id.ll_refpoint, R.id.ll_mybooks, R.id.ll_paidbook,
            R.id.menu_books, R.id.menu_home, R.id.menu_story, R.id.menu_video, R.id.menu_gallery, R.id.menu_prizescreen, R.id.menu_exclusive,
            R.id.iv_menu, R.id.ll_dailythought, R.id.ll_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shareapp:
                shareDataDialog();
                break;
            case R.id.iv_youtube:
                // Opens a fixed channel page through ACTION_VIEW, letting the system pick an app
                // or browser to handle the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                startActivity(intent);
                break;
            case R.id.ll_applanguage:
                languageDialog();
                break;
            case R.id.ll_editprofile:
                Intent editprofile = new Intent(MainActivity.this, ProfileActivity.class);
                startActivity(editprofile);
                break;
            case R.id.ll_paidbook:
                // The drawer is flipped before the next screen starts, so it is closed when the
                // user comes back here.
                closeDrawer();
                Intent paidBooks = new Intent(MainActivity.this, PremiumBookDownloadActivity.class);
                startActivity(paidBooks);
                break;
            case R.id.ll_contactus:
                Intent contact = new Intent(MainActivity.this, ContactUsActivity.class);
                startActivity(contact);
                break;
            case R.id.ll_share:
                shareDataDialog();
                break;

            case R.id.ll_feedback:
                Intent feedback = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.peltanor&hl=en"));
                startActivity(feedback);
                break;
            case R.id.ll_refpoint:
                Intent refpoints = new Intent(MainActivity.this, RefrelPointsActivity.class);
                startActivity(refpoints);
                break;
            case R.id.ll_bookpoint:
                Intent bookpoints = new Intent(MainActivity.this, BookPointsActivity.class);
                startActivity(bookpoints);
                break;
            case R.id.ll_tokennum:
                Intent token = new Intent(MainActivity.this, TokenNumberActivity.class);
                startActivity(token);
                break;
            case R.id.ll_aboutus:
                Intent about = new Intent(MainActivity.this, AboutUsActivity.class);
                startActivity(about);
                break;
            // Unlike the menu_home tab, these drawer entries open fragments without changing tab
            // selection or visibility. The tabs then show stale state until another tab is pressed
            // or back resyncs them.
            case R.id.ll_home:
                closeDrawer();
                openFragment(new HomeFragment());
                break;
            case R.id.ll_mybooks:
                closeDrawer();
                openFragment(new MyBooksFragment());
                break;
            case R.id.ll_termsconditon:
                closeDrawer();
                Intent term = new Intent(MainActivity.this, TermsConditionActiivty.class);
                startActivity(term);
                break;
            // Passing the clicked view lets dialogShow pick the animation from the view id and use
            // its context for the custom view.
            case R.id.ll_logout:
                dialogShow(view);
                break;
            // Each tab case sets one of two visibility layouts. The book layout, shown here, shows
            // books, my books, free books and home and hides story, video, gallery, prize and
            // exclusive. Exactly one of the nine tab icons is then selected. onBackPressed repeats
            // the same table for each fragment type.
            case R.id.menu_mybooks:
                menuBooks.setVisibility(View.VISIBLE);
                menuMybooks.setVisibility(View.VISIBLE);
                menuFreebooks.setVisibility(View.VISIBLE);
                menuStory.setVisibility(View.GONE);
                menuVideo.setVisibility(View.GONE);
                menuHome.setVisibility(View.VISIBLE);
                menuGallery.setVisibility(View.GONE);
                menuPrizescreen.setVisibility(View.GONE);
                menuExclusive.setVisibility(View.GONE);
                tabExclusive.setSelected(false);
                tabBooks.setSelected(false);
                tabStory.setSelected(false);
                tabFreebooks.setSelected(false);
                tabHome.setSelected(false);
                tabGallery.setSelected(false);
                tabVideos.setSelected(false);
                tabPrizescheme.setSelected(false);
                tabMybooks.setSelected(true);
                openFragment(new MyBooksFragment());
                break;
            // Same book layout as menu_mybooks, with the books icon selected.
            case R.id.menu_books:
                menuBooks.setVisibility(View.VISIBLE);
                menuMybooks.setVisibility(View.VISIBLE);
                menuFreebooks.setVisibility(View.VISIBLE);
                menuStory.setVisibility(View.GONE);
                menuVideo.setVisibility(View.GONE);
                menuHome.setVisibility(View.VISIBLE);
                menuGallery.setVisibility(View.GONE);
                menuPrizescreen.setVisibility(View.GONE);
                menuExclusive.setVisibility(View.GONE);
                tabExclusive.setSelected(false);
                tabBooks.setSelected(true);
                tabStory.setSelected(false);
                tabFreebooks.setSelected(false);
                tabGallery.setSelected(false);
                tabHome.setSelected(false);
                tabVideos.setSelected(false);
                tabPrizescheme.setSelected(false);
                tabMybooks.setSelected(false);
                openFragment(new BookFragment());
                break;
            // The general layout used by home, exclusive, gallery, video, prize and story shows
            // books, story, video, home, gallery, prize and exclusive and hides my books and free
            // books. Moving from a book tab to a general tab therefore swaps which tab buttons are
            // reachable.
            case R.id.menu_exclusive:
                menuBooks.setVisibility(View.VISIBLE);
                menuMybooks.setVisibility(View.GONE);
                menuFreebooks.setVisibility(View.GONE);
                menuStory.setVisibility(View.VISIBLE);
                menuVideo.setVisibility(View.VISIBLE);
                menuHome.setVisibility(View.VISIBLE);
                menuGallery.setVisibility(View.VISIBLE);
                menuPrizescreen.setVisibility(View.VISIBLE);
                menuExclusive.setVisibility(View.VISIBLE);
                tabExclusive.setSelected(true);
                tabBooks.setSelected(false);
                tabStory.setSelected(false);
                tabFreebooks.setSelected(false);
                tabHome.setSelected(false);
                tabGallery.setSelected(false);
                tabVideos.setSelected(false);
                tabPrizescheme.setSelected(false);
                tabMybooks.setSelected(false);
                openFragment(new ExclusiveFragment());
                break;
            case R.id.menu_gallery:
                menuBooks.setVisibility(View.VISIBLE);
                menuMybooks.setVisibility(View.GONE);
                menuFreebooks.setVisibility(View.GONE);
                menuStory.setVisibility(View.VISIBLE);
                menuVideo.setVisibility(View.VISIBLE);
                menuHome.setVisibility(View.VISIBLE);
                menuGallery.setVisibility(View.VISIBLE);
                menuPrizescreen.setVisibility(View.VISIBLE);
                menuExclusive.setVisibility(View.VISIBLE);
                openFragment(new GalleryFragment());
                tabExclusive.setSelected(false);
                tabBooks.setSelected(false);
                tabStory.setSelected(false);
                tabFreebooks.setSelected(false);
                tabGallery.setSelected(true);
                tabHome.setSelected(false);
                tabVideos.setSelected(false);
                tabPrizescheme.setSelected(false);
                tabMybooks.setSelected(false);
                break;
            // The same general layout as the other non-book tabs. It pushes a new HomeFragment
            // instead of popping back to the first one, so back from here goes to the previous
            // tab.
            case R.id.menu_home:
                tabHome.setSelected(true);
                tabBooks.setSelected(false);
                tabStory.setSelected(false);
                tabExclusive.setSelected(false);
                tabFreebooks.setSelected(false);
                tabGallery.setSelected(false);
                tabVideos.setSelected(false);
                tabPrizescheme.setSelected(false);
                tabMybooks.setSelected(false);
                menuBooks.setVisibility(View.VISIBLE);
                menuMybooks.setVisibility(View.GONE);
                menuFreebooks.setVisibility(View.GONE);
                menuStory.setVisibility(View.VISIBLE);
                menuVideo.setVisibility(View.VISIBLE);
                menuHome.setVisibility(View.VISIBLE);
                menuGallery.setVisibility(View.VISIBLE);
                menuPrizescreen.setVisibility(View.VISIBLE);
                menuExclusive.setVisibility(View.VISIBLE);
                openFragment(new HomeFragment());
                break;
            case R.id.menu_video:
                menuBooks.setVisibility(View.VISIBLE);
                menuMybooks.setVisibility(View.GONE);
                menuFreebooks.setVisibility(View.GONE);
                menuStory.setVisibility(View.VISIBLE);
                menuVideo.setVisibility(View.VISIBLE);
                menuHome.setVisibility(View.VISIBLE);
                menuGallery.setVisibility(View.VISIBLE);
                menuPrizescreen.setVisibility(View.VISIBLE);
                menuExclusive.setVisibility(View.VISIBLE);
                tabExclusive.setSelected(false);
                tabBooks.setSelected(false);
                tabStory.setSelected(false);
                tabFreebooks.setSelected(false);
                tabGallery.setSelected(false);
                tabVideos.setSelected(true);
                tabHome.setSelected(false);
                tabPrizescheme.setSelected(false);
                tabMybooks.setSelected(false);

                openFragment(new VideosFragment());
                break;
            case R.id.menu_prizescreen:
                menuBooks.setVisibility(View.VISIBLE);
                menuMybooks.setVisibility(View.GONE);
                menuFreebooks.setVisibility(View.GONE);
                menuStory.setVisibility(View.VISIBLE);
                menuVideo.setVisibility(View.VISIBLE);
                menuHome.setVisibility(View.VISIBLE);
                menuGallery.setVisibility(View.VISIBLE);
                menuPrizescreen.setVisibility(View.VISIBLE);
                menuExclusive.setVisibility(View.VISIBLE);
                openFragment(new PrizeSchemeFragment());
                tabExclusive.setSelected(false);
                tabBooks.setSelected(false);
                tabStory.setSelected(false);
                tabFreebooks.setSelected(false);
                tabHome.setSelected(false);
                tabGallery.setSelected(false);
                tabVideos.setSelected(false);
                tabPrizescheme.setSelected(true);
                tabMybooks.setSelected(false);
                break;
            case R.id.menu_freebooks:
                menuBooks.setVisibility(View.VISIBLE);
                menuMybooks.setVisibility(View.VISIBLE);
                menuFreebooks.setVisibility(View.VISIBLE);
                menuStory.setVisibility(View.GONE);
                menuVideo.setVisibility(View.GONE);
                menuHome.setVisibility(View.VISIBLE);
                menuGallery.setVisibility(View.GONE);
                menuPrizescreen.setVisibility(View.GONE);
                menuExclusive.setVisibility(View.GONE);
                tabExclusive.setSelected(false);
                tabBooks.setSelected(false);
                tabStory.setSelected(false);
                tabFreebooks.setSelected(true);
                tabHome.setSelected(false);
                tabGallery.setSelected(false);
                tabVideos.setSelected(false);
                tabPrizescheme.setSelected(false);
                tabMybooks.setSelected(false);

                openFragment(new FreeBooksFragment());
                break;
            case R.id.menu_story:
                menuBooks.setVisibility(View.VISIBLE);
                menuMybooks.setVisibility(View.GONE);
                menuFreebooks.setVisibility(View.GONE);
                menuStory.setVisibility(View.VISIBLE);
                menuVideo.setVisibility(View.VISIBLE);
                menuHome.setVisibility(View.VISIBLE);
                menuGallery.setVisibility(View.VISIBLE);
                menuPrizescreen.setVisibility(View.VISIBLE);
                menuExclusive.setVisibility(View.VISIBLE);
                tabExclusive.setSelected(false);
                tabBooks.setSelected(false);
                tabStory.setSelected(true);
                tabFreebooks.setSelected(false);
                tabGallery.setSelected(false);
                tabVideos.setSelected(false);
                tabHome.setSelected(false);
                tabPrizescheme.setSelected(false);
                tabMybooks.setSelected(false);
                // Only the story tab empties the back stack before pushing. The result is a single
                // entry, so one back press returns to the HomeFragment committed in onCreate.
                // Every other tab keeps adding to the existing history.
                clearBackStack();
                openFragment(new StoryFragment());
                break;
                default:
                    break;
        }
    }

    /**
     * Shows a two-choice language dialog that cannot be dismissed by touching outside it. Each
     * choice closes the dialog and sets its own button checked and the other unchecked.
     */
    private void languageDialog() {
        Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.dialog_language);
        dialog.setCanceledOnTouchOutside(false);
        // Applied after setContentView, so the window spans the screen width and is only as tall
        // as its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioButton rbEnglish=dialog.findViewById(R.id.rb_english);
        RadioButton rbHindi=dialog.findViewById(R.id.rb_hindi);
        // These listeners refer to dialog, rbEnglish and rbHindi from the enclosing method, so
        // those locals must stay effectively final.
        rbEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rbEnglish.setChecked(true);
                rbHindi.setChecked(false);
            }
        });
        rbHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rbEnglish.setChecked(false);
                rbHindi.setChecked(true);
            }
        });
        dialog.show();
    }


    //Share Show Dialog
    private void shareDataDialog() {
        // Builds a plain-text ACTION_SEND message and lets the user pick the receiving app through
        // a chooser.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // The message is the store link, then a sentence with refCode wrapped in angle brackets,
        // then a fixed Hindi promotional sentence with no space before it. For refCode "AB12" the
        // middle reads "...on signup <AB12>", followed straight by the Hindi text.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.peltanor&hl=en" + " Just download the app & use my referral code on signup <" + refCode+">"+"अपनी जिंदगी का एक बड़ा लक्ष्य बनाकर उसे हासिल करने के लिए तथा लाखों रुपये  की नगद इनामी राशि जीतने के लिए ऊपर दिये गए लिंक से डाउनलोड करें \"My Dream\" एप......");
        sharingIntent.setType("text/plain");
        // Wrapping in createChooser shows the app picker with the sharewith title each time,
        // instead of using a remembered default app.
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.sharewith)));
    }


    //Logout Dialog
    public void dialogShow(final View view) {
        // NiftyDialogBuilder comes from a separate custom dialog package; this method only
        // configures it through its builder calls and shows it.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        // If this were called for any other view, effect would keep whatever value it already had;
        // the only caller passes ll_logout.
        if (view.getId() == R.id.ll_logout) {
            effect = Effectstype.Fadein;
        }
        // The dialog cannot be dismissed by touching outside it, so the user must press Cancel or
        // Ok.
        dialogBuilder.withTitle("Logout")
                .withTitleColor("#FFFFFF")
                .withDividerColor("#11000000")
                .withMessage("Are you sure you want to logout?")
                .withMessageColor("#000000")
                .withDialogColor("#ffffff")
                .withIcon(null)
                .isCancelableOnTouchOutside(false)
                .withDuration(700)
                .withEffect(effect)
                .withButton1Text("Cancel")
                .withButton2Text("Ok")
                .setCustomView(R.layout.custom_view, view.getContext())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel also flips the drawer. Since logout is tapped from the drawer,
                        // this closes it; if the drawer had already been closed, it would open.
                        dialogBuilder.dismiss();
                        closeDrawer();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        // Stored preferences under "mydream" are cleared before the sign-in screen
                        // starts, so checks such as the userid test in onResume see the user as
                        // signed out.
                        Common.clearPreferences(MainActivity.this,"mydream");
                        Intent intent = new Intent(MainActivity.this,SignInActivity.class);
                        // CLEAR_TASK together with NEW_TASK starts sign-in in an emptied task, so
                        // back from sign-in cannot return to this screen or earlier ones. finish
                        // then ends this instance as well.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).show();
    }

    /**
     * Fills the drawer header from stored preferences: name and circular profile photo only when a
     * username is stored, and the referral code label every time.
     */
    private void setData() {
        if (!Common.getPreferences(this, "username").equalsIgnoreCase("")) {
            // The photo is requested only when the stored image value is non-empty. Picasso shows
            // placeholderpic while loading and crops the result to a circle with CircleTransform.
            if (!Common.getPreferences(this, "image").equalsIgnoreCase("") && !Common.getPreferences(this, "image").isEmpty()) {
                Picasso.get().load(Common.getPreferences(this, "image")).placeholder(R.drawable.placeholderpic).transform(new CircleTransform()).into(ivUserprofile);
            }
            tvUsername.setText(Common.getPreferences(this, "username"));
        }
        // Set outside the username check, so a user with no stored name still sees "Refer Code is:
        // " followed by whatever is stored.
        tvRefrelcode.setText("Refer Code is: " + Common.getPreferences(this, "refercode"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only at creation, so the header re-reads
        // preferences each time another activity closes. It is skipped entirely when no userid is
        // stored.
        if (!Common.getPreferences(this, "userid").equalsIgnoreCase("")) {
            setData();

        }
    }

    /**
     * Back does two jobs. It either asks to exit or pops one fragment, then it resyncs the tabs to
     * whatever fragment now fills contentFrame.
     */
    @Override
    public void onBackPressed() {
        // frag is the fragment seen at the end of the last back press, or the first HomeFragment,
        // not necessarily what is on screen. For example, Home, then the books tab, then back:
        // frag is still HomeFragment, but the back stack count is 1, so the else branch pops back
        // to Home.
        if (frag instanceof HomeFragment) {
            // The exit dialog is offered only when the back stack is empty, meaning the first
            // HomeFragment is showing, and its state is not yet saved. This relies on the
            // "homefragment" tag from onCreate still being in the manager.
            if (!getSupportFragmentManager().findFragmentByTag("homefragment").isStateSaved() && getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.you_want_exit);
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity. @RequiresApi marks this as an API 16 call.
                        finishAffinity();
                    }
                });
                builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                // The support activity's back handling pops one back-stack entry when there is
                // one, and otherwise finishes the activity.
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
        // Re-read after the pop, so frag now names the fragment actually in contentFrame. When the
        // exit dialog was shown instead, nothing was popped and this is still the first
        // HomeFragment.
        frag = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // An open drawer is closed. Then the chain below maps the fragment type to the same
        // visibility and selection table the tab clicks use.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
        if (frag instanceof HomeFragment) {
            tabHome.setSelected(true);
            tabBooks.setSelected(false);
            tabStory.setSelected(false);
            tabFreebooks.setSelected(false);
            tabGallery.setSelected(false);
            tabVideos.setSelected(false);
            tabExclusive.setSelected(false);
            tabPrizescheme.setSelected(false);
            tabMybooks.setSelected(false);
            menuBooks.setVisibility(View.VISIBLE);
            menuMybooks.setVisibility(View.GONE);
            menuFreebooks.setVisibility(View.GONE);
            menuStory.setVisibility(View.VISIBLE);
            menuVideo.setVisibility(View.VISIBLE);
            menuHome.setVisibility(View.VISIBLE);
            menuGallery.setVisibility(View.VISIBLE);
            menuPrizescreen.setVisibility(View.VISIBLE);
            menuExclusive.setVisibility(View.VISIBLE);
        } else if (frag instanceof BookFragment) {
            menuBooks.setVisibility(View.VISIBLE);
            menuMybooks.setVisibility(View.VISIBLE);
            menuFreebooks.setVisibility(View.VISIBLE);
            menuStory.setVisibility(View.GONE);
            menuVideo.setVisibility(View.GONE);
            menuHome.setVisibility(View.VISIBLE);
            menuGallery.setVisibility(View.GONE);
            menuPrizescreen.setVisibility(View.GONE);
            menuExclusive.setVisibility(View.GONE);
            tabExclusive.setSelected(false);
            tabBooks.setSelected(true);
            tabStory.setSelected(false);
            tabHome.setSelected(false);
            tabFreebooks.setSelected(false);
            tabGallery.setSelected(false);
            tabVideos.setSelected(false);
            tabPrizescheme.setSelected(false);
            tabMybooks.setSelected(false);
        } else if (frag instanceof ExclusiveFragment) {
            menuBooks.setVisibility(View.VISIBLE);
            menuMybooks.setVisibility(View.GONE);
            menuFreebooks.setVisibility(View.GONE);
            menuStory.setVisibility(View.VISIBLE);
            menuVideo.setVisibility(View.VISIBLE);
            menuHome.setVisibility(View.VISIBLE);
            menuGallery.setVisibility(View.VISIBLE);
            menuPrizescreen.setVisibility(View.VISIBLE);
            menuExclusive.setVisibility(View.VISIBLE);
            tabExclusive.setSelected(true);
            tabBooks.setSelected(false);
            tabStory.setSelected(false);
            tabFreebooks.setSelected(false);
            tabHome.setSelected(false);
            tabGallery.setSelected(false);
            tabVideos.setSelected(false);
            tabPrizescheme.setSelected(false);
            tabMybooks.setSelected(false);
        } else if (frag instanceof FreeBooksFragment) {
            menuBooks.setVisibility(View.VISIBLE);
            menuMybooks.setVisibility(View.VISIBLE);
            menuFreebooks.setVisibility(View.VISIBLE);
            menuStory.setVisibility(View.GONE);
            menuVideo.setVisibility(View.GONE);
            menuHome.setVisibility(View.VISIBLE);
            menuGallery.setVisibility(View.GONE);
            menuPrizescreen.setVisibility(View.GONE);
            menuExclusive.setVisibility(View.GONE);
            tabExclusive.setSelected(false);
            tabBooks.setSelected(false);
            tabStory.setSelected(false);
            tabFreebooks.setSelected(true);
            tabHome.setSelected(false);
            tabGallery.setSelected(false);
            tabVideos.setSelected(false);
            tabPrizescheme.setSelected(false);
            tabMybooks.setSelected(false);
        } else if (frag instanceof GalleryFragment) {
            menuBooks.setVisibility(View.VISIBLE);
            menuMybooks.setVisibility(View.GONE);
            menuFreebooks.setVisibility(View.GONE);
            menuStory.setVisibility(View.VISIBLE);
            menuVideo.setVisibility(View.VISIBLE);
            menuHome.setVisibility(View.VISIBLE);
            menuGallery.setVisibility(View.VISIBLE);
            menuPrizescreen.setVisibility(View.VISIBLE);
            menuExclusive.setVisibility(View.VISIBLE);
            tabExclusive.setSelected(false);
            tabBooks.setSelected(false);
            tabStory.setSelected(false);
            tabFreebooks.setSelected(false);
            tabGallery.setSelected(true);
            tabHome.setSelected(false);
            tabVideos.setSelected(false);
            tabPrizescheme.setSelected(false);
            tabMybooks.setSelected(false);
        } else if (frag instanceof MyBooksFragment) {
            menuBooks.setVisibility(View.VISIBLE);
            menuMybooks.setVisibility(View.VISIBLE);
            menuFreebooks.setVisibility(View.VISIBLE);
            menuStory.setVisibility(View.GONE);
            menuVideo.setVisibility(View.GONE);
            menuHome.setVisibility(View.VISIBLE);
            menuGallery.setVisibility(View.GONE);
            menuPrizescreen.setVisibility(View.GONE);
            menuExclusive.setVisibility(View.GONE);
            tabExclusive.setSelected(false);
            tabBooks.setSelected(false);
            tabStory.setSelected(false);
            tabFreebooks.setSelected(false);
            tabGallery.setSelected(false);
            tabVideos.setSelected(false);
            tabHome.setSelected(false);
            tabPrizescheme.setSelected(false);
            tabMybooks.setSelected(true);
        } else if (frag instanceof PrizeSchemeFragment) {
            menuBooks.setVisibility(View.VISIBLE);
            menuMybooks.setVisibility(View.GONE);
            menuFreebooks.setVisibility(View.GONE);
            menuStory.setVisibility(View.VISIBLE);
            menuVideo.setVisibility(View.VISIBLE);
            menuHome.setVisibility(View.VISIBLE);
            menuGallery.setVisibility(View.VISIBLE);
            menuPrizescreen.setVisibility(View.VISIBLE);
            menuExclusive.setVisibility(View.VISIBLE);
            tabExclusive.setSelected(false);
            tabBooks.setSelected(false);
            tabStory.setSelected(false);
            tabFreebooks.setSelected(false);
            tabGallery.setSelected(false);
            tabHome.setSelected(false);
            tabVideos.setSelected(false);
            tabPrizescheme.setSelected(true);
            tabMybooks.setSelected(false);
        } else if (frag instanceof StoryFragment) {
            menuBooks.setVisibility(View.VISIBLE);
            menuMybooks.setVisibility(View.GONE);
            menuFreebooks.setVisibility(View.GONE);
            menuStory.setVisibility(View.VISIBLE);
            menuVideo.setVisibility(View.VISIBLE);
            menuHome.setVisibility(View.VISIBLE);
            menuGallery.setVisibility(View.VISIBLE);
            menuPrizescreen.setVisibility(View.VISIBLE);
            menuExclusive.setVisibility(View.VISIBLE);
            tabExclusive.setSelected(false);
            tabBooks.setSelected(false);
            tabStory.setSelected(true);
            tabFreebooks.setSelected(false);
            tabGallery.setSelected(false);
            tabHome.setSelected(false);
            tabVideos.setSelected(false);
            tabPrizescheme.setSelected(false);
            tabMybooks.setSelected(false);
        } else if (frag instanceof VideosFragment) {
            menuBooks.setVisibility(View.VISIBLE);
            menuMybooks.setVisibility(View.GONE);
            menuFreebooks.setVisibility(View.GONE);
            menuStory.setVisibility(View.VISIBLE);
            menuVideo.setVisibility(View.VISIBLE);
            menuHome.setVisibility(View.VISIBLE);
            menuGallery.setVisibility(View.VISIBLE);
            menuPrizescreen.setVisibility(View.VISIBLE);
            menuExclusive.setVisibility(View.VISIBLE);
            tabExclusive.setSelected(false);
            tabBooks.setSelected(false);
            tabStory.setSelected(false);
            tabFreebooks.setSelected(false);
            tabGallery.setSelected(false);
            tabVideos.setSelected(true);
            tabHome.setSelected(false);
            tabPrizescheme.setSelected(false);
            tabMybooks.setSelected(false);
        }
    }


    /**
     * These three lifecycle overrides only delegate to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pops every entry in one synchronous call, with a null name plus INCLUSIVE meaning
     * everything. The openFragment that follows therefore pushes onto an empty stack with the
     * first HomeFragment back in the frame. On an empty stack it changes nothing.
     */
    public void clearBackStack() {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

}
