/*
 * Hosts the three-page home screen and holds it back until a local database file exists. onCreate
 * either builds the screen at once through initData or starts DownloadService. The broadcast
 * receiver is registered between onResume and onPause; it shows download progress and calls
 * initData on success, and onResume repeats the file check. A non-null homeAdapter marks that
 * initData has run, which limits it to one call per activity instance. initData also places a
 * banner ad, fetches remote settings through MainActivityPresenter, and links the tab bar to the
 * pager through scrollTo, while counters in Pref space out the update, share and rate dialogs.
 */
package storm.inc.flashcard.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import storm.inc.flashcard.R;
import storm.inc.flashcard.activity.setting.ActivitySetting;
import storm.inc.flashcard.adapter.HomeAdapter;
import storm.inc.flashcard.fragment.FavoriteFragment;
import storm.inc.flashcard.fragment.GroupFragment;
import storm.inc.flashcard.fragment.SettingFragment;
import storm.inc.flashcard.model.ItemCard;
import storm.inc.flashcard.model.ItemGroup;
import storm.inc.flashcard.model.ItemImage;
import storm.inc.flashcard.model.ItemSetting;
import storm.inc.flashcard.network.ParserUtils;
import storm.inc.flashcard.service.DownloadService;
import storm.inc.flashcard.utils.AudioUtils;
import storm.inc.flashcard.utils.Constants;
import storm.inc.flashcard.utils.DialogUtils;
import storm.inc.flashcard.utils.ICustomDialog;
import storm.inc.flashcard.utils.LogUtils;
import storm.inc.flashcard.utils.Pref;
import storm.inc.flashcard.utils.TrackerUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.lnlCard)
    LinearLayout lnlCard;
    @BindView(R.id.imgTabCard)
    ImageView imgTabCard;
    @BindView(R.id.tvTabCard)
    TextView tvTabCard;
    @BindView(R.id.lnlGame)
    LinearLayout lnlGame;
    @BindView(R.id.imgTabGame)
    ImageView imgTabGame;
    @BindView(R.id.tvTabGame)
    TextView tvTabGame;
    @BindView(R.id.lnlSetting)
    LinearLayout lnlSetting;
    @BindView(R.id.imgTabSetting)
    ImageView imgTabSetting;
    @BindView(R.id.tvTabSetting)
    TextView tvTabSetting;

    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;
    @BindView(R.id.adViewContainerAdmob)
    RelativeLayout adViewContainerAdmob;
    /**
     * Created in onCreate but shown only by the receiver on a progress broadcast; it is dismissed
     * on success, when onResume finds the database, and in onDestroy.
     */
    ProgressDialog progressDialog;
    /**
     * Stays null until initData runs, which is why onDestroy checks it before destroying.
     */
    private AdView adView;
    /**
     * Assigned near the end of initData's synchronous part, so null means the screen has not been
     * built; the receiver and onResume test it before calling initData.
     */
    HomeAdapter homeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        Answers.getInstance().logContentView(new ContentViewEvent());
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        progressDialog = new ProgressDialog(this);
        // Whether the database file already exists decides the path. If it is missing, initData()
        // is deferred until DownloadService broadcasts success to the receiver below, or until
        // onResume finds the file.
        File file= new File(Constants.DATABASE_NAME);
        if(!file.exists()){
            Intent i = new Intent(this, DownloadService.class);
            startService(i);
        }else{
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Only intents with this action string reach the receiver. The try lets a registration
            // failure pass silently, and the file check below can still build the screen.
            registerReceiver(broadcastReceiver, new IntentFilter("EXTRA_ACTION_DOWNLOAD_DATABASE"));
        }catch (Exception e){

        }
        // A success broadcast sent while paused is missed, so a database that arrived meanwhile
        // builds the screen here.
        if (homeAdapter == null && new File(Constants.DATABASE_NAME).exists()) {
            // Calling dismiss is harmless when the dialog never appeared, which is the usual case
            // when the file was already present.
            progressDialog.dismiss();
            initData();
        }
    }

    /**
     * Handles three kinds of broadcast from the download. A success flag closes the dialog and
     * builds the screen if it is not built yet. An unzip flag only changes the text. Anything else
     * is a progress percentage, defaulting to 0 when the extra is absent.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Success is tested first, so an intent carrying both flags counts as success; the
            // size branch is the fallback for every other intent with this action.
            if(intent.getBooleanExtra("EXTRA_INTENT_SIZE_SUCCESS", false)){
                LogUtils.e("appdev","EXTRA_INTENT_SIZE_SUCCESS = ");
                progressDialog.setMessage("Successful!");
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if (homeAdapter == null) {
                    initData();
                }
            }else if(intent.getBooleanExtra("EXTRA_INTENT_UNZIP", false)){
                progressDialog.setMessage("Unzipping ⏳");
            }else {
                // Example: an extra of 42 shows "Downloading 42% ↓". The dialog is shown on the
                // first progress update and only its message changes on later ones.
                int size = intent.getIntExtra("EXTRA_INTENT_SIZE", 0);
                LogUtils.e("appdev","EXTRA_INTENT_SIZE = "+size);
                progressDialog.setMessage("Downloading " + size + "% ↓");
                if(!progressDialog.isShowing()){
                    progressDialog.show();
                }
            }
        }
    };

    @Override
    protected void onPause() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // so the catch also covers a failed registration in onResume.
            unregisterReceiver(broadcastReceiver);
        }catch (Exception e){

        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Builds everything that depends on the downloaded database. It touches views, and its three
     * callers (onCreate, onResume and the receiver) all run on the main thread.
     */
    void initData() {
        adView = new AdView(this, "YOUR_FAN_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(adView);
        adView.loadAd();
        // The listener is set after loadAd, and all four callbacks are empty, so load errors and
        // clicks have no effect here.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The request is asynchronous: the rest of initData, including the pager setup, finishes
        // before onSuccess runs, and the screen never waits for the settings.
        MainActivityPresenter.getSetting(this, new MainActivityListener() {
            @Override
            public void onSuccess(String value) {
                // The response is parsed into this local object before ItemSetting.resetValues
                // runs; the sound URLs below are read from ItemSetting.getInstance, not from this
                // object.
                final ItemSetting itemSetting = ParserUtils.getSetting(MainActivity.this, value);
                ItemSetting.resetValues(MainActivity.this);
                // The check reads a default of 5 but the increment reads a default of 1. Trace: on
                // first run the check sees 5, so a new version prompts at once and 2 is stored;
                // runs then store 3, 4 and 5, and the run that reads 5 prompts again and stores 6.
                if (itemSetting.isNewVersion() && Pref.getInt("PREF_COUNT_UPDATE",5)%5==0) {
                    // The second argument is false when the update is forced, and in that case
                    // both buttons finish the activity.
                    DialogUtils.dialogComfirm(MainActivity.this, !itemSetting.isForceUpdate(), getString(R.string.new_version), itemSetting.getMessenger(), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), new ICustomDialog() {
                        @Override
                        public void onClickOther() {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemSetting.getLink())));
                            if (itemSetting.isForceUpdate()) {
                                finish();
                            }
                        }

                        @Override
                        public void onClickCancel() {
                            if (itemSetting.isForceUpdate()) {
                                finish();
                            }
                        }
                    });
                    // Both branches increment, so the counter advances on every successful
                    // settings fetch, new version or not.
                    Pref.putInt("PREF_COUNT_UPDATE",Pref.getInt("PREF_COUNT_UPDATE",1)+1);
                }else {
                    Pref.putInt("PREF_COUNT_UPDATE",Pref.getInt("PREF_COUNT_UPDATE",1)+1);
                }
                // Each of the eight calls pairs a fixed key with the matching URL taken from the
                // ItemSetting singleton.
                AudioUtils.getInstance(MainActivity.this).downloadAndPlayUrlAudioWithoutDialogForKey(MainActivity.this,
                        "game_sound_fantasitic",
                        ItemSetting.getInstance(MainActivity.this).getSoundFantastic());
                AudioUtils.getInstance(MainActivity.this).downloadAndPlayUrlAudioWithoutDialogForKey(MainActivity.this,
                        "game_sound_youareawsome",
                        ItemSetting.getInstance(MainActivity.this).getSoundYouareawsome());
                AudioUtils.getInstance(MainActivity.this).downloadAndPlayUrlAudioWithoutDialogForKey(MainActivity.this,
                        "game_sound_good_job",
                        ItemSetting.getInstance(MainActivity.this).getSoundGoodJob());
                AudioUtils.getInstance(MainActivity.this).downloadAndPlayUrlAudioWithoutDialogForKey(MainActivity.this,
                        "game_sound_clap",
                        ItemSetting.getInstance(MainActivity.this).getSoundClap());
                AudioUtils.getInstance(MainActivity.this).downloadAndPlayUrlAudioWithoutDialogForKey(MainActivity.this,
                        "game_sound_nice",
                        ItemSetting.getInstance(MainActivity.this).getSoundNice());
                AudioUtils.getInstance(MainActivity.this).downloadAndPlayUrlAudioWithoutDialogForKey(MainActivity.this,
                        "game_sound_great",
                        ItemSetting.getInstance(MainActivity.this).getSoundGreat());
                AudioUtils.getInstance(MainActivity.this).downloadAndPlayUrlAudioWithoutDialogForKey(MainActivity.this,
                        "game_sound_amazing",
                        ItemSetting.getInstance(MainActivity.this).getSoundAmazing());
                AudioUtils.getInstance(MainActivity.this).downloadAndPlayUrlAudioWithoutDialogForKey(MainActivity.this,
                        "game_sound_well_done",
                        ItemSetting.getInstance(MainActivity.this).getSoundWellDone());
            }

            @Override
            public void onError(String code, String messager) {

            }

            @Override
            public void isLoading(boolean loading) {

            }
        });
        ItemImage itemImage = new ItemImage();
        itemImage.setImage("image name");
        itemImage.setImageId(1);
        List<ItemImage> listImage = new ArrayList<ItemImage>();
        listImage.add(itemImage);
        ItemCard itemCard = new ItemCard();
        itemCard.setCardName("image card");
        itemCard.setCardId(2);
        itemCard.setSound("sound");
        itemCard.setItemImageList(listImage);
        itemCard.setCardPronounce("/neim/");
        itemCard.setVideo("video link");
        List<ItemCard> listCard = new ArrayList<ItemCard>();
        listCard.add(itemCard);
        ItemGroup itemGroup = new ItemGroup();
        itemGroup.setGroupId(1);
        itemGroup.setItemCardList(listCard);
        itemGroup.setGroupName("Animal");
        itemGroup.setImage("http://image");
        List<ItemGroup> listGroup = new ArrayList<ItemGroup>();
        listGroup.add(itemGroup);
        listGroup.add(itemGroup);
        listGroup.add(itemGroup);
        List<Fragment> listFragment = new ArrayList<Fragment>();
        listFragment.add(GroupFragment.newInstance());
        listFragment.add(FavoriteFragment.newInstance());
        listFragment.add(SettingFragment.newInstance());
        // From here on homeAdapter is non-null, which stops the receiver and onResume from
        // building the screen a second time.
        homeAdapter = new HomeAdapter(getSupportFragmentManager(), listFragment);
        pager.setAdapter(homeAdapter);
        // With three pages and a limit of 3, every fragment stays within range of whichever page
        // is current, so none is torn down when switching tabs.
        pager.setOffscreenPageLimit(listFragment.size());
        lnlCard.setOnClickListener(this);
        lnlGame.setOnClickListener(this);
        lnlSetting.setOnClickListener(this);
        // Called once per initData, so the share counter counts screen builds rather than launches
        // of the app.
        dialogShareApp(this);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag this recolours the tabs on every frame for the leftmost visible
                // page; onPageSelected then settles the colours on the chosen page.
                scrollTo(position);
            }

            @Override
            public void onPageSelected(int position) {
                scrollTo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Colours the tab matching postion with tab_selected and the other two with tab_unselected.
     * Any index other than 0, 1 or 2 leaves every tab unchanged, and the pager itself never moves.
     */
    void scrollTo(int postion) {
        if (postion == 0) {
            tvTabCard.setTextColor(getResources().getColor(R.color.tab_selected));
            imgTabCard.setColorFilter(getResources().getColor(R.color.tab_selected));
            tvTabGame.setTextColor(getResources().getColor(R.color.tab_unselected));
            imgTabGame.setColorFilter(getResources().getColor(R.color.tab_unselected));
            tvTabSetting.setTextColor(getResources().getColor(R.color.tab_unselected));
            imgTabSetting.setColorFilter(getResources().getColor(R.color.tab_unselected));
        } else if (postion == 1) {
            tvTabCard.setTextColor(getResources().getColor(R.color.tab_unselected));
            imgTabCard.setColorFilter(getResources().getColor(R.color.tab_unselected));
            tvTabGame.setTextColor(getResources().getColor(R.color.tab_selected));
            imgTabGame.setColorFilter(getResources().getColor(R.color.tab_selected));
            tvTabSetting.setTextColor(getResources().getColor(R.color.tab_unselected));
            imgTabSetting.setColorFilter(getResources().getColor(R.color.tab_unselected));
        } else if (postion == 2) {
            tvTabCard.setTextColor(getResources().getColor(R.color.tab_unselected));
            imgTabCard.setColorFilter(getResources().getColor(R.color.tab_unselected));
            tvTabGame.setTextColor(getResources().getColor(R.color.tab_unselected));
            imgTabGame.setColorFilter(getResources().getColor(R.color.tab_unselected));
            tvTabSetting.setTextColor(getResources().getColor(R.color.tab_selected));
            imgTabSetting.setColorFilter(getResources().getColor(R.color.tab_selected));
        }
    }

    @Override
    public void onClick(View v) {
        // The smooth scroll also fires the page listener, but the direct scrollTo call recolours
        // the tabs at once instead of waiting for the animation.
        switch (v.getId()) {
            case R.id.lnlCard:
                pager.setCurrentItem(0, true);
                scrollTo(0);
                break;
            case R.id.lnlGame:
                pager.setCurrentItem(1, true);
                scrollTo(1);
                break;
            case R.id.lnlSetting:
                pager.setCurrentItem(2, true);
                scrollTo(2);
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // The check reads a default of 8 and the increment a default of 1. On the first back press
        // 8%8 is 0, so the dialog appears unless the user already accepted. Once PREF_RATE_ME is
        // true, the dialog never shows again.
        if (!Pref.getBoolean("PREF_RATE_ME",false)&&Pref.getInt("PREF_COUNTRATE_ME",8)%8==0) {
            DialogUtils.dialogComfirm(this, false,
                    "Enjoying App?",
                    getString(R.string.rate_mes),
                    getString(R.string.yes), getString(R.string.no), new ICustomDialog() {
                        @Override
                        public void onClickOther() {
                            // Accepting opens a store page without exiting the activity; the next
                            // back press takes the else branch and leaves.
                            Pref.putBoolean("PREF_RATE_ME",true);
                            TrackerUtils.sendEvent(ActivitySetting.class.getSimpleName(),"DialogRate");
                            if (ItemSetting.getInstance(MainActivity.this) != null) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ItemSetting.getInstance(MainActivity.this).getLink())));
                            } else {
                                // Without settings the market scheme is tried first, and the web
                                // URL is used only when no app can open it.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                }
                            }
                        }

                        @Override
                        public void onClickCancel() {
                            // Declining stores one more than the current count, and the re-entrant
                            // call below takes the else branch, which increments again and exits.
                            // Trace: 8 becomes 9 then 10, so four more exits pass before the value
                            // read is 16.
                            Pref.putInt("PREF_COUNTRATE_ME",Pref.getInt("PREF_COUNTRATE_ME",1)+1);
                            MainActivity.this.onBackPressed();
                        }
                    });
        }else{
            // Every plain exit advances the counter, so the dialog returns on multiples of 8 while
            // PREF_RATE_ME stays false.
            Pref.putInt("PREF_COUNTRATE_ME",Pref.getInt("PREF_COUNTRATE_ME",1)+1);
            super.onBackPressed();
        }
    }
    /**
     * Offers to share the app when sharing has not been accepted and the stored count is a
     * multiple of 10. Both reads default to 1, so the first call sees 1, skips the dialog and
     * stores 2; the dialog first appears on the call that reads 10.
     */
    void dialogShareApp(final Activity activity){
        if(!Pref.getBoolean("PREF_SHARE_APP",false)&&Pref.getInt("PREF_COUNT_SHARE_APP",1)%10==0){
            DialogUtils.dialogComfirm(this, false,
                    "Enjoying App?",
                    getString(R.string.share_app_to_friend),
                    getString(R.string.yes), getString(R.string.no), new ICustomDialog() {
                        @Override
                        public void onClickOther() {
                            // Setting the flag before sending the intent means the prompt stops
                            // even if the share below throws and is swallowed.
                            Pref.putBoolean("PREF_SHARE_APP",true);
                            TrackerUtils.sendEvent(ActivitySetting.class.getSimpleName(),"Share");
                            try {
                                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                                i.setType("text/plain");
                                i.putExtra(android.content.Intent.EXTRA_SUBJECT, MainActivity.this.getString(R.string.app_name));
                                String sAux = MainActivity.this.getString(R.string.setting_share_mes_via_app);
                                // The link from the settings singleton is preferred; otherwise the
                                // Play Store web URL is built from this package name.
                                if (ItemSetting.getInstance(MainActivity.this) != null) {
                                    sAux = sAux + ItemSetting.getInstance(MainActivity.this).getLink() + " \n\n";
                                } else {
                                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + MainActivity.this.getApplicationContext().getPackageName() + " \n\n";
                                }
                                i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
                                MainActivity.this.startActivity(i);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onClickCancel() {
                            // Declining advances the count by one, so the next prompt comes when
                            // the value read reaches 20.
                            Pref.putInt("PREF_COUNT_SHARE_APP",Pref.getInt("PREF_COUNT_SHARE_APP",1)+1);
                        }
                    });
        }else {
            Pref.putInt("PREF_COUNT_SHARE_APP",Pref.getInt("PREF_COUNT_SHARE_APP",1)+1);
        }
    }
}
